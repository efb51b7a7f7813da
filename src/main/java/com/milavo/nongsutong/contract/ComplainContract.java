/*
 * Unlike the other contracts here, holds a single flat method that takes suggestion text.
 */
package com.milavo.nongsutong.contract;

public interface ComplainContract {

    void submit(String suggestion);
}
