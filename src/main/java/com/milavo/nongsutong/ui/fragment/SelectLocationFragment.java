/*
 * Runs a three-step province, city and district picker: a radio group acts as tabs, and each tab
 * shows one child list fragment in R.id.container while the others are hidden. Child lists report
 * picks by posting CityEvent. Type city carries a chosen province and brings up the city list;
 * type district carries a chosen city and brings up the district list, each time checking the
 * matching tab. When districts are not shown, a chosen city ends the flow by posting
 * SelectLocationEvent and finishing the activity. Intent extras read in setUpData set the address
 * type and whether the district step exists.
 */
package com.milavo.nongsutong.ui.fragment;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.code19.library.SPUtils;
import com.milavo.nongsutong.Entity.CityEntity;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseFragmentWithTitle;
import com.milavo.nongsutong.event.CityEvent;
import com.milavo.nongsutong.event.CityRefreshEvent;
import com.milavo.nongsutong.event.DistrictRefreshEvent;
import com.milavo.nongsutong.event.SelectLocationEvent;
import com.milavo.nongsutong.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectLocationFragment extends BaseFragmentWithTitle implements RadioGroup.OnCheckedChangeListener {

    /**
     * Named values for addressType; this class only passes addressType on to the district step and
     * never compares it with these.
     */
    public static final int ADDRESS_BANK = 1;
    public static final int ADDRESS_PUBLISH_GOODS = 2;

    @BindView(R.id.rg_location)
    RadioGroup rg_location;
    @BindView(R.id.rb_province)
    RadioButton rb_province;
    @BindView(R.id.rb_city)
    RadioButton rb_city;
    @BindView(R.id.rb_district)
    RadioButton rb_district;

    /**
     * Child lists are looked up by tag on each show, and these fields keep the last instances so
     * hide() can hide them; a list not yet shown stays null.
     */
    FragmentManager fm;
    ProvinceFragment provinceFragment;
    CityFragment cityFragment;
    DistrictFragment districtFragment;

    /** 是否已经执行回调城市显示 */
    private boolean isExecuteCity, isExecuteDistrict; 

    /**
     * provinceId and provinceName come from a province pick; cityId, cityLat and cityLng come from
     * a city pick. An empty or null provinceId or cityId keeps the later tabs from opening.
     */
    private String provinceId, provinceName, cityId, cityName, cityLat, cityLng;
    /**
     * Both are read from intent extras in setUpData; isShowDistrict defaults to true and
     * isHasAllDistrict to false.
     */
    private boolean isShowDistrict, isHasAllDistrict;

    /**
     * Latest city-level CityEvent; when the district tab is reopened, it rebuilds the district
     * list's entity from this.
     */
    private CityEvent cityEvent;

    /**
     * Taken from the key_action extra, -1 when absent, and handed on to the district list.
     */
    int addressType;

    public static SelectLocationFragment newInstance() {
        return new SelectLocationFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        enableRegisterEventBus();
    }

    @Override
    protected void setUpView(View view) {
        fm = getChildFragmentManager();
        rg_location.setOnCheckedChangeListener(this);
        // The listener is set first, so this check runs onCheckedChanged and shows the province
        // list whenever it changes the selection.
        rb_province.setChecked(true);
        setUpToolbar(R.string.location_title, 0, MODE_BACK);
    }

    @Override
    protected void setUpData() {

        addressType = activity.getIntent().getIntExtra("key_action", -1);
        isShowDistrict = activity.getIntent().getBooleanExtra("is_show_district", true);
        isHasAllDistrict = activity.getIntent().getBooleanExtra("is_has_all_district", false);
        // The flag is also written through SPUtils under the is_has_all_district name and key.
        SPUtils.setSP(context, "is_has_all_district", "is_has_all_district", isHasAllDistrict);

        // INVISIBLE keeps the tab's space in the layout, unlike GONE, so the other two tabs keep
        // their positions.
        rb_district.setVisibility(isShowDistrict ? View.VISIBLE : View.INVISIBLE);

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_select_location;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // One transaction per tab change: every known list is hidden, then the show method adds or
        // shows one list and commits this same transaction.
        FragmentTransaction ft = fm.beginTransaction();
        hide(ft);

        switch (checkedId){
            case R.id.rb_province:
                showProvinceFragment(ft);
                break;
            case R.id.rb_city:
                // Set by CityEvent, which has already shown the city list before checking this
                // button, hiding the other lists in that transaction. The flag skips a second show,
                // and the hide queued above is left uncommitted.
                if (isExecuteCity){
                    isExecuteCity = false;
                    break;
                }

                LogUtil.e("city...........");
                // Without a province the city tab cannot open, so the selection is sent back to
                // the province tab. That re-enters this method with a new transaction, and this
                // one is never committed.
                if (!TextUtils.isEmpty(provinceId)){
                    CityEntity entity = new CityEntity(provinceName, provinceId);
                    showCityFragment(ft, entity, null);
                } else {
                    rb_province.setChecked(true);
                }
                break;
            case R.id.rb_district:
                if (isExecuteDistrict){
                    isExecuteDistrict = false;
                    break;
                }
                LogUtil.e("district..................");
                // A city pick is needed first; otherwise the selection falls back to the city tab
                // if a province exists, else to the province tab.
                if (!TextUtils.isEmpty(cityId)){
                    // The entity is rebuilt from the stored city event, the address type and the
                    // province id, so a reopened district list keeps the same city.
                    CityEntity entity = new CityEntity(cityEvent.areaName, cityEvent.areaId, cityEvent.lat, cityEvent.lng, cityEvent.parentName);
                    entity.addressType = addressType;
                    entity.provinceId = provinceId;
                    entity.lat = cityLat;
                    entity.lng = cityLng;
                    showDistrictFragment(ft, entity, null);
                } else {
                    if (!TextUtils.isEmpty(provinceId)){
                        rb_city.setChecked(true);
                    } else {
                        rb_province.setChecked(true);
                    }
                }
                break;
        }

    }

    void showProvinceFragment(FragmentTransaction ft){
        // Lookup by the class-name tag returns an instance the child fragment manager already
        // holds, so an existing list is shown instead of added again.
        provinceFragment = (ProvinceFragment) fm.findFragmentByTag(ProvinceFragment.class.getSimpleName());
        if(provinceFragment == null){
            provinceFragment = ProvinceFragment.newInstance();
            // commitAllowingStateLoss does not throw after state was saved; a change committed
            // then can be lost if the activity is restored.
            ft.add(R.id.container, provinceFragment, provinceFragment.getClass().getSimpleName()).commitAllowingStateLoss();
        } else {
            ft.show(provinceFragment).commitAllowingStateLoss();
        }
    }

    private void showCityFragment(FragmentTransaction ft, CityEntity entity, CityRefreshEvent event) {

        LogUtil.e("showCityFragment.........." + (event == null));
        cityFragment = (CityFragment) fm.findFragmentByTag(CityFragment.class.getSimpleName());
        if (cityFragment == null){
            // A new city list gets the province through newInstance, so the refresh event is not
            // needed and is not posted.
            cityFragment = CityFragment.newInstance(entity);
            ft.add(R.id.container, cityFragment, cityFragment.getClass().getSimpleName()).commitAllowingStateLoss();
        } else {
            if (event != null){
                // This event tells an existing city list to reload for the new province; it is
                // posted before the transaction is committed.
                EventBus.getDefault().post(event);
            }
            ft.show(cityFragment).commitAllowingStateLoss();
        }
    }

    void showDistrictFragment(FragmentTransaction ft, CityEntity entity, DistrictRefreshEvent event) {

        LogUtil.e("showDistrictFragment..........");
        // Same pattern as the city list: a new district list takes the entity, and an existing one
        // gets the refresh event before it is shown.
        districtFragment = (DistrictFragment) fm.findFragmentByTag(DistrictFragment.class.getSimpleName());
        if (districtFragment == null){
            districtFragment = DistrictFragment.newInstance(entity);
            ft.add(R.id.container, districtFragment, districtFragment.getClass().getSimpleName()).commitAllowingStateLoss();
        } else {
            if (event != null){
                EventBus.getDefault().post(event);
            }
            ft.show(districtFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Lists that this instance never looked up or created are still null and are skipped.
     */
    void hide(FragmentTransaction ft){
        if (provinceFragment != null){
            ft.hide(provinceFragment);
        }
        if (cityFragment != null){
            ft.hide(cityFragment);
        }
        if (districtFragment != null){
            ft.hide(districtFragment);
        }
    }

    @Subscribe
    public void CityEvent(CityEvent cityEvent){

        LogUtil.e("cityEvent," + cityEvent.areaId + ",type," + cityEvent.type + ",parentName:" + cityEvent.parentName + ",areaName:" + cityEvent.areaName);

        switch (cityEvent.type){
            case city:
                provinceId = cityEvent.areaId;
                provinceName = cityEvent.areaName;
                // A city picked under the previous province no longer applies, so the district
                // tab falls back to the city list until a city of this province is picked.
                cityId = null;
                CityEntity entity = new CityEntity(cityEvent.areaName, cityEvent.areaId);
                CityRefreshEvent cityRefreshEvent = new CityRefreshEvent(cityEvent.areaId, CityRefreshEvent.Type.city, cityEvent.areaName);
                // Hides all lists and shows the city list in its own transaction before the tab
                // changes.
                FragmentTransaction ft = fm.beginTransaction();
                hide(ft);
                showCityFragment(ft, entity, cityRefreshEvent);
                // Set after the show and before the check, because setChecked calls
                // onCheckedChanged at once and that call consumes the flag. For example, a
                // province pick sets it true, the check fires onCheckedChanged, which clears it
                // and skips a second show.
                isExecuteCity = true;
                rb_city.setChecked(true);
                break;
            case district:
                // With the district step off, a city pick is final.
                if (!isShowDistrict){

                    SelectLocationEvent event = new SelectLocationEvent();
                    event.provinceId = provinceId;
                    event.province = provinceName;
                    // parentId and parentName carry the chosen city, and p_lat and p_lng its
                    // coordinates.
                    event.parentId = cityEvent.areaId;
                    event.parentName = cityEvent.areaName;
                    event.p_lat = cityEvent.lat;
                    event.p_lng = cityEvent.lng;
                    EventBus.getDefault().post(event);
                    activity.finish();

                } else {
                    // Saved so a later tap on the district tab can rebuild this district list.
                    cityId = cityEvent.areaId;
                    cityLat = cityEvent.lat;
                    cityLng = cityEvent.lng;
                    this.cityEvent = cityEvent;
                    CityEntity entity1 = new CityEntity(cityEvent.areaName, cityEvent.areaId, cityEvent.lat, cityEvent.lng, cityEvent.parentName);
                    entity1.addressType = addressType;
                    entity1.provinceId = provinceId;
                    entity1.lng = cityEvent.lng;
                    entity1.lat = cityEvent.lat;
                    // The refresh event repeats the entity's fields so an existing district list
                    // can reload for this city.
                    DistrictRefreshEvent districtRefreshEvent = new DistrictRefreshEvent(cityEvent.areaId, DistrictRefreshEvent.Type.district, cityEvent.areaName, cityEvent.parentName);
                    districtRefreshEvent.addressType = addressType;
                    districtRefreshEvent.provinceId = provinceId;
                    districtRefreshEvent.cityLat = cityEvent.lat;
                    districtRefreshEvent.cityLng = cityEvent.lng;
                    FragmentTransaction ft1 = fm.beginTransaction();
                    hide(ft1);
                    showDistrictFragment(ft1, entity1, districtRefreshEvent);
                    // Same order as for the city tab: the onCheckedChanged call triggered by
                    // setChecked consumes the flag.
                    isExecuteDistrict = true;
                    rb_district.setChecked(true);
                }
                break;
        }
    }
}
