/*
 * Declares a phone upload that takes no callback, so this interface gives callers no result.
 */
package com.milavo.nongsutong.biz.source;

import com.milavo.nongsutong.Entity.params.PhoneParams;

public interface PhoneSource {

    void phoneUpload(PhoneParams params);
}
