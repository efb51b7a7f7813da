package com.zxing.qrcode;

public final class R {

    public static final class string {
        public static final int app_name = 2131230753;
        public static final int app_picker_name = 2131230754;
        public static final int bookmark_picker_name = 2131230771;
        public static final int button_add_calendar = 2131230774;
        public static final int button_add_contact = 2131230775;
        public static final int button_book_search = 2131230776;
        public static final int button_cancel = 2131230777;
        public static final int button_custom_product_search = 2131230778;
        public static final int button_dial = 2131230779;
        public static final int button_email = 2131230780;
        public static final int button_get_directions = 2131230781;
        public static final int button_mms = 2131230782;
        public static final int button_ok = 2131230783;
        public static final int button_open_browser = 2131230784;
        public static final int button_product_search = 2131230785;
        public static final int button_search_book_contents = 2131230786;
        public static final int button_share_app = 2131230787;
        public static final int button_share_bookmark = 2131230788;
        public static final int button_share_by_email = 2131230789;
        public static final int button_share_by_sms = 2131230790;
        public static final int button_share_clipboard = 2131230791;
        public static final int button_share_contact = 2131230792;
        public static final int button_show_map = 2131230793;
        public static final int button_sms = 2131230794;
        public static final int button_web_search = 2131230795;
        public static final int button_wifi = 2131230796;
        public static final int contents_contact = 2131230844;
        public static final int contents_email = 2131230845;
        public static final int contents_location = 2131230846;
        public static final int contents_phone = 2131230847;
        public static final int contents_sms = 2131230848;
        public static final int contents_text = 2131230849;
        public static final int history_clear_one_history_text = 2131230943;
        public static final int history_clear_text = 2131230944;
        public static final int history_email_title = 2131230945;
        public static final int history_empty = 2131230946;
        public static final int history_empty_detail = 2131230947;
        public static final int history_send = 2131230948;
        public static final int history_title = 2131230949;
        public static final int menu_encode_mecard = 2131230992;
        public static final int menu_encode_vcard = 2131230993;
        public static final int menu_help = 2131230994;
        public static final int menu_history = 2131230995;
        public static final int menu_settings = 2131230996;
        public static final int menu_share = 2131230997;
        public static final int msg_bulk_mode_scanned = 2131231000;
        public static final int msg_camera_framework_bug = 2131231001;
        public static final int msg_default_format = 2131231002;
        public static final int msg_default_meta = 2131231003;
        public static final int msg_default_mms_subject = 2131231004;
        public static final int msg_default_status = 2131231005;
        public static final int msg_default_time = 2131231006;
        public static final int msg_default_type = 2131231007;
        public static final int msg_encode_contents_failed = 2131231008;
        public static final int msg_error = 2131231009;
        public static final int msg_google_books = 2131231010;
        public static final int msg_google_product = 2131231011;
        public static final int msg_intent_failed = 2131231012;
        public static final int msg_invalid_value = 2131231013;
        public static final int msg_redirect = 2131231014;
        public static final int msg_sbc_book_not_searchable = 2131231015;
        public static final int msg_sbc_failed = 2131231016;
        public static final int msg_sbc_no_page_returned = 2131231017;
        public static final int msg_sbc_page = 2131231018;
        public static final int msg_sbc_results = 2131231019;
        public static final int msg_sbc_searching_book = 2131231020;
        public static final int msg_sbc_snippet_unavailable = 2131231021;
        public static final int msg_share_explanation = 2131231022;
        public static final int msg_share_text = 2131231023;
        public static final int msg_sure = 2131231024;
        public static final int msg_unmount_usb = 2131231025;
        public static final int preferences_actions_title = 2131231087;
        public static final int preferences_auto_focus_title = 2131231088;
        public static final int preferences_auto_open_web_title = 2131231089;
        public static final int preferences_bulk_mode_summary = 2131231090;
        public static final int preferences_bulk_mode_title = 2131231091;
        public static final int preferences_copy_to_clipboard_title = 2131231092;
        public static final int preferences_custom_product_search_summary = 2131231093;
        public static final int preferences_custom_product_search_title = 2131231094;
        public static final int preferences_decode_1D_industrial_title = 2131231095;
        public static final int preferences_decode_1D_product_title = 2131231096;
        public static final int preferences_decode_Aztec_title = 2131231097;
        public static final int preferences_decode_Data_Matrix_title = 2131231098;
        public static final int preferences_decode_PDF417_title = 2131231099;
        public static final int preferences_decode_QR_title = 2131231100;
        public static final int preferences_device_bug_workarounds_title = 2131231101;
        public static final int preferences_disable_barcode_scene_mode_title = 2131231102;
        public static final int preferences_disable_continuous_focus_summary = 2131231103;
        public static final int preferences_disable_continuous_focus_title = 2131231104;
        public static final int preferences_disable_exposure_title = 2131231105;
        public static final int preferences_disable_metering_title = 2131231106;
        public static final int preferences_front_light_auto = 2131231107;
        public static final int preferences_front_light_off = 2131231108;
        public static final int preferences_front_light_on = 2131231109;
        public static final int preferences_front_light_summary = 2131231110;
        public static final int preferences_front_light_title = 2131231111;
        public static final int preferences_general_title = 2131231112;
        public static final int preferences_history_summary = 2131231113;
        public static final int preferences_history_title = 2131231114;
        public static final int preferences_invert_scan_summary = 2131231115;
        public static final int preferences_invert_scan_title = 2131231116;
        public static final int preferences_name = 2131231117;
        public static final int preferences_orientation_title = 2131231118;
        public static final int preferences_play_beep_title = 2131231119;
        public static final int preferences_remember_duplicates_summary = 2131231120;
        public static final int preferences_remember_duplicates_title = 2131231121;
        public static final int preferences_result_title = 2131231122;
        public static final int preferences_scanning_title = 2131231123;
        public static final int preferences_search_country = 2131231124;
        public static final int preferences_supplemental_summary = 2131231125;
        public static final int preferences_supplemental_title = 2131231126;
        public static final int preferences_vibrate_title = 2131231127;
        public static final int result_address_book = 2131231156;
        public static final int result_calendar = 2131231157;
        public static final int result_email_address = 2131231158;
        public static final int result_geo = 2131231159;
        public static final int result_isbn = 2131231160;
        public static final int result_product = 2131231161;
        public static final int result_sms = 2131231162;
        public static final int result_tel = 2131231163;
        public static final int result_text = 2131231164;
        public static final int result_uri = 2131231165;
        public static final int result_wifi = 2131231166;
        public static final int sbc_name = 2131231169;
        public static final int wifi_changing_network = 2131231232;
    }

    public static final class style {
        public static final int AppThemes = 2131361943;
        public static final int CaptureTheme = 2131361995;
    }

    public static final class color {
        public static final int center_line = 2131623986;
        public static final int contents_text = 2131623991;
        public static final int encode_view = 2131624015;
        public static final int possible_result_points = 2131624050;
        public static final int result_minor_text = 2131624060;
        public static final int result_points = 2131624061;
        public static final int result_text = 2131624062;
        public static final int result_view = 2131624063;
        public static final int status_text = 2131624070;
        public static final int title_green = 2131624075;
        public static final int transparent = 2131624076;
        public static final int viewfinder_laser = 2131624077;
        public static final int viewfinder_mask = 2131624078;
    }

    public static final class array {
        public static final int country_codes = 2131558404;
        public static final int preferences_front_light_options = 2131558410;
        public static final int preferences_front_light_values = 2131558411;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131296281;
        public static final int activity_vertical_margin = 2131296336;
        public static final int half_padding = 2131296427;
        public static final int standard_padding = 2131296454;
    }

    public static final class id {
        public static final int decode = 2131689483;
        public static final int decode_failed = 2131689484;
        public static final int decode_succeeded = 2131689485;
        public static final int img_back = 2131689816;
        public static final int launch_product_query = 2131689496;
        public static final int preview_view = 2131689810;
        public static final int quit = 2131689506;
        public static final int relativeLayout = 2131689814;
        public static final int restart_preview = 2131689509;
        public static final int return_scan_result = 2131689510;
        public static final int status_view = 2131689815;
        public static final int titlebar_layout_left = 2131689812;
        public static final int titlebar_tv_left = 2131689813;
        public static final int viewfinder_view = 2131689811;
    }

    public static final class layout {
        public static final int capture = 2130968635;
    }

    public static final class mipmap {
        public static final int icon_back = 2130903051;
        public static final int icon_button_back = 2130903069;
        public static final int icon_scan_line = 2130903127;
    }

    public static final class raw {
        public static final int beep = 2131165184;
    }
}
