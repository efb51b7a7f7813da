/*
 * Shows one freight order's details and drives its next action for the shipper. setUpData reads
 * the source id from the launching intent and asks the details presenter for the order. bindData
 * then fills the goods list, driver card and trade rows, and inflates the pay-info stub once the
 * order is paid. The single bottom button, routed through onBtnClick, confirms receipt, opens the
 * pay dialog or asks to delete, depending on the bound order's status. Results come back through
 * the OrderContract callbacks, which post EventBus events, open the payment web page or close the
 * activity.
 */
package com.milavo.nongsutong.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import butterknife.OnClick;

import com.code19.library.DensityUtil;
import com.milavo.nongsutong.Entity.KeyValueEntity;
import com.milavo.nongsutong.Entity.OrderEntity;
import com.milavo.nongsutong.Entity.params.ConfirmDeleteOrderParams;
import com.milavo.nongsutong.Entity.params.ConfirmPayParams;
import com.milavo.nongsutong.Entity.params.ConfirmReceiveParams;
import com.milavo.nongsutong.Entity.params.OrderGoodsInfoParams;
import com.milavo.nongsutong.Entity.params.PhoneParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.adapter.GoodsInfoAdapter;
import com.milavo.nongsutong.base.BaseFragmentWithTitle;
import com.milavo.nongsutong.biz.repository.OrderGoodsDetailsRepository;
import com.milavo.nongsutong.biz.repository.OrderReposity;
import com.milavo.nongsutong.contract.OrderContract;
import com.milavo.nongsutong.contract.OrderGoodsDetailsContract;
import com.milavo.nongsutong.event.DeleteOrderEvent;
import com.milavo.nongsutong.event.WaitReceiveEvent;
import com.milavo.nongsutong.presenter.OrderGoodsDetailsPresenter;
import com.milavo.nongsutong.presenter.OrderPresenter;
import com.milavo.nongsutong.ui.activity.WebStaticActivity;
import com.milavo.nongsutong.ui.dialog.BaseWarningDialog;
import com.milavo.nongsutong.ui.dialog.PayDialog;
import com.milavo.nongsutong.util.CarsTypeUtil;
import com.milavo.nongsutong.util.DialogUtil;
import com.milavo.nongsutong.util.ImageLoaderUtil;
import com.milavo.nongsutong.util.KeyBoardUtils;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.NumberFormatUtil;
import com.milavo.nongsutong.util.PhoneUtil;
import com.milavo.nongsutong.util.SendTypeUtil;
import com.milavo.nongsutong.util.SpUtils;
import com.milavo.nongsutong.util.UIUtils;
import com.talriro.library.widgets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderGoodsDetailsFragment extends BaseFragmentWithTitle implements OrderGoodsDetailsContract.View, OrderContract.View,
        PayDialog.PayCallBack {

    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.iv_phone)
    ImageButton ivPhone;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_car_length)
    TextView tvCarLength;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_1)
    ImageView iv_left;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.ll_send_location)
    LinearLayout ll_send_location;
    @BindView(R.id.ll_receive_location)
    LinearLayout ll_receive_location;
    @BindView(R.id.tv_send_address_detail)
    TextView tvSendAddressDetail;
    @BindView(R.id.tv_receive_address_detail)
    TextView tvReceiveAddressDetail;

    @BindView(R.id.tv_wait_time)
    TextView tvWaitTime;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_delete)
    TextView btnDelete;

    @BindView(R.id.rv_1)
    RecyclerView rv1;
    @BindView(R.id.ll_goods_trade_info)
    ViewStub ll_goods_trade_info;
    @BindView(R.id.ll_order_pay_info)
    ViewStub ll_order_pay_info;
    @BindView(R.id.divider)
    View divider;


    /**
     * Two presenters split the work: this one loads the details, and orderPresenter handles
     * receive, pay and delete.
     */
    OrderGoodsDetailsPresenter presenter;
    OrderPresenter orderPresenter;
    /**
     * Last order passed to bindData; every click handler and pay request reads it, so they need a
     * successful load first.
     */
    OrderEntity entity;

    public static OrderGoodsDetailsFragment newInstance() {
        return new OrderGoodsDetailsFragment();
    }

    @Override
    protected void setUpView(View view) {
        setUpToolbar(R.string.goods_info_title, 0, MODE_BACK);

    }

    /**
     * Only goodsInfoAdapter is attached in setUpData; the other two are attached when their
     * ViewStubs are inflated.
     */
    GoodsInfoAdapter goodsInfoAdapter, tradeInfoAdapter, orderInfoAdapter;

    @Override
    protected void setUpData() {
        goodsInfoAdapter = new GoodsInfoAdapter(context);
        rv1.setLayoutManager(new LinearLayoutManager(context));
        rv1.setAdapter(goodsInfoAdapter);
        tradeInfoAdapter = new GoodsInfoAdapter(context);
        orderInfoAdapter = new GoodsInfoAdapter(context);
        presenter = new OrderGoodsDetailsPresenter(context, this, new OrderGoodsDetailsRepository());
        orderPresenter = new OrderPresenter(context, this, new OrderReposity());
        // The "key_action" extra carries the order's source id, which getData sends on each load
        // and retry.
        id = activity.getIntent().getStringExtra("key_action");
        getData();
    }

    String id;

    private void getData() {
        OrderGoodsInfoParams params = new OrderGoodsInfoParams();
        params.sourceId = id;
        presenter.getGoodsDetails(params);
    }

    /**
     * Reloading with the same id is all a retry needs, since id stays set after setUpData.
     */
    @Override
    protected void onRetryClick() {
        getData();
    }

    @Override
    public void bindData(OrderEntity object) {
        // Kept for the click handlers, which decide what the bottom button does from this order's
        // status.
        entity = object;

        tvTime.setText(getString(R.string.goods_info_order_num_$, object.getOrderInfoNo()));
        tvWaitTime.setVisibility(View.GONE);
        // Only the waiting-to-receive status gets the waiting text; every other status shows the
        // finished text.
        tvState.setText(OrderEntity.RECEIVE_STATUS_WAITING.equals(object.getOrderInfoStatus()) ?
                context.getString(R.string.order_wait_receive) : context.getString(R.string.order_has_finish));
        // Slashes are stripped from the region path before the free-text address is appended, so
        // "A/B/C" plus "12" shows "ABC12".
        tvSendAddress.setText(object.getS_detail().replaceAll("/", "") +
                (TextUtils.isEmpty(object.getS_detailed_address()) ? "" : object.getS_detailed_address()));
        tvReceiveAddress.setText(object.getE_detail().replaceAll("/", "") +
                (TextUtils.isEmpty(object.getE_detailed_address()) ? "" : object.getE_detailed_address()));
        resetView();


        // One try covers three sections, so if the goods section throws, the driver and trade
        // sections are skipped and the exception is only logged.
        try {
            showGoodsInfo(object);
            showDriverInfo(object);
            showTradeInfo(object);
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }


        // The pay-info block exists only for paid orders; for other orders its stub is never
        // inflated.
        if (OrderEntity.PAY_STATUS_SUCCESS.equals(object.getOrderInfoPayStatus())) {
            showOrderInfo(object);
        }


        // These labels match the branches in onBtnClick. Waiting orders confirm receipt, and
        // received but unpaid orders pay the freight. Paid orders keep the layout's own label and
        // lead to delete.
        if (OrderEntity.RECEIVE_STATUS_WAITING.equals(object.getOrderInfoStatus())) {
            btnDelete.setText(R.string.order_confirm_receive);
        }

        if (OrderEntity.RECEIVE_STATUS_SUCCESS.equals(object.getOrderInfoStatus()) &&
                !OrderEntity.PAY_STATUS_SUCCESS.equals(object.getOrderInfoPayStatus())) {
            btnDelete.setText(R.string.order_finished_pay_freight);
        }

        btnDelete.setTextColor(getResources().getColor(R.color.c_ffff6c00));
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_order_goods_details;
    }

    // After layout, stretch the left route marker over both address blocks and move the divider between them
    void resetView() {

        ViewTreeObserver observer = tvSendAddress.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tvSendAddress.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int sh = ll_send_location.getMeasuredHeight();
                int rh = ll_receive_location.getMeasuredHeight();
                LogUtil.e("sh:" + sh + ",rh:" + rh);
                int height = sh + rh + DensityUtil.dip2px(context, 20);
                ViewGroup.LayoutParams layoutParams = iv_left.getLayoutParams();
                layoutParams.height = height;
                iv_left.setLayoutParams(layoutParams);
                iv_left.setPadding(0, sh / 2, 0, rh / 2);
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) divider.getLayoutParams();
                // The divider sits 10dp below the send block. With sh=100 at density 2, topMargin
                // is 120px. CENTER_IN_PARENT is cleared so the margin is not overridden by
                // centering.
                layoutParams1.topMargin = DensityUtil.dip2px(context, 10) + sh;
                layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                divider.setLayoutParams(layoutParams1);
            }
        });
    }

    /**
     * A ViewStub can be inflated only once, so this expects one bindData per view.
     */
    private void showOrderInfo(OrderEntity object) {
        View view = ll_order_pay_info.inflate();
        order_pay_info = new DanimcView(view);

        order_pay_info.rv.setLayoutManager(new LinearLayoutManager(context));
        order_pay_info.rv.setAdapter(orderInfoAdapter);

        List<KeyValueEntity> list = new ArrayList<>();
        String[] array = getResources().getStringArray(R.array.order_info);
        // Five values are paired by index with the order_info string array, which therefore needs
        // no more than five entries. The first row, the amount, is drawn in orange.
        String[] values = new String[]{object.getOrderInfoPayMoney(), object.getOrderInfoPayStatusStr(), object.getOrderInfoPayTime()
                , object.getOrderInfoPlatformPayWater(), object.getOrderInfoPayName()};
        for (int i = 0; i < array.length; i++) {
            if (i == 0)
                list.add(new KeyValueEntity(array[i], values[i], R.color.color_ff6c00, 3));
            else
                list.add(new KeyValueEntity(array[i], values[i], R.color.c_ff999999, 3));
        }
        orderInfoAdapter.setNewData(list);
    }

    DanimcView order_pay_info, goods_trade_info;

    private void showTradeInfo(OrderEntity object) {
        View view = ll_goods_trade_info.inflate();
        // Wraps the inflated stub so ButterKnife can bind its tips text and list.
        goods_trade_info = new DanimcView(view);
        goods_trade_info.tvTips.setText(R.string.goods_info_goods_info);
        goods_trade_info.rv.setLayoutManager(new LinearLayoutManager(context));
        goods_trade_info.rv.setAdapter(tradeInfoAdapter);

        List<KeyValueEntity> list = new ArrayList<>();
        String[] array = getResources().getStringArray(R.array.trade_info);
        // Four values are paired by index with the trade_info array. The title is switched to the
        // goods-info text, since the stub layout is shared with the pay block.
        String[] values = new String[]{object.getOrderInfoNo(), object.getOrderInfoStatusStr(), object.getConfirmOrderInfoTime()
                , object.getConfirmGoodsInfoTime()};
        for (int i = 0; i < array.length; i++) {
            if (i == 1)//订单状态
                list.add(new KeyValueEntity(array[i], values[i], R.color.color_ff6c00, 3));
            else
                list.add(new KeyValueEntity(array[i], values[i], R.color.c_ff999999, 3));

        }
        tradeInfoAdapter.setNewData(list);
    }

    private void showDriverInfo(OrderEntity object) {
        ImageLoaderUtil.displayImage(object.getDriverIconUrl(), ivHeader, ImageLoaderUtil.initDisplayImageOptionsForCircleImage(R.mipmap.icon_user_headpic));
        tvDriverName.setText(object.getDriverRealName());
        // Only the status "1" gets the verified icon; any other value, null included, gets the
        // unverified one.
        Drawable drawable = getResources().getDrawable("1".equals(object.getDriverCerStatus()) ? R.mipmap.icon_authentication_ok : R.mipmap.icon_authentication_no);
        // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is set
        // first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvDriverName.setCompoundDrawables(null, null, drawable,
                null);
        // An order without a car number leaves both parts empty.
        String carNumber = TextUtils.isEmpty(object.getDriverCarNumber()) ? "" : object.getDriverCarNumber();
        // The first character of the plate goes to the province box and the rest to the number
        // box, so "X12345" becomes "X" and "12345".
        tvProvince.setText(carNumber.isEmpty() ? "" : carNumber.substring(0, 1));
        tvNumber.setText(carNumber.isEmpty() ? "" : carNumber.substring(1));
        tvCarType.setText(CarsTypeUtil.getStrCityCar(context, object.getDriverCarType()));
        // A length of "-2" hides the length view entirely instead of showing an empty unit string.
        tvCarLength.setText("-2".equals(object.getDriverCarLength()) ? "" : getString(R.string.common_unit_m_$, object.getDriverCarLength()));
        tvCarLength.setVisibility("-2".equals(object.getDriverCarLength()) ? View.GONE : View.VISIBLE);
        tvWeight.setText(getString(R.string.goods_info_weight, object.getDriverCarLoad()));
    }

    private void showGoodsInfo(OrderEntity object) {
        List<KeyValueEntity> list = new ArrayList<>();
        String[] array = getResources().getStringArray(R.array.goods_info_order);

        String weight_capacity = "";
        // Weight and volume are joined without a separator. Weight "5" and size "3" give "5" plus
        // the ton unit, then "3" plus the cubic-meter unit. If both are empty, the row is empty.
        weight_capacity = TextUtils.isEmpty(object.getTotalWeight()) ? "" : object.getTotalWeight() + context.getString(R.string.common_unit_t);
        if (!TextUtils.isEmpty(object.getTotalSize()))
            weight_capacity += object.getTotalSize() + context.getString(R.string.common_unit_m_3);

        // Net effect: "-1" gives an empty length. Any other value gives the formatted meters,
        // unless that text equals the no-limit text.
        String car_length = getString(R.string.deliver_send_type_no_limit).equals(
                "-1".equals(object.getCarLength()) ? getString(R.string.deliver_send_type_no_limit) : getString(R.string.common_unit_m_$, object.getCarLength())) ? "" : "-1".equals(object.getCarLength()) ? getString(R.string.deliver_send_type_no_limit)
                : getString(R.string.common_unit_m_$, object.getCarLength());
        // Comparing formatted strings blanks the length when it is "-2", the same marker the
        // driver card hides.
        if (getString(R.string.common_unit_m_$, "-2").equals(getString(R.string.common_unit_m_$, object.getCarLength())))
            car_length = "";
        // The car type text is prefixed unless it resolves to the no-limit text. If type and
        // length are both blank, the row falls back to no-limit. For example, type "-1" with
        // length "-1" shows no-limit.
        car_length = (getString(R.string.deliver_send_type_no_limit).equals(CarsTypeUtil.getStrCityCar(context, object.getCarType())) ? "" :
                CarsTypeUtil.getStrCityCar(context, object.getCarType())) + car_length;
        if (TextUtils.isEmpty(car_length))
            car_length = getString(R.string.deliver_send_type_no_limit);

        // Ten values are matched by index to goods_info_order. The first is blank for same-city
        // orders or a mileage of zero or less. An empty send date shows the time-no-limit text,
        // and a freight of "-1" shows the deliver_money_face text.
        String[] values = new String[]{object.getSourceType() == OrderEntity.CODE_SAME_CITY ? "" :
                (NumberFormatUtil.getFloat(object.getMileage()) <= 0 ? "" :
                        context.getString(R.string.goods_info_distance_value, object.getMileage())),
                TextUtils.isEmpty(object.getSendDate()) ? getString(R.string.deliver_time_no_limit) : object.getSendDate(),
                object.getGoodsTypeStr(),
                weight_capacity,
                object.getGoodsName(),
                car_length,
                SendTypeUtil.getStrSendType(context, object.getSendGoodsType()),
                "-1".equals(object.getFreight()) ? getString(R.string.deliver_money_face) : object.getFreight(),
                object.getRemark(),
                getString(R.string.driver_has_accept_order)
        };

        for (int i = 0; i < array.length; i++) {

            // Row styling depends on position: the last row, the accepted notice, is red, and the
            // second-to-last, the remark, uses the grey variant. Index 3, weight and volume, also
            // uses the flagged variant. This only lines up if the array has exactly ten entries.
            if (i == array.length - 1)
                list.add(new KeyValueEntity(array[i], values[i], R.color.c_ffff0000));
            else if (i == array.length - 2)
                list.add(new KeyValueEntity(array[i], values[i], true, R.color.c_ff999999, 2));
            else if (i == 3)
                list.add(new KeyValueEntity(array[i], values[i], true));
            else
                list.add(new KeyValueEntity(array[i], values[i]));

        }

        goodsInfoAdapter.setNewData(list);
    }

    @OnClick({R.id.iv_phone, R.id.btn_delete})
    void onClickEvent(View view) {
        // Quick repeat taps are dropped, so a double tap cannot send two requests or open two
        // dialogs.
        if (UIUtils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.iv_phone:
                phonePermission();
                break;
            case R.id.btn_delete:
                onBtnClick();
                break;
        }
    }

    /**
     * Runs after the phone permission flow that the phone button starts, and dials the driver of
     * the bound order through PhoneUtil.
     */
    @Override
    protected void onUsePhone() {
        super.onUsePhone();
        PhoneParams params = new PhoneParams();
        params.memberid = SpUtils.getInstance().getUserInfo().memberId;
        params.source = PhoneParams.SOURCE_ORDER;
        params.fromCode = PhoneParams.FROM_CODE_DRIVER;
        params.s_Mobile = entity.getDriverMobile();

        PhoneUtil.callPhone(activity, params);

    }

    /**
     * The status checks mirror the labels from bindData. A paid order never takes the pay branch,
     * so at most one of the two inner actions runs.
     */
    private void onBtnClick() {


        if (OrderEntity.RECEIVE_STATUS_WAITING.equals(entity.getOrderInfoStatus())) {
            confirmReceive();
        } else {
            if (OrderEntity.RECEIVE_STATUS_SUCCESS.equals(entity.getOrderInfoStatus()) &&
                    !OrderEntity.PAY_STATUS_SUCCESS.equals(entity.getOrderInfoPayStatus())) {
                orderPay();
            }
            if (OrderEntity.PAY_STATUS_SUCCESS.equals(entity.getOrderInfoPayStatus())) {
                deleteOrder();
            }
        }

    }

    BaseWarningDialog delete_dialog;

    /**
     * The dialog is built once and reused. The isAdded check stops a second show while it is
     * already on screen.
     */
    void deleteOrder() {
        if (delete_dialog == null) {
            delete_dialog = DialogUtil.getDialog(false, R.string.confirm_delete_order, 0);
            delete_dialog.setDialogCallback(new BaseWarningDialog.DialogCallback() {
                @Override
                public void positiveCallBack() {
                    // The delete request is sent before the dialog closes. Success then finishes
                    // the activity through confirmDeleteOrderSuccess.
                    delete();
                    delete_dialog.dismiss();
                }

                @Override
                public void negativeCallBack() {
                    delete_dialog.dismiss();
                }
            });
        }
        if (!delete_dialog.isAdded())
            delete_dialog.show(getChildFragmentManager(), delete_dialog.getClass().getSimpleName());
    }

    void delete() {
        ConfirmDeleteOrderParams params = new ConfirmDeleteOrderParams();
        params.memberId = SpUtils.getInstance().getUserInfo().memberId;
        // The order-info id, not the source id, identifies the order to delete.
        params.businessId = entity.getOrderInfoId();
        orderPresenter.confirmDeleteOrder(params);
    }

    private PayDialog payDialog;

    private void orderPay() {

        // Created lazily and shared with confirmReceiveSuccess, so both paths show the same dialog
        // instance.
        if (payDialog == null) {
            payDialog = DialogUtil.getPayDialog();
            payDialog.setListener(this);
        }
        if (!payDialog.isAdded())
            payDialog.show(getChildFragmentManager(), payDialog.getClass().getSimpleName());


    }

    private void confirmReceive() {
        ConfirmReceiveParams params = new ConfirmReceiveParams();
        params.sourceId = entity.getSourceId();
        params.orderBeforeId = entity.getOrderBeforeId();
        orderPresenter.confirmReceive(params);
    }

    /**
     * Tells other screens that this source was received, then updates the local status. The next
     * button press therefore takes the pay branch without a reload, and the pay dialog opens right
     * away.
     */
    @Override
    public void confirmReceiveSuccess() {
        EventBus.getDefault().post(new WaitReceiveEvent(entity.getSourceId()));
        btnDelete.setText(R.string.order_finished_pay_freight);
        entity.setOrderInfoStatus(OrderEntity.RECEIVE_STATUS_SUCCESS);
        LogUtil.e("on.........");
        if (payDialog == null) {
            payDialog = DialogUtil.getPayDialog();
            payDialog.setListener(this);
        }
        if (!payDialog.isAdded())
            payDialog.show(getChildFragmentManager(), payDialog.getClass().getSimpleName());
    }

    @Override
    public void confirmReceiveFailure(String msg) {
        Toast.makeText(context, TextUtils.isEmpty(msg) ? getString(R.string.confirm_receive_failure) : msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The source id is saved before the payment page opens, and the returned url is passed in the
     * same "key_action" extra this screen reads its own id from.
     */
    @Override
    public void payFreightSuccess(String url) {
        SpUtils.getInstance().setOrderSourceId(entity.getSourceId());
        Intent intent = new Intent(context, WebStaticActivity.class);
        intent.putExtra("key_action", url);
        startActivity(intent);
    }

    @Override
    public void payFrightFailure(String msg) {
        Toast.makeText(context, TextUtils.isEmpty(msg) ? getString(R.string.jump_to_pay_failure) : msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Other screens are told that an order was deleted, and this details screen closes, since its
     * order no longer exists.
     */
    @Override
    public void confirmDeleteOrderSuccess() {
        EventBus.getDefault().post(new DeleteOrderEvent());
        activity.finish();

    }

    @Override
    public void confirmDeleteOrderFailure(String msg) {
        Toast.makeText(context, TextUtils.isEmpty(msg) ? getString(R.string.delete_order_failure) : msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The dialog is dismissed before the request goes out, and the keyboard opened for the amount
     * is closed, with ivPhone passed as the view for the helper.
     */
    @Override
    public void onPayConfirm(String money) {
        payDialog.dismiss();
        pay(money);
        KeyBoardUtils.closeKeybord(ivPhone, context);
    }

    private void pay(String money) {
        OrderEntity orderEntity = entity;
        // The current user is both shipper and payer, and the driver is the payee. The params are
        // saved in SpUtils before the request, and wxpayFlag names this screen through the
        // WXPayType constant.
        ConfirmPayParams payParams = new ConfirmPayParams();
        payParams.orderType = "2";

        payParams.shipperMemberId = SpUtils.getInstance().getUserInfo().memberId;
        payParams.driverMemberId = orderEntity.getDriverMemberId();
        payParams.orderNo = orderEntity.getOrderInfoNo();
        payParams.orderTime = orderEntity.getConfirmOrderInfoTime();
        payParams.payAmt = money;
        payParams.title = "示例货运的订单";
        payParams.sourceId = orderEntity.getSourceId();

        payParams.payerUserId = SpUtils.getInstance().getUserInfo().memberId;
        payParams.payerMobile = SpUtils.getInstance().getUserInfo().mobile;
        payParams.payerName = SpUtils.getInstance().getUserInfo().userName;

        payParams.payeeUserId = orderEntity.getDriverMemberId();
        payParams.payeeMobile = orderEntity.getDriverMobile();
        payParams.payeeName = orderEntity.getDriverRealName();
        payParams.wxpayFlag = OrderMangeFragment.WXPayType.OrderGoodsDetailsFragment.name();

        SpUtils.getInstance().setConfirmPayParams(payParams);
        orderPresenter.payFreight(payParams);

    }

    /**
     * Holds the tips text and list inside an inflated stub. ButterKnife binds them through the
     * generated DanimcView binding.
     */
    class DanimcView {
        @BindView(R.id.tv_tips)
        TextView tvTips;
        @BindView(R.id.rv)
        RecyclerView rv;

        public DanimcView(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
