/*
 * Plain list item holding only a public id, displayed through DemoAdapter.
 */
package com.milavo.nongsutong.demo;

public class Demo {

    public String id;
}
