/*
 * Declares a single method through which an implementer supplies a support-library Fragment.
 */
package com.talriro.library.widgets;

import android.support.v4.app.Fragment;

public interface ITabFragment {

    Fragment getFragment();
}
