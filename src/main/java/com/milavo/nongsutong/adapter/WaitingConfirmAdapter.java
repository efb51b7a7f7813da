package com.milavo.nongsutong.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavo.nongsutong.Entity.PublishGoodsReponseEntity;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.util.DateUtil;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.RecyclerViewCountDownTimer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Lists shipments waiting for confirmation. Each row that can be handled runs its own countdown
 * and removes itself from the list when the countdown ends.
 */
public class WaitingConfirmAdapter extends BaseQuickAdapter<PublishGoodsReponseEntity> {
    /**
     * Timers are keyed by adapter position so that all of them can be cancelled together when the
     * list is bound again from the top.
     */
    Map<Integer, RecyclerViewCountDownTimer> timerMap = new HashMap<>();
    /**
     * Device time (elapsedRealtime) at which each server currentDate was first seen, so that a row
     * bound again later counts on from its fetch and does not start over.
     */
    Map<String, Long> fetchTimes = new HashMap<>();

    public WaitingConfirmAdapter(Context context) {
        super(R.layout.item_wait_confirm, new ArrayList<PublishGoodsReponseEntity>());
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PublishGoodsReponseEntity item) {
        helper.setText(R.id.tv_time, mContext.getString(R.string.has_deliver_time, DateUtil.formatString(item.createTime, "yyyy-MM-dd",
                "yyyy-MM-dd HH:mm:ss"))).setText(R.id.tv_state, item.goodsStatusName).setText(R.id.tv_send_address, item.srcFullAddr)
                .setText(R.id.tv_receive_address, item.desFullAddr).setVisible(R.id.ll_parent, item.isCanDispose).setVisible(R.id.tv_wait_time,
                item.isCanDispose).setOnClickListener(R.id.ib_phone, new OnItemChildClickListener()).setOnClickListener(R.id.btn_refused, new
                OnItemChildClickListener()).setOnClickListener(R.id.btn_receive, new OnItemChildClickListener());

        if (item.isCanDispose) {
            final TextView tv = helper.getView(R.id.tv_wait_time);
            // A recycled view still carries the timer of the row it showed before; it stops here.
            if (tv.getTag() instanceof RecyclerViewCountDownTimer) ((RecyclerViewCountDownTimer) tv.getTag()).cancel();
            // Binding position 0 means the list is being laid out again. The old timers are
            // cancelled first so that no row ends up with two timers running.
            if (helper.getAdapterPosition() == 0) {
                cancelAllTimer();
            }
            // A row with no accept date counts as expired and gets no timer.
            if (!isOutOfDate(item)) {
                setMills(item);
                LogUtil.e("mills:" + item.millis + ",position:" + helper.getAdapterPosition());
                tv.setTag(R.id.key, item);

                RecyclerViewCountDownTimer timer = new RecyclerViewCountDownTimer(mContext, item.millis, item.countDownInterval, tv);
                timerMap.put(helper.getAdapterPosition(), timer);
                timer.setOnTickFinish(new RecyclerViewCountDownTimer.OnTickFinish() {
                    @Override
                    public void onTickFinish() {
                        LogUtil.e("oldposition:" + helper.getOldPosition() + ",itemId:" + helper.getItemId() + ",adapterPosition:" + helper
                                .getAdapterPosition());
                        // The entity is read from the keyed tag. The plain tag holds the timer set
                        // below and is a separate slot.
                        PublishGoodsReponseEntity entity = (PublishGoodsReponseEntity) tv.getTag(R.id.key);
                        tv.setTag(null);
                        getData().remove(entity);
                        notifyDataSetChanged();
                    }
                });
                timer.start();
                tv.setTag(timer);
            }
        }
    }

    private void cancelAllTimer() {
        for (Integer e : timerMap.keySet()) {
            timerMap.get(e).cancel();
        }
    }

    /**
     * The window closes ten minutes after the driver accepted, measured against the server's
     * current date plus the time passed since that fetch. For example, accepted at 10:00:00 with a
     * current time of 10:03:30 leaves 390000 ms right after the fetch; at least 1 ms is left, so
     * a row that lapsed unseen finishes after its bind. If the accept date is empty, millis is
     * left unchanged.
     */
    public void setMills(PublishGoodsReponseEntity item) {
        if (!TextUtils.isEmpty(item.driverAcceptDate)) {
            Date dateStart = DateUtil.formatToDate(item.driverAcceptDate, "yyyy-MM-dd HH:mm:ss");
            Date dateCurrent = DateUtil.formatToDate(item.currentDate, "yyyy-MM-dd HH:mm:ss");
            item.millis = Math.max(1, (dateStart.getTime() + 10 * 60 * 1000) - dateCurrent.getTime() - sinceFetch(item));
        }
    }

    private long sinceFetch(PublishGoodsReponseEntity item) {
        if (!fetchTimes.containsKey(item.currentDate)) fetchTimes.put(item.currentDate, SystemClock.elapsedRealtime());
        return SystemClock.elapsedRealtime() - fetchTimes.get(item.currentDate);
    }

    /**
     * A row is expired once those ten minutes have passed. An empty accept date also counts as
     * expired.
     */
    public boolean isOutOfDate(PublishGoodsReponseEntity item) {
        if (!TextUtils.isEmpty(item.driverAcceptDate)) {
            Date dateStart = DateUtil.formatToDate(item.driverAcceptDate, "yyyy-MM-dd HH:mm:ss");
            Date dateCurrent = DateUtil.formatToDate(item.currentDate, "yyyy-MM-dd HH:mm:ss");
            return (dateStart.getTime() + 10 * 60 * 1000) < dateCurrent.getTime();
        }
        return true;
    }
}
