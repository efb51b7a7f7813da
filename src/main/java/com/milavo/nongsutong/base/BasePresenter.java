/*
 * Presenter contract with a single start entry point.
 */
package com.milavo.nongsutong.base;

public interface BasePresenter {

    void start();

}
