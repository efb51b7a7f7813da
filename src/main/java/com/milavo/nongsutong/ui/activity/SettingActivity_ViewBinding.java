/*
 * Looks up each of the settings screen's eleven bound views by id in the source, casts it to
 * RelativeLayout or TextView and stores it in the matching SettingActivity field, after the base
 * class has bound its own views. unbind nulls all eleven fields again.
 */
package com.milavo.nongsutong.ui.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding<T extends SettingActivity> extends BaseActivity_ViewBinding<T> {
  public SettingActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view has
    // another type, and the quoted field name appears in that message, so a mismatch with
    // activity_setting fails at bind time rather than later.
    target.rlytUpdateLoginPwd = finder.findRequiredViewAsType(source, R.id.rlyt_update_login_pwd, "field 'rlytUpdateLoginPwd'", RelativeLayout.class);
    target.phoneNoValue = finder.findRequiredViewAsType(source, R.id.phone_no_value, "field 'phoneNoValue'", TextView.class);
    target.llBindingPhoneNumber = finder.findRequiredViewAsType(source, R.id.ll_binding_phone_number, "field 'llBindingPhoneNumber'", RelativeLayout.class);
    target.mainBusinessValue = finder.findRequiredViewAsType(source, R.id.main_business_value, "field 'mainBusinessValue'", TextView.class);
    target.rlytHelpCenter = finder.findRequiredViewAsType(source, R.id.rlyt_help_center, "field 'rlytHelpCenter'", RelativeLayout.class);
    target.tvReceivingState = finder.findRequiredViewAsType(source, R.id.tv_receiving_state, "field 'tvReceivingState'", TextView.class);
    target.rlytReceivingMode = finder.findRequiredViewAsType(source, R.id.rlyt_receiving_mode, "field 'rlytReceivingMode'", RelativeLayout.class);
    target.rlytAboutUs = finder.findRequiredViewAsType(source, R.id.rlyt_about_us, "field 'rlytAboutUs'", RelativeLayout.class);
    target.customPhone = finder.findRequiredViewAsType(source, R.id.custom_phone, "field 'customPhone'", TextView.class);
    target.rlytContactUs = finder.findRequiredViewAsType(source, R.id.rlyt_contact_us, "field 'rlytContactUs'", RelativeLayout.class);
    target.settingLogout = finder.findRequiredViewAsType(source, R.id.setting_logout, "field 'settingLogout'", TextView.class);
  }

  @Override public void unbind() {
    // The target is held in a local before super.unbind(), so the eleven fields can still be
    // cleared after the base has done its own unbinding.
    T target = this.target;

    super.unbind();

    target.rlytUpdateLoginPwd = null;
    target.phoneNoValue = null;
    target.llBindingPhoneNumber = null;
    target.mainBusinessValue = null;
    target.rlytHelpCenter = null;
    target.tvReceivingState = null;
    target.rlytReceivingMode = null;
    target.rlytAboutUs = null;
    target.customPhone = null;
    target.rlytContactUs = null;
    target.settingLogout = null;
  }
}
