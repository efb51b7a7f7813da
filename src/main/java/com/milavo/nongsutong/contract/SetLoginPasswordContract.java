/*
 * Pairs a presenter that submits SetLoginPasswordParams with a view told of success or failure and
 * a callback reporting the same outcome. The view's failure method takes no message, while the
 * callback's failure carries one.
 */
package com.milavo.nongsutong.contract;

import com.milavo.nongsutong.Entity.params.SetLoginPasswordParams;
import com.milavo.nongsutong.base.BasePresenter;
import com.milavo.nongsutong.base.BaseView;

public interface SetLoginPasswordContract {

   interface  Presenter extends BasePresenter
   {
       void setLoginPassword(SetLoginPasswordParams params);
   }

    interface View  extends BaseView{
        void onConfirmNextSuccess();
        void onConfirmNextFailure();
    }

    interface SetLoginPasswordCallback
   {
       void onSetLoginPasswordSuccess();
       void onSetLoginPasswordFailure(String message);
   }
}
