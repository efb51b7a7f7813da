/*
 * Shows every order of the logged-in shipper in a paged list from the queryOrderInfoPage endpoint,
 * and lets the user confirm receipt, pay the freight or call the driver for a row. The tapped
 * row's position is kept in index, because the presenter answers later through the
 * OrderContract.View callbacks, and those find the row again by that position. Confirming receipt
 * goes through the presenter to confirmReceiveSuccess, which updates the row in place, announces
 * it on EventBus and opens the pay dialog. The amount entered there goes through pay to
 * payFreight, and a success opens the returned payment URL. Login, logout, delete and payment
 * events reload or clear the list.
 */
package com.milavo.nongsutong.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavo.nongsutong.Entity.OrderEntity;
import com.milavo.nongsutong.Entity.params.ConfirmPayParams;
import com.milavo.nongsutong.Entity.params.ConfirmReceiveParams;
import com.milavo.nongsutong.Entity.params.OrderWaitReceiveParams;
import com.milavo.nongsutong.Entity.params.PhoneParams;
import com.milavo.nongsutong.Entity.response.OrderResponse;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.adapter.OrderAllAdapter;
import com.milavo.nongsutong.biz.repository.OrderReposity;
import com.milavo.nongsutong.contract.OrderContract;
import com.milavo.nongsutong.event.DeleteOrderEvent;
import com.milavo.nongsutong.event.LoginEvent;
import com.milavo.nongsutong.event.LogoutEvent;
import com.milavo.nongsutong.event.OrderPayEvent;
import com.milavo.nongsutong.event.WXPayEvent;
import com.milavo.nongsutong.event.WaitReceiveEvent;
import com.milavo.nongsutong.presenter.OrderPresenter;
import com.milavo.nongsutong.ui.activity.OrderGoodsDetailsActivity;
import com.milavo.nongsutong.ui.activity.WebStaticActivity;
import com.milavo.nongsutong.ui.dialog.PayDialog;
import com.milavo.nongsutong.util.DialogUtil;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.PhoneUtil;
import com.milavo.nongsutong.util.SpUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 全部订单
 */
public class OrderAllFragment extends AbstractOrderFragment<OrderEntity, OrderResponse, OrderWaitReceiveParams> implements OrderContract.View, PayDialog.PayCallBack {

    /**
     * Position of the row whose button was last tapped; the confirm, pay and phone paths set it
     * before starting, since their results arrive in later callbacks that have only this position
     * to find the order.
     */
    int index;
    OrderPresenter orderPresenter;
    private OrderEntity orderEntity;
    private PayDialog payDialog;
    /**
     * True only between this fragment posting a WaitReceiveEvent and its own onReceiveEvent
     * handling that post, so that one delivery skips the reload.
     */
    private boolean isSelf;
    /**
     * onResume loads the list only while this is false, and onLoginEvent clears it so the next
     * resume loads the new user's orders.
     */
    private boolean isDataLoad;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        enableLazyLoad();
        enableRegisterEventBus();
        // The presenter gets this fragment as its view, so confirmReceive and payFreight report
        // back through the confirm and pay callbacks below.
        orderPresenter = new OrderPresenter(context, this, new OrderReposity());
    }

    @Override
    protected String getUrls() {
        return "v1/orderInfo/queryOrderInfoPage";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes keep the current rows, so returning from the details or payment screen
        // does not refetch; the event handlers refresh instead.
        if (!isDataLoad) {
            setUpData();
            isDataLoad = true;
        }
    }

    @Override
    protected OrderWaitReceiveParams initRequestParams() {
        OrderWaitReceiveParams params = new OrderWaitReceiveParams();
        // Only the shipper filter is set and no orderStatus, so orders of every status come back,
        // unlike the finished tab, which adds a status filter.
        params.getParamsMap().put("shipperMemberId", SpUtils.getInstance().getUserInfo().memberId);
        return params;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public BaseQuickAdapter<OrderEntity> getAdapter() {
        return new OrderAllAdapter(context);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        super.onItemChildClick(baseQuickAdapter, view, position);
        // Each case records the position first, because the action finishes in a callback that
        // reads index.
        switch (view.getId()) {
            //确认收货
            case R.id.btn_confirm_receive: {
                index = position;
                ConfirmReceiveParams params = new ConfirmReceiveParams();
                // The row's orderBeforeId and sourceId identify the order; the outcome comes back
                // in confirmReceiveSuccess or confirmReceiveFailure.
                params.orderBeforeId = mAdapter.getItem(position).getOrderBeforeId();
                params.sourceId = mAdapter.getItem(position).getSourceId();
                orderPresenter.confirmReceive(params);
            }
            break;
            //支付
            case R.id.btn_order_pay:
                index = position;
                showPay();
                break;
            //拨打电话
            case R.id.ib_phone:
                index = position;
                // The driver number is read later, in onUsePhone, from the row at index.
                phonePermission();
                break;
        }
    }

    @Override
    protected void onUsePhone() {
        super.onUsePhone();
        PhoneParams params = new PhoneParams();
        // The caller is the logged-in member and the number dialed is the tapped row's driver,
        // tagged as an order-sourced call to a driver.
        params.memberid = SpUtils.getInstance().getUserInfo().memberId;
        params.source = PhoneParams.SOURCE_ORDER;
        params.fromCode = PhoneParams.FROM_CODE_DRIVER;
        params.s_Mobile = mAdapter.getItem(index).getDriverMobile();
        PhoneUtil.callPhone(activity, params);
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        Intent intent = new Intent(context, OrderGoodsDetailsActivity.class);
        // The details screen receives the order's sourceId under the "key_action" extra.
        intent.putExtra("key_action", mAdapter.getItem(position).getSourceId());
        startActivity(intent);
    }

    @Override
    protected View getEmptyView() {
        // Passing the RecyclerView's parent with attachToRoot false gives the empty view matching
        // layout params without adding it to that parent.
        return LayoutInflater.from(context).inflate(R.layout.layout_empty_orders, (ViewGroup) getRecyclerView().getParent(), false);
    }

    @Override
    public void confirmReceiveSuccess() {
        LogUtil.e("on.........");
        // For example, after a logout emptied the rows, size is 0, so index 0 fails the test and
        // the entity is null.
        OrderEntity orderEntity = index < mAdapter.getData().size() ? mAdapter.getItem(index) : null;
        // The row is marked and paid only when it still exists; a list cleared meanwhile has none.
        // isSelf must be set before the post so this fragment's own subscriber sees it.
        if (orderEntity == null) return;
        isSelf = true;
        // Other subscribers get the order's sourceId; here onReceiveEvent only resets isSelf,
        // since the row is updated locally below.
        EventBus.getDefault().post(new WaitReceiveEvent(orderEntity.getSourceId()));
        // The row is changed in memory instead of being reloaded: marked received but not yet
        // paid, then the whole list is redrawn.
        mAdapter.getItem(index).setOrderStatus(OrderEntity.RECEIVE_STATUS_SUCCESS);
        mAdapter.getItem(index).setPayStatus(OrderEntity.PAY_STATUS_NOT);
        mAdapter.notifyDataSetChanged();
        //收货成功后弹出支付框
        showPay();
    }

    private void showPay() {
        // The dialog is built once and reused, with this fragment as listener so that onPayConfirm
        // gets the entered amount.
        if (payDialog == null) {
            payDialog = DialogUtil.getPayDialog();
            payDialog.setListener(this);
        }
        // Showing the same dialog instance while it is still added would fail, so a second tap
        // while it is open does nothing.
        if (!payDialog.isAdded()) {
            payDialog.show(getChildFragmentManager(), payDialog.getClass().getSimpleName());
        }
    }

    @Override
    public void confirmReceiveFailure(String msg) {
        // A null or empty server message falls back to the local failure text.
        Toast.makeText(context, TextUtils.isEmpty(msg) ? getString(R.string.confirm_receive_failure) : msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void payFreightSuccess(String url) {
        LogUtil.e(url);
        // The paid order's sourceId is stored in SpUtils before the returned URL opens in
        // WebStaticActivity under "key_action".
        SpUtils.getInstance().setOrderSourceId(mAdapter.getItem(index).getSourceId());
        Intent intent = new Intent(context, WebStaticActivity.class);
        intent.putExtra("key_action", url);
        startActivity(intent);
    }

    @Override
    public void payFrightFailure(String msg) {
        Toast.makeText(context, TextUtils.isEmpty(msg) ? getString(R.string.jump_to_pay_failure) : msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPayConfirm(String money) {
        // Closes the dialog, then starts the payment for the row at index with the entered amount.
        payDialog.dismiss();
        pay(money);
    }

    private void pay(String money) {
        // Payer fields come from the logged-in user and payee fields from the row's driver; the
        // amount is the dialog's string, passed on unchanged.
        OrderEntity orderEntity = mAdapter.getItem(index);
        ConfirmPayParams payParams = new ConfirmPayParams();
        payParams.orderType = "2";
        payParams.sourceId = orderEntity.getSourceId();
        payParams.shipperMemberId = SpUtils.getInstance().getUserInfo().memberId;
        payParams.driverMemberId = orderEntity.getDriverMemberId();
        payParams.orderNo = orderEntity.getOrderNo();
        payParams.orderTime = orderEntity.getConfirmOrderTime();
        payParams.payAmt = money;
        payParams.title = getString(R.string.pay_title);

        payParams.payerUserId = SpUtils.getInstance().getUserInfo().memberId;
        payParams.payerMobile = SpUtils.getInstance().getUserInfo().mobile;
        payParams.payerName = SpUtils.getInstance().getUserInfo().userName;

        payParams.payeeUserId = orderEntity.getDriverMemberId();
        payParams.payeeMobile = orderEntity.getDriverMobile();
        payParams.payeeName = orderEntity.getDriverName();
        // wxpayFlag holds the name of this fragment's WXPayType constant, and the full parameter
        // set is saved in SpUtils before the request goes out.
        payParams.wxpayFlag = OrderMangeFragment.WXPayType.OrderAllFragment.name();
        SpUtils.getInstance().setConfirmPayParams(payParams);
        orderPresenter.payFreight(payParams);
    }

    /**
     * 监听登录
     */
    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        // Only marks the list stale; the reload happens at the next onResume.
        isDataLoad = false;
    }

    /**
     * 监听退出登录
     */
    @Subscribe
    public void onLogoutEvent(LogoutEvent event) {
        // Empties the rows locally without a request; isDataLoad stays true, so nothing reloads
        // until a login clears it.
        mAdapter.setNewData(new ArrayList<>());
    }

    /**
     * 监听确认收货,非本页发出时刷新
     */
    @Subscribe
    public void onReceiveEvent(WaitReceiveEvent receiveEvent) {
        // EventBus delivers on the posting thread by default, so the first event after isSelf is
        // set is the one posted in confirmReceiveSuccess, and the flag is reset there.
        if (isSelf) {
            isSelf = false;
        } else {
            onRefresh();
        }
    }

    /**
     * 监听是否删除订单
     */
    @Subscribe
    public void onDeleteOrderEvent(DeleteOrderEvent event) {
        // The list is refetched from the server rather than edited in place.
        onRefresh();

    }

    /**
     * 监听订单支付,刷新列表
     */
    @Subscribe
    public void onPayEvent(OrderPayEvent event) {
        onRefresh();
    }

    /**
     * 监听微信支付,刷新列表
     */
    @Subscribe
    public void onWXPayEvent(WXPayEvent event) {
        // WeChat payment results trigger the same full refetch as OrderPayEvent.
        onRefresh();
    }
}
