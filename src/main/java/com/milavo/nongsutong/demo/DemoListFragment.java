/*
 * A list screen built on BaseListFragment, typed by Demo items, DemoResponse page responses and
 * DemoListParams requests. It supplies what the base class asks for: fixed request parameters, a
 * vertical LinearLayoutManager, a DemoAdapter and an empty-state view. For ITabFragment it returns
 * itself as the fragment. Each call to getAdapter or getLayoutManager builds a new instance.
 */
package com.milavo.nongsutong.demo;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseListFragment;
import com.talriro.library.widgets.ITabFragment;

public class DemoListFragment extends BaseListFragment<Demo, DemoResponse, DemoListParams> implements ITabFragment {
    public static DemoListFragment newInstance() {
        return new DemoListFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        enableLazyLoad();
    }

    @Override
    protected String getUrls() {
        return null;
    }

    @Override
    protected DemoListParams initRequestParams() {
        // Every setter below also writes its key into the params map, so these fixed values travel
        // with the request object. A new object is built on each call.
        DemoListParams params = new DemoListParams();
        params.setApp("ad");
        params.setHundredweight("0");
        params.setClat("22.542934");
        params.setClng("114.05778");
        params.setmCity("深圳市");
        params.setUserId("");
        return params;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public BaseQuickAdapter<Demo> getAdapter() {
        return new DemoAdapter(context);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    protected View getEmptyView() {
        // Inflated with a null parent, so the layout root's own layout params are not applied.
        return LayoutInflater.from(context).inflate(R.layout.layout_empty_orders, null);
    }
}
