/*
 * Pairs a member id with the iconUrl path of a new head image.
 */
package com.milavo.nongsutong.Entity.params;

public class UserHeadParams {


    /**
     * iconUrl : photoPath/06e0f694389a49e40161368129e658c8.jpg
     * memberId : 2
     */
    public String iconUrl;
    public String memberId;
}
