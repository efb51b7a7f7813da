/*
 * Runs the publish-goods screen. Clicks are routed by view id to the matching view callback, and
 * publishing goes through the repository with this presenter as the listener. onPublish shows the
 * loading view, but the success and failure callbacks do not hide it; only onFinish does. The
 * repository therefore has to call onFinish for the loading view to close. The constructor without
 * a repository depends on the base class for mRepository, which onPublish uses.
 */
package com.milavo.nongsutong.presenter;

import android.content.Context;
import android.view.View;

import com.milavo.nongsutong.Entity.params.PublishGoodsParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BasePresenterImpl;
import com.milavo.nongsutong.biz.repository.DeliverGoodsRepository;
import com.milavo.nongsutong.contract.DeliverGoodsContract;

public class DeliverGoodsPresenter extends BasePresenterImpl<DeliverGoodsContract.View, DeliverGoodsRepository> implements DeliverGoodsContract.Presenter ,DeliverGoodsContract.PublishListener {




    public DeliverGoodsPresenter(Context context, DeliverGoodsContract.View v) {
        super(context, v);
    }

    public DeliverGoodsPresenter(Context context, DeliverGoodsContract.View v, DeliverGoodsRepository r) {
        super(context, v, r);
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here fall to default and are ignored. Each case only tells the view which
        // row or button was tapped; the view handles the picking or publishing itself.
        switch (view.getId()){
            case R.id.rl_time: //选择时间
                mView.onTimeClick();
                break;
            case R.id.rl_car_type: //车辆类型
                mView.onCarsTypeClick();
                break;
            case R.id.rl_cars_length: //车长
                mView.onCarsLengthClick();
                break;
            case R.id.tv_open_close:  //开封闭顶
                mView.onOpenCloseClick();
                break;
            case R.id.rl_weight_capacity://载重
                mView.onWeightCapacityClick();
                break;
            case R.id.rl_goods_type://货物类别
                mView.onGoodsTypeClick();
                break;
            case R.id.rl_goods_name://货物名称
                mView.onGoodsNameClick();
                break;
            case R.id.rl_money://货物金额
                mView.onMoneyClick();
                break;
            case R.id.btn_publish://提交
                // The publish button only notifies the view. The view is expected to gather the
                // form and call onPublish with the params.
                mView.onPublishClick();
                break;
            case R.id.rl_driver_note://司机备注
                mView.onDriverNoteClick();
                break;
            case R.id.rl_send_location://发货地
                mView.onSendLocationClick();
                break;
            case R.id.rl_receive_location://收货地
                mView.onReceiveLocationClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPublish(PublishGoodsParams params) {
        // This loading view is hidden only in onFinish, not in the success or failure callbacks.
        mView.showLoading(context.getString(R.string.deliver_goods_publishing));
        mRepository.publishGoods(params,this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onPublishSuccess() {
        // Leaves the loading view open; it closes when the repository calls onFinish.
        mView.pubishSuccess();
    }

    @Override
    public void onPublishFailure(String msg) {
        mView.publishFailure(msg);
    }

    @Override
    public void onFinish() {
        // The only place the publishing loading view is hidden.
        mView.hideLoading();
    }
}
