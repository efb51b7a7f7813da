/*
 * Carries one goods listing as a mutable bean. Its private fields hold ids, two address groups
 * prefixed f_ and s_, end-location ids prefixed e_, goods, vehicle, price, dates, contacts and
 * flags, and each is reached through a getter and setter that only read or assign it. No method
 * converts or checks anything, so paired fields such as an int id and its String forms, or a type
 * code and its text label, agree only if whoever fills the object sets both. With the implicit
 * no-argument constructor every int starts at 0, the double at 0.0, and every String or Double at
 * null.
 */
package com.milavo.nongsutong.Entity;

public class FindGoodEntity {

	/**
	 * Numeric ids are primitives, so an unset value reads as 0 rather than null, and a caller
	 * cannot tell a missing id from a real 0.
	 */
	private int     id;
	private int     f_areaId;
	private int     type;
	private int     b_memberId;
	/**
	 * A double field written by two setTotalWeight overloads, one taking double and one taking
	 * int; getTotalWeight always returns the double.
	 */
	private double  totalWeight;
	private int     s_areaId;
	private int     s_cityId;
	private int     s_provinceId;
	/**
	 * The int flag and the String isPersonalLine are separate fields, and nothing in this class
	 * keeps them in step.
	 */
	private int     personalLine;           // 1 专线,0,非专线
	private int     goodsType;
	private int     endDateType;
	private int     userId;
	private int     priceUnitType;
	/**
	 * sendDate, sendDateString and sendDateType are each stored independently; setting one leaves
	 * the others as they were.
	 */
	private String  sendDate;
	private String  isPersonalLine;
	private int     totalSize;
	/**
	 * Holds an int code; userTypeName is the only text form and is set on its own, not derived
	 * from this value.
	 */
	private int     userType;                        // 用户类型:服务方/货主,
	private String  goodsName;
	private int     carType;
	private String  carTypeString;
	/**
	 * A whole-number weight; hundredweightString is an independent text field, so updating one
	 * does not refresh the other.
	 */
	private int     hundredweight;      // 货物重量
	private int     endRow;
	private String  startPlace;
	/**
	 * Holds the price as an int, so any fractional amount must already be scaled before it is set.
	 * priceString and priceUnitType come back exactly as stored, with no conversion between them.
	 */
	private int     price;
	private String  createTimeString;
	/**
	 * createTime and createTimeString are both plain Strings; neither is parsed or formatted from
	 * the other.
	 */
	private String  createTime;
	private String  nickName;
	private String  isDefault;
	private String  userMobile;
	private String  endDate;
	private String  e_provinceIdS;
	private String  e_areaIdS;
	private String  isDeleted;
	private String  s_provinceIdS;
	private String  s_cityIdS;
	private String  s_areaIdS;
	private String  e_cityIdS;
	private String  endPlace;
	private String  mobile;
	private int     startRow;
	private String  updateTime;
	private String  timebefore;
	/**
	 * Ids exist in up to three forms: for example s_areaId is an int while s_areaIdS and
	 * s_areaIdString are Strings. Calling setS_areaId(5) leaves both String forms unchanged, so
	 * each form must be set separately.
	 */
	private String  f_provinceIdString;         // f_provinceId String
	private String  f_cityIdString;                 // f_cityId String
	private String  f_areaIdString;                 // f_areaId String
	private String  s_provinceIdString;         // s_provinceId String
	private String  s_cityIdString;                 // s_cityId String
	private String  s_areaIdString;                 // s_areaId String
	private int     f_provinceId;
	private String  f_provinceName;
	private int     f_cityId;
	private String  f_cityName;
	private String  f_areaName;
	private String  createUserId;
	/**
	 * A boxed Double, so it can be null. Assigning getCarLength() to a primitive double unboxes it
	 * and throws NullPointerException when the value was never set.
	 */
	private Double  carLength;
	private String  f_zipCode;
	private String  s_zipCode;
	private String  f_detail;                  // 详细地址,
	private String  f_mobile;
	private String  f_telPhone;
	private String  s_areaName;
	private String  s_detail;                  // 详细地址,
	private String  s_telPhone;
	private String  s_mobile;
	private String  f_receiver;
	private String  s_receiver;
	/**
	 * A String like createUserId; the two are separate fields and neither is copied into the other
	 * here.
	 */
	private String  oldCreateUserId;
	private int     sendDateType;
	private String  contact;                     // 联系人,
	private String  companyContact;//联系人
	private String  companyMobile;//手机号
	private String  ifOrder;//是否协作
	/**
	 * The field name differs from the setter parameter isCertify only in case, which lets
	 * setIsCertify assign without this.
	 */
	private String IsCertify;//是否认证 0 未认证，1 已认证
	/**
	 * Also a boxed Double, so getDistance may return null and needs a null check before
	 * arithmetic.
	 */
	private Double distance;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * These fields are declared between methods, as are several more further down. Java resolves
	 * fields across the whole class, so their position has no effect on behaviour or initial
	 * values.
	 */
	private String member;
	private String userTypeName;
	private int memberId;
	/**
	 * sendGoodsType is an int code and sendGoodsTypeString its separately set text form.
	 */
	private int sendGoodsType;
	private String s_trunckAddress;
	private String f_trunckAddress;

	public void setMember(String member) {
		this.member = member;
	}

	public String getMember() {
		return member;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public int getMemberId() {
		return memberId;
	}

	public String getS_trunckAddress() {
		return s_trunckAddress;
	}

	public String getF_trunckAddress() {
		return f_trunckAddress;
	}

	public void setF_trunckAddress(String f_trunckAddress) {
		this.f_trunckAddress = f_trunckAddress;
	}

	public void setS_trunckAddress(String s_trunckAddress) {
		this.s_trunckAddress = s_trunckAddress;
	}
	/**
	 * Writes timeDiffString, which is declared just after getTimeDiffString; it is a plain String
	 * not computed from createTime or timebefore.
	 */
	public void setTimeDiffString(String timeDiffString) {
		this.timeDiffString = timeDiffString;
	}

	public String getTimeDiffString() {
		return timeDiffString;
	}
	private String timeDiffString;
	/**
	 * Returns null until setIsCertify has been called.
	 */
	public String getIsCertify() {
		return IsCertify;
	}

	public void setIsCertify(String isCertify) {
		IsCertify = isCertify;
	}

	/**
	 * Chosen for double arguments, e.g. setTotalWeight(2.5) stores 2.5.
	 */
	public void setTotalWeight(double totalWeight) {
		this.totalWeight = totalWeight;
	}

	public double getTotalWeight() {
		return totalWeight;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public String getMileage() {
		return mileage;
	}

	public void setAndupurl(String andupurl) {
		this.andupurl = andupurl;
	}

	public String getAndupurl() {
		return andupurl;
	}

	public void setIfOrder(String ifOrder) {
		this.ifOrder = ifOrder;
	}

	public String getIfOrder() {
		return ifOrder;
	}

	/**
	 * mileage is kept as text, so no unit or numeric check applies. Being private, it is set and
	 * read only through setMileage and getMileage.
	 */
	private String mileage;
	private String andupurl;
	public void setB_memberId(int b_memberId) {
		this.b_memberId = b_memberId;
	}

	public int getB_memberId() {
		return b_memberId;
	}



	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * Stays null until setRemark is called; an empty string and null remain distinct because
	 * nothing normalises them.
	 */
	private String remark;//标记
	

	public Double getDistance() {
		return distance;
	}

	public void setDistance(Double distance) {
		this.distance = distance;
	}

	/**
	 * Accepts null, which getCarLength then returns unchanged.
	 */
	public void setCarLength(Double carLength) {
		this.carLength = carLength;
	}

	public Double getCarLength() {
		return carLength;
	}

	/**
	 * Writes app, whose declaration sits near the end of the class.
	 */
	public void setApp(String app) {
		this.app = app;
	}

	public void setCarType(int carType) {
		this.carType = carType;
	}

	public void setCarTypeString(String carTypeString) {
		this.carTypeString = carTypeString;
	}

	public void setCompanyContact(String companyContact) {
		this.companyContact = companyContact;
	}

	public void setCompanyMobile(String companyMobile) {
		this.companyMobile = companyMobile;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCreateTimeString(String createTimeString) {
		this.createTimeString = createTimeString;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public void setE_areaIdS(String e_areaIdS) {
		this.e_areaIdS = e_areaIdS;
	}

	public void setE_cityIdS(String e_cityIdS) {
		this.e_cityIdS = e_cityIdS;
	}

	public void setE_provinceIdS(String e_provinceIdS) {
		this.e_provinceIdS = e_provinceIdS;
	}

	/**
	 * Writes endDateString, declared at the end of the class; the value is stored exactly as
	 * given.
	 */
	public void setEndDateString(String endDateString) {
		this.endDateString = endDateString;
	}

	public void setEndDateType(int endDateType) {
		this.endDateType = endDateType;
	}

	public void setEndDateTypeString(String endDateTypeString) {
		this.endDateTypeString = endDateTypeString;
	}

	public void setEndPlace(String endPlace) {
		this.endPlace = endPlace;
	}

	public void setEndRow(int endRow) {
		this.endRow = endRow;
	}

	public void setF_areaId(int f_areaId) {
		this.f_areaId = f_areaId;
	}

	public void setF_areaIdString(String f_areaIdString) {
		this.f_areaIdString = f_areaIdString;
	}

	public void setF_areaName(String f_areaName) {
		this.f_areaName = f_areaName;
	}

	public void setF_cityId(int f_cityId) {
		this.f_cityId = f_cityId;
	}

	public void setF_cityIdString(String f_cityIdString) {
		this.f_cityIdString = f_cityIdString;
	}

	public void setF_cityName(String f_cityName) {
		this.f_cityName = f_cityName;
	}

	public void setF_detail(String f_detail) {
		this.f_detail = f_detail;
	}

	public void setF_mobile(String f_mobile) {
		this.f_mobile = f_mobile;
	}

	public void setF_provinceId(int f_provinceId) {
		this.f_provinceId = f_provinceId;
	}

	public void setF_provinceIdString(String f_provinceIdString) {
		this.f_provinceIdString = f_provinceIdString;
	}

	public void setF_provinceName(String f_provinceName) {
		this.f_provinceName = f_provinceName;
	}

	public void setF_receiver(String f_receiver) {
		this.f_receiver = f_receiver;
	}

	public void setF_telPhone(String f_telPhone) {
		this.f_telPhone = f_telPhone;
	}

	public void setF_zipCode(String f_zipCode) {
		this.f_zipCode = f_zipCode;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setGoodsType(int goodsType) {
		this.goodsType = goodsType;
	}

	public void setGoodsTypeString(String goodsTypeString) {
		this.goodsTypeString = goodsTypeString;
	}

	public void setHundredweight(int hundredweight) {
		this.hundredweight = hundredweight;
	}

	public void setHundredweightString(String hundredweightString) {
		this.hundredweightString = hundredweightString;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	public void setIsDeleted(String isDeleted) {
		this.isDeleted = isDeleted;
	}

	public void setIsPersonalLine(String isPersonalLine) {
		this.isPersonalLine = isPersonalLine;
	}


	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setOldCreateUserId(String oldCreateUserId) {
		this.oldCreateUserId = oldCreateUserId;
	}

	public void setPersonalLine(int personalLine) {
		this.personalLine = personalLine;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setPriceString(String priceString) {
		this.priceString = priceString;
	}

	public void setPriceUnitType(int priceUnitType) {
		this.priceUnitType = priceUnitType;
	}

	public void setPriceUnitTypeString(String priceUnitTypeString) {
		this.priceUnitTypeString = priceUnitTypeString;
	}

	public void setS_areaId(int s_areaId) {
		this.s_areaId = s_areaId;
	}

	public void setS_areaIdS(String s_areaIdS) {
		this.s_areaIdS = s_areaIdS;
	}

	public void setS_areaIdString(String s_areaIdString) {
		this.s_areaIdString = s_areaIdString;
	}

	public void setS_areaName(String s_areaName) {
		this.s_areaName = s_areaName;
	}

	public void setS_cityId(int s_cityId) {
		this.s_cityId = s_cityId;
	}

	public void setS_cityIdS(String s_cityIdS) {
		this.s_cityIdS = s_cityIdS;
	}

	public void setS_cityIdString(String s_cityIdString) {
		this.s_cityIdString = s_cityIdString;
	}

	public void setS_cityName(String s_cityName) {
		this.s_cityName = s_cityName;
	}

	public void setS_detail(String s_detail) {
		this.s_detail = s_detail;
	}

	public void setS_mobile(String s_mobile) {
		this.s_mobile = s_mobile;
	}

	public void setS_provinceId(int s_provinceId) {
		this.s_provinceId = s_provinceId;
	}

	public void setS_provinceIdS(String s_provinceIdS) {
		this.s_provinceIdS = s_provinceIdS;
	}

	public void setS_provinceIdString(String s_provinceIdString) {
		this.s_provinceIdString = s_provinceIdString;
	}

	public void setS_provinceName(String s_provinceName) {
		this.s_provinceName = s_provinceName;
	}

	public void setS_receiver(String s_receiver) {
		this.s_receiver = s_receiver;
	}

	public void setS_telPhone(String s_telPhone) {
		this.s_telPhone = s_telPhone;
	}

	public void setS_zipCode(String s_zipCode) {
		this.s_zipCode = s_zipCode;
	}

	public void setSendDateString(String sendDateString) {
		this.sendDateString = sendDateString;
	}

	public void setSendDateType(int sendDateType) {
		this.sendDateType = sendDateType;
	}

	public void setSendDateTypeString(String sendDateTypeString) {
		this.sendDateTypeString = sendDateTypeString;
	}

	public void setSendGoodsType(int sendGoodsType) {
		this.sendGoodsType = sendGoodsType;
	}

	public void setSendGoodsTypeString(String sendGoodsTypeString) {
		this.sendGoodsTypeString = sendGoodsTypeString;
	}

	public void setStartPlace(String startPlace) {
		this.startPlace = startPlace;
	}

	public void setStartRow(int startRow) {
		this.startRow = startRow;
	}

	public void setTimebefore(String timebefore) {
		this.timebefore = timebefore;
	}

	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}

	/**
	 * Overload for int arguments: setTotalWeight(3) resolves here and widens 3 to 3.0 in the
	 * double field, the same result the double overload would give.
	 */
	public void setTotalWeight(int totalWeight) {
		this.totalWeight = totalWeight;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUpdateTimeString(String updateTimeString) {
		this.updateTimeString = updateTimeString;
	}

	public void setUpdateUserId(String updateUserId) {
		this.updateUserId = updateUserId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public void setUserTypeName(String userTypeName) {
		this.userTypeName = userTypeName;
	}

	public String getApp() {
		return app;
	}

	public int getCarType() {
		return carType;
	}

	public String getCarTypeString() {
		return carTypeString;
	}

	public String getCompanyContact() {
		return companyContact;
	}

	public String getCompanyMobile() {
		return companyMobile;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getContact() {
		return contact;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getCreateTimeString() {
		return createTimeString;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public String getE_areaIdS() {
		return e_areaIdS;
	}

	public String getE_cityIdS() {
		return e_cityIdS;
	}

	public String getE_provinceIdS() {
		return e_provinceIdS;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getEndDateString() {
		return endDateString;
	}

	public int getEndDateType() {
		return endDateType;
	}

	public String getEndDateTypeString() {
		return endDateTypeString;
	}

	public String getEndPlace() {
		return endPlace;
	}

	public int getEndRow() {
		return endRow;
	}

	public int getF_areaId() {
		return f_areaId;
	}

	public String getF_areaIdString() {
		return f_areaIdString;
	}

	public String getF_areaName() {
		return f_areaName;
	}

	public int getF_cityId() {
		return f_cityId;
	}

	public String getF_cityIdString() {
		return f_cityIdString;
	}

	public String getF_cityName() {
		return f_cityName;
	}

	public String getF_detail() {
		return f_detail;
	}

	public String getF_mobile() {
		return f_mobile;
	}

	public int getF_provinceId() {
		return f_provinceId;
	}

	public String getF_provinceIdString() {
		return f_provinceIdString;
	}

	public String getF_provinceName() {
		return f_provinceName;
	}

	public String getF_receiver() {
		return f_receiver;
	}

	public String getF_telPhone() {
		return f_telPhone;
	}

	public String getF_zipCode() {
		return f_zipCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public int getGoodsType() {
		return goodsType;
	}

	public String getGoodsTypeString() {
		return goodsTypeString;
	}

	public int getHundredweight() {
		return hundredweight;
	}

	public String getHundredweightString() {
		return hundredweightString;
	}

	public int getId() {
		return id;
	}

	public String getIsDefault() {
		// isDefault and isDeleted are Strings rather than booleans, so callers compare their text
		// directly; nothing here maps them to true or false.
		return isDefault;
	}

	public String getIsDeleted() {
		return isDeleted;
	}

	public String getIsPersonalLine() {
		return isPersonalLine;
	}


	public String getNickName() {
		return nickName;
	}

	public String getOldCreateUserId() {
		return oldCreateUserId;
	}

	public int getPersonalLine() {
		return personalLine;
	}

	public int getPrice() {
		return price;
	}

	public String getPriceString() {
		return priceString;
	}

	public int getPriceUnitType() {
		return priceUnitType;
	}

	public String getPriceUnitTypeString() {
		return priceUnitTypeString;
	}

	public int getS_areaId() {
		return s_areaId;
	}

	public String getS_areaIdS() {
		return s_areaIdS;
	}

	public String getS_areaIdString() {
		return s_areaIdString;
	}

	public String getS_areaName() {
		return s_areaName;
	}

	public int getS_cityId() {
		return s_cityId;
	}

	public String getS_cityIdS() {
		return s_cityIdS;
	}

	public String getS_cityIdString() {
		return s_cityIdString;
	}

	public String getS_cityName() {
		return s_cityName;
	}

	public String getS_detail() {
		return s_detail;
	}

	public String getS_mobile() {
		return s_mobile;
	}

	public int getS_provinceId() {
		return s_provinceId;
	}

	public String getS_provinceIdS() {
		return s_provinceIdS;
	}

	public String getS_provinceIdString() {
		return s_provinceIdString;
	}

	public String getS_provinceName() {
		return s_provinceName;
	}

	public String getS_receiver() {
		return s_receiver;
	}

	public String getS_telPhone() {
		return s_telPhone;
	}

	public String getS_zipCode() {
		return s_zipCode;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getSendDateString() {
		return sendDateString;
	}

	public int getSendDateType() {
		return sendDateType;
	}

	public String getSendDateTypeString() {
		return sendDateTypeString;
	}

	public int getSendGoodsType() {
		return sendGoodsType;
	}

	public String getSendGoodsTypeString() {
		return sendGoodsTypeString;
	}

	public String getStartPlace() {
		return startPlace;
	}

	public int getStartRow() {
		return startRow;
	}

	public String getTimebefore() {
		return timebefore;
	}

	/**
	 * Returns 0 until setTotalSize is called, as with every int field.
	 */
	public int getTotalSize() {
		return totalSize;
	}



	public int getType() {
		return type;
	}

	/**
	 * updateTime and updateTimeString are separate Strings with their own setters.
	 */
	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getUpdateTimeString() {
		return updateTimeString;
	}

	public String getUpdateUserId() {
		return updateUserId;
	}

	public int getUserId() {
		return userId;
	}

	public String getUserMobile() {
		return userMobile;
	}

	public int getUserType() {
		return userType;
	}

	public String getUserTypeName() {
		return userTypeName;
	}

	/**
	 * companyName and the String fields below are declared after the methods that use them, which
	 * Java allows; they start as null like every other object field.
	 */
	private String companyName;
    /**
     * A plain String: nothing parses or checks the stated date format, so a malformed value is
     * stored and returned as given.
     */
    private String sendDateString;               // String类型时间(标准日期格式 yyyy-MM-dd) 如 :2014-02-08,
    private String updateTimeString;
    private String updateUserId;
    /**
     * This String is separate from the int price, and nothing here turns fen into yuan. A caller
     * following the comment divides by 100 itself, e.g. 12345 becomes 123.45.
     */
    private String priceString;                     //Integer类型价格(分为单位,请先转化为元)(当priceUnitType="1:吨"时,price=totalPrice,即价格为总价)
    /**
     * These 1 and 2 codes are a convention for this text only; sendDateType holds the int form,
     * and neither is checked against that range.
     */
    private String sendDateTypeString;        // 1:时间点,  2:时间段
    private String endDateTypeString;          // 结束日期类型(1:时间点,2:时间段)
    private String s_provinceName;
    private String s_cityName;
    private String app;
	/**
	 * A text label beside the int priceUnitType. This class has no mapping from the 1, 2 and 3
	 * codes, so a caller comparing labels must match the stored text exactly.
	 */
	private String priceUnitTypeString;         // String类型计价单位 (1:吨,2:条,3:车)(当priceUnitType="1:吨"时,price=totalPrice,即价格为总价)
    private String goodsTypeString;
	private String hundredweightString;
	private String sendGoodsTypeString;
	/**
	 * Holds whatever text is set; the date arithmetic its comment describes is not performed here,
	 * so the caller must build the value before calling setEndDateString.
	 */
	private String endDateString;                        // 日期(当前时间+ sendDateType(1:时间点,2:时间段)
}
