/*
 * Assigns a KeyValueLayout's key and value TextViews when constructed and clears them in unbind;
 * the stored target is its only state and shows whether the bindings are still live.
 */
package com.milavo.nongsutong.widget;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.milavo.nongsutong.R;

public class KeyValueLayout_ViewBinding<T extends KeyValueLayout> implements Unbinder {
  protected T target;

  public KeyValueLayout_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the source, so the inflated layout
    // must contain both ids.
    target.tv_key = finder.findRequiredViewAsType(source, R.id.key, "field 'tv_key'", TextView.class);
    target.tv_value = finder.findRequiredViewAsType(source, R.id.value, "field 'tv_value'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_key = null;
    target.tv_value = null;

    this.target = null;
  }
}
