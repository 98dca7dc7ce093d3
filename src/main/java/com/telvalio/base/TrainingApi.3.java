package com.telvalio.base;

import com.google.gson.Gson;
import com.telvalio.base.been.AuthStudyInfoBean;
import com.telvalio.base.been.AuthorInfoBean;
import com.telvalio.base.been.BankInfoBean;
import com.telvalio.base.been.CourseMuLuBean;
import com.telvalio.base.been.CoursePackageBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.JiangShiInfoBean;
import com.telvalio.base.been.MyCourseListBean;
import com.telvalio.base.been.QRcodeBean;
import com.telvalio.base.been.SelYQHOrderSendBean;
import com.telvalio.base.been.SetBankSendBean;
import com.telvalio.base.been.SetUpDownStudyBean;
import com.telvalio.base.been.SineBean;
import com.telvalio.base.been.SrudyManagerListBean;
import com.telvalio.base.been.StudyCourseConditionBean;
import com.telvalio.base.been.StudyListBean;
import com.telvalio.base.been.StudyShouYiBean;
import com.telvalio.base.been.StudyStatusInfoBean;
import com.telvalio.base.been.TiXianOrderListBean;
import com.telvalio.base.been.TixianInfoBean;
import com.telvalio.base.been.UpJiangShiBean;
import com.telvalio.base.been.VideoBean;
import com.telvalio.base.been.WithDrawListBean;
import com.telvalio.base.been.XieYiListBean;
import com.telvalio.base.been.YQHOrderListBean;
import com.telvalio.base.been.ZuoYeListBean;
import com.telvalio.base.been.ZuoYeNewBean;
import org.xutils.http.RequestParams;

public class TrainingApi {

    private static TrainingApi INSTANCE;

    /**
     * Creates the shared instance on first use. The lock is only entered while INSTANCE is null.
     * The check is repeated inside the lock so that a thread which waited there reuses the
     * instance the previous thread built. The object holds no state, so every method only builds a
     * request and hands it to HttpUtils.
     */
    public static TrainingApi getInstAnce() {
        if (INSTANCE == null) {
            synchronized (TrainingApi.class) {
                if (INSTANCE == null) INSTANCE = new TrainingApi();
            }
        }
        return INSTANCE;
    }

    //上传体验课
    public static final String UPLOAD_STUDY = "https://api.artapp.example/v2/author/upload_experience_vod";
    //获取上传视频信息
    public static final String UPDATE_STUDY_AUTH = "https://api.artapp.example/v2/vod/refresh_vod_auth/";
    //获取讲师详细描述
    public static final String UPDATE_JIANGSHI_DETAIL = "https://api.artapp.example/v2/author/description";
    //获取上下架信息
    public static final String UP_DONW_STUDY = "https://api.artapp.example/v2/author/update_course_enable";

    public static final String UP_ZUOYE_DETAIL = "https://api.artapp.example/v2/user_course/upload_work";

    public static final String VIP_INFO = "https://api.artapp.example/v2/products/vip";
    public static final String YIQING = "https://api.artapp.example/v2/activity/vip_experience";

    public static final String UPDATE_BAOMING_GO = "https://api.artapp.example/v2/user_activity/update_apply_info";

    /**
     * The caller appends the token after data_token=. Nothing here encodes it.
     */
    public static final String YAOQING_HAOYOU = "https://m.artapp.example/inviteApp?data_token=";
    public static final String SUCCESS_YAOQING_DIALOG = "https://api.artapp.example/v2/invite_friend/homepage";
    public static final String YAOQING_HAOYOU_RULE = "https://m.artapp.example/inviteRule";
    public static final String VALIDATE_YZM = "https://api.artapp.example/v2/sms/validate";
    public static final String UPDATE_PHONE = "https://api.artapp.example/v2/user/rebind_phone";
    public static final String UPDATE_PWD = "https://api.artapp.example/v2/user/update_password";
    public static final String VALIDATE_PWD = "https://api.artapp.example/v2/user/validate_password";

    //投票
    public static final String VOTE = "https://api.artapp.example/v2/vote";
    //投票精品
    public static final String VOTE_HOT = "https://api.artapp.example/v2/vote/hot";
    //查询投票
    public static final String VOTE_LIST_SEARCH = "https://api.artapp.example/v2/vote/query_vote_list?page_num=";
    //搜索
    public static final String VOTE_SEARCH = "https://api.artapp.example/v2/vote/search?key_word=";
    //点赞详情页面
    public static final String VOTE_DETAIL = "https://api.artapp.example/v2/user_activity/vote_detail/";

    public static final String USER_INFO_DETAIL = "https://api.artapp.example/v2/user/detail";

    //消息接口
    public static final String TONGZHI_TONGZHI = "https://api.artapp.example/v2/user/notification_statistics";
    /**
     * Ends with page_num=, so the caller appends the page number and any further parameters.
     */
    public static final String TONGZHI_TONGZHI_LIST = "https://api.artapp.example/v2/user/query_notification_list?page_num=";

    //消息已读
    public static final String UPDATE_MESSAGE = "https://api.artapp.example/v2/user_message/update_status/";
    //上传物流信息
    public static final String WANSHAN_YOUJI_INFO = "https://api.artapp.example/v2/activity/add_expressage_info";

    public static final String WANSHAN_PERSON_INFO = "https://api.artapp.example/v2/user/info";

    public static final String UPDATE_ARTISTS = "https://api.artapp.example/v2/artists/update";

    //修改展览
    public static final String UPDATE_EXHIBITION = "https://api.artapp.example/v2/exhibitions/update";

    //机构更新
    public static final String UPDATE_JIGOU_ZHANLAN = "https://api.artapp.example/organization/exhibitions/update";
    /**
     * The organization paths have no /v2 segment, unlike the rest of the API.
     */
    public static final String UPDATE_JIGOU_SHEZHI_DETAIL = "https://api.artapp.example/organization/organ/update";
    public static final String ZHISHI_JG_LIST = "https://api.artapp.example/organization/news/query_news_list?page_num=";
    public static final String YAOQING_JOIN_JG = "https://api.artapp.example/organization/member/invited_member";
    public static final String YAOQING_CHANGE_MAMGER = "https://api.artapp.example/organization/member/invite_admin";
    /**
     * The caller appends the member id after the slash.
     */
    public static final String YICHU_JIGOU_BY_CYID = "https://api.artapp.example/organization/member/remove_member/";

    //在线展厅
    public static final String ZAIXIANZHANTING_LIST = "https://api.artapp.example/v2/online_exhibition/query_online_exhibition_list?page_num=";
    /**
     * With the trailing slash, the caller appends the exhibition id. The constant below is the
     * same path without the slash and is used as is.
     */
    public static final String ZAIXIAN_ZHANTING_INFO = "https://api.artapp.example/v2/online_exhibition/";
    public static final String ZAIXIAN_ZHANTING_SHENQING = "https://api.artapp.example/v2/online_exhibition";
    public static final String ZAIXIAN_ZHANTING_UPDATE = "https://api.artapp.example/v2/online_exhibition/update_online_exhibition";
    /**
     * This path is spelled showreel, while the two constants below use show_reel. They are
     * different paths and cannot replace each other.
     */
    public static final String ZTZT_IMAGE_LIST = "https://api.artapp.example/v2/showreel/";
    public static final String ZAIXIAN_ZHANTING_ZHANLAN_SHENQING = "https://api.artapp.example/v2/show_reel/";
    public static final String ZAIXIAN_ZHANTING_ZHANLAN_UPDATE = "https://api.artapp.example/v2/show_reel/update";
    public static final String ZHANTING_FENMIAN_UPDATE = "https://api.artapp.example/v2/online_exhibition/update_online_exhibition_cover";

    //我的展览馆列表
    public static final String ZJ_MY_EXHIBITION_LIST = "https://api.artapp.example/v2/history/query_exhibition_list";
    //我的展厅展览
    public static final String ZJ_ZHANTING_ZHANLAN_LIST = "https://api.artapp.example/v2/history/query_showreel_list";
    //我的知识
    public static final String ZJ_NEWS_LIST = "https://api.artapp.example/v2/history/query_news_list";
    public static final String STUDY_ZJ_LIST = "https://api.artapp.example/v2/history/query_course_list?page_num=";
    //作品集 de列表
    public static final String ZUOPINGJI_LIST = "https://api.artapp.example/v2/show_reel/query_mine_list?page_num=";

    public static final String UPDATE_ZHENGSHU = "https://api.artapp.example/v2/credential/update";

    public static final String UPDATE_ZHANLAN_IFNO = "https://api.artapp.example/v2/showreel/update_showreel_works";

    /**
     * The caller appends the showreel id after the slash.
     */
    public static final String TOP_ZUOPING_JI = "https://api.artapp.example/v2/showreel/top/";

    //保存草稿
    public static final String ZUOPINGJI_CAOGAO = "https://api.artapp.example/v2/show_reel/draft";

    //附加信息
    public static final String ZHANLAN_FUJIA_INFO = "https://api.artapp.example/v2/exhibitions/";

    public static final String XIN_USER_SET_PWD  = "https://api.artapp.example/v2/user/init_password";

    public static final String YQH_XIEYI  = "https://m.artapp.example/togethersign/";

    /**
     * The caller appends the product id.
     */
    public static final String ZHUIBEI_ORDER = "https://api.artapp.example/v2/order/prerender_order?product_id=";

    public static final String ZAHNTING_USE_GUNFAN = "https://m.artapp.example/exhibitions/online/usenormal";

    public static final String USER_HOBBY = "https://api.artapp.example/v2/user/get_hobby_category";
    //申请合作webUrl
    public static final String ZHANLAN_SOLUTION = "https://m.artapp.example/solution";
    /**
     * The caller appends the code value.
     */
    public static final String XINCHUN_WEB = "https://m.artapp.example/springFestival?code=";
    public static final String USER_XIEYI = "https://m.artapp.example/useragree";
    public static final String YINGSI_XIEYI = "https://m.artapp.example/privacy";
    /**
     * The caller appends the target count.
     */
    public static final String YUNQIAOBI_PRODUCTS = "https://api.artapp.example/v2/products/yqb?target_count=";
    public static final String YUNQIAOHAO_DETAIL = "https://m.artapp.example/yqdetail";
    public static final String YSJ_SHENQING = "https://m.artapp.example/artistapply";

    public static final String TIXIAN_RULE = "https://m.artapp.example/withdrawalRules";

    public static final String YISHUJIAFUWU_XIEYI = "https://m.artapp.example/artistServiceAgreement";

    //精选课程包列表
    public void getTuiJieCoursePackageList(String session, RequestCallBack<StudyListBean> callBack) {
        RequestParams params = new RequestParams("https://api.artapp.example/v2/course_package/get_classroom_package");
        params.addHeader("x-token", session);
        // Every session-bound call puts the session in the x-token header, passed through as
        // given.
        HttpUtils.Get(params, callBack);
    }

    //推介直播课
    public void getLiveTuiJieList(String session, RequestCallBack<StudyListBean> callBack) {
        RequestParams params = new RequestParams("https://api.artapp.example/v2/live/get_classroom_live");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //推介课列表
    public void getTuiStudyList(String session, RequestCallBack<StudyListBean> callBack) {
        RequestParams params = new RequestParams("https://api.artapp.example/v2/course/get_classroom_course");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //课程包生成二维码
    public void getStudyCourseQrCode(String session, int dataId, RequestCallBack<QRcodeBean> callBack) {
        // dataId is an int, so the path segment is always a plain number, including zero or a
        // negative value if one is passed.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/course_package/get_qrcode/" + dataId);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //收藏课程包列表
    public void getCCCoursePackageList(String session, int page_num, int page_size,
            RequestCallBack<StudyListBean> callBack) {
        RequestParams params = new RequestParams("https://api.artapp.example/v2/course_package/get_favorite_course_package?page_num="
                + page_num + "&page_size=" + page_size);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //浏览历史记录列表
    public void getZJCoursePackageList(String session, int page_num, int page_size,
            RequestCallBack<StudyListBean> callBack) {
        RequestParams params = new RequestParams("https://api.artapp.example/v2/history/query_package_list?page_num="
                + page_num + "&page_size=" + page_size);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //我的课程
    public void getMyStudyCourseList(String session, String status, int page_num, int page_size,
            RequestCallBack<MyCourseListBean> callBack) {
        // status fills the type parameter unencoded. A null status goes out as the text "null".
        RequestParams params = new RequestParams("https://api.artapp.example/v2/course_package/query_my_course_package_list?type="
                + status + "&page_num=" + page_num + "&page_size=" + page_size);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    public void getStudyCouresCondition(RequestCallBack<StudyCourseConditionBean> callBack) {
        // This is the only request here sent without the x-token header, so the search conditions
        // load without a session.
        HttpUtils.Get(new RequestParams("https://api.artapp.example/v2/course_package/get_search_condition"), callBack);
    }

    //课程包目录
    public void getStudyCourseMuLu(String session, int dataId, RequestCallBack<CourseMuLuBean> callBack) {
        // The id sits between course_package/ and /series. Without the suffix, the same path
        // returns the package detail.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/course_package/" + dataId + "/series");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //课程包详情
    public void getStudyCourseDetail(String session, int dataId, RequestCallBack<CoursePackageBean> callBack) {
        RequestParams params = new RequestParams("https://api.artapp.example/v2/course_package/" + dataId);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    public void getStudyCourseList(String session, RequestCallBack<StudyListBean> callBack) {
        RequestParams params = new RequestParams("https://api.artapp.example/v2/course_package/get_recommend_course_package");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    public void getStudyLiveList(String session, RequestCallBack<StudyListBean> callBack) {
        RequestParams params = new RequestParams("https://api.artapp.example/v2/live/get_recommend_live");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //获取课程包
    public void getStudyPagerList(String session, int page_num, int page_size, String hot, String category,
            RequestCallBack<StudyListBean> callBack) {
        // Values are joined into the URL as given, without URL encoding. A null hot or category is
        // sent as the text "null", and characters such as & or = inside a value change the query.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/course_package/query_course_package_list?page_num="
                + page_num + "&page_size=" + page_size + "&hot=" + hot + "&category=" + category);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    public void getZuoYeDetailNew(String session, String videoId, RequestCallBack<ZuoYeNewBean> callBack) {
        RequestParams params = new RequestParams("https://api.artapp.example/v2/course/user_work/" + videoId);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    public void getZuoYeLists(String session, int id, int type, int page_num, int page_size,
            RequestCallBack<ZuoYeListBean> callBack) {
        // id goes into the path and type into the query. The page values are joined unencoded like
        // the other list calls.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/course/" + id
                + "/query_user_work_list?page_num=" + page_num + "&page_size=" + page_size + "&type=" + type);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //签名协议
    public void sineStudy(String session, SineBean sineBean, RequestCallBack<DataBean> callBack) {
        RequestParams params = new RequestParams("https://api.artapp.example/v2/author/sign");
        params.addHeader("x-token", session);
        // Sends the Gson output as a JSON body. By default Gson leaves out null fields, so unset
        // bean fields are absent from the request rather than sent as null.
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(sineBean));
        HttpUtils.Post(params, callBack);
    }

    //上传体验课
    public void uploadStudy(String session, VideoBean bean, RequestCallBack<DataBean> callBack) {
        // The URL is written out here, so changing the UPLOAD_STUDY constant does not change this
        // request.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/author/upload_experience_vod");
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, callBack);
    }

    public void setOfflineIntertion(String session, int videoId, RequestCallBack<DataBean> callBack) {
        // videoId is an int here but a String in updateStudyAuth and getZuoYeDetailNew, where
        // whatever text the caller passes lands in the path.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/author/offline_intention/" + videoId);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    /**
     * The path matches UPDATE_STUDY_AUTH with the video id appended. It is typed out separately,
     * so the constant and this method must be edited together.
     */
    public void updateStudyAuth(String session, String videoId, RequestCallBack<AuthStudyInfoBean> callBack) {
        RequestParams params = new RequestParams("https://api.artapp.example/v2/vod/refresh_vod_auth/" + videoId);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //获取上传视频信息
    public void getStudyAuth(String session, VideoBean bean, RequestCallBack<AuthStudyInfoBean> callBack) {
        RequestParams params = new RequestParams("https://api.artapp.example/v2/vod/get_vod_auth");
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, callBack);
    }

    public void getStudyStatus(String session, RequestCallBack<StudyStatusInfoBean> callBack) {
        RequestParams params = new RequestParams("https://api.artapp.example/v2/author/status");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //获取作者收益
    public void getStudyShouYi(String session, RequestCallBack<StudyShouYiBean> callBack) {
        RequestParams params = new RequestParams("https://api.artapp.example/v2/withdraw/amount");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //获取讲师详细描述
    public void getJiangShiDeital(String session, RequestCallBack<JiangShiInfoBean> callBack) {
        // Reads the description with GET. updateJSDetail posts to the same path to change it.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/author/description");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    public void updateJSDetail(String session, UpJiangShiBean bean, RequestCallBack<DataBean> callBack) {
        // Uses the same path as getJiangShiDeital. The POST here writes the description sent in
        // the bean.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/author/description");
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, callBack);
    }

    //获取讲师签名协议
    public void getXiYeList(String session, RequestCallBack<XieYiListBean> callBack) {
        RequestParams params = new RequestParams("https://api.artapp.example/v2/author/agreement_list");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //删除体验课
    public void deleteStudy(String session, String id, RequestCallBack<DataBean> callBack) {
        // id is a String appended unencoded. A null id gives a path ending in "null".
        RequestParams params = new RequestParams("https://api.artapp.example/v2/author/delete_course/" + id);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    public void upDownStudy(String session, SetUpDownStudyBean setBankSendBean, RequestCallBack<DataBean> callBack) {
        // The path matches UP_DONW_STUDY but is written out separately.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/author/update_course_enable");
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(setBankSendBean));
        HttpUtils.Post(params, callBack);
    }

    //课程列表
    public void getStudyManagerList(String session, int page_num, int page_size, int type, String status,
            RequestCallBack<SrudyManagerListBean> callBack) {
        // type is an int and always prints as a number. status is a String joined unencoded, so
        // null becomes "null".
        RequestParams params = new RequestParams("https://api.artapp.example/v2/author/query_course_list?page_num="
                + page_num + "&page_size=" + page_size + "&type=" + type + "&status=" + status);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //提现详情
    public void getTixianDetail(String session, String id, RequestCallBack<TixianInfoBean> callBack) {
        RequestParams params = new RequestParams("https://api.artapp.example/v2/withdraw/" + id);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //提现
    public void applyTixian(String session, RequestCallBack<DataBean> callBack) {
        // Only the session token is sent. No amount or card goes with this request.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/withdraw/apply");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //查询银行卡信息
    public void getBankTixian(String session, RequestCallBack<BankInfoBean> callBack) {
        RequestParams params = new RequestParams("https://api.artapp.example/v2/withdraw/card");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //设置银行卡信息
    public void setBankTixian(String session, SetBankSendBean setBankSendBean, RequestCallBack<DataBean> callBack) {
        RequestParams params = new RequestParams("https://api.artapp.example/v2/withdraw/card");
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(setBankSendBean));
        HttpUtils.Post(params, callBack);
    }

    //获取体验课收益订单
    public void getYQHOrderList(String session, SelYQHOrderSendBean selYQHOrderSendBean,
            RequestCallBack<YQHOrderListBean> callBack) {
        RequestParams params = new RequestParams("https://api.artapp.example/v2/author/query_order_list");
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(selYQHOrderSendBean));
        HttpUtils.Post(params, callBack);
    }

    //获取收益列表
    public void getWithdrawList(String session, RequestCallBack<WithDrawListBean> callBack) {
        // Fetches everything in one call, as page 1 with a page size of 12000. Records past the
        // 12000th are not returned, and callers have no paging to reach them.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/withdraw/query_withdraw_list?page_num=1&page_size=12000");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //获取提现记录
    public void getTixianOrderList(String session, RequestCallBack<TiXianOrderListBean> callBack) {
        // Uses the same single-page fetch as getWithdrawList: page 1, up to 12000 orders.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/withdraw/query_withdraw_order_list?page_num=1&page_size=12000");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    public void getAuthorInfo(String session, RequestCallBack<AuthorInfoBean> callBack) {
        RequestParams params = new RequestParams("https://api.artapp.example/v2/author/info");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }
}
