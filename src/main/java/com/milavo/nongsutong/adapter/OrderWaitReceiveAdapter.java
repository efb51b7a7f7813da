/*
 * Binds orders waiting for receipt to the shared order row. Each is labelled as waiting, and its
 * phone and confirm buttons are wired.
 */
package com.milavo.nongsutong.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavo.nongsutong.Entity.OrderEntity;
import com.milavo.nongsutong.R;

import java.util.ArrayList;

public class OrderWaitReceiveAdapter extends BaseQuickAdapter<OrderEntity> {
    public OrderWaitReceiveAdapter(Context context) {
        super(R.layout.item_wait_receive, new ArrayList<OrderEntity>());
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity item) {
        // Button visibility is never changed here, so the confirm button keeps what the layout
        // declares. The countdown text is hidden.
        helper.setText(R.id.tv_time, mContext.getString(R.string.goods_info_order_num_$, item.getOrderNo()))
                .setText(R.id.tv_state, mContext.getString(R.string.order_wait_receive))
                .setVisible(R.id.tv_wait_time, false)
                .setText(R.id.tv_send_address, item.getSrcFullAddr())
                .setText(R.id.tv_receive_address, item.getDesFullAddr())
                .setOnClickListener(R.id.ib_phone, new OnItemChildClickListener())
                .setOnClickListener(R.id.btn_confirm_receive, new OnItemChildClickListener());
    }
}
