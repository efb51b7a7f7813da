/*
 * Shared constant values: text keys used to pass and store data, paging sizes, server result
 * codes, and small groups of codes in nested interfaces and an enum. Every field is a static final
 * int, byte or String with a literal value, so the compiler copies each value into the classes
 * that use it, and a changed value only reaches callers once they are recompiled too.
 */
package com.milavo.nongsutong.app;

public class Constants {
    public static final String UPDATE_PARAM_KEY   = "whoareyou";
    public static final int APP_CODE = 2;
    public static final int MAX_DISPLAY_NUM = 10;
    /**
     * DEFAULT_MAX_PAGE holds the text "10" while PAGE_SIZE and MAX_DISPLAY_NUM hold the number 10;
     * these are separate constants, so changing one leaves the others as they are.
     */
    public static final String DEFAULT_MAX_PAGE = "10";
    public static final int PAGE_SIZE = 10;
    public static final String MD5_KEY = "YOUR_MD5_KEY";

    public static final String KEY_ACTION = "key_action";
    public static final String KEY_IS_FIRST_IN = "key_is_first_in";
    public static final String IS_FIRST_IN = "is_first_in";
    public static final String IS_SHOW_DISTRICT = "is_show_district";
    public static final String IS_HAS_ALL_DISTRICT = "is_has_all_district";
    public static final byte DELAY_CLICK = 2;

    public final static int RESPONSE_OK = 10000;
    public final static int RESPONSE_KICK_OUT = -10000;
    public final static int RESPONSE_LOGIN_ERROR = 20000;

    public static final String LAT = "lat";
    public static final String LNG = "lng";
    public static final String PROVINCE = "province";
    public static final String CITY = "location_city";
    public static final String DISTRICT = "district";

    public static final String FORGET = "forget";
    public static final String MODIFY = "modify";
    public static final String REGISTER = "register";

    public static final String NST_HZHU = "nst_hzhu";
    public static final String ACCOUNT = "account";
    public static final String TO = "to";
    public static final String FROM = "from";

    public static final String TYPE = "type";
    public static final String WXPAYFLAG = "wxpay_flag";
    public static final String T_LAT = "t_lat";
    public static final String T_LNG = "t_lng";
    public static final String T_AREA = "t_area";
    public static final String T_ADDRESSS = "t_address";
    public static final String T_DETAILED = "t_detailed";
    public static final String T_CITY = "t_city";
    public static final String F_DETAILED = "f_detailed";
    public static final String F_CITY = "f_city";
    public static final String F_LAT = "f_lat";
    public static final String F_LNG = "f_lng";
    public static final String F_AREA = "f_area";
    public static final String F_ADDRESSS = "f_address";
    public static final String NEW_DISTRICT = "new_district";
    public static final String BUILDING = "building";

    /**
     * values() and ordinal() follow the declaration order, WIDTH 0, HEIGHT 1, X 2, Y 3, so
     * reordering these changes any ordinal that has been stored or compared.
     */
    public enum ImageOptions{
        WIDTH, HEIGHT, X, Y;
    }
    /**
     * These nested interfaces have no modifier, so only code in com.milavo.nongsutong.app can use
     * them.
     */
    interface UserType {
        int UN_SET = 0;
        int PERSON = 1;
        int COMPANY = 2;
    }

    interface Sex {
        int MALE = 1;
        int FEMALE = 2;
    }

    interface UpdateUserMsgType {
        int UPDATE_TYPE = 1;
        int UPDATE_USER_NAME = 2;
        int UPDATE_COMPANY_NAME = 3;
        int UPDATE_COMPANY_CONTACT = 4;
        int UPDATE_USER_SEX = 5;
    }

    /**
     * Inside Constants this name hides android.content.SharedPreferences, so code here that needs
     * the Android type must use its full name; the fields, like those of the interfaces above, are
     * implicitly public static final.
     */
    interface SharedPreferences {
        String norm = "sp_nongst";
        String phone = "phone";
        String isComplete = "is_complete";

        // 登陆类
        String user = "user";
        String login = "login";
    }
}
