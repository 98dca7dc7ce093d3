package com.telvalio.base;

import com.google.gson.Gson;
import com.telvalio.URLAnalysis;
import com.telvalio.base.been.ApplyArtistsBean;
import com.telvalio.base.been.ArtistsCategoryBean;
import com.telvalio.base.been.ArtistsInfoBean;
import com.telvalio.base.been.ArtistsListBean;
import com.telvalio.base.been.ArtistsShenHeBean;
import com.telvalio.base.been.CoinCenterBean;
import com.telvalio.base.been.CoinCenterDetailBean;
import com.telvalio.base.been.CoinInfoBean;
import com.telvalio.base.been.CoinSignBean;
import com.telvalio.base.been.CoinSignInBean;
import com.telvalio.base.been.CoinSignRandomBean;
import com.telvalio.base.been.CoinTaskBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.EnterOrderInfoBean;
import com.telvalio.base.been.GuanZhuListBean;
import com.telvalio.base.been.MakeOrdeNewBean;
import com.telvalio.base.been.MakeOrderBean;
import com.telvalio.base.been.MakeOrderInfoBean;
import com.telvalio.base.been.MineAccountBean;
import com.telvalio.base.been.OrderDaiFuBean;
import com.telvalio.base.been.OrderDetailBean;
import com.telvalio.base.been.OrderIsFinshBean;
import com.telvalio.base.been.OrderListBean;
import com.telvalio.base.been.OrderZhuiBeiBean;
import com.telvalio.base.been.SendSheQuBean;
import com.telvalio.base.been.ShareDataBnea;
import com.telvalio.base.been.ShareRewandBean;
import com.telvalio.base.been.SheQuCommnetDetailBean;
import com.telvalio.base.been.SheQuCommnetListBean;
import com.telvalio.base.been.SheQuCommnetReplyListBean;
import com.telvalio.base.been.SheQuDetailBean;
import com.telvalio.base.been.SheQuListsBean;
import com.telvalio.base.been.UserHomeInfoBean;
import com.telvalio.base.been.VIPInfoBean;
import com.telvalio.base.been.VoteDetailBean;
import com.telvalio.base.been.VoteHotBean;
import com.telvalio.base.been.VoteListBean;
import com.telvalio.base.been.ZhanTingZhLanBean;
import com.telvalio.base.been.voteSendBean;
import java.net.URLEncoder;
import org.xutils.http.RequestParams;

/**
 * Builds one request per backend call. Each method sets the endpoint, adds the x-token header
 * where the call carries a session, and passes the request and callback to HttpUtils. The class
 * holds no fields, so one instance can serve any number of calls.
 */
public class TrainingApi {

    /**
     * 关注列表
     *
     * @param session               X-token
     * @param type                  关注列表类型
     * @param page_num              页码
     * @param page_size             每页数据条数
     * @param userId                用户id
     * @param responseParamsCallBack
     */
    public void getGuanZhuList(String session, int subject_type, int type, int page_num, int page_size, String userId, final RequestCallBack<GuanZhuListBean> responseParamsCallBack) {
        RequestParams params;
        // Values are joined into the query as they are. A null String is appended as the text
        // null. For example, page 2, size 20 and a null userId give
        // "?page_num=2&page_size=20&type=...&userId=null&subject_type=...".
        params = new RequestParams("https://api.service.example/v2/follow/query_follow_list?page_num=" + page_num + "&page_size=" + page_size + "&type=" + type + "&userId=" + userId+"&subject_type="+subject_type);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 社区分类接口
     */
    public void getSheQuCategory(final RequestCallBack<ArtistsCategoryBean> responseParamsCallBack) {
        RequestParams params;
        // This request is sent without x-token.
        params = new RequestParams("https://api.service.example/v2/moments/category");
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 社区评论详情接口
     *
     * @param session               X-token
     * @param dataid                所属数据ID
     * @param responseParamsCallBack
     */
    public void getSheQuCommentDetail(String session, String dataid, final RequestCallBack<SheQuCommnetDetailBean> responseParamsCallBack) {
        RequestParams params;
        // dataid goes in the path unchanged. A null id yields ".../comments/null".
        params = new RequestParams("https://api.service.example/v2/comments/" + dataid);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 社区删除评论接口
     *
     * @param session               X-token
     * @param responseParamsCallBack
     */
    public void delSheQuComment(String session, String dataid, int type, final RequestCallBack<DataBean> responseParamsCallBack) {
        RequestParams params;
        // The comment id goes in the path and type goes in the query. The call is sent through
        // HttpUtils.Get like the reads.
        params = new RequestParams("https://api.service.example/v2/comments/delete_comments/" + dataid + "?type=" + type);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 社区评论接口
     *
     * @param session               X-token
     * @param data_id               所属数据ID
     * @param type                  评论类型
     * @param page_num              页码
     * @param page_size             每页数据条数
     * @param responseParamsCallBack
     */
    public void getSheQuPingLunLists(String session, String data_id, int type, int page_num, int page_size, final RequestCallBack<SheQuCommnetListBean> responseParamsCallBack) {
        RequestParams params;
        // The query key order is data_id, page_num, page_size, type. type is an int, so it always
        // has a value.
        params = new RequestParams("https://api.service.example/v2/comments/query_new_comment_list?data_id=" + data_id + "&page_num=" + page_num + "&page_size=" + page_size + "&type=" + type);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 回复评论接口
     *
     * @param session               X-token
     * @param data_id               所属数据ID
     * @param page_num              页码
     * @param page_size             每页数据条数
     * @param responseParamsCallBack
     */
    public void getSheQuPingLunReplyLists(String session, String data_id, int page_num, int page_size, final RequestCallBack<SheQuCommnetReplyListBean> responseParamsCallBack) {
        RequestParams params;
        // data_id is placed in the path before query_reply_list, with paging in the query. For
        // example, page 1 and size 10 give "?page_num=1&page_size=10".
        params = new RequestParams("https://api.service.example/v2/comments/" + data_id + "/query_reply_list?page_num=" + page_num + "&page_size=" + page_size);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 社区详情接口
     *
     * @param session               X-token
     * @param dataid                社区数据ID
     * @param organid               机构ID
     * @param isJG                  是否是机构
     * @param responseParamsCallBack
     */
    public void getSheQuDetail(String session, String dataid, String organid, boolean isJG, final RequestCallBack<SheQuDetailBean> responseParamsCallBack) {
        RequestParams params;
        // This is the path for ordinary community items, used when isJG is false. organid is not
        // sent in that case.
        params = new RequestParams("https://api.service.example/v2/moments/" + dataid);
        if (isJG) {
            // For an organization item the request object is replaced by one on the organization
            // path, and the object built above is dropped. x-organid is attached here so it lands
            // on the replacement.
            params = new RequestParams("https://api.service.example/organization/moments/" + dataid);
            params.addHeader("x-organid", organid);
        }
        // This must stay after the branch so the token goes on whichever request object is finally
        // sent. If it moved above the if, the organization request would go out without x-token.
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 删除社区接口
     *
     * @param session               X-token
     * @param dataid                社区数据ID
     * @param organid               机构ID
     * @param isJG                  是否是机构
     * @param responseParamsCallBack
     */
    public void delSheQuDetail(String session, String dataid, String organid, boolean isJG, final RequestCallBack<DataBean> responseParamsCallBack) {
        RequestParams params;
        // Ordinary items are deleted on the v2 moments path. organid is used only when isJG is
        // true.
        params = new RequestParams("https://api.service.example/v2/moments/delete/" + dataid);
        if (isJG) {
            // As in getSheQuDetail, organizations get a new request on the organization delete
            // path, and only that request gets x-organid.
            params = new RequestParams("https://api.service.example/organization/moments/delete/" + dataid);
            params.addHeader("x-organid", organid);
        }
        // This stays after the branch for the same reason as in getSheQuDetail: both paths need
        // the token on the object that is actually sent.
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 社区列表接口
     *
     * @param session               X-token
     * @param category              分类ID
     * @param page_num              页码
     * @param page_size             每页数据条数
     * @param responseParamsCallBack
     */
    public void getSheQuLists(String session, String category, int page_num, int page_size, final RequestCallBack<SheQuListsBean> responseParamsCallBack) {
        RequestParams params;
        // category is appended as given. A null category gives "category=null", and an empty one
        // gives "category=" with no value.
        params = new RequestParams("https://api.service.example/v2/moments/query_moments_list?page_num=" + page_num + "&page_size=" + page_size + "&category=" + category);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 社区发送
     *
     * @param session               X-token
     * @param bean
     * @param responseParamsCallBack
     */
    public void sendSheQu(String session, SendSheQuBean bean, final RequestCallBack<DataBean> responseParamsCallBack) {
        RequestParams params;
        params = new RequestParams("https://api.service.example/v2/moments/");
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        // A new default Gson instance serializes the bean, so fields left null are omitted from
        // the JSON body. The same pattern is used by every POST in this class.
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, responseParamsCallBack);
    }

    /**
     * 更新艺人信息接口
     *
     * @param session X-token
     * @param bean
     * @param responseParamsCallBack
     */
    public void updateArtists(String session, ApplyArtistsBean bean, final RequestCallBack<DataBean> responseParamsCallBack) {
        RequestParams params;
        params = new RequestParams("https://api.service.example/v2/artists/update");
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, responseParamsCallBack);
    }

    /**
     * 保存草稿艺人
     *
     * @param session X-token
     * @param bean
     * @param responseParamsCallBack
     */

    public void caogaoArtists(String session, ApplyArtistsBean bean, final RequestCallBack<DataBean> responseParamsCallBack) {
        RequestParams params;
        params = new RequestParams("https://api.service.example/v2/artists/draft");
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, responseParamsCallBack);
    }

    /**
     * 申请艺人接口
     *
     * @param session X-token
     * @param bean
     * @param responseParamsCallBack
     */
    public void applyArtists(String session, ApplyArtistsBean bean, final RequestCallBack<DataBean> responseParamsCallBack) {
        RequestParams params;
        params = new RequestParams("https://api.service.example/v2/artists/apply");
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, responseParamsCallBack);
    }

    /**
     * 艺人主页展厅列表接口
     *
     * @param userId                用户id
     * @param page_num              页码
     * @param page_size             每页数据条数
     * @param responseParamsCallBack
     */
    public void getArtistsHomeZhanTing(String userId, int page_num, int page_size, final RequestCallBack<ZhanTingZhLanBean> responseParamsCallBack) {
        RequestParams params;
        // This sends no token. userId goes in the path, with paging in the query.
        params = new RequestParams("https://api.service.example/v2/user_center/" + userId + "/showreel_list?page_num=" + page_num + "&page_size=" + page_size);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 艺人列表接口
     *
     * @param category              分类
     * @param page_num              页码
     * @param page_size             每页数据条数
     * @param responseParamsCallBack
     */
    public void getArtistsList(String category, int page_num, int page_size, final RequestCallBack<ArtistsListBean> responseParamsCallBack) {
        RequestParams params;
        // This sends no token, unlike the community list. category is appended as given.
        params = new RequestParams("https://api.service.example/v2/artists/query_artist_list?page_num=" + page_num + "&page_size=" + page_size + "&category=" + category);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 艺人主页信息接口
     *
     * @param session X-token
     * @param userid 艺人id
     * @param responseParamsCallBack
     */
    public void getArtistsHomeInfo(String session, String userid, final RequestCallBack<UserHomeInfoBean> responseParamsCallBack) {
        RequestParams params;
        // The token is sent with the requested user id in the path, so the same call serves any
        // user's home page.
        params = new RequestParams("https://api.service.example/v2/user_center/detail/" + userid);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 获取我的艺人信息
     */
    public void getArtistsInfo(String session, final RequestCallBack<ArtistsInfoBean> responseParamsCallBack) {
        RequestParams params;
        params = new RequestParams("https://api.service.example/v2/artists/get_artist_info");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 艺人审核状态
     */
    public void getArtistsShenHe(String session, final RequestCallBack<ArtistsShenHeBean> responseParamsCallBack) {
        RequestParams params;
        params = new RequestParams("https://api.service.example/v2/artists/audit_status");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 艺人分类列表
     * @param responseParamsCallBack
     */
    public void getArtistsCategory( final RequestCallBack<ArtistsCategoryBean> responseParamsCallBack){
        RequestParams params;
        // This is the same shape as getSheQuCategory, but on the artists path. No token is sent.
        params = new RequestParams("https://api.service.example/v2/artists/category");
        HttpUtils.Get(params,responseParamsCallBack);
    }

    /**
     * 统计_pv增加数量
     * @param source_id 来源ID
     * @param source_type 来源类型
     */
    public void pvTongJi(String source_id,int source_type, final RequestCallBack<DataBean> responseParamsCallBack) {
        RequestParams params;
        // Page views are reported without a token. source_id is appended as is, so a null id is
        // sent as "null".
        params = new RequestParams("https://api.service.example/v2/page_view/add?source_id="+source_id+"&source_type="+source_type);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 发表评论
     * @param session 访问token
     * @param no 订单号
     * @param content 评论内容
     */
    public void orderPinLun(String session,String no,String content, final RequestCallBack<DataBean> responseParamsCallBack) {
        RequestParams params;
        params = new RequestParams("https://api.service.example/v2/comments/order_comment");
        MakeOrderBean bean=new MakeOrderBean();
        // The order number is set through setOrderNo here, while enterOrder uses setNo on the same
        // bean class. These are different setters, so swapping them changes which field is filled
        // in the body.
        bean.setOrderNo(no);
        bean.setContent(content);
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, responseParamsCallBack);
    }

    /**
     * 是否有未完成订单
     * @param session 访问token
     * @param product_id 产品id
     * @param responseParamsCallBack
     */
    public void getIsZhiFu(String session, int product_id, final RequestCallBack<OrderIsFinshBean> responseParamsCallBack) {
        RequestParams params;
        // product_id is an int, so it always has a numeric value in the query.
        params = new RequestParams("https://api.service.example/v2/order/has_unfinish_order?product_id=" + product_id);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 打开代付
     * @param session 访问token
     * @param order_no 订单号
     * @param responseParamsCallBack
     */
    public void openDaiFu(String session, String order_no, final RequestCallBack<DataBean> responseParamsCallBack) {
        RequestParams params;
        // The order number is sent under the query key no.
        params = new RequestParams("https://api.service.example/v2/order/open_other_pay?no=" + order_no);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 查询代付消息
     * @param session 访问token
     * @param responseParamsCallBack
     */
    public void orderDaiFu(String session, final RequestCallBack<OrderDaiFuBean> responseParamsCallBack) {
        RequestParams params;
        params = new RequestParams("https://api.service.example/v2/user_message/payment_finish_message");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 订单预生成信息
     * @param session 访问token
     * @param id 产品id
     * @param responseParamsCallBack
     */
    public void zhuibeiOrder(String session, String id, final RequestCallBack<OrderZhuiBeiBean> responseParamsCallBack) {
        RequestParams params;
        // The String id is sent as product_id. A null id gives "product_id=null".
        params = new RequestParams("https://api.service.example/v2/order/prerender_order?product_id=" + id);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 取消订单
     * @param session 访问token
     * @param id 订单id
     * @param responseParamsCallBack
     */
    public void cancleOrder(String session, String id, final RequestCallBack<DataBean> responseParamsCallBack) {
        RequestParams params;
        // The order id goes in the path.
        params = new RequestParams("https://api.service.example/v2/order/cancel/" + id);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 删除订单
     * @param session 访问token
     * @param id 订单id
     * @param responseParamsCallBack
     */
    public void delOrder(String session, String id, final RequestCallBack<DataBean> responseParamsCallBack) {
        RequestParams params;
        // The order id goes in the path, as in cancleOrder.
        params = new RequestParams("https://api.service.example/v2/order/delete/" + id);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 货币使用信息
     */
    public void getCoinInfo(String session, String id, final RequestCallBack<CoinInfoBean> responseParamsCallBack) {
        RequestParams params;
        // The String id is sent under the key product_id, as in zhuibeiOrder.
        params = new RequestParams("https://api.service.example/v2/coin_center/coin_use_info?product_id=" + id);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * VIP信息接口
     */
    public void getVIPInfo(String session, final RequestCallBack<VIPInfoBean> responseParamsCallBack) {
        RequestParams params;
        params = new RequestParams("https://api.service.example/v2/products/vip");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 订单详情
     */
    public void getOrderDetail(String session, String id, final RequestCallBack<OrderDetailBean> responseParamsCallBack) {
        RequestParams params;
        // The order id is the whole last path segment. A null id yields ".../order/null".
        params = new RequestParams("https://api.service.example/v2/order/" + id);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 订单列表
     *
     * @param session               X-token
     * @param status                订单状态
     * @param page_num              页码
     * @param page_size             每页数据条数
     * @param responseParamsCallBack
     */
    public void getOrderList(String session, String status, int page_num, int page_size, final RequestCallBack<OrderListBean> responseParamsCallBack) {
        RequestParams params;
        // status is a String and is appended as is. An empty status sends "status=" with no value.
        params = new RequestParams("https://api.service.example/v2/order/query_order_list?page_num=" + page_num + "&page_size=" + page_size + "&status=" + status);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 订单支付
     *
     * @param session               X-token
     * @param no                    订单号
     * @param platformType          支付平台类型
     * @param responseParamsCallBack
     */
    public void enterOrder(String session, String no, int platformType, final RequestCallBack<EnterOrderInfoBean> responseParamsCallBack) {
        RequestParams params;
        // The body carries the order number through setNo and the platformType int. No other
        // fields are set on the bean.
        params = new RequestParams("https://api.service.example/v2/order/pay");
        MakeOrderBean bean = new MakeOrderBean();
        bean.setNo(no);
        bean.setPlatformType(platformType);
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, responseParamsCallBack);
    }

    /**
     * 生成订单
     *
     * @param session               X-token
     * @param responseParamsCallBack
     */
    public void makeOrder(String session, String productId, String deviceChannelId, int count, int useCoinCount, int otherPay, final RequestCallBack<MakeOrderInfoBean> responseParamsCallBack) {
        RequestParams params;
        // This posts to the same endpoint as makeNewOrder but also sends useCoinCount and
        // otherPay, and expects MakeOrderInfoBean instead of MakeOrdeNewBean.
        params = new RequestParams("https://api.service.example/v2/order");
        MakeOrderBean bean = new MakeOrderBean();
        bean.setProductId(productId);
        bean.setDeviceChannelId(deviceChannelId);
        bean.setCount(count);
        bean.setUseCoinCount(useCoinCount);
        bean.setOtherPay(otherPay);
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, responseParamsCallBack);
    }

    /**
     * 生成订单
     *
     * @param session X-token
     * @param responseParamsCallBack
     */
    public void makeNewOrder(String session, String productId, int count, String deviceChannelId, final RequestCallBack<MakeOrdeNewBean> responseParamsCallBack) {
        RequestParams params;
        // Only product, count and channel are set. Other bean fields keep their defaults, and any
        // that are null are left out of the JSON by Gson.
        params = new RequestParams("https://api.service.example/v2/order");
        MakeOrderBean bean = new MakeOrderBean();
        bean.setProductId(productId);
        bean.setCount(count);
        bean.setDeviceChannelId(deviceChannelId);
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, responseParamsCallBack);
    }

    /**
     * 热门投票
     *
     * @param session X-token
     * @param responseParamsCallBack
     */
    public void getVoteHot(String session, final RequestCallBack<VoteHotBean> responseParamsCallBack) {
        RequestParams params;
        params = new RequestParams("https://api.service.example/v2/vote/hot");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 投票列表
     *
     * @param session               X-token
     * @param id                    分类id
     * @param page_num              页码
     * @param page_size             每页条数
     * @param responseParamsCallBack
     */
    public void getVoteList(String session, int id, int page_num, int page_size, final RequestCallBack<VoteListBean> responseParamsCallBack) {
        RequestParams params;
        // id is sent as category_id, so it selects a vote category, not a single vote. For
        // example, id 3, page 1 and size 10 give "?page_num=1&page_size=10&category_id=3".
        params = new RequestParams("https://api.service.example/v2/vote/query_vote_list?page_num=" + page_num + "&page_size=" + page_size + "&category_id=" + id);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 投票详情
     *
     * @param session               X-token
     * @param id                    投票id
     * @param responseParamsCallBack
     */
    public void getVoteDetail(String session, int id, final RequestCallBack<VoteDetailBean> responseParamsCallBack) {
        RequestParams params;
        // Details come from the user_activity path, not the vote path used by the hot and list
        // calls.
        params = new RequestParams("https://api.service.example/v2/user_activity/vote_detail/" + id);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 投票搜索
     *
     * @param session               X-token
     * @param key_word              搜索内容
     * @param responseParamsCallBack
     */
    public void getVoteSearch(String session, String key_word, final RequestCallBack<VoteListBean> responseParamsCallBack) {
        RequestParams params;
        // The keyword is the only value in this class that is URL-encoded before it goes into a
        // query. URLEncoder turns a space into '+' and uses the platform default charset. A null
        // keyword makes encode throw NullPointerException before any request is built.
        key_word=URLEncoder.encode(key_word);
        params = new RequestParams("https://api.service.example/v2/vote/search?key_word=" + key_word);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 设置投票数据
     *
     * @param session               X-token
     * @param sourceId              被投票的id
     * @param sourceType            数据来源
     * @param voteId                投票id
     * @param responseParamsCallBack
     */
    public void setVote(String session, int sourceId, int sourceType, int voteId, final RequestCallBack<DataBean> responseParamsCallBack) {
        RequestParams params;
        params = new RequestParams("https://api.service.example/v2/vote");
        // All three values are ints taken from the arguments, so each one is present in the body.
        voteSendBean bean = new voteSendBean();
        bean.setSourceId(sourceId);
        bean.setSourceType(sourceType);
        bean.setVoteId(voteId);
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, responseParamsCallBack);
    }

    /**
     * 获取分享赚币
     */
    public void getShareRewand(String session, String url, String sourceName, int to, final RequestCallBack<ShareRewandBean> responseParamsCallBack) {
        URLAnalysis analysis = new URLAnalysis();
        // analysis must run before the getParam calls below, which read the type and data_id query
        // values of the shared link.
        analysis.analysis(url);
        RequestParams params;
        params = new RequestParams("https://api.service.example/v2/app_share/get_reward");
        ShareDataBnea bnea = new ShareDataBnea();
        // The from field is always 2 for both share calls. Keep it the same in setShareData.
        bnea.setFrom(2);
        bnea.setSourceName(sourceName);
        bnea.setTo(to);
        // Module type and source id come from the shared link's query, not from the arguments. A
        // link without these keys gives whatever getParam returns for a missing key.
        bnea.setModuleType(analysis.getParam("type"));
        bnea.setSourceId(analysis.getParam("data_id"));
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bnea));
        HttpUtils.Post(params, responseParamsCallBack);
    }

    /**
     * 分享应用接口
     */
    public void setShareData(String session, String url, String sourceName, int to, final RequestCallBack<DataBean> responseParamsCallBack) {
        // This builds the same body as getShareRewand, including from = 2, but posts to the plain
        // app_share endpoint and expects only a DataBean.
        URLAnalysis analysis = new URLAnalysis();
        analysis.analysis(url);
        RequestParams params;
        params = new RequestParams("https://api.service.example/v2/app_share");
        ShareDataBnea bnea = new ShareDataBnea();
        bnea.setFrom(2);
        bnea.setSourceName(sourceName);
        bnea.setTo(to);
        bnea.setModuleType(analysis.getParam("type"));
        bnea.setSourceId(analysis.getParam("data_id"));
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bnea));
        HttpUtils.Post(params, responseParamsCallBack);
    }

    /**
     * 领取签到奖励接口
     */
    public void getSineEnter(String session, final RequestCallBack<DataBean> responseParamsCallBack) {
        RequestParams params;
        params = new RequestParams("https://api.service.example/v2/sign_in/get_reward");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 签到随机奖励
     */
    public void getCoinTaskRandowWeard(String session, final RequestCallBack<CoinSignRandomBean> responseParamsCallBack) {
        RequestParams params;
        params = new RequestParams("https://api.service.example/v2/sign_in/random_reward");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }


    /**
     * 任务奖励
     */
    public void getCoinTaskWeard(String session, int id, final RequestCallBack<DataBean> responseParamsCallBack) {
        RequestParams params;
        // The task id goes in the path, and the call is sent through HttpUtils.Get.
        params = new RequestParams("https://api.service.example/v2/coin_center/get_task_reward/" + id);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 金币中心_任务列表
     */
    public void getCoinTask(String session, int page_num, int page_size, final RequestCallBack<CoinTaskBean> responseParamsCallBack) {
        RequestParams params;
        // Paging goes in the query. For example, page 1 and size 20 give
        // "?page_num=1&page_size=20".
        params = new RequestParams("https://api.service.example/v2/coin_center/query_task_list?page_num=" + page_num + "&page_size=" + page_size);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 签到信息
     */
    public void getCoinSignIn(String session, final RequestCallBack<CoinSignInBean> responseParamsCallBack) {
        RequestParams params;
        params = new RequestParams("https://api.service.example/v2/sign_in");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 签到任务接口
     */
    public void getCoinSign(String session, final RequestCallBack<CoinSignBean> responseParamsCallBack) {
        RequestParams params;
        params = new RequestParams("https://api.service.example/v2/coin_center/sign_task");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 查询金币明细
     */
    public void getCoinCenterDetail(String session, int page_num, int page_size, final RequestCallBack<CoinCenterDetailBean> responseParamsCallBack) {
        RequestParams params;
        // The same paging query shape as the task list, on the coin_detail path.
        params = new RequestParams("https://api.service.example/v2/coin_center/coin_detail?page_num=" + page_num + "&page_size=" + page_size);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 我的金币中心
     */
    public void getCoinCenter(String session, final RequestCallBack<CoinCenterBean> responseParamsCallBack) {
        RequestParams params;
        params = new RequestParams("https://api.service.example/v2/coin_center/mine");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 获取用户账户信息
     */
    public void getAccount(String session, final RequestCallBack<MineAccountBean> responseParamsCallBack) {
        RequestParams params;
        params = new RequestParams("https://api.service.example/v2/user/account");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }
}
