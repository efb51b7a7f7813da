package com.milavo.nongsutong.ui.fragment;

import android.widget.GridView;

import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseFragment_ViewBinding;

public class ProvinceFragment_ViewBinding<T extends ProvinceFragment> extends BaseFragment_ViewBinding<T> {
  public ProvinceFragment_ViewBinding(T target, Finder finder, Object source) {
    // The base fragment binding runs first, then the province grid is looked up as a required
    // GridView.
    super(target, finder, source);

    target.gv_city = finder.findRequiredViewAsType(source, R.id.gv_city, "field 'gv_city'", GridView.class);
  }

  @Override public void unbind() {
    // Taken before super.unbind() so the grid field is cleared on the same target the base
    // unbinding released.
    T target = this.target;

    super.unbind();

    target.gv_city = null;
  }
}
