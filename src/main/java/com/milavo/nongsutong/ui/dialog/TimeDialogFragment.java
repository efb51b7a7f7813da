/*
 * Shows a bottom-anchored dialog for picking a time within the coming week from three wheels: day,
 * hour, and minute in quarter-hour steps. onCreate fills the three adapters from the clock, and
 * onCreateView binds each wheel to its adapter. The wheel callbacks keep the selected* fields and
 * the label above each wheel in step. When the day or hour wheel stops, the hour and minute lists
 * are rebuilt so that today offers only times still ahead. On dismissal, unless cancel was
 * pressed, the picked values are joined into a date-time string and sent to the listener.
 */
package com.milavo.nongsutong.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.adapter.BussinessTypeAdapter;
import com.milavo.nongsutong.interfaces.OnWheelItemSelectedListener;
import com.milavo.nongsutong.util.DateUtil;
import com.milavo.nongsutong.util.LogUtil;
import com.talriro.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

/**
 * Registers itself as the click, change and scroll listener, so one set of callbacks serves all
 * three wheels and both buttons, told apart by view id.
 */
public class TimeDialogFragment extends DialogFragment implements View.OnClickListener, OnWheelChangedListener,
        OnWheelScrollListener {

    private Button btn_cancel, btn_finish;
    /**
     * All three adapters are filled in onCreate and later refilled by onScrollingFinished, and
     * each wheel is given the same adapter object again after a refill.
     */
    private BussinessTypeAdapter minuteAdapter, dayAdapter, hourAdapter;
    /**
     * wheelView shows minutes, wheel_2 shows days and wheel_3 shows hours.
     */
    private WheelView wheelView, wheel_2, wheel_3;
    /**
     * Each label mirrors its wheel: tv_selected shows minutes, tv_selected_2 shows days and
     * tv_selected_3 shows hours.
     */
    private TextView tv_selected, tv_selected_2, tv_selected_3;//选中的时间
    private OnWheelItemSelectedListener listener;
    private Context context;
    private RelativeLayout ll_parent;
    private View rootView;
    /**
     * Passed back to the listener; it is set by setSelectedIndex and overwritten with the minute
     * wheel's position in onChanged.
     */
    private int index;
    /**
     * Set only by the cancel button and reset in onDismiss, which then skips reporting.
     */
    private boolean isCancelClick;
    /**
     * Each stays empty until its wheel changes; onDismiss then falls back to the first item of
     * that wheel's adapter.
     */
    private String selectedMinute, selectedDay, selectedHour;
    private String[] sourceArray;

    public void setSelectedIndex(int index) {
        this.index = index;
    }

    public TimeDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is kept for the adapters and for the screen-width lookup in onStart.
        context = getContext();
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
        //初始化分钟
        minuteAdapter = new BussinessTypeAdapter(context, R.layout.item_time, R.id.tv_name);
        // -1 means the list starts from the current clock minute; see getMinutesList.
        minuteAdapter.setList(getMinutesList(-1));
        //获取年份7天的数据
        dayAdapter = new BussinessTypeAdapter(context, R.layout.item_time, R.id.tv_name);
        // list needs at least two entries, because slots 0 and 1 are read and replaced below.
        list = DateUtil.getDatePeriod(context, new Date(), 7);
        first = list.get(0);//替换为今天、明天之前先保存原来的日期
        second = list.get(1);
        today = getString(R.string.time_today);
        tomorrow = getString(R.string.time_tomorrow);
        // The wheel shows labels for the first two days, while first and second keep the real date
        // strings that onDismiss swaps back in.
        list.set(0, today);
        list.set(1, tomorrow);
        dayAdapter.setList(list);
        //初始化小时
        hourAdapter = new BussinessTypeAdapter(context, R.layout.item_time, R.id.tv_name);
        hourAdapter.setList(getHourList(-1));
    }

    /**
     * 根据输入的小时获取，剩下的小时数
     *
     * @param startNum 从哪一个小时开始另起，小于0时从当前小时开始
     * @return 小时列表
     */
    private List<String> getHourList(int startNum) {
        List<String> list = new ArrayList<>();
        // Hours run from the start hour up to 23. From the current hour, past minute 45 the current
        // quarter has already gone, so the list starts one hour later. At 14:30 it starts at 14时;
        // at 14:50 it starts at 15时. A given start hour is kept.
        int currentHour = startNum >= 0 ? startNum : Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (startNum < 0 && Calendar.getInstance().get(Calendar.MINUTE) > 45) {//45分钟ok，超过就后一个小时开始
            currentHour += 1;
        }
        // At 23:50 the start hour becomes 24 and the list comes back empty; from a start of 0 it
        // holds all 24 entries, 00时 to 23时.
        for (int i = currentHour; i < 24; i++) {
            list.add(String.format("%02d", i) + time_unit_hour);
        }
        return list;
    }

    /**
     * Returns the quarter-hour marks 00, 15, 30 and 45 that are not yet past startNum, or past the
     * current minute when startNum is negative. Past minute 45 all four are returned, matching
     * getHourList, which has by then moved on to the next hour. At minute 20 the list is 30分, 45分;
     * at 45 it is 45分 alone; at 0 or 50 it holds all four.
     */
    private List<String> getMinutesList(int startNum) {
        List<String> list = new ArrayList<>();
        int currentMinute = startNum >= 0 ? startNum : Calendar.getInstance().get(Calendar.MINUTE);
        for (int i = 0; i < 4; i++) {
            if (i * 15 >= currentMinute || currentMinute > 45)
                list.add(String.format("%02d", i * 15) + time_unit_minute);
        }
        return list;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_same_city_loading_time, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 设置dialog背景为透明，可不要可背景不是圆角了
        getDialog().getWindow().setWindowAnimations(R.style.anim_window_bottom_in_bottom_out);
        btn_cancel = (Button) rootView.findViewById(R.id.tv_cancel);
        ll_parent = (RelativeLayout) rootView.findViewById(R.id.ll_1);
        btn_cancel.setOnClickListener(this);
        btn_finish = (Button) rootView.findViewById(R.id.tv_finish);
        btn_finish.setOnClickListener(this);
        wheelView = (WheelView) rootView.findViewById(R.id.wheel);
        tv_selected = (TextView) rootView.findViewById(R.id.tv_selected);
        wheel_2 = (WheelView) rootView.findViewById(R.id.wheel_2);
        tv_selected_2 = (TextView) rootView.findViewById(R.id.tv_selected_2);
        wheel_3 = (WheelView) rootView.findViewById(R.id.wheel_3);
        tv_selected_3 = (TextView) rootView.findViewById(R.id.tv_selected_3);
        // The wheels are initialised only after all six views are found, because each init writes
        // its label from its wheel.
        initWheel();
        initWheel2();
        initWheel3();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the window to the full screen width and pins it to the bottom edge.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth(context);
        layoutParams.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(layoutParams);
        ViewGroup.LayoutParams lp = tv_selected.getLayoutParams();
        // All three labels are sized from the minute wheel's item height; an item 50 px tall gives
        // (int)(50 × 1.2 − 6) = 54 px.
        lp.height = (int) (wheelView.getItemHeight() * 1.2 - 6);
        tv_selected.setLayoutParams(lp);

        ViewGroup.LayoutParams lp2 = tv_selected_3.getLayoutParams();
        lp2.height = (int) (wheelView.getItemHeight() * 1.2 - 6);
        tv_selected_3.setLayoutParams(lp2);

        ViewGroup.LayoutParams lp3 = tv_selected_2.getLayoutParams();
        lp3.height = (int) (wheelView.getItemHeight() * 1.2 - 6);
        tv_selected_2.setLayoutParams(lp3);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Without a listener nothing is reported and the selection fields are left untouched.
        if (null == listener) return;
        // A day wheel that never moved leaves selectedDay empty, so the first adapter entry is
        // used; a today or tomorrow label is then swapped back to the date saved in first or
        // second.
        selectedDay = TextUtils.isEmpty(selectedDay) ? dayAdapter.getItemText(0).toString() : selectedDay;
        if (today.equals(selectedDay))
            selectedDay = first;
        else if (tomorrow.equals(selectedDay))
            selectedDay = second;
        selectedMinute = TextUtils.isEmpty(selectedMinute) ? minuteAdapter.getItemText(0).toString() : selectedMinute;
        selectedHour = TextUtils.isEmpty(selectedHour) ? hourAdapter.getItemText(0).toString() : selectedHour;
        // The flag is reset so that a later dismissal of this fragment reports again; only the
        // cancel button sets it, so any other dismissal reaches the report branch.
        if (isCancelClick) isCancelClick = false;
        else {
            // The minute is re-read from the minute wheel's current position, replacing whatever
            // selectedMinute held.
            selectedMinute = "" + minuteAdapter.getItemText(wheelView.getCurrentItem());
            LogUtil.e("selectedMinute-" + selectedMinute);
            // The year is always the current one, and the hour and minute keep their 时 and 分
            // suffixes: the text is the year, a dash, the day, a space, the hour text, a colon,
            // the minute text and :00.
            listener.onWheelItemSelected(OnWheelItemSelectedListener.TYPE_LOADING_TIME, index, Calendar.getInstance().get(Calendar.YEAR) + "-" + selectedDay + " " + selectedHour + ":" + selectedMinute + ":00");//指定的日期时间
        }
    }

    /**
     * 初始化wheel
     */
    private void initWheel() {
        // Uses the same setup as the other two wheels: five visible rows, a foreground line, a
        // white background and white shadows fading to transparent.
        wheelView.setViewAdapter(minuteAdapter);
        // 设置可见条目数量
        wheelView.setVisibleItems(5);
        wheelView.setWheelForeground(R.drawable.icon_tips_line);
        wheelView.setWheelBackground(R.drawable.white);
        wheelView.setDrawShadows(true);
        wheelView.setShadowColor(0xFFFFFFFF, 0x7FFFFFFF, 0x00FFFFFF);
        // The label starts on the wheel's current item, because no change event has fired yet.
        tv_selected.setText(minuteAdapter.getItemText(wheelView.getCurrentItem()));
        wheelView.addChangingListener(this);
        wheelView.addScrollingListener(this);
    }

    private void initWheel2() {
        wheel_2.setViewAdapter(dayAdapter);
        wheel_2.addChangingListener(this);
        wheel_2.addScrollingListener(this);
        wheel_2.setVisibleItems(5);
        wheel_2.setWheelForeground(R.drawable.icon_tips_line);
        wheel_2.setWheelBackground(R.drawable.white);
        wheel_2.setDrawShadows(true);
        wheel_2.setShadowColor(0xFFFFFFFF, 0x7FFFFFFF, 0x00FFFFFF);
        tv_selected_2.setText(dayAdapter.getItemText(wheel_2.getCurrentItem()));
    }

    private void initWheel3() {
        wheel_3.setViewAdapter(hourAdapter);
        wheel_3.addChangingListener(this);
        wheel_3.addScrollingListener(this);
        wheel_3.setVisibleItems(5);
        wheel_3.setWheelForeground(R.drawable.icon_tips_line);
        wheel_3.setWheelBackground(R.drawable.white);
        wheel_3.setDrawShadows(true);
        wheel_3.setShadowColor(0xFFFFFFFF, 0x7FFFFFFF, 0x00FFFFFF);
        tv_selected_3.setText(hourAdapter.getItemText(wheel_3.getCurrentItem()));
    }

    // 两个按钮的监听事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // The flag must be set before dismiss, because onDismiss reads it to decide
                // whether to report.
                isCancelClick = true;
                dismiss();
                break;
            case R.id.tv_finish:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Because the list is static, every instance shares one list; each onCreate replaces it, and
     * the day adapter holds it.
     */
    private static List<String> list;
    /**
     * today and tomorrow hold the labels shown in the first two day slots, and first and second
     * hold the dates those labels replaced.
     */
    String today = "";
    String tomorrow = "";
    String first = "";
    String second = "";

    public void setOnLoadingTimeSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    // 滑动值改变监听事件
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        LogUtil.e("onChanged..........");
        // Keeps each selected value and label in step with its wheel; the setCurrentItem calls in
        // onScrollingFinished can also arrive here.
        switch (wheel.getId()) {
            case R.id.wheel_2:
                selectedDay = dayAdapter.getItemText(newValue).toString();
                tv_selected_2.setText(selectedDay);
                break;
            case R.id.wheel:
                // The minute wheel's position also replaces index, which is the value the listener
                // receives.
                index = newValue;
                selectedMinute = minuteAdapter.getItemText(newValue).toString();
                tv_selected.setText(selectedMinute);
                break;
            case R.id.wheel_3:
                selectedHour = hourAdapter.getItemText(newValue).toString();
                tv_selected_3.setText(selectedHour);
                break;
        }
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
        switch (wheel.getId()) {
            case R.id.wheel_2:
                // The label is cleared only when scrolling starts from the first or last item;
                // onScrollingFinished writes it again.
                if ((wheel.getCurrentItem() == 0) || (wheel.getCurrentItem() == dayAdapter.getItemsCount() - 1)) {
                    tv_selected_2.setText("");
                }
                break;
            case R.id.wheel:
                if ((wheel.getCurrentItem() == 0) || (wheel.getCurrentItem() == minuteAdapter.getItemsCount() - 1)) {
                    tv_selected.setText("");
                }
                break;
            case R.id.wheel_3:
                if ((wheel.getCurrentItem() == 0) || (wheel.getCurrentItem() == hourAdapter.getItemsCount() - 1)) {
                    tv_selected_3.setText("");
                }
                break;
        }
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        LogUtil.e("onScrollingFinished..........");
        switch (wheel.getId()) {
            case R.id.wheel_2:
                tv_selected_2.setText(dayAdapter.getItemText(wheel.getCurrentItem()));
                // Any day whose text is not the literal 今天 gets the full day: hours from 00时, with
                // position 7 (07时) preselected, and all four quarters. Otherwise only the hours
                // and quarters still ahead are shown, each wheel on its first entry.
                if (!"今天".equals(dayAdapter.getItemText(wheel.getCurrentItem()))) {
                    hourAdapter.setList(getHourList(0));
                    wheel_3.setViewAdapter(hourAdapter);
                    wheel_3.setCurrentItem(7);
                    minuteAdapter.setList(getMinutesList(0));//默认分钟
                    wheelView.setViewAdapter(minuteAdapter);
                    wheelView.setCurrentItem(0);// 默认第一个
                } else {
                    hourAdapter.setList(getHourList(-1));
                    wheel_3.setViewAdapter(hourAdapter);
                    wheel_3.setCurrentItem(0);// 默认第一个
                    minuteAdapter.setList(getMinutesList(-1));//默认分钟
                    wheelView.setViewAdapter(minuteAdapter);
                    wheelView.setCurrentItem(0);// 默认第一个
                }
                // The minute list was just replaced, so the minute label is refreshed to its first
                // item. So was the hour list: a wheel already on the chosen item fires no change, so
                // the hour is taken from it here.
                tv_selected.setText(minuteAdapter.getItemText(wheelView.getCurrentItem()));
                selectedHour = "" + hourAdapter.getItemText(wheel_3.getCurrentItem());
                tv_selected_3.setText(selectedHour);
                break;
            case R.id.wheel:
                tv_selected.setText(minuteAdapter.getItemText(wheel.getCurrentItem()));
                break;
            case R.id.wheel_3:
                tv_selected_3.setText(hourAdapter.getItemText(wheel.getCurrentItem()));
                // If today's chosen hour is the current clock hour, minutes start from now; any other
                // hour shows all four quarters.
                if (today.equals(dayAdapter.getItemText(wheel_2.getCurrentItem()))
                        && (String.format("%02d", Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) + time_unit_hour).equals(hourAdapter.getItemText(wheel.getCurrentItem()))) {
                    // At 14:20, with today and 14时 chosen, the list is 30分, 45分; choosing 15时
                    // instead shows 00分 to 45分.
                    minuteAdapter.setList(getMinutesList(-1));//当前小时，从当前分钟开始
                } else {
                    minuteAdapter.setList(getMinutesList(0));//其他小时，显示全部分钟
                }
                wheelView.setViewAdapter(minuteAdapter);
                // The minute wheel always restarts at its first entry after an hour change.
                wheelView.setCurrentItem(0);// 默认第一个
                tv_selected.setText(minuteAdapter.getItemText(wheelView.getCurrentItem()));
                break;
        }
    }

    /**
     * These are the suffixes appended to every hour and minute entry; onDismiss carries them into
     * the result string.
     */
    private final String time_unit_hour = "时";
    private final String time_unit_minute = "分";
    private final String time_today = "今天";
    private final String time_tomorrow = "明天";
}
