/*
 * Shows the stored user's profile on the user-center screen and routes its taps. setUpView redraws
 * avatar, phone, name and certification state from the user info held in SpUtils, branching on
 * whether a token is present; it runs on each resume and after a LoginEvent. onResume then makes
 * sure the presenter exists and, unless the stored status is already certified, asks it for fresh
 * certification info. onGetCerInfoSuccess writes the new status back to SpUtils and updates the
 * label and badge. Row taps open other activities, show a QR dialog, or post a
 * UserCenterOrderEvent for an order tab.
 */
package com.milavo.nongsutong.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milavo.nongsutong.Entity.CerInfoEntity;
import com.milavo.nongsutong.Entity.UserInfoEntity;
import com.milavo.nongsutong.Entity.params.GetCerParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseFragment;
import com.milavo.nongsutong.biz.repository.GetCerInfoReposity;
import com.milavo.nongsutong.contract.GetCerInfoContract;
import com.milavo.nongsutong.event.LoginEvent;
import com.milavo.nongsutong.event.UserCenterOrderEvent;
import com.milavo.nongsutong.presenter.GetCerInfoPresenter;
import com.milavo.nongsutong.ui.activity.AuthenticationActivity;
import com.milavo.nongsutong.ui.activity.BindCardActivity;
import com.milavo.nongsutong.ui.activity.PersonalInformationActivity;
import com.milavo.nongsutong.ui.activity.SettingActivity;
import com.milavo.nongsutong.ui.dialog.QrCodeFragment;
import com.milavo.nongsutong.util.ImageLoaderUtil;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.LoginAction;
import com.milavo.nongsutong.util.SpUtils;
import com.jakewharton.rxbinding.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserCenterFragment extends BaseFragment implements GetCerInfoContract.View {

    @BindView(R.id.iv_user)
    CircleImageView ivUser;
    @BindView(R.id.imageView)            //认证标识
    ImageView imageView;
    @BindView(R.id.tv_username)          //账号
            TextView tvUsername;
    @BindView(R.id.img_scan)             //扫描生成我的二维码
            ImageView imgScan;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_user_info)
    RelativeLayout llUserInfo;
    @BindView(R.id.tv_certification)     //认证状态
            TextView tvCertification;
    @BindView(R.id.rlyt_card_no)
    RelativeLayout rlytCardNo;

    @BindView(R.id.rlyt_setting)        //设置
    RelativeLayout rlytSetting;
    @BindView(R.id.rb_wait_receive)
    TextView rbWaitReceive;
    @BindView(R.id.rb_finish)
    TextView rbFinish;
    @BindView(R.id.rb_all)
    TextView rbAll;

    /**
     * Created on the first QR tap and then reused, so later taps show the same dialog instance.
     */
    QrCodeFragment qrCodeFragment;

    /**
     * Snapshot of the stored user, replaced on every setUpView call and written back to SpUtils
     * when a certification result arrives.
     */
    UserInfoEntity userInfoEntity;
    /**
     * Built on the first setUpData call and kept; onResume calls setUpData before it uses the
     * presenter.
     */
    GetCerInfoPresenter cerInfoPresenter;
    @BindView(R.id.rlyt_myself_wallet)
    RelativeLayout rlytMyselfWallet;

    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both switches are set in onAttach, before the fragment's view is created.
        enableRegisterEventBus();
        enableLazyLoad();
    }

    @Override
    protected void setUpView(View view) {
        initRxView();
        progressDialog = null;
        // Re-read on every call, so status changes saved since the last call show up. The view
        // argument is never read, which is why callers can pass null.
        userInfoEntity = SpUtils.getInstance().getUserInfo();

        ImageLoaderUtil.displayImage(userInfoEntity.iconUrl, ivUser, ImageLoaderUtil.initDisplayImageOptionsForCircleImage(R
                .mipmap.icon_user_headpic));
        // An empty token is taken as logged out, and the phone line then shows the login/register
        // text instead of a number.
        tvPhone.setText(TextUtils.isEmpty(SpUtils.getInstance().getUserInfo().token) ? getString(R.string.login_register) :
                userInfoEntity.mobile);
        LogUtil.e("cerStatus" + userInfoEntity.cerStatus);
        // Only STATUS_CER_SUCCESS gets the certified icon; every other status, waiting included,
        // gets the uncertified one.
        imageView.setImageResource(userInfoEntity.cerStatus == UserInfoEntity.STATUS_CER_SUCCESS ? R.mipmap.icon_bill_detail_huozhu_renzheng : R.mipmap
                .icon_bill_detail_huozhu_weirenzheng);
        // INVISIBLE rather than GONE, so the badge and QR icon keep their space in the layout
        // while logged out.
        imageView.setVisibility(TextUtils.isEmpty(userInfoEntity.token) ? View.INVISIBLE : View.VISIBLE);
        imgScan.setVisibility(TextUtils.isEmpty(userInfoEntity.token) ? View.INVISIBLE : View.VISIBLE);
        if (TextUtils.isEmpty(userInfoEntity.token)) {
            tvCertification.setText("");
            tvUsername.setText(userInfoEntity.userName);
        } else {
            //用户名为空显示真实姓名，如果真实姓名也为空显示未设置姓名
            String name = TextUtils.isEmpty(userInfoEntity.userName) ? userInfoEntity.realName : userInfoEntity.userName;
            // Name falls back from userName to realName to the set-name prompt. For example, an
            // empty userName with a non-empty realName shows the realName.
            name = TextUtils.isEmpty(name) ? getString(R.string.set_user_name) : name;
            tvUsername.setText(name);
            String strCer = "";
            // Only STATUS_CER_NOT leaves the label enabled; waiting, success and failure disable
            // it. A status outside these four keeps an empty label and whatever enabled state the
            // label already had.
            switch (userInfoEntity.cerStatus) {
                case UserInfoEntity.STATUS_CER_NOT:
                    strCer = getString(R.string.cer_not);
                    tvCertification.setEnabled(true);
                    break;
                case UserInfoEntity.STATUS_CER_WAITING:
                    strCer = getString(R.string.cer_waiting_cer);
                    tvCertification.setEnabled(false);
                    break;
                case UserInfoEntity.STATUS_CER_SUCCESS:
                    strCer = getString(R.string.cer_success);
                    tvCertification.setEnabled(false);
                    break;
                case UserInfoEntity.STATUS_CER_FAILURE:
                    strCer = getString(R.string.cer_failure);
                    tvCertification.setEnabled(false);
                    break;
            }
            tvCertification.setText(strCer);
        }
    }

    /**
     * Each click stream keeps only the first tap in any two-second window, so a quick double tap
     * opens one screen, not two. The LoginAction's call2 holds each action.
     */
    private void initRxView() {
        //点击设置
        RxView.clicks(rlytSetting).throttleFirst(2, TimeUnit.SECONDS).subscribe(new LoginAction() {
            @Override
            public void call2(Object o) {
                startActivity(new Intent(context, SettingActivity.class));
            }
        });
        RxView.clicks(rlytMyselfWallet).throttleFirst(2, TimeUnit.SECONDS).subscribe(new LoginAction() {
            @Override
            public void call2(Object o) {
                startActivity(new Intent(context, BindCardActivity.class));
            }
        });
        //点击查看认证
        RxView.clicks(rlytCardNo).throttleFirst(2, TimeUnit.SECONDS).subscribe(new LoginAction() {
            @Override
            public void call2(Object o) {
                startActivity(new Intent(context, AuthenticationActivity.class));
            }
        });
        //跳转到个人信息界面
        RxView.clicks(llUserInfo).throttleFirst(2, TimeUnit.SECONDS).subscribe(new LoginAction() {
            @Override
            public void call2(Object o) {
                startActivity(new Intent(context, PersonalInformationActivity.class));
            }
        });
        //点击二维码
        RxView.clicks(imgScan).throttleFirst(2, TimeUnit.SECONDS).subscribe(new LoginAction() {
            @Override
            public void call2(Object o) {
                if (qrCodeFragment == null) {
                    qrCodeFragment = QrCodeFragment.getInstance();
                }

                qrCodeFragment.show(getChildFragmentManager(), qrCodeFragment.getClass().getSimpleName());
            }
        });
        // 待接单
        RxView.clicks(rbWaitReceive).throttleFirst(2, TimeUnit.SECONDS).subscribe(new LoginAction() {
            @Override
            public void call2(Object o) {
                // The order tabs switch nothing here. They post a UserCenterOrderEvent carrying
                // the tab's constant on the default EventBus, and this fragment has no subscriber
                // for that event.
                EventBus.getDefault().post(new UserCenterOrderEvent(UserCenterOrderEvent.WAIT_CONFIRM));
            }
        });
        // 已完成
        RxView.clicks(rbFinish).throttleFirst(2, TimeUnit.SECONDS).subscribe(new LoginAction() {
            @Override
            public void call2(Object o) {
                EventBus.getDefault().post(new UserCenterOrderEvent(UserCenterOrderEvent.HAS_FINISHED));
            }
        });
        // 全部
        RxView.clicks(rbAll).throttleFirst(2, TimeUnit.SECONDS).subscribe(new LoginAction() {
            @Override
            public void call2(Object o) {
                EventBus.getDefault().post(new UserCenterOrderEvent(UserCenterOrderEvent.ORDER_ALL));

            }
        });

    }

    @Override
    protected void setUpData() {
        // The null check keeps a single presenter across resumes.
        if (cerInfoPresenter == null)
            cerInfoPresenter = new GetCerInfoPresenter(context, this, new GetCerInfoReposity());

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_user_center;
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        // Redraws from the stored user after a login.
        setUpView(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The redraw comes first, so userInfoEntity holds the latest stored status before the
        // check below.
        setUpView(null);
        setUpData();
        // A user stored as certified makes no request. Any other status, for example waiting, asks
        // the presenter again using the stored memberId.
        if (UserInfoEntity.STATUS_CER_SUCCESS != userInfoEntity.cerStatus) {
            GetCerParams params = new GetCerParams();
            params.memberId = userInfoEntity.memberId;
            cerInfoPresenter.getCerInfo(params);
        }
    }

    @Override
    public void onGetCerInfoSuccess(CerInfoEntity cerInfoEntity) {
        if (cerInfoEntity != null) {
            // The response status is converted to the UserInfoEntity scale with
            // transferToCerStatus and saved, so the next setUpView and onResume read it.
            userInfoEntity.cerStatus = UserInfoEntity.transferToCerStatus(cerInfoEntity.cerStatus);
            SpUtils.getInstance().setUserInfo(userInfoEntity);
            // The label is disabled for every response. The switch covers waiting, success and
            // failure; any other status keeps the text and badge that setUpView drew.
            tvCertification.setEnabled(false);
            switch (cerInfoEntity.cerStatus) {
                case CerInfoEntity.STATUS_CER_WAITING:
                    tvCertification.setText(R.string.cer_waiting_cer);
                    imageView.setImageResource(R.mipmap.icon_bill_detail_huozhu_weirenzheng);
                    break;
                case CerInfoEntity.STATUS_CER_SUCCESS:
                    tvCertification.setText(R.string.cer_success);
                    imageView.setImageResource(R.mipmap.icon_bill_detail_huozhu_renzheng);
                    break;
                case CerInfoEntity.STATUS_CER_FAILURE:
                    tvCertification.setText(R.string.cer_failure);
                    imageView.setImageResource(R.mipmap.icon_bill_detail_huozhu_weirenzheng);
                    break;
            }
        }
    }

    /**
     * On failure the screen stays as setUpView drew it from stored data.
     */
    @Override
    public void onGetCerInfoFailure() {

    }
}
