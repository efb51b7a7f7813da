/*
 * Declares accept and refuse actions, each with its own params class, its own callback and a
 * success and failure pair on the view. The view's method names lack the on prefix the callbacks
 * use. This lets one class implement the view and both callbacks with no name clashes.
 */
package com.milavo.nongsutong.contract;

import com.milavo.nongsutong.Entity.params.WaitConfirmAcceptParams;
import com.milavo.nongsutong.Entity.params.WaitConfirmRefuseParams;
import com.milavo.nongsutong.base.BasePresenter;
import com.milavo.nongsutong.base.BaseView;

public interface WaitConfirmContract {
    interface Presenter extends BasePresenter {
        void accept(WaitConfirmAcceptParams params);

        void refuse(WaitConfirmRefuseParams params);
    }

    interface View extends BaseView {
        void acceptSuccess();

        void acceptFailure(String message);

        void refuseSuccess();

        void refuseFailure(String message);
    }

    interface AcceptCallback {
        void onAcceptSuccess();

        void onAcceptFailure(String message);
    }

    interface RefuseCallback {
        void onRefuseSuccess();

        void onRefuseFailure(String message);
    }
}
