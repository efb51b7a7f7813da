/*
 * Exercises the member's profile screens under Robolectric against the test server: the user
 * centre on the home activity, personal information with head photo and contact name, the QR card,
 * and certification with its photo uploads and audit. Each test logs in a new member and drives
 * screens through tap, which clicks and then idles the main looper. Results are read from views,
 * from user info stored by SpUtils and from the server's member record. Photos are solid-colour
 * PNG files handed back through the gallery and crop results the app asks for. One test replaces
 * upload answers with an error page through an interceptor on the app's shared HTTP client, and
 * removes it again in finally.
 */
package com.milavo.nongsutong;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.milavo.nongsutong.ui.activity.AuthenticationActivity;
import com.milavo.nongsutong.ui.activity.BindCardActivity;
import com.milavo.nongsutong.ui.activity.ClipPictureActivity;
import com.milavo.nongsutong.ui.activity.PersonalInformationActivity;
import com.milavo.nongsutong.ui.activity.SettingActivity;
import com.milavo.nongsutong.ui.dialog.ProgressDialog;
import com.milavo.nongsutong.ui.fragment.UserCenterFragment;
import com.milavo.nongsutong.app.Constants;
import com.milavo.nongsutong.http.util.AsyncHttpClientManager;
import com.milavo.nongsutong.util.SpUtils;

import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** Profile jobs: user centre, personal information, head photo, contact name, QR card, certification. */
public class ProfileTest extends AppTest {

    /**
     * The refused case below uses a number that differs only in its last digit.
     */
    private static final String ID_CARD = "110105198001011238";

    @Test
    public void userCentreShowsTheMemberAndOpensItsRows() {
        String mobile = loginNewMember("secret1");
        HomeActivity home = homeAfterAutoLogin();
        UserCenterFragment centre = userCentre(home);
        // A new member has neither a name nor a certification, so the centre shows both
        // placeholders next to the mobile.
        assertTrue(texts(centre.getView()).containsAll(Arrays.asList("未设置名称", mobile, "未认证")));

        // Each row is checked by the first explicit activity its tap starts.
        assertEquals(PersonalInformationActivity.class.getName(), open(home, R.id.ll_user_info));
        assertEquals(AuthenticationActivity.class.getName(), open(home, R.id.rlyt_card_no));
        assertEquals(BindCardActivity.class.getName(), open(home, R.id.rlyt_myself_wallet));
        assertEquals(SettingActivity.class.getName(), open(home, R.id.rlyt_setting));
        // The scan icon opens the QR card dialog as a child fragment of the centre.
        tap(home, R.id.img_scan);
        assertTrue(((DialogFragment) centre.getChildFragmentManager().findFragmentByTag("QrCodeFragment")).getDialog().isShowing());

        // rb_finish switches the home to the orders page, index 2, with its finished sub-tab
        // shown.
        tap(home, R.id.rb_finish);
        assertTrue(((RadioButton) home.findViewById(R.id.rb_order)).isChecked());
        Fragment finished = page(home, 2).getChildFragmentManager().findFragmentByTag("OrderFinishedFragment");
        assertTrue(finished != null && !finished.isHidden());
    }

    @Test
    public void personalInformationShowsTheStoredMember() {
        String mobile = loginNewMember("secret1");
        HomeActivity home = homeAfterAutoLogin();
        userCentre(home);
        tap(home, R.id.ll_user_info);
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class, started(home)).setup().get();
        assertEquals("未设置名称", text(info, R.id.tv_contact_name));
        assertEquals(mobile, text(info, R.id.tv_contact_phone));

        // Tapped twice; the tagged dialog must still be showing after the second tap.
        tap(info, R.id.ll_dimensional_card);
        tap(info, R.id.ll_dimensional_card);
        assertTrue(((DialogFragment) info.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog().isShowing());
    }

    @Test
    public void headPhotoFromTheGalleryIsCroppedUploadedAndShown() throws Exception {
        String mobile = loginNewMember("secret1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PersonalInformationActivity info = Robolectric.setupActivity(PersonalInformationActivity.class);
        ImageView head = info.findViewById(R.id.iv_user);

        tap(info, R.id.rlyt_head);
        // The photo is strongly red, so isReddish can tell the new head photo from the old one.
        pickFromGallery(info, photo(Color.rgb(200, 30, 30)));
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        // Head photos go through the system crop action; returnCrop answers it with a scaled
        // bitmap.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        returnCrop(info, crop);
        pass(500);

        // iconUrl is empty until the URL from the upload is stored.
        waitFor("the new head photo to be stored", () -> !SpUtils.getInstance().getUserInfo().iconUrl.isEmpty());
        assertEquals(SpUtils.getInstance().getUserInfo().iconUrl, server.member(mobile).get("iconUrl").getAsString());
        waitFor("the new photo to show", () -> isReddish(head.getDrawable()));
        ImageView centreHead = userCentre(homeAfterAutoLogin()).getView().findViewById(R.id.iv_user);
        waitFor("the user centre to show it", () -> isReddish(centreHead.getDrawable()));
    }

    @Test
    public void photoUploadsAnsweredWithAnErrorPageAreNotKept() throws Exception {
        loginNewMember("secret1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PersonalInformationActivity info = Robolectric.setupActivity(PersonalInformationActivity.class);
        // Opened before the interceptor is added, so its start-up requests get normal answers.
        AuthenticationActivity auth = openCertification();
        ImageView front = auth.findViewById(R.id.iv_id_front);
        Drawable before = front.getDrawable();
        DefaultHttpClient http = (DefaultHttpClient) AsyncHttpClientManager.getClient().getHttpClient();
        // The counter is static and outlives tests, so it is reset before this test counts
        // answers.
        ErrorPage.answers.set(0);
        http.addResponseInterceptor(new ErrorPage());
        try {
            tap(info, R.id.rlyt_head);
            pickFromGallery(info, photo(Color.rgb(200, 30, 30)));
            returnCrop(info, shadowOf(info).getNextStartedActivityForResult().intent);
            pass(500);
            // Waits for one error answer and for the progress dialog to be the latest dialog and
            // closed, so the failure handling has run.
            waitFor("the answer", () -> ErrorPage.answers.get() == 1
                    && ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
            // The error page is not taken as a URL: iconUrl stays empty and the failure toast
            // shows.
            assertEquals("", SpUtils.getInstance().getUserInfo().iconUrl);
            assertEquals("图片上传失败!", ShadowToast.getTextOfLatestToast());

            clipFor(auth, R.id.iv_id_front);
            waitFor("the answer", () -> ErrorPage.answers.get() == 2);
            settle(300);
            // The ID front slot keeps the same drawable object, so nothing from the error page was
            // shown.
            assertEquals(before, front.getDrawable());
        } finally {
            // The client is shared by the app, so the interceptor would otherwise stay on for
            // later tests.
            http.removeResponseInterceptorByClass(ErrorPage.class);
        }
    }

    @Test
    public void contactNameIsChangedAndShownInTheUserCentre() {
        String mobile = loginNewMember("secret1");
        PersonalInformationActivity info = Robolectric.setupActivity(PersonalInformationActivity.class);

        // An empty name leaves the placeholder in place.
        typeContactName(info, "");
        assertEquals("未设置名称", text(info, R.id.tv_contact_name));
        typeContactName(info, "王小二");
        waitFor("the name to be saved", () -> "王小二".equals(SpUtils.getInstance().getUserInfo().userName));
        assertEquals("联系人修改成功", ShadowToast.getTextOfLatestToast());
        // The name is saved both in the stored user info and on the server's member record.
        assertEquals("王小二", server.member(mobile).get("userName").getAsString());

        assertTrue(texts(userCentre(homeAfterAutoLogin()).getView()).contains("王小二"));
    }

    @Test
    public void qrCardHoldsTheMemberId() throws Exception {
        loginNewMember("secret1");
        HomeActivity home = homeAfterAutoLogin();
        UserCenterFragment centre = userCentre(home);
        tap(home, R.id.img_scan);
        DialogFragment card = (DialogFragment) centre.getChildFragmentManager().findFragmentByTag("QrCodeFragment");
        String memberId = SpUtils.getInstance().getUserInfo().memberId;
        // The card image is also written as a PNG named after the member id in the app's external
        // pictures folder; the test reads that file.
        File png = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                memberId + "_nps_qrcode.png");
        // The file is read only after the dialog shows its image, so the file has been written by
        // then.
        waitFor("the QR code to show", () -> ((ImageView) card.getDialog().findViewById(R.id.iv_qr_code)).getDrawable() != null);

        BufferedImage qr = ImageIO.read(png);
        int w = qr.getWidth(), h = qr.getHeight();
        // getRGB returns packed ARGB ints, which is the form RGBLuminanceSource takes.
        int[] pixels = qr.getRGB(0, 0, w, h, null, 0, w);
        assertEquals(memberId, new QRCodeReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText());
    }

    @Test
    public void certificationUploadsThePhotosAndIsSubmitted() throws Exception {
        String mobile = loginNewMember("secret1");
        AuthenticationActivity auth = openCertification();
        // Leaves the name, the ID, both ID photos and a door photo ready to submit.
        fillCertification(auth, ID_CARD, R.id.tv_door_photo);

        assertTrue(auth.findViewById(R.id.tv_hand).isEnabled());
        ((EditText) auth.findViewById(R.id.et_user_id)).setText("");
        assertFalse(auth.findViewById(R.id.tv_hand).isEnabled());
        ((EditText) auth.findViewById(R.id.et_user_id)).setText(ID_CARD);
        assertTrue(auth.findViewById(R.id.tv_hand).isEnabled());
        tap(auth, R.id.tv_hand);
        waitFor("the certification to be submitted", auth::isFinishing);
        assertEquals("认证资料提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李四", server.member(mobile).get("realName").getAsString());
        UserCenterFragment centre = userCentre(homeAfterAutoLogin());
        // A new centre fetches the status from the server and shows the pending text.
        waitFor("the status to be fetched", () -> texts(centre.getView()).contains("认证中"));
    }

    @Test
    public void certificationStatusFollowsTheAudit() throws Exception {
        String mobile = loginNewMember("secret1");
        AuthenticationActivity auth = openCertification();
        fillCertification(auth, ID_CARD, R.id.tv_lisence);
        tap(auth, R.id.tv_hand);
        waitFor("the certification to be submitted", auth::isFinishing);
        // Rejects the audit on the server with a reason.
        server.auditCertification(mobile, false, "照片不清晰");
        UserCenterFragment centre = userCentre(homeAfterAutoLogin());
        waitFor("the failure to be fetched", () -> texts(centre.getView()).contains("认证失败"));
        AuthenticationActivity failed = openCertification();
        // Reopening after a failure shows a warning dialog with the reason, and the earlier ID is
        // already filled in.
        waitFor("the reason to show", () -> failed.getSupportFragmentManager().findFragmentByTag("BaseWarningDialog") != null);
        assertEquals(ID_CARD, text(failed, R.id.et_user_id));
        assertTrue(texts(((DialogFragment) failed.getSupportFragmentManager().findFragmentByTag("BaseWarningDialog"))
                .getDialog().getWindow().getDecorView()).contains("照片不清晰"));
        assertTrue(failed.findViewById(R.id.tv_hand).isEnabled());

        server.auditCertification(mobile, true, "");
        UserCenterFragment again = userCentre(homeAfterAutoLogin());
        waitFor("the success to be fetched", () -> texts(again.getView()).contains("已认证"));
        // cerStatus 2 is the stored value after a passed audit.
        assertEquals(2, SpUtils.getInstance().getUserInfo().cerStatus);
    }

    @Test
    public void certificationRefusesMissingOrWrongInput() throws Exception {
        String mobile = loginNewMember("secret1");
        AuthenticationActivity auth = openCertification();
        // The button is enabled on an empty form, so the checks run on tap and answer with toasts.
        assertTrue(auth.findViewById(R.id.tv_hand).isEnabled());
        tap(auth, R.id.tv_hand);
        assertEquals("请输入真实姓名！", ShadowToast.getTextOfLatestToast());
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        tap(auth, R.id.iv_three_one);
        assertEquals("请先选择资质照片类型", ShadowToast.getTextOfLatestToast());
        // The latest alert dialog has not changed, so no photo chooser opened for the third photo.
        assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());

        // Every field is filled and only the ID number's last digit differs, so the ID check is
        // what refuses it.
        fillCertification(auth, "110105198001011239", R.id.tv_my_card);
        assertTrue(auth.findViewById(R.id.tv_hand).isEnabled());
        settle(2000);
        tap(auth, R.id.tv_hand);
        assertEquals("请输入正确身份证号码！", ShadowToast.getTextOfLatestToast());
        settle(300);
        // Nothing was submitted: the server's real name is still empty.
        assertEquals("", server.member(mobile).get("realName").getAsString());
    }

    // ------------------------------------------------------------------ helpers

    private static void tap(Activity activity, int id) {
        // Idling after the click runs work the click queued on the main looper, such as fragment
        // transactions.
        activity.findViewById(id).performClick();
        idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Fragment page(HomeActivity home, int index) {
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>, so a page is
        // found by its index; 2 is the orders page and 3 the user centre.
        return home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.cvp_home + ":" + index);
    }

    private static UserCenterFragment userCentre(HomeActivity home) {
        tap(home, R.id.rb_user_center);
        return (UserCenterFragment) page(home, 3);
    }

    private static String open(HomeActivity home, int row) {
        // Takes one pending start first, so that a leftover start is not counted as this row's.
        started(home);
        tap(home, row);
        String first = null;
        // Drains every start the tap caused and keeps the first one with an explicit component;
        // implicit intents and later starts are skipped, and the result is null when there is
        // none.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            if (first == null && next.getComponent() != null) first = next.getComponent().getClassName();
        }
        return first;
    }

    private static void fillCertification(AuthenticationActivity auth, String idCard, int photoType) throws Exception {
        ((EditText) auth.findViewById(R.id.et_user_name)).setText("李四");
        ((EditText) auth.findViewById(R.id.et_user_id)).setText(idCard);
        uploadClipped(auth, R.id.iv_id_front);
        uploadClipped(auth, R.id.iv_id_reverse);
        // The button stays disabled until a qualification type is chosen and its photo is
        // uploaded.
        assertFalse(auth.findViewById(R.id.tv_hand).isEnabled());
        tap(auth, photoType);
        uploadClipped(auth, R.id.iv_three_one);
    }

    private static AuthenticationActivity openCertification() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = homeAfterAutoLogin();
        userCentre(home);
        tap(home, R.id.rlyt_card_no);
        // The screen's own start-up may queue starts for results; draining them makes the next
        // queued start belong to the caller's tap.
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class, started(home)).setup().get();
        settle(300);
        while (shadowOf(auth).getNextStartedActivityForResult() != null) idleMainLooper(); // earlier starts
        return auth;
    }

    private static void typeContactName(PersonalInformationActivity info, String name) {
        tap(info, R.id.ll_contacts);
        pass(100);
        DialogFragment dialog = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("ContactsNameDialog");
        ((EditText) dialog.getDialog().findViewById(R.id.et_weight)).setText(name);
        dialog.getDialog().findViewById(R.id.mOK).performClick();
        idleMainLooper();
    }

    private static File photo(int color) throws Exception {
        // nanoTime keeps each file name distinct.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + System.nanoTime() + ".png");
        // The 400x300 size is what the clip check in clipFor relies on.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void pickFromGallery(Activity activity, File photo) {
        // The latest alert dialog is the photo source chooser; item 1 starts ACTION_PICK.
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(chooser.isShowing());
        shadowOf(chooser).clickOnItem(1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick with the file's Uri as the result data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    private static void returnCrop(Activity activity, Intent crop) {
        // Scales the picked file to the outputX and outputY the crop asked for and returns it
        // inline as the data extra; if either extra is missing, 0 is used and createScaledBitmap
        // throws.
        Bitmap cropped = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(crop.getData().getPath()),
                crop.getIntExtra("outputX", 0), crop.getIntExtra("outputY", 0), true);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
    }

    private static void uploadClipped(AuthenticationActivity auth, int slot) throws Exception {
        ImageView view = auth.findViewById(slot);
        Drawable before = view.getDrawable();
        clipFor(auth, slot);
        // Compares by reference, so any new drawable object counts as the upload having shown.
        waitFor("the upload to show", () -> view.getDrawable() != before);
    }

    /** Picks a photo for the slot, crops it in the clip screen and hands the result back. */
    private static void clipFor(AuthenticationActivity auth, int slot) throws Exception {
        tap(auth, slot);
        pickFromGallery(auth, photo(Color.rgb(200, 30, 30)));
        Intent clipping = shadowOf(auth).getNextStartedActivityForResult().intent;
        assertEquals(ClipPictureActivity.class.getName(), clipping.getComponent().getClassName());
        ClipPictureActivity clip = Robolectric.buildActivity(ClipPictureActivity.class, clipping).setup().get();
        tap(clip, R.id.tv_confirm);
        // The fit centres the 400x300 photo in the clip box, so the crop it reports is centred too.
        Intent result = shadowOf(clip).getResultIntent();
        // For example, Y 0 with height 300 gives 0 + 300 / 2 = 150, half the photo's height; 5 is
        // the tolerance.
        assertEquals(150f, result.getFloatExtra(Constants.ImageOptions.Y.name(), 0)
                + result.getFloatExtra(Constants.ImageOptions.HEIGHT.name(), 0) / 2, 5f);
        // Hands the clip screen's own result code and intent back to the certification screen.
        shadowOf(auth).receiveResult(clipping, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        pass(500);
    }

    /** Answers the image uploads with a plain error page, as a proxy in front of the server may. */
    private static class ErrorPage implements HttpResponseInterceptor {
        /**
         * Counts answers across all instances; a test resets it before counting.
         */
        static final AtomicInteger answers = new AtomicInteger();

        @Override
        public void process(HttpResponse response, HttpContext context) throws IOException {
            // The original body is consumed before being replaced, so the connection is released.
            response.getEntity().consumeContent();
            response.setEntity(new StringEntity("<html><body>502 Bad Gateway</body></html>", "UTF-8"));
            answers.incrementAndGet();
        }
    }

    private static boolean isReddish(Drawable drawable) {
        // Placeholders and other non-bitmap drawables count as not red.
        if (!(drawable instanceof BitmapDrawable)) return false;
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Only the centre pixel is sampled; the test colour rgb(200, 30, 30) passes, with red 200
        // > 150 and green 30 < 80.
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Color.red(pixel) > 150 && Color.green(pixel) < 80;
    }
}
