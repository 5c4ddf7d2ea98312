/*
 * Holds app-wide constants and a few flags as static members of one class that is never
 * instantiated here. The members are analytics-style event names grouped by screen, uppercase key
 * names, server base addresses with page addresses built from them, platform permission names,
 * font paths and request codes. Fields without final are shared mutable state, so any code can
 * reassign them for every later reader. The derived addresses read the base address fields during
 * class initialization, so those base fields must stay declared above them; a plain-name forward
 * reference to them would not compile.
 */
package com.evterix.epark.https;

/*一些用到的常量值*/
public class Constans {

    /**
     * Non-final and without an initializer expression beyond false, so debug behavior is off until
     * some code assigns true at run time.
     */
    public static boolean ISDEBUG = false;

    public static String DEBUG = "";

    /**
     * The comment calls this the server return code, and it is a String rather than an int, so it
     * must be compared with equals against response text. For example, "200".equals(code) is true,
     * but comparing it with the int 200 never matches.
     */
    public static String CODE="200";// 服务器返回码
    /**
     * Fields that are static final and initialized with a literal, like this one, are compile-time
     * constants, so the compiler copies their values into every class that uses them, and changing
     * one means recompiling those classes too.
     */
    public static final String OTHER = "OTHER";
    public final static String AI_HELP = "https://app.epark.com/ai/chat";
    public static final String SPECIAL_FONTS="epark";

    public static String BOOK_NOTIFY_IMG = "BOOK_NOTIFY_IMG";
    public static String ISIGNORE = "ISIGNORE";


    /**
     * The address ends with an empty query parameter, so it is only complete once a token is
     * appended, giving PARTY_DETAIL followed directly by that token text.
     */
    public static final String PARTY_DETAIL = "https://appweb.epark.com?token=";
    public static String EVENTLIST_EVENT_CLICK = "eventlist_event_click";
    public static String EVENTLIST_ADD_EVENT = "eventlist_add event";
    public static String ERROR_MSG = "服务器异常";
    public static String NET_ERROR = "网络不可用，请检查网络连接";
    //--------------------visitor开始
    public static String MINE_VISITOR_REMARK_SUCCESS = "mine_visitor_remark_success";
    /**
     * Event names in this block are plain text; two fields with the same text can't be told apart
     * by value, and MINE_VISITOR_INVILATION_SHARE further down holds the same text as
     * MINE_VISITOR_INVITATION_SHARE.
     */
    public static String MINE_VISITOR_VISITOR_REMARK_SUCCESS = "mine_visitor_visitor_remark_success";
    public static String MINE_VISITOR_RECORD_SHARE = "mine_visitor_record_share";
    public static String MINE_VISITOR_INVITATION_SHARE = "mine_visitor_invitation_share";
    public static String MINE_VISITOR_RECORD_AGAIN = "mine_visitor_record_again";
    public static String MINE_VISITOR_VISITOR_AGAIN = "mine_visitor_visitor_again";
    public static String MINE_VISITOR_QRCODE_CLICK = "mine_visitor_qrcode_click";
    public static String VISITOR_INVITATIOR_SHARE_SUCCESS = "visitor_Invitatior_share_success";
    public static String VISITOR_INVITE_MESSAGE_SUCCESS = "visitor_invite_message_success";
    public static String VISITOR_INVITE_MALLIST_SUCCESS = "visitor_invite_maillist_success";
    public static String VISITOR_INVITE_WECHAT_SUCCESS = "visitor_invite_wechat_succes";
    public static String VISITOR_INVITE_REMARK = "visitor_invite_remark";
    //--------------------visitor结束
    //--------------------meetting开始
    public static String MEETTING_COMMUNITY_CHOOSE = "metting_community_choose";
    /**
     * The field names in this group spell the word one way and their values spell it another, so
     * anything searching or matching on the value must use the value's spelling.
     */
    public static String MEETTING_OPTION_CHOOSE_CONFIRM = "metting_option_choose_confirm";
    public static String MEETTING_CONFIRM_BOOK = "metting_confirm_book";
    public static String MEETTING_ORDER_CONFIRM_SUCCESS = "metting_order_confirm_success";
    public static String MEETTING_ORDER_PAY_SUCCESS= "metting_order_pay_success";
    //--------------------meetting结束
    public static  boolean loginFlag;
    public static String COMMUNITY_ID ="COMMUNITY_ID";
    public static  String versionValue = "versionValue";
    public static String COMPANYID = "COMPANYID";
    public static String COMMUNITY_NAME = "COMMUNITY_NAME";
    public static String SPLASHIMGPATH= "SPLASHIMGPATH";
    public static String SPLASHIMGURL = "SPLASHIMGURL";
    public static String ISNOTIFY = "ISNOTIFY";
    public static String UPDATATIME = "UPDATATIME";
    public static String NOTIFYTIME = "NOTIFYTIME";
    public static String SHOWWINDOWTIME = "SHOWWINDOWTIME";
    public static String ISVERIFY = "ISVERIFY";
    public static String UPDATACOUNT = "UPDATACOUNT";
    public static String NOTIFYCOUNT = "NOTIFYCOUNT";
    public static String SHOWWINDOWCOUNT = "SHOWWINDOWCOUNT";
    public static String USERINFO = "USERINFO";
    public static String JSONERROR = "JSONERROR";
    public static String HOME_SCAN_CLICK = "home_scan_click";
    public static String HOME_SCAN_CLICK2= "home_scan_click2";
    /**
     * Unlike its neighbours this value ends with an underscore, which marks it as a prefix:
     * appending an identifier such as 3 gives LOCK_NODE_3, one distinct name per node.
     */
    public static String LOCK_NODE = "LOCK_NODE_";
    public static String NAVI_SPACE_CLICK = "navi_space_click";
    public static String NAVI_EVENT_LIST = "navi_event_list";
    public static final String SHARE_GUIDE="https://epms.oss-cn-beijing.aliyuncs.com/31240d62e7bf42fd8fb49d8a9cb24512.jpg";
    public static final String SHARE_SPACE="https://epms.oss-cn-beijing.aliyuncs.com/upload/web/logo.png";
    public static String MINE_EVENT_CLICK="mine_event_click";
    public static String MINE_HELP_MANAGER_CLICK="mine_help_manager_click";
    public static String MINE_ACCESSCONTROL="mine_AccessControl";
    public static String HOME_ACTIVITY_CLICK="home_activity_click";
    public static String HOME_CALENDAR_RIGHT_MORE_CLICK="home_calendar_rightmore_click";
    public static String HOME_ACTIVITY_DETAIL_CLICK="home_activity_detail_click";
    public static String HOME_ACTIVITY_LIST_CLICK="home_activity_list_click";
    public static String HOME_MEETTING_CLICK="home_metting_click";
    public static String HOME_MESSAGE_CLICK="home_message_click";
    public static String HOME_SCHEDULE_DETAIL_CLICK="home_schedule_detail_click";
    public static String HOME_SCHEDULE_ADD_CLICK="home_schedule_add_click";
    public static String HOME_SPACE_DETAIL_CLICK="home_space_detail_click";
    public static String HOME_SPACE_RIGHT_MORE_CLICK = "home_space_rightmore_click";
    public static String HOME_REALINFO_DETAIL_CLICK="home_realInfo_detail_click";
    public static String HOME_REALINFO_RIGHTMORE_CLICK= "home_realInfo_rightmore_click";
    public static String HOME_BANNER_CLICK="home_banner_click";
    public static String HOME_HELP_COMPANY_SERVICE_CLICK = "home_help_company_service_click";
    public static String HOME_COMMUNITY_SERVICE_CLICK = "home_community_service_click";
    public static String HOME_VISITOR_CLICK = "home_visitor_click";
    public static String HOME_TEAM_MANAGE_CLICK = "home_teamManage_click";
    public static String HOME_ADD_EVENT = "home_add_event";
    public static String HOME_FEEDBACK_CLICK = "home_feedback_click";
    public static String MINE_MY_VISITOR_CLICK = "mine_my_visitor";
    public static String MINE_VIP_CENTER_CLICK = "mine_vip_center_click";
    public static String MINE_MY_ACCOUNT_CLICK = "mine_my_account_click";
    public static String MY_PRINT_TIME_SCREEN = "myprint_timescreen";
    /**
     * Holds exactly the same text as MINE_VISITOR_INVITATION_SHARE in the visitor block, so both
     * fields produce the same event name.
     */
    public static String MINE_VISITOR_INVILATION_SHARE = "mine_visitor_invitation_share";
    public static String MINE_HELP_MANAGER_CALL_CLICK = "mine_help_manager_call_click";
    public static String MINE_HELP_COMPANY_SERVICE_CLICK = "mine_help_company_service_click";
    public static String MINE_HELP_COMMUNITY_SERVICE_CLICK = "mine_help_community_service_click";
    public static String MINE_TEAM_COMPANY_DETAIL_CHANGE = "mine_team_company_detail_change";
    public static String MINE_TEAM_MEMBER_DETAIL_CHANGE = "mine_team_member_detail_change";
    public static String MINE_TEAM_DOOR_PERMISSION_CHANGE = "mine_team_door_permission_change";
    public static String MINE_TEAM_HISTORY_MEMBER_CLICK = "mine_team_history_member_click";
    public static String MINE_TEAM_HISTORY_MEMBER_REJION = "mine_team_history_member_rejion";
    public static String MINE_TEAM_MEMBER_CLICK = "mine_team_member_click";
    public static String MINE_TEAM_MEMBER_ADD_CLICK = "mine_team_member_add_click";
    public static String MINE_TEAM_MEMBER_ADD_SUCCESS = "mine_team_member_add_success";
    public static String MINE_TEAM_MEMBER_LIST_DETAIL_CLICK = "mine_team_member_list_detail_click";
    public static String MINE_TEAM_MEMBER_LIST_CALL = "mine_team_member_list_call";
    public static String MINE_TEAM_GROUP_CLICK = "mine_team_group_click";
    public static String MINE_TEAM_GROUP_SAVE_SUCCESS = "mine_team_group_save_success";
    public static String MINE_TEAM_MEETING_ORDER_LIST = "mine_team_meetingorderlist";
    public static String MINE_TEAM_MEETING_ORDER_LIST_TIME_SCREEN = "mine_team_meetingorderlist_timescreen";
    public static String MINE_TEAM_PRINT_HISTORY_CLICK = "mine_team_print_history_click";
    public static String MINE_TEAM_MEMBER_SEARCH = "mine_team_member_search";
    public static String MINE_TEAM_DATA_CLICK = "mine_team_data_click";
    public static String MINE_TEAM_EACCOUNT = "mine_team_Eaccount";
    public static String MINE_TEAM_ACCESSAUTHORITY = "mine_team_AccessAuthority";
    public static String MINE_TEAM_COMPANY_DETAIL_CLICK = "mine_team_company_detail_click";
    public static String MINE_TEAM_DOOR_PERMISSION_CLICK = "mine_team_door_permission_click";

    public static String MINE_MY_PRINT_CLICK = "mine_my_print_click";
    public static String MINE_HELP_COMMUNITY_CONVENTION_CLICK = "mine_help_community_convention_click";
    public static String MY_ACCOUNT_BILL_CLICK = "myaccount_bill_click";
    public static String MY_ACCOUNT_BILLSCREEN_CLICK = "myaccount_billscreen_click";
    public static String MY_ACCOUNT_RECHARGE_CLICK = "myaccount_recharge_click";
    public static String MY_ACCOUNT_RECHARGEPAGE_CLICK = "myaccount_rechargepage_recharge";
    public static String MY_KAOQIN_CLICK = "mykaoqin_click";
    public static String MINE_MY_ORDER_CLICK = "mine_my_order_click";
    public static String MY_CARD_CLICK = "myecard_click";
    public static String MY_CARD_JURISDICTION_CLICK = "myecard_jurisdiction_click";
    public static String MY_CARD_REPORT_LOSS = "myecard_reportloss";

    public static String MINE_JOIN_EVENT_VIEW ="mine_join_event_view";
    public static String MESSAGE_ALREADY_READ_CLICK = "message_alreadyRead_click";
    public static String ONLINE_REPAIR = "online_repair";
    public static String ONLINE_FEEDBACK = "online_feedback";
    public static String ONLINE_COMPLAIN = "online_complain";
    public static String SUBMIT_EVENT = "submit_event";

    public static String SCHEDULE_ADD_CLICK = "schedule_add_click";
    public static String SCHEDULE_ADD_SUCCESS = "schedule_add_success";
    public static String SCHEDULE_DETAIL_CLICK = "schedule_detail_click";

    public static String MY_FEEDBACK_CLICK = "my_feedback_click";
    public static String MY_FEEDBACK_EVALUATE_SUCCESS = "my_feedback_evaluateSuccess";
    //数据
    public static String USERID = "USERID";
    /**
     * The values in this group are uppercase key names, not the data itself; each value equals its
     * field name, except USERNAEM, whose spelling must be kept as is so that text already keyed by
     * it still matches.
     */
    public static String PASSWORD = "PASSWORD";
    public static String PASSWORDTRADE = "PASSWORDTRADE";
    public static String ISNEEDVERIFY = "ISNEEDVERIFY";
    public static String PHONENUM = "PHONENUM";
    public static String NAME = "NAME";
    public static String ID_CARD = "ID_CARD";
    public static String CARD_NUM = "CARD_NUM";
    public static String CARD_STATUS = "CARD_STATUS";
    public static String PERSONNAME = "PERSONNAME";
    public static String NOTIFY = "NOTIFY";
    public static String AGREETIME = "AGREETIME";
    public static String CREATETIME = "CREATETIME";
    public static String USERNAEM = "USERNAEM";
    public static String THEME_NOTIFY = "THEME_NOTIFY";
    public static String MEMBERTYPE = "MEMBERTYPE";
    public static String SPACEGROUPID = "SPACEGROUPID"; //所在租约群ID
    public static String ISCOMPANYUSER = "ISCOMPANYUSER";   //是否为企业员工帐号
    public static String COMPANYNAME = "COMPANYNAME";       //所属企业名称
    /**
     * Two of the key values here are mixed case, so a lookup that changes case will not find them.
     */
    public static String CanUseCompanyPay = "CanUseCompanyPay";    //可使用企业账单支付
    public static String CompanyBussStatus = "CompanyBussStatus";    //企业业务状态
    public static String TOKEN = "TOKEN";
    public static String URL = "https://www.epark.com/community?noHeader=1";
    // 服务器地址
    public static String APIWEB = "https://www.epark.com/mobileService/";
    /**
     * The three base addresses are non-final, so they can be reassigned at run time, but the final
     * addresses built from APIWEB below are not rebuilt when it changes.
     */
    public static String API = "https://web.epark.com/";
    public static String API_SERVER = "https://epms.epark.com/";
    /**
     * Not a compile-time constant, because APIWEB is not final; the concatenation runs once during
     * class initialization. At that point the value becomes APIWEB's initial text followed by
     * agreement/privacy, and a later reassignment of APIWEB leaves this field unchanged.
     */
    public final static String USER_SERVICE =APIWEB+"agreement/privacy";
    public final static String USER_ZHINAN =APIWEB+"communityService";
    public final static String USER_PRIVACY = APIWEB+"agreement/userPrivacy";
    public final static String USER_SERVICES = APIWEB+"agreement/userService";
    public final static String COMPANY = APIWEB+"enterpriseServices/enterprise";//企业服务专属链接
    /**
     * Like PARTY_DETAIL, this ends in an empty id parameter, so an identifier must be appended.
     * For example, adding 42 yields APIWEB followed by evaluate?id=42.
     */
    public final static  String HAOPINGKA = APIWEB + "evaluate?id=";
    public final static String WORKORDERROULES = APIWEB + "rewardRules";
    public final static String NEWS_URL = "https://www.epark.com/news?noHeader=1&type=NEWS";
    //社群服务二级页面
    public static String SOCIAL_CIRCLE_COMPANY_LIST="socialcircle_companylist";
    /**
     * Shares its path with COMMUNITY_NOTIFY_URL below and differs only by the hidden=1 query
     * parameter, so the two addresses open the same page with different parameters.
     */
    public final static String COMMUNITY_CONVENTION = APIWEB+"convention?hidden=1";
    //公告模块
    public final static String COMMUNITY_NOTIFY_URL =  APIWEB+"convention";
    public final static String YUN_PRINT =  APIWEB+"help/print";
    public final static String BIND_NOTIFY = APIWEB + "help/bindCard";
    public final static String COMMUNITY_MOVE_MEMMBER = APIWEB + "appServices/moveSeat";
    public final static String COMMUNITY_FIX_MEMBER = APIWEB + "appServices/fixedSeat";
    //社群
    public static String COMPANY_LIST_DETAILS = "companylist_detials";
    //消息模块
    public static String MESSAGE_LIST_DETAILS = "messagelist_detials";
    public static String MY_FEEDBACKLIST_DETAILS = "my_feedbackList_detials";
    public static String MY_FEEDBACKLIST_EVALUATE_CLICK = "my_feedbackList_evaluateclick";



    //------------------活动详情埋点
    public static String EVENT_EDIT_CLICK = "event_edit_click";

    //权限
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * The values in this group are the standard Android permission identifiers and must match them
     * exactly, character for character, or permission checks that use them will not refer to the
     * intended permission.
     */
    public static final String CAMERA = "android.permission.CAMERA";

    //注册,登录
    public static final String REGIST = "REGIST";
    /**
     * These are flow markers that are compared only as text, so each must stay distinct from the
     * others in this group; two equal values would make two different flows look identical.
     */
    public static final String LOGIN = "LOGIN";
    public static final String FIND_PASSWORD = "FIND_PASSWORD";
    public static final String UPDATE_MOBILE = "UPDATE_MOBILE";
    public static final String SET_PASSWORD = "SET_PASSWORD";
    public static final String SET_PAYPASSWORD = "SET_PAYPASSWORD";

    //上传图片传值 key
    public static final String PIC_PATH = "pic_path";
    /**
     * The two values here are short lowercase key names, separate from the uppercase keys above;
     * PIC_PATH and IMG_LIST must stay different from each other to keep their values apart.
     */
    public static final String IMG_LIST = "img_list";

    //上传图片
    public static final int MAX_SELECT_PIC_NUM = 9;
    //选择的图片
    public static final String POSITION = "position";
    //字体
    public static final String GS_FONT_Thin = "font/GoodSans-Thin.otf";
    /**
     * The three font paths are relative and differ only in weight suffix, Thin, Regular or Medium,
     * so they resolve against whatever base location the loading code uses.
     */
    public static final String GS_FONT_Regular = "font/GoodSans-Regular.otf";
    public static final String GS_FONT_Medium = "font/GoodSans-Medium.otf";

    // 请求返回状态码
    public static final int REQUEST_CODE_MAIN = 10;
    /**
     * Paired with REQUEST_CODE_MAIN, and the two values are distinct, 10 and 11, so a result
     * carrying one can't be mistaken for the other.
     */
    public static final int RESULT_CODE_VIEW_IMG = 11;

    /**
     * Starts as true and is public, so code can change it either directly or through setAcitve. It
     * is a plain static field, not volatile, so the Java memory model gives a write made on one
     * thread no guarantee of being seen by another thread without synchronization.
     */
    public static boolean isAcitve = true;

    /**
     * Returns the shared flag's current value; it does no caching or copying, so it reflects the
     * most recent assignment visible to the calling thread.
     */
    public static boolean isAcitve() {
        return isAcitve;
    }
    /**
     * Overwrites the single shared flag, so every later read through isAcitve, from any caller,
     * gets this value until the next assignment.
     */
    public static void setAcitve(boolean acitve) {
        isAcitve = acitve;
    }

}
