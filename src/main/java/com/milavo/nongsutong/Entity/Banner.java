/*
 * Plain holder for one banner's id, name and image URL, with no behaviour.
 */
package com.milavo.nongsutong.Entity;

public class Banner {

    public String   id;
    public String   name;
    public String   imgUrl;

}
