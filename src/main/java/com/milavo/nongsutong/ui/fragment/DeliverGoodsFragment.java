/*
 * Collects a freight posting from a form and hands it to DeliverGoodsPresenter for publishing.
 * Taps on form rows go to the presenter, and the fragment implements the view callbacks that open
 * a lazily created dialog or the address picker activity. Each dialog or activity result writes
 * its choice back into a TextView or into sendAddress/receiveAddress. Text watchers on the
 * required fields decide whether the publish button is enabled. On publish the fragment validates
 * the form, copies view text and address fields into PublishGoodsParams and calls onPublish, whose
 * outcome comes back through pubishSuccess or publishFailure.
 */
package com.milavo.nongsutong.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.milavo.nongsutong.Entity.BaiduAddress;
import com.milavo.nongsutong.Entity.params.PublishGoodsParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseFragmentWithTitle;
import com.milavo.nongsutong.biz.repository.DeliverGoodsRepository;
import com.milavo.nongsutong.contract.DeliverGoodsContract;
import com.milavo.nongsutong.interfaces.OnWheelItemSelectedListener;
import com.milavo.nongsutong.presenter.DeliverGoodsPresenter;
import com.milavo.nongsutong.ui.activity.DeliverGoodsInfoActivity;
import com.milavo.nongsutong.ui.dialog.BaseWarningDialog;
import com.milavo.nongsutong.ui.dialog.CarsLengthTypeDialogFragment;
import com.milavo.nongsutong.ui.dialog.CarsTypeDialogFragment;
import com.milavo.nongsutong.ui.dialog.DriverNoteDialog;
import com.milavo.nongsutong.ui.dialog.GoodsNameDialog;
import com.milavo.nongsutong.ui.dialog.GoodsTypeDialogFragment;
import com.milavo.nongsutong.ui.dialog.MoneyDialog;
import com.milavo.nongsutong.ui.dialog.TimeDialogFragment;
import com.milavo.nongsutong.util.CarsTypeUtil;
import com.milavo.nongsutong.util.DateUtil;
import com.milavo.nongsutong.util.DialogUtil;
import com.milavo.nongsutong.util.GoodsTypeUtil;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.LoginAction;
import com.milavo.nongsutong.util.NumberFormatUtil;
import com.milavo.nongsutong.util.SpUtils;
import com.milavo.nongsutong.util.UIUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * Implements each picker's listener so the child dialogs report selections straight back into this
 * fragment's views.
 */
public class DeliverGoodsFragment extends BaseFragmentWithTitle implements DeliverGoodsContract.View, GoodsTypeDialogFragment.OnGoodsTypeListener, CarsTypeDialogFragment.OnCarsTypeListener, CarsLengthTypeDialogFragment.OnCarsLengthTypeListener, RadioGroup.OnCheckedChangeListener, OnWheelItemSelectedListener, MoneyDialog.Callback, DriverNoteDialog.Callback, GoodsNameDialog.Callback, TextWatcher {

    /**
     * Used as request codes for the address picker; onActivityResult uses them to tell the sender
     * result from the receiver result.
     */
    private final int RESULT_CODE_SEND_LOCATION = 1;
    private final int RESULT_CODE_RECEIVE_LOCATION = 2;
    /**
     * Accepted weight range, checked in onPublishClick only when the parsed weight is above zero.
     */
    private final float MAX_WEIGHT = 999.99f;
    private final float MIN_WEIGHT = 0.01f;
    // 发货类型 1.不限 2.整车 3.零担,默认不限
    int sendType = 1;

    public static DeliverGoodsFragment newInstance() {
        return new DeliverGoodsFragment();
    }

    @BindView(R.id.et_capacity)
    EditText etCapacity;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.ll_send_location)
    LinearLayout ll_send_location;
    @BindView(R.id.ll_receive_location)
    LinearLayout ll_receive_location;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.tv_receive)
    TextView tv_receive;
    @BindView(R.id.tv_car_length)
    TextView tv_car_length;
    @BindView(R.id.tv_car_type)
    TextView tv_car_type;
    @BindView(R.id.tv_send_location)
    TextView tv_send_location;
    @BindView(R.id.tv_send_location_details)
    TextView tv_send_location_details;
    @BindView(R.id.tv_receive_location)
    TextView tv_receive_location;
    @BindView(R.id.tv_receive_location_details)
    TextView tv_receive_location_details;
    @BindView(R.id.tv_driver_note)
    TextView tv_driver_note;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_goods_type)
    TextView tv_goods_type;
    @BindView(R.id.tv_open_close)
    TextView tv_open_close;
    @BindView(R.id.expandableLayout)
    ExpandableRelativeLayout expandableLayout;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.rg_send_type)
    RadioGroup rg_send_type;
    @BindView(R.id.btn_publish)
    Button btn_publish;
    /**
     * Created in setUpData; onClickEvent dereferences it, so row clicks must not arrive before
     * setUpData has run.
     */
    DeliverGoodsPresenter mPresenter;
    /**
     * Child fragment manager that hosts every dialog shown by this fragment; set in setUpData.
     */
    FragmentManager fm;
    /**
     * Dialog fields start null, are built on first use, and are reused on later taps.
     */
    TimeDialogFragment dialog_time;
    GoodsTypeDialogFragment dialog_goods_type;
    CarsTypeDialogFragment dialog_cars_type;
    CarsLengthTypeDialogFragment dialog_cars_length;
    MoneyDialog dialog_money;
    DriverNoteDialog dialog_driver;
    GoodsNameDialog dialog_goods_name;
    BaseWarningDialog iKnowDialog;
    Drawable open_closes;

    /**
     * An address counts as chosen only once its pt is non-null, which onPublishClick checks before
     * reading pt coordinates.
     */
    BaiduAddress sendAddress, receiveAddress;
    @Override
    protected void setUpView(View view) {

        setUpToolbar(R.string.deliver_title, -1, MODE_BACK);
        // Each watcher below routes to afterTextChanged, so any edit to these fields re-evaluates
        // the publish button; goods name, time, money and driver note are not watched.
        rg_send_type.setOnCheckedChangeListener(this);
        tv_send_location.addTextChangedListener(this);
        tv_receive_location.addTextChangedListener(this);
        tv_goods_type.addTextChangedListener(this);
        tv_send.addTextChangedListener(this);
        tv_receive.addTextChangedListener(this);
        tv_car_type.addTextChangedListener(this);
        tv_car_length.addTextChangedListener(this);
        etWeight.addTextChangedListener(this);
        etCapacity.addTextChangedListener(this);

        // throttleFirst passes the first click and drops further clicks for two seconds, so a
        // quick double tap cannot submit twice; the subscriber's call2 runs the publish flow.
        RxView.clicks(btn_publish).throttleFirst(2, TimeUnit.SECONDS).subscribe(new LoginAction() {
            @Override
            public void call2(Object aVoid) {
                    onPublishClick();
            }
        });
    }

    @Override
    protected void setUpData() {
        // The presenter receives this fragment as its view, which is how results reach
        // pubishSuccess and publishFailure.
        mPresenter = new DeliverGoodsPresenter(context, this, new DeliverGoodsRepository());
        fm = getChildFragmentManager();
        sendAddress = new BaiduAddress();
        receiveAddress = new BaiduAddress();
        // A stored location with a city pre-fills the sender: the region-only view shows province
        // and city joined with no separator, the district is blanked, and the street text is read
        // from tv_send_location. Its pt is kept as stored, so publishing still needs that pt to be
        // non-null.
        BaiduAddress currentAddress = SpUtils.getInstance().getCurrentLocation();
        if (!TextUtils.isEmpty(currentAddress.getCity())) {
            sendAddress = currentAddress;
            tv_send.setVisibility(View.VISIBLE);
            ll_send_location.setVisibility(View.INVISIBLE);
            tv_send.setText(currentAddress.getProvince()+currentAddress.getCity());
            sendAddress.address = tv_send_location.getText().toString();
            sendAddress.district="";
            LogUtil.e("address:"+currentAddress.getAddress());
        }

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_deliver_goods;
    }

    @OnClick({R.id.tv_goods_type, R.id.tv_time,
            R.id.tv_receive_location,
            R.id.tv_send_location,
            R.id.tv_car_type,
            R.id.tv_car_length,
            R.id.tv_driver_note,
            R.id.tv_goods_name,
            R.id.tv_open_close,
            R.id.tv_money})
    void onClickEvent(View v) {
        // Repeat taps that UIUtils.isFastClick reports as too fast are dropped before the
        // presenter sees them.
        if(UIUtils.isFastClick()){
            return;
        }
        mPresenter.onClick(v);
    }

    @Override
    public void onTimeClick() {
        if (null == dialog_time) {
            dialog_time = DialogUtil.getTimeDialog();
            dialog_time.setOnLoadingTimeSelectedListener(this);
        }
        // The isAdded guard stops a second show of a fragment that is already added, which
        // FragmentManager would reject with an exception.
        if (!dialog_time.isAdded())
            dialog_time.show(fm, dialog_time.getClass().getSimpleName());
    }

    @Override
    public void onSendLocationClick() {
        Intent intent = new Intent(context, DeliverGoodsInfoActivity.class);
        // The two pickers differ only by "from" versus "to" in this extra; onActivityResult reads
        // the chosen BaiduAddress back under the same "key_action" key.
        intent.putExtra("key_action", "from");
        startActivityForResult(intent, RESULT_CODE_SEND_LOCATION);
    }

    @Override
    public void onReceiveLocationClick() {
        Intent intent = new Intent(context, DeliverGoodsInfoActivity.class);
        intent.putExtra("key_action", "to");
        startActivityForResult(intent, RESULT_CODE_RECEIVE_LOCATION);
    }

    @Override
    public void onGoodsTypeClick() {
        if (null == dialog_goods_type) {
            dialog_goods_type = new GoodsTypeDialogFragment();
            dialog_goods_type.setListener(this);

        }
        // Unlike the time and money dialogs, this one is shown without an isAdded check.
        dialog_goods_type.show(fm, GoodsTypeDialogFragment.class.getSimpleName());
    }

    @Override
    public void onCarsTypeClick() {
        if (null == dialog_cars_type) {
            dialog_cars_type = new CarsTypeDialogFragment();
            dialog_cars_type.setListener(this);
        }
        // The option list is reset on every open because either address may have changed since the
        // last open; if both cities are null they compare equal through equeals, which selects the
        // same-city list.
        if(equeals(sendAddress.city,receiveAddress.city)){
            dialog_cars_type.setDatas(getResources().getStringArray(R.array.cars_type_same_city));
        }else{
            dialog_cars_type.setDatas(getResources().getStringArray(R.array.cars_type));
        }
        dialog_cars_type.show(fm, CarsTypeDialogFragment.class.getSimpleName());

    }

    /**
     * 车长
     */
    @Override
    public void onCarsLengthClick() {
        if (null == dialog_cars_length) {
            dialog_cars_length = new CarsLengthTypeDialogFragment();
            dialog_cars_length.setListener(this);
        }
        LogUtil.e("type:"+tv_car_type.getText().toString());
        /**
         * 特殊车型只填充一个"不限"条目
         */
        if (isSpecialCar()) {
            // The list is replaced on each open, so switching from a special type back to a normal
            // one restores the full length list.
            dialog_cars_length.setData(getString(R.string.deliver_send_type_no_limit));
            LogUtil.e("3333333333333");
        } else {
            dialog_cars_length.setDatas(getResources().getStringArray(R.array.cars_length_type));
            LogUtil.e("444444444444444");
        }

        dialog_cars_length.show(fm, CarsLengthTypeDialogFragment.class.getSimpleName());
    }

    /**
     * Compares the displayed car type with three resource labels; a match limits the length to the
     * no-limit label here and in onCarsTypeFinishClick.
     */
    boolean isSpecialCar(){
        return getString(R.string.mianbaocar).equals(tv_car_type.getText().toString())||
                getString(R.string.jinbei).equals(tv_car_type.getText().toString())||
                getString(R.string.yiweike).equals(tv_car_type.getText().toString());
    }

    @Override
    public void onMoneyClick() {
        if (null == dialog_money) {
            dialog_money = DialogUtil.getMoneyDialog();
            dialog_money.setCallback(this);
        }
        if (!dialog_money.isAdded())
            dialog_money.show(fm, MoneyDialog.class.getSimpleName());

    }

    @Override
    public void onWeightCapacityClick() {
    }

    @Override
    public void onGoodsNameClick() {
        if (null == dialog_goods_name) {
            dialog_goods_name = new GoodsNameDialog();
            dialog_goods_name.setCallback(this);
        }
        dialog_goods_name.show(fm, dialog_goods_name.getClass().getSimpleName());
    }

    @Override
    public void onOpenCloseClick() {
        expandableLayout.toggle();
        if (null == open_closes) {
            // setCompoundDrawables draws using the drawable's own bounds, so they are set once
            // here from its minimum size; without this the arrow would have empty bounds and would
            // not be drawn.
            open_closes = getResources().getDrawable(R.mipmap.icon_post_arrow_down);
            open_closes.setBounds(0, 0, open_closes.getMinimumWidth(), open_closes.getMinimumHeight());
        }
        // The arrow sits in the bottom slot and is shown only while isExpanded reports true after
        // the toggle.
        tv_open_close.setCompoundDrawables(null, null, null, expandableLayout.isExpanded() ? open_closes : null);
    }

    @Override
    public void onPublishClick() {
        LogUtil.e("onPublishClick");
        PublishGoodsParams params = new PublishGoodsParams();
        // Checks run in order: time, sender, receiver, goods type, weight or size, then the weight
        // range. The first failure shows a toast and returns without publishing. The no-limit time
        // label sends an empty date; any other text is reparsed from the first pattern into the
        // second, and an empty result counts as no date chosen.
        if(getString(R.string.deliver_time_no_limit).equals(tv_time.getText().toString())){
            params.sendDate = "";
        }else{
            params.sendDate =DateUtil.formatString(tv_time.getText().toString(),"yyyy-MM-dd HH:mm","yyyy-MM-dd HH时:mm分:ss");
            if(TextUtils.isEmpty(params.sendDate)){
                Toast.makeText(context,R.string.please_choose_send_date,Toast.LENGTH_SHORT).show();
                return;
            }
        }
        params.memberId = SpUtils.getInstance().getUserInfo().memberId;

        if (sendAddress ==null||sendAddress.pt==null) {
            Toast.makeText(context,R.string.please_choose_send_address,Toast.LENGTH_SHORT).show();
            return;
        }

        if (receiveAddress==null||receiveAddress.pt==null) {
            Toast.makeText(context,R.string.please_choose_receive_address,Toast.LENGTH_SHORT).show();
            return;
        }
        // The goods type label is mapped to an integer code by GoodsTypeUtil and sent as the
        // decimal string of that code.
        params.goodsType =""+GoodsTypeUtil.getIntGoodsType(context,tv_goods_type.getText().toString());
        if (TextUtils.isEmpty(params.goodsType)) {
            Toast.makeText(context,R.string.please_choose_goods_type,Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etWeight.getText()) && TextUtils.isEmpty(etCapacity.getText())) {
            Toast.makeText(context,R.string.please_choose_weight_size,Toast.LENGTH_SHORT).show();
            return;
        }
        // Weight is range-checked only when it parses above zero, so an empty weight passes when a
        // capacity is given. For example, "1000" is over 999.99 and "0.005" is under 0.01, so both
        // are rejected, while "5" passes.
        if (NumberFormatUtil.getFloat(etWeight.getText().toString())>0
                &&(NumberFormatUtil.getFloat(etWeight.getText().toString())>MAX_WEIGHT||NumberFormatUtil.getFloat(etWeight.getText().toString())<MIN_WEIGHT)) {
            Toast.makeText(getContext(), R.string.weight_tips, Toast.LENGTH_SHORT).show();
            return;
        }
        params.totalWeight = etWeight.getText().toString();
        params.totalSize = etCapacity.getText().toString();
        params.sCityName = sendAddress.city;
        params.sAreaName = sendAddress.district;
        // Region text is formatted from province, city and district, with each null or empty part
        // replaced by "", so a missing district never prints as "null".
        params.sDetail = getString(R.string.deliver_address_details_params, TextUtils.isEmpty(sendAddress.province) ? "" : sendAddress.province, TextUtils.isEmpty(sendAddress.city) ? "" : sendAddress.city, TextUtils.isEmpty(sendAddress.district) ? "" : sendAddress.district);
        params.sDetailedAddress = sendAddress.address;
        params.sLng = sendAddress.pt.longitude+"";
        params.sLat = sendAddress.pt.latitude+"";
        params.eCityName = receiveAddress.city;
        params.eAreaName = receiveAddress.district;
        params.eDetail = getString(R.string.deliver_address_details_params, TextUtils.isEmpty(receiveAddress.province) ? "" : receiveAddress.province, TextUtils.isEmpty(receiveAddress.city) ? "" : receiveAddress.city, TextUtils.isEmpty(receiveAddress.district) ? "" : receiveAddress.district);
        params.eDetailedAddress = receiveAddress.address;
        params.eLng = receiveAddress.pt.longitude+"";
        params.eLat = receiveAddress.pt.latitude+"";
        params.goodsName = tv_goods_name.getText().toString();
        // The car type is sent as the decimal string of the integer code from CarsTypeUtil, and
        // the send type is sent as the decimal string of sendType.
        params.carType =""+CarsTypeUtil.getIntCarType(context,tv_car_type.getText().toString());
        params.sendGoodsType =""+sendType;
        // An empty or no-limit length sends "-1"; any other label loses its last character, so for
        // example "4.2m" becomes "4.2".
        params.carLength = TextUtils.isEmpty(tv_car_length.getText().toString())||
                getString(R.string.deliver_send_type_no_limit).equals(tv_car_length.getText().toString())?
                "-1":tv_car_length.getText().toString().substring(0,tv_car_length.getText().length()-1);
        // Freight is parsed as an integer by NumberFormatUtil.getInt; the label that
        // onMoneyConfirmClick shows for zero goes through the same parse.
        params.freight = ""+NumberFormatUtil.getInt(tv_money.getText().toString());
        params.remark = tv_driver_note.getText().toString();

        LogUtil.e("city:"+ receiveAddress.city+","+ sendAddress.city+ "boolean:" +equeals(receiveAddress.city, sendAddress.city)
                +",buxian:"+getString(R.string.deliver_send_type_no_limit).equals(tv_car_type.getText()));
        // A same-city posting with the no-limit car type is stopped here, after params are built;
        // the params are discarded and the warning asks the user to pick a specific car type.
        if (equeals(receiveAddress.city, sendAddress.city) && getString(R.string.deliver_send_type_no_limit).equals(tv_car_type.getText().toString())) {
            iKnowWarning();
            return;
        }
        mPresenter.onPublish(params);
    }

    /**
     * Null-safe string equality: equeals(null, null) is true, equeals(null, "x") is false, and
     * otherwise String.equals decides.
     */
    boolean equeals(String s1,String s2){
        return s1==null?s2==null:s1.equals(s2);
    }

    /**
     * Built once and reused; both buttons only dismiss it, so the user stays on the form to change
     * the car type.
     */
    void iKnowWarning(){
        if(iKnowDialog==null){
            iKnowDialog =DialogUtil.getDialog(true,getString(R.string.i_know),getString(R.string.please_select_car_type),0);
            iKnowDialog.setDialogCallback(new BaseWarningDialog.DialogCallback(){
                @Override
                public void positiveCallBack() {
                    iKnowDialog.dismiss();
                }

                @Override
                public void negativeCallBack() {
                    iKnowDialog.dismiss();
                }
            });
        }
        if(!iKnowDialog.isAdded())
            iKnowDialog.show(fm,"iknowDialog");
    }

    @Override
    public void onDriverNoteClick() {
        if (null == dialog_driver) {
            dialog_driver = new DriverNoteDialog();
            dialog_driver.setCallback(this);
        }
        dialog_driver.show(fm, dialog_driver.getClass().getSimpleName());
    }

    @Override
    public void pubishSuccess() {
        Toast.makeText(context,R.string.deliver_goods_success,Toast.LENGTH_SHORT).show();
        // Success closes the hosting activity, which ends the form.
        activity.finish();
    }

    @Override
    public void publishFailure(String msg) {
        // A null or empty server message falls back to the generic failure text.
        Toast.makeText(context,TextUtils.isEmpty(msg)?context.getString(R.string.deliver_goods_failure):msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * 点击商品类型结束
     *
     * @param goodsType
     */
    @Override
    public void onFinishClick(String goodsType) {
        tv_goods_type.setText(goodsType);
    }

    @Override
    public void onCarsTypeFinishClick(String carType) {
        tv_car_type.setText(carType);
        // A special type also fills the length field, which satisfies isIncomplete without opening
        // the length dialog.
        if(isSpecialCar()){
            tv_car_length.setText(R.string.deliver_send_type_no_limit);
        }
    }

    @Override
    public void onCarsLengthTypeFinishClick(String carLength) {
        tv_car_length.setText(carLength);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // IDs other than these three leave sendType unchanged.
        switch (checkedId) {
            case R.id.rg_no_limit:
                sendType =
                        1
                ;
                break;
            case R.id.rg_full:
                sendType =
                        2
                ;
                break;
            case R.id.rg_less:
                sendType =
                        3
                ;
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when the picker closes without setting a result, leaves both addresses
        // untouched; resultCode itself is not checked.
        if (data == null) return;
        switch (requestCode) {
            case RESULT_CODE_SEND_LOCATION:
                // Replaces sendAddress with the returned object; the text set below fires the
                // watchers and refreshes the publish button.
                sendAddress =data.getParcelableExtra("key_action");
                // With neither key nor street address, only the region is shown in tv_send.
                // Otherwise the location row with details is shown. isIncomplete() accepts text in
                // either view.
                if (TextUtils.isEmpty(sendAddress.key)&&TextUtils.isEmpty(sendAddress.address)) {
                    tv_send.setVisibility(View.VISIBLE);
                    ll_send_location.setVisibility(View.INVISIBLE);
                    tv_send.setText(getString(R.string.three_params, sendAddress.province, sendAddress.city, TextUtils.isEmpty(sendAddress.district) ? "" : sendAddress.district));
                } else {
                    ll_send_location.setVisibility(View.VISIBLE);
                    tv_send.setVisibility(View.GONE);
                    tv_send_location.setText(getString(R.string.three_params, sendAddress.province, sendAddress.city, TextUtils.isEmpty(sendAddress.district) ? "" : sendAddress.district));
                    tv_send_location_details.setText(TextUtils.isEmpty(sendAddress.address) ? "" : sendAddress.address);
                }
                break;
            case RESULT_CODE_RECEIVE_LOCATION:
                receiveAddress = data.getParcelableExtra("key_action");
                // Same display rule as the sender branch, read through getters.
                if (TextUtils.isEmpty(receiveAddress.getKey())&&TextUtils.isEmpty(receiveAddress.getAddress())) {
                    tv_receive.setVisibility(View.VISIBLE);
                    ll_receive_location.setVisibility(View.INVISIBLE);
                    tv_receive.setText(getString(R.string.three_params, receiveAddress.getProvince(), receiveAddress.getCity(), TextUtils.isEmpty(receiveAddress.getDistrict()) ? "" : receiveAddress.getDistrict()));
                } else {
                    tv_receive.setVisibility(View.GONE);
                    ll_receive_location.setVisibility(View.VISIBLE);
                    tv_receive_location.setText(getString(R.string.three_params, receiveAddress.getProvince(), receiveAddress.getCity(), TextUtils.isEmpty(receiveAddress.getDistrict()) ? "" : receiveAddress.getDistrict()));
                    tv_receive_location_details.setText(TextUtils.isEmpty(receiveAddress.getAddress())?"":receiveAddress.getAddress());
                }
                break;
        }
    }

    @Override
    public void onWheelItemSelected(int type, int selectedIndex, String item) {
        // Only the time dialog registers this listener in this fragment, so the selected item is
        // taken as the loading time and type is ignored.
        LogUtil.e(item + ",index=" + selectedIndex);
        tv_time.setText(item);
    }

    @Override
    public void onMoneyConfirmClick(String money) {
        // A zero amount displays the resource label instead of "0"; any other amount is shown as
        // entered.
        money = "0".equals(money)?getString(R.string.deliver_money_face):money;
        tv_money.setText(money);
    }

    @Override
    public void onNoteConfirmClick(String note) {
        tv_driver_note.setText(note);
    }

    @Override
    public void onGoodsNameConfirmClick(String newName) {
        tv_goods_name.setText(newName);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // isIncomplete() returns true when something is missing, hence the negation.
        btn_publish.setEnabled(!isIncomplete());
    }

    /**
     * Each end counts as filled when either its detailed row or its region-only view has text, and
     * weight or capacity alone is enough; goods name, time, money and note are not required.
     */
    private boolean isIncomplete(){
        return (TextUtils.isEmpty(tv_send_location.getText())&& TextUtils.isEmpty(tv_send.getText()))
                ||(TextUtils.isEmpty(tv_receive_location.getText())&& TextUtils.isEmpty(tv_receive.getText()))
                ||TextUtils.isEmpty(tv_goods_type.getText())
                ||(TextUtils.isEmpty(etWeight.getText())&&TextUtils.isEmpty(etCapacity.getText()))
                || TextUtils.isEmpty(tv_car_type.getText())
                ||TextUtils.isEmpty(tv_car_length.getText());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the fields only after the base class has produced the root view, so
        // the bound fields stay null until this returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

}
