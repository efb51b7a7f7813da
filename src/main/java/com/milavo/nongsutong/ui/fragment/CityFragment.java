/*
 * Shows the cities of one province in a grid and lets the user pick one. The starting province
 * comes from the fragment arguments, and the presenter's results return through onGetCitySuccess,
 * which fills the adapter. A CityRefreshEvent on the EventBus can switch the province and reload
 * the list. A tap marks exactly one city as checked and posts a CityEvent for the district step.
 * The province fields are shared by the event handler, the retry and the tap handler, so all three
 * use the latest province.
 */
package com.milavo.nongsutong.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.milavo.nongsutong.Entity.CityEntity;
import com.milavo.nongsutong.Entity.ProvinceInfoEntity;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.adapter.LocationAdapter;
import com.milavo.nongsutong.base.BaseFragment;
import com.milavo.nongsutong.biz.repository.SelectedLocationRepository;
import com.milavo.nongsutong.contract.SelectLocationContract;
import com.milavo.nongsutong.event.CityEvent;
import com.milavo.nongsutong.event.CityRefreshEvent;
import com.milavo.nongsutong.presenter.SelectLocationPresenter;
import com.milavo.nongsutong.util.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CityFragment extends BaseFragment implements AdapterView.OnItemClickListener, SelectLocationContract.View {

    @BindView(R.id.gv_city)
    GridView gv_city;

    FragmentManager fm;

    LocationAdapter adapter;

    //选中的省份
    String provinceName, provinceId;

    CityEntity entity;

    SelectLocationPresenter presenter;


    /**
     * The fragment must be built through this factory, because setUpData reads the entity back
     * under "key_action" and would fail without arguments.
     */
    public static CityFragment newInstance(CityEntity entity) {
        CityFragment fragment = new CityFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_action", entity);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration is requested on attach so that the @Subscribe handler below can receive
        // refresh events.
        enableRegisterEventBus();
    }

    @Override
    protected void setUpView(View view) {
        adapter = new LocationAdapter(context);
        gv_city.setAdapter(adapter);
        gv_city.setOnItemClickListener(this);
    }

    @Subscribe
    public void onCityEvent(CityRefreshEvent event) {
        this.provinceName = event.parentName;
        this.provinceId = event.partentId;
        // Events of any type update the stored province, but only the city type triggers a reload.
        // This relies on the presenter that setUpData creates.
        switch (event.type) {
            case city:
                presenter.getCity(event.partentId);
                break;
        }
    }

    @Override
    protected void setUpData() {
        fm = getChildFragmentManager();

        // Passing this as the view makes the presenter report back through the
        // SelectLocationContract callbacks in this class.
        presenter = new SelectLocationPresenter(context,
                this,
                new SelectedLocationRepository());
        entity = (CityEntity) getArguments().getParcelable("key_action");
        // Seeding the province fields from the arguments lets retries and taps work before any
        // refresh event arrives.
        provinceName = entity.area;
        provinceId = entity.areaID;

        presenter.getCity(entity.areaID);
    }

    @Override
    protected void onRetryClick() {
        // Uses provinceId rather than the argument entity, so a retry reloads whichever province
        // was set last.
        presenter.getCity(provinceId);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_city;
    }


    @Override
    public void onGetProvinceSuccess(ProvinceInfoEntity provinceInfoEntity) {

    }

    @Override
    public void onGetProvinceFailure(String msg) {

    }

    @Override
    public void onGetCitySuccess(List<CityEntity> cityList) {
        adapter.setData(cityList);
    }

    @Override
    public void onGeteCityFailure(String msg) {

    }

    /**
     * 选中地区
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clearing first keeps the selection single: after tapping position 2, every item is
        // unchecked and only item 2 becomes checked before the grid redraws.
        checkNone();
        adapter.getItem(position).isChecked = true;
        adapter.notifyDataSetChanged();
        // The event carries the tapped city's id and name, the district type and the current
        // province name. The city's coordinates are added below.
        CityEvent cityEvent=new CityEvent(adapter.getItem(position).areaID,
            CityEvent.Type.district,
            adapter.getItem(position).area,provinceName);
        cityEvent.lat=adapter.getItem(position).lat;
        cityEvent.lng=adapter.getItem(position).lng;
        LogUtil.e("province.............:"+provinceName+",city:"+cityEvent);
        EventBus.getDefault().post(cityEvent);
    }

    /**
     * Walks every adapter item up to getCount, so an empty adapter does nothing.
     */
    void checkNone() {
        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.getItem(i).isChecked = false;
        }
    }
}
