/*
 * Gives ButterKnife the binding for UserCenterFragment: bind simply builds a
 * UserCenterFragment_ViewBinding for the given target and source.
 */
package com.milavo.nongsutong.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserCenterFragment_ViewBinder implements ViewBinder<UserCenterFragment> {
    @Override
    public Unbinder bind(Finder finder, UserCenterFragment target, Object source) {
        return new UserCenterFragment_ViewBinding<>(target, finder, source);
    }
}
