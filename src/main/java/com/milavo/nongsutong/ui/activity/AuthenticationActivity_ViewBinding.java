/*
 * Binds AuthenticationActivity's twenty view fields and wires eight of them to its single
 * onClick(View) handler. Views that are both stored and clickable are fetched with
 * findRequiredView, cast into the field, and kept in a private View field here so unbind can
 * remove their listeners. unbind first clears the activity's fields, then detaches each listener
 * and drops the held view. After that the activity no longer receives clicks from this layout.
 * Every lookup is required, so a missing id or a mismatched view type fails at bind time.
 */
package com.milavo.nongsutong.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseActivity_ViewBinding;
import com.milavo.nongsutong.widget.KeyboardEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthenticationActivity_ViewBinding<T extends AuthenticationActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Held only for unbind. Each of these eight views got a listener that calls back into the
   * activity, and this field is the handle used to remove it.
   */
  private View rlytUserPhotoView;
  private View ivIdFrontView;
  private View ivIdReverseView;
  private View tvLisenceView;
  private View tvDoorPhotoView;
  private View tvMyCardView;
  private View ivThreeOneView;
  private View tvGroupView;

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public AuthenticationActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.ivUserPhoto = finder.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", CircleImageView.class);
    View view;
    // The description names both the field and onClick, so an error for a missing view points at
    // both uses.
    view = finder.findRequiredView(source, R.id.rlyt_user_photo, "field 'rlytUserPhoto' and method 'onClick'");
    target.rlytUserPhoto = finder.castView(view, R.id.rlyt_user_photo, "field 'rlytUserPhoto'", RelativeLayout.class);
    rlytUserPhotoView = view;
    // ButterKnife's DebouncingOnClickListener collapses near-simultaneous clicks, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself. The activity's one onClick serves all eight views and
        // has to tell them apart by id.
        target.onClick(p0);
      }
    });
    target.tvUserNameTitle = finder.findRequiredViewAsType(source, R.id.tv_user_name_title, "field 'tvUserNameTitle'", TextView.class);
    target.etUserName = finder.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.tvIdTitle = finder.findRequiredViewAsType(source, R.id.tv_id_title, "field 'tvIdTitle'", TextView.class);
    // Bound as KeyboardEditText, so et_user_id in the layout must be that class or a subclass; a
    // plain EditText there fails the type check.
    target.etUserId = finder.findRequiredViewAsType(source, R.id.et_user_id, "field 'etUserId'", KeyboardEditText.class);
    target.tvUploadIdTitle = finder.findRequiredViewAsType(source, R.id.tv_upload_id_title, "field 'tvUploadIdTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_id_front, "field 'ivIdFront' and method 'onClick'");
    target.ivIdFront = finder.castView(view, R.id.iv_id_front, "field 'ivIdFront'", ImageView.class);
    ivIdFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_id_reverse, "field 'ivIdReverse' and method 'onClick'");
    target.ivIdReverse = finder.castView(view, R.id.iv_id_reverse, "field 'ivIdReverse'", ImageView.class);
    ivIdReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvThreeOneTitle = finder.findRequiredViewAsType(source, R.id.tv_three_one_title, "field 'tvThreeOneTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_lisence, "field 'tvLisence' and method 'onClick'");
    target.tvLisence = finder.castView(view, R.id.tv_lisence, "field 'tvLisence'", TextView.class);
    tvLisenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_door_photo, "field 'tvDoorPhoto' and method 'onClick'");
    target.tvDoorPhoto = finder.castView(view, R.id.tv_door_photo, "field 'tvDoorPhoto'", TextView.class);
    tvDoorPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_card, "field 'tvMyCard' and method 'onClick'");
    target.tvMyCard = finder.castView(view, R.id.tv_my_card, "field 'tvMyCard'", TextView.class);
    tvMyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_three_one, "field 'ivThreeOne' and method 'onClick'");
    target.ivThreeOne = finder.castView(view, R.id.iv_three_one, "field 'ivThreeOne'", ImageView.class);
    ivThreeOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvThreeOne = finder.findRequiredViewAsType(source, R.id.tv_three_one, "field 'tvThreeOne'", TextView.class);
    target.tvHand = finder.findRequiredViewAsType(source, R.id.tv_hand, "field 'tvHand'", TextView.class);
    target.tv_tips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    // tv_group keeps the activity's underscore field name; it is wired the same way as the other
    // clickable views.
    view = finder.findRequiredView(source, R.id.tv_group, "field 'tv_group' and method 'onClick'");
    target.tv_group = finder.castView(view, R.id.tv_group, "field 'tv_group'", TextView.class);
    tvGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name_tips = finder.findRequiredViewAsType(source, R.id.tv_name_tips, "field 'tv_name_tips'", TextView.class);
    target.ll_three = finder.findRequiredViewAsType(source, R.id.ll_three, "field 'll_three'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The activity reference is taken before super.unbind(), so the fields below can still be
    // cleared even if the base unbind resets it.
    super.unbind();

    target.ivUserPhoto = null;
    target.rlytUserPhoto = null;
    target.tvUserNameTitle = null;
    target.etUserName = null;
    target.tvIdTitle = null;
    target.etUserId = null;
    target.tvUploadIdTitle = null;
    target.ivIdFront = null;
    target.ivIdReverse = null;
    target.tvThreeOneTitle = null;
    target.tvLisence = null;
    target.tvDoorPhoto = null;
    target.tvMyCard = null;
    target.ivThreeOne = null;
    target.tvThreeOne = null;
    target.tvHand = null;
    target.tv_tips = null;
    target.tv_group = null;
    target.tv_name_tips = null;
    target.ll_three = null;

    // Removing the listener before dropping the held view stops a later click on the
    // still-existing view from calling onClick on an activity whose fields are already null.
    rlytUserPhotoView.setOnClickListener(null);
    rlytUserPhotoView = null;
    ivIdFrontView.setOnClickListener(null);
    ivIdFrontView = null;
    ivIdReverseView.setOnClickListener(null);
    ivIdReverseView = null;
    tvLisenceView.setOnClickListener(null);
    tvLisenceView = null;
    tvDoorPhotoView.setOnClickListener(null);
    tvDoorPhotoView = null;
    tvMyCardView.setOnClickListener(null);
    tvMyCardView = null;
    ivThreeOneView.setOnClickListener(null);
    ivThreeOneView = null;
    tvGroupView.setOnClickListener(null);
    tvGroupView = null;
  }
}
