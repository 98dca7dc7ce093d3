/*
 * Holds fixed values next to mutable public static fields that screens use to hand state to one
 * another. The fixed values are third-party ids, the Weibo redirect and scope, the OSS endpoint,
 * SharedPreferences keys, invitation status codes and share texts. Each mutable field holds one
 * value for the whole app, so two screens writing the same field overwrite each other. The initial
 * values are what a reader sees when nothing has been handed over.
 */
package com.ralrenia.app.common;

/**
 * App-wide constants and the static flags screens use to hand state to each other (set on one
 * screen, read on the next resume of another). The flags live for the process only.
 */
public class Constant {

    // 第三方平台的应用标识（与 WXEntryActivity 等处的占位值一致，发布时替换）
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Read by HanMoApplication.getQQApi, which passes it to Tencent.createInstance.
     */
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String WB_APP_KEY = "YOUR_WEIBO_APP_KEY";
    /**
     * Passed together with the app key and WB_SCOPE into AuthInfo in HanMoApplication.getWBApi.
     */
    public static final String WB_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    public static final String WB_SCOPE = "email,direct_messages_read,direct_messages_write,"
            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog,invitation_write";

    // 阿里云 OSS 节点（与 OssServer 相同）
    public static final String OSS_ENDPOINT = "oss-cn-beijing.aliyuncs.com";

    // SharedPreferences 的键
    public static final String SP_MES = "sp_mes";
    /**
     * Key names only; the credential values themselves are written elsewhere.
     */
    public static final String SP_OSS_ACCESSKEYID = "sp_oss_accesskeyid";
    public static final String SP_OSS_SECRETKEYID = "sp_oss_secretkeyid";
    public static final String SP_OSS_SECURITYTOKEN = "sp_oss_securitytoken";

    // 机构邀请成员的状态：1-待处理 2-已同意 3-已拒绝
    public static final int JG_USER_YQ_WCL = 1;
    public static final int JG_USER_YQ_TY = 2;
    public static final int JG_USER_YQ_JJ = 3;

    // 分享文案
    public static final String SHARE_TITLE = "星河艺苑活动邀请";
    /**
     * Fixed share texts, separate from SHARE_DATA_TITLE below, which is mutable and set per share.
     */
    public static final String SHARE_DES = "快来和我一起参与活动吧！";
    public static final String SHARE_VOTE_TITLE = "快来为我投上一票吧！";
    public static final String SHARE_VOTE_DES = "我正在参加比赛，请为我的作品投票支持！";

    /** Remaining verification-code countdown in ms; 0 means no countdown is running. */
    public static long YZM_TIME = 0;

    // 个人信息/列表是否需要刷新
    public static boolean INFO_UPDATE = false;
    /**
     * Every int hand-over field in this class starts at 0, and the long YZM_TIME does too.
     */
    public static int UPDATE_TYPE = 0;
    public static boolean UPDATE_ZUOPINGJI = false;
    public static boolean ISUPDARE_IMAGE = false;
    public static int NEW_DT_STATUS = 0;
    public static int NEW_ZPJ_STATUS = 0;
    public static boolean SHEQU_PINGLUN_FABU = false;
    /**
     * Every String hand-over field starts as empty text, except YISHUJIA_SINE_IMAGEID_URL.
     */
    public static String SHEQU_PINGLUN = "";

    // 关注状态回传
    public static int GUANZHU_TYPE = 0;
    public static int FROME_ARTIST = 0;
    public static int FROME_ARTIST_JIGOU_POSITION = 0;
    public static int FROME_JIGOU = 0;

    // 首页定位
    public static String HOME_POSITON = "";
    public static int coursePage = 0;

    // 用户
    public static int HASHOBBY = 0;
    public static boolean isArt = false;
    public static String auditStatus = "";
    public static String USET_INFO_USERID = "";
    public static int YISHUJIA_SINE_IMAGEID = 0;
    /**
     * Starts as the string "0", not empty, so a check for empty text treats it as already set.
     */
    public static String YISHUJIA_SINE_IMAGEID_URL = "0";

    // 支付/订单
    public static String WX_CODE = "";
    public static String ORDER_NO = "";
    public static int PAY_JUMP_TYPE = 0;
    public static boolean ISBUY = false;
    public static int sourceId = 0;
    public static int studyType = 0;
    public static boolean IS_SHI_KAN = false;
    public static boolean ISlAST_VEIDO = false;

    // 分享
    public static String SHARE_DATA_TITLE = "";
    public static String SHARE_DATA_UEL = "";
    public static int SHARE_DATA_to = 0;

    // 活动/比赛
    public static String GAME_ID = "";
    public static String GAME_CODE = "";
    public static String GAME_TITLE = "";
    public static int VOTE_ID = 0;
    public static int VOTE_ID_ID = 0;
    public static boolean EDIT_FLAG = false;
    public static int GAME_BAR_HEIGH = 0;
    public static int GAME_MY_IMAGE_WIDTH = 0;
    public static int GAME_MY_IMAGE_HEIGH = 0;

    // 展厅背景音乐、直播横屏
    public static boolean OPEN_MUSIC = true;
    /**
     * OPEN_MUSIC above is the only flag here that starts true; all other boolean flags start
     * false.
     */
    public static boolean ZHIBO_IS_LARGE = false;
}
