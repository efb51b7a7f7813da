/*
 * Shows the signed-in user's orders that are waiting for receipt and drives the confirm-receive
 * and freight-payment flow for them. A tap on a row's confirm button keeps that row and asks the
 * presenter to confirm; on success the row is removed, other listeners get a WaitReceiveEvent, and
 * a pay dialog opens. The amount confirmed in the dialog becomes a payment request built from the
 * kept order, and a successful request opens the returned URL in a web page. The list loads on the
 * first resume, is emptied on logout, and is refreshed after a red-point or WXPayEvent.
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
import com.milavo.nongsutong.adapter.OrderWaitReceiveAdapter;
import com.milavo.nongsutong.biz.repository.OrderReposity;
import com.milavo.nongsutong.contract.OrderContract;
import com.milavo.nongsutong.event.LoginEvent;
import com.milavo.nongsutong.event.LogoutEvent;
import com.milavo.nongsutong.event.RedPointEvent;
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
 * 待收货Fragment
 */
public class OrderWaitReceiveFragment extends AbstractOrderFragment<OrderEntity
        , OrderResponse, OrderWaitReceiveParams> implements OrderContract.View, PayDialog.PayCallBack {
    /**
     * Created in onAttach with this fragment as its view; confirm and pay results come back
     * through the success and failure methods below.
     */
    OrderPresenter orderPresenter;
    /**
     * Made on the first successful confirm and then kept, with this fragment as its callback.
     */
    PayDialog payDialog;
    /**
     * Position of the row last acted on. onUsePhone reads it later, so it must still match that row
     * when it runs; confirmReceiveSuccess looks its row up again from orderEntity.
     */
    int index;
    /**
     * Order chosen at the confirm tap; pay and payFreightSuccess read it, so it must be set before
     * the dialog is confirmed.
     */
    OrderEntity orderEntity;
    /**
     * True once the list was loaded on resume; a login event clears it so the next resume loads
     * again for the new user.
     */
    private boolean isDataLoad;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        enableLazyLoad();
        enableRegisterEventBus();
        orderPresenter = new OrderPresenter(context, this, new OrderReposity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only on the first resume and not each time the page comes back into view.
        if (!isDataLoad) {
            setUpData();
            isDataLoad = true;
        }
    }

    @Override
    protected String getUrls() {
        return "v1/orderInfo/queryOrderInfoPage";
    }

    @Override
    protected OrderWaitReceiveParams initRequestParams() {
        OrderWaitReceiveParams params = new OrderWaitReceiveParams();
        // Limits the page query to orders where the signed-in user is the shipper and that are in
        // the waiting-for-receipt status.
        params.getParamsMap().put("shipperMemberId", SpUtils.getInstance().getUserInfo
                ().memberId);
        params.getParamsMap().put("orderStatus", OrderWaitReceiveParams.STATUS_WAIT_RECEIVE);
        return params;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public BaseQuickAdapter<OrderEntity> getAdapter() {
        return new OrderWaitReceiveAdapter(context);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        super.onItemChildClick(baseQuickAdapter, view, position);
        switch (view.getId()) {
            case R.id.btn_confirm_receive:
                // Both the position and the entity are kept: the position for a later phone call,
                // and the entity for confirm success and payment.
                index = position;
                orderEntity = mAdapter.getItem(position);
                ConfirmReceiveParams params = new ConfirmReceiveParams();
                // The confirm request names the order by its source id and pre-order id.
                params.sourceId = mAdapter.getItem(position).getSourceId();
                params.orderBeforeId = mAdapter.getItem(position).getOrderBeforeId();
                orderPresenter.confirmReceive(params);
                break;
            case R.id.ib_phone:
                index = position;
                // The call itself happens later in onUsePhone, after the permission step, and
                // reads the driver number of the row at index.
                phonePermission();
                break;
        }
    }

    @Override
    protected void onUsePhone() {
        super.onUsePhone();
        PhoneParams params = new PhoneParams();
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
        // The details page gets the order's source id under key_action.
        intent.putExtra("key_action", mAdapter.getItem(position).getSourceId());
        startActivity(intent);
    }

    @Override
    public void confirmReceiveSuccess() {
        // orderEntity is the row whose receipt was confirmed, kept at the tap, as index may since
        // point at another row; its row is found again by sourceId, as a reload may have replaced
        // it. The pay flow then uses it as the order being paid.
        for (index = mAdapter.getData().size() - 1; index >= 0; index--) {
            if (TextUtils.equals(orderEntity.getSourceId(), mAdapter.getItem(index).getSourceId())) break;
        }
        if (index >= 0) mAdapter.remove(index);
        if (orderEntity != null) {
            // Set before posting so this fragment's own onWaitReceiveEvent, which EventBus
            // delivers on the posting thread by default, skips the row already removed above and
            // resets the flag.
            isSelf = true;
            EventBus.getDefault().post(new WaitReceiveEvent(orderEntity.getSourceId()));
        }
        LogUtil.e("on.........");
        if (payDialog == null) {
            payDialog = DialogUtil.getPayDialog();
            payDialog.setListener(this);
        }
        // Keeps the same dialog instance from being shown twice if another confirm succeeds while
        // it is still open.
        if (!payDialog.isAdded()) {
            payDialog.show(getChildFragmentManager(), payDialog.getClass().getSimpleName());
        }
    }

    @Override
    public void confirmReceiveFailure(String msg) {
        // Falls back to a fixed message when the server message is null or empty.
        Toast.makeText(context, TextUtils.isEmpty(msg) ? getString(R.string
                .confirm_receive_failure) : msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void payFreightSuccess(String url) {
        // Stores the paid order's source id through SpUtils, then opens the payment URL under
        // key_action.
        SpUtils.getInstance().setOrderSourceId(orderEntity.getSourceId());
        Intent intent = new Intent(context, WebStaticActivity.class);
        intent.putExtra("key_action", url);
        startActivity(intent);
    }


    @Override
    public void payFrightFailure(String msg) {
        Toast.makeText(context, TextUtils.isEmpty(msg) ? getString(R.string
                .jump_to_pay_failure) : msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected View getEmptyView() {
        return LayoutInflater.from(context).inflate(R.layout.layout_empty_orders, (ViewGroup)
                getRecyclerView().getParent(), false);
    }

    @Override
    public void onPayConfirm(String money) {
        // The dialog is closed first; the amount string is passed on unchanged and becomes payAmt.
        payDialog.dismiss();
        pay(money);
    }

    private void pay(String money) {
        ConfirmPayParams payParams = new ConfirmPayParams();
        payParams.orderType = "2";
        // The signed-in user is the payer and shipper, and the order's driver is the payee.
        payParams.shipperMemberId = SpUtils.getInstance().getUserInfo().memberId;
        payParams.driverMemberId = orderEntity.getDriverMemberId();
        payParams.orderNo = orderEntity.getOrderNo();
        payParams.orderTime = orderEntity.getConfirmOrderTime();
        payParams.payAmt = money;
        payParams.sourceId = orderEntity.getSourceId();

        payParams.payerUserId = SpUtils.getInstance().getUserInfo().memberId;
        payParams.payerMobile = SpUtils.getInstance().getUserInfo().mobile;
        payParams.payerName = SpUtils.getInstance().getUserInfo().userName;

        payParams.payeeUserId = orderEntity.getDriverMemberId();
        payParams.payeeMobile = orderEntity.getDriverMobile();
        payParams.payeeName = orderEntity.getDriverName();
        // Marks the payment as started from this page, using the constant's name as the flag.
        payParams.wxpayFlag = OrderMangeFragment.WXPayType.OrderWaitReceiveFragment.name();
        // Stored through SpUtils before the request is sent, so the parameters remain reachable
        // after this method returns.
        SpUtils.getInstance().setConfirmPayParams(payParams);
        orderPresenter.payFreight(payParams);
    }


    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        // Only clears the flag; the reload runs on the next onResume.
        isDataLoad = false;
    }

    @Subscribe
    public void onLogoutEvent(LogoutEvent event) {
        // Empties the list right away so the previous user's orders are no longer shown.
        mAdapter.setNewData(new ArrayList<OrderEntity>());
    }

    /**
     * True between this fragment posting its own WaitReceiveEvent and receiving it back.
     */
    private boolean isSelf;

    @Subscribe
    public void onWaitReceiveEvent(WaitReceiveEvent event) {
        if (TextUtils.isEmpty(event.sourceId)) {
            return;
        }
        if (!isSelf) {
            int size = mAdapter.getData().size();
            for (int i = 0; i < size; i++) {
                // Removes the first row with a matching source id and stops; events posted from
                // elsewhere reach here with isSelf false.
                if (event.sourceId.equals(mAdapter.getItem(i).getSourceId())) {
                    mAdapter.remove(i);
                    return;
                }
            }
        } else {
            isSelf = false;
        }

    }
    @Subscribe
    public void onRedPointEvent(RedPointEvent event)
    {
        // Both a red-point event and a WXPayEvent reload the whole list through onRefresh.
        onRefresh();
    }
    @Subscribe
    public void onWXPayEvent(WXPayEvent event)
    {
        onRefresh();
    }

}
