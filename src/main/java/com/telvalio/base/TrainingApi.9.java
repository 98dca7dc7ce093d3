package com.telvalio.base;

import com.google.gson.Gson;
import com.telvalio.base.been.AddZhLanImage;
import com.telvalio.base.been.CanZhanBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.DelFavorite;
import com.telvalio.base.been.DelImages;
import com.telvalio.base.been.ExhibitionDetailsBean;
import com.telvalio.base.been.ExhibitionWorksDetailsBean;
import com.telvalio.base.been.ExhibitionWorksListBean;
import com.telvalio.base.been.FavoriteBean;
import com.telvalio.base.been.FavoriteListBean;
import com.telvalio.base.been.HomeExhibitionListBean;
import com.telvalio.base.been.HomeStudySend;
import com.telvalio.base.been.MusicBean;
import com.telvalio.base.been.MyCommentBean;
import com.telvalio.base.been.NewTiShitem;
import com.telvalio.base.been.NewsCategoryBean;
import com.telvalio.base.been.NewsListBean;
import com.telvalio.base.been.PutJpushBean;
import com.telvalio.base.been.SourceBean;
import com.telvalio.base.been.StudyConditionBean;
import com.telvalio.base.been.StudyDetailsBean;
import com.telvalio.base.been.StudyListBean;
import com.telvalio.base.been.StudyTopSearchBean;
import com.telvalio.base.been.StudyXiLieBean;
import com.telvalio.base.been.TuiJieExhibitionListBean;
import com.telvalio.base.been.UpdateZhanLanInfo;
import com.telvalio.base.been.VoteTextBean;
import com.telvalio.base.been.ZhanLanDataBean;
import com.telvalio.base.been.ZhanLanImageListBean;
import com.telvalio.base.been.ZhanLanInfoBean;
import com.telvalio.base.been.ZhiKuangBean;
import com.telvalio.base.been.ZuoPingJiListBean;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import org.xutils.http.RequestParams;

/**
 * Thin wrapper over the HTTP endpoints. Each method builds one request and hands it to HttpUtils,
 * and the result arrives through the given callback. Where a session is taken, it is sent as the
 * "x-token" header. Methods without a session send no token.
 */
public class TrainingApi {

    /**
     * Global switch shared by every instance. When true, getStudyXiLie and the four-argument
     * getStudyDetails call the author endpoints instead of the course ones. It is read at call
     * time, so it must be set before those calls are made.
     */
    public static boolean IS_YQH_MANAGER=false;

    //通过资源id查询相应的资源信息
    public void getSoource(String session, int data_id, int data_type, int source_id, int source_type,
                                  RequestCallBack<SourceBean> requestCallBack) {
        // Query values are concatenated without URL encoding. String arguments used this way must
        // already be URL-safe, or an "&" or space would change the query.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/source/check"+
                "?data_id=" + data_id + "&data_type=" + data_type + "&source_id="+source_id+"&source_type="+source_type
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //我的评论列表
    public void getMyCommentList(String session, int verify,int page_num, int page_size,
                           RequestCallBack<MyCommentBean> requestCallBack) {
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/comments/mine"+
                "?verify=" + verify +"&page_num=" + page_num + "&page_size=" + page_size
               );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }



    //获取展览详情
    public void getExhibitionDetails(String session, String exhibition_id,
                                  RequestCallBack<ExhibitionDetailsBean> requestCallBack) {
        // The id becomes a path segment as given. A "/" or "?" in it would change the addressed
        // resource.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/exhibitions"+"/"+exhibition_id
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取作品详情
    public void getExhibitionWorksDetails(String session, String exhibition_works_id,
                                    RequestCallBack<ExhibitionWorksDetailsBean> requestCallBack) {
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/exhibition_works"+"/"+exhibition_works_id
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取展览下的作品列表
    public void getExhibitionWorksList(String exhibition_id,int page_num,int page_size,
                                       RequestCallBack<ExhibitionWorksListBean> requestCallBack){
        RequestParams requestParams = new RequestParams(
                "https://api.art-app.example/v2/exhibition_works/query_exhibition_works_list"+"?exhibition_id="+exhibition_id
                        +"&page_num="+page_num+"&page_size="+page_size);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取自己的展览列表
    public void getMyExhibitionList(String session, int page_num,int page_size,String status,
                                   RequestCallBack<HomeExhibitionListBean> requestCallBack){
        // status is appended as-is. A null status is sent as the text "null".
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/exhibitions/query_mine_exhibitions_list"+"?page_num="+page_num
                +"&page_size="+page_size+"&status="+status);
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //我的展览：足迹列表
    public void getZuJiExhibitionList(String session, int page_num,int page_size,
                                   RequestCallBack<HomeExhibitionListBean> requestCallBack){
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/history/query_exhibition_list"+"?page_num="+page_num
                +"&page_size="+page_size);
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //我的展览：藏品列表
    public void getCCiExhibitionList(String session, int page_num,int page_size,
                                   RequestCallBack<HomeExhibitionListBean> requestCallBack){
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/favorite/query_exhibition_list"+"?page_num="+page_num
                +"&page_size="+page_size);
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取参展用户信息
    public void getMyCanZhanUser(String session,RequestCallBack<CanZhanBean> requestCallBack){
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/exhibitions/mine_artist_info");
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //根据用户id获取用户的展列表
    public void getUserExhibitionList(String user_id, int page_num,int page_size,
                             RequestCallBack<HomeExhibitionListBean> requestCallBack){
        // user_id is appended unencoded. Null would be sent as "null".
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/exhibitions/query_user_exhibitions_list"+"?page_num="+page_num
                +"&page_size="+page_size+"&user_id="+user_id);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取展览列表
    public void getExhibitionList(int page_num,int page_size,
                                  RequestCallBack<HomeExhibitionListBean> requestCallBack){
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/exhibitions/query_new_exhibitions_list"+"?page_num="+page_num
                +"&page_size="+page_size);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取相关列表
    public void getXiangGuanExhibitionList(String id, RequestCallBack<TuiJieExhibitionListBean> requestCallBack){
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/exhibitions"+"/"
                +id+"/relation_exhibitions");
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取推介列表
    public void getNewsTishi(RequestCallBack<NewTiShitem> requestCallBack){
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/recommend/recommendations_bar");
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取相关列表
    public void getNewsCommentList(String news_id, RequestCallBack<NewsListBean> requestCallBack){
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/news"+"/"
                +news_id+"/relation"
        );
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //根据id获取新闻列表
    public void getNewsList(String category_id, int page_num,int page_size,
                                   RequestCallBack<NewsListBean> requestCallBack){
        // category_id goes into the query unencoded. Null would be sent as "null".
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/news/query_news_list"+"?category_id="+category_id
                +"&page_num="+page_num+"&page_size="+page_size);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //足迹获取新闻列表
    public void getZJNewsList(String session, int page_num, int page_size,
                                   RequestCallBack<NewsListBean> requestCallBack){
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/history/query_news_list"+"?page_num="+page_num
                +"&page_size="+page_size);
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //藏品获取新闻列表
    public void getCCNewsList(String session, int page_num, int page_size,
                              RequestCallBack<NewsListBean> requestCallBack){
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/favorite/query_news_list"+"?&page_num="+page_num
                +"&page_size="+page_size);
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取新闻分类列表
    public void setGetNewsCategory(String parent_id,RequestCallBack<NewsCategoryBean>requestCallBack){
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/news/category"+
                "?parent_id="+parent_id);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //绑卸设备
    public void putJpush(String session, String device_uuid, String mark,
                                        RequestCallBack<DataBean> requestCallBack) {
        // Sends a JSON body built from PutJpushBean. type and client are fixed for every call;
        // only device_uuid and mark vary.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/client/mark/jpush");
        PutJpushBean putJpushBean = new PutJpushBean();
        putJpushBean.setType("1");
        putJpushBean.setClient("android");
        putJpushBean.setDevice_uuid(device_uuid);
        putJpushBean.setMark(mark);
        requestParams.addHeader("x-token",session);
        // Marks the body as JSON so the Gson string below is sent as JSON content.
        requestParams.setAsJsonContent(true);
        // The body is the Gson serialisation of the bean, so the JSON field names follow that
        // class's fields.
        requestParams.setBodyContent(new Gson().toJson(putJpushBean));
        HttpUtils.Post(requestParams,requestCallBack);
    }

    //删除收藏的作品列表
    public void delFvorites(String session, List<String> favoriteIds,
                              RequestCallBack<DataBean> requestCallBack){

        // Ids arrive as strings but the body needs integers. A non-numeric id throws
        // NumberFormatException before any request is sent. An empty list posts an empty id array.
        List<Integer>idList=new ArrayList<>();
        for(int i=0;i<favoriteIds.size();i++){
            idList.add(Integer.parseInt(favoriteIds.get(i)));
        }
        // Deletion is a POST with the integer ids in a DelFavorite JSON body, not in the URL.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/favorite/delete");
        DelFavorite delFavorite=new DelFavorite();
        delFavorite.setWorksIds(idList);
        requestParams.addHeader("x-token",session);
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(new Gson().toJson(delFavorite));
        HttpUtils.Post(requestParams,requestCallBack);
    }

    //收藏列表
    public void getFavoriteList(String session, int page_num,int page_size,
                                      RequestCallBack<FavoriteListBean> requestCallBack){
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/favorite/query_favorite_list"
                +"?page_num="+page_num+"&page_size="+page_size);
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //添加收藏
    public void favorite(String session, String id,int type,
                                       RequestCallBack<DataBean> requestCallBack){
        // Adding a favourite and cancelling it (below) send the same FavoriteBean shape. Only the
        // endpoint differs.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/favorite");
        FavoriteBean favoriteBean=new FavoriteBean();
        // The source id stays a string here, unlike the bulk deletes, which convert ids to
        // integers.
        favoriteBean.setSourceId(id);
        favoriteBean.setSourceType(type);
        requestParams.addHeader("x-token",session);
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(new Gson().toJson(favoriteBean));
        HttpUtils.Post(requestParams,requestCallBack);
    }

    //取消收藏
    public void cancelFavorite(String session, String id,int type,
                                       RequestCallBack<DataBean> requestCallBack){
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/favorite/cancel");
        FavoriteBean favoriteBean=new FavoriteBean();
        favoriteBean.setSourceId(id);
        favoriteBean.setSourceType(type);
        requestParams.addHeader("x-token",session);
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(new Gson().toJson(favoriteBean));
        HttpUtils.Post(requestParams,requestCallBack);
    }

    //获取热门搜索
    public void getTopSearch(RequestCallBack<StudyTopSearchBean> requestCallBack){
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/search/hot");
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //学习条件搜索
    public void getStudyCondition(RequestCallBack<StudyConditionBean> requestCallBack){
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/course/get_search_condition");
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //学习：系列列表
    public void getStudyXiLie(String session, int page_num,int page_size,int course_id,int type,
                              RequestCallBack<StudyXiLieBean> requestCallBack){

        // The base ends with "page_num=" so the page number can be appended directly. The manager
        // variant below must keep the same ending.
        String url="https://api.art-app.example/v2/course/series?"+"page_num=";
        //管理账号走author接口
        if(TrainingApi.IS_YQH_MANAGER){
            url="https://api.art-app.example/v2/author/course_series?"+"page_num=";

        }
        // page_num is appended first because both base URLs stop right after "page_num=".
        RequestParams requestParams = new RequestParams(
                url+page_num+"&page_size="+page_size+"&course_id="+course_id
                        +"&type="+ type);
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取学习详情
    public void getStudyDetails(String session, int id,int type,
                                  RequestCallBack<StudyDetailsBean> requestCallBack){
        // Ignores IS_YQH_MANAGER and always reads the course endpoint. Use the overload with
        // notUsed for the manager-aware path.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/course"+"/"+id+
                "?type="+ type
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取学习详情----管理账号走author接口
    public void getStudyDetails(String session, int id,int type,boolean notUsed,
                                RequestCallBack<StudyDetailsBean> requestCallBack){
        // The trailing slash is needed because the id is appended directly. The author URL below
        // keeps it too.
        String url="https://api.art-app.example/v2/course/";
        //管理账号走author接口
        if(IS_YQH_MANAGER){
            url="https://api.art-app.example/v2/author/course/";
        }
        RequestParams requestParams = new RequestParams(url+id+
                "?type="+ type
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }


    //搜索学习信息
    public void searchStudyList(int page_num,int page_size,String key_word,RequestCallBack<StudyListBean> requestCallBack){
        // Stays null if encoding throws, and that null is then passed to HttpUtils.Get below.
        RequestParams requestParams=null;
        try {
            // Only key_word is URL-encoded here, so free text with spaces or symbols is kept
            // intact, e.g. "a b&c" becomes "a+b%26c". A null key_word makes URLEncoder throw
            // NullPointerException.
            requestParams = new RequestParams(
                    "https://api.art-app.example/v2/course/search"+"?page_num="+page_num+"&page_size="+page_size
                            +"&key_word="+ URLEncoder.encode(key_word,"utf-8"));
        } catch (UnsupportedEncodingException e) {
            // "utf-8" is a charset every Java platform must support, so this branch is not
            // expected to run.
            e.printStackTrace();
        }
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取学习列表
    public void getStudyList(int page_num,int page_size,String hot,String difficulty,String category,
                                  RequestCallBack<StudyListBean> requestCallBack){
        // hot, difficulty and category are inserted raw. Null values are sent as the text "null".
        RequestParams requestParams = new RequestParams(
                "https://api.art-app.example/v2/course/query_course_list"+"?page_num="+page_num+"&page_size="+page_size
                +"&hot="+ hot+"&difficulty="+difficulty+"&category="+category
        );
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取推荐课程
    public void getStudyHomeList(String session, int excludeIds[],int page_num,int page_size,
                                  RequestCallBack<StudyListBean> requestCallBack){
        // Paging and the excluded ids travel in the JSON body of a POST, not in the query string.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/course/get_recommend_course");
        HomeStudySend homeStudySend=new HomeStudySend();
        // The array is handed to the bean, which is serialised when the body is set below.
        homeStudySend.setExcludeIds(excludeIds);
        homeStudySend.setPageNum(page_num);
        homeStudySend.setPageSize(page_size);
        requestParams.addHeader("x-token",session);
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(new Gson().toJson(homeStudySend));
        HttpUtils.Post(requestParams,requestCallBack);
    }

    //关注
    public void guanZhu(String session, String user_id,RequestCallBack<DataBean> requestCallBack){
        // Following a user is a GET with user_id in the query. Cancelling uses the same shape on
        // /follow/cancel.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/follow"+"?user_id="+user_id
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }
    //取消关注
    public void guanZhuCancel(String session, String user_id,RequestCallBack<DataBean> requestCallBack){
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/follow/cancel"+"?user_id="+user_id
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }
    //点赞
    public void dianZan(String session, String data_id,int data_type,RequestCallBack<DataBean> requestCallBack){
        // Likes are a GET with data_id and data_type in the query. Cancelling mirrors this on
        // /praise/cancel.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/praise"+"?data_id="
                +data_id+"&data_type="+data_type
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }
    //取消点赞
    public void dianZanCancel(String session, String data_id,int data_type,RequestCallBack<DataBean> requestCallBack){
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/praise/cancel"+"?data_id="
                +data_id+"&data_type="+data_type
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取作品附加信息
    public void getFuJiaInfo(String session, String id,RequestCallBack<ZhanLanDataBean> requestCallBack){
        // The id is appended to the path directly after "get_extend/".
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/showreel/get_extend/"+id
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }
    //获取展览附加信息
    public void getZhanLanFuJiaInfo(String session, String id,RequestCallBack<ZhanLanDataBean> requestCallBack){
        // The id sits in the middle of the path, followed by "/extend".
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/exhibitions/"+id+"/extend"
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }
    //获取音乐
    public void getMusic(String session,RequestCallBack<MusicBean> requestCallBack){
        // Online-exhibition variant. getMusicEx below calls the exhibitions variant and parses the
        // same MusicBean.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/online_exhibition/get_default_music"
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }
    //获取音乐
    public void getMusicEx(String session,RequestCallBack<MusicBean> requestCallBack){
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/exhibitions/get_default_music"
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }
    //删除作品集
    public void delZhanLan(String session,String id,RequestCallBack<DataBean> requestCallBack){
        // Deletion is sent as a GET with the id as the last path segment.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/showreel/delete_showreel/"+id
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //置顶作品集
    public void setTopZuoPingJi(String session,String id,RequestCallBack<DataBean> requestCallBack){
        // Pinning is a GET with the id as the last path segment.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/showreel/top/"+id
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //删除作品集的个作品
    public void delZhanLanImages(String session, List<String> strlistIds, RequestCallBack<DataBean> requestCallBack){
        // Same conversion as in delFvorites: any non-numeric id aborts with NumberFormatException
        // before the request is built.
        List<Integer>idList=new ArrayList<>();
        for(int i=0;i<strlistIds.size();i++){
            idList.add(Integer.parseInt(strlistIds.get(i)));
        }
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/showreel/delete_pictures");
        DelImages delImages=new DelImages();
        delImages.setWorksIds(idList);
        requestParams.addHeader("x-token",session);
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(new Gson().toJson(delImages));
        HttpUtils.Post(requestParams,requestCallBack);
    }

    //更新作品集信息
    public void updateZhanLanZuoPingInfo(String session,String coverFlag, String id,String description,String url, String name, String imageId, RequestCallBack<DataBean> requestCallBack){
        // Updates one work of a showreel. The image id and url travel in a nested Image object
        // inside the JSON body.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/showreel/update_showreel_works");
       UpdateZhanLanInfo info=new UpdateZhanLanInfo();
        // Image is an inner class, so it has to be created through an existing UpdateZhanLanInfo
        // instance.
        UpdateZhanLanInfo.Image image=info.new Image();
        image.setId(imageId);
        image.setUrl(url);
        info.setDescription(description);
        info.setName(name);
        info.setCoverFlag(coverFlag);
        info.setId(id);
        info.setImage(image);
        requestParams.addHeader("x-token",session);
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(new Gson().toJson(info));
        HttpUtils.Post(requestParams,requestCallBack);
    }

    //展览集作品列表
    public void getZhanLanImageList(String id, int page,int size,RequestCallBack<VoteTextBean> requestCallBack){
        // No session header, unlike the overload below, which reads the get_pictures_list endpoint
        // with a token and parses a different bean.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/showreel/"+ id+"?page_num="+page+"&page_size="+size
        );
        HttpUtils.Get(requestParams,requestCallBack);
    }
    //展览集作品列表
    public void getZhanLanImageList(String session, String id, int page,int size,RequestCallBack<ZhanLanImageListBean> requestCallBack){
        // Same showreel path as getZuoPingJiList, but here the caller chooses page and size.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/showreel/"+ id+"/get_pictures_list?page_num="+page+"&page_size="+size
         );
         requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //作品集作品列表
    public void getZuoPingJiList(String session, String id,RequestCallBack<ZuoPingJiListBean> requestCallBack){
        // Always asks for page 1 with 50 items, so only the first 50 pictures of the showreel are
        // returned.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/showreel/"+ id+"/get_pictures_list?page_num=1&page_size=50"
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取展览集信息
    public void getZhanLanInfo(String session, String id,RequestCallBack<ZhanLanInfoBean> requestCallBack){
        // The id is appended directly after "get_showreel_info/".
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/showreel/get_showreel_info/"+ id
                );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取默认框
    public void getMoRenKuang(String session,RequestCallBack<ZhiKuangBean> requestCallBack){
        // Frame and paper each have an online_exhibition default and an exhibitions default. All
        // four methods parse ZhiKuangBean.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/online_exhibition/get_default_frame"
                );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }
    //获取展览框
     public void getZhanLanKuang(String session,RequestCallBack<ZhiKuangBean> requestCallBack){
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/exhibitions/get_default_frame"
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取默认纸
    public void getMoRenZhi(String session,RequestCallBack<ZhiKuangBean> requestCallBack){
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/online_exhibition/get_default_paper"
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }
    //获取展览纸
    public void getZhanLanZhi(String session,RequestCallBack<ZhiKuangBean> requestCallBack){
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/exhibitions/get_default_paper"
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //添加展览作品
    public void addZhLanImage(String session, String showreelId, String description, List<AddZhLanImage.WorksList> worksList, RequestCallBack<DataBean> requestCallBack){
        // The works list is passed to the bean unchanged, so what the caller builds is what is
        // posted.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/showreel/add_showreel_works"
        );
        AddZhLanImage image=new AddZhLanImage();
        image.setShowreelId(showreelId);
        image.setDescription(description);
        image.setWorksList(worksList);
        requestParams.addHeader("x-token",session);
        requestParams.setAsJsonContent(true);
        // The body is the Gson JSON of AddZhLanImage: showreelId, description and the given works
        // list.
        requestParams.setBodyContent(new Gson().toJson(image));

        HttpUtils.Post(requestParams,requestCallBack);
    }
}
