/*
 * Carries the data for one freight order as Strings, with public getters and setters: shipper,
 * driver and vehicle details, addresses, goods, freight, and the payment and status codes of a
 * main order and a sub-order. The Parcel constructor is the class's only constructor, so outside
 * this package and subclasses an instance is built through CREATOR, and writeToParcel is its
 * mirror. Values are stored exactly as given; nothing is converted, validated or derived. Status
 * fields must therefore be matched against the String constants at the top using equals.
 */
package com.milavo.nongsutong.Entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Order record passed between Android components as a Parcel. The Parcel layout is positional: 64
 * strings and then the sourceType int, read by the constructor in the same order writeToParcel
 * writes them.
 */
public class OrderEntity implements Parcelable{
	/**
	 * Payment codes for orderAgentPayStatus and orderInfoPayStatus. Both fields are Strings, so
	 * match them with equals, because == on Strings tests identity and can fail for equal text
	 * read from a Parcel.
	 */
	public static String PAY_STATUS_SUCCESS = "2";//支付成功
	public static String PAY_STATUS_FAILURE = "3";//支付失败
	public static String PAY_STATUS_NOT     = "1";//未支付
	
	/**
	 * Values for orderInfoStatus, matching the three codes listed on that field. They are Strings
	 * like the pay codes, so match them with equals.
	 */
	public static String RECEIVE_STATUS_WAITING = "1";//等待拼接
	public static String RECEIVE_STATUS_SUCCESS = "2";//接单
	public static String RECEIVE_STATUS_CANCEL  = "3";//取消接单
	
	/**
	 * An int, unlike the String codes above, so it is compared with == rather than equals.
	 */
	public static int CODE_SAME_CITY = 2;//同城
	
    /**
     * Every time field here is a plain String that no member parses or formats, so its layout is
     * whatever the sender supplied.
     */
    private String agentConfirmTime;//整车接单时间
    private String agentLogisticTime;//发货时间
    private String carLength;//所需车长
    private String carType;//所需车型
    private String companyName;//用户名
    private String confirmGoodsInfoTime;//确定货物信息
    private String confirmOrderInfoTime;//确认下单时间
    /**
     * Public like mobile and orderNo, so callers can use these fields directly or through their
     * getters and setters. Both routes reach the same field, and both are carried in the Parcel.
     */
    public String confirmOrderTime;//确定下单时间
    public String mobile;
    public String orderNo;
    private String driverCarLength;//车长
    private String driverCarLoad;//车辆载重
    private String driverCarNumber;//车牌号
    private String driverCarType;//车型
    private String driverCerStatus;//认证状态
    private String driverIconUrl;//用户头像地址
    private String driverMobile;
    private String driverName;
    private String e_detail;//收货地详细地址
    private String e_detailed_address;
    /**
     * Money and measure values such as freight, mileage, the pay amounts, totalSize and
     * totalWeight are Strings. Callers doing arithmetic must parse them and deal with null or
     * non-numeric text themselves.
     */
    private String freight;//运费
    private String goodsName;//货物名
    private String id;
    private String mileage;//总公里数
    private String nstRule;//三角和规则
    private String orderAgentNo;//承单主订单号
    private String orderAgentPayMoney;//承单主订单支付金额
    private String orderAgentPayName;//承单主订单支付方式
    private String orderAgentPayStatus;//承单主订单支付状态 1 代表 未付款 2 代表 成功 3 代表 失败
    private String orderAgentPayTime;
    private String orderAgentPlatformPayWater;
    private String orderAgentStatus;
    private String orderInfoNo;
    private String orderInfoPayMoney;
    private String orderInfoPayName;
    private String orderInfoPayStatus;//接单子订单支付状态  1 代表 未付款 2 代表 成功 3 代表 失败
    private String orderInfoPayTime;//订单生成时间
    private String orderInfoPlatformPayWater;
    private String orderInfoStatus;//1. 等待拼单 2. 已接单 3.取消接单
    private String remark;
    private String s_detail;//发货地详细地址
    private String s_detailed_address;
    private String sendDate;
    private String sendGoodsType;
    private String shipperCerStatus;
    private String shipperIconUrl;
    private String shipperMobile;
    private String shipperName;
    private String sourceId;
    private String totalSize;
    private String totalWeight;
    private String driverMemberId;
    private String confirmGoodsTime;
    private String orderInfoId;
    
    private String goodsTypeStr;
	private String goodsType;
    private String orderBeforeId;
    private String orderStatus;//  1:开单  2:拼单  3:调度  4:已装车  5:运输  6:完成
    private String payStatus;//1:未支付  2:已支付
    /**
     * These text fields travel beside orderInfoStatus and orderInfoPayStatus, but nothing here
     * derives them from those codes. The text and the code can disagree if they are set
     * separately.
     */
    private String orderInfoStatusStr;
    private String orderInfoPayStatusStr;

    /**
     * Kept separately from the s_ and e_ address parts; no member joins those parts into these
     * full addresses.
     */
    private String srcFullAddr;
    private String desFullAddr;
    /**
     * The only non-String field. It is 0 when never set and is parceled with writeInt as the final
     * entry.
     */
    private int sourceType;

	/**
	 * Reads fields in exactly the order writeToParcel writes them, and readString returns null
	 * wherever a null was written. Because almost every entry is a String, a change in order
	 * throws nothing: values simply land in the wrong fields. For example, swapping orderInfoNo
	 * and orderInfoId in only one of the two methods swaps their contents after a round trip.
	 */
	protected OrderEntity(Parcel in) {
		confirmOrderTime = in.readString();
		mobile = in.readString();
		orderNo = in.readString();
		agentConfirmTime = in.readString();
		agentLogisticTime = in.readString();
		carLength = in.readString();
		carType = in.readString();
		companyName = in.readString();
		confirmGoodsInfoTime = in.readString();
		confirmOrderInfoTime = in.readString();
		driverCarLength = in.readString();
		driverCarLoad = in.readString();
		driverCarNumber = in.readString();
		driverCarType = in.readString();
		driverCerStatus = in.readString();
		driverIconUrl = in.readString();
		driverMobile = in.readString();
		driverName = in.readString();
		// driverRealName is declared near the end of the class but occupies this slot right after
		// driverName. Only this read sequence decides Parcel position; declaration order plays no
		// part.
		driverRealName = in.readString();
		e_detail = in.readString();
		e_detailed_address = in.readString();
		freight = in.readString();
		goodsName = in.readString();
		id = in.readString();
		mileage = in.readString();
		nstRule = in.readString();
		orderAgentNo = in.readString();
		orderAgentPayMoney = in.readString();
		orderAgentPayName = in.readString();
		orderAgentPayStatus = in.readString();
		orderAgentPayTime = in.readString();
		orderAgentPlatformPayWater = in.readString();
		orderAgentStatus = in.readString();
		orderInfoNo = in.readString();
		// orderInfoId follows orderInfoNo here and in writeToParcel, though the field is declared
		// elsewhere.
		orderInfoId = in.readString();
		orderInfoPayMoney = in.readString();
		orderInfoPayName = in.readString();
		orderInfoPayStatus = in.readString();
		orderInfoPayTime = in.readString();
		orderInfoPlatformPayWater = in.readString();
		orderInfoStatus = in.readString();
		orderInfoStatusStr = in.readString();
		remark = in.readString();
		s_detail = in.readString();
		s_detailed_address = in.readString();
		sendDate = in.readString();
		sendGoodsType = in.readString();
		shipperCerStatus = in.readString();
		shipperIconUrl = in.readString();
		shipperMobile = in.readString();
		shipperName = in.readString();
		sourceId = in.readString();
		totalSize = in.readString();
		totalWeight = in.readString();
		driverMemberId = in.readString();
		confirmGoodsTime = in.readString();
		goodsTypeStr = in.readString();
		goodsType = in.readString();
		orderBeforeId = in.readString();
		orderStatus = in.readString();
		payStatus = in.readString();
		orderInfoPayStatusStr = in.readString();
		srcFullAddr = in.readString();
		desFullAddr = in.readString();
		// Read with readInt to match the final writeInt. A new field needs its read and its write
		// added at the same position in both methods.
		sourceType = in.readInt();
	}

	/**
	 * flags is not consulted, and every field is written whether or not it is null, so the number
	 * and order of entries never vary between instances.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(confirmOrderTime);
		dest.writeString(mobile);
		dest.writeString(orderNo);
		dest.writeString(agentConfirmTime);
		dest.writeString(agentLogisticTime);
		dest.writeString(carLength);
		dest.writeString(carType);
		dest.writeString(companyName);
		dest.writeString(confirmGoodsInfoTime);
		dest.writeString(confirmOrderInfoTime);
		dest.writeString(driverCarLength);
		dest.writeString(driverCarLoad);
		dest.writeString(driverCarNumber);
		dest.writeString(driverCarType);
		dest.writeString(driverCerStatus);
		dest.writeString(driverIconUrl);
		dest.writeString(driverMobile);
		dest.writeString(driverName);
		// Written right after driverName, the same slot the constructor reads into driverRealName.
		dest.writeString(driverRealName);
		dest.writeString(e_detail);
		dest.writeString(e_detailed_address);
		dest.writeString(freight);
		dest.writeString(goodsName);
		dest.writeString(id);
		dest.writeString(mileage);
		dest.writeString(nstRule);
		dest.writeString(orderAgentNo);
		dest.writeString(orderAgentPayMoney);
		dest.writeString(orderAgentPayName);
		dest.writeString(orderAgentPayStatus);
		dest.writeString(orderAgentPayTime);
		dest.writeString(orderAgentPlatformPayWater);
		dest.writeString(orderAgentStatus);
		dest.writeString(orderInfoNo);
		dest.writeString(orderInfoId);
		dest.writeString(orderInfoPayMoney);
		dest.writeString(orderInfoPayName);
		dest.writeString(orderInfoPayStatus);
		dest.writeString(orderInfoPayTime);
		dest.writeString(orderInfoPlatformPayWater);
		dest.writeString(orderInfoStatus);
		dest.writeString(orderInfoStatusStr);
		dest.writeString(remark);
		dest.writeString(s_detail);
		dest.writeString(s_detailed_address);
		dest.writeString(sendDate);
		dest.writeString(sendGoodsType);
		dest.writeString(shipperCerStatus);
		dest.writeString(shipperIconUrl);
		dest.writeString(shipperMobile);
		dest.writeString(shipperName);
		dest.writeString(sourceId);
		dest.writeString(totalSize);
		dest.writeString(totalWeight);
		dest.writeString(driverMemberId);
		dest.writeString(confirmGoodsTime);
		dest.writeString(goodsTypeStr);
		dest.writeString(goodsType);
		dest.writeString(orderBeforeId);
		dest.writeString(orderStatus);
		dest.writeString(payStatus);
		dest.writeString(orderInfoPayStatusStr);
		dest.writeString(srcFullAddr);
		dest.writeString(desFullAddr);
		dest.writeInt(sourceType);
	}

	/**
	 * Returns 0 because the Parcel holds only strings and an int, with no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android locates the Parcelable factory through a public static final field with exactly this
	 * name; renaming it or dropping static stops unmarshalling.
	 */
	public static final Creator<OrderEntity> CREATOR = new Creator<OrderEntity>() {
		@Override
		public OrderEntity createFromParcel(Parcel in) {
			return new OrderEntity(in);
		}

		// Returns an array whose slots are all null, to be filled by unmarshalling code.
		@Override
		public OrderEntity[] newArray(int size) {
			return new OrderEntity[size];
		}
	};

	public String getAgentConfirmTime() {
		return agentConfirmTime;
	}

	public void setAgentConfirmTime(String agentConfirmTime) {
		this.agentConfirmTime = agentConfirmTime;
	}

	public String getAgentLogisticTime() {
		return agentLogisticTime;
	}

	public void setAgentLogisticTime(String agentLogisticTime) {
		this.agentLogisticTime = agentLogisticTime;
	}

	public String getCarLength() {
		return carLength;
	}

	public void setCarLength(String carLength) {
		this.carLength = carLength;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getConfirmGoodsInfoTime() {
		return confirmGoodsInfoTime;
	}

	public void setConfirmGoodsInfoTime(String confirmGoodsInfoTime) {
		this.confirmGoodsInfoTime = confirmGoodsInfoTime;
	}

	public String getConfirmOrderInfoTime() {
		return confirmOrderInfoTime;
	}

	public void setConfirmOrderInfoTime(String confirmOrderInfoTime) {
		this.confirmOrderInfoTime = confirmOrderInfoTime;
	}

	/**
	 * Static accessor that returns the same CREATOR instance and adds no behavior.
	 */
	public static Creator<OrderEntity> getCREATOR() {
		return CREATOR;
	}

	public String getDriverCarLength() {
		return driverCarLength;
	}

	public void setDriverCarLength(String driverCarLength) {
		this.driverCarLength = driverCarLength;
	}

	public String getDriverCarLoad() {
		return driverCarLoad;
	}

	public void setDriverCarLoad(String driverCarLoad) {
		this.driverCarLoad = driverCarLoad;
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

	public String getDriverCerStatus() {
		return driverCerStatus;
	}

	public void setDriverCerStatus(String driverCerStatus) {
		this.driverCerStatus = driverCerStatus;
	}

	public String getDriverIconUrl() {
		return driverIconUrl;
	}

	public void setDriverIconUrl(String driverIconUrl) {
		this.driverIconUrl = driverIconUrl;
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

	/**
	 * e_detail and e_detailed_address are separate fields, each with its own Parcel slot; neither
	 * fills the other.
	 */
	public String getE_detail() {
		return e_detail;
	}

	public void setE_detail(String e_detail) {
		this.e_detail = e_detail;
	}

	public String getE_detailed_address() {
		return e_detailed_address;
	}

	public void setE_detailed_address(String e_detailed_address) {
		this.e_detailed_address = e_detailed_address;
	}

	/**
	 * Returned as stored; no rounding, currency handling or numeric check happens here.
	 */
	public String getFreight() {
		return freight;
	}

	public void setFreight(String freight) {
		this.freight = freight;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMileage() {
		return mileage;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public String getNstRule() {
		return nstRule;
	}

	public void setNstRule(String nstRule) {
		this.nstRule = nstRule;
	}

	public String getOrderAgentNo() {
		return orderAgentNo;
	}

	public void setOrderAgentNo(String orderAgentNo) {
		this.orderAgentNo = orderAgentNo;
	}

	public String getOrderAgentPayMoney() {
		return orderAgentPayMoney;
	}

	public void setOrderAgentPayMoney(String orderAgentPayMoney) {
		this.orderAgentPayMoney = orderAgentPayMoney;
	}

	public String getOrderAgentPayName() {
		return orderAgentPayName;
	}

	public void setOrderAgentPayName(String orderAgentPayName) {
		this.orderAgentPayName = orderAgentPayName;
	}

	/**
	 * Returns the raw code. Compare it with PAY_STATUS_SUCCESS, PAY_STATUS_FAILURE or
	 * PAY_STATUS_NOT using equals, and expect null if the sender never set it.
	 */
	public String getOrderAgentPayStatus() {
		return orderAgentPayStatus;
	}

	public void setOrderAgentPayStatus(String orderAgentPayStatus) {
		this.orderAgentPayStatus = orderAgentPayStatus;
	}

	public String getOrderAgentPayTime() {
		return orderAgentPayTime;
	}

	public void setOrderAgentPayTime(String orderAgentPayTime) {
		this.orderAgentPayTime = orderAgentPayTime;
	}

	public String getOrderAgentPlatformPayWater() {
		return orderAgentPlatformPayWater;
	}

	public void setOrderAgentPlatformPayWater(String orderAgentPlatformPayWater) {
		this.orderAgentPlatformPayWater = orderAgentPlatformPayWater;
	}

	public String getOrderAgentStatus() {
		return orderAgentStatus;
	}

	public void setOrderAgentStatus(String orderAgentStatus) {
		this.orderAgentStatus = orderAgentStatus;
	}

	public String getOrderInfoNo() {
		return orderInfoNo;
	}

	public void setOrderInfoNo(String orderInfoNo) {
		this.orderInfoNo = orderInfoNo;
	}

	public String getOrderInfoPayMoney() {
		return orderInfoPayMoney;
	}

	public void setOrderInfoPayMoney(String orderInfoPayMoney) {
		this.orderInfoPayMoney = orderInfoPayMoney;
	}

	public String getOrderInfoPayName() {
		return orderInfoPayName;
	}

	public void setOrderInfoPayName(String orderInfoPayName) {
		this.orderInfoPayName = orderInfoPayName;
	}

	public String getOrderInfoPayStatus() {
		return orderInfoPayStatus;
	}

	/**
	 * Stores any string given; no check limits it to the three pay codes.
	 */
	public void setOrderInfoPayStatus(String orderInfoPayStatus) {
		this.orderInfoPayStatus = orderInfoPayStatus;
	}

	public String getOrderInfoPayTime() {
		return orderInfoPayTime;
	}

	public void setOrderInfoPayTime(String orderInfoPayTime) {
		this.orderInfoPayTime = orderInfoPayTime;
	}

	public String getOrderInfoPlatformPayWater() {
		return orderInfoPlatformPayWater;
	}

	public void setOrderInfoPlatformPayWater(String orderInfoPlatformPayWater) {
		this.orderInfoPlatformPayWater = orderInfoPlatformPayWater;
	}

	public String getOrderInfoStatus() {
		return orderInfoStatus;
	}

	/**
	 * No check that the value is one of the RECEIVE_STATUS codes; whatever is given is stored and
	 * parceled.
	 */
	public void setOrderInfoStatus(String orderInfoStatus) {
		this.orderInfoStatus = orderInfoStatus;
	}

	/**
	 * Reads the public orderNo field, so a direct assignment to orderNo is seen here too.
	 */
	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * The s_ address fields mirror the e_ ones: two independent Strings, parceled separately.
	 */
	public String getS_detail() {
		return s_detail;
	}

	public void setS_detail(String s_detail) {
		this.s_detail = s_detail;
	}

	public String getS_detailed_address() {
		return s_detailed_address;
	}

	public void setS_detailed_address(String s_detailed_address) {
		this.s_detailed_address = s_detailed_address;
	}

	/**
	 * A String that is neither parsed nor validated here.
	 */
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

	public String getShipperCerStatus() {
		return shipperCerStatus;
	}

	public void setShipperCerStatus(String shipperCerStatus) {
		this.shipperCerStatus = shipperCerStatus;
	}

	public String getShipperIconUrl() {
		return shipperIconUrl;
	}

	public void setShipperIconUrl(String shipperIconUrl) {
		this.shipperIconUrl = shipperIconUrl;
	}

	public String getShipperMobile() {
		return shipperMobile;
	}

	public void setShipperMobile(String shipperMobile) {
		this.shipperMobile = shipperMobile;
	}

	/**
	 * Spelled with a lowercase s after get and set, unlike the other accessors; callers must use
	 * this exact spelling.
	 */
	public String getshipperName() {
		return shipperName;
	}

	public void setshipperName(String shipperName) {
		this.shipperName = shipperName;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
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

	/**
	 * Same field as the public confirmOrderTime, so direct writes and this getter agree.
	 */
	public String getConfirmOrderTime() {
		return confirmOrderTime;
	}

	public void setConfirmOrderTime(String confirmOrderTime) {
		this.confirmOrderTime = confirmOrderTime;
	}

	/**
	 * Same field as the public mobile, so direct writes and this getter agree.
	 */
	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * driverMemberId has a getter but no setter; in this class only the Parcel constructor assigns
	 * it.
	 */
	public String getDriverMemberId() {
		return driverMemberId;
	}

	public String getConfirmGoodsTime() {
		return confirmGoodsTime;
	}

	public void setConfirmGoodsTime(String confirmGoodsTime) {
		this.confirmGoodsTime = confirmGoodsTime;
	}

	public String getOrderInfoStatusStr() {
		return orderInfoStatusStr;
	}

	public void setOrderInfoStatusStr(String orderInfoStatusStr) {
		this.orderInfoStatusStr = orderInfoStatusStr;
	}

	/**
	 * goodsTypeStr and goodsType likewise have getters only and are filled solely by the Parcel
	 * constructor here.
	 */
	public String getGoodsTypeStr() {
		return goodsTypeStr;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public String getOrderBeforeId() {
		return orderBeforeId;
	}

	public void setOrderBeforeId(String orderBeforeId) {
		this.orderBeforeId = orderBeforeId;
	}

	/**
	 * Returns the code as a String; no member here maps the listed codes to text.
	 */
	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	/**
	 * Getter only; in this class orderInfoPayStatusStr is assigned solely by the Parcel
	 * constructor, and never from orderInfoPayStatus.
	 */
	public String getOrderInfoPayStatusStr() {
		return orderInfoPayStatusStr;
	}

	public String getSrcFullAddr() {
		return srcFullAddr;
	}

	public void setSrcFullAddr(String srcFullAddr) {
		this.srcFullAddr = srcFullAddr;
	}

	public String getDesFullAddr() {
		return desFullAddr;
	}

	public void setDesFullAddr(String desFullAddr) {
		this.desFullAddr = desFullAddr;
	}
	
	/**
	 * Declared here rather than with the other driver fields; its Parcel slot is still the one
	 * right after driverName.
	 */
	private String driverRealName;
	public String getDriverRealName() {
		return driverRealName;
	}

	public void setDriverRealName(String driverRealName) {
		this.driverRealName = driverRealName;
	}

	/**
	 * Returns 0 for an order whose sourceType was never set before it was parceled.
	 */
	public int getSourceType() {
		return sourceType;
	}

	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}

	/**
	 * orderInfoId is a separate field from orderInfoNo; both are parceled and neither is derived
	 * from the other.
	 */
	public String getOrderInfoId() {
		return orderInfoId;
	}

	public void setOrderInfoId(String orderInfoId) {
		this.orderInfoId = orderInfoId;
	}
}
