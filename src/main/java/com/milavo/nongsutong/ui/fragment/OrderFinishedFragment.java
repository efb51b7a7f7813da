/*
 * Lists the logged-in shipper's orders filtered to OrderWaitReceiveParams.STATUS_FINISHED, and
 * lets the user pay the freight for a row or call its driver. The tapped row's position is kept in
 * index, which onUsePhone, pay and payFreightSuccess read after the permission or dialog step.
 * Payment goes from the dialog through pay to the presenter's payFreight, and a success opens the
 * returned URL. Rows leave the list locally when a WaitReceiveEvent or OrderPayEvent names their
 * sourceId; delete and WeChat pay events refetch instead.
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
import com.milavo.nongsutong.Entity.params.OrderWaitReceiveParams;
import com.milavo.nongsutong.Entity.params.PhoneParams;
import com.milavo.nongsutong.Entity.response.OrderResponse;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.adapter.OrderFinishedAdapter;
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

import org.greenrobot.eventbus.Subscribe;

/**
 * @see AbstractOrderFragment 已完成订单
 */
public class OrderFinishedFragment
        extends AbstractOrderFragment<OrderEntity, OrderResponse, OrderWaitReceiveParams>
        implements PayDialog.PayCallBack, OrderContract.View {

    /**
     * Position of the last tapped row, read later by onUsePhone, pay and payFreightSuccess.
     */
    int index;
    OrderPresenter orderPresenter;
    private OrderEntity orderEntity;
    private PayDialog payDialog;
    /**
     * Set after the first load in onResume and cleared by onLoginEvent, so only a login causes
     * another load on resume.
     */
    private boolean isDataLoad;
    private boolean isSelf;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        enableLazyLoad();
        enableRegisterEventBus();
        // The presenter reports back through this fragment's OrderContract.View methods; only
        // payFreight is called here, so the confirm-receive callbacks stay empty.
        orderPresenter = new OrderPresenter(context,this,new OrderReposity());
    }

    @Override
    protected String getUrls() {
        return "v1/orderInfo/queryOrderInfoPage";
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!isDataLoad) {
            setUpData();
            isDataLoad = true;
        }
    }

    @Override
    protected OrderWaitReceiveParams initRequestParams() {
        OrderWaitReceiveParams params = new OrderWaitReceiveParams();
        params.getParamsMap().put("shipperMemberId", SpUtils.getInstance().getUserInfo().memberId);
        // The status filter narrows the shared query endpoint to finished orders.
        params.getParamsMap().put("orderStatus", OrderWaitReceiveParams.STATUS_FINISHED);
        return params;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public BaseQuickAdapter<OrderEntity> getAdapter() {
        return new OrderFinishedAdapter(context);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        super.onItemChildClick(baseQuickAdapter, view, position);
        switch (view.getId()) {
            //支付 确认收货
            case R.id.btn_confirm_receive:
                // On this tab the confirm-receive button sends no receipt request; it opens the
                // pay dialog directly, reusing one instance and skipping the show while it is
                // already added.
                index = position;
                if (payDialog == null) {
                    payDialog = DialogUtil.getPayDialog();
                    payDialog.setListener(this);
                }
                if (!payDialog.isAdded()) {
                    payDialog.show(getChildFragmentManager(), payDialog.getClass().getSimpleName());
                }
                break;
            case R.id.ib_phone:
                index = position;
                // The call itself happens in onUsePhone, which reads index to get the driver
                // number.
                phonePermission();
                break;
        }
    }
    @Override
    protected void onUsePhone(){
        super.onUsePhone();
        // Dials the tapped row's driver on behalf of the logged-in member, tagged as an
        // order-sourced call to a driver.
        PhoneParams params = new PhoneParams();
        params.memberid = SpUtils.getInstance().getUserInfo().memberId;
        params.source = PhoneParams.SOURCE_ORDER;
        params.fromCode = PhoneParams.FROM_CODE_DRIVER;
        params.s_Mobile = mAdapter.getItem(index).getDriverMobile();
        PhoneUtil.callPhone(activity,params);
    }
    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        Intent intent = new Intent(context, OrderGoodsDetailsActivity.class);
        // The details screen gets the order's sourceId under "key_action".
        intent.putExtra("key_action", mAdapter.getItem(position).getSourceId());
        startActivity(intent);
    }

    @Override
    protected View getEmptyView() {
        // Inflated against the RecyclerView's parent for layout params, but not attached to it.
        return LayoutInflater.from(context).inflate(R.layout.layout_empty_orders, (ViewGroup) getRecyclerView().getParent(), false);
    }

    @Override
    public void onPayConfirm(String money) {
        // The dialog closes before the payment request for the row at index starts.
        payDialog.dismiss();
        pay(money);
    }

    private void pay(String money) {
        // Unlike the all-orders tab, no title is set; the payer is the logged-in user and the
        // payee is the row's driver.
        OrderEntity orderEntity = mAdapter.getItem(index);
        ConfirmPayParams payParams = new ConfirmPayParams();
        payParams.orderType = "2";
        payParams.sourceId = orderEntity.getSourceId();
        payParams.shipperMemberId = SpUtils.getInstance().getUserInfo().memberId;
        payParams.driverMemberId = orderEntity.getDriverMemberId();
        payParams.orderNo = orderEntity.getOrderNo();
        payParams.orderTime = orderEntity.getConfirmOrderTime();

        payParams.payAmt = money;
        payParams.payerUserId = SpUtils.getInstance().getUserInfo().memberId;
        payParams.payerMobile = SpUtils.getInstance().getUserInfo().mobile;
        payParams.payerName = SpUtils.getInstance().getUserInfo().userName;

        payParams.payeeUserId = orderEntity.getDriverMemberId();
        payParams.payeeMobile = orderEntity.getDriverMobile();
        payParams.payeeName = orderEntity.getDriverName();
        // The flag names this tab's WXPayType constant, and the parameters are stored in SpUtils
        // before payFreight runs.
        payParams.wxpayFlag = OrderMangeFragment.WXPayType.OrderFinishedFragment.name();
        SpUtils.getInstance().setConfirmPayParams(payParams);
        orderPresenter.payFreight(payParams);
    }

    /**
     * 监听确认收货,刷新列表
     */
    @Subscribe
    public void onReceiveEvent(WaitReceiveEvent receiveEvent) {
        // This subscriber and onWaitReceiveEvent both receive every WaitReceiveEvent, so a
        // matching row is removed locally and the list is also refetched.
        onRefresh();
    }

    @Override
    public void confirmReceiveSuccess() {

    }

    @Override
    public void confirmReceiveFailure(String msg) {

    }

    @Override
    public void payFreightSuccess(String url) {
        LogUtil.e(url);
        // Saves the row's sourceId in SpUtils, then opens the returned URL in WebStaticActivity.
        SpUtils.getInstance().setOrderSourceId(mAdapter.getItem(index).getSourceId());
        Intent intent = new Intent(context, WebStaticActivity.class);
        intent.putExtra("key_action", url);
        startActivity(intent);
    }

    @Override
    public void payFrightFailure(String msg) {
        // A null or empty message falls back to the local failure text.
        Toast.makeText(context, TextUtils.isEmpty(msg) ? getString(R.string.jump_to_pay_failure) : msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 监听登录
     */
    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        // Marks the list stale; the reload happens at the next onResume.
        isDataLoad = false;
    }

    /**
     * 监听退出登录
     */
    @Subscribe
    public void onLogoutEvent(LogoutEvent event) {
        // Clears the rows without a request; nothing reloads until a login resets isDataLoad.
        mAdapter.setNewData(new ArrayList<>());
    }

    /**
     * 监听确认收货,移除对应订单
     */
    @Subscribe
    public void onWaitReceiveEvent(WaitReceiveEvent event) {
        // Events without a sourceId change nothing.
        if (!TextUtils.isEmpty(event.sourceId)) {
            int size = mAdapter.getData().size();
            OrderEntity entity;
            // Only the first row with the same sourceId is removed, and the break matters: remove
            // shifts later rows down while size was read before the loop, so with 3 rows and a
            // match at 1, going on would read past the shortened list.
            for (int i = 0; i < size; i++) {
                entity = mAdapter.getItem(i);
                if (event.sourceId.equals(entity.getSourceId())) {
                    mAdapter.remove(i);
                    break;
                }
            }
        }

    }
    /**
     * 监听是否删除订单
     */
    @Subscribe
    public void onDeleteOrderEvent(DeleteOrderEvent event) {
       // A deletion is handled by refetching, not by removing a row.
       onRefresh();
    }

    /**
     * 监听是否完成支付订单,支付成功删除
     */
    @Subscribe
    public void onOrderPayEvent(OrderPayEvent event) {
        // Same removal as onWaitReceiveEvent, keyed on the paid order's sourceId.
        if (!TextUtils.isEmpty(event.sourceId)) {
            int size = mAdapter.getData().size();
            OrderEntity entity;
            for (int i = 0; i < size; i++) {
                entity = mAdapter.getItem(i);
                if (event.sourceId.equals(entity.getSourceId())) {
                    mAdapter.remove(i);
                    break;
                }
            }
        }
    }
    /**
     * 监听微信支付,刷新列表
     */
    @Subscribe
    public void onWXPayEvent(WXPayEvent event) {
        // WeChat payment results refetch the whole list rather than removing one row.
        onRefresh();
    }
}
