/*
 * Binds published goods records to rows showing creation time, status name and both addresses. A
 * delete button shows only for records marked as disposable.
 */
package com.milavo.nongsutong.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavo.nongsutong.Entity.PublishGoodsReponseEntity;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.util.AddressUIUtil;
import com.milavo.nongsutong.util.DateUtil;

import java.util.ArrayList;

public class PublishedGoodsAdapter extends BaseQuickAdapter<PublishGoodsReponseEntity> {
    public PublishedGoodsAdapter(Context context) {
        super(R.layout.item_has_deliver_goods, new ArrayList<PublishGoodsReponseEntity>());
        // Sets the base adapter's context at construction, before any bind reads it.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishGoodsReponseEntity item) {
        // Published rows have no countdown, so that text is hidden. Delete taps go to the
        // item-child handler.
        helper.setText(R.id.tv_time, mContext.getString(R.string.has_deliver_time, DateUtil.formatString(item.createTime, "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss")))
                .setVisible(R.id.tv_wait_time, false)
                .setText(R.id.tv_state, item.goodsStatusName)
                .setText(R.id.tv_send_address, item.srcFullAddr)
                .setText(R.id.tv_receive_address, item.desFullAddr)
                .setVisible(R.id.btn_delete, item.isCanDispose).setOnClickListener(R.id.btn_delete, new OnItemChildClickListener());

        // After the texts are set, both location groups, tv_1 and the divider are handed to
        // AddressUIUtil to adjust the address area.
        AddressUIUtil.resetAddressUI(mContext, (ViewGroup) helper.getView(R.id.ll_send_location), (ViewGroup) helper.getView(R.id.ll_receive_location),
                helper.getView(R.id.tv_1), helper.getView(R.id.divider));

    }
}
