package com.telvalio.base;

// Public constants holding API and web page URLs.
public class TrainingApi {

    /**
     * Each field is a compile-time constant, so javac copies its value into every class that reads
     * it. After editing a URL, recompile those classes as well, or they keep sending the old
     * string. Page URLs use the m.appsite.example host and API paths use api.appsite.example, so
     * give a new constant the host that matches its kind.
     */
    public static final String ABOUT_FUFEI_XIEYI = "https://m.appsite.example/payment";
    public static final String ADDRESS_ADD = "https://api.appsite.example/v2/address";
    public static final String ADDRESS_DELETEL = "https://api.appsite.example/v2/address/delete/";
    public static final String ADDRESS_DETAIL = "https://api.appsite.example/v2/address/";
    /**
     * Constants that end in "=" already hold the "?" and the parameter name, so the value is
     * concatenated straight on. Any further parameter must start with "&", not "?". For example,
     * ADDRESS_LIST + 3 asks for page_num=3.
     */
    public static final String ADDRESS_LIST = "https://api.appsite.example/v2/address/query_address_list?page_num=";
    public static final String ADDRESS_UPDATE = "https://api.appsite.example/v2/address/update";
    public static final String ADD_DONGTAI = "https://m.appsite.example/dtOptionApp";
    public static final String ADD_DONGTAI_XIEYI = "https://m.appsite.example/dtPrivacy";
    public static final String ADD_MY_STUDY = "https://api.appsite.example/v2/user_course/add/";
    public static final String ADD_NEWS = "https://m.appsite.example/zsOptionApp";
    public static final String ADD_ZHANLAN_IMAGE = "https://api.appsite.example/v2/showreel/add_showreel_works";
    public static final String ALIYUN_CALLBACK = "https://api.appsite.example/v2/osscallback";
    public static final String APPLY_ARTISTS = "https://api.appsite.example/v2/artists/apply";
    public static final String APPLY_EXHIBITION = "https://api.appsite.example/v2/exhibitions/apply";
    public static final String APPLY_TIXIAN = "https://api.appsite.example/v2/withdraw/apply";
    public static final String APPLY_ZHENGSHU = "https://api.appsite.example/v2/credential/apply";
    public static final String ARTISTS_CTEGORY = "https://api.appsite.example/v2/artists/category";
    public static final String ARTISTS_HOME_INFO = "https://api.appsite.example/v2/user_center/detail/";
    /**
     * ARTISTS_HOME_ZHANTING and GET_DONGTAI_YISHUJIA_LIST share the prefix "v2/user_center/".
     * ARTISTS_HOME_INFO adds "detail/" to that same prefix.
     */
    public static final String ARTISTS_HOME_ZHANTING = "https://api.appsite.example/v2/user_center/";
    public static final String ARTISTS_INFO = "https://api.appsite.example/v2/artists/get_artist_info";
    public static final String ARTISTS_LIST = "https://api.appsite.example/v2/artists/query_artist_list?page_num=";
    public static final String ARTISTS_SHENHE = "https://api.appsite.example/v2/artists/audit_status";
    /**
     * Paths under "/organization/" have no "/v2" segment, unlike most others here. Copying a "/v2"
     * path as a template for one of these gives a different endpoint.
     */
    public static final String ART_TO_ART_JG = "https://api.appsite.example/organization/member/send_upgrade_notification/";
    public static final String BALANCE_PAY = "https://api.appsite.example/v2/order/balance_pay";
    /**
     * This page URL takes an id directly after "id=".
     */
    public static final String BANNER_WEB = "https://m.appsite.example/bannerApp?id=";
    public static final String BANQUAN_SHENMING = "https://m.appsite.example/copyright";
    /**
     * BAOMING_GO and GAME_APPLY are two separate literals with the same value. Editing one leaves
     * the other unchanged.
     */
    public static final String BAOMING_GO = "https://api.appsite.example/v2/user_activity/apply";
    public static final String BASE_URL = "https://m.appsite.example/";
    public static final String BIND_PHONE = "https://api.appsite.example/v2/user/bind_phone";
    public static final String BISAI_XIEYI = "https://m.appsite.example/activityEvery/100yearmatch/rule";
    public static final String BUY_JIFEN_SHOP = "https://api.appsite.example/v2/point_shop/buy";
    public static final String BZHANLAN_SHUOMING = "https://m.appsite.example/zlTips";
    public static final String CANCEL_DEFAULT_ORGAN = "https://api.appsite.example/v2/user/cancel_default_organ";
    public static final String CANCEL_FAVORITE = "https://api.appsite.example/v2/favorite/cancel";
    public static final String CANCLE_ORDER = "https://api.appsite.example/v2/order/cancel/";
    /**
     * CAOGAO_ARTISTS holds the same string as GET_ARTIST_CAOGAO. Keep both in step when the path
     * changes.
     */
    public static final String CAOGAO_ARTISTS = "https://api.appsite.example/v2/artists/draft";
    public static final String CC_MY_EXHIBITION_LIST = "https://api.appsite.example/v2/favorite/query_exhibition_list";
    public static final String CC_NEWS_LIST = "https://api.appsite.example/v2/favorite/query_news_list";
    public static final String CC_ZHANTING_ZHANLAN_LIST = "https://api.appsite.example/v2/favorite/query_showreel_list";
    public static final String CHANGE_JG_MANAGER_QUANXIAN = "https://api.appsite.example/organization/member/change_permission";
    public static final String CHANGE_JG_TOP_MAMGER = "https://api.appsite.example/organization/member/replace_senior_admin";
    public static final String CHANGJIAN_FANKUI = "https://m.appsite.example/feedback";
    public static final String CHECK_EXHIBITION_JG_PER = "https://api.appsite.example/organization/exhibitions/check_permission";
    public static final String CHECK_IM_PERMISSION = "https://api.appsite.example/v2/im/check_communication_permission/";
    /**
     * The phone number goes straight into the query string. Percent-encode it when it can hold
     * "+", because a "+" in a query is commonly read as a space.
     */
    public static final String CHECK_JIGOU_USER_ROLE = "https://api.appsite.example/organization/member/check_user_role?phone=";
    public static final String CHECK_NAME_USER = "https://api.appsite.example/v2/exhibitions/check_exhibitioin_users";
    public static final String CHEHUI_ART_ZHISHI = "https://api.appsite.example/v2/news/recall/";
    public static final String CHEHUI_JG_DONGTAI_DETAIL = "https://api.appsite.example/organization/dynamics/recall/";
    public static final String CHEHUI_JG_DONGTAI_PER_DETAIL = "https://api.appsite.example/v2/dynamics/recall/";
    public static final String CHEHUI_JG_MANAGER_DETAIL = "https://api.appsite.example/organization/member/get_admin_info/";
    public static final String CHEHUI_JIGOU_ZHISHI = "https://api.appsite.example/organization/news/recall/";
    public static final String CHULI_TONGZHI = "https://api.appsite.example/v2/user/process_notification";
    /**
     * The history type is appended directly after "type=".
     */
    public static final String CLEAR_HISTORY = "https://api.appsite.example/v2/history/clean?type=";
    public static final String CLIENT_VERSION = "https://api.appsite.example/v2/client/version";
    public static final String COIN_INFO = "https://api.appsite.example/v2/coin_center/coin_use_info?product_id=";
    public static final String COURSE_PACKAGER_BUG_SUCCESS_QRCODE = "https://api.appsite.example/v2/course_package/get_qrcode/";
    public static final String COURSE_PACKAGER_CC_LIST = "https://api.appsite.example/v2/course_package/get_favorite_course_package?page_num=";
    public static final String COURSE_PACKAGER_ZJ_LIST = "https://api.appsite.example/v2/history/query_package_list?page_num=";
    /**
     * The order number is appended directly after "no=".
     */
    public static final String DAIFU_OPEN = "https://api.appsite.example/v2/order/open_other_pay?no=";
    public static final String DELETE_STUDY = "https://api.appsite.example/v2/author/delete_course/";
    public static final String DELETE_ZHANLAN = "https://api.appsite.example/v2/showreel/delete_showreel/";
    public static final String DELETE_ZHANLAN_IMAGE = "https://api.appsite.example/v2/showreel/delete_pictures";
    public static final String DEL_DONGTAI_JG = "https://api.appsite.example/organization/dynamics/delete/";
    public static final String DEL_DONGTAI_PER = "https://api.appsite.example/v2/dynamics/delete/";
    public static final String DEL_EXHIBITION = "https://api.appsite.example/v2/exhibitions/delete/";
    public static final String DEL_FAVORITE_LIST = "https://api.appsite.example/v2/favorite/delete";
    public static final String DEL_JIGOU_SHEQU = "https://api.appsite.example/organization/moments/delete/";
    public static final String DEL_JIGOU_ZHANLAN = "https://api.appsite.example/organization/exhibitions/delete/";
    public static final String DEL_MESSAGE = "https://api.appsite.example/v2/message/delete/";
    public static final String DEL_NEW_ART = "https://api.appsite.example/v2/news/delete/";
    public static final String DEL_NEW_JG = "https://api.appsite.example/organization/news/delete/";
    public static final String DEL_ORDER = "https://api.appsite.example/v2/order/delete/";
    public static final String DEL_SHEQU_COMMENT = "https://api.appsite.example/v2/comments/delete_comments/";
    public static final String DEL_SHEQU_DETAIL = "https://api.appsite.example/v2/moments/delete/";
    public static final String DEL_TONGZHI = "https://api.appsite.example/v2/user/delete_notification/";
    public static final String DEL_ZUOPINGJI_DETAIL = "https://api.appsite.example/v2/show_reel/delete/";
    /**
     * DIANZAN and DIANZAN_CANCEL differ only by the "/cancel" segment. Both take the data id
     * directly after "data_id=".
     */
    public static final String DIANZAN = "https://api.appsite.example/v2/praise?data_id=";
    public static final String DIANZAN_CANCEL = "https://api.appsite.example/v2/praise/cancel?data_id=";
    /**
     * This prefix also begins CANCLE_ORDER and DEL_ORDER. An id appended here without a further
     * segment names the order path itself.
     */
    public static final String ENTER_ORDER_DETAIL = "https://api.appsite.example/v2/order/";
    public static final String ENTER_ORDER_FINAL = "https://api.appsite.example/v2/order/confirm_order_price";
    public static final String ENTER_SEL_USER = "https://api.appsite.example/v2/user/choose_role/";
    public static final String EXHIBITION_JG_LIST = "https://api.appsite.example/organization/exhibitions/query_exhibition_list?page_num=";
    public static final String FABU_JG_DONGTAI_DETAIL = "https://api.appsite.example/organization/dynamics/release/";
    public static final String FABU_JIGOU_ZHANLAN = "https://api.appsite.example/organization/exhibitions/";
    public static final String FABU_JIGOU_ZHISHI = "https://api.appsite.example/organization/news/release/";
    public static final String FAVORITE = "https://api.appsite.example/v2/favorite";
    public static final String FAVORITE_LIST = "https://api.appsite.example/v2/favorite/query_favorite_list?page_num=";
    public static final String FEED_BACK = "https://api.appsite.example/v2/user_report/add_user_report";
    public static final String FORGET_PWD = "https://api.appsite.example/v2/user/forget_password";
    public static final String FUFEI_XIEYI = "https://m.appsite.example/payagreement";
    public static final String FUJIA_INFO = "https://api.appsite.example/v2/showreel/get_extend/";
    public static final String GAME_APPLY = "https://api.appsite.example/v2/user_activity/apply";
    /**
     * GAME_GET_ZUOPING_INFO and GAME_UPDATE_ZUOPING_INFO are the same string.
     */
    public static final String GAME_GET_ZUOPING_INFO = "https://api.appsite.example/v2/user_works";
    /**
     * The activity code is appended directly after "code=".
     */
    public static final String GAME_GROUP = "https://api.appsite.example/v2/activity?code=";
    /**
     * This page prefix ends in "/", so a path or id follows without a leading slash.
     */
    public static final String GAME_HUODONG = "https://m.appsite.example/huodong/";
    public static final String GAME_INFO = "https://api.appsite.example/v2/recommend/activity";
    /**
     * GAME_IS_JOIN and GAME_ZIXUN_LIST share this prefix. Each caller supplies its own remainder
     * after the slash.
     */
    public static final String GAME_IS_JOIN = "https://api.appsite.example/v2/activity/";
    public static final String GAME_JION_INFO = "https://api.appsite.example/v2/user_activity";
    /**
     * The count is appended directly after "count=".
     */
    public static final String GAME_OSS_NAME = "https://api.appsite.example/v2/oss/get_oss_object_name?count=";
    public static final String GAME_QIDONGYE = "https://api.appsite.example/v2/introduction?domain=";
    public static final String GAME_UPDATE_INFO = "https://api.appsite.example/v2/user_activity/update_apply_info";
    public static final String GAME_UPDATE_ZUOPING_INFO = "https://api.appsite.example/v2/user_works";
    public static final String GAME_USER_INFO = "https://api.appsite.example/v2/user/get_user_base_info";
    public static final String GAME_YOUJI_INFO = "https://api.appsite.example/v2/activity/get_expressage_base_info";
    public static final String GAME_ZIXUN_COMMMENTS_LIST = "https://api.appsite.example/v2/comments/query_comment_list?data_id=";
    /**
     * GAME_ZIXUN_DETAIL and GET_NEWS_COMMENT_LIST are both the "v2/news/" prefix.
     */
    public static final String GAME_ZIXUN_DETAIL = "https://api.appsite.example/v2/news/";
    public static final String GAME_ZIXUN_DETAIL_COMMMENTS = "https://api.appsite.example/v2/comments";
    public static final String GAME_ZIXUN_LIST = "https://api.appsite.example/v2/activity/";
    /**
     * The frame and paper defaults come in pairs. The online_exhibition paths are here, and the
     * exhibitions paths are in the _ZHANLAN variants.
     */
    public static final String GEI_MOREN_KUANG = "https://api.appsite.example/v2/online_exhibition/get_default_frame";
    public static final String GEI_MOREN_KUANG_ZHANLAN = "https://api.appsite.example/v2/exhibitions/get_default_frame";
    public static final String GEI_MOREN_ZHI = "https://api.appsite.example/v2/online_exhibition/get_default_paper";
    public static final String GEI_MOREN_ZHI_ZHANLAN = "https://api.appsite.example/v2/exhibitions/get_default_paper";
    public static final String GEI_ZHANLAN_IFNO = "https://api.appsite.example/v2/showreel/get_showreel_info/";
    public static final String GEI_ZHANLAN_IMAGE_LIST = "https://api.appsite.example/v2/showreel/";
    public static final String GET_ACCOUNT = "https://api.appsite.example/v2/user/account";
    public static final String GET_AD_LIST = "https://api.appsite.example/v2/ad/course/";
    public static final String GET_ARTIST_CAOGAO = "https://api.appsite.example/v2/artists/draft";
    public static final String GET_ARTS_NEWS_LIST = "https://api.appsite.example/v2/news/query_mine_list?status=";
    public static final String GET_AUTHOR_INFO = "https://api.appsite.example/v2/author/info";
    public static final String GET_BANK_TIXIAN = "https://api.appsite.example/v2/withdraw/card";
    public static final String GET_BAOMING_GO = "https://api.appsite.example/v2/user_activity/";
    public static final String GET_CHANGE_ORGAN_LIST = "https://api.appsite.example/v2/organ/query_mine_list?now_id=";
    public static final String GET_COIN_CENTER = "https://api.appsite.example/v2/coin_center/mine";
    public static final String GET_COIN_DETAIL = "https://api.appsite.example/v2/coin_center/coin_detail?page_num=";
    public static final String GET_COIN_SIGN = "https://api.appsite.example/v2/coin_center/sign_task";
    public static final String GET_COIN_SIGN_IN = "https://api.appsite.example/v2/sign_in";
    public static final String GET_COIN_TASK = "https://api.appsite.example/v2/coin_center/query_task_list?page_num=";
    public static final String GET_COIN_TASK_RANDOM_REWARD = "https://api.appsite.example/v2/sign_in/random_reward";
    public static final String GET_COIN_TASK_REWARD = "https://api.appsite.example/v2/coin_center/get_task_reward/";
    public static final String GET_COMMENT_LIST = "https://api.appsite.example/v2/message/comment_message?page_num=";
    public static final String GET_CON_BALANCE = "https://api.appsite.example/v2/user_account/yqb_balance";
    public static final String GET_DEFAULT_ORGAN_HOME = "https://api.appsite.example/v2/user/default_organ_info";
    public static final String GET_DIANZAN_LIST = "https://api.appsite.example/v2/message/praise_message?page_num=";
    public static final String GET_DONGTAI_CC_LIST = "https://api.appsite.example/v2/favorite/query_dynamic_list?page_num=";
    public static final String GET_DONGTAI_LIST = "https://api.appsite.example/v2/dynamics/query_dynamic_list?page_num=";
    public static final String GET_DONGTAI_YISHUJIA_LIST = "https://api.appsite.example/v2/user_center/";
    public static final String GET_DONGTAI_ZUJI_LIST = "https://api.appsite.example/v2/history/query_dynamic_list?page_num=";
    public static final String GET_DUIHUAN_DETAIL = "https://api.appsite.example/v2/convert_center/";
    public static final String GET_DUIHUAN_LIST = "https://api.appsite.example/v2/convert_center/query_convert_list?page_num=";
    /**
     * GET_EXHIBITION_DETAILS, GET_HOME_EXHIBITION_LIST and GET_NEW_EXHIBITION_DETAILS are
     * identical prefixes. GET_EXHIBITION_LIST and GET_MY_EXHIBITION_LIST carry no trailing slash
     * and no query, so they are complete paths.
     */
    public static final String GET_EXHIBITION_DETAILS = "https://api.appsite.example/v2/exhibitions/";
    public static final String GET_EXHIBITION_LIST = "https://api.appsite.example/v2/exhibitions/query_new_exhibitions_list";
    public static final String GET_EXHIBITION_WORKS_DETAILS = "https://api.appsite.example/v2/exhibition_works/";
    /**
     * The exhibition id follows "exhibition_id="; further parameters need "&".
     */
    public static final String GET_EXHIBITION_WORKS_LIST = "https://api.appsite.example/v2/exhibition_works/query_exhibition_works_list?exhibition_id=";
    public static final String GET_HOME_EXHIBITION_LIST = "https://api.appsite.example/v2/exhibitions/";
    public static final String GET_HOME_ZHUANGFANG_LIST = "https://api.appsite.example/v2/interview/home";
    public static final String GET_HUANXIN_USER = "https://api.appsite.example/v2/im/get_user_info";
    public static final String GET_HUODONG_FENLEI = "https://api.appsite.example/v2/activity/category";
    public static final String GET_HUODONG_INFO = "https://api.appsite.example/v2/activity/config";
    public static final String GET_JG_ARTISTS_INFO = "https://api.appsite.example/organization/member/get_artist_info/";
    /**
     * GET_JG_DATA and GET_JG_DATA_MORE hold the same prefix.
     */
    public static final String GET_JG_DATA = "https://api.appsite.example/organization/statistics/";
    public static final String GET_JG_DATA_MORE = "https://api.appsite.example/organization/statistics/";
    public static final String GET_JG_DETAIL = "https://api.appsite.example/v2/dynamics/";
    public static final String GET_JG_DONGTAI_DETAIL = "https://api.appsite.example/organization/dynamics/";
    /**
     * GET_JG_DONGTAI_LIST and GET_JG_HOME_ZHANLAM are both the "v2/organ/" prefix.
     */
    public static final String GET_JG_DONGTAI_LIST = "https://api.appsite.example/v2/organ/";
    public static final String GET_JG_HOME_ZHANLAM = "https://api.appsite.example/v2/organ/";
    public static final String GET_JG_MANAGER_DONGTAI_LIST = "https://api.appsite.example/organization/dynamics/query_dynamic_list?page_num=";
    public static final String GET_JG_MANAGER_LIST = "https://api.appsite.example/organization/member/query_manager_list?page_num=";
    public static final String GET_JG_MEMBER_PHONE = "https://api.appsite.example/organization/member/get_member_info?phone=";
    public static final String GET_JG_PEIXUN_LIST = "https://api.appsite.example/v2/organ/query_course_list?page_num=";
    public static final String GET_JIANGSHI_DETAIL = "https://api.appsite.example/v2/author/description";
    public static final String GET_JIANGYI_DETAIL = "https://api.appsite.example/v2/course/";
    public static final String GET_JIGOU_DETAIL_NUM = "https://api.appsite.example/v2/organ/detail";
    public static final String GET_JIGOU_SHEZHI_DETAIL = "https://api.appsite.example/organization/organ/get_organization_detail";
    public static final String GET_JIGOU_USER_LISTS = "https://api.appsite.example/organization/member/query_member_list?page_num=";
    public static final String GET_JIGOU_YIYAOQING_USER_LISTS = "https://api.appsite.example/organization/member/query_invite_list?page_num=";
    public static final String GET_JIGOU_ZHISHI_DETAIL = "https://api.appsite.example/organization/news/";
    /**
     * GET_LIVE_DATA, GET_LIVE_END_DATA and GET_MEMBER_LIVE are one string under three names.
     * GET_LIVE_END_TUIJIE adds "recommend/" to it.
     */
    public static final String GET_LIVE_DATA = "https://api.appsite.example/v2/live/";
    public static final String GET_LIVE_END_DATA = "https://api.appsite.example/v2/live/";
    public static final String GET_LIVE_END_TUIJIE = "https://api.appsite.example/v2/live/recommend/";
    public static final String GET_LIVE_LIST = "https://api.appsite.example/v2/live/query_live_list?type=";
    public static final String GET_LIVE_PEIXIN_LIST = "https://api.appsite.example/v2/course/query_my_train_list?type=";
    public static final String GET_MEMBER_LIVE = "https://api.appsite.example/v2/live/";
    /**
     * The time value is appended directly after "last_time=".
     */
    public static final String GET_MESSAGE_COUNT = "https://api.appsite.example/v2/message/unread_count?last_time=";
    public static final String GET_MUSIC = "https://api.appsite.example/v2/online_exhibition/get_default_music";
    public static final String GET_MUSIC_EX = "https://api.appsite.example/v2/exhibitions/get_default_music";
    /**
     * The value is appended directly after "verify=", and any paging parameter follows with "&".
     */
    public static final String GET_MY_COMMENT_LIST = "https://api.appsite.example/v2/comments/mine?verify=";
    public static final String GET_MY_COURSE_TUIJIE_LIST = "https://api.appsite.example/v2/course_package/get_classroom_package";
    public static final String GET_MY_DONGTAI_LIST = "https://api.appsite.example/v2/dynamics/query_mine_list?page_num=";
    public static final String GET_MY_EXHIBITION_LIST = "https://api.appsite.example/v2/exhibitions/query_mine_exhibitions_list";
    public static final String GET_MY_LIVE_TUIJIE_LIST = "https://api.appsite.example/v2/live/get_classroom_live";
    public static final String GET_MY_STUDY_LIST = "https://api.appsite.example/v2/course/query_my_course_list?type=";
    public static final String GET_MY_STUDY_TUIJIE_LIST = "https://api.appsite.example/v2/course/get_classroom_course";
    /**
     * The parent id follows "parent_id=". GET_NEWS_LIST takes "category_id=" the same way.
     */
    public static final String GET_NEWS_CATEGORY = "https://api.appsite.example/v2/news/category?parent_id=";
    public static final String GET_NEWS_COMMENT_LIST = "https://api.appsite.example/v2/news/";
    public static final String GET_NEWS_LIST = "https://api.appsite.example/v2/news/query_news_list?category_id=";
    public static final String GET_NEWS_TISHI = "https://api.appsite.example/v2/recommend/recommendations_bar";
    public static final String GET_NEW_EXHIBITION_DETAILS = "https://api.appsite.example/v2/exhibitions/";
}
