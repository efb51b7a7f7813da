/*
 * Updates a contact name through UpdateContactsReposity. It shows an updating message and passes
 * the ContactsParams unchanged with this presenter as the callback. It then hides loading and
 * either reports success or forwards the failure message to the view.
 */
package com.milavo.nongsutong.presenter;

import android.content.Context;

import com.milavo.nongsutong.Entity.params.ContactsParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BasePresenterImpl;
import com.milavo.nongsutong.biz.repository.UpdateContactsReposity;
import com.milavo.nongsutong.contract.UpdateContactsNameContract;

public class UpdateContactPresenter extends BasePresenterImpl<UpdateContactsNameContract.View, UpdateContactsReposity> implements UpdateContactsNameContract.Presenter, UpdateContactsNameContract.UpdateContactsCallback {

    public UpdateContactPresenter(Context context, UpdateContactsNameContract.View t, UpdateContactsReposity k) {
        super(context, t, k);

    }

    @Override
    public void updateContacts(ContactsParams params){
        mView.showLoading(context.getString(R.string.update_contactsing));
        // The loading shown above ends only when one of the two callbacks below runs.
        mRepository.updateContactName(params,this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onUpdateContactsSuccess() {
        mView.hideLoading();
        mView.onUpdateContactsSuccess();
    }

    @Override
    public void onUpdateContactsFailure(String msg) {
        mView.hideLoading();
        mView.onUpdateContactsFailure(msg);
    }
}
