/*
 * Declares the data-layer update of a contact name from ContactsParams, which reports through
 * UpdateContactsNameContract.UpdateContactsCallback.
 */
package com.milavo.nongsutong.biz.source;

import com.milavo.nongsutong.Entity.params.ContactsParams;
import com.milavo.nongsutong.contract.UpdateContactsNameContract;

public interface UpdateContactNameSource {

    void updateContactName(ContactsParams params, UpdateContactsNameContract.UpdateContactsCallback callback);
}
