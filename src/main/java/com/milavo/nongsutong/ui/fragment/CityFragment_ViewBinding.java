/*
 * Binds the city fragment's GridView after the parent binding's views and clears it on unbind.
 */
package com.milavo.nongsutong.ui.fragment;

import android.widget.GridView;

import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseFragment_ViewBinding;

public class CityFragment_ViewBinding<T extends CityFragment> extends BaseFragment_ViewBinding<T> {
  public CityFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // A required lookup, so a layout lacking gv_city fails at bind time rather than at the first
    // use of the grid.
    target.gv_city = finder.findRequiredViewAsType(source, R.id.gv_city, "field 'gv_city'", GridView.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.gv_city = null;
  }
}
