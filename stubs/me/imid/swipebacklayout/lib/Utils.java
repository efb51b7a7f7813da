// Stand-in for SwipeBackLayout's Utils (me.imid.swipebacklayout): only the members this app calls.
package me.imid.swipebacklayout.lib;

import android.app.Activity;

public class Utils {

    /**
     * No-op: the window stays opaque, as nothing slides away in this stand-in.
     */
    public static void convertActivityToTranslucent(Activity activity) {
    }
}
