/*
 * A reduced set of the listing fields in PublishGoodsReponseEntity, extending the same
 * MultiItemEntity so it can be a row in that library's multi-type lists. It drops the status
 * constants, createTime, currentDate, the e_ and s_ address parts, the countdown fields and
 * sourceType, and it has no accessors. Because it overrides neither equals nor hashCode, two
 * instances with the same id are not matched by id.
 */
package com.milavo.nongsutong.Entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PublishGoodsReponseEntity2 extends MultiItemEntity {
    public String id;
    public String srcFullAddr;// 出发地址
    public String desFullAddr;// 目的地址
    public String sendDate;// 发货日期
    public String totalWeight;// 总重量
    public String totalSize;// 总体积
    public String goodsName;// 货物名称
    public String freight;// 运费
    public String freightName;//运费名称
    //车长属性name
    public String carLengthName;
    //车长
    public String carLength;
    //车型属性name
    public String carTypeName;
    //车型
    public String carType;
    //货物类型name
    public String goodsTypeName;
    //货物类型
    public String goodsType;
    //行驶里程
    public String mileage;
    //状态
    public String goodsStatusCode;
    public String goodsStatusName;
    public String version;
    /**
     * Here a plain public field with no bean accessor, so only direct field access reaches it.
     */
    public boolean isCanDispose;
    public String memberId;
    public String remark;
    // 接单标签文字
    public String goodsAcceptOrderName;
    public String orderBeforeId;//待确认ID
    //发货类型
    public String sendGoodsType;

    //发货类型name
    public String sendGoodsTypeName;
    //指派相关字段
    public String assignMemberIconUrl;
    public String assignMemberId;
    public String assignMemberMobile;
    public String assignMemberName;
    public String driverIconUrl;
    public String driverMobile;
    public String driverName;
    public String driverAcceptDate;
    public boolean assignMemberAuth;
    public boolean driverAuth;
    public String driverCarType;//车型
    public String driverCarTypeName;//车型
    public String driverCarLength;//车长
    public String driverLoad;//载重
    public String driverCarNumber;//车牌号
}
