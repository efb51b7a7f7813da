/*
 * Fills AboutUsActivity's seven view fields from the layout and nulls them again on unbind.
 * BaseActivity_ViewBinding is constructed and unbound first, and this class then handles only the
 * fields declared in AboutUsActivity. Each lookup is required, so a layout that lacks one of these
 * ids or holds a view of another type fails at bind time.
 */
package com.milavo.nongsutong.ui.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseActivity_ViewBinding;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> extends BaseActivity_ViewBinding<T> {
  public AboutUsActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.rlytAboutCompany = finder.findRequiredViewAsType(source, R.id.rlyt_about_company, "field 'rlytAboutCompany'", RelativeLayout.class);
    target.tvAppVision = finder.findRequiredViewAsType(source, R.id.tv_app_vision, "field 'tvAppVision'", TextView.class);
    target.rlytLaw = finder.findRequiredViewAsType(source, R.id.rlyt_law, "field 'rlytLaw'", RelativeLayout.class);
    target.rlytAgreement = finder.findRequiredViewAsType(source, R.id.rlyt_agreement, "field 'rlytAgreement'", RelativeLayout.class);
    target.tv_version_name = finder.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tv_version_name'", TextView.class);
    target.rl_version = finder.findRequiredViewAsType(source, R.id.rl_version, "field 'rl_version'", RelativeLayout.class);
    // The field name differs from its id rlyt_user_service. The quoted text names the field for
    // the error message if the view is missing.
    target.rl_user_service = finder.findRequiredViewAsType(source, R.id.rlyt_user_service, "field 'rl_user_service'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Keeps the activity in a local before super.unbind(), so the clearing below still has it even
    // if the base unbind drops its own reference.
    T target = this.target;
    super.unbind();

    target.rlytAboutCompany = null;
    target.tvAppVision = null;
    target.rlytLaw = null;
    target.rlytAgreement = null;
    target.tv_version_name = null;
    target.rl_version = null;
    target.rl_user_service = null;
  }
}
