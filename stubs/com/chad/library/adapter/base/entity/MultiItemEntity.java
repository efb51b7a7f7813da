// Stand-in for BaseRecyclerViewAdapterHelper 1.x MultiItemEntity (an abstract class there): only the members this app calls.
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

public abstract class MultiItemEntity implements Serializable {
    protected int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
