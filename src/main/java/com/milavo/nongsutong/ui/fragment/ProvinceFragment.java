package com.milavo.nongsutong.ui.fragment;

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
import com.milavo.nongsutong.presenter.SelectLocationPresenter;
import com.milavo.nongsutong.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 省级列表: the first level of the region picker. A pick posts a city-type CityEvent carrying the
 * province, which SelectLocationFragment answers by showing that province's cities.
 */
public class ProvinceFragment extends BaseFragment implements AdapterView.OnItemClickListener, SelectLocationContract.View {

    @BindView(R.id.gv_city)
    GridView gv_city;

    LocationAdapter adapter;

    SelectLocationPresenter presenter;

    public static ProvinceFragment newInstance() {
        return new ProvinceFragment();
    }

    @Override
    protected void setUpView(View view) {
        adapter = new LocationAdapter(context);
        gv_city.setAdapter(adapter);
        gv_city.setOnItemClickListener(this);
    }

    @Override
    protected void setUpData() {
        presenter = new SelectLocationPresenter(context, this, new SelectedLocationRepository());
        presenter.getProvince();
    }

    @Override
    protected void onRetryClick() {
        presenter.getProvince();
    }

    @Override
    protected int setContentView() {
        // Same grid as the city and district levels.
        return R.layout.fragment_city;
    }

    @Override
    public void onGetProvinceSuccess(ProvinceInfoEntity provinceInfoEntity) {
        // The top level comes in three groups: municipalities, provinces and regions. They are
        // shown in one grid in that order, each area once (the municipalities may also be listed
        // among the provinces).
        List<CityEntity> list = new ArrayList<>();
        Set<String> ids = new HashSet<>();
        for (List<CityEntity> group : Arrays.asList(provinceInfoEntity.directlyCity, provinceInfoEntity.province,
                provinceInfoEntity.region)) {
            if (group == null) continue;
            for (CityEntity entity : group) {
                if (ids.add(entity.areaID)) list.add(entity);
            }
        }
        adapter.setData(list);
    }

    @Override
    public void onGetProvinceFailure(String msg) {

    }

    @Override
    public void onGeteCityFailure(String msg) {

    }

    @Override
    public void onGetCitySuccess(List<CityEntity> entityList) {

    }

    /**
     * 选中省份
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the tapped province stays checked.
        checkNone();
        CityEntity entity = adapter.getItem(position);
        entity.isChecked = true;
        adapter.notifyDataSetChanged();
        LogUtil.e("province.............:" + entity.area + "," + entity.areaID);
        EventBus.getDefault().post(new CityEvent(entity.areaID, CityEvent.Type.city, entity.area));
    }

    void checkNone() {
        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.getItem(i).isChecked = false;
        }
    }
}
