package com.telvalio.base;

/**
 * Every endpoint here is a static final String built only from literals and other constants, so
 * each is a compile-time constant that gets inlined into the classes that use it. After changing a
 * value, recompile every caller, or it keeps the old address.
 */
public class TrainingApi {
    private static TrainingApi INSTANCE;
    /**
     * Unlike everything else here, this is not final. It is a mutable global flag that stays false
     * until other code sets it, and every thread reads the same value.
     */
    public static boolean IS_YQH_MANAGER;

    /**
     * JG_HOST and HTTP_HOST both end with "/", so each suffix joined to them starts without one.
     * For example, HTTP_HOST + "user/login" gives ".../v2/user/login" with a single slash.
     */
    private static final String JG_HOST = "https://api.appservice.example/organization/";
    private static final String HTTP_HOST = "https://api.appservice.example/v2/";
    private static final String HOST = "https://api.appservice.example/";
    //登录
    public static final String LOGIN = HTTP_HOST + "user/login";
    public static final String SET_BANK_TIXIAN = HTTP_HOST + "withdraw/card";
    /**
     * Constants ending in "/" are prefixes, and the caller appends a path segment such as an id.
     * For example, GET_TIXIAN_DETAIL + "42" gives ".../v2/withdraw/42".
     */
    public static final String GET_TIXIAN_DETAIL = HTTP_HOST + "withdraw/";
    /**
     * The query already starts with "?" and fixes page_num 1 and page_size 12000. Any extra
     * parameter must be joined with "&", not a second "?".
     */
    public static final String GET_WITHDRAW_LIST = HTTP_HOST + "withdraw/query_withdraw_list?page_num=1&page_size=12000";
    public static final String GET_ORDER_TIXIAN_LIST = HTTP_HOST + "withdraw/query_withdraw_order_list?page_num=1&page_size=12000";
    public static final String GET_STUDY_STATUS = HTTP_HOST + "author/status";
    /**
     * Page addresses on the m. host are written out in full and use no host constant. Changing the
     * hosts above leaves them unchanged.
     */
    public static final String STUDY_ZHIBO_XIEYI = "https://m.appservice.example/standard/1";//直播协议
    public static final String STUDY_LUBO_XIEYI = "https://m.appservice.example/standard/2";//录播协议
    public static final String GET_STUDY_AUTH = HTTP_HOST + "vod/get_vod_auth";

    public static final String OFFLINE_INTERTION = HTTP_HOST + "author/offline_intention/";

    public static final String SET_STUDY_PROGRESS = HTTP_HOST + "course/save_my_progress/";

    //获取课程证书信息
    public static final String QJIEYE_ZHENGMENG = HTTP_HOST + "course/get_certify_info/";

    public static final String ONE_KEY_LOGIN = HTTP_HOST + "user/oauth_phone";

    public static final String OAUTH_LOGIN = HTTP_HOST + "user/oauth";

    //获取验证码
    public static final String GET_YZM = HTTP_HOST + "sms/code";

    //获取用户信息
    public static final String GET_PERSON_INFO = HTTP_HOST + "user/info";

    /**
     * Constants ending in "=" expect the caller to append the parameter value. Nothing here
     * URL-encodes it, so any escaping is left to the caller.
     */
    public static final String GET_SOURCE = HTTP_HOST + "source/check?data_id=";

    public static final String GTE_EXHIBITION = HTTP_HOST + "exhibitions/mine/";
    /**
     * This shares the "exhibitions/" path with GTE_EXHIBITION but sits under JG_HOST. It resolves
     * to ".../organization/exhibitions/" rather than ".../v2/exhibitions/mine/".
     */
    public static final String GTE_EXHIBITION_JG = JG_HOST + "exhibitions/";

    //选择默认机构
    public static final String SET_DEFAULT_ORGAN = HTTP_HOST + "user/choose_default_organ/";

    //获取作品集海报
    public static final String GET_POST_IMAGE = "https://api.appservice.example/v2/show_reel/poster/";

    //获取所有首页列表
    public static final String HOME_SLIDES = HTTP_HOST + "slides/home";
    public static final String HOME_JIGOU_LIST = HTTP_HOST + "organ/home";
    public static final String HOME_NEWS = HTTP_HOST + "news/home/recommend_news";
    public static final String HOME_EXHIBITIONS = HTTP_HOST + "exhibitions/home_new";
    public static final String HOME_POPUP = HTTP_HOST + "ad/home/popup";
    public static final String GET_USER_EXHIBITION_LIST = HTTP_HOST + "exhibitions/query_user_exhibitions_list";
    public static final String HOME_ARTISTS = HTTP_HOST + "artists/home";
    public static final String HOME_STUDYS = HTTP_HOST + "studys/home";
    public static final String HOME_ZHUCE_JIANGLI = HTTP_HOST + "user/has_register_reward";

    public static final String GET_USER_CODE = HTTP_HOST + "user/get_user_by_code?code=";
    /**
     * This is the JG_HOST counterpart of GET_USER_CODE. The code value is appended after "code="
     * in the same way, but the request goes under "organization/exhibitions/".
     */
    public static final String GET_USER_CODE_JG = JG_HOST + "exhibitions/get_user_by_code?code=";

    //浏览量统计
    public static final String PV_TONGJI = HTTP_HOST + "page_view/add?source_id=";

    //签到活动
    public static final String QIANDAO_STUDY = HTTP_HOST + "live/sign/";

    public static final String READ_TONGZHI = HTTP_HOST + "user/read_notification/";
    public static final String READ_TONGZHI_ALL = HTTP_HOST + "user/batch_read_notification";

    public static final String HISTORY = HTTP_HOST + "history";
    public static final String JG_HOME = "https://m.appservice.example/orgHomeTemplate?org_id=";
    public static final String JG_DEL_MANAGER = JG_HOST + "member/remove_manager/";

    //搜索
    public static final String GET_SEARCH_LIST = HTTP_HOST + "search?key_word=";
    public static final String GET_SEL_USER = HTTP_HOST + "user/role_list";

    //兴趣选择
    public static final String SEL_HOBBY = HTTP_HOST + "user/choose_hobby?category_id=";
    public static final String IS_JIANGSHI = HTTP_HOST + "live/check_role";

    public static final String MY_ZHANTING = HTTP_HOST + "online_exhibition/mine";

    public static final String JPUSH_URL = HTTP_HOST + "client/mark/jpush";
    public static final String SHIYONG_XIEYI = "https://m.appservice.example/useagreement"; //用户协议
    public static final String JG_SHIYONG_XIEYI = "https://m.appservice.example/orgagreement";

    //直播推流地址
    public static final String GET_PUSH_URL = HTTP_HOST + "live/get_push_url/";
    /**
     * Paged lists end with "page_num=", so the page number goes last. For example, appending 2
     * gives "...?page_num=2", and any further parameters follow as "&name=value".
     */
    public static final String GET_WAIT_LIVE_LIST = HTTP_HOST + "live/query_wait_live_list?page_num=";

    //保存学习记录
    public static final String SAVE_STUDY_HIS = HTTP_HOST + "course/history";

    //我的参展艺术家信息
    public static final String MY_CANZHAN_USER = HTTP_HOST + "exhibitions/mine_artist_info";

    //帮助
    public static final String JG_HELP = "https://m.appservice.example/servhelp";
    public static final String GET_ZHUANGFANG_LIST = HTTP_HOST + "interview/query_interview_list?page_num=";
    public static final String GET_ZHUANGFANG_DETAIL = HTTP_HOST + "interview/";
    public static final String GET_ZHUANGFANG_YSJ_LIST = HTTP_HOST + "interview/query_user_interview_list?page_num=";
    public static final String GET_ZHUANGFANG_ZJ_LIST = HTTP_HOST + "history/query_interview_list?page_num=";
    public static final String GET_ZHUANGFANG_CC_LIST = HTTP_HOST + "favorite/query_interview_list?page_num=";
    public static final String GET_PIGAI_ZUOYE_LIST = HTTP_HOST + "user_course/query_teach_course_list?page_num=";
    public static final String GET_PIGAI_ZUOYE_PER_LIST = HTTP_HOST + "user_course/query_work_list?page_num=";
    public static final String GET_PIGAI_ZUOYE_SMALL_LIST = HTTP_HOST + "user_course/query_teach_course_series?page_num=";
    public static final String PIGAI_ZUOYE = HTTP_HOST + "user_course/correction_work";

    /**
     * Holds the same string as GET_ZUOYE_MY_DETAIL, STUDY_EXPERIENCE, SET_STUDY_TOP and
     * SEARCH_STUDY_DETAILS. Which route is reached depends only on what the caller appends, so
     * each constant can be edited without touching the others.
     */
    public static final String GET_ZUOYE_LIST = HTTP_HOST + "course/";
    public static final String GET_ZUOYE_DETAIL_NEW = HTTP_HOST + "course/user_work/";


    public static final String SEARCH_STUDY_LIST = HTTP_HOST + "course/search?page_num=";
    public static final String STUDY_SEARCH_CONDITION = HTTP_HOST + "course/get_search_condition";

    /**
     * This spells out the v2 base instead of using HTTP_HOST, so it will not follow a change to
     * HTTP_HOST. Its value is currently equal to HTTP_HOST + "course/".
     */
    public static final String SEARCH_STUDY_DETAILS = "https://api.appservice.example/v2/course/";
    public static final String SEARCH_STUDY_DETAILS_AUTHOR = "https://api.appservice.example/v2/author/course/";

    public static final String GET_ZUOYE_DETAIL = HTTP_HOST + "user_course/correction_work_detail/";

    public static final String GET_ZUOYE_MY_DETAIL = HTTP_HOST + "course/";
    public static final String GET_USER_ZUOYE = HTTP_HOST + "user_course/work_detail/";
    public static final String GET_STUDY_MANAGER_LIST = HTTP_HOST + "author/query_course_list?page_num=";
    public static final String GET_STUDY_SHOUYI = HTTP_HOST + "withdraw/amount";

    public static final String GET_STUDY_LIVE_LIST = HTTP_HOST + "live/get_recommend_live";

    public static final String SHEQU_CATEGORY = HTTP_HOST + "moments/category";
    public static final String GET_SHEQU_ISNEW = HTTP_HOST + "moments/has_new_info";

    public static final String GIFT_CARD = HTTP_HOST + "gift_card/convert";

    public static final String GET_STUDY_COURES_CONDITION = HTTP_HOST + "course_package/get_search_condition";
    /**
     * This has the same value as GET_STUDY_COURES_MULU. The appended suffix decides which route is
     * reached.
     */
    public static final String GET_STUDY_COURES_DETAIL = HTTP_HOST + "course_package/";
    public static final String GET_STUDY_COURES_LIST = HTTP_HOST + "course_package/get_recommend_course_package";
    /**
     * type= is the first query parameter, so any further parameters are added with "&".
     */
    public static final String GET_STUDY_COURES_MY_LIST = HTTP_HOST + "course_package/query_my_course_package_list?type=";

    public static final String GET_STUDY_PACKAGE_LIST = HTTP_HOST + "course_package/query_course_package_list?page_num=";

    public static final String GET_STUDY_COURES_MULU = HTTP_HOST + "course_package/";

    public static final String ORDER_HAS_FINISH = HTTP_HOST + "order/has_unfinish_order?product_id=";
    public final static String SET_JIGOU_WEIZHUCE_CODE = JG_HOST + "member/verify_code";
    public final static String SHENGJI_JG_ARTISTS = JG_HOST + "member/upgrade_to_artist";

    //机构公告
    public final static String JIGOU_GAOGAO_REPUBLISF = JG_HOST + "announcement/republish/";

    public final static String JIGOU_GAOGAO_LIST = JG_HOST + "announcement/query_announcement_list?page_num=";

    public final static String JIGOU_GAOGAO_DETAIL = JG_HOST + "announcement/";

    public final static String JIGOU_GAOGAO_FABU = JG_HOST + "announcement/";

    public final static String JIGOU_GAOGAO_UPDATE = JG_HOST + "announcement/update";

    public final static String JIGOU_GAOGAO_CHEHUI = JG_HOST + "announcement/revocation/";

    //机构主页公告
    public final static String JIGOU_GAOGAO_HOME_LIST = HTTP_HOST + "organ_announcement/query_announcement_list?page_num=";

    public final static String JIGOU_HOME_GAOGAO_DETAIL = HTTP_HOST + "organ_announcement/";

    //机构艺术家
    public final static String JIGOU_YISHUJIA_LIST = HTTP_HOST + "organ/";
    //机构知识
    public final static String JIGOU_ZHISHI_LIST = HTTP_HOST + "organ/";

    //机构审核内容
    public final static String JIGOU_SHEQU_DETAIL = JG_HOST + "moments/";
    public final static String JIGOU_SHEENHE_LIST = JG_HOST + "application/query_application_list?page_num=";
    public final static String JIGOU_SHEENHE_NORMAL_DETAIL = JG_HOST + "application/normal_detail/";
    public final static String JIGOU_SHEENHE_YISHUJIA_DETAIL = JG_HOST + "application/artist_detail/";
    public final static String JIGOU_SHEENHE_JOIN = JG_HOST + "application/";
    public final static String JIGOU_EXIT = HTTP_HOST + "organ/exit/";
    //推荐艺术家和机构
    public final static String GET_SHEQU_ARTIST_LIST = HTTP_HOST + "recommend/artist";
    public final static String GET_SHEQU_JIGOU_LIST = HTTP_HOST + "recommend/organization";
    /**
     * Both SHENQING_JOIN_JIGOU_YSJ and SHENQING_JOIN_JIGOU hold ".../v2/organ/application/". Any
     * difference between the two requests comes from what the caller appends or sends, not from
     * the address.
     */
    public final static String SHENQING_JOIN_JIGOU_YSJ = HTTP_HOST + "organ/application/";
    public final static String SHENQING_JOIN_JIGOU = HTTP_HOST + "organ/application/";
    public final static String GET_YQH_ORDER_LIST = HTTP_HOST + "author/query_order_list";

    //分享
    public final static String SHARE_DATA = HTTP_HOST + "app_share";
    public final static String SHARE_DATA_REWAND = HTTP_HOST + "app_share/get_reward";
    /**
     * The tracking parameters are fixed here and data_id= comes last, so the shared item's id is
     * appended directly to the end.
     */
    public final static String SHARE_URL = "https://m.appservice.example/share?utm_source=andorid&utm_medium=appShare&utm_campaign=content&data_id=";
    public final static String SHARE_FRIEND = "https://img.appservice.example/invite_firend_share.png";
    public final static String SHARE_XINCHUN = "https://img.appservice.example/spring_activity.png";
    public final static String SHARE_GAME_URL = "https://img.appservice.example/huodong/img/NVhFTWl/wxshareimg01.png.90x90.png";
    /**
     * This is a prefix for files under the music path, and callers append the file name.
     */
    public final static String MUSIC_URL = "https://img.appservice.example/dict/music/";

    //领奖管理
    public final static String JIANG_JILU_LIST = HTTP_HOST + "draw/query_draw_log_list?page_num=";
    public final static String JIANG_JILU_XINCHUN_LIST = HTTP_HOST + "draw_activity/";


    public final static String JIFEN_GUIZE = "https://m.appservice.example/integralRule";

    public final static String JIFEN_SHAOP_LIST = HTTP_HOST + "point_shop/query_goods_list?page_num=";
    public final static String JIFEN_SHAOP_DETAIL = HTTP_HOST + "point_shop/goods_detail/";
    public final static String JIFEN_SHAOP_JILU = HTTP_HOST + "point_shop/query_convert_list?page_num=";

    //抽奖
    public final static String JIANG_ZHUANPAN = "https://m.appservice.example/lotteryApp/circular?data_token=";
    /**
     * The query ends with "data_token=", so the token is appended directly to the end.
     */
    public final static String JIANG_JIUGONGGE = "https://m.appservice.example/lotteryApp/nine?data_token=";
    public final static String NOENTER_JIANG = HTTP_HOST + "draw/has_unconfirm?type=";

    public final static String JIANG_SHOP_ENTER = HTTP_HOST + "draw/confirm_address";
    public final static String JIANG_SHOP_DETAIL = HTTP_HOST + "draw/log_detail/";

    public static final String ORDER_LIST = HTTP_HOST + "order/query_order_list?page_num=";

    public final static String GET_NEW_EXHIBITION_WORKS = HTTP_HOST + "exhibitions/";
    public final static String ORDER_MAKE = HTTP_HOST + "order";
    public final static String ORDER_ORDER = HTTP_HOST + "user_message/payment_finish_message";
    public final static String ORDER_DETAIL = HTTP_HOST + "order/";
    public final static String ORDER_ENTER = HTTP_HOST + "order/pay";
    public static final String POST_IMAGE = HTTP_HOST + "draw/poster?id=";
    public static final String GET_YISHU_FENLEI_LIST = HTTP_HOST + "show_reel/work_category";
    public static final String GET_ZHENGSHU_DETAIL = HTTP_HOST + "credential/search?code=";
    public static final String GET_ZHENGSHU_LIST = HTTP_HOST + "credential/query_credential_list?page_num=";
    public static final String GET_ZHENGSHU = HTTP_HOST + "credential/detail/";
    public static final String GET_ZUOPINGJI_DETAIL = HTTP_HOST + "show_reel/mine/";
    public static final String OSS_URL = HTTP_HOST + "oss/";

    //课程播课接口
    public final static String STUDY_LIKE_LIST = HTTP_HOST + "course/query_user_praise_course?page_num=";
    public final static String STUDY_HOME_LIST = HTTP_HOST + "course/get_recommend_course";
    public final static String STUDY_LIST = HTTP_HOST + "course/query_course_list?page_num=";
    public final static String STUDY_TOP_SEARCH = HTTP_HOST + "search/hot";
    public final static String STUDY_XILIE_AUTHOR = HTTP_HOST + "author/course_series?page_num=";
    public final static String STUDY_DETAIL_H5 = "https://m.appservice.example/mobileCourseMsg?courseId=";
    public final static String STUDY_EXPERIENCE = HTTP_HOST + "course/";
    public final static String SINE_STUDY = HTTP_HOST + "author/sign";
    public final static String PINGLUN_ORDER = HTTP_HOST + "comments/order_comment";
    public final static String SHEQU_COMMMENTS_DETAIL = HTTP_HOST + "comments/";
    public final static String SHEQU_COMMMENTS_LIST = HTTP_HOST + "comments/query_new_comment_list?data_id=";
    public final static String REPLY_COMMMENTS = HTTP_HOST + "comments/reply";
    public final static String SHEQU_REPLY_COMMMENTS_LIST = HTTP_HOST + "comments/";
    public final static String SET_STUDY_TOP = HTTP_HOST + "course/";
    public final static String SHEQU_LIST = HTTP_HOST + "moments/query_moments_list?page_num=";
    public final static String SHEQU_JG_LIST = JG_HOST + "moments/query_moments_list?page_num=";
    public final static String SHEQU_ZJ_LIST = HTTP_HOST + "history/query_moments_list?page_num=";
    public final static String SHEQU_LIKE_LIST = HTTP_HOST + "moments/query_user_moments_list?page_num=";
    public final static String SHEQU_CC_LIST = HTTP_HOST + "favorite/query_moments_list?page_num=";
    public final static String STUDY_CC_LIST = HTTP_HOST + "favorite/query_course_list?page_num=";
    public final static String STUDY_XILIE = HTTP_HOST + "course/series?page_num=";
    /**
     * This has the same value as SEND_SHEQU_DETAIL. The two differ only in what the caller appends
     * or sends.
     */
    public final static String SHEQU_DETAIL = HTTP_HOST + "moments/";
    public final static String SEND_SHEQU_DETAIL = HTTP_HOST + "moments/";
    public final static String GET_SIGN = HTTP_HOST + "sign_in/get_reward";
    public final static String GET_WEIDU_LIST = HTTP_HOST + "message/get_unread_message_statistics";
    public final static String GET_WEIDU_NUM = HTTP_HOST + "message/get_unread_message_count";
    public final static String GET_SYS_LIST = HTTP_HOST + "message/system_message?page_num=";
    public final static String GET_SHENHE_LIST = HTTP_HOST + "message/audit_message?page_num=";
    public final static String GET_QITA_LIST = HTTP_HOST + "message/other_message?page_num=";
    public final static String READ_MESSAGE = HTTP_HOST + "message/";
    public final static String READ_MESSAGE_ALL = HTTP_HOST + "message/batch_read?type=";
    public final static String GUANZHU_FENSI_LIST = HTTP_HOST + "follow/query_follow_list?page_num=";
    /**
     * The user id is appended after "user_id=". GUANZHU and GUANZHU_CANCEL differ only by the
     * "/cancel" segment.
     */
    public final static String GUANZHU = HTTP_HOST + "follow?user_id=";
    public final static String GUANZHU_CANCEL = HTTP_HOST + "follow/cancel?user_id=";
    /**
     * The organ id is appended after "organ_id=". This pair mirrors the user follow pair, with
     * "organ" and "cancel_organ" as the paths.
     */
    public final static String JIGOU_GUANZHU = HTTP_HOST + "follow/organ?organ_id=";
    public final static String JIGOU_GUANZHU_CANCLE = HTTP_HOST + "follow/cancel_organ?organ_id=";
    public final static String JIGOU_LIST = HTTP_HOST + "organ/query_organ_list?page_num=";
    public final static String JIGOU_DETAIL = HTTP_HOST + "organ/";
    public final static String JIGOU_MENU_LIST = HTTP_HOST + "organ/menu";
    public final static String JUBAO = HTTP_HOST + "user_accusation/";

    public final static String GET_XIEYI_LIST = HTTP_HOST + "author/agreement_list";

    public final static String GET_TOUSU_TYPE = HTTP_HOST + "user_accusation/type";
    public final static String JIGOU_MY_LIST = HTTP_HOST + "user/organ_list";
    public final static String SEARCH_JIGOU_USER_MAMAGER = JG_HOST + "member/search_member?key_word=";
    public final static String SEARCH_JIGOU_USER = HTTP_HOST + "organ/";
    public final static String MESSAGE_LIST = HTTP_HOST + "user_message/query_user_message_list?page_num=";
    public final static String MESSAGE_NUM = HTTP_HOST + "user_message/unread_count";
    public final static String GTE_BANNER = HTTP_HOST + "slides/query_slide_list?local=";
}
