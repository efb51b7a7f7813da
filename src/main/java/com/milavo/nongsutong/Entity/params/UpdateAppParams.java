/*
 * Requests app update data by num, with type "1" and platform "2" fixed.
 */
package com.milavo.nongsutong.Entity.params;

public class UpdateAppParams {



    /**
     * type : 1
     * platform : 2
     * num : 1
     */

    private String type = "1";
    private String platform = "2";
    public String num;

}
