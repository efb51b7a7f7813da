/*
 * Shows published goods in two row layouts. Plain published rows can be deleted. Rows waiting for
 * confirmation have refuse and receive buttons and a ten-minute countdown from driverAcceptDate.
 * The remaining time is the server's currentDate plus the device time elapsed since that string
 * was first seen, kept in fetchTimes. Each running timer sits on its text view's tag and in
 * timerMap by position. When it ends, the item is reset to the published state and the list is
 * redrawn.
 */
package com.milavo.nongsutong.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavo.nongsutong.Entity.PublishGoodsReponseEntity;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.util.AddressUIUtil;
import com.milavo.nongsutong.util.DateUtil;
import com.milavo.nongsutong.util.RecyclerViewCountDownTimer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PublishedGoodsAllAdapter extends BaseMultiItemQuickAdapter<PublishGoodsReponseEntity> {
    /**
     * Item types returned by each entity's getItemType; they select the layout registered below
     * and the branch in convert.
     */
    public static final int TYPE_PUBLISHED = 0X01;
    public static final int TYPE_WAITING_CONFIRM = 0X02;

    /**
     * Timers keyed by adapter position. An entry is replaced when its position starts a new timer
     * and is never removed.
     */
    Map<Integer, RecyclerViewCountDownTimer> timerMap = new HashMap<>();
    /**
     * Device time (elapsedRealtime) at which each server currentDate was first seen, so that a row
     * bound again later counts on from its fetch and does not start over.
     */
    Map<String, Long> fetchTimes = new HashMap<>();

    public PublishedGoodsAllAdapter(Context context) {
        super(new ArrayList<PublishGoodsReponseEntity>());
        this.mContext = context;
        addItemType(TYPE_PUBLISHED, R.layout.item_has_deliver_goods);
        addItemType(TYPE_WAITING_CONFIRM, R.layout.item_wait_confirm);

    }

    @Override
    protected void convert(BaseViewHolder helper, final PublishGoodsReponseEntity item) {
        switch (item.getItemType()) {
            case TYPE_PUBLISHED:
                helper.setText(R.id.tv_time, mContext.getString(R.string.has_deliver_time, DateUtil.formatString(item.createTime, "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss")))
                        .setVisible(R.id.tv_wait_time, false)
                        .setText(R.id.tv_state, item.goodsStatusName)
                        .setText(R.id.tv_send_address, item.srcFullAddr)
                        .setText(R.id.tv_receive_address, item.desFullAddr)
                        .setVisible(R.id.btn_delete, item.isCanDispose).setOnClickListener(R.id.btn_delete, new OnItemChildClickListener());

                AddressUIUtil.resetAddressUI(mContext, (ViewGroup) helper.getView(R.id.ll_send_location), (ViewGroup) helper.getView(R.id.ll_receive_location),
                        helper.getView(R.id.tv_1), helper.getView(R.id.divider));
                break;
            // The countdown text and the ll_parent group show only when isCanDispose is set;
            // otherwise no timer starts.
            case TYPE_WAITING_CONFIRM:
                helper.setText(R.id.tv_time, mContext.getString(R.string.has_deliver_time, DateUtil.formatString(item.createTime, "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss")))
                        .setText(R.id.tv_state, item.goodsStatusName)
                        .setText(R.id.tv_send_address, item.srcFullAddr)
                        .setText(R.id.tv_receive_address, item.desFullAddr)
                        .setVisible(R.id.tv_wait_time, item.isCanDispose)
                        .setVisible(R.id.ll_parent, item.isCanDispose)
                        .setOnClickListener(R.id.ib_phone, new OnItemChildClickListener())
                        .setOnClickListener(R.id.btn_refused, new OnItemChildClickListener())
                        .setOnClickListener(R.id.btn_receive, new OnItemChildClickListener());
                if (item.isCanDispose) {
                    final TextView tv = ((TextView) helper.getView(R.id.tv_wait_time));
                    // A recycled view still carries the timer of the row it showed before; it stops here.
                    if (tv.getTag() instanceof RecyclerViewCountDownTimer) ((RecyclerViewCountDownTimer) tv.getTag()).cancel();
                    // Binding a disposable row at position 0 cancels every stored timer, including
                    // those of rows still shown. Each of those restarts only when it is bound
                    // again.
                    if (helper.getAdapterPosition() == 0) {
                        cancelAllTimer();
                    }

                    // Expiry is judged by server time alone, and an expired window starts no
                    // timer.
                    if (!isOutOfDate(item)) {
                        setMills(item);
                        // The item goes under the R.id.key tag, apart from the default tag slot
                        // that holds the timer.
                        tv.setTag(R.id.key, item);
                        RecyclerViewCountDownTimer timer = new RecyclerViewCountDownTimer(mContext, item.millis, item.countDownInterval, tv);
                        timerMap.put(helper.getAdapterPosition(), timer);
                        timer.setOnTickFinish(new RecyclerViewCountDownTimer.OnTickFinish() {
                            @Override
                            public void onTickFinish() {
                                // When the timer finishes, the item is reset in place: status code
                                // "3", the published name, still disposable, and no orderBeforeId.
                                // The tag is cleared, and the full redraw rebinds the row from
                                // these values.
                                item.goodsStatusCode = "3";
                                item.goodsStatusName = mContext.getString(R.string.deliver_state_published);
                                item.isCanDispose = true;
                                item.orderBeforeId = null;
                                tv.setTag(null);
                                PublishedGoodsAllAdapter.this.notifyDataSetChanged();
                            }
                        });

                        // The timer is tagged only after it starts, so the next bind of this
                        // reused view can cancel it.
                        timer.start();
                        tv.setTag(timer);
                    }
                }
                break;
        }
    }

    // Remaining time of the ten-minute window that starts when the driver accepted
    public void setMills(PublishGoodsReponseEntity item) {
        // Without an accept time, millis keeps its previous value.
        if (!TextUtils.isEmpty(item.driverAcceptDate)) {
            Date dateStart = DateUtil.formatToDate(item.driverAcceptDate, "yyyy-MM-dd HH:mm:ss");
            // The current time comes from item.currentDate plus the device time passed since that
            // fetch. Both strings must match "yyyy-MM-dd HH:mm:ss".
            Date dateCurrent = DateUtil.formatToDate(item.currentDate, "yyyy-MM-dd HH:mm:ss");

            // Accepted at 10:00:00 with current 10:04:30 gives 600000 - 270000 = 330000 ms left
            // right after the fetch. At least 1 ms is left, so a row that lapsed unseen finishes
            // after its bind.
            item.millis = Math.max(1, dateStart.getTime() + 10 * 60 * 1000 - dateCurrent.getTime() - sinceFetch(item));
        }
    }

    /**
     * Device milliseconds since a currentDate string was first used. The first call records the
     * current time and returns 0, and a call 4000 ms later returns 4000. Items from one response
     * share an entry, and a new currentDate starts its own entry. elapsedRealtime is used so that
     * changes to the wall clock do not shift the result.
     */
    private long sinceFetch(PublishGoodsReponseEntity item) {
        if (!fetchTimes.containsKey(item.currentDate)) fetchTimes.put(item.currentDate, SystemClock.elapsedRealtime());
        return SystemClock.elapsedRealtime() - fetchTimes.get(item.currentDate);
    }

    /**
     * Returns true with no accept time, or when the server time is more than ten minutes past
     * acceptance. Accepted at 10:00:00, a current time of 10:10:00 gives false and 10:10:01 gives
     * true.
     */
    public boolean isOutOfDate(PublishGoodsReponseEntity item) {
        if (!TextUtils.isEmpty(item.driverAcceptDate)) {
            Date dateStart = DateUtil.formatToDate(item.driverAcceptDate, "yyyy-MM-dd HH:mm:ss");
            Date dateCurrent = DateUtil.formatToDate(item.currentDate, "yyyy-MM-dd HH:mm:ss");

            if (dateStart.getTime() + 10 * 60 * 1000 >= dateCurrent.getTime()) {
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * Cancels each stored timer but leaves its entry in the map.
     */
    private void cancelAllTimer() {
        for (Integer e : timerMap.keySet()) {
            timerMap.get(e).cancel();
        }
    }

}
