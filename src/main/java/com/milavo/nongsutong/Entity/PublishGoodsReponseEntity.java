/*
 * Holds one goods listing for display: route addresses, cargo, vehicle and freight details, status
 * code and name, the assigned member and the driver, and countdown values. It extends
 * MultiItemEntity from BaseRecyclerViewAdapterHelper, so it can be an item in that library's
 * multi-type lists. Every field is public, and the bean accessors below read and write those same
 * fields, so both paths see one value. equals and hashCode depend only on id, so lists and hash
 * sets treat two copies of a listing as one entry.
 */
package com.milavo.nongsutong.Entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PublishGoodsReponseEntity extends MultiItemEntity {
    /**
     * Status values 1 to 5 as ints, from assigned through waiting for confirmation, published and
     * accepted to expired. goodsStatusCode holds the status as a String, so comparing it with
     * these constants needs a conversion on one side; for example, "3" parsed to 3 matches
     * STATUS_CODE_PUBLISHED.
     */
    public static final int STATUS_CODE_ALLOCATE = 1;//指派订单
    public static final int STATUS_CODE_WAIT_CONFIRM = 2;//待确认
    public static final int STATUS_CODE_PUBLISHED = 3;//已发布
    public static final int STATUS_CODE_ACCEPTED = 4; //已接单
    public static final int STATUS_CODE_OUT_OF_DATE = 5; //已过期
    /**
     * Same value that sourceType uses for a same-city listing (2); the member's own listing, 1 in
     * sourceType, has no constant here.
     */
    public static final int CODE_SAME_CITY = 2;//同城

    /**
     * This is the only field that equals and hashCode use, so it should be set before an entity is
     * compared, hashed or looked up in a collection.
     */
    public String id;
    public String srcFullAddr;// 出发地址
    public String desFullAddr;// 目的地址
    public String sendDate;// 发货日期
    public String totalWeight;// 总重量
    public String totalSize;// 总体积
    public String goodsName;// 货物名称
    /**
     * Freight is text, as are weight, size and mileage, so any sum or comparison of amounts needs
     * parsing first.
     */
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
    //发货类型
    public String sendGoodsType;
    //发货类型name
    public String sendGoodsTypeName;
    //行驶里程
    public String mileage;
    //状态
    public String goodsStatusCode;
    /**
     * Display text for goodsStatusCode; the two are set separately and nothing here keeps them
     * consistent.
     */
    public String goodsStatusName;
    public String createTime;
    /**
     * A time kept as text with no accessor, so it is read and written through the field only.
     */
    public String currentDate;//当前时间
    public String version;
    /**
     * The bean accessors isCanDispose and setCanDispose name this property canDispose, while the
     * field keeps the is prefix. Being a primitive, it reads false until set.
     */
    public boolean isCanDispose;
    public String memberId;

    /**
     * These e_ and s_ parts are held apart from srcFullAddr and desFullAddr and have no accessors;
     * nothing here joins them into the full strings.
     */
    public String e_detail;
    public String e_detailed_address;
    public String s_detailed_address;
    public String s_detail;

    /**
     * Countdown step, 1000 by default, paired with the remaining time in millis; if both share a
     * unit, 5000 remaining means five steps left. Nothing in this class updates either value.
     */
    public long countDownInterval = 1000;//间隔时间
    public long millis;//剩余时间
    public String remark;
    // 接单标签文字
    public String goodsAcceptOrderName;
    /**
     * Compare with CODE_SAME_CITY to tell a same-city listing from the member's own. If left unset
     * it stays 0, which matches neither case, and it has no accessor.
     */
    public int sourceType;//1、表示自己发布的 2、表示同城的货源
    /**
     * ConfirmReceiveParams, WaitConfirmAcceptParams and WaitConfirmRefuseParams each carry an
     * orderBeforeId field that takes a value like this one.
     */
    public String orderBeforeId;//待确认ID
    //指派相关字段
    public String assignMemberIconUrl;
    /**
     * The assigned-member group has an id, while the driver group has none and adds an accept date
     * and vehicle details instead; each field is set on its own.
     */
    public String assignMemberId;
    public String assignMemberMobile;
    public String assignMemberName;
    public String driverIconUrl;
    public String driverMobile;
    public String driverName;
    public String driverAcceptDate;
    /**
     * Both auth flags are primitives, so an absent value reads as false rather than null.
     */
    public boolean assignMemberAuth;
    public boolean driverAuth;
    /**
     * Code and display name of the driver's vehicle type, parallel to carType and carTypeName for
     * the listing; driverCarLength has no name counterpart.
     */
    public String driverCarType;//车型
    public String driverCarTypeName;//车型
    public String driverCarLength;//车长
    public String driverLoad;//载重
    public String driverCarNumber;//车牌号

    /**
     * Each accessor below wraps one public field with no checks or conversion, so a null passed to
     * a setter comes back as null.
     */
    public boolean isAssignMemberAuth() {
        return assignMemberAuth;
    }

    public void setAssignMemberAuth(boolean assignMemberAuth) {
        this.assignMemberAuth = assignMemberAuth;
    }

    public String getAssignMemberIconUrl() {
        return assignMemberIconUrl;
    }

    public void setAssignMemberIconUrl(String assignMemberIconUrl) {
        this.assignMemberIconUrl = assignMemberIconUrl;
    }

    public String getAssignMemberId() {
        return assignMemberId;
    }

    public void setAssignMemberId(String assignMemberId) {
        this.assignMemberId = assignMemberId;
    }

    public String getAssignMemberMobile() {
        return assignMemberMobile;
    }

    public void setAssignMemberMobile(String assignMemberMobile) {
        this.assignMemberMobile = assignMemberMobile;
    }

    public String getAssignMemberName() {
        return assignMemberName;
    }

    public void setAssignMemberName(String assignMemberName) {
        this.assignMemberName = assignMemberName;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getCarLengthName() {
        return carLengthName;
    }

    public void setCarLengthName(String carLengthName) {
        this.carLengthName = carLengthName;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public String getDesFullAddr() {
        return desFullAddr;
    }

    public void setDesFullAddr(String desFullAddr) {
        this.desFullAddr = desFullAddr;
    }

    public String getDriverAcceptDate() {
        return driverAcceptDate;
    }

    public void setDriverAcceptDate(String driverAcceptDate) {
        this.driverAcceptDate = driverAcceptDate;
    }

    public boolean isDriverAuth() {
        return driverAuth;
    }

    public void setDriverAuth(boolean driverAuth) {
        this.driverAuth = driverAuth;
    }

    public String getDriverCarLength() {
        return driverCarLength;
    }

    public void setDriverCarLength(String driverCarLength) {
        this.driverCarLength = driverCarLength;
    }

    public String getDriverCarNumber() {
        return driverCarNumber;
    }

    public void setDriverCarNumber(String driverCarNumber) {
        this.driverCarNumber = driverCarNumber;
    }

    public String getDriverCarType() {
        return driverCarType;
    }

    public void setDriverCarType(String driverCarType) {
        this.driverCarType = driverCarType;
    }

    public String getDriverCarTypeName() {
        return driverCarTypeName;
    }

    public void setDriverCarTypeName(String driverCarTypeName) {
        this.driverCarTypeName = driverCarTypeName;
    }

    public String getDriverIconUrl() {
        return driverIconUrl;
    }

    public void setDriverIconUrl(String driverIconUrl) {
        this.driverIconUrl = driverIconUrl;
    }

    public String getDriverLoad() {
        return driverLoad;
    }

    public void setDriverLoad(String driverLoad) {
        this.driverLoad = driverLoad;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getFreightName() {
        return freightName;
    }

    public void setFreightName(String freightName) {
        this.freightName = freightName;
    }

    public String getGoodsAcceptOrderName() {
        return goodsAcceptOrderName;
    }

    public void setGoodsAcceptOrderName(String goodsAcceptOrderName) {
        this.goodsAcceptOrderName = goodsAcceptOrderName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsStatusCode() {
        return goodsStatusCode;
    }

    public void setGoodsStatusCode(String goodsStatusCode) {
        this.goodsStatusCode = goodsStatusCode;
    }

    public String getGoodsStatusName() {
        return goodsStatusName;
    }

    public void setGoodsStatusName(String goodsStatusName) {
        this.goodsStatusName = goodsStatusName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isCanDispose() {
        return isCanDispose;
    }

    public void setCanDispose(boolean canDispose) {
        isCanDispose = canDispose;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getOrderBeforeId() {
        return orderBeforeId;
    }

    public void setOrderBeforeId(String orderBeforeId) {
        this.orderBeforeId = orderBeforeId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getSendGoodsType() {
        return sendGoodsType;
    }

    public void setSendGoodsType(String sendGoodsType) {
        this.sendGoodsType = sendGoodsType;
    }

    public String getSendGoodsTypeName() {
        return sendGoodsTypeName;
    }

    public void setSendGoodsTypeName(String sendGoodsTypeName) {
        this.sendGoodsTypeName = sendGoodsTypeName;
    }

    public String getSrcFullAddr() {
        return srcFullAddr;
    }

    public void setSrcFullAddr(String srcFullAddr) {
        this.srcFullAddr = srcFullAddr;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public boolean equals(Object obj) {
        // Another instance of this class or a subclass is equal when the ids match; for example,
        // two entries with id "a1" but different freight are equal, while other types go to the
        // inherited equals. This entity's id must be non-null, since id.equals is called on it,
        // whereas a null id on the other entity simply yields false.
        if (obj instanceof PublishGoodsReponseEntity)
            return id.equals(((PublishGoodsReponseEntity) obj).id);
        else
            return super.equals(obj);
    }

    /**
     * A null id hashes to 0 instead of throwing.
     */
    @Override
    public int hashCode() {
        // Matches equals: entries with the same id hash alike.
        return id != null ? id.hashCode() : 0;
    }
}
