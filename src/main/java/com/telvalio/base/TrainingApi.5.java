package com.telvalio.base;

import com.google.gson.Gson;
import com.telvalio.base.been.ChangeJGMemberQuanXianBean;
import com.telvalio.base.been.CheckIsJiangShiBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.DongTaiBean;
import com.telvalio.base.been.DuiHuanDetailBean;
import com.telvalio.base.been.DuiHuanListBean;
import com.telvalio.base.been.GetLivePushUrlBean;
import com.telvalio.base.been.HomeExhibitionListBean;
import com.telvalio.base.been.JGDataBean;
import com.telvalio.base.been.JGDataMoreBean;
import com.telvalio.base.been.JGDongTaiBean;
import com.telvalio.base.been.JGDongTaiManagerBean;
import com.telvalio.base.been.JGManagerDetailBean;
import com.telvalio.base.been.JGMemberPhoneBean;
import com.telvalio.base.been.JGSetQuanXianBean;
import com.telvalio.base.been.JiangYiBean;
import com.telvalio.base.been.JieYeZhengMingBean;
import com.telvalio.base.been.JuBaoBean;
import com.telvalio.base.been.LiveDataBean;
import com.telvalio.base.been.LiveEndDataBean;
import com.telvalio.base.been.LiveEndTuiJieListBean;
import com.telvalio.base.been.LiveMemberListBean;
import com.telvalio.base.been.MyStudyListBean;
import com.telvalio.base.been.PiGaiZYListBean;
import com.telvalio.base.been.PiGaiZYPerListBean;
import com.telvalio.base.been.PiGaiZYSmallListBean;
import com.telvalio.base.been.PiGaiZuoYeResultBean;
import com.telvalio.base.been.SaveHistoryStudy;
import com.telvalio.base.been.SendJieYeZhengShuBean;
import com.telvalio.base.been.StudyListBean;
import com.telvalio.base.been.TiJiaoZuoYeBean;
import com.telvalio.base.been.WaitLiveListBean;
import com.telvalio.base.been.YaoQingChangeManagerBean;
import com.telvalio.base.been.ZhengShuDetailBean;
import com.telvalio.base.been.ZhengShuListBean;
import com.telvalio.base.been.ZhengShuUpdateBean;
import com.telvalio.base.been.ZuoYeBean;
import com.telvalio.base.been.ZuoYeDetailBean;
import com.telvalio.base.been.ZuoYeMyBean;
import com.telvalio.base.been.sendJuBaoBean;
import org.xutils.http.RequestParams;

/**
 * Stateless wrapper around the backend's REST endpoints. Paths under "/v2" take only the x-token
 * header. Paths under "/organization" also take an x-organid header naming the organization acted
 * on. Every method returns at once, and the result arrives through the callback passed to
 * HttpUtils.
 */
public class TrainingApi {

  /**
   * The bean is serialized by Gson into the JSON request body. setAsJsonContent is called before
   * setBodyContent, so the body is sent as JSON rather than as form fields. Null bean fields are
   * left out, which is Gson's default.
   */
  public  void saveStudyHis(String token, SaveHistoryStudy bean, RequestCallBack<DataBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/course/history");
    params.addHeader("x-token" , token);
    params.setAsJsonContent(true);
    String json = new Gson().toJson(bean);
    params.setBodyContent(json);
    HttpUtils.Post(params , callBack);
  }

  public  void juBao(String token, sendJuBaoBean bean, RequestCallBack<DataBean> callBack){
    // The trailing slash is part of the path sent.
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/user_accusation/");
    params.addHeader("x-token" , token);
    params.setAsJsonContent(true);
    String json = new Gson().toJson(bean);
    params.setBodyContent(json);
    HttpUtils.Post(params , callBack);
  }

  /**
   * Sends no x-token, so this can be called before login.
   */
  public  void getJuBaoType(RequestCallBack<JuBaoBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/user_accusation/type");
    HttpUtils.Get(params , callBack);
  }

  /**
   * study_id goes in the path and type in the query.
   */
  public void getJieYeZhengMing(String token, int study_id, int type, RequestCallBack<JieYeZhengMingBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/course/get_certify_info/" + study_id + "?type=" + type);
    params.addHeader("x-token" , token);
    HttpUtils.Get(params , callBack);
  }



  /**
   * Sign-in for a live session is a GET with the id in the path and no body.
   */
  public  void qianDaoSStudy(String token , int study_id, RequestCallBack<DataBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/live/sign/" + study_id);
    params.addHeader("x-token" , token);
    HttpUtils.Get(params , callBack);
  }

  /**
   * Adds the course to the user's list through a GET keyed by study_id.
   */
  public  void addMyStudy(String token , int study_id, RequestCallBack<DataBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/user_course/add/" + study_id);
    params.addHeader("x-token" , token);
    HttpUtils.Get(params , callBack);
  }

  public void getLiveMemberList(String token , int page_num, int page_size, int type, int id, RequestCallBack<LiveMemberListBean> callBack) {
    // The live id sits in the path and the rest go in the query. For example, id 12, type 1,
    // page_num 1, page_size 20 give ".../live/12/member_list?type=1&page_num=1&page_size=20".
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/live/" + id + "/member_list?type=" + type + "&page_num=" + page_num + "&page_size=" + page_size);
    params.addHeader("x-token", token);
    HttpUtils.Get(params, callBack);
  }

  public void getLivData(String token , int id, RequestCallBack<LiveDataBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/live/" + id);
    params.addHeader("x-token", token);
    HttpUtils.Get(params, callBack);
  }

  public void getLiveEndData(String token , int id, RequestCallBack<LiveEndDataBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/live/" + id + "/finish_statistics");
    params.addHeader("x-token", token);
    HttpUtils.Get(params, callBack);
  }
  /**
   * The id is placed after "/live/recommend/", not in the "/live/{id}" form that the neighbouring
   * methods use.
   */
  public void getLiveTuiJieList(String token , int id, RequestCallBack<LiveEndTuiJieListBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/live/recommend/" + id);
    params.addHeader("x-token", token);
    HttpUtils.Get(params, callBack);
  }


  public void getPushUrl(String token , int live_id, RequestCallBack<GetLivePushUrlBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/live/get_push_url/" + live_id);
    params.addHeader("x-token", token);
    HttpUtils.Get(params, callBack);
  }

  /**
   * Same name as the paged overload below, but a different endpoint and result. With only a token
   * it asks "/live/check_role" and yields a CheckIsJiangShiBean, not a course list.
   */
  public void getJGPeiXunList(String token , RequestCallBack<CheckIsJiangShiBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/live/check_role");
    params.addHeader("x-token", token);
    HttpUtils.Get(params, callBack);
  }

  /**
   * The organization id goes into the query string as organ_id. Example: page_num 1, page_size 10,
   * id "7" gives ".../organ/query_course_list?page_num=1&page_size=10&organ_id=7".
   */
  public void getJGPeiXunList(String token , int page_num, int page_size, String id,  RequestCallBack<StudyListBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/organ/query_course_list?page_num=" + page_num + "&page_size=" + page_size + "&organ_id=" + id);
    params.addHeader("x-token", token);
    HttpUtils.Get(params, callBack);
  }

  public void getZuoYeDetail(String token , int id, int type, RequestCallBack<ZuoYeDetailBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/user_course/work_detail/" + id + "?type=" + type);
    params.addHeader("x-token", token);
    HttpUtils.Get(params, callBack);
  }

  public void getZhengShuDetail(String token , int course_id, RequestCallBack<ZhengShuUpdateBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/credential/detail/" + course_id);
    params.addHeader("x-token", token);
    HttpUtils.Get(params, callBack);
  }

  /**
   * update and apply post the same SendJieYeZhengShuBean. Only the path differs.
   */
  public void updateZhengShu(String token , SendJieYeZhengShuBean bean, RequestCallBack<DataBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/credential/update");
    params.addHeader("x-token" , token);
    params.setAsJsonContent(true);
    String json = new Gson().toJson(bean);
    params.setBodyContent(json);
    HttpUtils.Post(params , callBack);
  }
  public void applyZhengShu(String token , SendJieYeZhengShuBean bean, RequestCallBack<DataBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/credential/apply");
    params.addHeader("x-token" , token);
    params.setAsJsonContent(true);
    String json = new Gson().toJson(bean);
    params.setBodyContent(json);
    HttpUtils.Post(params , callBack);
  }

  public void UPZuoYe(String token , TiJiaoZuoYeBean bean, RequestCallBack<DataBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/user_course/upload_work");
    params.addHeader("x-token" , token);
    params.setAsJsonContent(true);
    String json = new Gson().toJson(bean);
    params.setBodyContent(json);
    HttpUtils.Post(params , callBack);
  }

  /**
   * The reply is parsed as PiGaiZuoYeResultBean, unlike the other uploads, which expect a
   * DataBean.
   */
  public void zuoyePiGai(String token , ZuoYeBean bean, RequestCallBack<PiGaiZuoYeResultBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/user_course/correction_work");
    params.addHeader("x-token" , token);
    params.setAsJsonContent(true);
    String json = new Gson().toJson(bean);
    params.setBodyContent(json);
    HttpUtils.Post(params , callBack);
  }

  public void getZuoYeMyDetail(String token , int course_id, int type, RequestCallBack<ZuoYeMyBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/course/" + course_id + "/work?type=" + type);
    params.addHeader("x-token" , token);
    HttpUtils.Get(params , callBack);
  }

  public void getJiangYiDetail(String token , int course_id, RequestCallBack<JiangYiBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/course/" + course_id + "/handout");
    params.addHeader("x-token" , token);
    HttpUtils.Get(params , callBack);
  }

  /**
   * The two-argument overload of getZuoYeDetail hits "correction_work_detail" by user_course_id.
   * The overload above hits "work_detail" with a type parameter. Both deliver a ZuoYeDetailBean,
   * so the id meanings must not be swapped.
   */
  public void getZuoYeDetail(String token , int user_course_id, RequestCallBack<ZuoYeDetailBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/user_course/correction_work_detail/" + user_course_id);
    params.addHeader("x-token" , token);
    HttpUtils.Get(params , callBack);
  }

  public void getPiGaiZuoYePerList(String token , int course_id, int page_num, int page_size, int status, RequestCallBack<PiGaiZYPerListBean> callBack) {
    // The status argument is sent under the query name "type".
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/user_course/query_work_list?page_num=" + page_num + "&page_size=" + page_size + "&course_id=" + course_id + "&type=" + status);
    params.addHeader("x-token" , token);
    HttpUtils.Get(params , callBack);
  }

  public void getPiGaiZuoYeSmallList(String token , int course_id, int page_num, int page_size, RequestCallBack<PiGaiZYSmallListBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/user_course/query_teach_course_series?page_num=" + page_num + "&page_size=" + page_size + "&course_id=" + course_id );
    params.addHeader("x-token" , token);
    HttpUtils.Get(params , callBack);
  }

  public void getPiGaiZuoYeList(String token , int page_num, int page_size, RequestCallBack<PiGaiZYListBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/user_course/query_teach_course_list?page_num=" + page_num + "&page_size=" + page_size);
    params.addHeader("x-token" , token);
    HttpUtils.Get(params , callBack);
  }

  public void getZhengShuList(String token, int page_num, int page_size, String status , RequestCallBack<ZhengShuListBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/credential/query_credential_list?page_num=" + page_num + "&page_size=" + page_size + "&status=" + status);
    params.addHeader("x-token", token);
    HttpUtils.Get(params, callBack);
  }

  /**
   * The String overload searches by certificate code through "/credential/search". The int
   * overload above fetches one credential by course_id and yields a different bean type.
   */
  public void getZhengShuDetail(String token, String code, RequestCallBack<ZhengShuDetailBean> callBack) {
    // The code is appended to the query string exactly as passed.
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/credential/search?code=" + code);
    params.addHeader("x-token", token);
    HttpUtils.Get(params, callBack);
  }

  public void getWaitLiveList(String token, int page_num, int page_size, RequestCallBack<WaitLiveListBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/live/query_wait_live_list?page_num=" + page_num + "&page_size=" + page_size);
    params.addHeader("x-token", token);
    HttpUtils.Get(params, callBack);
  }

  public void getLiveList(String token , String date, int page_num, int page_size, RequestCallBack<StudyListBean> callBack) {
    // The date argument is sent as the "type" query parameter, not as a date field.
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/live/query_live_list?type=" + date + "&page_num=" + page_num + "&page_size=" + page_size);
    params.addHeader("x-token", token);
    HttpUtils.Get(params, callBack);
  }

  /**
   * The removal is a GET. The target user is identified only by the path id, and the organization
   * only by the header.
   */
  public  void delJGManager(String token, String x_organid , int user_id , RequestCallBack<DataBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/organization" + "/member/remove_manager/" + user_id);
    params.addHeader("x-token", token);
    params.addHeader("x-organid", x_organid);
    HttpUtils.Get(params , callBack);
  }

  /**
   * Permission changes go as a JSON body. x-organid decides which organization's member is
   * changed.
   */
  public void changeJGManagerQuanxian(String token, String x_organid , ChangeJGMemberQuanXianBean bean, RequestCallBack<DataBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/organization" + "/member/change_permission");
    params.addHeader("x-token", token);
    params.addHeader("x-organid", x_organid);
    params.setAsJsonContent(true);
    String json = new Gson().toJson(bean);
    params.setBodyContent(json);
    HttpUtils.Post(params, callBack);
  }

  public  void getJGManagerDetail(String token, String x_organid , int user_id , RequestCallBack<JGManagerDetailBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/organization" + "/member/get_admin_info/" + user_id);
    params.addHeader("x-token", token);
    params.addHeader("x-organid", x_organid);
    HttpUtils.Get(params , callBack);
  }

  /**
   * Publishes the dynamic with this data_id; cheHuiDongTaiDetail below recalls it through the same
   * prefix.
   */
  public  void faBuDongTaiDetail(String token, String x_organid , int data_id , RequestCallBack<DataBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/organization" + "/dynamics/release/" + data_id);
    params.addHeader("x-token", token);
    params.addHeader("x-organid", x_organid);
    HttpUtils.Get(params , callBack);
  }
  public  void cheHuiDongTaiDetail(String token, String x_organid , int data_id , RequestCallBack<DataBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/organization" + "/dynamics/recall/" + data_id);
    params.addHeader("x-token", token);
    params.addHeader("x-organid", x_organid);
    HttpUtils.Get(params , callBack);
  }
  /**
   * "/v2" recall for the user's own dynamic. cheHuiDongTaiDetail recalls through "/organization"
   * and needs x_organid.
   */
  public  void cheHuiDongTaiPerDetail(String token  , int data_id , RequestCallBack<DataBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/dynamics/recall/" + data_id);
    params.addHeader("x-token", token);
    HttpUtils.Get(params , callBack);
  }

  public  void getJGDongTaiDetail(String token, String x_organid , int data_id , RequestCallBack<JGDongTaiManagerBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/organization" + "/dynamics/" + data_id);
    params.addHeader("x-token", token);
    params.addHeader("x-organid", x_organid);
    HttpUtils.Get(params , callBack);
  }

  /**
   * Without x_organid this overload reads the dynamic from the "/v2" user side and yields a
   * DongTaiBean. The overload above uses the "/organization" side with the organization header.
   */
  public  void getJGDongTaiDetail(String token, int data_id , RequestCallBack<DongTaiBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/dynamics/" + data_id);
    params.addHeader("x-token", token);
    HttpUtils.Get(params , callBack);
  }

  /**
   * Both this call and yaoQingChangeManager post a YaoQingChangeManagerBean. Only the endpoint
   * decides whether the senior admin is replaced or an admin is invited.
   */
  public void changeJGTopManager(String token, String x_organid , YaoQingChangeManagerBean bean, RequestCallBack<DataBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/organization" + "/member/replace_senior_admin");
    params.addHeader("x-token", token);
    params.addHeader("x-organid", x_organid);
    params.setAsJsonContent(true);
    String json = new Gson().toJson(bean);
    params.setBodyContent(json);
    HttpUtils.Post(params, callBack);
  }

  public void yaoQingChangeManager(String token, String x_organid , YaoQingChangeManagerBean bean, RequestCallBack<DataBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/organization" + "/member/invite_admin");
    params.addHeader("x-token", token);
    params.addHeader("x-organid", x_organid);
    params.setAsJsonContent(true);
    String json = new Gson().toJson(bean);
    params.setBodyContent(json);
    HttpUtils.Post(params, callBack);
  }

  public  void getMemberPhone(String token, String x_organid , String phone, RequestCallBack<JGMemberPhoneBean> callBack){
    // The phone is appended to the query string exactly as passed.
    RequestParams params = new RequestParams("https://api.training-app.example/organization" + "/member/get_member_info?phone=" + phone);
    params.addHeader("x-token", token);
    params.addHeader("x-organid", x_organid);
    HttpUtils.Get(params , callBack);
  }

  public  void getJgManagerList(String token, String x_organid , int page_num, int page_size, RequestCallBack<JGSetQuanXianBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/organization" + "/member/query_manager_list?page_num=" + page_num + "&page_size=" + page_size);
    params.addHeader("x-token", token);
    params.addHeader("x-organid", x_organid);
    HttpUtils.Get(params , callBack);
  }

  public  void getMoreData(String token, String x_organid , String type, int page_num, int page_size , String interval_day, RequestCallBack<JGDataMoreBean> callBack){
    // type picks the statistics sub-path. For example, type "member", page_num 1, page_size 20 and
    // interval_day "7" give ".../statistics/member?page_num=1&page_size=20&interval_day=7".
    RequestParams params = new RequestParams("https://api.training-app.example/organization" + "/statistics/" + type + "?page_num=" + page_num + "&page_size=" + page_size +"&interval_day=" + interval_day);
    params.addHeader("x-token", token);
    params.addHeader("x-organid", x_organid);
    HttpUtils.Get(params , callBack);
  }

  public  void getJGData(String token, String x_organid , RequestCallBack<JGDataBean> callBack){
    // The request goes to the statistics root, with the trailing slash, and takes no paging
    // parameters.
    RequestParams params = new RequestParams("https://api.training-app.example/organization" + "/statistics/");
    params.addHeader("x-token", token);
    params.addHeader("x-organid", x_organid);
    HttpUtils.Get(params , callBack);
  }

  public  void setStuyTop(String token , String type, int category_id , RequestCallBack<DataBean> callBack){
    // type becomes a path segment before category_id. For example, type "top" and category_id 5
    // give ".../course/top/5". An empty type leaves a double slash.
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/course/" + type + "/" + category_id);
    params.addHeader("x-token", token);
    HttpUtils.Get(params , callBack);
  }

  /**
   * Only the exact string "3" selects the course list; any other value, including "03" or an empty
   * string, falls through to the train list. A null change throws a NullPointerException before
   * any request is built.
   */
  public  void getMyStudyList(String token, String change, String status , int page_num, int page_size , RequestCallBack<MyStudyListBean> callBack){
    RequestParams params ;
    if(change.equals("3")) {
      params = new RequestParams("https://api.training-app.example/v2" + "/course/query_my_course_list?type=" + status + "&page_num=" + page_num + "&page_size=" + page_size);
    }else {
      params = new RequestParams("https://api.training-app.example/v2" + "/course/query_my_train_list?type=" + status + "&page_num=" + page_num + "&page_size=" + page_size);
    }
    params.addHeader("x-token", token);
    HttpUtils.Get(params , callBack);
  }

  public  void getDuiHuanDetail(String token  , int id , RequestCallBack<DuiHuanDetailBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/convert_center/" + id);
    params.addHeader("x-token", token);
    HttpUtils.Get(params , callBack);
  }

  public  void getDuiHuanList(String token  , int page_num, int page_size, RequestCallBack<DuiHuanListBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/convert_center/query_convert_list?page_num=" + page_num + "&page_size=" + page_size);
    params.addHeader("x-token", token);
    HttpUtils.Get(params , callBack);
  }

  /**
   * Progress is saved through a GET keyed by category_id, with no body.
   */
  public  void setStudyProgress(String token , int category_id , RequestCallBack<DataBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/course/save_my_progress/" + category_id);
    params.addHeader("x-token", token);
    HttpUtils.Get(params , callBack);
  }

  /**
   * No token header; an organization's dynamic list is fetched without a logged-in user.
   */
  public  void getJiGouDongTaiList(String id, int page_num, int page_size, RequestCallBack<JGDongTaiBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/organ/" + id + "/query_dynamic_list?page_num=" + page_num + "&page_size=" + page_size);
    HttpUtils.Get(params , callBack);
  }

  /**
   * verify_status is sent as the string given. It filters the organization's dynamics together
   * with the paging values.
   */
  public  void getJiGouManagerDongTaiList(String token,String x_organid , int page_num, int page_size, String verify_status, RequestCallBack<JGDongTaiBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/organization" + "/dynamics/query_dynamic_list?page_num=" + page_num + "&page_size=" + page_size + "&verify_status=" + verify_status);
    params.addHeader("x-token", token);
    params.addHeader("x-organid", x_organid);
    HttpUtils.Get(params , callBack);
  }


  /**
   * No token header, like getJiGouDongTaiList.
   */
  public  void getExhibitionList(int page_num, int page_size, String id, RequestCallBack<HomeExhibitionListBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/v2"+"/organ/" + id + "/query_exhibition_list?page_num=" + page_num + "&page_size=" + page_size);
    HttpUtils.Get(params , callBack);
  }

  /**
   * Triggers an upgrade notification for user_id through a GET under the organization scope.
   */
  public  void getJGArtistsTOart(String token , String x_organid , int user_id , RequestCallBack<DataBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/organization" + "/member/send_upgrade_notification/" + user_id);
    params.addHeader("x-token", token);
    params.addHeader("x-organid", x_organid);
    HttpUtils.Get(params , callBack);
  }

}
