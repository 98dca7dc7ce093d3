package com.telvalio.base;

import com.google.gson.Gson;
import com.telvalio.base.been.ArtistsListBean;
import com.telvalio.base.been.CommetBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.ExperienceBean;
import com.telvalio.base.been.GameApplyBean;
import com.telvalio.base.been.GameCanSaiInfoBean;
import com.telvalio.base.been.GameCommentListBean;
import com.telvalio.base.been.GameGroupBean;
import com.telvalio.base.been.GameInfoBean;
import com.telvalio.base.been.GameJoinBean;
import com.telvalio.base.been.GameNewsDetailBean;
import com.telvalio.base.been.GameNewsListBean;
import com.telvalio.base.been.GameObjectNameBean;
import com.telvalio.base.been.GamePhpOSSBean;
import com.telvalio.base.been.GameUserInfoBean;
import com.telvalio.base.been.GameYouJiBean;
import com.telvalio.base.been.GameZuoPingBean;
import com.telvalio.base.been.HomeExhibitionListBean;
import com.telvalio.base.been.HomeSlidesBean;
import com.telvalio.base.been.HomeStudysBean;
import com.telvalio.base.been.MyZhanTingBean;
import com.telvalio.base.been.NewsListBean;
import com.telvalio.base.been.OSSBean;
import com.telvalio.base.been.SendOSSBean;
import com.telvalio.base.been.ShenQingZaiXianZhanTing;
import com.telvalio.base.been.UpOSSBean;
import com.telvalio.base.been.VersionBean;
import com.telvalio.base.been.ZaiXianListBean;
import com.telvalio.base.been.ZhanTingInfoBean;
import com.telvalio.base.been.ZhanTingZhLanBean;
import com.telvalio.base.been.ZuoPingJiImageBean;
import com.telvalio.base.been.sendVersionBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.MD5;
import org.xutils.http.RequestParams;
import org.xutils.http.body.InputStreamBody;

/**
 * Thin wrappers over HttpUtils: each method builds RequestParams for one endpoint, sets the
 * x-token header from x_token where it takes one, and passes the callback through. None of them
 * waits for the reply or reads it.
 */
public class TrainingApi {


    /**
     * 我的-展厅-作品集-在线展厅-申请在线展览
     */
    public void shenQingZaiXianZhTZhL(String x_token,
                                      String cover,
                                      String frame,
                                      String name,
                                      String paper,
                                      String music,
                                      ArrayList<ZuoPingJiImageBean> workList,
                                      RequestCallBack<DataBean> callBack) {
        // No id is set here, unlike the update and draft calls that share this body class.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/show_reel/");
        ShenQingZaiXianZhanTing shenQingZaiXianZhanTing = new ShenQingZaiXianZhanTing();
        shenQingZaiXianZhanTing.setFrame(frame);
        shenQingZaiXianZhanTing.setName(name);
        shenQingZaiXianZhanTing.setPaper(paper);
        shenQingZaiXianZhanTing.setMusic(music);
        shenQingZaiXianZhanTing.setWorkList(workList);
        shenQingZaiXianZhanTing.setCover(cover);
        params.addHeader("x-token", x_token);
        params.setAsJsonContent(true);
        // Gson leaves out null fields by default, so an argument passed as null drops its key from
        // the JSON rather than sending null.
        params.setBodyContent(new Gson().toJson(shenQingZaiXianZhanTing));
        HttpUtils.Post(params, callBack);
    }

    /**
     * 我的-展厅-作品集-在线展厅-修改在线展览
     */
    public void updateZaiXianZhTZhL(String x_token,
                                    String id,
                                    String cover,
                                    String frame,
                                    String name,
                                    String paper,
                                    String music,
                                    ArrayList<ZuoPingJiImageBean> workList,
                                    RequestCallBack<DataBean> callBack) {
        RequestParams params = new RequestParams("https://api.artshow.example/v2/show_reel/update");
        ShenQingZaiXianZhanTing shenQingZaiXianZhanTing = new ShenQingZaiXianZhanTing();
        shenQingZaiXianZhanTing.setId(id);
        shenQingZaiXianZhanTing.setMusic(music);
        shenQingZaiXianZhanTing.setFrame(frame);
        shenQingZaiXianZhanTing.setName(name);
        shenQingZaiXianZhanTing.setPaper(paper);
        shenQingZaiXianZhanTing.setWorkList(workList);
        shenQingZaiXianZhanTing.setCover(cover);
        params.addHeader("x-token", x_token);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(shenQingZaiXianZhanTing));

        HttpUtils.Post(params, callBack);
    }

    /**
     * 我的-展厅-作品集-在线展厅-保存作品集草稿
     */
    public void SaveCaoGaoZuoPingJi(String x_token,
                                    String id,
                                    String cover,
                                    String frame,
                                    String name,
                                    String paper,
                                    String music,
                                    ArrayList<ZuoPingJiImageBean> workList, RequestCallBack<DataBean> callBack) {
        // Same body as updateZaiXianZhTZhL, including id, posted to the draft endpoint.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/show_reel/draft");
        ShenQingZaiXianZhanTing shenQingZaiXianZhanTing = new ShenQingZaiXianZhanTing();
        shenQingZaiXianZhanTing.setId(id);
        shenQingZaiXianZhanTing.setFrame(frame);
        shenQingZaiXianZhanTing.setMusic(music);
        shenQingZaiXianZhanTing.setName(name);
        shenQingZaiXianZhanTing.setPaper(paper);
        shenQingZaiXianZhanTing.setWorkList(workList);
        shenQingZaiXianZhanTing.setCover(cover);
        params.addHeader("x-token", x_token);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(shenQingZaiXianZhanTing));
        HttpUtils.Post(params, callBack);
    }

    /**
     * 我的-展厅-作品集-在线展厅-展厅内容列表
     */
    public void getZTZLImageList(String x_token, String id, int page_num, int page_size, RequestCallBack<ZaiXianListBean> callBack) {
        // id goes into the path and the numbers into the query without URL encoding. id must
        // therefore not contain '/', '?', '&' or spaces, or the request reaches a different URL.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/showreel/" + id + "?page_num=" + page_num + "&page_size=" + page_size);
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }


    /**
     * 获取在线展览列表
     */
    public void getZaiXianList(String x_token, int page_num, int page_size, RequestCallBack<ZaiXianListBean> callBack) {
        RequestParams params = new RequestParams("https://api.artshow.example/v2/online_exhibition/query_online_exhibition_list?page_num=" + page_num + "&page_size=" + page_size);
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }

    public void getZhTZhLanList(String x_token, int page_num, int page_size, int verify_status, RequestCallBack<ZhanTingZhLanBean> callBack) {
        // verify_status is sent under the query name "status".
        RequestParams params = new RequestParams("https://api.artshow.example/v2/show_reel/query_mine_list?page_num=" + page_num + "&page_size=" + page_size + "&status=" + verify_status);
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }

    public void getZJZuoPingJiList(String x_token, int page_num, int page_size, RequestCallBack<ZhanTingZhLanBean> callBack) {
        RequestParams params = new RequestParams("https://api.artshow.example/v2/history/query_showreel_list?page_num=" + page_num + "&page_size=" + page_size);
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }

    public void getCCZuoPingJiList(String x_token, int page_num, int page_size, RequestCallBack<ZhanTingZhLanBean> callBack) {
        RequestParams params = new RequestParams("https://api.artshow.example/v2/favorite/query_showreel_list?page_num=" + page_num + "&page_size=" + page_size);
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }


    /**
     * 获取自己的展览
     */
    public void getMyZhanTing(String x_token, RequestCallBack<MyZhanTingBean> callBack) {
        RequestParams params = new RequestParams("https://api.artshow.example/v2/online_exhibition/mine");
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }

    public void getZaiXianZhanTingInfo(String x_token, String zhan_ting_id, RequestCallBack<ZhanTingInfoBean> callBack) {
        RequestParams params = new RequestParams("https://api.artshow.example/v2/online_exhibition/" + zhan_ting_id);
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }


    /**
     * The order here is typeInt, then dataInt. getReplyComment takes dataInt, then typeInt. Both
     * are int, so swapped arguments still compile.
     */
    public void getPushComment(String x_token, String content, int typeInt, int dataInt, RequestCallBack<DataBean> callBack) {
        RequestParams params = new RequestParams("https://api.artshow.example/v2/comments");
        CommetBean commetBean = new CommetBean();
        commetBean.setContent(content);
        commetBean.setDataId(dataInt);
        commetBean.setType(typeInt);
        params.addHeader("x-token", x_token);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(commetBean));
        HttpUtils.Post(params, callBack);
    }


    public void getReplyComment(String x_token, String content, int dataInt, int typeInt, RequestCallBack<DataBean> callBack) {
        RequestParams params = new RequestParams("https://api.artshow.example/v2/comments/reply");
        CommetBean commetBean = new CommetBean();
        commetBean.setContent(content);
        commetBean.setDataId(dataInt);
        commetBean.setType(typeInt);
        params.addHeader("x-token", x_token);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(commetBean));
        HttpUtils.Post(params, callBack);
    }

    /**
     * type is never set, so the body carries whatever default CommetBean holds for it.
     */
    public void getReplyComment(String x_token, String content, int dataInt, RequestCallBack<DataBean> callBack) {
        RequestParams params = new RequestParams("https://api.artshow.example/v2/comments/reply");
        CommetBean commetBean = new CommetBean();
        commetBean.setContent(content);
        commetBean.setDataId(dataInt);
        params.addHeader("x-token", x_token);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(commetBean));
        HttpUtils.Post(params, callBack);
    }

    public void getGameZiXunDetail(String x_token, int studyInt, RequestCallBack<GameNewsDetailBean> callBack) {
        RequestParams params = new RequestParams("https://api.artshow.example/v2/news/" + studyInt);
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }

    public void getGameCommentList(String x_token, int data_id, int type, int page_num, int page_size, RequestCallBack<GameCommentListBean> callBack) {
        // All four values are sent as given; page_num and page_size get no range check here.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/comments/query_comment_list?data_id=" + data_id + "&type=" + type + "&page_num=" + page_num + "&page_size=" + page_size);
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }

    public void getGameZiXunList(String gameTypeId, int page, int page_size, RequestCallBack<GameNewsListBean> callBack) {
        // gameTypeId is put into the path without encoding, and no x-token header is sent for this
        // list.
        HttpUtils.Get(new RequestParams("https://api.artshow.example/v2/activity/" + gameTypeId + "/news?page_num=" + page + "&page_size=" + page_size), callBack);
    }

    public void getGameInfo(RequestCallBack<GameInfoBean> callBack) {
        HttpUtils.Get(new RequestParams("https://api.artshow.example/v2/recommend/activity"), callBack);
    }

    public void getZuoPingInfo(String x_token, RequestCallBack<GameZuoPingBean> callBack) {
        RequestParams params = new RequestParams("https://api.artshow.example/v2/user_works");
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }

    public void getIsJoin(String x_token, String url, RequestCallBack<GameJoinBean> callBack) {
        // url is appended after "activity/" as a raw suffix, so it can carry its own path segments
        // or query string.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/activity/" + url);
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }

    public void getCanSaiInfo(String x_token, RequestCallBack<GameCanSaiInfoBean> callBack) {
        RequestParams params = new RequestParams("https://api.artshow.example/v2/user_activity");
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }

    public void getYouJiInfo(String x_token, RequestCallBack<GameYouJiBean> callBack) {
        RequestParams params = new RequestParams("https://api.artshow.example/v2/activity/get_expressage_base_info");
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }

    public void wanShanYouJiInfo(String x_token, String json, RequestCallBack<DataBean> callBack) {
        // json is posted as-is; it is not parsed or checked here.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/activity/add_expressage_info");
        params.addHeader("x-token", x_token);

        params.setAsJsonContent(true);
        params.setBodyContent(json);
        HttpUtils.Post(params, callBack);

    }

    public void updateCanSaiInfo(String x_token, String json, RequestCallBack<DataBean> callBack) {
        // json is posted as-is, like wanShanYouJiInfo.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/user_activity/update_apply_info");
        params.addHeader("x-token", x_token);
        params.setAsJsonContent(true);
        params.setBodyContent(json);
        HttpUtils.Post(params, callBack);
    }

    /**
     * Builds one entry per local path, holding the file's MD5 and its name after the last '/', and
     * posts all entries in one batch. If a file cannot be read, the IOException is only printed,
     * no request is sent and the callback is never called.
     */
    public void getPHPOssInfo(String x_token, String type_name, List<String> list_map, RequestCallBack<OSSBean> callBack)  {
        List<SendOSSBean.FileList> list = new ArrayList<>();

        try {
            SendOSSBean sendOSSBean = new SendOSSBean();

            for (int i = 0; i < list_map.size(); i++) {
                // FileList is an inner class, so each entry needs an enclosing SendOSSBean
                // instance. A throwaway one is created for that.
                SendOSSBean.FileList file = new SendOSSBean().new FileList();
                String path_map = list_map.get(i);
                // String.split drops trailing empty strings, so "a/b.jpg" gives "b.jpg" and a path
                // without '/' is used whole. A path ending in '/' gives the last directory name,
                // and "/" alone gives an empty array, so the index below throws.
                String[] str_map = path_map.split("/");

                // The whole file is read to hash it, on the calling thread, before any request
                // goes out.
                file.setMd5(MD5.md5(new File(path_map)));
                file.setOriginalName(str_map[str_map.length-1]);
                list.add(file);
            }
            sendOSSBean.setFileList(list);
            RequestParams params = new RequestParams("https://api.artshow.example/v2/oss/" + type_name + "/batch_get_php_oss_authorization_info");
            params.addHeader("x-token", x_token);
            params.setAsJsonContent(true);
            params.setBodyContent(new Gson().toJson(sendOSSBean));
            HttpUtils.Post(params, callBack);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends one PUT per entry of the server's authorization list, so the callback fires once per
     * file rather than once for the whole batch. A missing file ends the loop at that point:
     * earlier PUTs have already been sent and later ones are never sent.
     */
    public void upPHPOssFile(List<String> list_map, OSSBean bean, RequestCallBack<GamePhpOSSBean> callBack){
        try {
            List<OSSBean.DataList> list = bean.getData().getDataList();

            for (int i = 0; i < list.size(); i++) {
                OSSBean.DataList bean_data = list.get(i);
                String url = bean_data.getUrl();

                RequestParams params = new RequestParams(url);
                // The i-th local path is paired with the i-th authorization entry, so list_map
                // must be in the same order as the list sent to getPHPOssInfo. If list_map is
                // shorter, an IndexOutOfBoundsException is thrown, and it is not caught here.
                FileInputStream fInputStream = new FileInputStream(list_map.get(i));
                params.setRequestBody(new InputStreamBody(fInputStream,bean_data.getContentType()));
                // Every header is copied unchanged from the same entry as the URL, so each PUT
                // carries the values issued for that particular file.
                params.addHeader("x-oss-callback",bean_data.getOssCallBackBodyHeader());
                params.addHeader("x-oss-callback-var",bean_data.getOssCallBackVarHeader());
                params.addHeader("Content-Type",bean_data.getContentType());
                params.addHeader("Date",bean_data.getGmtDate());
                params.addHeader("Authorization",bean_data.getAuthorization());
                HttpUtils.Put(params, callBack);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same body and failure behaviour as getPHPOssInfo; only the endpoint path differs. Its reply
     * feeds upOssFile.
     */
    public void getOssInfo(String x_token, String type_name, List<String> list_map, RequestCallBack<OSSBean> callBack)  {
        List<SendOSSBean.FileList> list = new ArrayList<>();

        try {
            SendOSSBean sendOSSBean = new SendOSSBean();

            for (int i = 0; i < list_map.size(); i++) {
                SendOSSBean.FileList file = new SendOSSBean().new FileList();
                String path_map = list_map.get(i);
                String[] str_map = path_map.split("/");

                file.setMd5(MD5.md5(new File(path_map)));
                file.setOriginalName(str_map[str_map.length-1]);
                list.add(file);
            }
            sendOSSBean.setFileList(list);
            RequestParams params = new RequestParams("https://api.artshow.example/v2/oss/" + type_name + "/batch_get_oss_authorization_info");
            params.addHeader("x-token", x_token);
            params.setAsJsonContent(true);
            params.setBodyContent(new Gson().toJson(sendOSSBean));
            HttpUtils.Post(params, callBack);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    /**
     * The same batch body again, posted to batch_do_oss_auth.
     */
    public void getOssNewInfo(String x_token, String type_name, List<String> list_map, RequestCallBack<OSSBean> callBack)  {
        List<SendOSSBean.FileList> list = new ArrayList<>();

        try {
            SendOSSBean sendOSSBean = new SendOSSBean();

            for (int i = 0; i < list_map.size(); i++) {
                SendOSSBean.FileList file = new SendOSSBean().new FileList();
                String path_map = list_map.get(i);
                String[] str_map = path_map.split("/");

                file.setMd5(MD5.md5(new File(path_map)));
                file.setOriginalName(str_map[str_map.length-1]);
                list.add(file);
            }
            sendOSSBean.setFileList(list);
            RequestParams params = new RequestParams("https://api.artshow.example/v2/oss/" + type_name + "/batch_do_oss_auth");
            params.addHeader("x-token", x_token);
            params.setAsJsonContent(true);
            params.setBodyContent(new Gson().toJson(sendOSSBean));
            HttpUtils.Post(params, callBack);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same flow as upPHPOssFile, but the reply is read as UpOSSBean. Position i in the bean's list
     * must again match position i in list_map.
     */
    public void upOssFile(List<String> list_map, OSSBean bean, RequestCallBack<UpOSSBean> callBack){
        try {
            List<OSSBean.DataList> list = bean.getData().getDataList();

            for (int i = 0; i < list.size(); i++) {
                OSSBean.DataList bean_data = list.get(i);
                String url = bean_data.getUrl();

                RequestParams params = new RequestParams(url);
                FileInputStream fInputStream = new FileInputStream(list_map.get(i));
                params.setRequestBody(new InputStreamBody(fInputStream,bean_data.getContentType()));
                params.addHeader("x-oss-callback",bean_data.getOssCallBackBodyHeader());
                params.addHeader("x-oss-callback-var",bean_data.getOssCallBackVarHeader());
                params.addHeader("Content-Type",bean_data.getContentType());
                params.addHeader("Date",bean_data.getGmtDate());
                params.addHeader("Authorization",bean_data.getAuthorization());
                HttpUtils.Put(params, callBack);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void updateApply(String x_token, String json, RequestCallBack<DataBean> callBack) {
        // Same path as getZuoPingInfo, but POST with a raw JSON body.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/user_works");
        params.addHeader("x-token", x_token);
        params.setAsJsonContent(true);
        params.setBodyContent(json);
        HttpUtils.Post(params, callBack);
    }

    public void getApply(String x_token, String json, RequestCallBack<GameApplyBean> callBack) {
        RequestParams params = new RequestParams("https://api.artshow.example/v2/user_activity/apply");
        params.addHeader("x-token", x_token);
        params.setAsJsonContent(true);
        params.setBodyContent(json);
        HttpUtils.Post(params, callBack);
    }

    public void getOssObjectName(String x_token, int number, RequestCallBack<GameObjectNameBean> callBack) {
        // number is sent as the count query parameter, without a range check.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/oss/get_oss_object_name?count=" + number);
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }

    public void getUserInfo(String x_token, RequestCallBack<GameUserInfoBean> callBack) {
        RequestParams params = new RequestParams("https://api.artshow.example/v2/user/get_user_base_info");
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }

    public void getGameGroup(String url, RequestCallBack<GameGroupBean> callBack) {
        // url is used as the raw value of the code query parameter, not as a URL.
        HttpUtils.Get(new RequestParams("https://api.artshow.example/v2/activity?code=" + url), callBack);
    }

    public void downImage(String image_url, String path, RequestCallBack<String> callBack) {
        HttpUtils.DownLoadFile(image_url, path, callBack);
    }

    public void getGameQiDong(RequestCallBack<GameQiDongBean> callBack) {
        HttpUtils.Get(new RequestParams("https://api.artshow.example/v2/introduction?domain="), callBack);
    }

    public void getHomeNews(int page_num, int page_size, RequestCallBack<NewsListBean> callBack) {
        HttpUtils.Get(new RequestParams("https://api.artshow.example/v2/news/home/recommend_news?page_num=" + page_num + "&page_size=" + page_size), callBack);
    }

    public void getExhibitions(int page_num, int page_size, RequestCallBack<HomeExhibitionListBean> callBack) {
        HttpUtils.Get(new RequestParams("https://api.artshow.example/v2/exhibitions/home_new?page_num=" + page_num + "&page_size=" + page_size), callBack);
    }

    public void getArtists(int page_num, int page_size, String x_token, RequestCallBack<ArtistsListBean> callBack) {
        RequestParams params = new RequestParams("https://api.artshow.example/v2/artists/home?page_num=" + page_num + "&page_size=" + page_size);
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }

    public void getSlides(RequestCallBack<HomeSlidesBean> callBack) {
        HttpUtils.Get(new RequestParams("https://api.artshow.example/v2/slides/home"), callBack);
    }

    public void getStudys(RequestCallBack<HomeStudysBean> callBack) {
        HttpUtils.Get(new RequestParams("https://api.artshow.example/v2/studys/home"), callBack);
    }

    public void getClientVersion(String client,
                                 String appVersion,
                                 String deviceUuid,
                                 String deviceMac,
                                 String deviceBrand,
                                 String deviceModel,
                                 String lang,
                                 int networkType,
                                 String osVersion,
                                 String channelId,
                                 String token,
                                 RequestCallBack<VersionBean> callBack) {
        RequestParams params = new RequestParams("https://api.artshow.example/v2/client/version");
        sendVersionBean sendVersionBean = new sendVersionBean();
        sendVersionBean.setAppVersion(appVersion);
        sendVersionBean.setChannelId(channelId);
        sendVersionBean.setClient(client);
        sendVersionBean.setDeviceBrand(deviceBrand);
        sendVersionBean.setDeviceMac(deviceMac);
        sendVersionBean.setDeviceUuid(deviceUuid);
        sendVersionBean.setLang(lang);
        sendVersionBean.setNetworkType(networkType);
        sendVersionBean.setDeviceModel(deviceModel);
        sendVersionBean.setOsVersion(osVersion);
        params.setAsJsonContent(true);
        // Device fields the caller leaves null are omitted from the JSON by Gson.
        params.setBodyContent(new Gson().toJson(sendVersionBean));
        HttpUtils.Post(params, callBack);
    }


    public void getExperience(int id, RequestCallBack<ExperienceBean> callBack) {
    }

    public void shenQingZaiXianZhT(String x_token, String pic_id, String url, String u_title, String u_time, String u_place, String info, final RequestCallBack<DataBean> callBack) {
    }

    public void updateZaiXianFenMian(String x_token, String zhan_ting_id, String v_cover, final RequestCallBack<DataBean> callBack) {
    }

    public void updateZaiXianZhT(String x_token, String zhan_ting_id, String url, String u_title, String u_time, String u_place, String info, final RequestCallBack<DataBean> callBack) {
    }
}
