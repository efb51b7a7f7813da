/*
 * Names a goods listing by id and version, together with the id of the user making the update.
 */
package com.milavo.nongsutong.Entity.params;

public class DeleteGoodsParams {

    /**
     * id : 2128a9cf8bcd4b2daca0b001e88662b5
     * updateUserId : 2
     * version : GS201504301603474de2d8
     */
    public String id;
    public String updateUserId;
    public String version;

}
