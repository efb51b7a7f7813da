/*
 * Shows the logged-in shipper's own published goods in a list built by the base list fragment, and
 * lets rows be opened or deleted. A delete button opens a confirmation dialog. Confirming sends
 * the row's id through the presenter, and deleteSuccess removes the row and posts a
 * DeliverGoodsDeleteEvent so other subscribers drop the same goods. The isSelf flag makes this
 * fragment skip its own event. onResume loads data only while isDataLoad is false: a LoginEvent
 * clears that flag so the next resume reloads, and a LogoutEvent empties the list.
 */
package com.milavo.nongsutong.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.milavo.nongsutong.Entity.params.PublishedGoodsParams;
import com.milavo.nongsutong.Entity.response.PublishedGoodsResponse;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.adapter.PublishedGoodsAdapter;
import com.milavo.nongsutong.base.BaseListFragmentBak2;
import com.milavo.nongsutong.biz.repository.PublishedGoodsReposity;
import com.milavo.nongsutong.contract.PublishedGoodsContract;
import com.milavo.nongsutong.event.DeliverGoodsDeleteEvent;
import com.milavo.nongsutong.event.LoginEvent;
import com.milavo.nongsutong.event.LogoutEvent;
import com.milavo.nongsutong.presenter.PublishedGoodsPresenter;
import com.milavo.nongsutong.ui.activity.PublishedGoodsDetailsActivity;
import com.milavo.nongsutong.ui.dialog.BaseWarningDialog;
import com.milavo.nongsutong.util.DialogUtil;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.SpUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PublishedGoodsFragment extends BaseListFragmentBak2<PublishGoodsReponseEntity, PublishedGoodsResponse, PublishedGoodsParams> implements PublishedGoodsContract.View, BaseWarningDialog.DialogCallback {

    /**
     * Built in onAttach with this fragment as its view, so delete results come back through
     * deleteSuccess or deleteFailure.
     */
    PublishedGoodsPresenter presenter;
    int index;

    BaseWarningDialog warningDialog;

    /**
     * Child fragment manager of this fragment; the warning dialog is shown in it.
     */
    private FragmentManager fm;

    /**
     * Row captured in delete() when the request is sent; deleteSuccess locates and broadcasts it.
     */
    private PublishGoodsReponseEntity entity;
    /**
     * isSelf stays true from the post in deleteSuccess until onDeleteEvent consumes it; isDataLoad
     * gates the load in onResume.
     */
    private boolean isSelf,isDataLoad;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        enableLazyLoad();
        enableRegisterEventBus();
        fm = getChildFragmentManager();
        // Created at attach time, before any view callback can reach delete().
        presenter =new PublishedGoodsPresenter(context,this,new PublishedGoodsReposity());

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.e("goods");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads once per login: the flag stays true until onLoginEvent resets it, so coming back
        // to this screen does not refetch.
        if (!isDataLoad){
            setUpData();
            isDataLoad = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.e("goods.....");
    }

    @Override
    protected View getEmptyView() {
        // Inflated with the RecyclerView's parent as root but not attached, so it gets that
        // parent's layout params without being added to it here.
        return LayoutInflater.from(context).inflate(R.layout.layout_empty_goods,(ViewGroup) getRecyclerView().getParent(),false);
    }

    @Override
    protected void setUpData() {
        LogUtil.e("set  up  data.......");
        super.setUpData();
    }

    @Override
    protected String getUrls() {
        return "v1/goodsQuery/queryMyPublishedForShipper";
    }

    @Override
    protected PublishedGoodsParams initRequestParams() {
        PublishedGoodsParams params = new PublishedGoodsParams();
        // Scopes the query to the member id of the stored user.
        params.getParamsMap().put("memberId", SpUtils.getInstance().getUserInfo().memberId);
        return params;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public BaseQuickAdapter<PublishGoodsReponseEntity> getAdapter() {
        return new PublishedGoodsAdapter(context);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        super.onItemChildClick(baseQuickAdapter, view, position);
        LogUtil.e("position:" + position);
        switch (view.getId()) {
            case R.id.btn_delete:
                // index holds the row the dialog will act on; delete() reads it later and keeps
                // that row for deleteSuccess. onItemClick writes the same field.
                index = position;
                // The dialog is created once and reused for every delete; its callback is set only
                // at creation.
                if (warningDialog == null) {

                    warningDialog = DialogUtil.getDialog(false, R.string.deliver_goods_delete_tips, 0);
                    warningDialog.setDialogCallback(this);
                }
                // Skips showing an instance that is already added, which the fragment manager
                // would reject with an exception, for example on a quick double tap.
                if (!warningDialog.isAdded()) {
                    warningDialog.show(fm, warningDialog.getClass().getSimpleName());
                }
                break;
        }
    }

    private void delete() {
        DeleteGoodsParams params = new DeleteGoodsParams();
        // The row is kept in entity so deleteSuccess can still find it after positions shift.
        entity = mAdapter.getItem(index);
        params.id = mAdapter.getItem(index).id;
        params.updateUserId = SpUtils.getInstance().getUserInfo().memberId;
        params.version = mAdapter.getItem(index).version;
        presenter.delete(params);
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        LogUtil.e("position:" + position);
        this.index = position;
        Intent intent = new Intent(context, PublishedGoodsDetailsActivity.class);
        // The detail screen receives the goods id under the key_action extra.
        intent.putExtra("key_action", mAdapter.getItem(position).id);
        startActivity(intent);
    }

    @Override
    public void deleteFailure(String msg) {
        // A null or empty server message falls back to the generic failure text.
        Toast.makeText(context, TextUtils.isEmpty(msg) ? getString(R.string.deliver_goods_delete_failure) : msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void deleteSuccess() {
        // entity is the row the delete was sent for; index may point at another row by now, so
        // the row is found again by id.
        index = mAdapter.getData().indexOf(entity);
        // indexOf gives -1 when the row is gone, for example after a logout cleared the list, and
        // then the removal is skipped.
        if (index >= 0) mAdapter.remove(index);
        if (entity != null){
            // Set before posting because, with EventBus's default posting thread mode, this
            // registered fragment's onDeleteEvent runs on this thread during post, where the flag
            // is read and cleared.
            isSelf = true;
            EventBus.getDefault().post(new DeliverGoodsDeleteEvent(entity.id));
        }
    }

    @Override
    public void positiveCallBack() {
        delete();
        warningDialog.dismiss();
    }

    @Override
    public void negativeCallBack() {
        warningDialog.dismiss();
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        // Only marks the data stale; the reload happens in the next onResume.
        isDataLoad = false;
    }

    @Subscribe
    public void onLogoutEvent(LogoutEvent event) {
        // Replaces the rows with an empty list; isDataLoad is left true, so nothing reloads until
        // a LoginEvent clears it.
        mAdapter.setNewData(new ArrayList<PublishGoodsReponseEntity>());
        LogUtil.e("onlogout..............");
    }

    @Subscribe()
    public void onDeleteEvent(DeliverGoodsDeleteEvent event){
        // An event without an id cannot match a row and is dropped.
        if (TextUtils.isEmpty(event.id)) return;

        // The event posted by this fragment itself was already handled in deleteSuccess
        if (isSelf){
            isSelf = false;
            return;
        }

        // Scans by id and removes the first match; returning right after the removal keeps the
        // loop from using the size read before the list shrank.
        int size = mAdapter.getData().size();
        for (int i=0; i<size; i++){
            if (event.id.equals(mAdapter.getItem(i).id)){
                mAdapter.remove(i);
                return;
            }
        }

    }
}
