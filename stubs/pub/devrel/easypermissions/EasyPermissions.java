// Stand-in for EasyPermissions 0.1.8: only the members this app calls, on top of the platform permission API.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Hosts are an Activity or a support Fragment that implements PermissionCallbacks.
 */
public class EasyPermissions {

    /** Request code of the app settings screen opened by checkDeniedPermissionsNeverAskAgain. */
    private static final int SETTINGS_REQ_CODE = 16061;

    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /**
     * True when every permission is granted (always below Android 6.0).
     */
    public static boolean hasPermissions(Context context, String... perms) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the system for the permissions. When any of them calls for a rationale, the rationale is
     * shown first; cancelling it reports all of them as denied.
     */
    public static void requestPermissions(final Object object, String rationale, final int requestCode, final String... perms) {
        // Unlike EasyPermissions, which first checks that the host is an Activity or Fragment
        // implementing PermissionCallbacks and throws IllegalArgumentException if not, this stub
        // makes no such check. A wrong host fails only later, with a ClassCastException at one of
        // the casts.
        boolean shouldShowRationale = false;
        for (String perm : perms) {
            shouldShowRationale = shouldShowRationale || shouldShowRequestPermissionRationale(object, perm);
        }
        if (shouldShowRationale) {
            new AlertDialog.Builder(getActivity(object))
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executePermissionsRequest(object, perms, requestCode);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((PermissionCallbacks) object).onPermissionsDenied(requestCode, Arrays.asList(perms));
                        }
                    })
                    .create()
                    .show();
        } else {
            executePermissionsRequest(object, perms, requestCode);
        }
    }

    /**
     * Splits the result into granted and denied permissions and reports each non-empty list. When
     * all were granted, the host's own @AfterPermissionGranted methods for this code run too.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object object) {
        // This stub also skips the library's host check here, so a host without
        // PermissionCallbacks gives a ClassCastException on this cast.
        PermissionCallbacks callbacks = (PermissionCallbacks) object;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (!granted.isEmpty()) callbacks.onPermissionsGranted(requestCode, granted);
        if (!denied.isEmpty()) callbacks.onPermissionsDenied(requestCode, denied);
        if (!granted.isEmpty() && denied.isEmpty()) runAnnotatedMethods(object, requestCode);
    }

    /**
     * If a denied permission no longer shows a rationale ("never ask again"), offers the app's
     * settings screen, opened for result with SETTINGS_REQ_CODE, and returns true.
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(final Object object, String rationale, @StringRes int positiveButton,
                                                              @StringRes int negativeButton,
                                                              @Nullable DialogInterface.OnClickListener negativeButtonOnClickListener,
                                                              List<String> deniedPerms) {
        for (String perm : deniedPerms) {
            if (!shouldShowRequestPermissionRationale(object, perm)) {
                final Activity activity = getActivity(object);
                if (activity == null) return true;
                new AlertDialog.Builder(activity)
                        .setMessage(rationale)
                        .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", activity.getPackageName(), null));
                                startActivityForResult(object, intent, SETTINGS_REQ_CODE);
                            }
                        })
                        .setNegativeButton(negativeButton, negativeButtonOnClickListener)
                        .create()
                        .show();
                return true;
            }
        }
        return false;
    }

    private static boolean shouldShowRequestPermissionRationale(Object object, String perm) {
        if (object instanceof Activity) {
            return ActivityCompat.shouldShowRequestPermissionRationale((Activity) object, perm);
        }
        return ((Fragment) object).shouldShowRequestPermissionRationale(perm);
    }

    private static void executePermissionsRequest(Object object, String[] perms, int requestCode) {
        if (object instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) object, perms, requestCode);
        } else {
            ((Fragment) object).requestPermissions(perms, requestCode);
        }
    }

    private static void startActivityForResult(Object object, Intent intent, int requestCode) {
        if (object instanceof Activity) {
            ((Activity) object).startActivityForResult(intent, requestCode);
        } else {
            ((Fragment) object).startActivityForResult(intent, requestCode);
        }
    }

    private static Activity getActivity(Object object) {
        if (object instanceof Activity) return (Activity) object;
        return ((Fragment) object).getActivity();
    }

    /**
     * Looks only at the methods declared by the host's own class, not at inherited ones.
     */
    private static void runAnnotatedMethods(Object object, int requestCode) {
        for (Method method : object.getClass().getDeclaredMethods()) {
            AfterPermissionGranted ann = method.getAnnotation(AfterPermissionGranted.class);
            if (ann == null || ann.value() != requestCode) continue;
            if (method.getParameterTypes().length > 0) {
                throw new RuntimeException("Cannot execute method " + method.getName() + " because it takes arguments.");
            }
            // EasyPermissions logs an IllegalAccessException or InvocationTargetException from the
            // annotated method and returns normally. This stub rethrows them as RuntimeException,
            // wrapping the method's own exception for the latter, so the error reaches the caller
            // of onRequestPermissionsResult.
            try {
                method.setAccessible(true);
                method.invoke(object);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }
}
