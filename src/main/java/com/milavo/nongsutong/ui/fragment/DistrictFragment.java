/*
 * Shows the districts of one city in a grid and reports the user's pick through EventBus. The city
 * arrives as a CityEntity argument from newInstance. setUpData copies its province, city id and
 * coordinates into fields and asks the presenter for districts. Results come back through
 * onGetCitySuccess and go into the adapter. A DistrictRefreshEvent can later swap in another city
 * and reload the same grid. Tapping a district posts a BankAddressEvent or a SelectLocationEvent,
 * depending on addressType, and then finishes the host activity.
 */
package com.milavo.nongsutong.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.code19.library.SPUtils;
import com.milavo.nongsutong.Entity.CityEntity;
import com.milavo.nongsutong.Entity.ProvinceInfoEntity;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.adapter.LocationAdapter;
import com.milavo.nongsutong.base.BaseFragment;
import com.milavo.nongsutong.biz.repository.SelectedLocationRepository;
import com.milavo.nongsutong.contract.SelectLocationContract;
import com.milavo.nongsutong.event.BankAddressEvent;
import com.milavo.nongsutong.event.DistrictRefreshEvent;
import com.milavo.nongsutong.event.SelectLocationEvent;
import com.milavo.nongsutong.presenter.SelectLocationPresenter;
import com.milavo.nongsutong.util.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 省-市-县三级列表
 */
public class DistrictFragment extends BaseFragment implements AdapterView.OnItemClickListener, SelectLocationContract.View {

    @BindView(R.id.gv_city)
    GridView gv_city;
    LocationAdapter adapter;
    int addressType;
    /**
     * The selected city. setUpData must run before any click or refresh event, since both read or
     * overwrite it.
     */
    private CityEntity entity;
    SelectLocationPresenter presenter;
    private String provinceName;
    private String cityId;
    private String cityLat;
    private String cityLng;
    /**
     * Decides whether a leading all-districts entry is added; it is re-read from the stored
     * preference on setup and on each refresh.
     */
    private boolean isHasAllDistrict;
    private String provinceId;

    public static DistrictFragment newInstance(CityEntity entity) {
        DistrictFragment districtFragment = new DistrictFragment();
        Bundle bundle = new Bundle();
        // The key must match the one setUpData reads back; CityEntity goes in as a Parcelable.
        bundle.putParcelable("key_action", entity);
        districtFragment.setArguments(bundle);
        return districtFragment;
    }

    @Override
    protected void setUpView(View rootView) {
        adapter = new LocationAdapter(context);
        gv_city.setAdapter(adapter);
        gv_city.setOnItemClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here lets onDistrictRefreshEvent receive events posted to the bus.
        enableRegisterEventBus();
    }

    /**
     * Switches to another city without recreating the fragment: it overwrites the city fields,
     * entity.area and entity.areaID, then reloads the districts.
     */
    @Subscribe
    public void onDistrictRefreshEvent(DistrictRefreshEvent event) {
        provinceName = event.province;
        provinceId = event.provinceId;
        addressType = event.addressType;
        LogUtil.e(event.parentName + "," + event.province + "," + event.partentId);
        // entity is overwritten in place, so later clicks report the new city; it must already be
        // set by setUpData or this line throws.
        entity.area = event.parentName;
        entity.areaID = event.partentId;
        cityId = event.partentId;
        cityLat = event.cityLat;
        cityLng = event.cityLng;
        // The preference is read again so that a changed all-districts setting applies to this
        // reload.
        isHasAllDistrict = (Boolean) SPUtils.getSp(context, "is_has_all_district", false);
        presenter.getDistrict(event.partentId, isHasAllDistrict);
    }

    @Override
    protected void setUpData() {
        presenter = new SelectLocationPresenter(context, this, new SelectedLocationRepository());
        entity = (CityEntity) getArguments().getParcelable("key_action");
        LogUtil.e(entity.area + "," + entity.province + "," + entity.areaID);
        provinceName = entity.province;
        provinceId = entity.provinceId;
        addressType = entity.addressType;
        cityId = entity.areaID;
        cityLat = entity.lat;
        cityLng = entity.lng;
        isHasAllDistrict = (Boolean) SPUtils.getSp(context, "is_has_all_district", false);
        presenter.getDistrict(cityId, isHasAllDistrict);
    }

    @Override
    protected void onRetryClick() {
        // Retries with the current cityId, which is the refreshed city if an event has replaced
        // it.
        presenter.getDistrict(cityId, isHasAllDistrict);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_city;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.e("provinceName=" + provinceName + ",new entity:" + entity.area);
        // The bank branch reports the tapped item as it is, including position 0.
        if (addressType == SelectLocationFragment.ADDRESS_BANK) {
            // 绑定银行卡界面选择银行卡所在地区的事件
            BankAddressEvent addressEvent = new BankAddressEvent(entity.areaID,
                    adapter.getItem(position).areaID, entity.area,
                    adapter.getItem(position).area,
                    cityLat, cityLng, provinceName);
            addressEvent.provinceId = provinceId;
            EventBus.getDefault().post(addressEvent);
        } else {
            // 发货地和收货地选择地区的事件
            SelectLocationEvent addressEvent;
            // Position 0 is reported with an empty district id and name, standing for the whole
            // city, whether or not the all-districts entry was inserted.
            if (position == 0) {
                addressEvent = new SelectLocationEvent(entity.areaID, "",
                        entity.area, "", cityLat, cityLng, provinceName);
            } else {
                addressEvent = new SelectLocationEvent(entity.areaID,
                        adapter.getItem(position).areaID, entity.area,
                        adapter.getItem(position).area, cityLat,
                        cityLng, provinceName);
            }
            addressEvent.provinceId = provinceId;
            EventBus.getDefault().post(addressEvent);
        }
        // The host activity closes right after posting, so the choice only reaches subscribers
        // through the event.
        activity.finish();
    }

    /**
     * Only getDistrict is called here, so the province callbacks do nothing.
     */
    @Override
    public void onGetProvinceSuccess(ProvinceInfoEntity provinceInfoEntity) {
    }

    @Override
    public void onGetProvinceFailure(String msg) {
    }

    @Override
    public void onGetCitySuccess(List<CityEntity> list) {
        // Mutates the list it is given. For example, with the flag on, [A, B] becomes [all
        // districts, A, B]; if the server list already starts with an entry of that same name, the
        // check below removes the duplicate.
        if (isHasAllDistrict) {
            CityEntity e = new CityEntity();
            e.area = "全部区县";
            list.add(0, e);
        }
        // 前两项名称相同时去掉第一项
        if (list.size() >= 2 && list.get(0).area.equals(list.get(1).area)) {
            list.remove(0);
        }
        adapter.setData(list);
        LogUtil.e("onGetCitySuccess----" + isHasAllDistrict + ",list:" + list.size());
    }

    /**
     * A failed load leaves the grid as it was, and onRetryClick repeats the same request.
     */
    @Override
    public void onGeteCityFailure(String msg) {
    }
}
