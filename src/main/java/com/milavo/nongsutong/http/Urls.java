/*
 * Lists server paths as string constants; being declared in an interface makes them implicitly
 * public, static and final. Each path is relative and has no leading slash. Request appends some
 * of them to the base address through makeRequestUrl. The leading segment varies: most use v1, the
 * newer account calls use v31, one uses v30, the goods search uses V2, and a few have no version
 * segment at all.
 */
package com.milavo.nongsutong.http;

public interface Urls {

	/**
	 * Entries ending in .html name pages rather than API calls, and they sit under app/ instead of
	 * a version segment.
	 */
	String PAY_AGREEMENT = "app/pay/index.html";
	String LOGIN = "v1/member/login";
	String LOGOUT = "v1/member/logout";
	String REGISTER_NET = "v1/member/registerNext";
	String GET_CONFIRM_CODE = "v1/member/getVerifyCode";
	String MEMBERINFO = "v1/member/memberInfo";
	String GET_CHILD_AREA = "v1/area/listChildArea";
	String GET_PROVINCE = "v1/area/listTopArea";
	String AUTHEN_INFO = "v1/memberCerApi/saveCerInfo";
	String GET_CER_INFO = "v1/memberCerApi/memberCerInfo";
	String PUBLISH_GOODS = "v1/goodsUpdate/insertForShipper";
	String DELETE_GOODS_BY_ID = "v1/goodsUpdate/deleteById";
	String QUERY_GOODS_DETAILS = "v1/goodsQuery/queryGoodsDetailForShipper";
	String UPDATE_IMAGE_STRING = "v1/upload/img";
	String SOFTWARE_LICENSE_AGREEMENT  = "app/agreement/softwareLicenseAgreement.html";
	String PUBLISHED_GOODS = "v1/goodsQuery/queryMyPublishedForShipper";
	String PUBLISHED_GOODS_ALL = "v1/goodsQuery/queryMyAllForShipper";
	String ACCEP_GOODS = "v1/orderInfo/createOrderInfo";
	String LEGAL = "app/about/legalDeclaration.html";
	String UPDATE_APP = "v1/app/checkAppVesion";
	String USER_SERVICE = "app/agreement/userServiceAgreement.html";
	String AGREEMENT = "app/about/agreement.html";
	String ABOUT_US = "app/about/aboutDriver.html";
	String MODIFY_PASSWORD = "v1/member/findPasswordOrResetPasswordNext";
	String BIND_BANK_CARD= "v1/member/bankCard/save";
	String UPDATE_CONTACT_NAME= "v1/member/updateUserName";
	String UPDATE_HEAD_PHOTO= "v1/member/updateMember";
	/**
	 * This path has no version segment, unlike the neighbouring v1 member paths.
	 */
	String UPDATE_USER_INFO= "member/updateAppMember";
	String QUERY_GOODS_ORDER= "v1/orderInfo/queryOrderInfoPage";
	String QUERY_ORDER_INFO= "v1/orderInfo/queryOrderInfo";
	String CONTACT_US = "app/contact/index.html";
	String GET_BANK_CARD_INFO = "v1/member/bankCard/getInfo";
	String GET_BANK_TYPE = "v1/member/bankCard/getType";
	String HELP_CENTER= "app/help/huo_zhu/help-huozhu.html";
	String REJECT_GOODS= "v1/orderBefore/rejectOrderBefore";
	String COMFIRM_RECEIVE= "v1/orderInfo/confirmOrderInfo";
	/**
	 * Upper-case V2, which matters if the server matches paths case-sensitively; postMainGoodsList
	 * posts here.
	 */
	String GOOD_SEARCH = "V2/nst/getTrunkAddressList";
	String PAY = "v1/pay/confirmPay";
	String PHONE = "v1/ad/saveCall";
	String SET_LOGIN_PASSWORD = "v1/member/registerOrUpdatePassword";
	String PHONE_STATISTICS = "v1/app/appStart";
	String WAITING_CONFIRM = "v1/goodsQuery/queryMyUnconfirmedForShipper";
	String UPDATE_BANK_CARD = "v1/member/bankCard/update";
	/**
	 * Request posts its login, registration and verification-code calls to these v31 paths.
	 */
	String NEW_LOGIN = "v31/member/login";
	String NEW_REGISTER = "v31/member/register";
	String NEW_GET_VERIFYCODE = "v31/member/getVerifyCode";
	String NEW_FORGET_PWD = "v31/member/forgetPwd";

	/**
	 * This one sits under v30, not under v31 like the other new member calls.
	 */
	String NEW_SET_PWD = "v30/member/setPwd";
	
	/**
	 * Also unversioned, and under memberPublic rather than member.
	 */
	String DELETE_ORDER = "memberPublic/delete";
	String NEW_AD = "v1/ad/queryNewAd";
	
}
