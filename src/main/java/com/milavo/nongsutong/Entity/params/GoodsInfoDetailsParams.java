/*
 * Holds the single id of the goods listing whose details are requested.
 */
package com.milavo.nongsutong.Entity.params;

public class GoodsInfoDetailsParams {

    /**
     * id : 305f007caf9f4584bddce3adda32cb0c
     */
    public String id;
}
