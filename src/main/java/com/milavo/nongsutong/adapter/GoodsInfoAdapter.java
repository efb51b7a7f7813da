/*
 * Shows key/value rows in three layouts, chosen per row by its view type. The types are a
 * key/value row with dividers and a value color, a note row, and a trade-info row with a value
 * color. The adapter starts with an empty list.
 */
package com.milavo.nongsutong.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavo.nongsutong.Entity.KeyValueEntity;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.util.TextUtil;

import java.util.ArrayList;

public class GoodsInfoAdapter extends BaseMultiItemQuickAdapter<KeyValueEntity> {
    private Context context;

    /**
     * View types that are registered with their layouts in the constructor; each type selects one
     * branch in convert.
     */
    public static final int TYPE_1 = 0X01;
    public static final int TYPE_2 = 0X02;
    public static final int TYPE_3 = 0X03;

    public GoodsInfoAdapter(Context context) {
        super(new ArrayList<KeyValueEntity>());
        this.context = context;
        addItemType(TYPE_1, R.layout.item_key_value);
        addItemType(TYPE_2, R.layout.item_driver_note);
        addItemType(TYPE_3,R.layout.item_order_trade_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyValueEntity keyValueEntity) {
        switch (helper.getItemViewType()) {
            case TYPE_1:
                // keyStr must be non-null because equals is called on it. For the distance key
                // with a value longer than 5 characters, TextUtil.setTextColor gets start 5 and
                // end length minus 2, e.g. 5 and 7 for a 9-character value. Either dividers show a
                // thin or a higher separator, never both. valueColor is read as a color resource
                // id.
                helper.setText(R.id.key, keyValueEntity.keyStr)
                        .setText(R.id.value,
                                keyValueEntity.keyStr.equals(mContext.getString(R.string.goods_info_distance)) && keyValueEntity.valueStr != null && keyValueEntity.valueStr.length() > 5 ?
                                        TextUtil.setTextColor(mContext, keyValueEntity.valueStr, 5, keyValueEntity.valueStr.length() - 2, R.color.color_ff6c00) : keyValueEntity.valueStr)
                        .setVisible(R.id.divider_c, !keyValueEntity.isHigherDivider)
                        .setVisible(R.id.divider_h, keyValueEntity.isHigherDivider)
                        .setTextColor(R.id.value,context.getResources().getColor(keyValueEntity.valueColor));
                break;
            case TYPE_2:
                // Note rows set only key and value and leave dividers and color to the layout.
                helper.setText(R.id.key, keyValueEntity.keyStr)
                        .setText(R.id.value, keyValueEntity.valueStr);
                break;
            case TYPE_3:
                // As in the first type, valueColor must be a color resource id.
                helper.setText(R.id.key, keyValueEntity.keyStr)
                        .setText(R.id.value, keyValueEntity.valueStr)
                        .setTextColor(R.id.value,context.getResources().getColor(keyValueEntity.valueColor));
                break;

        }
    }
}
