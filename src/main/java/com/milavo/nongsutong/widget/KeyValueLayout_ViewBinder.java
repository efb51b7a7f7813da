/*
 * Butter Knife entry point that binds a KeyValueLayout by creating a KeyValueLayout_ViewBinding,
 * whose constructor looks up both views from the given source.
 */
package com.milavo.nongsutong.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KeyValueLayout_ViewBinder implements ViewBinder<KeyValueLayout> {
    @Override public Unbinder bind(Finder finder, KeyValueLayout target, Object source) {
        return new KeyValueLayout_ViewBinding<>(target, finder, source);
    }
}
