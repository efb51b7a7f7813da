/*
 * Describes one key/value row for a multi-item list adapter: a title, a value, a colour and a
 * divider flag. Each constructor with parameters stores its type both in the public field and
 * through the inherited setItemType, so the two match. Constructors without a type argument use
 * the field default of 1.
 */
package com.milavo.nongsutong.Entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.milavo.nongsutong.R;

public class KeyValueEntity extends MultiItemEntity {
    /**
     * Initialised to 1 before any constructor body runs, so every constructor that takes no type
     * but has parameters calls setItemType(1).
     */
    public int      type        = 1;
    public String   keyStr;                         //标题
    public String   valueStr;
    public boolean  isHigherDivider;                //显示最高分格线
    public int      valueColor;

    /**
     * Unlike the other constructors, this one does not call setItemType, so the inherited item
     * type is not set from the type field here.
     */
    public KeyValueEntity() {
    }

    public KeyValueEntity(String keyStr, String valueStr, int valueColor, int type) {
        this.keyStr = keyStr;
        this.valueStr = valueStr;
        this.valueColor = valueColor;
        this.type = type;
        setItemType(type);
    }

    public KeyValueEntity(String keyStr, String valueStr, boolean isHigherDivider, int valueColor, int type) {
        this.keyStr = keyStr;
        this.valueStr = valueStr;

        this.isHigherDivider = isHigherDivider;
        this.valueColor = valueColor;
        this.type = type;
        setItemType(type);
    }

    public KeyValueEntity(String keyStr, String valueStr) {
        this.keyStr = keyStr;
        this.valueStr = valueStr;
        this.isHigherDivider =  false;
        // When no colour is given, valueColor defaults to the resource id R.color.c_ff999999
        // rather than to a resolved colour value.
        this.valueColor = R.color.c_ff999999;
        setItemType(type);
    }
    public KeyValueEntity(String keyStr, String valueStr,int valueColor) {
        this.keyStr = keyStr;
        this.valueStr = valueStr;
        this.isHigherDivider =  false;
        this.valueColor = valueColor;
        setItemType(type);
    }

    public KeyValueEntity(String keyStr, String valueStr, boolean isHigherDivider) {
        this.keyStr = keyStr;
        this.valueStr = valueStr;
        this.isHigherDivider =  isHigherDivider;
        this.valueColor = R.color.c_ff999999;
        setItemType(type);
    }
    public KeyValueEntity(String keyStr, String valueStr, boolean isHigherDivider,int valueColor) {
        this.keyStr = keyStr;
        this.valueStr = valueStr;
        this.isHigherDivider =  isHigherDivider;
        this.valueColor = valueColor;
        setItemType(type);
    }
}
