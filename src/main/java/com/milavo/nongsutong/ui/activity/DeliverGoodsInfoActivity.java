package com.milavo.nongsutong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.milavo.nongsutong.Entity.BaiduAddress;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.adapter.BaiduChooseAdapter;
import com.milavo.nongsutong.base.BaseActivity;
import com.milavo.nongsutong.event.SelectLocationEvent;
import com.milavo.nongsutong.ui.fragment.SelectLocationFragment;
import com.milavo.nongsutong.util.NumberFormatUtil;
import com.milavo.nongsutong.util.SpUtils;
import com.milavo.nongsutong.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 发货地/收货地选择. Started by the publish form with key_action "from" or "to"; the chosen
 * BaiduAddress goes back under the same key. An address is found by keyword (Baidu suggestion
 * search in the current city) or taken from this direction's search history; a region chosen
 * through SelectedLocationActivity goes back as province, city and district only.
 */
public class DeliverGoodsInfoActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener, OnGetSuggestionResultListener, View.OnClickListener {

    ClearEditText et_keyword;
    TextView tv_choose_region;
    ListView lv_address;

    BaiduChooseAdapter adapter;
    SuggestionSearch suggestionSearch;

    /** "from" is the send address, "to" the receive address. */
    private boolean isSend;
    private BaiduAddress currentLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The region picker answers with SelectLocationEvent.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_deliver_goods_info);
    }

    @Override
    protected void setUpView() {
        et_keyword = (ClearEditText) findViewById(R.id.et_keyword);
        tv_choose_region = (TextView) findViewById(R.id.tv_choose_region);
        lv_address = (ListView) findViewById(R.id.lv_address);
        adapter = new BaiduChooseAdapter(this, new ArrayList<BaiduAddress>());
        lv_address.setAdapter(adapter);
        lv_address.setOnItemClickListener(this);
        et_keyword.addTextChangedListener(this);
        tv_choose_region.setOnClickListener(this);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        isSend = !"to".equals(getIntent().getStringExtra("key_action"));
        getToolbar_title().setText(isSend ? "发货地址" : "收货地址");
        currentLocation = SpUtils.getInstance().getCurrentLocation();
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(this);
        showHistory();
    }

    private void showHistory() {
        adapter.setData(isSend ? SpUtils.getInstance().getSendLocationSearchHistory()
                : SpUtils.getInstance().getReceiveLocationSearchHistory());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showHistory();
        } else {
            // Searched in the located city, when there is one.
            String city = TextUtils.isEmpty(currentLocation.city) ? "" : currentLocation.city;
            suggestionSearch.requestSuggestion(new SuggestionSearchOption().city(city).keyword(keyword));
        }
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult result) {
        // A late answer after the keyword was cleared leaves the history on screen.
        if (TextUtils.isEmpty(et_keyword.getText().toString().trim())) return;
        List<BaiduAddress> list = new ArrayList<>();
        if (result != null && result.getAllSuggestions() != null) {
            for (SuggestionResult.SuggestionInfo info : result.getAllSuggestions()) {
                // Only places with a city and coordinates can be published.
                if (info.pt == null || TextUtils.isEmpty(info.city)) continue;
                BaiduAddress address = new BaiduAddress();
                // Suggestions carry no province: it is known only for the located city.
                address.province = info.city.equals(currentLocation.city) && currentLocation.province != null ? currentLocation.province : "";
                address.city = info.city;
                address.district = info.district;
                address.key = info.key;
                address.address = info.key;
                address.pt = info.pt;
                list.add(address);
            }
        }
        adapter.setData(list);
    }

    /**
     * A tapped row, from the search or from the history, is remembered for this direction and
     * returned.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BaiduAddress address = adapter.getItem(position);
        if (isSend) {
            SpUtils.getInstance().setSendLocationSearchHistory(address);
        } else {
            SpUtils.getInstance().setReceiveLocationSearchHistory(address);
        }
        returnAddress(address);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choose_region:
                // Province, city and district; the first district entry stands for the whole city.
                Intent intent = new Intent(this, SelectedLocationActivity.class);
                intent.putExtra("key_action", SelectLocationFragment.ADDRESS_PUBLISH_GOODS);
                intent.putExtra("is_has_all_district", true);
                startActivity(intent);
                break;
        }
    }

    /**
     * The region picker's answer: province, city and district, at the city's coordinates.
     */
    @Subscribe
    public void onSelectLocationEvent(SelectLocationEvent event) {
        BaiduAddress address = new BaiduAddress();
        address.province = event.province;
        address.city = event.parentName;
        address.district = event.areaName;
        if (!TextUtils.isEmpty(event.p_lat) && !TextUtils.isEmpty(event.p_lng)) {
            address.pt = new LatLng(NumberFormatUtil.getDouble(event.p_lat), NumberFormatUtil.getDouble(event.p_lng));
        }
        returnAddress(address);
    }

    private void returnAddress(BaiduAddress address) {
        Intent data = new Intent();
        data.putExtra("key_action", address);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (suggestionSearch != null) suggestionSearch.destroy();
        super.onDestroy();
    }
}
