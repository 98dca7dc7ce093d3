package com.telvalio.base;

import com.google.gson.Gson;
import com.telvalio.base.been.ADListBean;
import com.telvalio.base.been.AddAddressBean;
import com.telvalio.base.been.AddressDetailBean;
import com.telvalio.base.been.AddressListBean;
import com.telvalio.base.been.ArtistsCategoryBean;
import com.telvalio.base.been.BaoMingBean;
import com.telvalio.base.been.BaoMingDetailBean;
import com.telvalio.base.been.BuyJiFenShopBean;
import com.telvalio.base.been.ChangeJGListBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.EnterOrderFinalBean;
import com.telvalio.base.been.HomeArtistsBean;
import com.telvalio.base.been.HomeDefaultOrganBean;
import com.telvalio.base.been.HomeJiangLiBean;
import com.telvalio.base.been.HomePopBean;
import com.telvalio.base.been.HomeZhuanFangListBean;
import com.telvalio.base.been.HuoDongInfoBean;
import com.telvalio.base.been.JGDongTaiBean;
import com.telvalio.base.been.JiFenShopListBean;
import com.telvalio.base.been.JiangJiLuListBean;
import com.telvalio.base.been.JiangShopBean;
import com.telvalio.base.been.JiangShopDetailBean;
import com.telvalio.base.been.MakeOrdeNewBean;
import com.telvalio.base.been.MessageCountBean;
import com.telvalio.base.been.NewsListBean;
import com.telvalio.base.been.NoEnterJiangLiBean;
import com.telvalio.base.been.PostImageBean;
import com.telvalio.base.been.PostImageZPBean;
import com.telvalio.base.been.SheQuIsNewBean;
import com.telvalio.base.been.SheQuJGBean;
import com.telvalio.base.been.ShopDetailBean;
import com.telvalio.base.been.ShopDuiHuanJiLuListBean;
import com.telvalio.base.been.SuccessYaoQingBean;
import com.telvalio.base.been.YiShuFenLeiBean;
import com.telvalio.base.been.ZhuanFangDetailBean;
import com.telvalio.base.been.ZuoPingJiDetailBean;
import org.xutils.http.RequestParams;

/**
 * Thin client for the training API. Each method builds one request, adds the caller's session as
 * the "x-token" header where needed, and hands it to HttpUtils with the callback. Nothing is
 * returned, so results and failures reach the caller only through callBack. Query strings are
 * built by plain concatenation, so ids, codes and times must already be URL-safe when passed in.
 */
public class TrainingApi {

    /**
     * 首页弹窗
     */
    public void getHomePop(String session, RequestCallBack<HomePopBean> callBack) {
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/ad/home/popup");
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    /**
     * 广告列表
     */
    public void getADList(String session, String id, RequestCallBack<ADListBean> callBack) {
        // The course id is a path segment after "ad/course/".
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/ad/course/" + id);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    //艺术家专访列表（我的主页人物信息）
    public void getYSJZhuanFangList(String session, String user_id, int page_num, int page_size, RequestCallBack<HomeZhuanFangListBean> callBack) {
        // user_id is appended last and unescaped. With page 1 and size 10 the query begins
        // "?page_num=1&page_size=10&user_id=".
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/interview/query_user_interview_list?page_num=" + page_num + "&page_size=" + page_size + "&user_id=" + user_id);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    // 我的收藏我的专访列表
    public void getCCZhuanFangList(String session, int page_num, int page_size, RequestCallBack<HomeZhuanFangListBean> callBack) {
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/favorite/query_interview_list?page_num=" + page_num + "&page_size=" + page_size);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    // 足迹专访列表
    public void getZuJiZhuanFangList(String session, int page_num, int page_size, RequestCallBack<HomeZhuanFangListBean> callBack) {
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/history/query_interview_list?page_num=" + page_num + "&page_size=" + page_size);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    // 我的专访列表
    public void getZhuanFangList(String session, int page_num, int page_size, RequestCallBack<HomeZhuanFangListBean> callBack) {
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/interview/query_interview_list?page_num=" + page_num + "&page_size=" + page_size);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    // 我的专访详情
    public void getZhuanFangDetail(String session, String id, RequestCallBack<ZhuanFangDetailBean> callBack) {
        // The interview id is the final path segment.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/interview/" + id);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    // 首页专访列表
    public void getHomeZhuanFangList(int page_num, int page_size, RequestCallBack<HomeZhuanFangListBean> callBack) {
        // No x-token header is added here, so this call works without a logged-in session.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/interview/home?page_num=" + page_num + "&page_size=" + page_size);
        HttpUtils.Get(mRequestParams, callBack);
    }

    /**
     * 选择兴趣爱好
     *
     * @param id 爱好id
     */
    public void selHobby(String session,  String id, RequestCallBack<DataBean> callBack) {
        // The hobby id is sent as "category_id" in the query.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/user/choose_hobby?category_id=" + id);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    /**
     * 删除机构文章
     *
     * @param id 文章id
     */
    public void delNewJG(String session,String organid,String id, RequestCallBack<DataBean> callBack) {
        // This path has no "/v2" prefix, unlike the personal delete below. The request carries two
        // headers: x-token for the user and x-organid for the organization acting. Both must be
        // set for the organization-scoped call.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/organization/news/delete/" + id);
        mRequestParams.addHeader("x-token", session);
        mRequestParams.addHeader("x-organid", organid);
        HttpUtils.Get(mRequestParams, callBack);
    }

    /**
     * 删除个人文章
     *
     * @param id 文章id
     */
    public void delNewArter(String session, String id, RequestCallBack<DataBean> callBack) {
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/news/delete/" + id);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    /**
     * 获取文章列表
     */
    public void getArtsNewsList(String session, String category_id, int page_num, int page_size, RequestCallBack<NewsListBean> callBack) {
        // The category_id argument is sent as the "status" query parameter, not as "category_id".
        // Keep that mapping if the argument is renamed. With category_id "1", page 2 and size 10,
        // the query is "?status=1&page_num=2&page_size=10".
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/news/query_mine_list?status=" + category_id + "&page_num=" + page_num + "&page_size=" + page_size);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    /**
     * 获取默认机构
     */
    public void getOrganHomeDefault(String session, RequestCallBack<HomeDefaultOrganBean> callBack) {
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/user/default_organ_info");
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    /**
     * 获取机构列表
     *
     * @param jgId 当前机构id
     */
    public void getOrganList(String session, String jgId, RequestCallBack<ChangeJGListBean> callBack) {
        // The current organization id is sent as "now_id". For example, jgId "7" gives
        // "?now_id=7".
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/organ/query_mine_list?now_id=" + jgId);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    /**
     * 取消默认机构
     */
    public void cancelDefaultOrgan(String session, RequestCallBack<DataBean> callBack) {
        // This clears the default organization for the session's user; no id is needed.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/user/cancel_default_organ");
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    /**
     * 设置默认机构
     *
     * @param no 机构id
     */
    public void setDefaultOrgan(String session, String no, RequestCallBack<DataBean> callBack) {
        // The organization id is the final path segment of choose_default_organ.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/user/choose_default_organ/" + no);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    /**
     * 获取活动大类
     */
    public void getHuoDongCategory(RequestCallBack<ArtistsCategoryBean> callBack) {
        // No session header is added; the category list is requested anonymously.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/activity/category");
        HttpUtils.Get(requestParams, callBack);

    }

    /**
     * 根据活动id获取报名详情
     *
     * @param id 活动id
     */
    public void getBaoMingDetail(String session, String id, RequestCallBack<BaoMingDetailBean> callBack) {
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/user_activity/" + id);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    /**
     * 更新报名信息
     */
    public void updateBaoMing(String session, BaoMingBean baoMingBean, RequestCallBack<DataBean> callBack) {
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/user_activity/update_apply_info");
        requestParams.addHeader("x-token", session);
        // Gson serializes every non-null field of the bean under its Java field name, and null
        // fields are left out. Renaming a field in BaoMingBean therefore changes the JSON key the
        // server receives.
        requestParams.setBodyContent(new Gson().toJson(baoMingBean));
        HttpUtils.Post(requestParams, callBack);
    }

    /**
     * 报名
     */
    public void baoMing(String session, BaoMingBean baoMingBean, RequestCallBack<DataBean> callBack) {
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/user_activity/apply");
        requestParams.addHeader("x-token", session);
        requestParams.setBodyContent(new Gson().toJson(baoMingBean));
        HttpUtils.Post(requestParams, callBack);
    }

    /**
     * 获取活动配置
     */
    public void getOrderNewDetail(String session, RequestCallBack<HuoDongInfoBean> callBack) {
        // This overload takes only a session and loads the activity config into a HuoDongInfoBean.
        // The overload below with an extra order number loads an order instead, so dropping the
        // "no" argument by mistake quietly calls a different endpoint.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/activity/config");
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    /**
     * 查询订单详情
     *
     * @param no 订单单号
     */
    public void getOrderNewDetail(String session, String no, RequestCallBack<MakeOrdeNewBean> callBack) {
        // The order number is used as the last path segment. For example, "A1" gives
        // ".../v2/order/A1".
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/order/" + no);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    /**
     * 确认订单金额
     */
    public void finalOrder(String session, String no, String useCoinCount, RequestCallBack<DataBean> callBack) {
        // The request body is assembled here from the two arguments, so callers never build
        // EnterOrderFinalBean themselves. The coin count is passed through as a String exactly as
        // the caller supplies it.
        EnterOrderFinalBean finalBean = new EnterOrderFinalBean();
        finalBean.setNo(no);
        finalBean.setUseCoinCount(useCoinCount);
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/order/confirm_order_price");
        requestParams.addHeader("x-token", session);
        requestParams.setBodyContent(new Gson().toJson(finalBean));
        HttpUtils.Post(requestParams, callBack);
    }

    /**
     * 阅读通知消息
     *
     * @param id 通知的id
     */
    public void readTongZhi(String session, String id, RequestCallBack<DataBean> callBack) {
        // Marking one notification read is a POST with no body. The id travels only in the path.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/user/read_notification/" + id);
        requestParams.addHeader("x-token", session);
        HttpUtils.Post(requestParams, callBack);
    }

    /**
     * 消息通知全部阅读
     */
    public void readAllTongZhi(String session, RequestCallBack<DataBean> callBack) {
        // Unlike the single read above, the mark-all-read call is a GET with no parameters besides
        // the session.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/user/batch_read_notification");
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    /**
     * 按类型将全部消息设为已读
     */
    public void readAllMessage(String session, String type, RequestCallBack<DataBean> callBack) {
        // type is appended verbatim as the only query parameter and selects which messages are
        // marked read.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/message/batch_read?type=" + type);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    /**
     * 获取未读消息总条数
     */
    public void getMessageCount(String session, String last_time, RequestCallBack<MessageCountBean> callBack) {
        // last_time is forwarded as given. The unread count the server returns depends on this
        // value.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/message/unread_count?last_time=" + last_time);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    /**
     * 删除机构动态
     *
     * @param id 动态id
     */
    public void delDongTaiJG(String session, String organid, String id, RequestCallBack<DataBean> callBack) {
        // This is the organization-scoped delete, like delNewJG. It uses the path without "/v2"
        // and sends the x-organid header next to x-token.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/organization/dynamics/delete/" + id);
        requestParams.addHeader("x-token", session);
        requestParams.addHeader("x-organid", organid);
        HttpUtils.Get(requestParams, callBack);
    }

    //删除个人动态
    public void delDongTaiPer(String session, String id, RequestCallBack<DataBean> callBack) {
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/dynamics/delete/" + id);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    public void getSheQuJiGouList(String session, RequestCallBack<SheQuJGBean> callBack) {
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/recommend/organization");
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    public void getSheQuArtistsList(String session, RequestCallBack<HomeArtistsBean> callBack) {
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/recommend/artist");
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }
    //是否有未读
    public void getSheQuIsNew(String session, RequestCallBack<SheQuIsNewBean> callBack) {
        // This returns only whether new community content exists, not the content itself.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/moments/has_new_info");
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    public void getYiShuJiaGouDongTaiList(String category_id, int page_num, int page_size, RequestCallBack<JGDongTaiBean> callBack) {
        // category_id is placed in the path, between "user_center/" and "/dynamic_list", not in
        // the query. No x-token is added, so this list is requested without a session.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/user_center/" + category_id + "/dynamic_list" + "?page_num=" + page_num + "&page_size=" + page_size);
        HttpUtils.Get(mRequestParams, callBack);
    }

    //足迹动态列表
    public void getZJDongTaiList(String session, int page_num, int page_size, RequestCallBack<JGDongTaiBean> callBack) {
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/history/query_dynamic_list" + "?page_num=" + page_num + "&page_size=" + page_size);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    //收藏动态
    public void getCCDongTaiList(String session, int page_num, int page_size, RequestCallBack<JGDongTaiBean> callBack) {
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/favorite/query_dynamic_list" + "?page_num=" + page_num + "&page_size=" + page_size);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    public void getDongTaiList(String session, int page_num, int page_size, RequestCallBack<JGDongTaiBean> callBack) {
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/dynamics/query_dynamic_list" + "?page_num=" + page_num + "&page_size=" + page_size);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    public void getMyDongTaiList(String session, int page_num, int page_size, int verify_status, RequestCallBack<JGDongTaiBean> callBack) {
        // The verify_status argument is sent as "status". For example, page 1, size 20 and status
        // 0 give "?page_num=1&page_size=20&status=0".
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/dynamics/query_mine_list" + "?page_num=" + page_num + "&page_size=" + page_size+"&status="+verify_status);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    /**
     * 作品集分享获取海报
     */
    public void getPostZPImage(String session, String id, RequestCallBack<PostImageZPBean> callBack) {
        // The work-collection id is a path segment of the poster URL.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/show_reel/poster/" + id);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    public void delZuoPingJiDetail(String session, String id, RequestCallBack<DataBean> callBack) {
        // The deletion is addressed by the id in the path, under the caller's session.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/show_reel/delete/" + id);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    public void getZuoPingJiDetail(String session, String id, RequestCallBack<ZuoPingJiDetailBean> callBack) {
        // This loads the detail through the "mine" path, scoped by the caller's session.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/show_reel/mine/" + id);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    // 作品集 获取艺术分类
    public void getYiShuFenLeiList(String session, RequestCallBack<YiShuFenLeiBean> callBack) {
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/show_reel/work_category");
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    /**
     * 查看抽奖纪录（新春）
     *
     * @param code 抽奖活动编码
     */
    public void getJiangJiLuXinChunList(String session, String code, int page_num, int page_size, RequestCallBack<JiangJiLuListBean> callBack) {
        // The draw activity code is a path segment. For example, code "X" with page 1 and size 10
        // gives ".../draw_activity/X/query_draw_log?page_num=1&page_size=10".
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/draw_activity/" + code + "/query_draw_log?page_num=" + page_num + "&page_size=" + page_size);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }


    /**
     * 查看抽奖纪录
     */
    public void getJiangJiLuList(String session, int page_num, int page_size, int type, RequestCallBack<JiangJiLuListBean> callBack) {
        // type is an int, so it always appears as a decimal number, for example "&type=2".
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/draw/query_draw_log_list" + "?page_num=" + page_num + "&page_size=" + page_size + "&type=" + type);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    /**
     * 是否有未确认的奖品
     */
    public void noEnterJiang(String session, int type, RequestCallBack<NoEnterJiangLiBean> callBack) {
        // The same int type selects which draw kind is checked for unconfirmed prizes.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/draw/has_unconfirm" + "?type=" + type);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    /**
     * 获取分享的海报
     */
    public void getPostImage(String session, String id, RequestCallBack<PostImageBean> callBack) {
        // Here the id goes in the "id" query parameter. The work-collection poster call above puts
        // its id in the path instead.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/draw/poster" + "?id=" + id);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    /**
     * 确认收货信息
     */
    public void enterJiangShop(String session, JiangShopBean bean, RequestCallBack<DataBean> callBack) {
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/draw/confirm_address");
        requestParams.addHeader("x-token", session);
        // The body is flagged as JSON content for xUtils before the Gson string is set as the
        // body.
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(requestParams, callBack);
    }

    /**
     * 奖励详情
     *
     * @param id 奖励id
     */
    public void jiangShopDetail(String session, String id, RequestCallBack<JiangShopDetailBean> callBack) {
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/draw/log_detail/" + id);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    //是否有注册奖励
    public void homeYaoQing(String session, RequestCallBack<HomeJiangLiBean> callBack) {
        // This asks whether the session's user has a registration reward pending.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/user/has_register_reward");
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    //邀请好友首页信息
    public void successYaoQing(String session, RequestCallBack<SuccessYaoQingBean> callBack) {
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/invite_friend/homepage");
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    /**
     * 积分商城购买商品
     */
    public void buyJifenShop(String session, BuyJiFenShopBean bean, RequestCallBack<DataBean> callBack) {
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/point_shop/buy");
        requestParams.addHeader("x-token", session);
        // The purchase bean is sent as a JSON body, with Gson's field names as the keys.
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(requestParams, callBack);
    }

    /**
     * 删除地址
     *
     * @param id 地址id
     */
    public void delAddress(String session, int id, RequestCallBack<DataBean> callBack) {
        // The address id is an int here, unlike the String ids elsewhere. For example, 12 gives
        // ".../address/delete/12".
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/address/delete/" + id);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    /**
     * 修改地址
     */
    public void updateAddress(String session, AddAddressBean bean, RequestCallBack<DataBean> callBack) {
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/address/update");
        requestParams.addHeader("x-token", session);
        // The update and add calls send the same AddAddressBean shape. Only the path differs,
        // "/update" versus the bare "/address".
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(requestParams, callBack);
    }


    /**
     * 添加收货地址
     */
    public void addAddress(String session, AddAddressBean bean, RequestCallBack<DataBean> callBack) {
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/address");
        requestParams.addHeader("x-token", session);
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(requestParams, callBack);
    }

    /**
     * 修改地址获取详情
     *
     * @param id 地址的id
     */
    public void getAddressDetail(String session, int id, RequestCallBack<AddressDetailBean> callBack) {
        // This fetches the existing address by its int id so the edit form can be filled.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/address/" + id);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    /**
     * 收货地址列表
     */
    public void getAddressList(String session, int page_num, int page_size, RequestCallBack<AddressListBean> callBack) {
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/address/query_address_list" + "?page_num=" + page_num + "&page_size=" + page_size);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    /**
     * 商品详情
     */
    public void jifenShopDetail(String session, int id, RequestCallBack<ShopDetailBean> callBack) {
        // The goods id is an int path segment.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/point_shop/goods_detail/" + id);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    /**
     * 积分商城兑换记录
     */
    public void jifenShopJiLu(String session, int page_num, int page_size, RequestCallBack<ShopDuiHuanJiLuListBean> callBack) {
        // Paging follows the shared pattern of page_num then page_size, both as decimal ints.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/point_shop/query_convert_list" + "?page_num=" + page_num + "&page_size=" + page_size);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }


    /**
     * 积分商城商品列表
     */
    public void jifenShopList(String session, int page_num, int page_size, RequestCallBack<JiFenShopListBean> callBack) {
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/point_shop/query_goods_list" + "?page_num=" + page_num + "&page_size=" + page_size);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }
}
