/*
 * Binds orders of any status to the shared order row. The state label and the visible action
 * buttons are chosen from the order status and the pay status.
 */
package com.milavo.nongsutong.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavo.nongsutong.Entity.OrderEntity;
import com.milavo.nongsutong.R;

import java.util.ArrayList;

public class OrderAllAdapter extends BaseQuickAdapter<OrderEntity> {
    public OrderAllAdapter(Context context) {
        super(R.layout.item_wait_receive, new ArrayList<OrderEntity>());
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity item) {
        // A waiting order shows the waiting label and the confirm-receive button, and every other
        // status shows the finished label. The pay button appears only for a received order whose
        // pay status is not success. The countdown text is always hidden, and phone, pay and
        // confirm taps go to the item-child handler.
        helper.setText(R.id.tv_time, mContext.getString(R.string.goods_info_order_num_$, item.getOrderNo()))
                .setText(R.id.tv_send_address, item.getSrcFullAddr())
                .setText(R.id.tv_receive_address, item.getDesFullAddr())
                .setVisible(R.id.tv_wait_time, false)
                .setText(R.id.tv_state, OrderEntity.RECEIVE_STATUS_WAITING.equals(item.getOrderStatus()) ?
                        mContext.getString(R.string.order_wait_receive) : mContext.getString(R.string.order_has_finish))
                .setVisible(R.id.btn_order_pay, OrderEntity.RECEIVE_STATUS_SUCCESS.equals(item.getOrderStatus()) && !OrderEntity.PAY_STATUS_SUCCESS.equals(item.getPayStatus()))
                .setVisible(R.id.btn_confirm_receive, OrderEntity.RECEIVE_STATUS_WAITING.equals(item.getOrderStatus()))

                .setOnClickListener(R.id.btn_order_pay, new OnItemChildClickListener())
                .setOnClickListener(R.id.btn_confirm_receive, new OnItemChildClickListener())
                .setOnClickListener(R.id.ib_phone, new OnItemChildClickListener());

    }
}
