/*
 * Declares one presenter call that submits ContactsParams and two interfaces with identical
 * success and failure signatures, one for the view and one as a callback. Each failure method
 * carries a message string.
 */
package com.milavo.nongsutong.contract;

import com.milavo.nongsutong.Entity.params.ContactsParams;
import com.milavo.nongsutong.base.BasePresenter;
import com.milavo.nongsutong.base.BaseView;

public interface UpdateContactsNameContract {

    interface Presenter extends BasePresenter {
        void updateContacts(ContactsParams params);
    }


    interface View extends BaseView {
        void onUpdateContactsSuccess();

        void onUpdateContactsFailure(String message);
    }

    interface UpdateContactsCallback {
        void onUpdateContactsSuccess();

        void onUpdateContactsFailure(String message);
    }
}
