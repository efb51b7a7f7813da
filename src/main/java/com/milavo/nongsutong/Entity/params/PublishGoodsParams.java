package com.milavo.nongsutong.Entity.params;

/**
 * Start and end addresses come in parallel s/e groups: id, name, detail and coordinates. Weight
 * and size are free text: the sample totalWeight "1000kg" includes its unit, and totalSize may be
 * empty.
 */
public class PublishGoodsParams {
    /**
     * memberId : 2
     * sProvinceId : 53
     * sProvinceName : 北京
     * sCityId : 393
     * sCityName : 北京市
     * sAreaId : 3435
     * sAreaName : 朝阳区
     * sDetail : 朝阳区
     * sDetailedAddress : 111111
     * eProvinceId : 42
     * eProvinceName : 河北
     * eCityId : 393
     * eCityName : 北京市
     * eAreaId : 3434
     * eAreaName : 北京市
     * eDetail : 北京市
     * eDetailedAddress : 222222
     * sendDate : 2018-04-16
     * sendGoodsType : 1
     * totalWeight : 1000kg
     * totalSize :
     * goodsName : 车
     * goodsType : 4
     * remark : 333
     * carLength : 3
     * carType : 9
     * freight : 10
     * clients : 2
     */
    public String memberId;
    public String sProvinceId;
    public String sProvinceName;
    public String sCityId;
    public String sCityName;
    public String sAreaId;
    public String sAreaName;
    public String sDetail;
    public String sDetailedAddress;
    public String eProvinceId;
    public String eProvinceName;
    public String eCityId;
    public String eCityName;
    public String eAreaId;
    public String eAreaName;
    public String eDetail;
    public String eDetailedAddress;
    public String sendDate;
    public String sendGoodsType;
    public String totalWeight;
    public String totalSize;
    public String goodsName;
    public String goodsType;
    public String remark;
    public String carLength;
    public String carType;
    public String freight;
    /**
     * Unlike the private fixed values in other params, clients defaults to "2" but is public and
     * can be overwritten.
     */
    public String clients = "2";
    public String eLng;
    public String eLat;
    public String sLng;
    public String sLat;


}
