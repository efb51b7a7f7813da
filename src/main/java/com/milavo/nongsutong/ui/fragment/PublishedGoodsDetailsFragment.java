package com.milavo.nongsutong.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.code19.library.DensityUtil;
import com.code19.library.SystemUtils;
import com.milavo.nongsutong.Entity.KeyValueEntity;
import com.milavo.nongsutong.Entity.PublishGoodsReponseEntity;
import com.milavo.nongsutong.Entity.params.DeleteGoodsParams;
import com.milavo.nongsutong.Entity.params.GoodsInfoDetailsParams;
import com.milavo.nongsutong.Entity.params.PhoneParams;
import com.milavo.nongsutong.Entity.params.WaitConfirmAcceptParams;
import com.milavo.nongsutong.Entity.params.WaitConfirmRefuseParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.adapter.GoodsInfoAdapter;
import com.milavo.nongsutong.base.BaseFragmentWithTitle;
import com.milavo.nongsutong.biz.repository.GoodsInfoReposity;
import com.milavo.nongsutong.biz.repository.PublishedGoodsReposity;
import com.milavo.nongsutong.biz.repository.WaitConfirmReposity;
import com.milavo.nongsutong.contract.GoodsInfoContract;
import com.milavo.nongsutong.contract.PublishedGoodsContract;
import com.milavo.nongsutong.contract.WaitConfirmContract;
import com.milavo.nongsutong.event.DeliverGoodsDeleteEvent;
import com.milavo.nongsutong.event.GoodsEvent;
import com.milavo.nongsutong.presenter.GoodsInfoPresenter;
import com.milavo.nongsutong.presenter.PublishedGoodsPresenter;
import com.milavo.nongsutong.presenter.WaitConfirmPresenter;
import com.milavo.nongsutong.ui.dialog.BaseWarningDialog;
import com.milavo.nongsutong.util.DateUtil;
import com.milavo.nongsutong.util.DialogUtil;
import com.milavo.nongsutong.util.GoodsTypeUtil;
import com.milavo.nongsutong.util.ImageLoaderUtil;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.NumberFormatUtil;
import com.milavo.nongsutong.util.PhoneUtil;
import com.milavo.nongsutong.util.SpUtils;
import com.milavo.nongsutong.util.UIUtils;
import com.talriro.library.widgets.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Detail screen for one published goods source. It loads the record by id, fills a key/value list,
 * and then inflates extra panels from ViewStubs depending on the goods status code.
 */
public class PublishedGoodsDetailsFragment extends BaseFragmentWithTitle implements GoodsInfoContract.View, PublishedGoodsContract.View, WaitConfirmContract.View, BaseWarningDialog.DialogCallback, View.OnClickListener {
    public static final int TYPE_ALLOCATION = 2;
    public static final int TYPE_PUBLISHED = 1;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.rv_1)
    RecyclerView rv1;
    GoodsInfoAdapter goodsInfoAdapter;

    public static PublishedGoodsDetailsFragment newInstance() {
        return new PublishedGoodsDetailsFragment();
    }

    GoodsInfoPresenter presenter;
    PublishedGoodsPresenter publishedGoodsPresenter;
    WaitConfirmPresenter waitConfirmPresenter;

    PublishGoodsReponseEntity goodsReponseEntity;
    @BindView(R.id.tv_wait_time)
    TextView tv_wait_time;
    DynamicView dynamicView;
    private FragmentManager fm;
    BaseWarningDialog delete_dialog;
    BaseWarningDialog refuse_dialog;

    private String id;
    @BindView(R.id.vs_driver_info)
    ViewStub vsDriverInfo;
    @BindView(R.id.vs_contact_company)
    ViewStub vsContactCompany;
    @BindView(R.id.vs_company_info)
    ViewStub vsCompanyInfo;
    @BindView(R.id.vs_delete)
    ViewStub vsDelete;
    @BindView(R.id.ll_send_location)
    LinearLayout ll_send_location;
    @BindView(R.id.ll_receive_location)
    LinearLayout ll_receive_location;
    @BindView(R.id.vs_resufe_accept)
    ViewStub vsResufeAccept;
    @BindView(R.id.tv_1)
    ImageView iv_left;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.vs_order_tips)
    ViewStub vs_order_tips;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void setUpView(View view) {
        setUpToolbar(R.string.goods_info_title, 0, MODE_BACK);
        rv1.setLayoutManager(new LinearLayoutManager(context));
        tv_wait_time.setVisibility(View.GONE);
    }

    @Override
    protected void setUpData() {
        fm = getChildFragmentManager();
        publishedGoodsPresenter = new PublishedGoodsPresenter(context, this, new PublishedGoodsReposity());
        waitConfirmPresenter = new WaitConfirmPresenter(context, this, new WaitConfirmReposity());

        goodsInfoAdapter = new GoodsInfoAdapter(context);
        rv1.setAdapter(goodsInfoAdapter);

        // The goods id comes from the host activity's intent extra "key_action". It is null if the
        // extra is absent.
        id = activity.getIntent().getStringExtra("key_action");
        getGoodsInfo();
    }

    /**
     * A new presenter is created on every call, so a retry goes through a fresh
     * GoodsInfoPresenter.
     */
    private void getGoodsInfo() {
        GoodsInfoDetailsParams params = new GoodsInfoDetailsParams();
        params.id = id;
        presenter = new GoodsInfoPresenter(context, this, new GoodsInfoReposity());
        presenter.getGoodsInfo(params);
    }

    @Override
    protected void onRetryClick() {
        getGoodsInfo();
    }

    /**
     * The delete dialog is created lazily and reused. The fragment itself is its callback, so
     * positiveCallBack() and negativeCallBack() below always act on the delete dialog.
     */
    private void onDeleteClick() {
        if (delete_dialog == null) {
            delete_dialog = DialogUtil.getDialog(false, R.string.deliver_goods_delete_tips, 0);
            delete_dialog.setDialogCallback(this);
        }
        // Skipping show() while the dialog is already added keeps the same DialogFragment from
        // being added to the child FragmentManager twice.
        if (!delete_dialog.isAdded())
            delete_dialog.show(fm, delete_dialog.getClass().getSimpleName());
    }

    /**
     * The refuse dialog has its own anonymous callback, so its buttons never reach the fragment's
     * delete callbacks.
     */
    private void onRefuseClick() {
        if (refuse_dialog == null) {
            refuse_dialog = DialogUtil.getDialog(false, R.string.deliver_goods_refuse_tips, 0);
            refuse_dialog.setDialogCallback(new BaseWarningDialog.DialogCallback() {
                @Override
                public void positiveCallBack() {
                    // Sends the order and source ids plus the version that was loaded with the
                    // details. goodsReponseEntity must already be set, and it is only set in
                    // getGoodsInfoSuccess().
                    WaitConfirmRefuseParams params = new WaitConfirmRefuseParams();
                    params.orderBeforeId = goodsReponseEntity.orderBeforeId;
                    params.sourceShipperId = goodsReponseEntity.id;
                    params.version = goodsReponseEntity.version;
                    params.updateUserId = SpUtils.getInstance().getUserInfo().memberId;
                    waitConfirmPresenter.refuse(params);
                    refuse_dialog.dismiss();
                }

                @Override
                public void negativeCallBack() {
                    refuse_dialog.dismiss();
                }
            });
        }
        if (!refuse_dialog.isAdded())
            refuse_dialog.show(fm, refuse_dialog.getClass().getSimpleName());
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_published_goods_details;
    }

    /**
     * goodsReponseEntity is stored first because every later click handler reads from it.
     */
    @Override
    public void getGoodsInfoSuccess(PublishGoodsReponseEntity object) {
        goodsReponseEntity = object;
        List<KeyValueEntity> list = new ArrayList<>();
        String[] array = getResources().getStringArray(R.array.goods_info);

        // Weight and volume are joined with no separator. For example, totalWeight "5" and
        // totalSize "20" give "5" + ton unit + "20" + m³ unit. Each part is dropped when it is
        // empty.
        String weight_capacity = "";
        if (!TextUtils.isEmpty(object.totalWeight)) {
            weight_capacity = object.totalWeight + context.getString(R.string.common_unit_t);
        }
        if (!TextUtils.isEmpty(object.totalSize)) {
            weight_capacity += object.totalSize + context.getString(R.string.common_unit_m_3);
        }
        // The car text is type name followed by length name. A part is left out when it equals the
        // "no limit" string.
        String car = "";
        if (!getString(R.string.deliver_send_type_no_limit).equals(object.carLengthName)) {
            car = object.carLengthName;
        }
        if (!getString(R.string.deliver_send_type_no_limit).equals(object.carTypeName)) {
            car = object.carTypeName + car;
        } else {
            car = "" + car;
        }
        // When both parts were left out, the text falls back to the single "no limit" string.
        if (TextUtils.isEmpty(car)) {
            car = getString(R.string.deliver_send_type_no_limit);
        }
        String carDate = "";

        // An empty send date shows the "no time limit" text instead of a formatted date.
        if (TextUtils.isEmpty(object.sendDate)) {
            carDate = getString(R.string.deliver_time_no_limit);
        } else {
            carDate = DateUtil.formatString(object.sendDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
        }

        // The order must match R.array.goods_info item by item, and that array must not have more
        // than these 10 entries. Distance is blank for sourceType 2 or when mileage parses to 0 or
        // less.
        String[] values = new String[]{
                object.sourceType == PublishGoodsReponseEntity.CODE_SAME_CITY ? "" : NumberFormatUtil.getFloat(object.mileage) <= 0 ? "" : context.getString(R.string.goods_info_distance_value,object.mileage),
                carDate,
                GoodsTypeUtil.getStrGoodsType(context, object.goodsType),
                weight_capacity,
                object.goodsName, car,
                object.sendGoodsTypeName,
                object.freightName,
                object.remark,
                object.goodsAcceptOrderName
        };
        // The last row (accept-order name) uses the red colour. The second-to-last row (remark)
        // takes the grey colour, the flag and the value 2. Row 3 (weight/volume) takes the flag
        // only.
        for (int i = 0; i < array.length; i++) {

            if (i == array.length - 1) {
                list.add(new KeyValueEntity(array[i], values[i], R.color.c_ffff0000));
            } else if (i == array.length - 2) {
                list.add(new KeyValueEntity(array[i], values[i], true, R.color.c_ff999999, 2));
            } else if (i == 3) {
                list.add(new KeyValueEntity(array[i], values[i], true));
            } else {
                list.add(new KeyValueEntity(array[i], values[i]));
                LogUtil.e("key:" + array[i] + ",value:" + values[i]);
            }
        }
        goodsInfoAdapter.setNewData(list);
        // Only the yyyy-MM-dd part of createTime is shown.
        tv_time.setText(getString(R.string.has_deliver_time, DateUtil.formatString(object.createTime, "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss")));
        tv_state.setEnabled(!"5".equals(object.goodsStatusCode));
        tv_state.setText(object.goodsStatusName);
        // Every "/" is removed from the region text before the optional detailed address is
        // appended. For example, "A/B/C" becomes "ABC".
        tvSendAddress.setText(object.s_detail.replaceAll("/", "") + (TextUtils.isEmpty(object.s_detailed_address) ? "" : object.s_detailed_address));
        tvReceiveAddress.setText(object.e_detail.replaceAll("/", "") + (TextUtils.isEmpty(object.e_detailed_address) ? "" : object.e_detailed_address));
        // resetView() only registers a layout listener. The measuring happens after the new
        // address text has been laid out.
        resetView();
        // The panel inflation below relies on the ViewStubs, and a ViewStub can be inflated only
        // once. This must therefore run at most once per view hierarchy.
        handleSpecialView(object);


    }

    /**
     * Sizes the left route icon and places the divider from the measured heights of the send and
     * receive blocks. Those heights are only known after layout.
     */
    void resetView() {
        final ViewTreeObserver observer = tvSendAddress.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first callback, so the adjustment runs once
                // per registration.
                tvSendAddress.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int sh = ll_send_location.getMeasuredHeight();
                int rh = ll_receive_location.getMeasuredHeight();
                LogUtil.e("sh:" + sh + ",rh:" + rh);
                // For example, with sh=100 px, rh=80 px and 20 dp = 40 px, the icon height is 220
                // px and its padding is 50 px at the top and 40 px at the bottom.
                int newHeight = sh + rh + DensityUtil.dip2px(context, 20);
                ViewGroup.LayoutParams params = iv_left.getLayoutParams();
                params.height = newHeight;
                iv_left.setLayoutParams(params);
                // 让左侧图标的上下端对齐发货地与收货地的中线
                iv_left.setPadding(0, sh / 2, 0, rh / 2);

                // The divider sits 10 dp below the bottom of the send block. Passing 0 to addRule
                // removes CENTER_IN_PARENT so that the top margin takes effect.
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) divider.getLayoutParams();
                params2.topMargin = DensityUtil.dip2px(context, 10) + sh;
                params2.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                divider.setLayoutParams(params2);
            }
        });

    }


    /**
     * Status codes 1, 3 and 5 get the delete panel and code 2 gets the wait-confirm panels. Any
     * other code adds no panel.
     */
    private void handleSpecialView(PublishGoodsReponseEntity object) {
        switch (NumberFormatUtil.getInt(object.goodsStatusCode)) {
            case PublishGoodsReponseEntity.STATUS_CODE_ALLOCATE:
            case PublishGoodsReponseEntity.STATUS_CODE_PUBLISHED:
            case PublishGoodsReponseEntity.STATUS_CODE_OUT_OF_DATE:
                showDelete(object);
                break;
            case PublishGoodsReponseEntity.STATUS_CODE_WAIT_CONFIRM:
                showWaitConfirm(object);
                break;
        }
    }


    /**
     * 显示删除按钮
     */
    private void showDelete(PublishGoodsReponseEntity object) {
        // The delete button appears only when isCanDispose is true.
        if (object.isCanDispose) {
            View deleteStub = vsDelete.inflate();
            DynamicView deleteView = new DynamicView(deleteStub);
            deleteView.tv_delete.setOnClickListener(this);
        }
    }

    /**
     * 待确认货源
     */
    private void showWaitConfirm(PublishGoodsReponseEntity object) {
        // When isCanDispose is true, the driver card with refuse and accept buttons is shown.
        // Otherwise the assigned company card with a contact button is shown.
        if (object.isCanDispose) {
            View order_tips_view_stub = vs_order_tips.inflate();
            TextView tv_time_tips = (TextView) order_tips_view_stub.findViewById(R.id.tv_time_tips);
            Date driverAcceptDate = DateUtil.formatToDate(object.driverAcceptDate,"yyyy-MM-dd HH:mm:ss");
            // The deadline is driverAcceptDate plus 10 × 60 × 1000 = 600000 ms, which is ten
            // minutes, shown as HH:mm:ss.
            tv_time_tips.setText(getString(R.string.goods_info_time_tips,DateUtil.formatToSring(new Date(driverAcceptDate.getTime() + 10 * 60*1000),"HH:mm:ss")));

            // The refuse and accept listeners are attached before dynamicView is reassigned. The
            // holder that stays in the field is the driver-info one.
            View acceptStub = vsResufeAccept.inflate();
            dynamicView = new DynamicView(acceptStub);
            dynamicView.tv_refused.setOnClickListener(this);
            dynamicView.tv_receive.setOnClickListener(this);
            View driverInfo = vsDriverInfo.inflate();
            dynamicView = new DynamicView(driverInfo);
            showDriver(dynamicView, object);
        } else {
            // Here the field ends up holding the contact-company holder.
            View companyStub = vsCompanyInfo.inflate();
            dynamicView = new DynamicView(companyStub);
            showCompany(dynamicView, object);
            View contactStub = vsContactCompany.inflate();
            dynamicView = new DynamicView(contactStub);
            dynamicView.tv_contact_company.setOnClickListener(this);
        }

    }

    /**
     * Fills the assigned company card. The phone button goes through the permission check, which
     * then leads to onUsePhone().
     */
    private void showCompany(DynamicView dynamicView, PublishGoodsReponseEntity object) {
        ImageLoaderUtil.displayImage(object.assignMemberIconUrl, dynamicView.iv_header, ImageLoaderUtil.initDisplayImageOptionsForCircleImage(R.mipmap.icon_user_headpic));
        dynamicView.tv_company_name.setText(object.assignMemberName);
        dynamicView.ic_icon.setImageResource(object.assignMemberAuth ? R.mipmap.icon_authentication_ok : R.mipmap.icon_authentication_no);

        dynamicView.iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phonePermission();
            }
        });
    }

    /**
     * The number dialed follows the same isCanDispose split as showWaitConfirm: the driver's
     * mobile when true, the assigned member's mobile otherwise.
     */
    @Override
    protected void onUsePhone() {
        super.onUsePhone();
        PhoneParams phoneParams = new PhoneParams();
        phoneParams.source = PhoneParams.SOURCE_MY_DELIVER_GOODS;
        phoneParams.memberid = SpUtils.getInstance().getUserInfo().memberId;
        if (goodsReponseEntity.isCanDispose) {
            phoneParams.fromCode = PhoneParams.FROM_CODE_DRIVER;
            phoneParams.s_Mobile = goodsReponseEntity.driverMobile;
        } else {
            phoneParams.fromCode = PhoneParams.FROM_CODE_COMPANY;
            phoneParams.s_Mobile = goodsReponseEntity.assignMemberMobile;
        }
        PhoneUtil.callPhone(activity, phoneParams);
    }

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_send_address_detail)
    TextView tvSendAddressDetail;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.tv_receive_address_detail)
    TextView tvReceiveAddressDetail;

    /**
     * Fills the driver card. driverCarNumber must hold at least one character, because the first
     * character is shown apart as the province and the rest as the number.
     */
    private void showDriver(DynamicView dynamicView, PublishGoodsReponseEntity object) {
        ImageLoaderUtil.displayImage(object.driverIconUrl, dynamicView.iv_header, ImageLoaderUtil.initDisplayImageOptionsForCircleImage(R.mipmap.icon_user_headpic));
        dynamicView.tv_driver_name.setText(object.driverName);
        Drawable drawable = getResources().getDrawable(object.driverAuth ? R.mipmap.icon_authentication_ok : R.mipmap.icon_authentication_no);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        dynamicView.tv_driver_name.setCompoundDrawables(null, null, drawable, null);

        dynamicView.tv_province.setText(object.driverCarNumber.substring(0, 1));
        dynamicView.tv_number.setText(object.driverCarNumber.substring(1));
        dynamicView.tv_car_type.setText(object.driverCarTypeName);
        // A length of "-1" is shown as the "no limit" text.
        dynamicView.tv_car_length.setText(object.driverCarLength.equals("-1") ? getString(R.string.deliver_send_type_no_limit) : getString(R.string.common_unit_m_$, object.driverCarLength));
        dynamicView.tv_weight.setText(getString(R.string.goods_info_weight, object.driverLoad));
        dynamicView.iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phonePermission();
            }
        });
    }


    @Override
    public void getGoodsInfoFailure() {

    }

    /**
     * The server message is shown when present. Otherwise a fixed failure string is shown.
     */
    @Override
    public void deleteFailure(String errmsg) {
        Toast.makeText(context, TextUtils.isEmpty(errmsg) ? getString(R.string.deliver_goods_delete_failure) : errmsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void deleteSuccess() {
        // The event carrying the deleted id is posted before the activity finishes.
        EventBus.getDefault().post(new DeliverGoodsDeleteEvent(goodsReponseEntity.id));
        activity.finish();
    }

    @Override
    public void refuseSuccess() {
        EventBus.getDefault().post(new GoodsEvent(goodsReponseEntity.id));
        activity.finish();
    }

    @Override
    public void refuseFailure(String errmsg) {
        Toast.makeText(context, TextUtils.isEmpty(errmsg) ? getString(R.string.deliver_refuse_failure) : errmsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void acceptSuccess() {
        // Accept and refuse both post the same GoodsEvent type with the goods id.
        EventBus.getDefault().post(new GoodsEvent(goodsReponseEntity.id));
        activity.finish();
    }

    @Override
    public void acceptFailure(String errmsg) {
        Toast.makeText(context, TextUtils.isEmpty(errmsg) ? getString(R.string.deliver_accept_failure) : errmsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reached only from the delete dialog, and it uses the version loaded with the details.
     */
    @Override
    public void positiveCallBack() {
        DeleteGoodsParams params = new DeleteGoodsParams();
        params.version = goodsReponseEntity.version;
        params.updateUserId = SpUtils.getInstance().getUserInfo().memberId;
        params.id = goodsReponseEntity.id;
        publishedGoodsPresenter.delete(params);
        delete_dialog.dismiss();
    }

    @Override
    public void negativeCallBack() {
        delete_dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while UIUtils.isFastClick() reports true. The ids below are the
        // button ids bound in DynamicView.
        if (!UIUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.btn_refused:
                    onRefuseClick();
                    break;
                case R.id.btn_receive:
                    WaitConfirmAcceptParams params = new WaitConfirmAcceptParams();
                    params.sourceId = goodsReponseEntity.id;
                    params.orderBeforeId = goodsReponseEntity.orderBeforeId;
                    waitConfirmPresenter.accept(params);
                    break;
                case R.id.btn_delete:
                    onDeleteClick();
                    break;
                case R.id.btn_contact_company:
                    SystemUtils.callPhone(activity, goodsReponseEntity.assignMemberMobile);
                    break;
            }
        }
    }

    class DynamicView {
        @Nullable
        @BindView(R.id.iv_header)
        CircleImageView iv_header;
        @Nullable
        @BindView(R.id.tv_driver_name)
        TextView tv_driver_name;
        @Nullable
        @BindView(R.id.iv_phone)
        ImageButton iv_phone;
        @Nullable
        @BindView(R.id.tv_company_name)
        TextView tv_company_name;
        @Nullable
        @BindView(R.id.iv_icon)
        ImageView ic_icon;
        @Nullable
        @BindView(R.id.tv_province)
        TextView tv_province;
        @Nullable
        @BindView(R.id.tv_number)
        TextView tv_number;
        @Nullable
        @BindView(R.id.tv_car_type)
        TextView tv_car_type;
        @Nullable
        @BindView(R.id.tv_car_length)
        TextView tv_car_length;
        @Nullable
        @BindView(R.id.tv_weight)
        TextView tv_weight;
        @Nullable
        @BindView(R.id.btn_contact_company)
        TextView tv_contact_company;

        @BindView(R.id.btn_delete)
        @Nullable
        TextView tv_delete;
        @Nullable
        @BindView(R.id.btn_refused)
        TextView tv_refused;
        @Nullable
        @BindView(R.id.btn_receive)
        TextView tv_receive;

        public DynamicView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
