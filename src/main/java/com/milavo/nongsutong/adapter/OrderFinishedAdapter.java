/*
 * Binds finished orders to the shared order row. Each is labelled finished, and the confirm button
 * is reused to pay freight.
 */
package com.milavo.nongsutong.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavo.nongsutong.Entity.OrderEntity;
import com.milavo.nongsutong.R;

import java.util.ArrayList;

public class OrderFinishedAdapter extends BaseQuickAdapter<OrderEntity> {
    public OrderFinishedAdapter(Context context) {
        super(R.layout.item_wait_receive, new ArrayList<OrderEntity>());
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity item) {
        // The relabelled button shows only while the pay status is not success. Its taps and phone
        // taps go to the item-child handler.
        helper.setText(R.id.tv_time, mContext.getString(R.string.goods_info_order_num_$, item.getOrderNo()))
                .setVisible(R.id.tv_wait_time, false)
                .setText(R.id.tv_state, mContext.getString(R.string.order_has_finish))
                .setText(R.id.tv_send_address, item.getSrcFullAddr())
                .setText(R.id.tv_receive_address, item.getDesFullAddr())
                .setText(R.id.btn_confirm_receive, mContext.getString(R.string.order_finished_pay_freight))
                .setVisible(R.id.btn_confirm_receive, !OrderEntity.PAY_STATUS_SUCCESS.equals(item.getPayStatus()))
                .setOnClickListener(R.id.ib_phone, new OnItemChildClickListener())
                .setOnClickListener(R.id.btn_confirm_receive, new OnItemChildClickListener());
    }

}
