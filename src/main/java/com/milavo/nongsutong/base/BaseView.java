package com.milavo.nongsutong.base;

/**
 * The view side that BasePresenterImpl drives through its field t.
 */
public interface BaseView {
    /***
     * 显示加载
     *
     * @param msg
     */
    void showLoading(String msg);

    /***
     * 隐藏加载
     */
    void hideLoading();

    /***
     * 显示网络错误
     */
    void showNetError();

    /***
     * 显示内容
     */
    void showContentView();

    /***
     * 显示空数据提示
     */
    void showEmpty(String msg);


    /***
     * 显示空提示
     * @param msg
     * @param emptyType 数据类型
     */
    void showEmpty(String msg , int emptyType);

    /***
     * 显示错误异常
     * @param msg
     */
    void showError(String msg);

}
