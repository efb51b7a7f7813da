/*
 * Publishes a shipment for a shipper by copying PublishGoodsParams field by field into a form,
 * posting it to v1/goodsUpdate/insertForShipper, and reporting to a PublishListener. Two address
 * groups, s-prefixed and e-prefixed, are built the same way: ids and names only when non-empty,
 * the detail text and coordinates always. Both outcomes end with onFinish, so the listener gets
 * one closing call whichever way the request goes.
 */
package com.milavo.nongsutong.biz.repository;

import android.text.TextUtils;

import com.milavo.nongsutong.Entity.PublishGoodsReponseEntity;
import com.milavo.nongsutong.Entity.params.PublishGoodsParams;
import com.milavo.nongsutong.biz.source.DeliverGoodsSource;
import com.milavo.nongsutong.contract.DeliverGoodsContract;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.util.OkHttpClientManager;

import java.util.HashMap;
import java.util.Map;

public class DeliverGoodsRepository implements DeliverGoodsSource {
    @Override
    public void publishGoods(PublishGoodsParams params, final DeliverGoodsContract.PublishListener listener) {
        // The map is built by hand, not serialized from params, so this method alone decides which
        // keys are sent. Fields guarded by TextUtils.isEmpty are dropped when null or "", and the
        // rest are always put, even when null.
        Map<String, String> paras = new HashMap<String, String>();
        paras.put("memberId", params.memberId);
        if (!TextUtils.isEmpty(params.sProvinceId)) {
            paras.put("sProvinceId", params.sProvinceId);
        }
        if (!TextUtils.isEmpty(params.sProvinceName)) {
            paras.put("sProvinceName", params.sProvinceName);
        }
        if (!TextUtils.isEmpty(params.sCityId)) {
            paras.put("sCityId", params.sCityId);
        }
        if (!TextUtils.isEmpty(params.sCityName)) {
            paras.put("sCityName", params.sCityName);
        }
        if (!TextUtils.isEmpty(params.sAreaId)) {
            paras.put("sAreaId", params.sAreaId);
        }
        if (!TextUtils.isEmpty(params.sAreaName)) {
            paras.put("sAreaName", params.sAreaName);
        }
        // sDetail, sLng and sLat have no guard, so the start group always carries these three
        // keys.
        paras.put("sDetail", params.sDetail);
        if (!TextUtils.isEmpty(params.sDetailedAddress)) {
            paras.put("sDetailedAddress", params.sDetailedAddress);
        }
        paras.put("sLng", params.sLng);
        paras.put("sLat", params.sLat);
        if (!TextUtils.isEmpty(params.eProvinceId)) {
            paras.put("eProvinceId", params.eProvinceId);
        }
        if (!TextUtils.isEmpty(params.eProvinceName)) {
            paras.put("eProvinceName", params.eProvinceName);
        }
        if (!TextUtils.isEmpty(params.eCityId)) {
            paras.put("eCityId", params.eCityId);
        }
        if (!TextUtils.isEmpty(params.eCityName)) {
            paras.put("eCityName", params.eCityName);
        }
        if (!TextUtils.isEmpty(params.eAreaId)) {
            paras.put("eAreaId", params.eAreaId);
        }
        if (!TextUtils.isEmpty(params.eAreaName)) {
            paras.put("eAreaName", params.eAreaName);
        }
        // The end group mirrors the start group: eDetail, eLng and eLat are put unconditionally,
        // while the other e-prefixed fields are optional.
        paras.put("eDetail", params.eDetail);
        if (!TextUtils.isEmpty(params.eDetailedAddress)) {
            paras.put("eDetailedAddress", params.eDetailedAddress);
        }
        paras.put("eLng", params.eLng);
        paras.put("eLat", params.eLat);
        // sendDate and goodsType are always sent. totalWeight, totalSize and goodsName below are
        // skipped when empty, so any of the three can be left out without sending an empty value.
        paras.put("sendDate", params.sendDate);
        paras.put("goodsType", params.goodsType);
        if (!TextUtils.isEmpty(params.totalWeight)) {
            paras.put("totalWeight", params.totalWeight);
        }
        if (!TextUtils.isEmpty(params.totalSize)) {
            paras.put("totalSize", params.totalSize);
        }
        if (!TextUtils.isEmpty(params.goodsName)) {
            paras.put("goodsName", params.goodsName);
        }
        paras.put("carType", params.carType);
        paras.put("sendGoodsType", params.sendGoodsType);
        paras.put("carLength", params.carLength);
        paras.put("freight", params.freight);
        if (!TextUtils.isEmpty(params.remark)) {
            paras.put("remark", params.remark);
        }
        // clients is put last and unconditionally, like carType, sendGoodsType, carLength and
        // freight above.
        paras.put("clients", params.clients);

        OkHttpClientManager.postEnAsyn(Request.makeRequestUrl("v1/goodsUpdate/insertForShipper"), paras, new BaseResultCallback<PublishGoodsReponseEntity>() {
            @Override
            public void onSuccessMet(PublishGoodsReponseEntity object) {
                // The returned entity is not passed on; the listener sees onPublishSuccess first
                // and then onFinish.
                listener.onPublishSuccess();
                listener.onFinish();
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                super.onError(request, e);
                // On error the order is the base handling, then onPublishFailure with the message,
                // then onFinish, matching the closing call of the success path.
                listener.onPublishFailure(e.getMessage());
                listener.onFinish();
            }
        }, true);
    }

}
