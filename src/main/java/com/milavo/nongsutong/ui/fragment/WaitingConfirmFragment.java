/*
 * Lists the current member's goods awaiting confirmation through BaseListFragmentBak2, which
 * requests the path from getUrls with the memberId parameter. Each row has three buttons: refuse,
 * which opens a confirm dialog before the request; accept; and phone. Each tap stores the row
 * position in index. The presenter sends accept and refuse. On success the row is removed and a
 * GoodsEvent is posted, and isSelf makes this fragment's own handler skip that echo while events
 * from elsewhere remove the matching row. On failure the list reloads and a toast shows. A login
 * arms a reload for the next resume, and a logout clears the rows.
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
import com.milavo.nongsutong.Entity.params.PhoneParams;
import com.milavo.nongsutong.Entity.params.PublishedGoodsParams;
import com.milavo.nongsutong.Entity.params.WaitConfirmAcceptParams;
import com.milavo.nongsutong.Entity.params.WaitConfirmRefuseParams;
import com.milavo.nongsutong.Entity.response.PublishedGoodsResponse;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.adapter.WaitingConfirmAdapter;
import com.milavo.nongsutong.base.BaseListFragmentBak2;
import com.milavo.nongsutong.biz.repository.WaitConfirmReposity;
import com.milavo.nongsutong.contract.WaitConfirmContract;
import com.milavo.nongsutong.event.GoodsEvent;
import com.milavo.nongsutong.event.LoginEvent;
import com.milavo.nongsutong.event.LogoutEvent;
import com.milavo.nongsutong.presenter.WaitConfirmPresenter;
import com.milavo.nongsutong.ui.activity.PublishedGoodsDetailsActivity;
import com.milavo.nongsutong.ui.dialog.BaseWarningDialog;
import com.milavo.nongsutong.util.DialogUtil;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.PhoneUtil;
import com.milavo.nongsutong.util.SpUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WaitingConfirmFragment
        extends BaseListFragmentBak2<PublishGoodsReponseEntity, PublishedGoodsResponse, PublishedGoodsParams>
        implements WaitConfirmContract.View, BaseWarningDialog.DialogCallback {

    /**
     * Built in onAttach with this fragment as the view that receives accept and refuse results.
     */
    WaitConfirmPresenter presenter;
    /**
     * Created on the first refuse tap with this fragment as its callback, then reused.
     */
    BaseWarningDialog warningDialog;
    /**
     * The row position of the last action. The success callbacks act on entity instead, the row
     * the request was sent for, as a new tap before a response arrives changes this position.
     */
    int index;
    /**
     * Set once the list has loaded on a resume. A LoginEvent clears it, so the next resume loads
     * again for the new user.
     */
    private boolean isDataLoad;

    /**
     * The row the last accept or refuse request was sent for; the success callbacks find it again
     * and remove it.
     */
    private PublishGoodsReponseEntity entity;
    /**
     * Set just before this fragment posts a GoodsEvent, so its own onGoodsEvent skips that event
     * once.
     */
    private boolean isSelf;
    private FragmentManager fm;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        enableLazyLoad();
        enableRegisterEventBus();
        // The child manager is used because the refuse dialog belongs to this fragment.
        fm = getChildFragmentManager();
        presenter = new WaitConfirmPresenter(context, this, new WaitConfirmReposity());

    }

    @Override
    protected void setUpData() {
        super.setUpData();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on the first resume only. Later resumes keep the rows already shown until a login
        // resets the flag or a failure reloads.
        if (!isDataLoad) {
            setUpData();
            isDataLoad = true;
        }

    }

    @Override
    protected String getUrls() {
        // Path the base list fragment requests for this list.
        return "v1/goodsQuery/queryMyUnconfirmedForShipper";
    }


    @Override
    protected PublishedGoodsParams initRequestParams() {
        PublishedGoodsParams params = new PublishedGoodsParams();
        // The stored user's memberId is the only request parameter.
        params.getParamsMap().put("memberId", SpUtils.getInstance().getUserInfo().memberId);
        return params;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public BaseQuickAdapter<PublishGoodsReponseEntity> getAdapter() {
        return new WaitingConfirmAdapter(context);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        super.onItemChildClick(baseQuickAdapter, view, position);
        switch (view.getId()) {
            case R.id.btn_refused:
                // Refuse only records the row and asks for confirmation; the request itself is
                // sent from positiveCallBack.
                index = position;
                if (warningDialog == null) {
                    warningDialog = DialogUtil.getDialog(false, R.string.deliver_goods_refuse_tips, 0);
                    warningDialog.setDialogCallback(this);
                }
                // The isAdded check stops the same dialog instance from being shown twice, which
                // DialogFragment rejects.
                if (!warningDialog.isAdded())
                    warningDialog.show(fm, warningDialog.getClass().getSimpleName());
                break;
            case R.id.btn_receive:
                index = position;
                accept();
                break;
            case R.id.ib_phone:
                // index is set first because onUsePhone reads the row from it.
                index = position;
                phonePermission();
                break;
        }
    }

    /**
     * 确认接受。
     */
    private void accept() {
        // Nothing is sent if the adapter has no item at index. The accept request carries the row
        // id as sourceId, plus its orderBeforeId.
        if (mAdapter.getItem(index) != null) {
            entity = mAdapter.getItem(index);
            WaitConfirmAcceptParams params = new WaitConfirmAcceptParams();
            params.sourceId = mAdapter.getItem(index).id;
            params.orderBeforeId = mAdapter.getItem(index).orderBeforeId;
            presenter.accept(params);
        }
    }

    @Override
    protected void onUsePhone() {
        super.onUsePhone();
        PhoneParams phoneParams = new PhoneParams();
        phoneParams.source = PhoneParams.SOURCE_MY_DELIVER_GOODS;
        phoneParams.memberid = SpUtils.getInstance().getUserInfo().memberId;
        // isCanDispose decides who is called. When true, it dials driverMobile with the driver
        // code; when false, it dials assignMemberMobile with the company code.
        if (mAdapter.getItem(index).isCanDispose) {
            phoneParams.fromCode = PhoneParams.FROM_CODE_DRIVER;
            phoneParams.s_Mobile = mAdapter.getItem(index).driverMobile;
        } else {
            phoneParams.fromCode = PhoneParams.FROM_CODE_COMPANY;
            phoneParams.s_Mobile = mAdapter.getItem(index).assignMemberMobile;
        }
        PhoneUtil.callPhone(activity, phoneParams);
    }

    /**
     * 拒绝操作
     */
    private void refuse() {
        if (mAdapter.getItem(index) != null) {
            entity = mAdapter.getItem(index);
            WaitConfirmRefuseParams params = new WaitConfirmRefuseParams();
            // Unlike accept, refuse sends the row id as sourceShipperId, along with the row's
            // version and the current member as updateUserId.
            params.orderBeforeId = mAdapter.getItem(index).orderBeforeId;
            params.sourceShipperId = mAdapter.getItem(index).id;
            params.version = mAdapter.getItem(index).version;
            params.updateUserId = SpUtils.getInstance().getUserInfo().memberId;
            presenter.refuse(params);
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        index = position;
        Intent intent = new Intent(context, PublishedGoodsDetailsActivity.class);
        // The details screen gets the row id under the "key_action" extra.
        intent.putExtra("key_action", mAdapter.getItem(position).id);
        startActivity(intent);
    }

    @Override
    public void refuseSuccess() {
        // entity is the refused row, kept when the request was sent; its row is found again by id,
        // as other rows may have moved it since. Its id is still needed for the event.
        index = mAdapter.getData().indexOf(entity);
        if (index >= 0) mAdapter.remove(index);
        if (entity != null) {
            isSelf = true;
            EventBus.getDefault().post(new GoodsEvent(entity.id));
        }
    }

    @Override
    public void refuseFailure(String message) {
        // Calls the base setUpData, the same call onResume uses for loading, so the list is
        // fetched again. An empty message falls back to a fixed string in the toast.
        super.setUpData();
        LogUtil.e(message);
        Toast.makeText(context, TextUtils.isEmpty(message) ? getString(R.string.deliver_refuse_failure) : message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void acceptSuccess() {
        // Same removal and event as refuseSuccess. indexOf returns -1 once the row is no longer in
        // the data, and then nothing is removed.
        index = mAdapter.getData().indexOf(entity);
        if (index >= 0) mAdapter.remove(index);
        if (entity != null) {
            isSelf = true;
            EventBus.getDefault().post(new GoodsEvent(entity.id));
        }
    }

    @Override
    public void acceptFailure(String message) {
        super.setUpData();
        Toast.makeText(context, TextUtils.isEmpty(message) ? getString(R.string.deliver_accept_failure) : message, Toast.LENGTH_SHORT).show();
        LogUtil.e(message);
    }

    @Override
    public void positiveCallBack() {
        // Dismisses the dialog first, then sends the refuse request for the row at index.
        warningDialog.dismiss();
        refuse();
    }

    @Override
    public void negativeCallBack() {
        warningDialog.dismiss();
    }


    @Subscribe
    public void onGoodsEvent(GoodsEvent event) {
        // Events with an empty id are ignored. An event from elsewhere removes the first row whose
        // id matches; for example, a GoodsEvent for id "a" drops the row with id "a". When this
        // fragment posted the event, isSelf is still true here and is only reset.
        if (!TextUtils.isEmpty(event.id))
            if (!isSelf) {
                int size = mAdapter.getData().size();
                for (int i = 0; i < size; i++)
                    if (event.id.equals(mAdapter.getItem(i).id)) {
                        mAdapter.remove(i);
                        break;
                    }
            } else
                isSelf = false;
    }

    @Override
    protected View getEmptyView() {
        // Inflated against the RecyclerView's parent to get layout params but not attached,
        // leaving its placement to the base list.
        return LayoutInflater.from(context).inflate(R.layout.layout_empty_goods, (ViewGroup) getRecyclerView().getParent(), false);
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        // Only clears the flag; the reload waits for the next onResume.
        isDataLoad = false;
    }

    @Subscribe
    public void onLogoutEvent(LogoutEvent event) {
        // Empties the list locally without sending a request.
        mAdapter.setNewData(new ArrayList<PublishGoodsReponseEntity>());
    }

}
