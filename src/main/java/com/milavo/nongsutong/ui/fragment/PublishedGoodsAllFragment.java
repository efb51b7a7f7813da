/*
 * Lists every goods entry the logged-in member has published and handles row actions on it. The
 * base list fragment loads pages from getUrls with the memberId params, and handleSpecialList tags
 * each row with its layout type. Child-view clicks record the row position in index and lead,
 * through confirm dialogs where needed, to delete, accept, refuse or a phone call. The presenters
 * answer through the success and failure callbacks. EventBus keeps this list in step with other
 * screens: deletes remove the matching row, accept and refuse events reload the list, and login or
 * logout events reset it.
 */
package com.milavo.nongsutong.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavo.nongsutong.Entity.PublishGoodsReponseEntity;
import com.milavo.nongsutong.Entity.params.DeleteGoodsParams;
import com.milavo.nongsutong.Entity.params.PhoneParams;
import com.milavo.nongsutong.Entity.params.PublishedGoodsParams;
import com.milavo.nongsutong.Entity.params.WaitConfirmAcceptParams;
import com.milavo.nongsutong.Entity.params.WaitConfirmRefuseParams;
import com.milavo.nongsutong.Entity.response.PublishedGoodsResponse;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.adapter.PublishedGoodsAllAdapter;
import com.milavo.nongsutong.base.BaseListFragmentBak2;
import com.milavo.nongsutong.biz.repository.PublishedGoodsReposity;
import com.milavo.nongsutong.biz.repository.WaitConfirmReposity;
import com.milavo.nongsutong.contract.PublishedGoodsContract;
import com.milavo.nongsutong.contract.WaitConfirmContract;
import com.milavo.nongsutong.event.DeliverGoodsDeleteEvent;
import com.milavo.nongsutong.event.GoodsEvent;
import com.milavo.nongsutong.event.LoginEvent;
import com.milavo.nongsutong.event.LogoutEvent;
import com.milavo.nongsutong.http.Urls;
import com.milavo.nongsutong.presenter.PublishedGoodsPresenter;
import com.milavo.nongsutong.presenter.WaitConfirmPresenter;
import com.milavo.nongsutong.ui.activity.PublishedGoodsDetailsActivity;
import com.milavo.nongsutong.ui.dialog.BaseWarningDialog;
import com.milavo.nongsutong.util.DialogUtil;
import com.milavo.nongsutong.util.PhoneUtil;
import com.milavo.nongsutong.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * All goods the logged-in member has published, whatever their state. Rows waiting for a driver's
 * confirmation use the waiting layout (accept, refuse, call); every other row uses the published
 * layout (delete).
 */
public class PublishedGoodsAllFragment extends BaseListFragmentBak2<PublishGoodsReponseEntity, PublishedGoodsResponse, PublishedGoodsParams> implements PublishedGoodsContract.View, WaitConfirmContract.View, BaseWarningDialog.DialogCallback {

    /**
     * Presenter for deletes; accept and refuse go through waitConfirmPresenter below.
     */
    PublishedGoodsPresenter presenter;
    WaitConfirmPresenter waitConfirmPresenter;
    /**
     * Position of the last tapped row, shared by the click handlers, the dialog callbacks, delete,
     * accept, refuse and onUsePhone.
     */
    int index;

    /**
     * Each dialog is created on first use and reused after that.
     */
    BaseWarningDialog warningDialog, refuseDialog;

    private FragmentManager fm;

    /**
     * The row a delete, accept or refuse request was sent for; the success callbacks read it once
     * the row's position may have changed.
     */
    private PublishGoodsReponseEntity entity;
    /**
     * isSelf marks a delete event this fragment is about to post, and isDataLoad records whether
     * onResume has loaded the list yet.
     */
    private boolean isSelf, isDataLoad;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        enableLazyLoad();
        enableRegisterEventBus();
        // The child fragment manager hosts the confirm dialogs shown from the rows.
        fm = getChildFragmentManager();
        presenter = new PublishedGoodsPresenter(context, this, new PublishedGoodsReposity());
        waitConfirmPresenter = new WaitConfirmPresenter(context, this, new WaitConfirmReposity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads once; onLoginEvent clears isDataLoad so the next resume reloads.
        if (!isDataLoad) {
            setUpData();
            isDataLoad = true;
        }
    }

    @Override
    protected View getEmptyView() {
        return LayoutInflater.from(context).inflate(R.layout.layout_empty_goods, (ViewGroup) getRecyclerView().getParent(), false);
    }

    @Override
    protected String getUrls() {
        return Urls.PUBLISHED_GOODS_ALL;
    }

    @Override
    protected PublishedGoodsParams initRequestParams() {
        PublishedGoodsParams params = new PublishedGoodsParams();
        // The stored user's memberId is the only request parameter added here.
        params.getParamsMap().put("memberId", SpUtils.getInstance().getUserInfo().memberId);
        return params;
    }

    /**
     * The multi-type adapter needs a registered type on every row: waiting-for-confirmation rows
     * get the waiting layout, all others the published one.
     */
    @Override
    protected void handleSpecialList(List<PublishGoodsReponseEntity> list) {
        if (list == null) return;
        for (PublishGoodsReponseEntity item : list) {
            // The constant is compared as its decimal string because the row's status code arrives
            // as a string; a null status code falls to the published type.
            if (String.valueOf(PublishGoodsReponseEntity.STATUS_CODE_WAIT_CONFIRM).equals(item.goodsStatusCode)) {
                item.setItemType(PublishedGoodsAllAdapter.TYPE_WAITING_CONFIRM);
            } else {
                item.setItemType(PublishedGoodsAllAdapter.TYPE_PUBLISHED);
            }
        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public BaseQuickAdapter<PublishGoodsReponseEntity> getAdapter() {
        return new PublishedGoodsAllAdapter(context);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        super.onItemChildClick(baseQuickAdapter, view, position);
        // Stored before the dialog opens, because the dialog callbacks act on this position later.
        index = position;
        switch (view.getId()) {
            case R.id.btn_delete:
                if (warningDialog == null) {
                    warningDialog = DialogUtil.getDialog(false, R.string.deliver_goods_delete_tips, 0);
                    warningDialog.setDialogCallback(this);
                }
                // The isAdded check keeps a second quick tap from showing the same dialog instance
                // twice.
                if (!warningDialog.isAdded()) {
                    warningDialog.show(fm, warningDialog.getClass().getSimpleName());
                }
                break;
            case R.id.btn_refused:
                if (refuseDialog == null) {
                    refuseDialog = DialogUtil.getDialog(false, R.string.deliver_goods_refuse_tips, 0);
                    refuseDialog.setDialogCallback(new BaseWarningDialog.DialogCallback() {
                        @Override
                        public void positiveCallBack() {
                            refuseDialog.dismiss();
                            refuse();
                        }

                        @Override
                        public void negativeCallBack() {
                            refuseDialog.dismiss();
                        }
                    });
                }
                if (!refuseDialog.isAdded()) {
                    refuseDialog.show(fm, "refuseDialog");
                }
                break;
            case R.id.btn_receive:
                accept();
                break;
            case R.id.ib_phone:
                // onUsePhone, overridden below, reads the same index to pick the number.
                phonePermission();
                break;
        }
    }

    private void delete() {
        DeleteGoodsParams params = new DeleteGoodsParams();
        // Kept so deleteSuccess can find the row again by identity.
        entity = mAdapter.getItem(index);
        params.id = mAdapter.getItem(index).id;
        params.updateUserId = SpUtils.getInstance().getUserInfo().memberId;
        params.version = mAdapter.getItem(index).version;
        presenter.delete(params);
    }

    private void accept() {
        if (mAdapter.getItem(index) != null) {
            entity = mAdapter.getItem(index);
            WaitConfirmAcceptParams params = new WaitConfirmAcceptParams();
            params.sourceId = mAdapter.getItem(index).id;
            params.orderBeforeId = mAdapter.getItem(index).orderBeforeId;
            waitConfirmPresenter.accept(params);
        }
    }

    private void refuse() {
        if (mAdapter.getItem(index) != null) {
            entity = mAdapter.getItem(index);
            WaitConfirmRefuseParams params = new WaitConfirmRefuseParams();
            params.orderBeforeId = mAdapter.getItem(index).orderBeforeId;
            params.sourceShipperId = mAdapter.getItem(index).id;
            params.version = mAdapter.getItem(index).version;
            params.updateUserId = SpUtils.getInstance().getUserInfo().memberId;
            waitConfirmPresenter.refuse(params);
        }
    }

    @Override
    protected void onUsePhone() {
        super.onUsePhone();
        PhoneParams phoneParams = new PhoneParams();
        // As in the waiting list: the driver while the offer can be handled, else the assigned member.
        phoneParams.source = PhoneParams.SOURCE_MY_DELIVER_GOODS;
        phoneParams.memberid = SpUtils.getInstance().getUserInfo().memberId;
        // While the offer can be handled the driver's mobile is called; otherwise the call goes to
        // the assigned member's mobile.
        if (mAdapter.getItem(index).isCanDispose) {
            phoneParams.fromCode = PhoneParams.FROM_CODE_DRIVER;
            phoneParams.s_Mobile = mAdapter.getItem(index).driverMobile;
        } else {
            phoneParams.fromCode = PhoneParams.FROM_CODE_COMPANY;
            phoneParams.s_Mobile = mAdapter.getItem(index).assignMemberMobile;
        }
        PhoneUtil.callPhone(activity, phoneParams);
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        this.index = position;
        Intent intent = new Intent(context, PublishedGoodsDetailsActivity.class);
        // The details screen receives the row's id under "key_action".
        intent.putExtra("key_action", mAdapter.getItem(position).id);
        startActivity(intent);
    }

    @Override
    public void deleteFailure(String msg) {
        // The server's message is shown when present; otherwise a generic delete failure text.
        Toast.makeText(context, TextUtils.isEmpty(msg) ? getString(R.string.deliver_goods_delete_failure) : msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void deleteSuccess() {
        // entity is the row the request was sent for, found again by id, as index may have moved.
        index = mAdapter.getData().indexOf(entity);
        // indexOf gives -1 when the row is no longer in the list, for example after a reload;
        // nothing is removed then, but the event is still posted.
        if (index >= 0) mAdapter.remove(index);
        if (entity != null) {
            // This fragment's own event is skipped in onDeleteEvent.
            isSelf = true;
            // Other lists that show this entry remove it by id on receiving this event.
            EventBus.getDefault().post(new DeliverGoodsDeleteEvent(entity.id));
        }
    }

    /**
     * Accepting or refusing changes the row's state, so the list is reloaded through onGoodsEvent,
     * which the waiting list also receives.
     */
    @Override
    public void acceptSuccess() {
        if (entity != null) {
            EventBus.getDefault().post(new GoodsEvent(entity.id));
        }
    }

    @Override
    public void acceptFailure(String message) {
        // Reloads through the base class so the list shows the row's current state after the
        // failed request.
        super.setUpData();
        Toast.makeText(context, TextUtils.isEmpty(message) ? getString(R.string.deliver_accept_failure) : message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void refuseSuccess() {
        if (entity != null) {
            EventBus.getDefault().post(new GoodsEvent(entity.id));
        }
    }

    @Override
    public void refuseFailure(String message) {
        super.setUpData();
        Toast.makeText(context, TextUtils.isEmpty(message) ? getString(R.string.deliver_refuse_failure) : message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void positiveCallBack() {
        // delete reads index, which still holds the row the dialog was opened for.
        delete();
        warningDialog.dismiss();
    }

    @Override
    public void negativeCallBack() {
        warningDialog.dismiss();
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        // Only the flag is reset; the next onResume reloads the list for the new member.
        isDataLoad = false;
    }

    @Subscribe
    public void onLogoutEvent(LogoutEvent event) {
        // Empties the list at once so the previous member's goods are not shown.
        mAdapter.setNewData(new ArrayList<PublishGoodsReponseEntity>());
    }

    @Subscribe
    public void onDeleteEvent(DeliverGoodsDeleteEvent event) {
        if (TextUtils.isEmpty(event.id)) return;

        // EventBus's default thread mode delivers during post, so this fragment's own event
        // arrives while deleteSuccess is still posting it; the one-shot flag skips that event,
        // whose row is already removed.
        if (isSelf) {
            isSelf = false;
            return;
        }

        int size = mAdapter.getData().size();
        // Returns right after the first match, so the size read before removal is never used on
        // the shrunken list.
        for (int i = 0; i < size; i++) {
            if (event.id.equals(mAdapter.getItem(i).id)) {
                mAdapter.remove(i);
                return;
            }
        }
    }

    /**
     * A goods entry was accepted or refused (here, in the waiting list or in its details): its state
     * changed, so the list is reloaded.
     */
    @Subscribe
    public void onGoodsEvent(GoodsEvent event) {
        if (TextUtils.isEmpty(event.id)) return;
        // An empty id is ignored; any other id reloads the whole list rather than updating one
        // row.
        super.setUpData();
    }
}
