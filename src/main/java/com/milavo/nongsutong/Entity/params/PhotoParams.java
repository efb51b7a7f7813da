/*
 * Pairs a member id with the icon image reference to store.
 */
package com.milavo.nongsutong.Entity.params;

public class PhotoParams {


    /**
     * memberId : 2
     * iconUrl : 20180118015043070_0000019800.jpg
     */
    public String iconUrl;
    public String memberId;
}
