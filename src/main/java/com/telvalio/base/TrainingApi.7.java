package com.telvalio.base;

import com.google.gson.Gson;
import com.telvalio.base.been.ApplyExhibitionBean;
import com.telvalio.base.been.ArtistsCategoryBean;
import com.telvalio.base.been.BannerInfo;
import com.telvalio.base.been.CheckHuanXinUserBean;
import com.telvalio.base.been.CheckNameListsBean;
import com.telvalio.base.been.CheckUserName;
import com.telvalio.base.been.CoinBalanceBean;
import com.telvalio.base.been.CommentMsgListBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.DianZanSystemListBean;
import com.telvalio.base.been.ExhibitionInfo;
import com.telvalio.base.been.FeedBackBean;
import com.telvalio.base.been.GetPersonInfoBean;
import com.telvalio.base.been.GetUserCodeBean;
import com.telvalio.base.been.GetYZMBean;
import com.telvalio.base.been.GiftCardBean;
import com.telvalio.base.been.HistoryJiLuBean;
import com.telvalio.base.been.HuanXinUserBean;
import com.telvalio.base.been.LoginInfoBean;
import com.telvalio.base.been.MessageListBean;
import com.telvalio.base.been.MessageNumBean;
import com.telvalio.base.been.NewExhibitionDetailsBean;
import com.telvalio.base.been.NewExhibitionWoeks;
import com.telvalio.base.been.PersonInfoBean;
import com.telvalio.base.been.SendLoginBean;
import com.telvalio.base.been.SetPwdInfoBean;
import com.telvalio.base.been.SheQuListsBean;
import com.telvalio.base.been.StudyListBean;
import com.telvalio.base.been.UserInfoDetailBean;
import com.telvalio.base.been.ValidateYZMBean;
import com.telvalio.base.been.WeiDuMesListBean;
import com.telvalio.base.been.WeiDuMessageNumBean;
import com.telvalio.base.been.YunQiaoBalancePay;
import com.telvalio.base.been.YunQiaoBiProductBean;
import java.net.URLEncoder;
import org.xutils.http.RequestParams;

/**
 * Builds one request per call against the v2 API and hands it to HttpUtils. No method returns a
 * result; the parsed body arrives only through requestCallBack, typed by the bean the method
 * names. Every method builds a fresh RequestParams, so calls share no state and can run in
 * parallel.
 */
public class TrainingApi {

    //读取 获取评论消息列表
    public void getCommentList(String session, int page_num, final int page_size,
                               RequestCallBack<CommentMsgListBean> requestCallBack) {
        // page_num and page_size are ints written straight into the query. Zero or negative values
        // are sent as they are, and the server decides what they mean.
        String url = "https://api.artcenter.example/v2/message/comment_message?page_num=" + page_num + "&page_size=" + page_size;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }
    //其他消息
    public void getQiTaList(String session, int page_num, final int page_size,
                            RequestCallBack<DianZanSystemListBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/message/other_message?page_num=" + page_num + "&page_size=" + page_size;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }
    //系统消息
    public void getSystemList(String session, int page_num, final int page_size,
                              RequestCallBack<DianZanSystemListBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/message/system_message?page_num=" + page_num + "&page_size=" + page_size;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }


    //获取点赞消息列表
    public void getDianZanList(String session, int page_num, final int page_size,
                               RequestCallBack<CommentMsgListBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/message/praise_message?page_num=" + page_num + "&page_size=" + page_size;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }
    //获取未读消息统计
    public void getWeiDuList(String session,
                             RequestCallBack<WeiDuMesListBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/message/get_unread_message_statistics";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }
    //读取未读消息条数
    public void getWeiDuNum(String session,
                            RequestCallBack<WeiDuMessageNumBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/message/get_unread_message_count";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    //获取审核消息 （展览）列表
    public void getShenHeList(String session, int page_num, final int page_size,
                              RequestCallBack<DianZanSystemListBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/message/audit_message?page_num=" + page_num + "&page_size=" + page_size;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    /**
     * HuanxinId goes in as a raw path segment with no encoding. It must not contain '/', '?' or
     * '#', and a null id becomes the literal text "null" in the path.
     */
    public void checkImPermission(String sesssion, String HuanxinId, RequestCallBack<CheckHuanXinUserBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/im/check_communication_permission/" + HuanxinId;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", sesssion);
        HttpUtils.Get(params, requestCallBack);
    }

    //根据id删除消息
    public void delMessageById(String sesssion, String id, RequestCallBack<DataBean> requestCallBack) {
        // POST with no body and no JSON flag. The id in the path is the only thing the server
        // receives besides the token.
        RequestParams params = new RequestParams("https://api.artcenter.example/v2/message/delete/" + id);
        params.addHeader("x-token", sesssion);
        HttpUtils.Post(params, requestCallBack);
    }

    //获取环信用户详情
    public void getHuanXinUser(String sesssion, RequestCallBack<HuanXinUserBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/im/get_user_info";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", sesssion);
        HttpUtils.Get(params, requestCallBack);
    }

    //根据code获取用户
    public void getUserCode(String session, String organid, boolean isGJ, String code, RequestCallBack<GetUserCodeBean>
            requestCallBack) {
        // Same shape as delExhibition, getExhibition, updateExhibition and applyExhibition. The
        // isGJ branch throws the first params away and builds a new one for the organization
        // route. Only that route carries x-organid.
        String url = "https://api.artcenter.example/v2/user/get_user_by_code?code=" + code;
        RequestParams params = new RequestParams(url);
        if (isGJ) {
            url = "https://api.artcenter.example/organization/exhibitions/get_user_by_code?code=" + code;
            params = new RequestParams(url);
            params.addHeader("x-organid", organid);
        }
        // x-token has to be added after the isGJ swap. If it were added before, it would sit on
        // the discarded params object and the organization request would go out without a token.
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);

    }

    //清除历史记录
    public void clearHistory(String sesssion, int type, RequestCallBack<DataBean> requestCallBack) {
        // Clearing history is sent as a GET with the type as an int query value.
        String url = "https://api.artcenter.example/v2/history/clean?type=" + type;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", sesssion);
        HttpUtils.Get(params, requestCallBack);
    }

    //添加浏览记录
    public void setHistory(String sesssion, String dataId, int dataType, int type, RequestCallBack<DataBean>
            requestCallBack) {
        // Only these three fields are set. Any other field of HistoryJiLuBean stays at its
        // default, and Gson leaves out null fields by default.
        HistoryJiLuBean bean = new HistoryJiLuBean();
        bean.setDataId(dataId);
        bean.setDataType(dataType);
        bean.setType(type);
        String url = "https://api.artcenter.example/v2/history";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", sesssion);
        params.setAsJsonContent(true);
        // A new Gson is built on every call. With default settings, null fields of the bean are
        // omitted from the JSON rather than sent as null.
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    //礼品卡兑换接口
    public void getGiftCard(String session, GiftCardBean bean, RequestCallBack<DataBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/gift_card/convert";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    public void setFeedBack(String session, FeedBackBean bean, RequestCallBack<DataBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/user_report/add_user_report";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    public void getYunProducts(String session, long target_count, RequestCallBack<YunQiaoBiProductBean>
            requestCallBack) {
        // target_count is a long, so counts above the int range reach the query unchanged.
        String url = "https://api.artcenter.example/v2/products/yqb?target_count=" + target_count;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    public void balancePay(String session, YunQiaoBalancePay bean, RequestCallBack<DataBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/order/balance_pay";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    //获取云桥币的余额
    public void getConBalance(String session, RequestCallBack<CoinBalanceBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/user_account/yqb_balance";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    /**
     * T is chosen by the caller and must match what the server returns for the given type. Nothing
     * here ties the two together.
     */
    public <T> void getSearchList(String session, String key, String type, int page_num, int pagesize,
                                  RequestCallBack<T> requestCallBack) {
        // The one-argument URLEncoder.encode uses the platform default charset and turns spaces
        // into '+'. A null key throws NullPointerException before any request is built.
        key = URLEncoder.encode(key);
        // Only key is encoded. type is appended as is, so it must already be URL-safe.
        String url = "https://api.artcenter.example/v2/search?key_word=" + key + "&type=" + type + "&page_num="
                + page_num + "&page_size=" + pagesize;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    public void getNewExhibitionWorks(String session, String dataId, int pageNum, int pagesize,
                                      RequestCallBack<NewExhibitionWoeks> requestCallBack) {
        // dataId is placed in the path without encoding, so it must be a plain id with no '/' or
        // '?'.
        String url = "https://api.artcenter.example/v2/exhibitions/" + dataId + "/exhibition_works?page_num=" + pageNum + "&page_size=" + pagesize;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    public void getNewExhibitionDetails(String session, String id, RequestCallBack<NewExhibitionDetailsBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/exhibitions/" + id + "/detail";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }


    //删除展览
    public void delExhibition(String session, String organid, boolean isGJ, int dataId, RequestCallBack<DataBean>
            requestCallBack) {
        // The delete is sent as a GET, not a POST, on both the personal and the organization
        // route.
        String url = "https://api.artcenter.example/v2/exhibitions/delete/" + dataId;
        RequestParams params = new RequestParams(url);
        if (isGJ) {
            url = "https://api.artcenter.example/organization/exhibitions/delete/" + dataId;
            params = new RequestParams(url);
            params.addHeader("x-organid", organid);
        }
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }


    /**
     * local is sent as an int query value that picks which slide list the server returns.
     */
    public void getBanner(String session, int local, RequestCallBack<BannerInfo> requestCallBack) {
        String url = "https://api.artcenter.example/v2/slides/query_slide_list?local=" + local;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    public void getExhibition(String session, String organid, int dataId, boolean isGJ, RequestCallBack<ExhibitionInfo>
            requestCallBack) {
        String url = "https://api.artcenter.example/v2/exhibitions/mine/" + dataId;
        RequestParams params = new RequestParams(url);
        if (isGJ) {
            url = "https://api.artcenter.example/organization/exhibitions/" + dataId;
            params = new RequestParams(url);
            params.addHeader("x-organid", organid);
        }
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }


    /**
     * The organization route has the same "update" suffix as the personal one. Only the host path
     * prefix and the x-organid header differ.
     */
    public void updateExhibition(String session, String organid, boolean isGJ, ApplyExhibitionBean bean,
                                 RequestCallBack<DataBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/exhibitions/update";
        RequestParams params = new RequestParams(url);
        if (isGJ) {
            url = "https://api.artcenter.example/organization/exhibitions/update";
            params = new RequestParams(url);
            params.addHeader("x-organid", organid);
        }
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    public void checkNameUser(String session, CheckUserName userName, RequestCallBack<CheckNameListsBean>
            requestCallBack) {
        // No isGJ variant exists here. The check always goes through the personal v2 exhibitions
        // route.
        String url = "https://api.artcenter.example/v2/exhibitions/check_exhibitioin_users";
        RequestParams params = new RequestParams(url);

        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(userName));
        HttpUtils.Post(params, requestCallBack);
    }

    //申请展览
    public void applyExhibition(String session, ApplyExhibitionBean bean, String organid, boolean isGJ,
                                RequestCallBack<DataBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/exhibitions/apply";
        RequestParams params = new RequestParams(url);
        if (isGJ) {
            // Unlike the personal route, the organization branch posts to the exhibitions path
            // itself, ending in '/', with no "apply" segment.
            url = "https://api.artcenter.example/organization/exhibitions/";
            params = new RequestParams(url);
            params.addHeader("x-organid", organid);
        }
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    public void getMessageNum(String session, RequestCallBack<MessageNumBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/user_message/unread_count";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    /**
     * No x-token header is sent, so this can be called before the user has a session.
     */
    public void getUserHobby(RequestCallBack<ArtistsCategoryBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/user/get_hobby_category";
        RequestParams params = new RequestParams(url);
        HttpUtils.Get(params, requestCallBack);
    }

    public void getSheQuLikeList(String session, int page_num, final int page_size, String userId,
                                 RequestCallBack<SheQuListsBean> requestCallBack) {
        // userId is concatenated unencoded after the paging values. A null userId is sent as the
        // text "null".
        String url = "https://api.artcenter.example/v2/moments/query_user_moments_list?page_num=" + page_num + "&page_size=" + page_size
                + "&user_id=" + userId;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    public void getZJSheQuList(String session, int page_num, final int page_size,
                               RequestCallBack<SheQuListsBean> requestCallBack) {
        // Same paging contract as getCCSheQuList. Only the history versus favorite prefix differs.
        String url = "https://api.artcenter.example/v2/history/query_moments_list?page_num=" + page_num + "&page_size=" + page_size;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    public void getCCSheQuList(String session, int page_num, final int page_size,
                               RequestCallBack<SheQuListsBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/favorite/query_moments_list?page_num=" + page_num + "&page_size=" + page_size;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    public void getStudyLikeList(String session, int page_num, final int page_size, String userId,
                                 RequestCallBack<StudyListBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/course/query_user_praise_course?page_num=" + page_num + "&page_size=" + page_size
                + "&user_id=" + userId;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    public void getZJStudyList(String session, int page_num, final int page_size,
                               RequestCallBack<StudyListBean> requestCallBack) {
        // Same paging contract as getCCStudyList. Only the history versus favorite prefix differs.
        String url = "https://api.artcenter.example/v2/history/query_course_list?page_num=" + page_num + "&page_size=" + page_size;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    public void getCCStudyList(String session, int page_num, final int page_size,
                               RequestCallBack<StudyListBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/favorite/query_course_list?page_num=" + page_num + "&page_size=" + page_size;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    public void updatePhone(String session, SetPwdInfoBean bean, RequestCallBack<DataBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/user/rebind_phone";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    public void bindPhone(String session, GetYZMBean bean, RequestCallBack<LoginInfoBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/user/bind_phone";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    public void validatePwd(String session, SetPwdInfoBean bean, RequestCallBack<ValidateYZMBean> requestCallBack) {
        // This only checks the password and reports the result through ValidateYZMBean. Changing
        // it goes through updatePwd.
        String url = "https://api.artcenter.example/v2/user/validate_password";//验证密码
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    public void updatePwd(String session, SetPwdInfoBean bean, RequestCallBack<DataBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/user/update_password";//修改密码
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    public void getUserInfoDetail(String session, RequestCallBack<UserInfoDetailBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/user/detail";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    /**
     * Same URL as the overload below. The GET reads the profile into GetPersonInfoBean, and the
     * POST with a PersonInfoBean body writes it.
     */
    public void wanShanPerSonInfo(String session, RequestCallBack<GetPersonInfoBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/user/info";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    public void wanShanPerSonInfo(String session, PersonInfoBean bean, RequestCallBack<DataBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/user/info";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    /**
     * No token header: this is one of the entry points that produce a session, alongside
     * loginOauth and login. All three return LoginInfoBean.
     */
    public void loginOneOauth(SendLoginBean bean, RequestCallBack<LoginInfoBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/user/oauth_phone";
        RequestParams params = new RequestParams(url);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    //第三方登陆接口
    public void loginOauth(SendLoginBean bean, RequestCallBack<LoginInfoBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/user/oauth";
        RequestParams params = new RequestParams(url);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }


    /**
     * Unlike the login calls, this sends x-token, so a session string is expected even when
     * validating a code.
     */
    public void ValidateYZM(String sesssion, GetYZMBean bean, RequestCallBack<ValidateYZMBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/sms/validate";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", sesssion);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    //获取验证码
    public void getYZM(String sesssion, GetYZMBean bean, RequestCallBack<DataBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/sms/code";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", sesssion);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    /**
     * forgetPwd and setNewPwd both post a SetPwdInfoBean. They differ only in the server route:
     * forget_password versus init_password.
     */
    public void forgetPwd(String sesssion, SetPwdInfoBean bean, RequestCallBack<DataBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/user/forget_password";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", sesssion);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    public void setNewPwd(String session, final SetPwdInfoBean bean, RequestCallBack<DataBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/user/init_password";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    //v2登陆接口
    public void login(SendLoginBean bean, RequestCallBack<LoginInfoBean> requestCallBack) {
        String url = "https://api.artcenter.example/v2/user/login";
        RequestParams params = new RequestParams(url);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    //更新未读消息标记
    public void updateMessage(String session, int data_id, RequestCallBack<DataBean> requestCallBack) {
        // Marking a message read is done with a GET carrying data_id in the path. No body is sent.
        String url = "https://api.artcenter.example/v2/user_message/update_status/" + data_id;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    //获取消息详情列表
    public void getMessageList(String session, int page_index, int page_size, RequestCallBack<MessageListBean>
            requestCallBack) {
        // The page_index parameter is sent under the query name page_num, like the other paged
        // calls.
        String url = "https://api.artcenter.example/v2/user_message/query_user_message_list?page_num=" + page_index
                + "&page_size=" + page_size;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

}
