/*
 * Declares a statistic upload with no callback, so this interface returns no outcome to callers.
 */
package com.milavo.nongsutong.biz.source;

import com.milavo.nongsutong.Entity.params.PhoneStatisticParams;

public interface PhoneStatisticSource {

    void statistic(PhoneStatisticParams params);
}
