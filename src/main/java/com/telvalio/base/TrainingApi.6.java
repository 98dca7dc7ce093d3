package com.telvalio.base;

import com.google.gson.Gson;
import com.telvalio.base.been.ApplyArtistsBean;
import com.telvalio.base.been.ApplyJGSheZhiDetail;
import com.telvalio.base.been.ArtistsInfoBean;
import com.telvalio.base.been.ArtistsListBean;
import com.telvalio.base.been.CheckJGPermissionEXBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.GameNewsDetailBean;
import com.telvalio.base.been.GetYZMBean;
import com.telvalio.base.been.HomeExhibitionListBean;
import com.telvalio.base.been.HomeJiGouListBean;
import com.telvalio.base.been.JGGongGaoDetailBean;
import com.telvalio.base.been.JGGongGaoFaBuBean;
import com.telvalio.base.been.JGGongGaoListBean;
import com.telvalio.base.been.JGMenuBean;
import com.telvalio.base.been.JGPuTongSHBean;
import com.telvalio.base.been.JGShenHeListBean;
import com.telvalio.base.been.JGShiZhiDetailBean;
import com.telvalio.base.been.JGUserListBean;
import com.telvalio.base.been.JGUserRoleBean;
import com.telvalio.base.been.JiGouDetailBean;
import com.telvalio.base.been.JiGouDetailNumBean;
import com.telvalio.base.been.JoinJGBean;
import com.telvalio.base.been.NewsListBean;
import com.telvalio.base.been.SelUserBean;
import com.telvalio.base.been.SheQuListsBean;
import com.telvalio.base.been.TongZhiDetailListBean;
import com.telvalio.base.been.TongZhiListBean;
import com.telvalio.base.been.TongZhiSetRestlt;
import com.telvalio.base.been.YiQingBean;
import com.telvalio.base.been.sendYaoQingJoinJGBean;
import org.xutils.http.RequestParams;

/**
 * Each method builds one xUtils RequestParams and hands it with the caller's callback to
 * HttpUtils. None of them returns a value, so results arrive only through that callback. Methods
 * on "/organization/" paths send the organisation id as the x-organid header, while the v2
 * endpoints carry it in the path or query, if at all.
 */
public class TrainingApi {

    // 机构内的接口

    public void checkPermissionJGEX(String token, String organ_id, RequestCallBack<CheckJGPermissionEXBean> bean) {
        // The exhibition permission check is scoped only by the x-organid header. The URL names no
        // organisation, so a wrong organ_id checks against a different organisation.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/exhibitions/check_permission");
        params.addHeader("x-token",token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params,bean);
    }

    public void getJGMenu(String token,RequestCallBack<JGMenuBean> beanCallBack){
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/organ/menu");
        params.addHeader("x-token",token);
        HttpUtils.Get(params,beanCallBack);
    }

    public void exitJG(String token,String organ_id,RequestCallBack<DataBean> beanCallBack){
        // Here organ_id goes into the path, not a header. A null id is concatenated as the text
        // "null", giving ".../v2/organ/exit/null".
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/organ/exit/"+organ_id);
        params.addHeader("x-token",token);
        HttpUtils.Get(params,beanCallBack);
    }

    public void applyJoinJGArtists(String token, String organizationId, ApplyArtistsBean body, RequestCallBack<DataBean> beanCallBack){
        // The organisation id sits between "application/" and "/artist", so "12" gives
        // ".../v2/organ/application/12/artist".
        RequestParams params=new RequestParams("https://api.artplatform.example/v2/organ/application/"+organizationId+"/artist");
        params.addHeader("x-token",token);
        // Marks the body as JSON so the serialized bean below is sent as the content of the POST.
        params.setAsJsonContent(true);
        // Gson leaves null fields out by default, so unset properties of the bean are omitted
        // rather than sent as null. A null body serializes to the text "null".
        String BodyJson = new Gson().toJson(body);
        params.setBodyContent(BodyJson);
        HttpUtils.Post(params,beanCallBack);
    }

    public void shenqingJoinJG(String token, String organizationId, RequestCallBack<DataBean> beanCallBack){
        // This is the same path as applyJoinJGArtists without the "/artist" suffix, and it is sent
        // as a GET with no body.
        RequestParams params=new RequestParams("https://api.artplatform.example/v2/organ/application/"+organizationId);
        params.addHeader("x-token",token);
        HttpUtils.Get(params,beanCallBack);
    }

    public void chehuiJGZiXunDetail(String token,String organ_id,int id, RequestCallBack<DataBean> beanCallBack) {
        // The int id is concatenated in decimal, so 34 gives ".../organization/news/recall/34".
        // The organisation is identified by the header, not the path.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/news/recall/"+id);
        params.addHeader("x-token",token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params,beanCallBack);
    }

    public void chehuiArtNew(String token,int id, RequestCallBack<DataBean> beanCallBack) {
        // This v2 recall takes no organisation header; the item is selected by id and token alone.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/news/recall/"+id);
        params.addHeader("x-token",token);
        HttpUtils.Get(params,beanCallBack);
    }

    public void fabuJGZiXunDetail(String token,String organ_id,int id, RequestCallBack<DataBean> beanCallBack) {
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/news/release/"+id);
        params.addHeader("x-token",token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params,beanCallBack);
    }

    public void getJGZiXunDetail(String token,String organ_id,int id, RequestCallBack<GameNewsDetailBean> bean) {
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/news/"+id);
        params.addHeader("x-token",token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params,bean);
    }

    /**
     * This method and JGFaBuGongGao send the same bean type to different URLs. The create URL ends
     * in a slash and the update URL ends in "update".
     */
    public void JGUpdateGongGao(String token,String organ_id, JGGongGaoFaBuBean body, RequestCallBack<DataBean> bean) {
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/announcement/update");
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        params.setAsJsonContent(true);
        String json = new Gson().toJson(body);
        params.setBodyContent(json);
        HttpUtils.Post(params, bean);
    }

    public void JGFaBuGongGao(String token,String organ_id, JGGongGaoFaBuBean body, RequestCallBack<DataBean> bean) {
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/announcement/");
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        params.setAsJsonContent(true);
        String json = new Gson().toJson(body);
        params.setBodyContent(json);
        HttpUtils.Post(params, bean);
    }

    public void republishJGGongGaoDetail(String token,String organ_id,int id, RequestCallBack<DataBean> bean) {
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/announcement/republish/"+id);
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    public void cheHuiJGGongGaoDetail(String token,String organ_id,int id, RequestCallBack<DataBean> bean) {
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/announcement/revocation/"+id);
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    public void getJGHomeGongGaoDetail(String token, int id, RequestCallBack<JGGongGaoDetailBean> bean) {
        // This is the home-page variant: a v2 path with no x-organid header, selecting the
        // announcement by id alone.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/organ_announcement/"+id);
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void getJGGongGaoDetail(String token,String organ_id,int id, RequestCallBack<JGGongGaoDetailBean> bean) {
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/announcement/"+id);
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    public void getJGHomeGongGaoList(String token,String organ_id,int page_num, int page_size, RequestCallBack<JGGongGaoListBean> bean) {
        // Unlike getJGGongGaoList, the organisation goes in the query string as organ_id instead
        // of a header. With page_num 1, page_size 20 and organ_id "7" the query is
        // "?page_num=1&page_size=20&organ_id=7".
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/organ_announcement/query_announcement_list?page_num="+page_num+"&page_size="+page_size+"&organ_id="+organ_id);
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void getJGGongGaoList(String token,String organ_id,String status,int page_num, int page_size, RequestCallBack<JGGongGaoListBean> bean) {
        // The status argument is sent under the query name "type". A null status is concatenated
        // as "type=null".
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/announcement/query_announcement_list?page_num="+page_num+"&page_size="+page_size+"&type="+status);
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    public void JGShenHeJoin(String token,String organ_id, JoinJGBean body, RequestCallBack<DataBean> bean) {
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/application/");
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        params.setAsJsonContent(true);
        String json = new Gson().toJson(body);
        params.setBodyContent(json);
        HttpUtils.Post(params, bean);
    }

    public void getJGSHInfo(String token,String organ_id,String id, RequestCallBack<JGPuTongSHBean> bean) {
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/application/normal_detail/"+id);
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    /**
     * 获取机构审核的艺术家详情
     */
    public void getJGSHArtistsInfo(String token, String organ_id, String id, RequestCallBack<ArtistsInfoBean> bean) {
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/application/artist_detail/" + id);
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    public void getJGShenHeList(String token,String organ_id,String type,int page_num, int page_size, RequestCallBack<JGShenHeListBean> bean) {
        // The type filter is appended last, after paging. A null type is sent as the text "null".
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/application/query_application_list?page_num="+page_num+"&page_size="+page_size+"&type="+type);
        params.addHeader("x-organid",organ_id);
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void updateJGShiZhiDetail(String token,String organ_id,ApplyJGSheZhiDetail body, RequestCallBack<DataBean> bean) {
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/organ/update");
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        params.setAsJsonContent(true);
        String json = new Gson().toJson(body);
        params.setBodyContent(json);
        HttpUtils.Post(params, bean);
    }

    public void getJGSheZhiDetail(String token,String organ_id, RequestCallBack<JGShiZhiDetailBean> bean) {
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/organ/get_organization_detail");
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    public void getJGNewsList(String token,String organ_id,String status,int page_num, int page_size, RequestCallBack<NewsListBean> bean) {
        // The status argument is sent under the query name "verify_status".
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/news/query_news_list?page_num="+page_num+"&page_size="+page_size+"&verify_status="+status);
        params.addHeader("x-organid",organ_id);
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void getJGExhibitionList(String token, String organ_id, String status, int page_num, int page_size, RequestCallBack<HomeExhibitionListBean> bean) {
        // The status argument is sent under the query name "status".
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/exhibitions/query_exhibition_list?page_num=" + page_num + "&page_size=" + page_size+"&status="+status);
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    public void getJGSheQuList(String token,String organ_id,int page_num, int page_size, RequestCallBack<SheQuListsBean> bean) {
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/moments/query_moments_list?page_num="+page_num+"&page_size="+page_size);
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    public void applyJGArtists(String token,String organ_id, ApplyArtistsBean body, RequestCallBack<DataBean> bean) {
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/member/upgrade_to_artist");
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        params.setAsJsonContent(true);
        String json = new Gson().toJson(body);
        params.setBodyContent(json);
        HttpUtils.Post(params, bean);
    }

    public void getArtistsCaoGaoInfo(String token, RequestCallBack<ArtistsInfoBean> bean) {
        // The draft belongs to whoever the token identifies; no organisation header is sent.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/artists/draft");
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void getJGArtistsInfo(String token, String organ_id, String userId, RequestCallBack<ArtistsInfoBean> bean) {
        // The userId is placed in the path, and the organisation comes from the header.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/member/get_artist_info/" + userId);
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    public void yaoQingJoinJG(String token,String organ_id, sendYaoQingJoinJGBean body, RequestCallBack<DataBean> bean) {
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/member/invited_member");
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        params.setAsJsonContent(true);
        String json = new Gson().toJson(body);
        params.setBodyContent(json);
        HttpUtils.Post(params, bean);
    }

    public void checkUserRole(String token,String organ_id,String phone, RequestCallBack<JGUserRoleBean> bean) {
        // The phone is appended to the query string exactly as passed in.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/member/check_user_role?phone="+phone);
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    public void searchManagerUser(String token, String organ_id, String key_word, int page_num, int page_size, RequestCallBack<JGUserListBean> bean) {
        // key_word is placed first in the query, before the paging parameters, exactly as passed
        // in.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/member/search_member?key_word=" + key_word + "&page_num=" + page_num + "&page_size=" + page_size);
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    public void yiChuJG(String token,String organ_id, String id, RequestCallBack<DataBean> bean) {
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/member/remove_member/"+id);
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    public void setJGWeiZhuCeCode(String token,String organ_id, GetYZMBean body, RequestCallBack<DataBean> bean) {
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/member/verify_code");
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        params.setAsJsonContent(true);
        String json = new Gson().toJson(body);
        params.setBodyContent(json);
        HttpUtils.Post(params, bean);
    }

    public void getJGYaoQingUserList(String token, String organ_id, int page_num, int page_size, RequestCallBack<JGUserListBean> bean) {
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/member/query_invite_list?page_num="+page_num+"&page_size="+page_size);
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    public void getJGUserList(String token,String organ_id,int page_num, int page_size,String type, RequestCallBack<JGUserListBean> bean) {
        // The type filter comes after the paging parameters. A null type is sent as "type=null".
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/member/query_member_list?page_num="+page_num+"&page_size="+page_size+"&type="+type);
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    // 机构外的接口

    public void getJiGouDetailNum(String token,RequestCallBack<JiGouDetailNumBean> bean) {
        // The methods below use v2 endpoints and send no x-organid header; where they need a user,
        // only x-token identifies them.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/organ/detail");
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void setEnterSelUser(String token,int user_id, RequestCallBack<DataBean> bean) {
        // The int user_id is concatenated into the path in decimal, so 5 gives
        // ".../v2/user/choose_role/5".
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/user/choose_role/"+user_id);
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void getSelUser(String token,RequestCallBack<SelUserBean> bean) {
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/user/role_list");
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void yiQing(String token,RequestCallBack<YiQingBean> bean) {
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/activity/vip_experience");
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void delTongZhiById(String token,String id,RequestCallBack<DataBean> bean) {
        // A notification is deleted with a GET that carries the id only in the path.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/user/delete_notification/"+id);
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void getTongzhiDetailList(String token,int page_num, int page_size,RequestCallBack<TongZhiDetailListBean> bean) {
        // Paging works as in the other list calls: page_num and page_size go into the query in
        // that order.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/user/query_notification_list?page_num="+page_num+"&page_size="+page_size);
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void getTongzhiList(String token,RequestCallBack<TongZhiListBean> bean) {
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/user/notification_statistics");
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void setTongZhiResult(String token,String id,int result,RequestCallBack<DataBean> bean) {
        // The request body is built here from the two arguments instead of being passed in, so
        // callers only supply id and result.
        TongZhiSetRestlt tongZhiSetRestlt = new TongZhiSetRestlt();
        tongZhiSetRestlt.setId(id);
        tongZhiSetRestlt.setResult(result);
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/user/process_notification");
        params.addHeader("x-token", token);
        params.setAsJsonContent(true);
        // Serialization happens after both setters, so the JSON holds the id and result given to
        // this call.
        String json = new Gson().toJson(tongZhiSetRestlt);
        params.setBodyContent(json);
        HttpUtils.Post(params, bean);
    }

    public void guanZhuJiGou(String token,String id,RequestCallBack<DataBean> bean) {
        // Following an organisation sends its id as the organ_id query parameter of a GET, not in
        // the path.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/follow/organ?organ_id="+id);
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void guanZhuCancelJiGou(String token,String id,RequestCallBack<DataBean> bean) {
        // Cancelling mirrors guanZhuJiGou, using the same organ_id parameter on the cancel_organ
        // path.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/follow/cancel_organ?organ_id="+id);
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void seachJiGouUser(String key_word,String id,RequestCallBack<ArtistsListBean> bean) {
        // No token is sent. The organisation id goes in the path and key_word in the query.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/organ/"+id+"/search?key_word="+key_word);
        HttpUtils.Get(params, bean);
    }

    public void getMyJiGouList(String token,String user_id,RequestCallBack<HomeJiGouListBean> bean) {
        // The user_id is passed in the query alongside the token header.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/user/organ_list?user_id="+user_id);
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void getJiGouArtistsList(String id,int page_num,int page_size, RequestCallBack<ArtistsListBean> bean) {
        // No token is sent. The organisation id goes in the path and paging goes in the query.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/organ/"+id+"/query_artist_list?page_num="+page_num+"&page_size="+page_size);
        HttpUtils.Get(params, bean);
    }

    public void getJiGouNewsList(String token,String id,int page_num,int page_size, RequestCallBack<NewsListBean> bean) {
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/organ/"+id+"/query_news_list?page_num="+page_num+"&page_size="+page_size);
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void getJiGouDeatil(String token,String id, RequestCallBack<JiGouDetailBean> bean) {
        // The organisation id forms the last path segment, so "9" gives ".../v2/organ/9".
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/organ/" + id);
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void getJiGouList(int page_num,int page_size, RequestCallBack<HomeJiGouListBean> bean) {
        // No token is sent for the public organisation list.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/organ/query_organ_list?page_num=" + page_num + "&page_size=" + page_size);
        HttpUtils.Get(params, bean);
    }

    public void getHomeJiGouList(RequestCallBack<HomeJiGouListBean> bean) {
        // No token and no paging are sent; the home list is fetched as a single request.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/organ/home");
        HttpUtils.Get(params, bean);
    }

    public void readMessage(String token,String id,RequestCallBack<DataBean> bean) {
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/message/"+id);
        params.addHeader("x-token", token);
        // This is a POST with no body; the message is identified only by the id in the path.
        HttpUtils.Post(params, bean);
    }
}
