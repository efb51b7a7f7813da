/*
 * Assigns UserCenterFragment's @BindView fields from the inflated views and clears them again on
 * unbind. The constructor first lets BaseFragment_ViewBinding bind the base fields, then looks up
 * each id in turn. unbind clears the base side first and then sets each of these fields back to
 * null.
 */
package com.milavo.nongsutong.ui.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseFragment_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserCenterFragment_ViewBinding<T extends UserCenterFragment> extends BaseFragment_ViewBinding<T> {

    public UserCenterFragment_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        // findRequiredViewAsType fails with the quoted field name when an id is missing from the
        // layout or has another view type, so the layout and the field types must stay in step.
        target.ivUser = finder.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
        target.imageView = finder.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.tvUsername = finder.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.imgScan = finder.findRequiredViewAsType(source, R.id.img_scan, "field 'imgScan'", ImageView.class);
        target.imageView3 = finder.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
        target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.llUserInfo = finder.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", RelativeLayout.class);
        target.tvCertification = finder.findRequiredViewAsType(source, R.id.tv_certification, "field 'tvCertification'", TextView.class);
        target.rlytCardNo = finder.findRequiredViewAsType(source, R.id.rlyt_card_no, "field 'rlytCardNo'", RelativeLayout.class);
        target.rlytMyselfWallet = finder.findRequiredViewAsType(source, R.id.rlyt_myself_wallet, "field 'rlytMyselfWallet'",
                RelativeLayout.class);
        target.rlytSetting = finder.findRequiredViewAsType(source, R.id.rlyt_setting, "field 'rlytSetting'", RelativeLayout.class);
        target.rbWaitReceive = finder.findRequiredViewAsType(source, R.id.rb_wait_receive, "field 'rbWaitReceive'", TextView.class);
        target.rbFinish = finder.findRequiredViewAsType(source, R.id.rb_finish, "field 'rbFinish'", TextView.class);
        target.rbAll = finder.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local before super.unbind(), so these fields can still be
        // reached whatever the base class does with its own reference.
        T target = this.target;

        super.unbind();

        // Nulling each view means the fragment no longer holds the old view tree after unbind.
        // Every field bound in the constructor is cleared here.
        target.ivUser = null;
        target.imageView = null;
        target.tvUsername = null;
        target.imgScan = null;
        target.imageView3 = null;
        target.tvPhone = null;
        target.llUserInfo = null;
        target.tvCertification = null;
        target.rlytCardNo = null;
        target.rlytMyselfWallet = null;
        target.rlytSetting = null;
        target.rbWaitReceive = null;
        target.rbFinish = null;
        target.rbAll = null;
    }
}
