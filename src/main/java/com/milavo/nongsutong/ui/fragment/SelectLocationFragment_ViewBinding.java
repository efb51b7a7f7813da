/*
 * Butter Knife binding that assigns SelectLocationFragment's radio group and three radio buttons
 * from the source after the base binding runs, and sets them back to null on unbind.
 */
package com.milavo.nongsutong.ui.fragment;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseFragmentWithTitle_ViewBinding;

public class SelectLocationFragment_ViewBinding<T extends SelectLocationFragment> extends BaseFragmentWithTitle_ViewBinding<T> {

  public SelectLocationFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws, naming the field, if the id is missing from the source or the
    // view has another type.
    target.rg_location = finder.findRequiredViewAsType(source, R.id.rg_location, "field 'rg_location'", RadioGroup.class);
    target.rb_province = finder.findRequiredViewAsType(source, R.id.rb_province, "field 'rb_province'", RadioButton.class);
    target.rb_city = finder.findRequiredViewAsType(source, R.id.rb_city, "field 'rb_city'", RadioButton.class);
    target.rb_district = finder.findRequiredViewAsType(source, R.id.rb_district, "field 'rb_district'", RadioButton.class);
  }

  @Override
  public void unbind() {
    // target is copied before super.unbind() so that these fields can still be cleared afterwards,
    // even if the base unbind drops its reference.
    T target = this.target;

    super.unbind();

    target.rg_location = null;
    target.rb_province = null;
    target.rb_city = null;
    target.rb_district = null;
  }
}
