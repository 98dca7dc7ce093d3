/*
 * Gateway from the app to its REST backend. URL strings for API endpoints and web pages sit in
 * constants, and each instance method builds one xUtils RequestParams for a single endpoint and
 * passes it, with the caller's RequestCallBack, to HttpUtils.Get, Post or Put. Path ids, page
 * numbers and filters are concatenated into the URL, and request bodies are Gson-serialized beans
 * or JsonObjects built in place. The session goes in the x-token header, and organisation-scoped
 * calls also send x-organid. The only shared mutable state is the static IS_YQH_MANAGER flag,
 * which reroutes two course reads, plus the instance created lazily by getInstAnce.
 */
package com.telvalio.base;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telvalio.URLAnalysis;
import com.telvalio.base.been.ADListBean;
import com.telvalio.base.been.AddAddressBean;
import com.telvalio.base.been.AddZhLanImage;
import com.telvalio.base.been.AddressDetailBean;
import com.telvalio.base.been.AddressListBean;
import com.telvalio.base.been.ApplyArtistsBean;
import com.telvalio.base.been.ApplyExhibitionBean;
import com.telvalio.base.been.ApplyJGSheZhiDetail;
import com.telvalio.base.been.ArtistsCategoryBean;
import com.telvalio.base.been.ArtistsInfoBean;
import com.telvalio.base.been.ArtistsListBean;
import com.telvalio.base.been.ArtistsShenHeBean;
import com.telvalio.base.been.AuthStudyInfoBean;
import com.telvalio.base.been.AuthorInfoBean;
import com.telvalio.base.been.BankInfoBean;
import com.telvalio.base.been.BannerInfo;
import com.telvalio.base.been.BaoMingBean;
import com.telvalio.base.been.BaoMingDetailBean;
import com.telvalio.base.been.BuyJiFenShopBean;
import com.telvalio.base.been.CanZhanBean;
import com.telvalio.base.been.ChangeJGListBean;
import com.telvalio.base.been.ChangeJGMemberQuanXianBean;
import com.telvalio.base.been.CheckHuanXinUserBean;
import com.telvalio.base.been.CheckIsJiangShiBean;
import com.telvalio.base.been.CheckJGPermissionEXBean;
import com.telvalio.base.been.CheckNameListsBean;
import com.telvalio.base.been.CheckUserName;
import com.telvalio.base.been.CoinBalanceBean;
import com.telvalio.base.been.CoinCenterBean;
import com.telvalio.base.been.CoinCenterDetailBean;
import com.telvalio.base.been.CoinInfoBean;
import com.telvalio.base.been.CoinSignBean;
import com.telvalio.base.been.CoinSignInBean;
import com.telvalio.base.been.CoinSignRandomBean;
import com.telvalio.base.been.CoinTaskBean;
import com.telvalio.base.been.CommentMsgListBean;
import com.telvalio.base.been.CommetBean;
import com.telvalio.base.been.CourseMuLuBean;
import com.telvalio.base.been.CoursePackageBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.DelFavorite;
import com.telvalio.base.been.DelImages;
import com.telvalio.base.been.DianZanSystemListBean;
import com.telvalio.base.been.DongTaiBean;
import com.telvalio.base.been.DuiHuanDetailBean;
import com.telvalio.base.been.DuiHuanListBean;
import com.telvalio.base.been.EnterOrderFinalBean;
import com.telvalio.base.been.EnterOrderInfoBean;
import com.telvalio.base.been.ExhibitionDetailsBean;
import com.telvalio.base.been.ExhibitionInfo;
import com.telvalio.base.been.ExhibitionWorksDetailsBean;
import com.telvalio.base.been.ExhibitionWorksListBean;
import com.telvalio.base.been.ExperienceBean;
import com.telvalio.base.been.FavoriteBean;
import com.telvalio.base.been.FavoriteListBean;
import com.telvalio.base.been.FeedBackBean;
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
import com.telvalio.base.been.GetLivePushUrlBean;
import com.telvalio.base.been.GetPersonInfoBean;
import com.telvalio.base.been.GetUserCodeBean;
import com.telvalio.base.been.GetYZMBean;
import com.telvalio.base.been.GiftCardBean;
import com.telvalio.base.been.GuanZhuListBean;
import com.telvalio.base.been.HistoryJiLuBean;
import com.telvalio.base.been.HomeArtistsBean;
import com.telvalio.base.been.HomeDefaultOrganBean;
import com.telvalio.base.been.HomeExhibitionListBean;
import com.telvalio.base.been.HomeJiGouListBean;
import com.telvalio.base.been.HomeJiangLiBean;
import com.telvalio.base.been.HomePopBean;
import com.telvalio.base.been.HomeSlidesBean;
import com.telvalio.base.been.HomeStudySend;
import com.telvalio.base.been.HomeStudysBean;
import com.telvalio.base.been.HomeZhuanFangListBean;
import com.telvalio.base.been.HuanXinUserBean;
import com.telvalio.base.been.HuoDongInfoBean;
import com.telvalio.base.been.JGDataBean;
import com.telvalio.base.been.JGDataMoreBean;
import com.telvalio.base.been.JGDongTaiBean;
import com.telvalio.base.been.JGDongTaiManagerBean;
import com.telvalio.base.been.JGGongGaoDetailBean;
import com.telvalio.base.been.JGGongGaoFaBuBean;
import com.telvalio.base.been.JGGongGaoListBean;
import com.telvalio.base.been.JGManagerDetailBean;
import com.telvalio.base.been.JGMemberPhoneBean;
import com.telvalio.base.been.JGMenuBean;
import com.telvalio.base.been.JGPuTongSHBean;
import com.telvalio.base.been.JGSetQuanXianBean;
import com.telvalio.base.been.JGShenHeListBean;
import com.telvalio.base.been.JGShiZhiDetailBean;
import com.telvalio.base.been.JGUserListBean;
import com.telvalio.base.been.JGUserRoleBean;
import com.telvalio.base.been.JiFenShopListBean;
import com.telvalio.base.been.JiGouDetailBean;
import com.telvalio.base.been.JiGouDetailNumBean;
import com.telvalio.base.been.JiangJiLuListBean;
import com.telvalio.base.been.JiangShiInfoBean;
import com.telvalio.base.been.JiangShopBean;
import com.telvalio.base.been.JiangShopDetailBean;
import com.telvalio.base.been.JiangYiBean;
import com.telvalio.base.been.JieYeZhengMingBean;
import com.telvalio.base.been.JoinJGBean;
import com.telvalio.base.been.JuBaoBean;
import com.telvalio.base.been.LiveDataBean;
import com.telvalio.base.been.LiveEndDataBean;
import com.telvalio.base.been.LiveEndTuiJieListBean;
import com.telvalio.base.been.LiveMemberListBean;
import com.telvalio.base.been.LoginInfoBean;
import com.telvalio.base.been.MakeOrdeNewBean;
import com.telvalio.base.been.MakeOrderBean;
import com.telvalio.base.been.MakeOrderInfoBean;
import com.telvalio.base.been.MessageCountBean;
import com.telvalio.base.been.MessageListBean;
import com.telvalio.base.been.MessageNumBean;
import com.telvalio.base.been.MineAccountBean;
import com.telvalio.base.been.MusicBean;
import com.telvalio.base.been.MyCommentBean;
import com.telvalio.base.been.MyCourseListBean;
import com.telvalio.base.been.MyStudyListBean;
import com.telvalio.base.been.MyZhanTingBean;
import com.telvalio.base.been.NewExhibitionDetailsBean;
import com.telvalio.base.been.NewExhibitionWoeks;
import com.telvalio.base.been.NewTiShitem;
import com.telvalio.base.been.NewsCategoryBean;
import com.telvalio.base.been.NewsListBean;
import com.telvalio.base.been.NoEnterJiangLiBean;
import com.telvalio.base.been.OSSBean;
import com.telvalio.base.been.OrderDaiFuBean;
import com.telvalio.base.been.OrderDetailBean;
import com.telvalio.base.been.OrderIsFinshBean;
import com.telvalio.base.been.OrderListBean;
import com.telvalio.base.been.OrderZhuiBeiBean;
import com.telvalio.base.been.PersonInfoBean;
import com.telvalio.base.been.PiGaiZYListBean;
import com.telvalio.base.been.PiGaiZYPerListBean;
import com.telvalio.base.been.PiGaiZYSmallListBean;
import com.telvalio.base.been.PiGaiZuoYeResultBean;
import com.telvalio.base.been.PostImageBean;
import com.telvalio.base.been.PostImageZPBean;
import com.telvalio.base.been.PutJpushBean;
import com.telvalio.base.been.QRcodeBean;
import com.telvalio.base.been.SaveHistoryStudy;
import com.telvalio.base.been.SelUserBean;
import com.telvalio.base.been.SelYQHOrderSendBean;
import com.telvalio.base.been.SendJieYeZhengShuBean;
import com.telvalio.base.been.SendLoginBean;
import com.telvalio.base.been.SendOSSBean;
import com.telvalio.base.been.SendSheQuBean;
import com.telvalio.base.been.SetBankSendBean;
import com.telvalio.base.been.SetPwdInfoBean;
import com.telvalio.base.been.SetUpDownStudyBean;
import com.telvalio.base.been.ShareDataBnea;
import com.telvalio.base.been.ShareRewandBean;
import com.telvalio.base.been.SheQuCommnetDetailBean;
import com.telvalio.base.been.SheQuCommnetListBean;
import com.telvalio.base.been.SheQuCommnetReplyListBean;
import com.telvalio.base.been.SheQuDetailBean;
import com.telvalio.base.been.SheQuIsNewBean;
import com.telvalio.base.been.SheQuJGBean;
import com.telvalio.base.been.SheQuListsBean;
import com.telvalio.base.been.ShenQingZaiXianZhanTing;
import com.telvalio.base.been.ShopDetailBean;
import com.telvalio.base.been.ShopDuiHuanJiLuListBean;
import com.telvalio.base.been.SineBean;
import com.telvalio.base.been.SourceBean;
import com.telvalio.base.been.SrudyManagerListBean;
import com.telvalio.base.been.StudyConditionBean;
import com.telvalio.base.been.StudyCourseConditionBean;
import com.telvalio.base.been.StudyDetailsBean;
import com.telvalio.base.been.StudyListBean;
import com.telvalio.base.been.StudyShouYiBean;
import com.telvalio.base.been.StudyStatusInfoBean;
import com.telvalio.base.been.StudyTopSearchBean;
import com.telvalio.base.been.StudyXiLieBean;
import com.telvalio.base.been.SuccessYaoQingBean;
import com.telvalio.base.been.TiJiaoZuoYeBean;
import com.telvalio.base.been.TiXianOrderListBean;
import com.telvalio.base.been.TixianInfoBean;
import com.telvalio.base.been.TongZhiDetailListBean;
import com.telvalio.base.been.TongZhiListBean;
import com.telvalio.base.been.TongZhiSetRestlt;
import com.telvalio.base.been.TuiJieExhibitionListBean;
import com.telvalio.base.been.UpJiangShiBean;
import com.telvalio.base.been.UpOSSBean;
import com.telvalio.base.been.UpdateZhanLanInfo;
import com.telvalio.base.been.UserHomeInfoBean;
import com.telvalio.base.been.UserInfoDetailBean;
import com.telvalio.base.been.VIPInfoBean;
import com.telvalio.base.been.ValidateYZMBean;
import com.telvalio.base.been.VersionBean;
import com.telvalio.base.been.VideoBean;
import com.telvalio.base.been.VoteDetailBean;
import com.telvalio.base.been.VoteHotBean;
import com.telvalio.base.been.VoteListBean;
import com.telvalio.base.been.VoteTextBean;
import com.telvalio.base.been.WaitLiveListBean;
import com.telvalio.base.been.WeiDuMesListBean;
import com.telvalio.base.been.WeiDuMessageNumBean;
import com.telvalio.base.been.WithDrawListBean;
import com.telvalio.base.been.XieYiListBean;
import com.telvalio.base.been.YQHOrderListBean;
import com.telvalio.base.been.YaoQingChangeManagerBean;
import com.telvalio.base.been.YiQingBean;
import com.telvalio.base.been.YiShuFenLeiBean;
import com.telvalio.base.been.YunQiaoBalancePay;
import com.telvalio.base.been.YunQiaoBiProductBean;
import com.telvalio.base.been.ZaiXianListBean;
import com.telvalio.base.been.ZhanLanDataBean;
import com.telvalio.base.been.ZhanLanImageListBean;
import com.telvalio.base.been.ZhanLanInfoBean;
import com.telvalio.base.been.ZhanTingInfoBean;
import com.telvalio.base.been.ZhanTingZhLanBean;
import com.telvalio.base.been.ZhengShuDetailBean;
import com.telvalio.base.been.ZhengShuListBean;
import com.telvalio.base.been.ZhengShuUpdateBean;
import com.telvalio.base.been.ZhiKuangBean;
import com.telvalio.base.been.ZhuanFangDetailBean;
import com.telvalio.base.been.ZuoPingJiDetailBean;
import com.telvalio.base.been.ZuoPingJiImageBean;
import com.telvalio.base.been.ZuoPingJiListBean;
import com.telvalio.base.been.ZuoYeBean;
import com.telvalio.base.been.ZuoYeDetailBean;
import com.telvalio.base.been.ZuoYeListBean;
import com.telvalio.base.been.ZuoYeMyBean;
import com.telvalio.base.been.ZuoYeNewBean;
import com.telvalio.base.been.sendJuBaoBean;
import com.telvalio.base.been.sendVersionBean;
import com.telvalio.base.been.sendYaoQingJoinJGBean;
import com.telvalio.base.been.voteSendBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.MD5;
import org.xutils.http.RequestParams;
import org.xutils.http.body.InputStreamBody;

// Public constants holding API and web page URLs.
public class TrainingApi {

    /**
     * Page address on the m. web host. This block mixes such page addresses with API endpoints on
     * the api. host, and only the host prefix tells the two kinds apart.
     */
    public static final String ABOUT_FUFEI_XIEYI = "https://m.appsite.example/payment";
    /**
     * Bare collection path with no trailing slash or query. ADDRESS_DETAIL below differs only by
     * its trailing slash, which is where an address id would be appended.
     */
    public static final String ADDRESS_ADD = "https://api.appsite.example/v2/address";
    /**
     * Ends in delete/ so an id is concatenated with no separator. This is the shape delAddress
     * builds from its int id: id 42 gives a path ending address/delete/42.
     */
    public static final String ADDRESS_DELETEL = "https://api.appsite.example/v2/address/delete/";
    public static final String ADDRESS_DETAIL = "https://api.appsite.example/v2/address/";
    /**
     * Ends with the first query key and its equals sign, so whatever is appended becomes the page
     * number. Further keys must follow with an ampersand, as getAddressList does with &page_size=.
     */
    public static final String ADDRESS_LIST = "https://api.appsite.example/v2/address/query_address_list?page_num=";
    public static final String ADDRESS_UPDATE = "https://api.appsite.example/v2/address/update";
    public static final String ADD_DONGTAI = "https://m.appsite.example/dtOptionApp";
    public static final String ADD_DONGTAI_XIEYI = "https://m.appsite.example/dtPrivacy";
    /**
     * The trailing slash takes a course id, the form addMyStudy builds from its int study_id: 5
     * gives user_course/add/5.
     */
    public static final String ADD_MY_STUDY = "https://api.appsite.example/v2/user_course/add/";
    public static final String ADD_NEWS = "https://m.appsite.example/zsOptionApp";
    /**
     * A JSON POST target. addZhLanImage sends an AddZhLanImage body to this same path.
     */
    public static final String ADD_ZHANLAN_IMAGE = "https://api.appsite.example/v2/showreel/add_showreel_works";
    public static final String ALIYUN_CALLBACK = "https://api.appsite.example/v2/osscallback";
    public static final String APPLY_ARTISTS = "https://api.appsite.example/v2/artists/apply";
    public static final String APPLY_EXHIBITION = "https://api.appsite.example/v2/exhibitions/apply";
    public static final String APPLY_TIXIAN = "https://api.appsite.example/v2/withdraw/apply";
    public static final String APPLY_ZHENGSHU = "https://api.appsite.example/v2/credential/apply";
    public static final String ARTISTS_CTEGORY = "https://api.appsite.example/v2/artists/category";
    /**
     * Already ends with detail/, so only the user id is appended. ARTISTS_HOME_ZHANTING on the
     * next line stops at user_center/ because there the id comes before /showreel_list.
     */
    public static final String ARTISTS_HOME_INFO = "https://api.appsite.example/v2/user_center/detail/";
    public static final String ARTISTS_HOME_ZHANTING = "https://api.appsite.example/v2/user_center/";
    public static final String ARTISTS_INFO = "https://api.appsite.example/v2/artists/get_artist_info";
    public static final String ARTISTS_LIST = "https://api.appsite.example/v2/artists/query_artist_list?page_num=";
    public static final String ARTISTS_SHENHE = "https://api.appsite.example/v2/artists/audit_status";
    /**
     * Paths under organization/ rather than v2/ are the organisation-scoped ones. The methods that
     * call such paths, getJGArtistsTOart for this one, also send the organisation id as x-organid.
     */
    public static final String ART_TO_ART_JG = "https://api.appsite.example/organization/member/send_upgrade_notification/";
    public static final String BALANCE_PAY = "https://api.appsite.example/v2/order/balance_pay";
    /**
     * The query ends with id=, so the banner id is appended as its value.
     */
    public static final String BANNER_WEB = "https://m.appsite.example/bannerApp?id=";
    public static final String BANQUAN_SHENMING = "https://m.appsite.example/copyright";
    public static final String BAOMING_GO = "https://api.appsite.example/v2/user_activity/apply";
    /**
     * Root of the web host with the trailing slash included, so a relative page path can be joined
     * to it directly.
     */
    public static final String BASE_URL = "https://m.appsite.example/";
    public static final String BIND_PHONE = "https://api.appsite.example/v2/user/bind_phone";
    public static final String BISAI_XIEYI = "https://m.appsite.example/activityEvery/100yearmatch/rule";
    public static final String BUY_JIFEN_SHOP = "https://api.appsite.example/v2/point_shop/buy";
    public static final String BZHANLAN_SHUOMING = "https://m.appsite.example/zlTips";
    public static final String CANCEL_DEFAULT_ORGAN = "https://api.appsite.example/v2/user/cancel_default_organ";
    public static final String CANCEL_FAVORITE = "https://api.appsite.example/v2/favorite/cancel";
    public static final String CANCLE_ORDER = "https://api.appsite.example/v2/order/cancel/";
    /**
     * CAOGAO_ARTISTS and GET_ARTIST_CAOGAO hold the same path. caogaoArtists POSTs a draft there
     * and getArtistsCaoGaoInfo GETs it, so the HTTP verb alone picks the operation.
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
     * phone= ends the string, so the phone number is appended as is. checkUserRole builds the same
     * shape without any encoding.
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
     * clearHistory appends its int type here: type 2 gives history/clean?type=2.
     */
    public static final String CLEAR_HISTORY = "https://api.appsite.example/v2/history/clean?type=";
    public static final String CLIENT_VERSION = "https://api.appsite.example/v2/client/version";
    public static final String COIN_INFO = "https://api.appsite.example/v2/coin_center/coin_use_info?product_id=";
    public static final String COURSE_PACKAGER_BUG_SUCCESS_QRCODE = "https://api.appsite.example/v2/course_package/get_qrcode/";
    public static final String COURSE_PACKAGER_CC_LIST = "https://api.appsite.example/v2/course_package/get_favorite_course_package?page_num=";
    public static final String COURSE_PACKAGER_ZJ_LIST = "https://api.appsite.example/v2/history/query_package_list?page_num=";
    /**
     * The order number is appended as the value of no=, as openDaiFu does.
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
     * data_id= is the first key, so the id follows directly and data_type must come after an
     * ampersand. In dianZan, id "8" with type 3 gives ?data_id=8&data_type=3; DIANZAN_CANCEL has
     * the same shape under praise/cancel.
     */
    public static final String DIANZAN = "https://api.appsite.example/v2/praise?data_id=";
    public static final String DIANZAN_CANCEL = "https://api.appsite.example/v2/praise/cancel?data_id=";
    /**
     * ENTER_ORDER_DETAIL and ORDER_DETAIL are the same order/ prefix. An order number appended to
     * it addresses one order, as getOrderDetail and getOrderNewDetail both do.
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
    /**
     * Same apply path as BAOMING_GO. baoMing and getApply both POST to it and differ only in where
     * the body comes from and in the result bean.
     */
    public static final String GAME_APPLY = "https://api.appsite.example/v2/user_activity/apply";
    /**
     * GAME_GET_ZUOPING_INFO and GAME_UPDATE_ZUOPING_INFO are identical. getZuoPingInfo GETs the
     * works record and updateApply POSTs JSON to the same path.
     */
    public static final String GAME_GET_ZUOPING_INFO = "https://api.appsite.example/v2/user_works";
    public static final String GAME_GROUP = "https://api.appsite.example/v2/activity?code=";
    public static final String GAME_HUODONG = "https://m.appsite.example/huodong/";
    public static final String GAME_INFO = "https://api.appsite.example/v2/recommend/activity";
    /**
     * GAME_IS_JOIN and GAME_ZIXUN_LIST are both the bare activity/ prefix. getIsJoin appends a
     * caller-given suffix, and getGameZiXunList appends an id followed by /news.
     */
    public static final String GAME_IS_JOIN = "https://api.appsite.example/v2/activity/";
    public static final String GAME_JION_INFO = "https://api.appsite.example/v2/user_activity";
    public static final String GAME_OSS_NAME = "https://api.appsite.example/v2/oss/get_oss_object_name?count=";
    /**
     * The query key domain= closes the string, so anything appended becomes the domain value.
     */
    public static final String GAME_QIDONGYE = "https://api.appsite.example/v2/introduction?domain=";
    public static final String GAME_UPDATE_INFO = "https://api.appsite.example/v2/user_activity/update_apply_info";
    public static final String GAME_UPDATE_ZUOPING_INFO = "https://api.appsite.example/v2/user_works";
    public static final String GAME_USER_INFO = "https://api.appsite.example/v2/user/get_user_base_info";
    public static final String GAME_YOUJI_INFO = "https://api.appsite.example/v2/activity/get_expressage_base_info";
    public static final String GAME_ZIXUN_COMMMENTS_LIST = "https://api.appsite.example/v2/comments/query_comment_list?data_id=";
    public static final String GAME_ZIXUN_DETAIL = "https://api.appsite.example/v2/news/";
    public static final String GAME_ZIXUN_DETAIL_COMMMENTS = "https://api.appsite.example/v2/comments";
    public static final String GAME_ZIXUN_LIST = "https://api.appsite.example/v2/activity/";
    /**
     * The default frame and paper each exist in two families, online_exhibition and exhibitions.
     * getMoRenKuang and getMoRenZhi read the first family, getZhanLanKuang and getZhanLanZhi the
     * second.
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
    /**
     * getArtsNewsList appends its category_id argument after this status= key, so that argument
     * lands as the status value, followed by page_num and page_size.
     */
    public static final String GET_ARTS_NEWS_LIST = "https://api.appsite.example/v2/news/query_mine_list?status=";
    public static final String GET_AUTHOR_INFO = "https://api.appsite.example/v2/author/info";
    public static final String GET_BANK_TIXIAN = "https://api.appsite.example/v2/withdraw/card";
    public static final String GET_BAOMING_GO = "https://api.appsite.example/v2/user_activity/";
    /**
     * now_id= takes the current organisation id, which getOrganList appends from its jgId. A null
     * jgId would become the text null.
     */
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
     * GET_EXHIBITION_DETAILS, GET_HOME_EXHIBITION_LIST and GET_NEW_EXHIBITION_DETAILS are the same
     * exhibitions/ prefix. getExhibitionDetails appends the id, and getNewExhibitionDetails
     * appends the id plus /detail.
     */
    public static final String GET_EXHIBITION_DETAILS = "https://api.appsite.example/v2/exhibitions/";
    public static final String GET_EXHIBITION_LIST = "https://api.appsite.example/v2/exhibitions/query_new_exhibitions_list";
    public static final String GET_EXHIBITION_WORKS_DETAILS = "https://api.appsite.example/v2/exhibition_works/";
    public static final String GET_EXHIBITION_WORKS_LIST = "https://api.appsite.example/v2/exhibition_works/query_exhibition_works_list?exhibition_id=";
    public static final String GET_HOME_EXHIBITION_LIST = "https://api.appsite.example/v2/exhibitions/";
    public static final String GET_HOME_ZHUANGFANG_LIST = "https://api.appsite.example/v2/interview/home";
    public static final String GET_HUANXIN_USER = "https://api.appsite.example/v2/im/get_user_info";
    public static final String GET_HUODONG_FENLEI = "https://api.appsite.example/v2/activity/category";
    public static final String GET_HUODONG_INFO = "https://api.appsite.example/v2/activity/config";
    public static final String GET_JG_ARTISTS_INFO = "https://api.appsite.example/organization/member/get_artist_info/";
    /**
     * GET_JG_DATA and GET_JG_DATA_MORE are identical. getJGData requests the prefix as it stands,
     * while getMoreData adds a type segment, paging and interval_day.
     */
    public static final String GET_JG_DATA = "https://api.appsite.example/organization/statistics/";
    public static final String GET_JG_DATA_MORE = "https://api.appsite.example/organization/statistics/";
    /**
     * Despite the name, this is the v2 dynamics/ prefix. The two-argument getJGDongTaiDetail
     * overload appends an int id to this path and reads a DongTaiBean.
     */
    public static final String GET_JG_DETAIL = "https://api.appsite.example/v2/dynamics/";
    public static final String GET_JG_DONGTAI_DETAIL = "https://api.appsite.example/organization/dynamics/";
    /**
     * GET_JG_DONGTAI_LIST and GET_JG_HOME_ZHANLAM share the organ/ prefix. getJiGouDongTaiList and
     * the String-id getExhibitionList overload append the organisation id and then their own list
     * suffix.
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
     * GET_LIVE_DATA, GET_LIVE_END_DATA and GET_MEMBER_LIVE are all live/. getLivData appends the
     * id, getLiveEndData the id plus /finish_statistics, and getLiveMemberList the id plus
     * /member_list.
     */
    public static final String GET_LIVE_DATA = "https://api.appsite.example/v2/live/";
    public static final String GET_LIVE_END_DATA = "https://api.appsite.example/v2/live/";
    public static final String GET_LIVE_END_TUIJIE = "https://api.appsite.example/v2/live/recommend/";
    /**
     * type= comes first. getLiveList appends its date argument there, then page_num and page_size.
     */
    public static final String GET_LIVE_LIST = "https://api.appsite.example/v2/live/query_live_list?type=";
    public static final String GET_LIVE_PEIXIN_LIST = "https://api.appsite.example/v2/course/query_my_train_list?type=";
    public static final String GET_MEMBER_LIVE = "https://api.appsite.example/v2/live/";
    /**
     * getMessageCount appends its last_time string unchanged, so it must already be in the form
     * the query expects.
     */
    public static final String GET_MESSAGE_COUNT = "https://api.appsite.example/v2/message/unread_count?last_time=";
    public static final String GET_MUSIC = "https://api.appsite.example/v2/online_exhibition/get_default_music";
    public static final String GET_MUSIC_EX = "https://api.appsite.example/v2/exhibitions/get_default_music";
    /**
     * verify= is first. getMyCommentList appends its int verify, then page_num and page_size.
     */
    public static final String GET_MY_COMMENT_LIST = "https://api.appsite.example/v2/comments/mine?verify=";
    public static final String GET_MY_COURSE_TUIJIE_LIST = "https://api.appsite.example/v2/course_package/get_classroom_package";
    public static final String GET_MY_DONGTAI_LIST = "https://api.appsite.example/v2/dynamics/query_mine_list?page_num=";
    public static final String GET_MY_EXHIBITION_LIST = "https://api.appsite.example/v2/exhibitions/query_mine_exhibitions_list";
    public static final String GET_MY_LIVE_TUIJIE_LIST = "https://api.appsite.example/v2/live/get_classroom_live";
    /**
     * getMyStudyList uses this path only when its change argument equals "3"; otherwise it uses
     * the query_my_train_list path held in GET_LIVE_PEIXIN_LIST.
     */
    public static final String GET_MY_STUDY_LIST = "https://api.appsite.example/v2/course/query_my_course_list?type=";
    public static final String GET_MY_STUDY_TUIJIE_LIST = "https://api.appsite.example/v2/course/get_classroom_course";
    /**
     * parent_id= takes the parent category id, as setGetNewsCategory appends it.
     */
    public static final String GET_NEWS_CATEGORY = "https://api.appsite.example/v2/news/category?parent_id=";
    public static final String GET_NEWS_COMMENT_LIST = "https://api.appsite.example/v2/news/";
    public static final String GET_NEWS_LIST = "https://api.appsite.example/v2/news/query_news_list?category_id=";
    public static final String GET_NEWS_TISHI = "https://api.appsite.example/v2/recommend/recommendations_bar";
    public static final String GET_NEW_EXHIBITION_DETAILS = "https://api.appsite.example/v2/exhibitions/";

    /**
     * Read by getStudyXiLie and by the getStudyDetails overload with the extra boolean; when true,
     * both switch to author/ paths. It is a plain static, so one assignment changes the paths of
     * every later call from any caller until it is reset.
     */
    public static boolean IS_YQH_MANAGER=false;

    /**
     * Private prefixes concatenated into the constants below when the class initialises. Each ends
     * in a slash, so the appended paths start without one, e.g. HTTP_HOST + "user/login".
     */
    private static final String JG_HOST = "https://api.appservice.example/organization/";
    private static final String HTTP_HOST = "https://api.appservice.example/v2/";
    private static final String HOST = "https://api.appservice.example/";
    //登录
    public static final String LOGIN = HTTP_HOST + "user/login";
    /**
     * Same withdraw/card path as GET_BANK_TIXIAN. setBankTixian POSTs a SetBankSendBean and
     * getBankTixian GETs the card, so only the verb differs.
     */
    public static final String SET_BANK_TIXIAN = HTTP_HOST + "withdraw/card";
    /**
     * withdraw/ plus an id addresses one withdrawal; getTixianDetail appends its String id.
     */
    public static final String GET_TIXIAN_DETAIL = HTTP_HOST + "withdraw/";
    /**
     * Fixed paging of page 1 with size 12000 asks for the whole list in one request, not page by
     * page. getWithdrawList and getTixianOrderList use the same query.
     */
    public static final String GET_WITHDRAW_LIST = HTTP_HOST + "withdraw/query_withdraw_list?page_num=1&page_size=12000";
    public static final String GET_ORDER_TIXIAN_LIST = HTTP_HOST + "withdraw/query_withdraw_order_list?page_num=1&page_size=12000";
    public static final String GET_STUDY_STATUS = HTTP_HOST + "author/status";
    public static final String STUDY_ZHIBO_XIEYI = "https://m.appservice.example/standard/1";//直播协议
    public static final String STUDY_LUBO_XIEYI = "https://m.appservice.example/standard/2";//录播协议
    /**
     * getStudyAuth POSTs a VideoBean here and reads an AuthStudyInfoBean. UPDATE_STUDY_AUTH
     * instead takes an existing video id in its path and returns the same bean type.
     */
    public static final String GET_STUDY_AUTH = HTTP_HOST + "vod/get_vod_auth";

    /**
     * The trailing slash takes the video id that setOfflineIntertion passes as an int.
     */
    public static final String OFFLINE_INTERTION = HTTP_HOST + "author/offline_intention/";

    /**
     * setStudyProgress appends its int category_id after save_my_progress/, with no body.
     */
    public static final String SET_STUDY_PROGRESS = HTTP_HOST + "course/save_my_progress/";

    //获取课程证书信息
    public static final String QJIEYE_ZHENGMENG = HTTP_HOST + "course/get_certify_info/";

    /**
     * ONE_KEY_LOGIN and OAUTH_LOGIN, like LOGIN, are posted by loginOneOauth, loginOauth and
     * login. None of these adds an x-token header.
     */
    public static final String ONE_KEY_LOGIN = HTTP_HOST + "user/oauth_phone";

    /**
     * The body for this path is a SendLoginBean, the same type the other two login calls post.
     */
    public static final String OAUTH_LOGIN = HTTP_HOST + "user/oauth";

    //获取验证码
    public static final String GET_YZM = HTTP_HOST + "sms/code";

    //获取用户信息
    public static final String GET_PERSON_INFO = HTTP_HOST + "user/info";

    /**
     * data_id= starts the query. getSoource then adds data_type, source_id and source_type in that
     * order.
     */
    public static final String GET_SOURCE = HTTP_HOST + "source/check?data_id=";

    /**
     * GTE_EXHIBITION and GTE_EXHIBITION_JG are the personal and organisation forms. getExhibition
     * picks one with its isGJ flag and adds x-organid only for the second.
     */
    public static final String GTE_EXHIBITION = HTTP_HOST + "exhibitions/mine/";
    public static final String GTE_EXHIBITION_JG = JG_HOST + "exhibitions/";

    //选择默认机构
    public static final String SET_DEFAULT_ORGAN = HTTP_HOST + "user/choose_default_organ/";

    //获取作品集海报
    public static final String GET_POST_IMAGE = "https://api.appservice.example/v2/show_reel/poster/";

    //获取所有首页列表
    public static final String HOME_SLIDES = HTTP_HOST + "slides/home";
    /**
     * The home constants take no id. getSlides, getHomeJiGouList, getHomeNews, getExhibitions and
     * getStudys send no x-token for them, while getHomePop, getArtists and homeYaoQing do.
     */
    public static final String HOME_JIGOU_LIST = HTTP_HOST + "organ/home";
    public static final String HOME_NEWS = HTTP_HOST + "news/home/recommend_news";
    public static final String HOME_EXHIBITIONS = HTTP_HOST + "exhibitions/home_new";
    public static final String HOME_POPUP = HTTP_HOST + "ad/home/popup";
    public static final String GET_USER_EXHIBITION_LIST = HTTP_HOST + "exhibitions/query_user_exhibitions_list";
    public static final String HOME_ARTISTS = HTTP_HOST + "artists/home";
    public static final String HOME_STUDYS = HTTP_HOST + "studys/home";
    public static final String HOME_ZHUCE_JIANGLI = HTTP_HOST + "user/has_register_reward";

    /**
     * getUserCode uses GET_USER_CODE normally and GET_USER_CODE_JG when isGJ is true. Both end
     * with code=, and the code is appended without encoding.
     */
    public static final String GET_USER_CODE = HTTP_HOST + "user/get_user_by_code?code=";
    public static final String GET_USER_CODE_JG = JG_HOST + "exhibitions/get_user_by_code?code=";

    //浏览量统计
    public static final String PV_TONGJI = HTTP_HOST + "page_view/add?source_id=";

    //签到活动
    public static final String QIANDAO_STUDY = HTTP_HOST + "live/sign/";

    /**
     * READ_TONGZHI takes an id after the slash, and readTongZhi sends it as a POST with no body.
     * READ_TONGZHI_ALL takes nothing and readAllTongZhi sends it as a GET.
     */
    public static final String READ_TONGZHI = HTTP_HOST + "user/read_notification/";
    public static final String READ_TONGZHI_ALL = HTTP_HOST + "user/batch_read_notification";

    /**
     * Base history path. setHistory POSTs a HistoryJiLuBean here, while the clean path and the
     * query lists extend it.
     */
    public static final String HISTORY = HTTP_HOST + "history";
    /**
     * org_id= ends the page address, so the organisation id is appended as its value.
     */
    public static final String JG_HOME = "https://m.appservice.example/orgHomeTemplate?org_id=";
    /**
     * remove_manager/ takes a user id, which delJGManager appends as an int while also sending
     * x-organid.
     */
    public static final String JG_DEL_MANAGER = JG_HOST + "member/remove_manager/";

    //搜索
    public static final String GET_SEARCH_LIST = HTTP_HOST + "search?key_word=";
    /**
     * getSelUser lists the roles from this path, and setEnterSelUser then sends the chosen id to
     * choose_role/.
     */
    public static final String GET_SEL_USER = HTTP_HOST + "user/role_list";

    //兴趣选择
    public static final String SEL_HOBBY = HTTP_HOST + "user/choose_hobby?category_id=";
    /**
     * Called by the one-argument getJGPeiXunList overload, whose result type is
     * CheckIsJiangShiBean.
     */
    public static final String IS_JIANGSHI = HTTP_HOST + "live/check_role";

    public static final String MY_ZHANTING = HTTP_HOST + "online_exhibition/mine";

    /**
     * putJpush POSTs here with type fixed to "1" and client fixed to "android"; only the device
     * fields come from the caller.
     */
    public static final String JPUSH_URL = HTTP_HOST + "client/mark/jpush";
    public static final String SHIYONG_XIEYI = "https://m.appservice.example/useagreement"; //用户协议
    public static final String JG_SHIYONG_XIEYI = "https://m.appservice.example/orgagreement";

    //直播推流地址
    public static final String GET_PUSH_URL = HTTP_HOST + "live/get_push_url/";
    /**
     * Paging starts at page_num=; getWaitLiveList appends its page number and then page_size.
     */
    public static final String GET_WAIT_LIVE_LIST = HTTP_HOST + "live/query_wait_live_list?page_num=";

    //保存学习记录
    public static final String SAVE_STUDY_HIS = HTTP_HOST + "course/history";

    //我的参展艺术家信息
    public static final String MY_CANZHAN_USER = HTTP_HOST + "exhibitions/mine_artist_info";

    //帮助
    public static final String JG_HELP = "https://m.appservice.example/servhelp";
    /**
     * The interview lists differ only by prefix: interview/ for all, history/ for viewed and
     * favorite/ for saved. user_id is added only to the user variant, by getYSJZhuanFangList.
     */
    public static final String GET_ZHUANGFANG_LIST = HTTP_HOST + "interview/query_interview_list?page_num=";
    public static final String GET_ZHUANGFANG_DETAIL = HTTP_HOST + "interview/";
    public static final String GET_ZHUANGFANG_YSJ_LIST = HTTP_HOST + "interview/query_user_interview_list?page_num=";
    public static final String GET_ZHUANGFANG_ZJ_LIST = HTTP_HOST + "history/query_interview_list?page_num=";
    public static final String GET_ZHUANGFANG_CC_LIST = HTTP_HOST + "favorite/query_interview_list?page_num=";
    /**
     * The correction lists nest: a teacher's course list, then the series for one course_id, then
     * the works for one course_id with a type. They are read by getPiGaiZuoYeList,
     * getPiGaiZuoYeSmallList and getPiGaiZuoYePerList.
     */
    public static final String GET_PIGAI_ZUOYE_LIST = HTTP_HOST + "user_course/query_teach_course_list?page_num=";
    public static final String GET_PIGAI_ZUOYE_PER_LIST = HTTP_HOST + "user_course/query_work_list?page_num=";
    public static final String GET_PIGAI_ZUOYE_SMALL_LIST = HTTP_HOST + "user_course/query_teach_course_series?page_num=";
    /**
     * zuoyePiGai POSTs a ZuoYeBean here and gets a PiGaiZuoYeResultBean back rather than the plain
     * DataBean.
     */
    public static final String PIGAI_ZUOYE = HTTP_HOST + "user_course/correction_work";

    /**
     * GET_ZUOYE_LIST and GET_ZUOYE_MY_DETAIL are the same course/ prefix. getZuoYeLists appends
     * the id and /query_user_work_list, and getZuoYeMyDetail appends the id and /work.
     */
    public static final String GET_ZUOYE_LIST = HTTP_HOST + "course/";
    public static final String GET_ZUOYE_DETAIL_NEW = HTTP_HOST + "course/user_work/";


    /**
     * searchStudyList fills this query with page_num, page_size and a key_word encoded as UTF-8.
     */
    public static final String SEARCH_STUDY_LIST = HTTP_HOST + "course/search?page_num=";
    public static final String STUDY_SEARCH_CONDITION = HTTP_HOST + "course/get_search_condition";

    /**
     * SEARCH_STUDY_DETAILS is the normal course detail prefix and SEARCH_STUDY_DETAILS_AUTHOR the
     * author one. The getStudyDetails overload with the boolean parameter chooses between them by
     * IS_YQH_MANAGER.
     */
    public static final String SEARCH_STUDY_DETAILS = "https://api.appservice.example/v2/course/";
    public static final String SEARCH_STUDY_DETAILS_AUTHOR = "https://api.appservice.example/v2/author/course/";

    /**
     * Keyed by a user course id; the two-argument getZuoYeDetail appends it with no query.
     */
    public static final String GET_ZUOYE_DETAIL = HTTP_HOST + "user_course/correction_work_detail/";

    public static final String GET_ZUOYE_MY_DETAIL = HTTP_HOST + "course/";
    /**
     * The three-argument getZuoYeDetail appends an id here and then ?type=.
     */
    public static final String GET_USER_ZUOYE = HTTP_HOST + "user_course/work_detail/";
    /**
     * getStudyManagerList appends page_num, page_size, type and status in that order.
     */
    public static final String GET_STUDY_MANAGER_LIST = HTTP_HOST + "author/query_course_list?page_num=";
    public static final String GET_STUDY_SHOUYI = HTTP_HOST + "withdraw/amount";

    /**
     * getStudyLiveList reads this with the session and no paging.
     */
    public static final String GET_STUDY_LIVE_LIST = HTTP_HOST + "live/get_recommend_live";

    public static final String SHEQU_CATEGORY = HTTP_HOST + "moments/category";
    public static final String GET_SHEQU_ISNEW = HTTP_HOST + "moments/has_new_info";

    /**
     * getGiftCard POSTs a GiftCardBean here as JSON.
     */
    public static final String GIFT_CARD = HTTP_HOST + "gift_card/convert";

    /**
     * getStudyCouresCondition calls this without any header.
     */
    public static final String GET_STUDY_COURES_CONDITION = HTTP_HOST + "course_package/get_search_condition";
    /**
     * GET_STUDY_COURES_DETAIL and GET_STUDY_COURES_MULU are identical. getStudyCourseDetail
     * appends the id, and getStudyCourseMuLu appends the id plus /series.
     */
    public static final String GET_STUDY_COURES_DETAIL = HTTP_HOST + "course_package/";
    public static final String GET_STUDY_COURES_LIST = HTTP_HOST + "course_package/get_recommend_course_package";
    /**
     * type= comes first; getMyStudyCourseList appends its status argument there, then paging.
     */
    public static final String GET_STUDY_COURES_MY_LIST = HTTP_HOST + "course_package/query_my_course_package_list?type=";

    /**
     * getStudyPagerList appends page_num, page_size, hot and category. A null hot or category
     * becomes the text null in the query.
     */
    public static final String GET_STUDY_PACKAGE_LIST = HTTP_HOST + "course_package/query_course_package_list?page_num=";

    public static final String GET_STUDY_COURES_MULU = HTTP_HOST + "course_package/";

    /**
     * getIsZhiFu appends its int product_id.
     */
    public static final String ORDER_HAS_FINISH = HTTP_HOST + "order/has_unfinish_order?product_id=";
    /**
     * setJGWeiZhuCeCode POSTs a GetYZMBean here with x-organid. SHENGJI_JG_ARTISTS on the next
     * line takes an ApplyArtistsBean from applyJGArtists.
     */
    public final static String SET_JIGOU_WEIZHUCE_CODE = JG_HOST + "member/verify_code";
    public final static String SHENGJI_JG_ARTISTS = JG_HOST + "member/upgrade_to_artist";

    //机构公告
    public final static String JIGOU_GAOGAO_REPUBLISF = JG_HOST + "announcement/republish/";

    /**
     * getJGGongGaoList appends page_num, page_size and then its status under the key type.
     */
    public final static String JIGOU_GAOGAO_LIST = JG_HOST + "announcement/query_announcement_list?page_num=";

    public final static String JIGOU_GAOGAO_DETAIL = JG_HOST + "announcement/";

    /**
     * Same string as JIGOU_GAOGAO_DETAIL; JGFaBuGongGao POSTs a JGGongGaoFaBuBean to it without
     * any id.
     */
    public final static String JIGOU_GAOGAO_FABU = JG_HOST + "announcement/";

    public final static String JIGOU_GAOGAO_UPDATE = JG_HOST + "announcement/update";

    public final static String JIGOU_GAOGAO_CHEHUI = JG_HOST + "announcement/revocation/";

    //机构主页公告
    public final static String JIGOU_GAOGAO_HOME_LIST = HTTP_HOST + "organ_announcement/query_announcement_list?page_num=";

    public final static String JIGOU_HOME_GAOGAO_DETAIL = HTTP_HOST + "organ_announcement/";

    //机构艺术家
    public final static String JIGOU_YISHUJIA_LIST = HTTP_HOST + "organ/";
    //机构知识
    public final static String JIGOU_ZHISHI_LIST = HTTP_HOST + "organ/";

    //机构审核内容
    public final static String JIGOU_SHEQU_DETAIL = JG_HOST + "moments/";
    /**
     * The application list is filtered by type. normal_detail/ and artist_detail/ take an
     * application id and are read by getJGSHInfo and getJGSHArtistsInfo.
     */
    public final static String JIGOU_SHEENHE_LIST = JG_HOST + "application/query_application_list?page_num=";
    public final static String JIGOU_SHEENHE_NORMAL_DETAIL = JG_HOST + "application/normal_detail/";
    public final static String JIGOU_SHEENHE_YISHUJIA_DETAIL = JG_HOST + "application/artist_detail/";
    /**
     * JGShenHeJoin POSTs a JoinJGBean to this bare application/ path.
     */
    public final static String JIGOU_SHEENHE_JOIN = JG_HOST + "application/";
    /**
     * exitJG appends the organisation id as a path segment and sends no x-organid header.
     */
    public final static String JIGOU_EXIT = HTTP_HOST + "organ/exit/";
    //推荐艺术家和机构
    public final static String GET_SHEQU_ARTIST_LIST = HTTP_HOST + "recommend/artist";
    public final static String GET_SHEQU_JIGOU_LIST = HTTP_HOST + "recommend/organization";
    /**
     * SHENQING_JOIN_JIGOU_YSJ and SHENQING_JOIN_JIGOU are identical. applyJoinJGArtists appends
     * the id plus /artist and POSTs a body, while shenqingJoinJG appends only the id and GETs.
     */
    public final static String SHENQING_JOIN_JIGOU_YSJ = HTTP_HOST + "organ/application/";
    public final static String SHENQING_JOIN_JIGOU = HTTP_HOST + "organ/application/";
    /**
     * getYQHOrderList POSTs its filter as a SelYQHOrderSendBean instead of query parameters.
     */
    public final static String GET_YQH_ORDER_LIST = HTTP_HOST + "author/query_order_list";

    //分享
    public final static String SHARE_DATA = HTTP_HOST + "app_share";
    public final static String SHARE_DATA_REWAND = HTTP_HOST + "app_share/get_reward";
    /**
     * The share page query ends with data_id=, so the shared item's id is appended last.
     */
    public final static String SHARE_URL = "https://m.appservice.example/share?utm_source=andorid&utm_medium=appShare&utm_campaign=content&data_id=";
    public final static String SHARE_FRIEND = "https://img.appservice.example/invite_firend_share.png";
    public final static String SHARE_XINCHUN = "https://img.appservice.example/spring_activity.png";
    public final static String SHARE_GAME_URL = "https://img.appservice.example/huodong/img/NVhFTWl/wxshareimg01.png.90x90.png";
    /**
     * The trailing slash takes a file name. The image constants above are complete file addresses.
     */
    public final static String MUSIC_URL = "https://img.appservice.example/dict/music/";

    //领奖管理
    public final static String JIANG_JILU_LIST = HTTP_HOST + "draw/query_draw_log_list?page_num=";
    public final static String JIANG_JILU_XINCHUN_LIST = HTTP_HOST + "draw_activity/";


    public final static String JIFEN_GUIZE = "https://m.appservice.example/integralRule";

    /**
     * Point shop paths: the goods list, goods detail by id, and the convert records. They are read
     * by jifenShopList, jifenShopDetail and jifenShopJiLu.
     */
    public final static String JIFEN_SHAOP_LIST = HTTP_HOST + "point_shop/query_goods_list?page_num=";
    public final static String JIFEN_SHAOP_DETAIL = HTTP_HOST + "point_shop/goods_detail/";
    public final static String JIFEN_SHAOP_JILU = HTTP_HOST + "point_shop/query_convert_list?page_num=";

    //抽奖
    public final static String JIANG_ZHUANPAN = "https://m.appservice.example/lotteryApp/circular?data_token=";
    public final static String JIANG_JIUGONGGE = "https://m.appservice.example/lotteryApp/nine?data_token=";
    /**
     * noEnterJiang appends its int type.
     */
    public final static String NOENTER_JIANG = HTTP_HOST + "draw/has_unconfirm?type=";

    /**
     * enterJiangShop POSTs a JiangShopBean here. JIANG_SHOP_DETAIL takes a log id after its slash.
     */
    public final static String JIANG_SHOP_ENTER = HTTP_HOST + "draw/confirm_address";
    public final static String JIANG_SHOP_DETAIL = HTTP_HOST + "draw/log_detail/";

    /**
     * getOrderList appends page_num, page_size and status.
     */
    public static final String ORDER_LIST = HTTP_HOST + "order/query_order_list?page_num=";

    /**
     * getNewExhibitionWorks appends the exhibition id, then /exhibition_works with paging.
     */
    public final static String GET_NEW_EXHIBITION_WORKS = HTTP_HOST + "exhibitions/";
    /**
     * ORDER_MAKE is posted by both makeOrder and makeNewOrder, and ORDER_ENTER by enterOrder.
     */
    public final static String ORDER_MAKE = HTTP_HOST + "order";
    public final static String ORDER_ORDER = HTTP_HOST + "user_message/payment_finish_message";
    public final static String ORDER_DETAIL = HTTP_HOST + "order/";
    public final static String ORDER_ENTER = HTTP_HOST + "order/pay";
    /**
     * getPostImage appends its id after id=.
     */
    public static final String POST_IMAGE = HTTP_HOST + "draw/poster?id=";
    public static final String GET_YISHU_FENLEI_LIST = HTTP_HOST + "show_reel/work_category";
    /**
     * GET_ZHENGSHU_DETAIL searches by code, while GET_ZHENGSHU takes a course id after detail/.
     * The two getZhengShuDetail overloads choose between them by parameter type.
     */
    public static final String GET_ZHENGSHU_DETAIL = HTTP_HOST + "credential/search?code=";
    public static final String GET_ZHENGSHU_LIST = HTTP_HOST + "credential/query_credential_list?page_num=";
    public static final String GET_ZHENGSHU = HTTP_HOST + "credential/detail/";
    /**
     * getZuoPingJiDetail appends its id after mine/.
     */
    public static final String GET_ZUOPINGJI_DETAIL = HTTP_HOST + "show_reel/mine/";
    /**
     * Prefix for the storage authorization calls. getOssInfo, getOssNewInfo and getPHPOssInfo
     * append a type name and their batch_ suffix, and getOssObjectName appends
     * get_oss_object_name.
     */
    public static final String OSS_URL = HTTP_HOST + "oss/";

    //课程播课接口
    public final static String STUDY_LIKE_LIST = HTTP_HOST + "course/query_user_praise_course?page_num=";
    public final static String STUDY_HOME_LIST = HTTP_HOST + "course/get_recommend_course";
    /**
     * getStudyList appends page_num, page_size, hot, difficulty and category in that order.
     */
    public final static String STUDY_LIST = HTTP_HOST + "course/query_course_list?page_num=";
    public final static String STUDY_TOP_SEARCH = HTTP_HOST + "search/hot";
    /**
     * The author form of STUDY_XILIE; getStudyXiLie picks it when IS_YQH_MANAGER is true.
     */
    public final static String STUDY_XILIE_AUTHOR = HTTP_HOST + "author/course_series?page_num=";
    public final static String STUDY_DETAIL_H5 = "https://m.appservice.example/mobileCourseMsg?courseId=";
    /**
     * getExperience appends the course id here and sends no token.
     */
    public final static String STUDY_EXPERIENCE = HTTP_HOST + "course/";
    public final static String SINE_STUDY = HTTP_HOST + "author/sign";
    /**
     * orderPinLun POSTs a MakeOrderBean carrying orderNo and content.
     */
    public final static String PINGLUN_ORDER = HTTP_HOST + "comments/order_comment";
    /**
     * SHEQU_COMMMENTS_DETAIL and SHEQU_REPLY_COMMMENTS_LIST are the same comments/ prefix.
     * getSheQuCommentDetail appends the id, and getSheQuPingLunReplyLists appends the id plus
     * /query_reply_list.
     */
    public final static String SHEQU_COMMMENTS_DETAIL = HTTP_HOST + "comments/";
    public final static String SHEQU_COMMMENTS_LIST = HTTP_HOST + "comments/query_new_comment_list?data_id=";
    /**
     * Both getReplyComment overloads POST a CommetBean here.
     */
    public final static String REPLY_COMMMENTS = HTTP_HOST + "comments/reply";
    public final static String SHEQU_REPLY_COMMMENTS_LIST = HTTP_HOST + "comments/";
    /**
     * setStuyTop appends a type segment, a slash and then the category id.
     */
    public final static String SET_STUDY_TOP = HTTP_HOST + "course/";
    /**
     * Moments lists: v2 for everyone, organization/ for one organisation's list with x-organid,
     * history/ and favorite/ for viewed and saved items, and query_user_moments_list for one user.
     */
    public final static String SHEQU_LIST = HTTP_HOST + "moments/query_moments_list?page_num=";
    public final static String SHEQU_JG_LIST = JG_HOST + "moments/query_moments_list?page_num=";
    public final static String SHEQU_ZJ_LIST = HTTP_HOST + "history/query_moments_list?page_num=";
    public final static String SHEQU_LIKE_LIST = HTTP_HOST + "moments/query_user_moments_list?page_num=";
    public final static String SHEQU_CC_LIST = HTTP_HOST + "favorite/query_moments_list?page_num=";
    public final static String STUDY_CC_LIST = HTTP_HOST + "favorite/query_course_list?page_num=";
    public final static String STUDY_XILIE = HTTP_HOST + "course/series?page_num=";
    /**
     * SHEQU_DETAIL and SEND_SHEQU_DETAIL are the same moments/ prefix. getSheQuDetail appends an
     * id and GETs, while sendSheQu POSTs to the bare prefix.
     */
    public final static String SHEQU_DETAIL = HTTP_HOST + "moments/";
    public final static String SEND_SHEQU_DETAIL = HTTP_HOST + "moments/";
    /**
     * getSineEnter GETs this reward path. The random_reward path under sign_in/ is a separate
     * call.
     */
    public final static String GET_SIGN = HTTP_HOST + "sign_in/get_reward";
    public final static String GET_WEIDU_LIST = HTTP_HOST + "message/get_unread_message_statistics";
    public final static String GET_WEIDU_NUM = HTTP_HOST + "message/get_unread_message_count";
    /**
     * The system, audit and other message lists each start with page_num=. getSystemList,
     * getShenHeList and getQiTaList read them into DianZanSystemListBean.
     */
    public final static String GET_SYS_LIST = HTTP_HOST + "message/system_message?page_num=";
    public final static String GET_SHENHE_LIST = HTTP_HOST + "message/audit_message?page_num=";
    public final static String GET_QITA_LIST = HTTP_HOST + "message/other_message?page_num=";
    /**
     * readMessage POSTs to message/ plus an id with no body. READ_MESSAGE_ALL takes a type value
     * instead.
     */
    public final static String READ_MESSAGE = HTTP_HOST + "message/";
    public final static String READ_MESSAGE_ALL = HTTP_HOST + "message/batch_read?type=";
    /**
     * getGuanZhuList appends page_num, page_size, type, userId and subject_type.
     */
    public final static String GUANZHU_FENSI_LIST = HTTP_HOST + "follow/query_follow_list?page_num=";
    /**
     * Following a person uses user_id= and following an organisation uses organ_id=. guanZhu,
     * guanZhuCancel, guanZhuJiGou and guanZhuCancelJiGou each append the id as is.
     */
    public final static String GUANZHU = HTTP_HOST + "follow?user_id=";
    public final static String GUANZHU_CANCEL = HTTP_HOST + "follow/cancel?user_id=";
    public final static String JIGOU_GUANZHU = HTTP_HOST + "follow/organ?organ_id=";
    public final static String JIGOU_GUANZHU_CANCLE = HTTP_HOST + "follow/cancel_organ?organ_id=";
    /**
     * getJiGouList appends page_num and page_size. JIGOU_DETAIL takes an organisation id.
     */
    public final static String JIGOU_LIST = HTTP_HOST + "organ/query_organ_list?page_num=";
    public final static String JIGOU_DETAIL = HTTP_HOST + "organ/";
    public final static String JIGOU_MENU_LIST = HTTP_HOST + "organ/menu";
    /**
     * Trailing slash with no id. juBao POSTs a sendJuBaoBean to it, and getJuBaoType reads type
     * under it.
     */
    public final static String JUBAO = HTTP_HOST + "user_accusation/";

    public final static String GET_XIEYI_LIST = HTTP_HOST + "author/agreement_list";

    public final static String GET_TOUSU_TYPE = HTTP_HOST + "user_accusation/type";
    /**
     * getMyJiGouList adds user_id as a query to this path.
     */
    public final static String JIGOU_MY_LIST = HTTP_HOST + "user/organ_list";
    /**
     * searchManagerUser appends the keyword as is, then page_num and page_size.
     */
    public final static String SEARCH_JIGOU_USER_MAMAGER = JG_HOST + "member/search_member?key_word=";
    /**
     * seachJiGouUser appends an organisation id and then /search?key_word=.
     */
    public final static String SEARCH_JIGOU_USER = HTTP_HOST + "organ/";
    public final static String MESSAGE_LIST = HTTP_HOST + "user_message/query_user_message_list?page_num=";
    public final static String MESSAGE_NUM = HTTP_HOST + "user_message/unread_count";
    /**
     * getBanner appends its int local value.
     */
    public final static String GTE_BANNER = HTTP_HOST + "slides/query_slide_list?local=";

    /**
     * Holds the single instance getInstAnce hands out. It stays null until the first call.
     */
    private static TrainingApi INSTANCE;

    /**
     * Builds the instance on the first call. The outer null test skips locking once it exists, and
     * the inner test under the class lock stops two threads that both passed the first check from
     * each building one. The class declares no constructor, so the public default one stays
     * callable.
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

    /**
     * UPZuoYe POSTs a TiJiaoZuoYeBean here.
     */
    public static final String UP_ZUOYE_DETAIL = "https://api.artapp.example/v2/user_course/upload_work";

    /**
     * getVIPInfo reads VIP_INFO and yiQing reads YIQING, both with only the session header.
     */
    public static final String VIP_INFO = "https://api.artapp.example/v2/products/vip";
    public static final String YIQING = "https://api.artapp.example/v2/activity/vip_experience";

    /**
     * Same path as GAME_UPDATE_INFO. updateBaoMing posts a BaoMingBean to it and updateCanSaiInfo
     * posts a ready-made JSON string.
     */
    public static final String UPDATE_BAOMING_GO = "https://api.artapp.example/v2/user_activity/update_apply_info";

    /**
     * The invite page query ends with data_token=, so a token string is appended.
     */
    public static final String YAOQING_HAOYOU = "https://m.artapp.example/inviteApp?data_token=";
    /**
     * successYaoQing reads this path into SuccessYaoQingBean.
     */
    public static final String SUCCESS_YAOQING_DIALOG = "https://api.artapp.example/v2/invite_friend/homepage";
    public static final String YAOQING_HAOYOU_RULE = "https://m.artapp.example/inviteRule";
    /**
     * ValidateYZM POSTs a GetYZMBean here and reads ValidateYZMBean. UPDATE_PHONE, UPDATE_PWD and
     * VALIDATE_PWD take SetPwdInfoBean bodies.
     */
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

    /**
     * getUserInfoDetail reads this path with the session.
     */
    public static final String USER_INFO_DETAIL = "https://api.artapp.example/v2/user/detail";

    //消息接口
    public static final String TONGZHI_TONGZHI = "https://api.artapp.example/v2/user/notification_statistics";
    /**
     * getTongzhiDetailList appends page_num and page_size. TONGZHI_TONGZHI above is read with no
     * parameters.
     */
    public static final String TONGZHI_TONGZHI_LIST = "https://api.artapp.example/v2/user/query_notification_list?page_num=";

    //消息已读
    public static final String UPDATE_MESSAGE = "https://api.artapp.example/v2/user_message/update_status/";
    //上传物流信息
    public static final String WANSHAN_YOUJI_INFO = "https://api.artapp.example/v2/activity/add_expressage_info";

    /**
     * Same user/info path as GET_PERSON_INFO. The two wanShanPerSonInfo overloads GET and POST to
     * it.
     */
    public static final String WANSHAN_PERSON_INFO = "https://api.artapp.example/v2/user/info";

    /**
     * updateArtists POSTs an ApplyArtistsBean here. applyArtists and caogaoArtists send the same
     * bean type to apply and draft.
     */
    public static final String UPDATE_ARTISTS = "https://api.artapp.example/v2/artists/update";

    //修改展览
    public static final String UPDATE_EXHIBITION = "https://api.artapp.example/v2/exhibitions/update";

    //机构更新
    public static final String UPDATE_JIGOU_ZHANLAN = "https://api.artapp.example/organization/exhibitions/update";
    /**
     * updateJGShiZhiDetail POSTs an ApplyJGSheZhiDetail here with x-organid.
     */
    public static final String UPDATE_JIGOU_SHEZHI_DETAIL = "https://api.artapp.example/organization/organ/update";
    /**
     * getJGNewsList appends page_num, page_size and then its status under verify_status.
     */
    public static final String ZHISHI_JG_LIST = "https://api.artapp.example/organization/news/query_news_list?page_num=";
    /**
     * yaoQingJoinJG and yaoQingChangeManager post to these two paths with x-organid.
     * remove_member/ takes the member id in yiChuJG.
     */
    public static final String YAOQING_JOIN_JG = "https://api.artapp.example/organization/member/invited_member";
    public static final String YAOQING_CHANGE_MAMGER = "https://api.artapp.example/organization/member/invite_admin";
    public static final String YICHU_JIGOU_BY_CYID = "https://api.artapp.example/organization/member/remove_member/";

    //在线展厅
    public static final String ZAIXIANZHANTING_LIST = "https://api.artapp.example/v2/online_exhibition/query_online_exhibition_list?page_num=";
    /**
     * ZAIXIAN_ZHANTING_INFO takes a hall id. ZAIXIAN_ZHANTING_SHENQING is posted by
     * shenQingZaiXianZhT with a JsonObject body.
     */
    public static final String ZAIXIAN_ZHANTING_INFO = "https://api.artapp.example/v2/online_exhibition/";
    public static final String ZAIXIAN_ZHANTING_SHENQING = "https://api.artapp.example/v2/online_exhibition";
    public static final String ZAIXIAN_ZHANTING_UPDATE = "https://api.artapp.example/v2/online_exhibition/update_online_exhibition";
    /**
     * showreel/ is followed by an id and paging in getZTZLImageList.
     */
    public static final String ZTZT_IMAGE_LIST = "https://api.artapp.example/v2/showreel/";
    /**
     * shenQingZaiXianZhTZhL posts to this prefix, and updateZaiXianZhTZhL to the update path on
     * the next line.
     */
    public static final String ZAIXIAN_ZHANTING_ZHANLAN_SHENQING = "https://api.artapp.example/v2/show_reel/";
    public static final String ZAIXIAN_ZHANTING_ZHANLAN_UPDATE = "https://api.artapp.example/v2/show_reel/update";
    public static final String ZHANTING_FENMIAN_UPDATE = "https://api.artapp.example/v2/online_exhibition/update_online_exhibition_cover";

    //我的展览馆列表
    public static final String ZJ_MY_EXHIBITION_LIST = "https://api.artapp.example/v2/history/query_exhibition_list";
    //我的展厅展览
    public static final String ZJ_ZHANTING_ZHANLAN_LIST = "https://api.artapp.example/v2/history/query_showreel_list";
    //我的知识
    public static final String ZJ_NEWS_LIST = "https://api.artapp.example/v2/history/query_news_list";
    /**
     * getZJStudyList appends page_num and page_size.
     */
    public static final String STUDY_ZJ_LIST = "https://api.artapp.example/v2/history/query_course_list?page_num=";
    //作品集 de列表
    public static final String ZUOPINGJI_LIST = "https://api.artapp.example/v2/show_reel/query_mine_list?page_num=";

    public static final String UPDATE_ZHENGSHU = "https://api.artapp.example/v2/credential/update";

    /**
     * updateZhanLanZuoPingInfo POSTs an UpdateZhanLanInfo here.
     */
    public static final String UPDATE_ZHANLAN_IFNO = "https://api.artapp.example/v2/showreel/update_showreel_works";

    /**
     * setTopZuoPingJi appends its id after top/.
     */
    public static final String TOP_ZUOPING_JI = "https://api.artapp.example/v2/showreel/top/";

    //保存草稿
    public static final String ZUOPINGJI_CAOGAO = "https://api.artapp.example/v2/show_reel/draft";

    //附加信息
    public static final String ZHANLAN_FUJIA_INFO = "https://api.artapp.example/v2/exhibitions/";

    /**
     * setNewPwd POSTs a SetPwdInfoBean here.
     */
    public static final String XIN_USER_SET_PWD  = "https://api.artapp.example/v2/user/init_password";

    public static final String YQH_XIEYI  = "https://m.artapp.example/togethersign/";

    /**
     * zhuibeiOrder appends the product id after product_id=.
     */
    public static final String ZHUIBEI_ORDER = "https://api.artapp.example/v2/order/prerender_order?product_id=";

    public static final String ZAHNTING_USE_GUNFAN = "https://m.artapp.example/exhibitions/online/usenormal";

    /**
     * getUserHobby reads this without a token, and selHobby then sends the chosen category_id.
     */
    public static final String USER_HOBBY = "https://api.artapp.example/v2/user/get_hobby_category";
    //申请合作webUrl
    public static final String ZHANLAN_SOLUTION = "https://m.artapp.example/solution";
    /**
     * Page address ending with code=, so an activity code is appended.
     */
    public static final String XINCHUN_WEB = "https://m.artapp.example/springFestival?code=";
    public static final String USER_XIEYI = "https://m.artapp.example/useragree";
    public static final String YINGSI_XIEYI = "https://m.artapp.example/privacy";
    /**
     * getYunProducts appends its long target_count.
     */
    public static final String YUNQIAOBI_PRODUCTS = "https://api.artapp.example/v2/products/yqb?target_count=";
    public static final String YUNQIAOHAO_DETAIL = "https://m.artapp.example/yqdetail";
    public static final String YSJ_SHENQING = "https://m.artapp.example/artistapply";

    public static final String TIXIAN_RULE = "https://m.artapp.example/withdrawalRules";

    public static final String YISHUJIAFUWU_XIEYI = "https://m.artapp.example/artistServiceAgreement";

    //精选课程包列表
    public void getTuiJieCoursePackageList(String session, RequestCallBack<StudyListBean> callBack) {
        // GET on course_package/get_classroom_package with the session as x-token. No paging
        // values are sent, and the parsed StudyListBean reaches callBack.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/course_package/get_classroom_package");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //推介直播课
    public void getLiveTuiJieList(String session, RequestCallBack<StudyListBean> callBack) {
        // This two-argument overload reads live/get_classroom_live for the session. The overload
        // that takes an int id instead reads live/recommend/{id} into LiveEndTuiJieListBean.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/live/get_classroom_live");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //推介课列表
    public void getTuiStudyList(String session, RequestCallBack<StudyListBean> callBack) {
        // Reads course/get_classroom_course. It shares the StudyListBean result type with the
        // package and live variants just above.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/course/get_classroom_course");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //课程包生成二维码
    public void getStudyCourseQrCode(String session, int dataId, RequestCallBack<QRcodeBean> callBack) {
        // dataId is an int concatenated after get_qrcode/, so 17 gives
        // course_package/get_qrcode/17. The result is a QRcodeBean.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/course_package/get_qrcode/" + dataId);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //收藏课程包列表
    public void getCCCoursePackageList(String session, int page_num, int page_size,
            RequestCallBack<StudyListBean> callBack) {
        // page_num then page_size go into the query: page 2 of size 10 gives
        // ?page_num=2&page_size=10.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/course_package/get_favorite_course_package?page_num="
                + page_num + "&page_size=" + page_size);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //浏览历史记录列表
    public void getZJCoursePackageList(String session, int page_num, int page_size,
            RequestCallBack<StudyListBean> callBack) {
        // Same paging shape as getCCCoursePackageList, but on the history/ prefix.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/history/query_package_list?page_num="
                + page_num + "&page_size=" + page_size);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //我的课程
    public void getMyStudyCourseList(String session, String status, int page_num, int page_size,
            RequestCallBack<MyCourseListBean> callBack) {
        // status is appended as type=, before the paging keys. A null status becomes type=null.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/course_package/query_my_course_package_list?type="
                + status + "&page_num=" + page_num + "&page_size=" + page_size);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    /**
     * Reads the package search conditions. It takes no session and adds no x-token header.
     */
    public void getStudyCouresCondition(RequestCallBack<StudyCourseConditionBean> callBack) {
        HttpUtils.Get(new RequestParams("https://api.artapp.example/v2/course_package/get_search_condition"), callBack);
    }

    //课程包目录
    public void getStudyCourseMuLu(String session, int dataId, RequestCallBack<CourseMuLuBean> callBack) {
        // dataId plus /series addresses the package catalogue, which is read into CourseMuLuBean.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/course_package/" + dataId + "/series");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //课程包详情
    public void getStudyCourseDetail(String session, int dataId, RequestCallBack<CoursePackageBean> callBack) {
        // Same course_package/ prefix as getStudyCourseMuLu but without /series, so the result is
        // the package itself as a CoursePackageBean.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/course_package/" + dataId);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    /**
     * Recommended packages with no paging; getStudyPagerList is the filtered and paged list.
     */
    public void getStudyCourseList(String session, RequestCallBack<StudyListBean> callBack) {
        RequestParams params = new RequestParams("https://api.artapp.example/v2/course_package/get_recommend_course_package");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    public void getStudyLiveList(String session, RequestCallBack<StudyListBean> callBack) {
        // live/get_recommend_live with the session; the result is a StudyListBean.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/live/get_recommend_live");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //获取课程包
    public void getStudyPagerList(String session, int page_num, int page_size, String hot, String category,
            RequestCallBack<StudyListBean> callBack) {
        // Builds page_num, page_size, hot and category into the query in that order. The strings
        // are not encoded, so hot and category must already be escaped for a URL.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/course_package/query_course_package_list?page_num="
                + page_num + "&page_size=" + page_size + "&hot=" + hot + "&category=" + category);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    /**
     * videoId is a String appended after course/user_work/, and the result is read into
     * ZuoYeNewBean.
     */
    public void getZuoYeDetailNew(String session, String videoId, RequestCallBack<ZuoYeNewBean> callBack) {
        RequestParams params = new RequestParams("https://api.artapp.example/v2/course/user_work/" + videoId);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    /**
     * id goes into the path before /query_user_work_list, and type is placed after paging. id 5,
     * page 1, size 20 and type 2 give
     * course/5/query_user_work_list?page_num=1&page_size=20&type=2.
     */
    public void getZuoYeLists(String session, int id, int type, int page_num, int page_size,
            RequestCallBack<ZuoYeListBean> callBack) {
        RequestParams params = new RequestParams("https://api.artapp.example/v2/course/" + id
                + "/query_user_work_list?page_num=" + page_num + "&page_size=" + page_size + "&type=" + type);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //签名协议
    public void sineStudy(String session, SineBean sineBean, RequestCallBack<DataBean> callBack) {
        // The SineBean is turned into the JSON body by Gson, and setAsJsonContent(true) marks that
        // body as JSON for xUtils before the POST.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/author/sign");
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(sineBean));
        HttpUtils.Post(params, callBack);
    }

    //上传体验课
    public void uploadStudy(String session, VideoBean bean, RequestCallBack<DataBean> callBack) {
        // The VideoBean is posted as JSON to author/upload_experience_vod, and a DataBean comes
        // back.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/author/upload_experience_vod");
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, callBack);
    }

    /**
     * The int videoId is appended after offline_intention/, and the request is a GET with no body.
     */
    public void setOfflineIntertion(String session, int videoId, RequestCallBack<DataBean> callBack) {
        RequestParams params = new RequestParams("https://api.artapp.example/v2/author/offline_intention/" + videoId);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    /**
     * The String videoId goes into the path of vod/refresh_vod_auth/. getStudyAuth below posts a
     * whole VideoBean to vod/get_vod_auth instead, and both read AuthStudyInfoBean.
     */
    public void updateStudyAuth(String session, String videoId, RequestCallBack<AuthStudyInfoBean> callBack) {
        RequestParams params = new RequestParams("https://api.artapp.example/v2/vod/refresh_vod_auth/" + videoId);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //获取上传视频信息
    public void getStudyAuth(String session, VideoBean bean, RequestCallBack<AuthStudyInfoBean> callBack) {
        // POSTs the VideoBean as JSON. The same AuthStudyInfoBean type comes back as from
        // updateStudyAuth.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/vod/get_vod_auth");
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, callBack);
    }

    /**
     * Reads author/status into StudyStatusInfoBean with the session only.
     */
    public void getStudyStatus(String session, RequestCallBack<StudyStatusInfoBean> callBack) {
        RequestParams params = new RequestParams("https://api.artapp.example/v2/author/status");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //获取作者收益
    public void getStudyShouYi(String session, RequestCallBack<StudyShouYiBean> callBack) {
        // Reads withdraw/amount into StudyShouYiBean.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/withdraw/amount");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //获取讲师详细描述
    public void getJiangShiDeital(String session, RequestCallBack<JiangShiInfoBean> callBack) {
        // GET on author/description. updateJSDetail posts to the very same path, so the verb alone
        // decides between read and write.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/author/description");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    /**
     * POST counterpart of getJiangShiDeital: an UpJiangShiBean is sent as JSON to
     * author/description.
     */
    public void updateJSDetail(String session, UpJiangShiBean bean, RequestCallBack<DataBean> callBack) {
        RequestParams params = new RequestParams("https://api.artapp.example/v2/author/description");
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, callBack);
    }

    //获取讲师签名协议
    public void getXiYeList(String session, RequestCallBack<XieYiListBean> callBack) {
        // Reads author/agreement_list into XieYiListBean.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/author/agreement_list");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //删除体验课
    public void deleteStudy(String session, String id, RequestCallBack<DataBean> callBack) {
        // id is a String here, appended after delete_course/, and the request goes out as a GET.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/author/delete_course/" + id);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    /**
     * Posts a SetUpDownStudyBean, received through the parameter named setBankSendBean, as JSON to
     * author/update_course_enable.
     */
    public void upDownStudy(String session, SetUpDownStudyBean setBankSendBean, RequestCallBack<DataBean> callBack) {
        RequestParams params = new RequestParams("https://api.artapp.example/v2/author/update_course_enable");
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(setBankSendBean));
        HttpUtils.Post(params, callBack);
    }

    //课程列表
    public void getStudyManagerList(String session, int page_num, int page_size, int type, String status,
            RequestCallBack<SrudyManagerListBean> callBack) {
        // Query order is page_num, page_size, type, status, with type an int and status a string.
        // 1, 10, 0 and "2" give ?page_num=1&page_size=10&type=0&status=2.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/author/query_course_list?page_num="
                + page_num + "&page_size=" + page_size + "&type=" + type + "&status=" + status);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //提现详情
    public void getTixianDetail(String session, String id, RequestCallBack<TixianInfoBean> callBack) {
        // withdraw/ plus the id, read into TixianInfoBean.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/withdraw/" + id);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //提现
    public void applyTixian(String session, RequestCallBack<DataBean> callBack) {
        // A GET carrying only the session on withdraw/apply; no amount or card field is sent.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/withdraw/apply");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //查询银行卡信息
    public void getBankTixian(String session, RequestCallBack<BankInfoBean> callBack) {
        // GET on withdraw/card. setBankTixian posts to the same path.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/withdraw/card");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //设置银行卡信息
    public void setBankTixian(String session, SetBankSendBean setBankSendBean, RequestCallBack<DataBean> callBack) {
        // Posts the SetBankSendBean as JSON to withdraw/card; this is the write form of
        // getBankTixian.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/withdraw/card");
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(setBankSendBean));
        HttpUtils.Post(params, callBack);
    }

    //获取体验课收益订单
    public void getYQHOrderList(String session, SelYQHOrderSendBean selYQHOrderSendBean,
            RequestCallBack<YQHOrderListBean> callBack) {
        // The filters travel in a JSON body built from the SelYQHOrderSendBean rather than in the
        // query string.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/author/query_order_list");
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(selYQHOrderSendBean));
        HttpUtils.Post(params, callBack);
    }

    //获取收益列表
    public void getWithdrawList(String session, RequestCallBack<WithDrawListBean> callBack) {
        // Page 1 with page_size 12000 is fixed in the literal, so one call asks for up to 12000
        // rows and the method takes no paging parameter.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/withdraw/query_withdraw_list?page_num=1&page_size=12000");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    //获取提现记录
    public void getTixianOrderList(String session, RequestCallBack<TiXianOrderListBean> callBack) {
        // Same fixed paging as getWithdrawList, on query_withdraw_order_list, read into
        // TiXianOrderListBean.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/withdraw/query_withdraw_order_list?page_num=1&page_size=12000");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    public void getAuthorInfo(String session, RequestCallBack<AuthorInfoBean> callBack) {
        // Reads author/info into AuthorInfoBean.
        RequestParams params = new RequestParams("https://api.artapp.example/v2/author/info");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, callBack);
    }

    /**
     * 首页弹窗
     */
    public void getHomePop(String session, RequestCallBack<HomePopBean> callBack) {
        // ad/home/popup with x-token; the result is a HomePopBean.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/ad/home/popup");
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    /**
     * 广告列表
     */
    public void getADList(String session, String id, RequestCallBack<ADListBean> callBack) {
        // The String id is appended after ad/course/.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/ad/course/" + id);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    //艺术家专访列表（我的主页人物信息）
    public void getYSJZhuanFangList(String session, String user_id, int page_num, int page_size, RequestCallBack<HomeZhuanFangListBean> callBack) {
        // user_id is appended last, after the paging keys. Page 1, size 10 and user "7" give
        // ?page_num=1&page_size=10&user_id=7.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/interview/query_user_interview_list?page_num=" + page_num + "&page_size=" + page_size + "&user_id=" + user_id);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    // 我的收藏我的专访列表
    public void getCCZhuanFangList(String session, int page_num, int page_size, RequestCallBack<HomeZhuanFangListBean> callBack) {
        // Saved interviews for the session: the favorite/ prefix with paging only.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/favorite/query_interview_list?page_num=" + page_num + "&page_size=" + page_size);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    // 足迹专访列表
    public void getZuJiZhuanFangList(String session, int page_num, int page_size, RequestCallBack<HomeZhuanFangListBean> callBack) {
        // Viewed interviews: the history/ prefix with paging only.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/history/query_interview_list?page_num=" + page_num + "&page_size=" + page_size);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    // 我的专访列表
    public void getZhuanFangList(String session, int page_num, int page_size, RequestCallBack<HomeZhuanFangListBean> callBack) {
        // The full interview list with the session header. getHomeZhuanFangList reads
        // interview/home without any token.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/interview/query_interview_list?page_num=" + page_num + "&page_size=" + page_size);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    // 我的专访详情
    public void getZhuanFangDetail(String session, String id, RequestCallBack<ZhuanFangDetailBean> callBack) {
        // interview/ plus the id, read into ZhuanFangDetailBean.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/interview/" + id);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    // 首页专访列表
    public void getHomeZhuanFangList(int page_num, int page_size, RequestCallBack<HomeZhuanFangListBean> callBack) {
        // No session parameter and no x-token header; only paging is sent.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/interview/home?page_num=" + page_num + "&page_size=" + page_size);
        HttpUtils.Get(mRequestParams, callBack);
    }

    /**
     * 选择兴趣爱好
     *
     * @param id 爱好id
     */
    public void selHobby(String session,  String id, RequestCallBack<DataBean> callBack) {
        // id becomes category_id in the query of user/choose_hobby, and the change is sent as a
        // GET.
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
        // Organisation form of delNewArter: organization/news/delete/ plus the id, with organid in
        // x-organid. The personal form uses v2/news/delete/ and no x-organid.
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
        // Personal article delete on v2/news/delete/ with no organisation header.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/news/delete/" + id);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    /**
     * 获取文章列表
     */
    public void getArtsNewsList(String session, String category_id, int page_num, int page_size, RequestCallBack<NewsListBean> callBack) {
        // category_id is placed after status=, followed by page_num and page_size.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/news/query_mine_list?status=" + category_id + "&page_num=" + page_num + "&page_size=" + page_size);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    /**
     * 获取默认机构
     */
    public void getOrganHomeDefault(String session, RequestCallBack<HomeDefaultOrganBean> callBack) {
        // Reads user/default_organ_info into HomeDefaultOrganBean.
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
        // jgId is appended after now_id=; a null jgId becomes the text null.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/organ/query_mine_list?now_id=" + jgId);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    /**
     * 取消默认机构
     */
    public void cancelDefaultOrgan(String session, RequestCallBack<DataBean> callBack) {
        // cancel_default_organ takes no id, whereas setDefaultOrgan below puts the chosen id in
        // the path.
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
        // no is appended after choose_default_organ/.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/user/choose_default_organ/" + no);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    /**
     * 获取活动大类
     */
    public void getHuoDongCategory(RequestCallBack<ArtistsCategoryBean> callBack) {
        // No session or header. The activity categories come back as ArtistsCategoryBean, the same
        // type getArtistsCategory, getSheQuCategory and getUserHobby use.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/activity/category");
        HttpUtils.Get(requestParams, callBack);

    }

    /**
     * 根据活动id获取报名详情
     *
     * @param id 活动id
     */
    public void getBaoMingDetail(String session, String id, RequestCallBack<BaoMingDetailBean> callBack) {
        // user_activity/ plus the activity id, read into BaoMingDetailBean.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/user_activity/" + id);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    /**
     * 更新报名信息
     */
    public void updateBaoMing(String session, BaoMingBean baoMingBean, RequestCallBack<DataBean> callBack) {
        // The BaoMingBean is converted to JSON by Gson and set as the body of a POST to
        // update_apply_info.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/user_activity/update_apply_info");
        requestParams.addHeader("x-token", session);
        requestParams.setBodyContent(new Gson().toJson(baoMingBean));
        HttpUtils.Post(requestParams, callBack);
    }

    /**
     * 报名
     */
    public void baoMing(String session, BaoMingBean baoMingBean, RequestCallBack<DataBean> callBack) {
        // Same body construction as updateBaoMing, but on user_activity/apply.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/user_activity/apply");
        requestParams.addHeader("x-token", session);
        requestParams.setBodyContent(new Gson().toJson(baoMingBean));
        HttpUtils.Post(requestParams, callBack);
    }

    /**
     * 获取活动配置
     */
    public void getOrderNewDetail(String session, RequestCallBack<HuoDongInfoBean> callBack) {
        // This overload takes only the session and reads activity/config into HuoDongInfoBean. The
        // overload with an extra String no reads an order instead.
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
        // order/ plus the order number, read into MakeOrdeNewBean.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/order/" + no);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    /**
     * 确认订单金额
     */
    public void finalOrder(String session, String no, String useCoinCount, RequestCallBack<DataBean> callBack) {
        // The two values are wrapped in an EnterOrderFinalBean before Gson turns it into the POST
        // body.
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
        // POST with the id in the path and no body content set.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/user/read_notification/" + id);
        requestParams.addHeader("x-token", session);
        HttpUtils.Post(requestParams, callBack);
    }

    /**
     * 消息通知全部阅读
     */
    public void readAllTongZhi(String session, RequestCallBack<DataBean> callBack) {
        // Unlike readTongZhi, this is a GET and takes no id.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/user/batch_read_notification");
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    /**
     * 按类型将全部消息设为已读
     */
    public void readAllMessage(String session, String type, RequestCallBack<DataBean> callBack) {
        // type is appended after batch_read?type= and the request is a GET.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/message/batch_read?type=" + type);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    /**
     * 获取未读消息总条数
     */
    public void getMessageCount(String session, String last_time, RequestCallBack<MessageCountBean> callBack) {
        // last_time is appended as given, and the count comes back as MessageCountBean.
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
        // organization/dynamics/delete/ plus the id, with organid in x-organid. delDongTaiPer is
        // the v2 form without it.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/organization/dynamics/delete/" + id);
        requestParams.addHeader("x-token", session);
        requestParams.addHeader("x-organid", organid);
        HttpUtils.Get(requestParams, callBack);
    }

    //删除个人动态
    public void delDongTaiPer(String session, String id, RequestCallBack<DataBean> callBack) {
        // v2/dynamics/delete/ plus the id, with no organisation header.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/dynamics/delete/" + id);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    /**
     * Recommended organisations for the session, read into SheQuJGBean.
     */
    public void getSheQuJiGouList(String session, RequestCallBack<SheQuJGBean> callBack) {
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/recommend/organization");
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    /**
     * Recommended artists, typed HomeArtistsBean.
     */
    public void getSheQuArtistsList(String session, RequestCallBack<HomeArtistsBean> callBack) {
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/recommend/artist");
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }
    //是否有未读
    public void getSheQuIsNew(String session, RequestCallBack<SheQuIsNewBean> callBack) {
        // Reads moments/has_new_info into SheQuIsNewBean.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/moments/has_new_info");
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    /**
     * No session. category_id is spliced between user_center/ and /dynamic_list, followed by
     * paging.
     */
    public void getYiShuJiaGouDongTaiList(String category_id, int page_num, int page_size, RequestCallBack<JGDongTaiBean> callBack) {
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/user_center/" + category_id + "/dynamic_list" + "?page_num=" + page_num + "&page_size=" + page_size);
        HttpUtils.Get(mRequestParams, callBack);
    }

    //足迹动态列表
    public void getZJDongTaiList(String session, int page_num, int page_size, RequestCallBack<JGDongTaiBean> callBack) {
        // Paging only, on history/query_dynamic_list. JGDongTaiBean is shared by all the dynamics
        // lists in this class.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/history/query_dynamic_list" + "?page_num=" + page_num + "&page_size=" + page_size);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    //收藏动态
    public void getCCDongTaiList(String session, int page_num, int page_size, RequestCallBack<JGDongTaiBean> callBack) {
        // Same as getZJDongTaiList, but on favorite/.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/favorite/query_dynamic_list" + "?page_num=" + page_num + "&page_size=" + page_size);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    public void getDongTaiList(String session, int page_num, int page_size, RequestCallBack<JGDongTaiBean> callBack) {
        // All dynamics, paged, with the session.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/dynamics/query_dynamic_list" + "?page_num=" + page_num + "&page_size=" + page_size);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    public void getMyDongTaiList(String session, int page_num, int page_size, int verify_status, RequestCallBack<JGDongTaiBean> callBack) {
        // verify_status is sent under the key status after paging: 1, 10 and 0 give
        // ?page_num=1&page_size=10&status=0.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/dynamics/query_mine_list" + "?page_num=" + page_num + "&page_size=" + page_size+"&status="+verify_status);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    /**
     * 作品集分享获取海报
     */
    public void getPostZPImage(String session, String id, RequestCallBack<PostImageZPBean> callBack) {
        // show_reel/poster/ plus the id, read into PostImageZPBean. getPostImage is the
        // draw/poster form.
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/show_reel/poster/" + id);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    /**
     * show_reel/delete/ plus the id, sent as a GET.
     */
    public void delZuoPingJiDetail(String session, String id, RequestCallBack<DataBean> callBack) {
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/show_reel/delete/" + id);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    /**
     * show_reel/mine/ plus the id, read into ZuoPingJiDetailBean.
     */
    public void getZuoPingJiDetail(String session, String id, RequestCallBack<ZuoPingJiDetailBean> callBack) {
        RequestParams mRequestParams = new RequestParams("https://api.training-app.example/v2/show_reel/mine/" + id);
        mRequestParams.addHeader("x-token", session);
        HttpUtils.Get(mRequestParams, callBack);
    }

    // 作品集 获取艺术分类
    public void getYiShuFenLeiList(String session, RequestCallBack<YiShuFenLeiBean> callBack) {
        // Reads show_reel/work_category into YiShuFenLeiBean.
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
        // code is a path segment between draw_activity/ and /query_draw_log, so it must not
        // contain a slash or question mark, which would split the path.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/draw_activity/" + code + "/query_draw_log?page_num=" + page_num + "&page_size=" + page_size);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }


    /**
     * 查看抽奖纪录
     */
    public void getJiangJiLuList(String session, int page_num, int page_size, int type, RequestCallBack<JiangJiLuListBean> callBack) {
        // Paging comes before type: 1, 20 and 2 give ?page_num=1&page_size=20&type=2.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/draw/query_draw_log_list" + "?page_num=" + page_num + "&page_size=" + page_size + "&type=" + type);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    /**
     * 是否有未确认的奖品
     */
    public void noEnterJiang(String session, int type, RequestCallBack<NoEnterJiangLiBean> callBack) {
        // The int type is the only query value.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/draw/has_unconfirm" + "?type=" + type);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    /**
     * 获取分享的海报
     */
    public void getPostImage(String session, String id, RequestCallBack<PostImageBean> callBack) {
        // The id goes after draw/poster?id=.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/draw/poster" + "?id=" + id);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    /**
     * 确认收货信息
     */
    public void enterJiangShop(String session, JiangShopBean bean, RequestCallBack<DataBean> callBack) {
        // The JiangShopBean becomes the JSON body of draw/confirm_address.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/draw/confirm_address");
        requestParams.addHeader("x-token", session);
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
        // draw/log_detail/ plus the id.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/draw/log_detail/" + id);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    //是否有注册奖励
    public void homeYaoQing(String session, RequestCallBack<HomeJiangLiBean> callBack) {
        // Reads user/has_register_reward into HomeJiangLiBean.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/user/has_register_reward");
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    //邀请好友首页信息
    public void successYaoQing(String session, RequestCallBack<SuccessYaoQingBean> callBack) {
        // Reads invite_friend/homepage into SuccessYaoQingBean.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/invite_friend/homepage");
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    /**
     * 积分商城购买商品
     */
    public void buyJifenShop(String session, BuyJiFenShopBean bean, RequestCallBack<DataBean> callBack) {
        // Posts the BuyJiFenShopBean as JSON to point_shop/buy.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/point_shop/buy");
        requestParams.addHeader("x-token", session);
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
        // The int id follows address/delete/, and the request is a GET.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/address/delete/" + id);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    /**
     * 修改地址
     */
    public void updateAddress(String session, AddAddressBean bean, RequestCallBack<DataBean> callBack) {
        // Same AddAddressBean type as addAddress, but posted to address/update instead of address.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/address/update");
        requestParams.addHeader("x-token", session);
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(requestParams, callBack);
    }


    /**
     * 添加收货地址
     */
    public void addAddress(String session, AddAddressBean bean, RequestCallBack<DataBean> callBack) {
        // Posts the AddAddressBean to the bare address path; updateAddress uses address/update.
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
        // address/ plus the int id, read into AddressDetailBean.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/address/" + id);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    /**
     * 收货地址列表
     */
    public void getAddressList(String session, int page_num, int page_size, RequestCallBack<AddressListBean> callBack) {
        // Sends page_num and page_size only.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/address/query_address_list" + "?page_num=" + page_num + "&page_size=" + page_size);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    /**
     * 商品详情
     */
    public void jifenShopDetail(String session, int id, RequestCallBack<ShopDetailBean> callBack) {
        // The int id follows point_shop/goods_detail/.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/point_shop/goods_detail/" + id);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

    /**
     * 积分商城兑换记录
     */
    public void jifenShopJiLu(String session, int page_num, int page_size, RequestCallBack<ShopDuiHuanJiLuListBean> callBack) {
        // Paging only; convert records typed ShopDuiHuanJiLuListBean.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/point_shop/query_convert_list" + "?page_num=" + page_num + "&page_size=" + page_size);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }


    /**
     * 积分商城商品列表
     */
    public void jifenShopList(String session, int page_num, int page_size, RequestCallBack<JiFenShopListBean> callBack) {
        // Paging only; goods typed JiFenShopListBean.
        RequestParams requestParams = new RequestParams("https://api.training-app.example/v2/point_shop/query_goods_list" + "?page_num=" + page_num + "&page_size=" + page_size);
        requestParams.addHeader("x-token", session);
        HttpUtils.Get(requestParams, callBack);
    }

  /**
   * Posts a SaveHistoryStudy as JSON to course/history. The URL is joined from the v2 root and the
   * path when the method runs, which yields the same string as a single literal.
   */
  public  void saveStudyHis(String token, SaveHistoryStudy bean, RequestCallBack<DataBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/course/history");
    params.addHeader("x-token" , token);
    params.setAsJsonContent(true);
    String json = new Gson().toJson(bean);
    params.setBodyContent(json);
    HttpUtils.Post(params , callBack);
  }

  /**
   * Posts a sendJuBaoBean as JSON to user_accusation/, keeping the trailing slash.
   */
  public  void juBao(String token, sendJuBaoBean bean, RequestCallBack<DataBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/user_accusation/");
    params.addHeader("x-token" , token);
    params.setAsJsonContent(true);
    String json = new Gson().toJson(bean);
    params.setBodyContent(json);
    HttpUtils.Post(params , callBack);
  }

  /**
   * No token; reads user_accusation/type into JuBaoBean.
   */
  public  void getJuBaoType(RequestCallBack<JuBaoBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/user_accusation/type");
    HttpUtils.Get(params , callBack);
  }

  /**
   * study_id goes in the path after get_certify_info/, then ?type=: 12 and 1 give
   * get_certify_info/12?type=1.
   */
  public void getJieYeZhengMing(String token, int study_id, int type, RequestCallBack<JieYeZhengMingBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/course/get_certify_info/" + study_id + "?type=" + type);
    params.addHeader("x-token" , token);
    HttpUtils.Get(params , callBack);
  }



  /**
   * live/sign/ plus study_id, sent as a GET.
   */
  public  void qianDaoSStudy(String token , int study_id, RequestCallBack<DataBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/live/sign/" + study_id);
    params.addHeader("x-token" , token);
    HttpUtils.Get(params , callBack);
  }

  /**
   * user_course/add/ plus study_id, sent as a GET.
   */
  public  void addMyStudy(String token , int study_id, RequestCallBack<DataBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/user_course/add/" + study_id);
    params.addHeader("x-token" , token);
    HttpUtils.Get(params , callBack);
  }

  /**
   * id goes into the path, type first in the query, then paging. id 3, page 1, size 20 and type 2
   * give live/3/member_list?type=2&page_num=1&page_size=20.
   */
  public void getLiveMemberList(String token , int page_num, int page_size, int type, int id, RequestCallBack<LiveMemberListBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/live/" + id + "/member_list?type=" + type + "&page_num=" + page_num + "&page_size=" + page_size);
    params.addHeader("x-token", token);
    HttpUtils.Get(params, callBack);
  }

  /**
   * live/ plus the id, read into LiveDataBean.
   */
  public void getLivData(String token , int id, RequestCallBack<LiveDataBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/live/" + id);
    params.addHeader("x-token", token);
    HttpUtils.Get(params, callBack);
  }

  /**
   * live/ plus the id plus /finish_statistics, read into LiveEndDataBean.
   */
  public void getLiveEndData(String token , int id, RequestCallBack<LiveEndDataBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/live/" + id + "/finish_statistics");
    params.addHeader("x-token", token);
    HttpUtils.Get(params, callBack);
  }
  /**
   * Overload of getLiveTuiJieList that takes an int id: live/recommend/{id}, read into
   * LiveEndTuiJieListBean.
   */
  public void getLiveTuiJieList(String token , int id, RequestCallBack<LiveEndTuiJieListBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/live/recommend/" + id);
    params.addHeader("x-token", token);
    HttpUtils.Get(params, callBack);
  }


  /**
   * live_id is appended after get_push_url/, and the result is a GetLivePushUrlBean.
   */
  public void getPushUrl(String token , int live_id, RequestCallBack<GetLivePushUrlBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/live/get_push_url/" + live_id);
    params.addHeader("x-token", token);
    HttpUtils.Get(params, callBack);
  }

  /**
   * Although it shares its name with the paged overload below, this one calls live/check_role and
   * yields CheckIsJiangShiBean.
   */
  public void getJGPeiXunList(String token , RequestCallBack<CheckIsJiangShiBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/live/check_role");
    params.addHeader("x-token", token);
    HttpUtils.Get(params, callBack);
  }

  /**
   * Paged overload: the organisation id goes into the query as organ_id after page_num and
   * page_size.
   */
  public void getJGPeiXunList(String token , int page_num, int page_size, String id,  RequestCallBack<StudyListBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/organ/query_course_list?page_num=" + page_num + "&page_size=" + page_size + "&organ_id=" + id);
    params.addHeader("x-token", token);
    HttpUtils.Get(params, callBack);
  }

  /**
   * Three-argument form: user_course/work_detail/{id}?type=. The two-argument form uses
   * correction_work_detail instead.
   */
  public void getZuoYeDetail(String token , int id, int type, RequestCallBack<ZuoYeDetailBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/user_course/work_detail/" + id + "?type=" + type);
    params.addHeader("x-token", token);
    HttpUtils.Get(params, callBack);
  }

  /**
   * An int course_id selects this overload: credential/detail/{id}, read into ZhengShuUpdateBean.
   * The String overload searches by code.
   */
  public void getZhengShuDetail(String token , int course_id, RequestCallBack<ZhengShuUpdateBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/credential/detail/" + course_id);
    params.addHeader("x-token", token);
    HttpUtils.Get(params, callBack);
  }

  /**
   * Posts a SendJieYeZhengShuBean as JSON to credential/update. applyZhengShu posts the same type
   * to credential/apply.
   */
  public void updateZhengShu(String token , SendJieYeZhengShuBean bean, RequestCallBack<DataBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/credential/update");
    params.addHeader("x-token" , token);
    params.setAsJsonContent(true);
    String json = new Gson().toJson(bean);
    params.setBodyContent(json);
    HttpUtils.Post(params , callBack);
  }
  /**
   * Same body type as updateZhengShu, on credential/apply.
   */
  public void applyZhengShu(String token , SendJieYeZhengShuBean bean, RequestCallBack<DataBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/credential/apply");
    params.addHeader("x-token" , token);
    params.setAsJsonContent(true);
    String json = new Gson().toJson(bean);
    params.setBodyContent(json);
    HttpUtils.Post(params , callBack);
  }

  /**
   * Posts a TiJiaoZuoYeBean to user_course/upload_work.
   */
  public void UPZuoYe(String token , TiJiaoZuoYeBean bean, RequestCallBack<DataBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/user_course/upload_work");
    params.addHeader("x-token" , token);
    params.setAsJsonContent(true);
    String json = new Gson().toJson(bean);
    params.setBodyContent(json);
    HttpUtils.Post(params , callBack);
  }

  /**
   * Posts a ZuoYeBean to user_course/correction_work. The reply type is PiGaiZuoYeResultBean
   * rather than DataBean.
   */
  public void zuoyePiGai(String token , ZuoYeBean bean, RequestCallBack<PiGaiZuoYeResultBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/user_course/correction_work");
    params.addHeader("x-token" , token);
    params.setAsJsonContent(true);
    String json = new Gson().toJson(bean);
    params.setBodyContent(json);
    HttpUtils.Post(params , callBack);
  }

  /**
   * course/{course_id}/work?type=, read into ZuoYeMyBean.
   */
  public void getZuoYeMyDetail(String token , int course_id, int type, RequestCallBack<ZuoYeMyBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/course/" + course_id + "/work?type=" + type);
    params.addHeader("x-token" , token);
    HttpUtils.Get(params , callBack);
  }

  /**
   * course/{course_id}/handout, read into JiangYiBean.
   */
  public void getJiangYiDetail(String token , int course_id, RequestCallBack<JiangYiBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/course/" + course_id + "/handout");
    params.addHeader("x-token" , token);
    HttpUtils.Get(params , callBack);
  }

  /**
   * Two-argument form keyed by user_course_id, on correction_work_detail/.
   */
  public void getZuoYeDetail(String token , int user_course_id, RequestCallBack<ZuoYeDetailBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/user_course/correction_work_detail/" + user_course_id);
    params.addHeader("x-token" , token);
    HttpUtils.Get(params , callBack);
  }

  /**
   * status goes out under the key type, after course_id. Course 4, page 1, size 10 and status 0
   * give ?page_num=1&page_size=10&course_id=4&type=0.
   */
  public void getPiGaiZuoYePerList(String token , int course_id, int page_num, int page_size, int status, RequestCallBack<PiGaiZYPerListBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/user_course/query_work_list?page_num=" + page_num + "&page_size=" + page_size + "&course_id=" + course_id + "&type=" + status);
    params.addHeader("x-token" , token);
    HttpUtils.Get(params , callBack);
  }

  /**
   * Paging then course_id; the result is a PiGaiZYSmallListBean.
   */
  public void getPiGaiZuoYeSmallList(String token , int course_id, int page_num, int page_size, RequestCallBack<PiGaiZYSmallListBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/user_course/query_teach_course_series?page_num=" + page_num + "&page_size=" + page_size + "&course_id=" + course_id );
    params.addHeader("x-token" , token);
    HttpUtils.Get(params , callBack);
  }

  /**
   * Paging only; this is the top of the three nested correction lists.
   */
  public void getPiGaiZuoYeList(String token , int page_num, int page_size, RequestCallBack<PiGaiZYListBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/user_course/query_teach_course_list?page_num=" + page_num + "&page_size=" + page_size);
    params.addHeader("x-token" , token);
    HttpUtils.Get(params , callBack);
  }

  /**
   * Paging then status, where status is a string appended as is.
   */
  public void getZhengShuList(String token, int page_num, int page_size, String status , RequestCallBack<ZhengShuListBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/credential/query_credential_list?page_num=" + page_num + "&page_size=" + page_size + "&status=" + status);
    params.addHeader("x-token", token);
    HttpUtils.Get(params, callBack);
  }

  /**
   * A String code selects this overload. The code is appended after search?code= without encoding.
   */
  public void getZhengShuDetail(String token, String code, RequestCallBack<ZhengShuDetailBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/credential/search?code=" + code);
    params.addHeader("x-token", token);
    HttpUtils.Get(params, callBack);
  }

  /**
   * Paging only; the result is a WaitLiveListBean.
   */
  public void getWaitLiveList(String token, int page_num, int page_size, RequestCallBack<WaitLiveListBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/live/query_wait_live_list?page_num=" + page_num + "&page_size=" + page_size);
    params.addHeader("x-token", token);
    HttpUtils.Get(params, callBack);
  }

  /**
   * date is placed under the key type, before paging.
   */
  public void getLiveList(String token , String date, int page_num, int page_size, RequestCallBack<StudyListBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/live/query_live_list?type=" + date + "&page_num=" + page_num + "&page_size=" + page_size);
    params.addHeader("x-token", token);
    HttpUtils.Get(params, callBack);
  }

  /**
   * organization/member/remove_manager/ plus user_id, with both x-token and x-organid, sent as a
   * GET.
   */
  public  void delJGManager(String token, String x_organid , int user_id , RequestCallBack<DataBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/organization" + "/member/remove_manager/" + user_id);
    params.addHeader("x-token", token);
    params.addHeader("x-organid", x_organid);
    HttpUtils.Get(params , callBack);
  }

  /**
   * Posts a ChangeJGMemberQuanXianBean as JSON to member/change_permission, scoped by x-organid.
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

  /**
   * member/get_admin_info/ plus user_id, read into JGManagerDetailBean. CHEHUI_JG_MANAGER_DETAIL
   * holds this same path.
   */
  public  void getJGManagerDetail(String token, String x_organid , int user_id , RequestCallBack<JGManagerDetailBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/organization" + "/member/get_admin_info/" + user_id);
    params.addHeader("x-token", token);
    params.addHeader("x-organid", x_organid);
    HttpUtils.Get(params , callBack);
  }

  /**
   * Organisation dynamics: release/ plus data_id, scoped by x-organid.
   */
  public  void faBuDongTaiDetail(String token, String x_organid , int data_id , RequestCallBack<DataBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/organization" + "/dynamics/release/" + data_id);
    params.addHeader("x-token", token);
    params.addHeader("x-organid", x_organid);
    HttpUtils.Get(params , callBack);
  }
  /**
   * The recall/ counterpart of faBuDongTaiDetail on the organisation path.
   */
  public  void cheHuiDongTaiDetail(String token, String x_organid , int data_id , RequestCallBack<DataBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/organization" + "/dynamics/recall/" + data_id);
    params.addHeader("x-token", token);
    params.addHeader("x-organid", x_organid);
    HttpUtils.Get(params , callBack);
  }
  /**
   * Personal recall: v2/dynamics/recall/ plus data_id, with no x-organid.
   */
  public  void cheHuiDongTaiPerDetail(String token  , int data_id , RequestCallBack<DataBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/dynamics/recall/" + data_id);
    params.addHeader("x-token", token);
    HttpUtils.Get(params , callBack);
  }

  /**
   * Overload with x_organid: organization/dynamics/{id}, read into JGDongTaiManagerBean.
   */
  public  void getJGDongTaiDetail(String token, String x_organid , int data_id , RequestCallBack<JGDongTaiManagerBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/organization" + "/dynamics/" + data_id);
    params.addHeader("x-token", token);
    params.addHeader("x-organid", x_organid);
    HttpUtils.Get(params , callBack);
  }

  /**
   * Overload without x_organid: v2/dynamics/{id}, read into DongTaiBean.
   */
  public  void getJGDongTaiDetail(String token, int data_id , RequestCallBack<DongTaiBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/dynamics/" + data_id);
    params.addHeader("x-token", token);
    HttpUtils.Get(params , callBack);
  }

  /**
   * Posts a YaoQingChangeManagerBean to member/replace_senior_admin. yaoQingChangeManager sends
   * the same bean type to invite_admin.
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

  /**
   * Same bean type as changeJGTopManager, but on member/invite_admin.
   */
  public void yaoQingChangeManager(String token, String x_organid , YaoQingChangeManagerBean bean, RequestCallBack<DataBean> callBack) {
    RequestParams params = new RequestParams("https://api.training-app.example/organization" + "/member/invite_admin");
    params.addHeader("x-token", token);
    params.addHeader("x-organid", x_organid);
    params.setAsJsonContent(true);
    String json = new Gson().toJson(bean);
    params.setBodyContent(json);
    HttpUtils.Post(params, callBack);
  }

  /**
   * phone is appended as is after get_member_info?phone=, and the call is scoped by x-organid.
   */
  public  void getMemberPhone(String token, String x_organid , String phone, RequestCallBack<JGMemberPhoneBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/organization" + "/member/get_member_info?phone=" + phone);
    params.addHeader("x-token", token);
    params.addHeader("x-organid", x_organid);
    HttpUtils.Get(params , callBack);
  }

  /**
   * Paging only, with x-organid; the result type is JGSetQuanXianBean.
   */
  public  void getJgManagerList(String token, String x_organid , int page_num, int page_size, RequestCallBack<JGSetQuanXianBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/organization" + "/member/query_manager_list?page_num=" + page_num + "&page_size=" + page_size);
    params.addHeader("x-token", token);
    params.addHeader("x-organid", x_organid);
    HttpUtils.Get(params , callBack);
  }

  /**
   * type becomes a path segment after statistics/, followed by paging and interval_day. type "a",
   * 1, 10 and "7" give statistics/a?page_num=1&page_size=10&interval_day=7.
   */
  public  void getMoreData(String token, String x_organid , String type, int page_num, int page_size , String interval_day, RequestCallBack<JGDataMoreBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/organization" + "/statistics/" + type + "?page_num=" + page_num + "&page_size=" + page_size +"&interval_day=" + interval_day);
    params.addHeader("x-token", token);
    params.addHeader("x-organid", x_organid);
    HttpUtils.Get(params , callBack);
  }

  /**
   * Requests statistics/ itself, with nothing appended after the slash.
   */
  public  void getJGData(String token, String x_organid , RequestCallBack<JGDataBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/organization" + "/statistics/");
    params.addHeader("x-token", token);
    params.addHeader("x-organid", x_organid);
    HttpUtils.Get(params , callBack);
  }

  /**
   * Both type and category_id are path segments, giving course/{type}/{category_id}, sent as a
   * GET.
   */
  public  void setStuyTop(String token , String type, int category_id , RequestCallBack<DataBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/course/" + type + "/" + category_id);
    params.addHeader("x-token", token);
    HttpUtils.Get(params , callBack);
  }

  /**
   * status is sent as type=, followed by paging, and both branches below share that query shape.
   */
  public  void getMyStudyList(String token, String change, String status , int page_num, int page_size , RequestCallBack<MyStudyListBean> callBack){
    RequestParams params ;
    // Exactly "3" selects query_my_course_list and any other value query_my_train_list. change
    // must not be null, because equals is called on it.
    if(change.equals("3")) {
      params = new RequestParams("https://api.training-app.example/v2" + "/course/query_my_course_list?type=" + status + "&page_num=" + page_num + "&page_size=" + page_size);
    }else {
      params = new RequestParams("https://api.training-app.example/v2" + "/course/query_my_train_list?type=" + status + "&page_num=" + page_num + "&page_size=" + page_size);
    }
    params.addHeader("x-token", token);
    HttpUtils.Get(params , callBack);
  }

  /**
   * convert_center/ plus the int id, read into DuiHuanDetailBean.
   */
  public  void getDuiHuanDetail(String token  , int id , RequestCallBack<DuiHuanDetailBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/convert_center/" + id);
    params.addHeader("x-token", token);
    HttpUtils.Get(params , callBack);
  }

  /**
   * Paging only; the result is a DuiHuanListBean.
   */
  public  void getDuiHuanList(String token  , int page_num, int page_size, RequestCallBack<DuiHuanListBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/convert_center/query_convert_list?page_num=" + page_num + "&page_size=" + page_size);
    params.addHeader("x-token", token);
    HttpUtils.Get(params , callBack);
  }

  /**
   * save_my_progress/ plus category_id, a GET with no body.
   */
  public  void setStudyProgress(String token , int category_id , RequestCallBack<DataBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/course/save_my_progress/" + category_id);
    params.addHeader("x-token", token);
    HttpUtils.Get(params , callBack);
  }

  /**
   * No session: organ/{id}/query_dynamic_list with paging.
   */
  public  void getJiGouDongTaiList(String id, int page_num, int page_size, RequestCallBack<JGDongTaiBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/v2" + "/organ/" + id + "/query_dynamic_list?page_num=" + page_num + "&page_size=" + page_size);
    HttpUtils.Get(params , callBack);
  }

  /**
   * Management list: verify_status as a query value after paging, with x-organid.
   */
  public  void getJiGouManagerDongTaiList(String token,String x_organid , int page_num, int page_size, String verify_status, RequestCallBack<JGDongTaiBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/organization" + "/dynamics/query_dynamic_list?page_num=" + page_num + "&page_size=" + page_size + "&verify_status=" + verify_status);
    params.addHeader("x-token", token);
    params.addHeader("x-organid", x_organid);
    HttpUtils.Get(params , callBack);
  }


  /**
   * Overload with a String id: organ/{id}/query_exhibition_list, no token. The overload with only
   * paging reads the general new-exhibitions list.
   */
  public  void getExhibitionList(int page_num, int page_size, String id, RequestCallBack<HomeExhibitionListBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/v2"+"/organ/" + id + "/query_exhibition_list?page_num=" + page_num + "&page_size=" + page_size);
    HttpUtils.Get(params , callBack);
  }

  /**
   * member/send_upgrade_notification/ plus user_id, with x-organid.
   */
  public  void getJGArtistsTOart(String token , String x_organid , int user_id , RequestCallBack<DataBean> callBack){
    RequestParams params = new RequestParams("https://api.training-app.example/organization" + "/member/send_upgrade_notification/" + user_id);
    params.addHeader("x-token", token);
    params.addHeader("x-organid", x_organid);
    HttpUtils.Get(params , callBack);
  }

/**
 * Each method builds one xUtils RequestParams and hands it with the caller's callback to
 * HttpUtils. None of them returns a value, so results arrive only through that callback. Methods
 * on "/organization/" paths send the organisation id as the x-organid header, while the v2
 * endpoints carry it in the path or query, if at all.
 */
    // 机构内的接口

    public void checkPermissionJGEX(String token, String organ_id, RequestCallBack<CheckJGPermissionEXBean> bean) {
        // exhibitions/check_permission, scoped only by the two headers; the result is a
        // CheckJGPermissionEXBean.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/exhibitions/check_permission");
        params.addHeader("x-token",token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params,bean);
    }

    public void getJGMenu(String token,RequestCallBack<JGMenuBean> beanCallBack){
        // v2 organ/menu needs only the session.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/organ/menu");
        params.addHeader("x-token",token);
        HttpUtils.Get(params,beanCallBack);
    }

    public void exitJG(String token,String organ_id,RequestCallBack<DataBean> beanCallBack){
        // The organisation id goes into the v2 path, not into x-organid.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/organ/exit/"+organ_id);
        params.addHeader("x-token",token);
        HttpUtils.Get(params,beanCallBack);
    }

    public void applyJoinJGArtists(String token, String organizationId, ApplyArtistsBean body, RequestCallBack<DataBean> beanCallBack){
        // organizationId sits between application/ and /artist, and the ApplyArtistsBean is the
        // JSON body.
        RequestParams params=new RequestParams("https://api.artplatform.example/v2/organ/application/"+organizationId+"/artist");
        params.addHeader("x-token",token);
        params.setAsJsonContent(true);
        String BodyJson = new Gson().toJson(body);
        params.setBodyContent(BodyJson);
        HttpUtils.Post(params,beanCallBack);
    }

    public void shenqingJoinJG(String token, String organizationId, RequestCallBack<DataBean> beanCallBack){
        // Same application/ prefix with only the id and no body, sent as a GET.
        RequestParams params=new RequestParams("https://api.artplatform.example/v2/organ/application/"+organizationId);
        params.addHeader("x-token",token);
        HttpUtils.Get(params,beanCallBack);
    }

    public void chehuiJGZiXunDetail(String token,String organ_id,int id, RequestCallBack<DataBean> beanCallBack) {
        // organization/news/recall/ plus the id, with x-organid set. chehuiArtNew is the personal
        // v2 form.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/news/recall/"+id);
        params.addHeader("x-token",token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params,beanCallBack);
    }

    public void chehuiArtNew(String token,int id, RequestCallBack<DataBean> beanCallBack) {
        // v2/news/recall/ plus the id, with no organisation header.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/news/recall/"+id);
        params.addHeader("x-token",token);
        HttpUtils.Get(params,beanCallBack);
    }

    public void fabuJGZiXunDetail(String token,String organ_id,int id, RequestCallBack<DataBean> beanCallBack) {
        // The release/ counterpart of chehuiJGZiXunDetail.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/news/release/"+id);
        params.addHeader("x-token",token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params,beanCallBack);
    }

    public void getJGZiXunDetail(String token,String organ_id,int id, RequestCallBack<GameNewsDetailBean> bean) {
        // organization/news/ plus the id, typed GameNewsDetailBean, the same type
        // getGameZiXunDetail returns for v2/news.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/news/"+id);
        params.addHeader("x-token",token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params,bean);
    }

    public void JGUpdateGongGao(String token,String organ_id, JGGongGaoFaBuBean body, RequestCallBack<DataBean> bean) {
        // Posts a JGGongGaoFaBuBean to announcement/update. JGFaBuGongGao sends the same bean type
        // to the bare announcement/ path.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/announcement/update");
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        params.setAsJsonContent(true);
        String json = new Gson().toJson(body);
        params.setBodyContent(json);
        HttpUtils.Post(params, bean);
    }

    public void JGFaBuGongGao(String token,String organ_id, JGGongGaoFaBuBean body, RequestCallBack<DataBean> bean) {
        // Creates through the bare announcement/ path. The same string with an id appended is what
        // getJGGongGaoDetail reads.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/announcement/");
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        params.setAsJsonContent(true);
        String json = new Gson().toJson(body);
        params.setBodyContent(json);
        HttpUtils.Post(params, bean);
    }

    public void republishJGGongGaoDetail(String token,String organ_id,int id, RequestCallBack<DataBean> bean) {
        // republish/ plus the id, sent as a GET.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/announcement/republish/"+id);
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    public void cheHuiJGGongGaoDetail(String token,String organ_id,int id, RequestCallBack<DataBean> bean) {
        // revocation/ plus the id, sent as a GET.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/announcement/revocation/"+id);
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    public void getJGHomeGongGaoDetail(String token, int id, RequestCallBack<JGGongGaoDetailBean> bean) {
        // Public v2 detail: organ_announcement/ plus the id, with no x-organid.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/organ_announcement/"+id);
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void getJGGongGaoDetail(String token,String organ_id,int id, RequestCallBack<JGGongGaoDetailBean> bean) {
        // Management detail: organization/announcement/ plus the id, with x-organid.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/announcement/"+id);
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    public void getJGHomeGongGaoList(String token,String organ_id,int page_num, int page_size, RequestCallBack<JGGongGaoListBean> bean) {
        // organ_id travels in the query after paging rather than in a header.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/organ_announcement/query_announcement_list?page_num="+page_num+"&page_size="+page_size+"&organ_id="+organ_id);
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void getJGGongGaoList(String token,String organ_id,String status,int page_num, int page_size, RequestCallBack<JGGongGaoListBean> bean) {
        // status is sent under the key type after paging.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/announcement/query_announcement_list?page_num="+page_num+"&page_size="+page_size+"&type="+status);
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    public void JGShenHeJoin(String token,String organ_id, JoinJGBean body, RequestCallBack<DataBean> bean) {
        // Posts a JoinJGBean to organization/application/.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/application/");
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        params.setAsJsonContent(true);
        String json = new Gson().toJson(body);
        params.setBodyContent(json);
        HttpUtils.Post(params, bean);
    }

    public void getJGSHInfo(String token,String organ_id,String id, RequestCallBack<JGPuTongSHBean> bean) {
        // normal_detail/ plus the String id.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/application/normal_detail/"+id);
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    /**
     * 获取机构审核的艺术家详情
     */
    public void getJGSHArtistsInfo(String token, String organ_id, String id, RequestCallBack<ArtistsInfoBean> bean) {
        // artist_detail/ plus the id, typed ArtistsInfoBean like getArtistsInfo.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/application/artist_detail/" + id);
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    public void getJGShenHeList(String token,String organ_id,String type,int page_num, int page_size, RequestCallBack<JGShenHeListBean> bean) {
        // type follows paging, and x-organid and x-token scope the list.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/application/query_application_list?page_num="+page_num+"&page_size="+page_size+"&type="+type);
        params.addHeader("x-organid",organ_id);
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void updateJGShiZhiDetail(String token,String organ_id,ApplyJGSheZhiDetail body, RequestCallBack<DataBean> bean) {
        // Posts an ApplyJGSheZhiDetail to organization/organ/update.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/organ/update");
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        params.setAsJsonContent(true);
        String json = new Gson().toJson(body);
        params.setBodyContent(json);
        HttpUtils.Post(params, bean);
    }

    public void getJGSheZhiDetail(String token,String organ_id, RequestCallBack<JGShiZhiDetailBean> bean) {
        // organization/organ/get_organization_detail, sent with the headers only.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/organ/get_organization_detail");
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    public void getJGNewsList(String token,String organ_id,String status,int page_num, int page_size, RequestCallBack<NewsListBean> bean) {
        // status goes under verify_status after paging.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/news/query_news_list?page_num="+page_num+"&page_size="+page_size+"&verify_status="+status);
        params.addHeader("x-organid",organ_id);
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void getJGExhibitionList(String token, String organ_id, String status, int page_num, int page_size, RequestCallBack<HomeExhibitionListBean> bean) {
        // status is appended last after paging, with x-organid.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/exhibitions/query_exhibition_list?page_num=" + page_num + "&page_size=" + page_size+"&status="+status);
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    public void getJGSheQuList(String token,String organ_id,int page_num, int page_size, RequestCallBack<SheQuListsBean> bean) {
        // Paging only, with x-organid selecting one organisation's moments; the result is a
        // SheQuListsBean, as for the v2 moments lists.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/moments/query_moments_list?page_num="+page_num+"&page_size="+page_size);
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    public void applyJGArtists(String token,String organ_id, ApplyArtistsBean body, RequestCallBack<DataBean> bean) {
        // Posts an ApplyArtistsBean to member/upgrade_to_artist; this is the same body type as
        // applyArtists and updateArtists.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/member/upgrade_to_artist");
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        params.setAsJsonContent(true);
        String json = new Gson().toJson(body);
        params.setBodyContent(json);
        HttpUtils.Post(params, bean);
    }

    public void getArtistsCaoGaoInfo(String token, RequestCallBack<ArtistsInfoBean> bean) {
        // GET counterpart of caogaoArtists on artists/draft.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/artists/draft");
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void getJGArtistsInfo(String token, String organ_id, String userId, RequestCallBack<ArtistsInfoBean> bean) {
        // member/get_artist_info/ plus userId.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/member/get_artist_info/" + userId);
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    public void yaoQingJoinJG(String token,String organ_id, sendYaoQingJoinJGBean body, RequestCallBack<DataBean> bean) {
        // Posts a sendYaoQingJoinJGBean to member/invited_member.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/member/invited_member");
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        params.setAsJsonContent(true);
        String json = new Gson().toJson(body);
        params.setBodyContent(json);
        HttpUtils.Post(params, bean);
    }

    public void checkUserRole(String token,String organ_id,String phone, RequestCallBack<JGUserRoleBean> bean) {
        // phone is appended as is after check_user_role?phone=.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/member/check_user_role?phone="+phone);
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    public void searchManagerUser(String token, String organ_id, String key_word, int page_num, int page_size, RequestCallBack<JGUserListBean> bean) {
        // key_word is appended without encoding, unlike in getSearchList and getVoteSearch, so it
        // must already be escaped for a URL; paging follows.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/member/search_member?key_word=" + key_word + "&page_num=" + page_num + "&page_size=" + page_size);
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    public void yiChuJG(String token,String organ_id, String id, RequestCallBack<DataBean> bean) {
        // remove_member/ plus the id.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/member/remove_member/"+id);
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    public void setJGWeiZhuCeCode(String token,String organ_id, GetYZMBean body, RequestCallBack<DataBean> bean) {
        // Posts a GetYZMBean to member/verify_code. bindPhone and getYZM post the same bean type
        // on v2.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/member/verify_code");
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        params.setAsJsonContent(true);
        String json = new Gson().toJson(body);
        params.setBodyContent(json);
        HttpUtils.Post(params, bean);
    }

    public void getJGYaoQingUserList(String token, String organ_id, int page_num, int page_size, RequestCallBack<JGUserListBean> bean) {
        // Paging only, on query_invite_list.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/member/query_invite_list?page_num="+page_num+"&page_size="+page_size);
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    public void getJGUserList(String token,String organ_id,int page_num, int page_size,String type, RequestCallBack<JGUserListBean> bean) {
        // type follows paging on query_member_list.
        RequestParams params = new RequestParams("https://api.artplatform.example/organization/member/query_member_list?page_num="+page_num+"&page_size="+page_size+"&type="+type);
        params.addHeader("x-token", token);
        params.addHeader("x-organid",organ_id);
        HttpUtils.Get(params, bean);
    }

    // 机构外的接口

    public void getJiGouDetailNum(String token,RequestCallBack<JiGouDetailNumBean> bean) {
        // v2/organ/detail with the session; the result is a JiGouDetailNumBean.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/organ/detail");
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void setEnterSelUser(String token,int user_id, RequestCallBack<DataBean> bean) {
        // user_id is appended after choose_role/. The choices come from getSelUser.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/user/choose_role/"+user_id);
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void getSelUser(String token,RequestCallBack<SelUserBean> bean) {
        // Reads user/role_list into SelUserBean.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/user/role_list");
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void yiQing(String token,RequestCallBack<YiQingBean> bean) {
        // Reads activity/vip_experience into YiQingBean.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/activity/vip_experience");
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void delTongZhiById(String token,String id,RequestCallBack<DataBean> bean) {
        // delete_notification/ plus the id, sent as a GET.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/user/delete_notification/"+id);
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void getTongzhiDetailList(String token,int page_num, int page_size,RequestCallBack<TongZhiDetailListBean> bean) {
        // Paging only, on query_notification_list.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/user/query_notification_list?page_num="+page_num+"&page_size="+page_size);
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void getTongzhiList(String token,RequestCallBack<TongZhiListBean> bean) {
        // Reads notification_statistics into TongZhiListBean.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/user/notification_statistics");
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void setTongZhiResult(String token,String id,int result,RequestCallBack<DataBean> bean) {
        // id and result are wrapped in a TongZhiSetRestlt, whose Gson JSON is posted to
        // process_notification.
        TongZhiSetRestlt tongZhiSetRestlt = new TongZhiSetRestlt();
        tongZhiSetRestlt.setId(id);
        tongZhiSetRestlt.setResult(result);
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/user/process_notification");
        params.addHeader("x-token", token);
        params.setAsJsonContent(true);
        String json = new Gson().toJson(tongZhiSetRestlt);
        params.setBodyContent(json);
        HttpUtils.Post(params, bean);
    }

    public void guanZhuJiGou(String token,String id,RequestCallBack<DataBean> bean) {
        // The id is appended after organ_id=.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/follow/organ?organ_id="+id);
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void guanZhuCancelJiGou(String token,String id,RequestCallBack<DataBean> bean) {
        // The cancel_organ form of guanZhuJiGou.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/follow/cancel_organ?organ_id="+id);
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void seachJiGouUser(String key_word,String id,RequestCallBack<ArtistsListBean> bean) {
        // No session. The organisation id goes in the path, and the keyword is appended as is
        // after key_word=.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/organ/"+id+"/search?key_word="+key_word);
        HttpUtils.Get(params, bean);
    }

    public void getMyJiGouList(String token,String user_id,RequestCallBack<HomeJiGouListBean> bean) {
        // user_id goes in the query of user/organ_list.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/user/organ_list?user_id="+user_id);
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void getJiGouArtistsList(String id,int page_num,int page_size, RequestCallBack<ArtistsListBean> bean) {
        // No session: organ/{id}/query_artist_list with paging.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/organ/"+id+"/query_artist_list?page_num="+page_num+"&page_size="+page_size);
        HttpUtils.Get(params, bean);
    }

    public void getJiGouNewsList(String token,String id,int page_num,int page_size, RequestCallBack<NewsListBean> bean) {
        // organ/{id}/query_news_list with paging and the session.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/organ/"+id+"/query_news_list?page_num="+page_num+"&page_size="+page_size);
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void getJiGouDeatil(String token,String id, RequestCallBack<JiGouDetailBean> bean) {
        // organ/ plus the id, read into JiGouDetailBean.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/organ/" + id);
        params.addHeader("x-token", token);
        HttpUtils.Get(params, bean);
    }

    public void getJiGouList(int page_num,int page_size, RequestCallBack<HomeJiGouListBean> bean) {
        // No session, paging only.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/organ/query_organ_list?page_num=" + page_num + "&page_size=" + page_size);
        HttpUtils.Get(params, bean);
    }

    public void getHomeJiGouList(RequestCallBack<HomeJiGouListBean> bean) {
        // No session and no parameters; reads organ/home.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/organ/home");
        HttpUtils.Get(params, bean);
    }

    public void readMessage(String token,String id,RequestCallBack<DataBean> bean) {
        // POST with the id in the path and no body set.
        RequestParams params = new RequestParams("https://api.artplatform.example/v2/message/"+id);
        params.addHeader("x-token", token);
        HttpUtils.Post(params, bean);
    }

/**
 * Builds one request per call against the v2 API and hands it to HttpUtils. No method returns a
 * result; the parsed body arrives only through requestCallBack, typed by the bean the method
 * names. Every method builds a fresh RequestParams, so calls share no state and can run in
 * parallel.
 */
    //读取 获取评论消息列表
    public void getCommentList(String session, int page_num, final int page_size,
                               RequestCallBack<CommentMsgListBean> requestCallBack) {
        // The URL joins page_num and page_size after comment_message. page_size is final but only
        // read here.
        String url = "https://api.artcenter.example/v2/message/comment_message?page_num=" + page_num + "&page_size=" + page_size;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }
    //其他消息
    public void getQiTaList(String session, int page_num, final int page_size,
                            RequestCallBack<DianZanSystemListBean> requestCallBack) {
        // other_message list. DianZanSystemListBean is shared with getSystemList and
        // getShenHeList.
        String url = "https://api.artcenter.example/v2/message/other_message?page_num=" + page_num + "&page_size=" + page_size;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }
    //系统消息
    public void getSystemList(String session, int page_num, final int page_size,
                              RequestCallBack<DianZanSystemListBean> requestCallBack) {
        // system_message list with paging, parsed into DianZanSystemListBean.
        String url = "https://api.artcenter.example/v2/message/system_message?page_num=" + page_num + "&page_size=" + page_size;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }


    //获取点赞消息列表
    public void getDianZanList(String session, int page_num, final int page_size,
                               RequestCallBack<CommentMsgListBean> requestCallBack) {
        // praise_message list, typed CommentMsgListBean like getCommentList.
        String url = "https://api.artcenter.example/v2/message/praise_message?page_num=" + page_num + "&page_size=" + page_size;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }
    //获取未读消息统计
    public void getWeiDuList(String session,
                             RequestCallBack<WeiDuMesListBean> requestCallBack) {
        // Reads get_unread_message_statistics into WeiDuMesListBean.
        String url = "https://api.artcenter.example/v2/message/get_unread_message_statistics";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }
    //读取未读消息条数
    public void getWeiDuNum(String session,
                            RequestCallBack<WeiDuMessageNumBean> requestCallBack) {
        // Reads get_unread_message_count into WeiDuMessageNumBean.
        String url = "https://api.artcenter.example/v2/message/get_unread_message_count";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    //获取审核消息 （展览）列表
    public void getShenHeList(String session, int page_num, final int page_size,
                              RequestCallBack<DianZanSystemListBean> requestCallBack) {
        // audit_message list with paging.
        String url = "https://api.artcenter.example/v2/message/audit_message?page_num=" + page_num + "&page_size=" + page_size;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    public void checkImPermission(String sesssion, String HuanxinId, RequestCallBack<CheckHuanXinUserBean> requestCallBack) {
        // The id is appended after check_communication_permission/, and the result is a
        // CheckHuanXinUserBean.
        String url = "https://api.artcenter.example/v2/im/check_communication_permission/" + HuanxinId;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", sesssion);
        HttpUtils.Get(params, requestCallBack);
    }

    //根据id删除消息
    public void delMessageById(String sesssion, String id, RequestCallBack<DataBean> requestCallBack) {
        // POST with the id in the path and no body.
        RequestParams params = new RequestParams("https://api.artcenter.example/v2/message/delete/" + id);
        params.addHeader("x-token", sesssion);
        HttpUtils.Post(params, requestCallBack);
    }

    //获取环信用户详情
    public void getHuanXinUser(String sesssion, RequestCallBack<HuanXinUserBean> requestCallBack) {
        // Reads im/get_user_info into HuanXinUserBean.
        String url = "https://api.artcenter.example/v2/im/get_user_info";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", sesssion);
        HttpUtils.Get(params, requestCallBack);
    }

    //根据code获取用户
    public void getUserCode(String session, String organid, boolean isGJ, String code, RequestCallBack<GetUserCodeBean>
            requestCallBack) {
        // Starts from the v2 user lookup. When isGJ is true, both url and params are rebuilt for
        // the organisation path and x-organid is added, so organid is read only in that branch.
        String url = "https://api.artcenter.example/v2/user/get_user_by_code?code=" + code;
        RequestParams params = new RequestParams(url);
        if (isGJ) {
            url = "https://api.artcenter.example/organization/exhibitions/get_user_by_code?code=" + code;
            params = new RequestParams(url);
            params.addHeader("x-organid", organid);
        }
        // Added after the branch, so both the v2 and the organisation request carry the token.
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);

    }

    //清除历史记录
    public void clearHistory(String sesssion, int type, RequestCallBack<DataBean> requestCallBack) {
        // type is appended as is to history/clean.
        String url = "https://api.artcenter.example/v2/history/clean?type=" + type;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", sesssion);
        HttpUtils.Get(params, requestCallBack);
    }

    //添加浏览记录
    public void setHistory(String sesssion, String dataId, int dataType, int type, RequestCallBack<DataBean>
            requestCallBack) {
        // The three values are copied into a HistoryJiLuBean, which is then serialized as the POST
        // body.
        HistoryJiLuBean bean = new HistoryJiLuBean();
        bean.setDataId(dataId);
        bean.setDataType(dataType);
        bean.setType(type);
        String url = "https://api.artcenter.example/v2/history";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", sesssion);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    //礼品卡兑换接口
    public void getGiftCard(String session, GiftCardBean bean, RequestCallBack<DataBean> requestCallBack) {
        // Posts the GiftCardBean as JSON.
        String url = "https://api.artcenter.example/v2/gift_card/convert";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    public void setFeedBack(String session, FeedBackBean bean, RequestCallBack<DataBean> requestCallBack) {
        // Posts the FeedBackBean to user_report/add_user_report.
        String url = "https://api.artcenter.example/v2/user_report/add_user_report";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    public void getYunProducts(String session, long target_count, RequestCallBack<YunQiaoBiProductBean>
            requestCallBack) {
        // The long target_count is appended to products/yqb.
        String url = "https://api.artcenter.example/v2/products/yqb?target_count=" + target_count;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    public void balancePay(String session, YunQiaoBalancePay bean, RequestCallBack<DataBean> requestCallBack) {
        // Posts the YunQiaoBalancePay as JSON to order/balance_pay.
        String url = "https://api.artcenter.example/v2/order/balance_pay";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    //获取云桥币的余额
    public void getConBalance(String session, RequestCallBack<CoinBalanceBean> requestCallBack) {
        // Reads user_account/yqb_balance into CoinBalanceBean.
        String url = "https://api.artcenter.example/v2/user_account/yqb_balance";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    /**
     * Generic in T, so the caller's RequestCallBack type decides which bean the response is read
     * into.
     */
    public <T> void getSearchList(String session, String key, String type, int page_num, int pagesize,
                                  RequestCallBack<T> requestCallBack) {
        // The one-argument URLEncoder.encode uses the platform default charset and turns spaces
        // into plus signs, so "oil paint" becomes oil+paint. The reassigned key is what goes into
        // the URL.
        key = URLEncoder.encode(key);
        String url = "https://api.artcenter.example/v2/search?key_word=" + key + "&type=" + type + "&page_num="
                + page_num + "&page_size=" + pagesize;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    public void getNewExhibitionWorks(String session, String dataId, int pageNum, int pagesize,
                                      RequestCallBack<NewExhibitionWoeks> requestCallBack) {
        // dataId, then /exhibition_works with paging.
        String url = "https://api.artcenter.example/v2/exhibitions/" + dataId + "/exhibition_works?page_num=" + pageNum + "&page_size=" + pagesize;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    public void getNewExhibitionDetails(String session, String id, RequestCallBack<NewExhibitionDetailsBean> requestCallBack) {
        // exhibitions/{id}/detail, read into NewExhibitionDetailsBean.
        String url = "https://api.artcenter.example/v2/exhibitions/" + id + "/detail";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }


    //删除展览
    public void delExhibition(String session, String organid, boolean isGJ, int dataId, RequestCallBack<DataBean>
            requestCallBack) {
        // Defaults to the personal v2 delete. When isGJ is true the organisation path replaces it
        // and x-organid is added; x-token comes after the branch, so both forms carry it.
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


    public void getBanner(String session, int local, RequestCallBack<BannerInfo> requestCallBack) {
        // local is appended after query_slide_list?local=.
        String url = "https://api.artcenter.example/v2/slides/query_slide_list?local=" + local;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    public void getExhibition(String session, String organid, int dataId, boolean isGJ, RequestCallBack<ExhibitionInfo>
            requestCallBack) {
        // Same branch pattern as delExhibition: exhibitions/mine/{id} unless isGJ, then
        // organization/exhibitions/{id} with x-organid.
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


    public void updateExhibition(String session, String organid, boolean isGJ, ApplyExhibitionBean bean,
                                 RequestCallBack<DataBean> requestCallBack) {
        // isGJ swaps v2 exhibitions/update for organization/exhibitions/update. The body and token
        // steps after the branch apply to whichever RequestParams is current.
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
        // Posts the CheckUserName as JSON, and the result is a CheckNameListsBean.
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
        // The parameter order here is session, bean, organid, isGJ, unlike the other isGJ methods.
        // When isGJ is true, the POST goes to the bare organization/exhibitions/ path instead of
        // v2 exhibitions/apply.
        String url = "https://api.artcenter.example/v2/exhibitions/apply";
        RequestParams params = new RequestParams(url);
        if (isGJ) {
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
        // Reads user_message/unread_count.
        String url = "https://api.artcenter.example/v2/user_message/unread_count";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    public void getUserHobby(RequestCallBack<ArtistsCategoryBean> requestCallBack) {
        // No session; the hobby categories come back as ArtistsCategoryBean.
        String url = "https://api.artcenter.example/v2/user/get_hobby_category";
        RequestParams params = new RequestParams(url);
        HttpUtils.Get(params, requestCallBack);
    }

    public void getSheQuLikeList(String session, int page_num, final int page_size, String userId,
                                 RequestCallBack<SheQuListsBean> requestCallBack) {
        // user_id follows paging.
        String url = "https://api.artcenter.example/v2/moments/query_user_moments_list?page_num=" + page_num + "&page_size=" + page_size
                + "&user_id=" + userId;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    public void getZJSheQuList(String session, int page_num, final int page_size,
                               RequestCallBack<SheQuListsBean> requestCallBack) {
        // Moments from the history/ prefix, with paging.
        String url = "https://api.artcenter.example/v2/history/query_moments_list?page_num=" + page_num + "&page_size=" + page_size;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    public void getCCSheQuList(String session, int page_num, final int page_size,
                               RequestCallBack<SheQuListsBean> requestCallBack) {
        // Moments from the favorite/ prefix, with paging.
        String url = "https://api.artcenter.example/v2/favorite/query_moments_list?page_num=" + page_num + "&page_size=" + page_size;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    public void getStudyLikeList(String session, int page_num, final int page_size, String userId,
                                 RequestCallBack<StudyListBean> requestCallBack) {
        // user_id follows paging on query_user_praise_course.
        String url = "https://api.artcenter.example/v2/course/query_user_praise_course?page_num=" + page_num + "&page_size=" + page_size
                + "&user_id=" + userId;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    public void getZJStudyList(String session, int page_num, final int page_size,
                               RequestCallBack<StudyListBean> requestCallBack) {
        // Courses from the history/ prefix.
        String url = "https://api.artcenter.example/v2/history/query_course_list?page_num=" + page_num + "&page_size=" + page_size;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    public void getCCStudyList(String session, int page_num, final int page_size,
                               RequestCallBack<StudyListBean> requestCallBack) {
        // Courses from the favorite/ prefix.
        String url = "https://api.artcenter.example/v2/favorite/query_course_list?page_num=" + page_num + "&page_size=" + page_size;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    public void updatePhone(String session, SetPwdInfoBean bean, RequestCallBack<DataBean> requestCallBack) {
        // Posts a SetPwdInfoBean to user/rebind_phone.
        String url = "https://api.artcenter.example/v2/user/rebind_phone";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    public void bindPhone(String session, GetYZMBean bean, RequestCallBack<LoginInfoBean> requestCallBack) {
        // Posts a GetYZMBean to user/bind_phone. The reply is typed LoginInfoBean, the same type
        // the login calls return.
        String url = "https://api.artcenter.example/v2/user/bind_phone";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    public void validatePwd(String session, SetPwdInfoBean bean, RequestCallBack<ValidateYZMBean> requestCallBack) {
        // Returns ValidateYZMBean, the same type ValidateYZM uses.
        String url = "https://api.artcenter.example/v2/user/validate_password";//验证密码
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    public void updatePwd(String session, SetPwdInfoBean bean, RequestCallBack<DataBean> requestCallBack) {
        // Posts a SetPwdInfoBean to user/update_password.
        String url = "https://api.artcenter.example/v2/user/update_password";//修改密码
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    public void getUserInfoDetail(String session, RequestCallBack<UserInfoDetailBean> requestCallBack) {
        // Reads user/detail into UserInfoDetailBean.
        String url = "https://api.artcenter.example/v2/user/detail";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    public void wanShanPerSonInfo(String session, RequestCallBack<GetPersonInfoBean> requestCallBack) {
        // GET form on user/info, read into GetPersonInfoBean. The overload taking a PersonInfoBean
        // POSTs to the same path.
        String url = "https://api.artcenter.example/v2/user/info";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    public void wanShanPerSonInfo(String session, PersonInfoBean bean, RequestCallBack<DataBean> requestCallBack) {
        // POST form: the PersonInfoBean is sent as JSON to user/info.
        String url = "https://api.artcenter.example/v2/user/info";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    public void loginOneOauth(SendLoginBean bean, RequestCallBack<LoginInfoBean> requestCallBack) {
        // No session parameter and no x-token; a SendLoginBean is posted as JSON to
        // user/oauth_phone.
        String url = "https://api.artcenter.example/v2/user/oauth_phone";
        RequestParams params = new RequestParams(url);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    //第三方登陆接口
    public void loginOauth(SendLoginBean bean, RequestCallBack<LoginInfoBean> requestCallBack) {
        // Same shape as loginOneOauth, but on user/oauth.
        String url = "https://api.artcenter.example/v2/user/oauth";
        RequestParams params = new RequestParams(url);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }


    public void ValidateYZM(String sesssion, GetYZMBean bean, RequestCallBack<ValidateYZMBean> requestCallBack) {
        // Posts a GetYZMBean to sms/validate with the session.
        String url = "https://api.artcenter.example/v2/sms/validate";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", sesssion);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    //获取验证码
    public void getYZM(String sesssion, GetYZMBean bean, RequestCallBack<DataBean> requestCallBack) {
        // Posts a GetYZMBean to sms/code.
        String url = "https://api.artcenter.example/v2/sms/code";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", sesssion);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    public void forgetPwd(String sesssion, SetPwdInfoBean bean, RequestCallBack<DataBean> requestCallBack) {
        // Posts a SetPwdInfoBean to user/forget_password with the session header.
        String url = "https://api.artcenter.example/v2/user/forget_password";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", sesssion);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    public void setNewPwd(String session, final SetPwdInfoBean bean, RequestCallBack<DataBean> requestCallBack) {
        // Posts to user/init_password. bean is final but only read here.
        String url = "https://api.artcenter.example/v2/user/init_password";
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    //v2登陆接口
    public void login(SendLoginBean bean, RequestCallBack<LoginInfoBean> requestCallBack) {
        // No x-token; a SendLoginBean is posted as JSON to user/login.
        String url = "https://api.artcenter.example/v2/user/login";
        RequestParams params = new RequestParams(url);
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(bean));
        HttpUtils.Post(params, requestCallBack);
    }

    //更新未读消息标记
    public void updateMessage(String session, int data_id, RequestCallBack<DataBean> requestCallBack) {
        // data_id is appended after update_status/, and the request is a GET.
        String url = "https://api.artcenter.example/v2/user_message/update_status/" + data_id;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

    //获取消息详情列表
    public void getMessageList(String session, int page_index, int page_size, RequestCallBack<MessageListBean>
            requestCallBack) {
        // page_index is sent under the key page_num.
        String url = "https://api.artcenter.example/v2/user_message/query_user_message_list?page_num=" + page_index
                + "&page_size=" + page_size;
        RequestParams params = new RequestParams(url);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, requestCallBack);
    }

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
        // subject_type comes last, and userId is spelled in camel case in the query where other
        // methods use user_id. 1, 20, 0, "5" and 1 give
        // ?page_num=1&page_size=20&type=0&userId=5&subject_type=1.
        params = new RequestParams("https://api.service.example/v2/follow/query_follow_list?page_num=" + page_num + "&page_size=" + page_size + "&type=" + type + "&userId=" + userId+"&subject_type="+subject_type);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 社区分类接口
     */
    public void getSheQuCategory(final RequestCallBack<ArtistsCategoryBean> responseParamsCallBack) {
        RequestParams params;
        // No session; the moments categories come back as ArtistsCategoryBean.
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
        // comments/ plus dataid.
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
        // dataid goes in the path and type in the query.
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
        // data_id first, then paging, then type.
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
        // comments/{data_id}/query_reply_list with paging.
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
        // Uses the v2 path by default. isJG replaces it with the organization path and adds
        // x-organid, and x-token is then added to whichever request is current.
        params = new RequestParams("https://api.service.example/v2/moments/" + dataid);
        if (isJG) {
            params = new RequestParams("https://api.service.example/organization/moments/" + dataid);
            params.addHeader("x-organid", organid);
        }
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
        // Same switch as getSheQuDetail, on the delete/ paths.
        params = new RequestParams("https://api.service.example/v2/moments/delete/" + dataid);
        if (isJG) {
            params = new RequestParams("https://api.service.example/organization/moments/delete/" + dataid);
            params.addHeader("x-organid", organid);
        }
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
        // category is appended last; a null category becomes category=null.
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
        // Posts a SendSheQuBean to moments/ with the trailing slash.
        params = new RequestParams("https://api.service.example/v2/moments/");
        params.addHeader("x-token", session);
        params.setAsJsonContent(true);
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
        // Posts an ApplyArtistsBean to artists/update.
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
        // A POST here writes the draft, and getArtistsCaoGaoInfo GETs the same artists/draft path.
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
        // Posts to artists/apply.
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
        // No session. The user id goes in the path, then /showreel_list with paging.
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
        // No session: paging, then category.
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
        // user_center/detail/ plus userid.
        params = new RequestParams("https://api.service.example/v2/user_center/detail/" + userid);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 获取我的艺人信息
     */
    public void getArtistsInfo(String session, final RequestCallBack<ArtistsInfoBean> responseParamsCallBack) {
        RequestParams params;
        // Reads artists/get_artist_info.
        params = new RequestParams("https://api.service.example/v2/artists/get_artist_info");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 艺人审核状态
     */
    public void getArtistsShenHe(String session, final RequestCallBack<ArtistsShenHeBean> responseParamsCallBack) {
        RequestParams params;
        // Reads artists/audit_status into ArtistsShenHeBean.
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
        // No session; reads artists/category.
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
        // No session. source_id comes before source_type: "9" and 2 give
        // ?source_id=9&source_type=2.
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
        // no goes into the bean's orderNo field, not into no as in enterOrder.
        MakeOrderBean bean=new MakeOrderBean();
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
        // The int product_id is appended.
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
        // order_no is appended after open_other_pay?no=.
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
        // Reads payment_finish_message into OrderDaiFuBean.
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
        // id is appended after prerender_order?product_id=.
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
        // order/cancel/ plus the id, sent as a GET.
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
        // order/delete/ plus the id.
        params = new RequestParams("https://api.service.example/v2/order/delete/" + id);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 货币使用信息
     */
    public void getCoinInfo(String session, String id, final RequestCallBack<CoinInfoBean> responseParamsCallBack) {
        RequestParams params;
        // id is appended after coin_use_info?product_id=.
        params = new RequestParams("https://api.service.example/v2/coin_center/coin_use_info?product_id=" + id);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * VIP信息接口
     */
    public void getVIPInfo(String session, final RequestCallBack<VIPInfoBean> responseParamsCallBack) {
        RequestParams params;
        // Reads products/vip.
        params = new RequestParams("https://api.service.example/v2/products/vip");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 订单详情
     */
    public void getOrderDetail(String session, String id, final RequestCallBack<OrderDetailBean> responseParamsCallBack) {
        RequestParams params;
        // order/ plus the id, read into OrderDetailBean. getOrderNewDetail reads the same prefix
        // into MakeOrdeNewBean.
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
        // status is appended after paging.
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
        params = new RequestParams("https://api.service.example/v2/order/pay");
        // no and platformType are set on a MakeOrderBean, which Gson then serializes.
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
        params = new RequestParams("https://api.service.example/v2/order");
        // Five values go into the MakeOrderBean. makeNewOrder posts to the same order path but
        // sets only productId, count and deviceChannelId.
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
        params = new RequestParams("https://api.service.example/v2/order");
        // The parameter order is count then deviceChannelId, the reverse of makeOrder, so
        // positional calls must not be copied between the two.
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
        // Reads vote/hot.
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
        // id is sent as category_id after paging.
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
        // user_activity/vote_detail/ plus the id.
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
        // The one-argument URLEncoder.encode uses the default charset, and spaces become plus
        // signs.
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
        // The three ints are set on a voteSendBean before serialization.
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
        // URLAnalysis parses url, and the values it yields for type and data_id become moduleType
        // and sourceId. from is fixed at 2, and to comes from the caller.
        URLAnalysis analysis = new URLAnalysis();
        analysis.analysis(url);
        RequestParams params;
        params = new RequestParams("https://api.service.example/v2/app_share/get_reward");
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
     * 分享应用接口
     */
    public void setShareData(String session, String url, String sourceName, int to, final RequestCallBack<DataBean> responseParamsCallBack) {
        // Same ShareDataBnea construction as getShareRewand, posted to app_share instead of
        // app_share/get_reward, with DataBean as the result.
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
        // Reads sign_in/get_reward.
        params = new RequestParams("https://api.service.example/v2/sign_in/get_reward");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 签到随机奖励
     */
    public void getCoinTaskRandowWeard(String session, final RequestCallBack<CoinSignRandomBean> responseParamsCallBack) {
        RequestParams params;
        // Reads sign_in/random_reward into CoinSignRandomBean.
        params = new RequestParams("https://api.service.example/v2/sign_in/random_reward");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }


    /**
     * 任务奖励
     */
    public void getCoinTaskWeard(String session, int id, final RequestCallBack<DataBean> responseParamsCallBack) {
        RequestParams params;
        // The int id follows get_task_reward/.
        params = new RequestParams("https://api.service.example/v2/coin_center/get_task_reward/" + id);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 金币中心_任务列表
     */
    public void getCoinTask(String session, int page_num, int page_size, final RequestCallBack<CoinTaskBean> responseParamsCallBack) {
        RequestParams params;
        // Paging only.
        params = new RequestParams("https://api.service.example/v2/coin_center/query_task_list?page_num=" + page_num + "&page_size=" + page_size);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 签到信息
     */
    public void getCoinSignIn(String session, final RequestCallBack<CoinSignInBean> responseParamsCallBack) {
        RequestParams params;
        // Reads sign_in into CoinSignInBean.
        params = new RequestParams("https://api.service.example/v2/sign_in");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 签到任务接口
     */
    public void getCoinSign(String session, final RequestCallBack<CoinSignBean> responseParamsCallBack) {
        RequestParams params;
        // Reads coin_center/sign_task.
        params = new RequestParams("https://api.service.example/v2/coin_center/sign_task");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 查询金币明细
     */
    public void getCoinCenterDetail(String session, int page_num, int page_size, final RequestCallBack<CoinCenterDetailBean> responseParamsCallBack) {
        RequestParams params;
        // Paging only, on coin_detail.
        params = new RequestParams("https://api.service.example/v2/coin_center/coin_detail?page_num=" + page_num + "&page_size=" + page_size);
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 我的金币中心
     */
    public void getCoinCenter(String session, final RequestCallBack<CoinCenterBean> responseParamsCallBack) {
        RequestParams params;
        // Reads coin_center/mine.
        params = new RequestParams("https://api.service.example/v2/coin_center/mine");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

    /**
     * 获取用户账户信息
     */
    public void getAccount(String session, final RequestCallBack<MineAccountBean> responseParamsCallBack) {
        RequestParams params;
        // Reads user/account into MineAccountBean.
        params = new RequestParams("https://api.service.example/v2/user/account");
        params.addHeader("x-token", session);
        HttpUtils.Get(params, responseParamsCallBack);
    }

/**
 * Thin wrapper over the HTTP endpoints. Each method builds one request and hands it to HttpUtils,
 * and the result arrives through the given callback. Where a session is taken, it is sent as the
 * "x-token" header. Methods without a session send no token.
 */
    //通过资源id查询相应的资源信息
    public void getSoource(String session, int data_id, int data_type, int source_id, int source_type,
                                  RequestCallBack<SourceBean> requestCallBack) {
        // Four ints in a fixed order: data_id, data_type, source_id, source_type. 1, 2, 3 and 4
        // give ?data_id=1&data_type=2&source_id=3&source_type=4.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/source/check"+
                "?data_id=" + data_id + "&data_type=" + data_type + "&source_id="+source_id+"&source_type="+source_type
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //我的评论列表
    public void getMyCommentList(String session, int verify,int page_num, int page_size,
                           RequestCallBack<MyCommentBean> requestCallBack) {
        // verify first, then paging.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/comments/mine"+
                "?verify=" + verify +"&page_num=" + page_num + "&page_size=" + page_size
               );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }



    //获取展览详情
    public void getExhibitionDetails(String session, String exhibition_id,
                                  RequestCallBack<ExhibitionDetailsBean> requestCallBack) {
        // exhibitions/ plus the id.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/exhibitions"+"/"+exhibition_id
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取作品详情
    public void getExhibitionWorksDetails(String session, String exhibition_works_id,
                                    RequestCallBack<ExhibitionWorksDetailsBean> requestCallBack) {
        // exhibition_works/ plus the id.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/exhibition_works"+"/"+exhibition_works_id
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取展览下的作品列表
    public void getExhibitionWorksList(String exhibition_id,int page_num,int page_size,
                                       RequestCallBack<ExhibitionWorksListBean> requestCallBack){
        // No session: exhibition_id first, then paging.
        RequestParams requestParams = new RequestParams(
                "https://api.art-app.example/v2/exhibition_works/query_exhibition_works_list"+"?exhibition_id="+exhibition_id
                        +"&page_num="+page_num+"&page_size="+page_size);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取自己的展览列表
    public void getMyExhibitionList(String session, int page_num,int page_size,String status,
                                   RequestCallBack<HomeExhibitionListBean> requestCallBack){
        // status is appended after paging.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/exhibitions/query_mine_exhibitions_list"+"?page_num="+page_num
                +"&page_size="+page_size+"&status="+status);
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //我的展览：足迹列表
    public void getZuJiExhibitionList(String session, int page_num,int page_size,
                                   RequestCallBack<HomeExhibitionListBean> requestCallBack){
        // Exhibitions from the history/ prefix.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/history/query_exhibition_list"+"?page_num="+page_num
                +"&page_size="+page_size);
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //我的展览：藏品列表
    public void getCCiExhibitionList(String session, int page_num,int page_size,
                                   RequestCallBack<HomeExhibitionListBean> requestCallBack){
        // Exhibitions from the favorite/ prefix, with paging.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/favorite/query_exhibition_list"+"?page_num="+page_num
                +"&page_size="+page_size);
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取参展用户信息
    public void getMyCanZhanUser(String session,RequestCallBack<CanZhanBean> requestCallBack){
        // Reads exhibitions/mine_artist_info into CanZhanBean.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/exhibitions/mine_artist_info");
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //根据用户id获取用户的展列表
    public void getUserExhibitionList(String user_id, int page_num,int page_size,
                             RequestCallBack<HomeExhibitionListBean> requestCallBack){
        // No session; user_id follows paging.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/exhibitions/query_user_exhibitions_list"+"?page_num="+page_num
                +"&page_size="+page_size+"&user_id="+user_id);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取展览列表
    public void getExhibitionList(int page_num,int page_size,
                                  RequestCallBack<HomeExhibitionListBean> requestCallBack){
        // No session, paging only. The overload with a String id reads one organisation's list
        // instead.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/exhibitions/query_new_exhibitions_list"+"?page_num="+page_num
                +"&page_size="+page_size);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取相关列表
    public void getXiangGuanExhibitionList(String id, RequestCallBack<TuiJieExhibitionListBean> requestCallBack){
        // id is spliced between exhibitions/ and /relation_exhibitions.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/exhibitions"+"/"
                +id+"/relation_exhibitions");
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取推介列表
    public void getNewsTishi(RequestCallBack<NewTiShitem> requestCallBack){
        // No session; reads recommendations_bar into NewTiShitem.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/recommend/recommendations_bar");
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取相关列表
    public void getNewsCommentList(String news_id, RequestCallBack<NewsListBean> requestCallBack){
        // news_id is spliced in before /relation, and the result reuses NewsListBean.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/news"+"/"
                +news_id+"/relation"
        );
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //根据id获取新闻列表
    public void getNewsList(String category_id, int page_num,int page_size,
                                   RequestCallBack<NewsListBean> requestCallBack){
        // No session: category_id, then paging.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/news/query_news_list"+"?category_id="+category_id
                +"&page_num="+page_num+"&page_size="+page_size);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //足迹获取新闻列表
    public void getZJNewsList(String session, int page_num, int page_size,
                                   RequestCallBack<NewsListBean> requestCallBack){
        // News from the history/ prefix.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/history/query_news_list"+"?page_num="+page_num
                +"&page_size="+page_size);
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //藏品获取新闻列表
    public void getCCNewsList(String session, int page_num, int page_size,
                              RequestCallBack<NewsListBean> requestCallBack){
        // News from the favorite/ prefix, with paging.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/favorite/query_news_list"+"?&page_num="+page_num
                +"&page_size="+page_size);
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取新闻分类列表
    public void setGetNewsCategory(String parent_id,RequestCallBack<NewsCategoryBean>requestCallBack){
        // No session; parent_id is appended.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/news/category"+
                "?parent_id="+parent_id);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //绑卸设备
    public void putJpush(String session, String device_uuid, String mark,
                                        RequestCallBack<DataBean> requestCallBack) {
        // type is fixed to "1" and client to "android"; only device_uuid and mark come from the
        // caller.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/client/mark/jpush");
        PutJpushBean putJpushBean = new PutJpushBean();
        putJpushBean.setType("1");
        putJpushBean.setClient("android");
        putJpushBean.setDevice_uuid(device_uuid);
        putJpushBean.setMark(mark);
        requestParams.addHeader("x-token",session);
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(new Gson().toJson(putJpushBean));
        HttpUtils.Post(requestParams,requestCallBack);
    }

    //删除收藏的作品列表
    public void delFvorites(String session, List<String> favoriteIds,
                              RequestCallBack<DataBean> requestCallBack){

        // Each id string is parsed to an int, so a non-numeric entry throws NumberFormatException
        // before any request is built. ["12","7"] becomes [12, 7], and an empty list yields an
        // empty list in the body.
        List<Integer>idList=new ArrayList<>();
        for(int i=0;i<favoriteIds.size();i++){
            idList.add(Integer.parseInt(favoriteIds.get(i)));
        }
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
        // Paging only.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/favorite/query_favorite_list"
                +"?page_num="+page_num+"&page_size="+page_size);
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //添加收藏
    public void favorite(String session, String id,int type,
                                       RequestCallBack<DataBean> requestCallBack){
        // id and type become sourceId and sourceType on a FavoriteBean. cancelFavorite posts the
        // same body to favorite/cancel.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/favorite");
        FavoriteBean favoriteBean=new FavoriteBean();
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
        // Same body as favorite, on favorite/cancel.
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
        // No session; reads search/hot.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/search/hot");
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //学习条件搜索
    public void getStudyCondition(RequestCallBack<StudyConditionBean> requestCallBack){
        // No session; reads course/get_search_condition into StudyConditionBean.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/course/get_search_condition");
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //学习：系列列表
    public void getStudyXiLie(String session, int page_num,int page_size,int course_id,int type,
                              RequestCallBack<StudyXiLieBean> requestCallBack){

        // Both candidate prefixes end with page_num=, so the concatenation below works for either
        // one.
        String url="https://api.art-app.example/v2/course/series?"+"page_num=";
        //管理账号走author接口
        if(TrainingApi.IS_YQH_MANAGER){
            url="https://api.art-app.example/v2/author/course_series?"+"page_num=";

        }
        // page_num, page_size, course_id and type, in that order: 2, 10, 5 and 1 give
        // ...page_num=2&page_size=10&course_id=5&type=1.
        RequestParams requestParams = new RequestParams(
                url+page_num+"&page_size="+page_size+"&course_id="+course_id
                        +"&type="+ type);
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取学习详情
    public void getStudyDetails(String session, int id,int type,
                                  RequestCallBack<StudyDetailsBean> requestCallBack){
        // Always the course/ path, whatever IS_YQH_MANAGER holds; type goes in the query.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/course"+"/"+id+
                "?type="+ type
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取学习详情----管理账号走author接口
    public void getStudyDetails(String session, int id,int type,boolean notUsed,
                                RequestCallBack<StudyDetailsBean> requestCallBack){
        // This overload consults IS_YQH_MANAGER and switches to author/course/ when the flag is
        // true.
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
        RequestParams requestParams=null;
        try {
            // The two-argument encode declares UnsupportedEncodingException, hence the try. UTF-8
            // is a charset every Java platform must support.
            requestParams = new RequestParams(
                    "https://api.art-app.example/v2/course/search"+"?page_num="+page_num+"&page_size="+page_size
                            +"&key_word="+ URLEncoder.encode(key_word,"utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取学习列表
    public void getStudyList(int page_num,int page_size,String hot,String difficulty,String category,
                                  RequestCallBack<StudyListBean> requestCallBack){
        // No session: paging, hot, difficulty and category in that order, all appended as is.
        RequestParams requestParams = new RequestParams(
                "https://api.art-app.example/v2/course/query_course_list"+"?page_num="+page_num+"&page_size="+page_size
                +"&hot="+ hot+"&difficulty="+difficulty+"&category="+category
        );
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取推荐课程
    public void getStudyHomeList(String session, int excludeIds[],int page_num,int page_size,
                                  RequestCallBack<StudyListBean> requestCallBack){
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/course/get_recommend_course");
        // excludeIds, page_num and page_size go into a HomeStudySend, and Gson writes the int
        // array as a JSON array.
        HomeStudySend homeStudySend=new HomeStudySend();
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
        // user_id is appended after follow?user_id=.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/follow"+"?user_id="+user_id
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }
    //取消关注
    public void guanZhuCancel(String session, String user_id,RequestCallBack<DataBean> requestCallBack){
        // The follow/cancel form of guanZhu.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/follow/cancel"+"?user_id="+user_id
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }
    //点赞
    public void dianZan(String session, String data_id,int data_type,RequestCallBack<DataBean> requestCallBack){
        // data_id, then data_type.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/praise"+"?data_id="
                +data_id+"&data_type="+data_type
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }
    //取消点赞
    public void dianZanCancel(String session, String data_id,int data_type,RequestCallBack<DataBean> requestCallBack){
        // The praise/cancel form of dianZan.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/praise/cancel"+"?data_id="
                +data_id+"&data_type="+data_type
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取作品附加信息
    public void getFuJiaInfo(String session, String id,RequestCallBack<ZhanLanDataBean> requestCallBack){
        // showreel/get_extend/ plus the id, read into ZhanLanDataBean.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/showreel/get_extend/"+id
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }
    //获取展览附加信息
    public void getZhanLanFuJiaInfo(String session, String id,RequestCallBack<ZhanLanDataBean> requestCallBack){
        // exhibitions/{id}/extend, read into the same ZhanLanDataBean type as getFuJiaInfo.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/exhibitions/"+id+"/extend"
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }
    //获取音乐
    public void getMusic(String session,RequestCallBack<MusicBean> requestCallBack){
        // The online_exhibition default music; getMusicEx reads the exhibitions one.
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
        // showreel/delete_showreel/ plus the id.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/showreel/delete_showreel/"+id
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //置顶作品集
    public void setTopZuoPingJi(String session,String id,RequestCallBack<DataBean> requestCallBack){
        // showreel/top/ plus the id.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/showreel/top/"+id
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //删除作品集的个作品
    public void delZhanLanImages(String session, List<String> strlistIds, RequestCallBack<DataBean> requestCallBack){
        // Same parsing rule as delFvorites: each string must be an integer, so ["3","9"] becomes
        // [3, 9]. The list goes into a DelImages body.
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
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/showreel/update_showreel_works");
       // UpdateZhanLanInfo.Image is an inner class, so it is created through the info instance
       // with info.new Image(). The image carries imageId and url, and the outer object carries
       // the rest.
       UpdateZhanLanInfo info=new UpdateZhanLanInfo();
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
        // No session: showreel/{id} with paging, read into VoteTextBean. The overload with a
        // session adds /get_pictures_list.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/showreel/"+ id+"?page_num="+page+"&page_size="+size
        );
        HttpUtils.Get(requestParams,requestCallBack);
    }
    //展览集作品列表
    public void getZhanLanImageList(String session, String id, int page,int size,RequestCallBack<ZhanLanImageListBean> requestCallBack){
        // With a session: showreel/{id}/get_pictures_list.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/showreel/"+ id+"/get_pictures_list?page_num="+page+"&page_size="+size
         );
         requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //作品集作品列表
    public void getZuoPingJiList(String session, String id,RequestCallBack<ZuoPingJiListBean> requestCallBack){
        // Fixed at page 1 with size 50, so at most 50 pictures are requested.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/showreel/"+ id+"/get_pictures_list?page_num=1&page_size=50"
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取展览集信息
    public void getZhanLanInfo(String session, String id,RequestCallBack<ZhanLanInfoBean> requestCallBack){
        // get_showreel_info/ plus the id.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/showreel/get_showreel_info/"+ id
                );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取默认框
    public void getMoRenKuang(String session,RequestCallBack<ZhiKuangBean> requestCallBack){
        // The online_exhibition default frame; getZhanLanKuang reads the exhibitions one.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/online_exhibition/get_default_frame"
                );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }
    //获取展览框
     public void getZhanLanKuang(String session,RequestCallBack<ZhiKuangBean> requestCallBack){
        // The exhibitions default frame, read into the same ZhiKuangBean type.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/exhibitions/get_default_frame"
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //获取默认纸
    public void getMoRenZhi(String session,RequestCallBack<ZhiKuangBean> requestCallBack){
        // The online_exhibition default paper.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/online_exhibition/get_default_paper"
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }
    //获取展览纸
    public void getZhanLanZhi(String session,RequestCallBack<ZhiKuangBean> requestCallBack){
        // The exhibitions default paper.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/exhibitions/get_default_paper"
        );
        requestParams.addHeader("x-token",session);
        HttpUtils.Get(requestParams,requestCallBack);
    }

    //添加展览作品
    public void addZhLanImage(String session, String showreelId, String description, List<AddZhLanImage.WorksList> worksList, RequestCallBack<DataBean> requestCallBack){
        // showreelId, description and the works list are set on an AddZhLanImage, which is
        // serialized whole.
        RequestParams requestParams = new RequestParams("https://api.art-app.example/v2/showreel/add_showreel_works"
        );
        AddZhLanImage image=new AddZhLanImage();
        image.setShowreelId(showreelId);
        image.setDescription(description);
        image.setWorksList(worksList);
        requestParams.addHeader("x-token",session);
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(new Gson().toJson(image));

        HttpUtils.Post(requestParams,requestCallBack);
    }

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
        // All six fields go into a ShenQingZaiXianZhanTing with no id. The update and draft calls
        // below set an id on the same bean type.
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
        // Same bean as the apply call plus the id, posted to show_reel/update.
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
        // Same seven fields as updateZaiXianZhTZhL, posted to show_reel/draft.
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
        // showreel/{id} with paging and the token, read into ZaiXianListBean.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/showreel/" + id + "?page_num=" + page_num + "&page_size=" + page_size);
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }


    /**
     * 获取在线展览列表
     */
    public void getZaiXianList(String x_token, int page_num, int page_size, RequestCallBack<ZaiXianListBean> callBack) {
        // Paging only.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/online_exhibition/query_online_exhibition_list?page_num=" + page_num + "&page_size=" + page_size);
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }

    public void getZhTZhLanList(String x_token, int page_num, int page_size, int verify_status, RequestCallBack<ZhanTingZhLanBean> callBack) {
        // verify_status goes out under the key status.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/show_reel/query_mine_list?page_num=" + page_num + "&page_size=" + page_size + "&status=" + verify_status);
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }

    public void getZJZuoPingJiList(String x_token, int page_num, int page_size, RequestCallBack<ZhanTingZhLanBean> callBack) {
        // Showreels from the history/ prefix.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/history/query_showreel_list?page_num=" + page_num + "&page_size=" + page_size);
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }

    public void getCCZuoPingJiList(String x_token, int page_num, int page_size, RequestCallBack<ZhanTingZhLanBean> callBack) {
        // Showreels from the favorite/ prefix.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/favorite/query_showreel_list?page_num=" + page_num + "&page_size=" + page_size);
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }


    /**
     * 获取自己的展览
     */
    public void getMyZhanTing(String x_token, RequestCallBack<MyZhanTingBean> callBack) {
        // Reads online_exhibition/mine.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/online_exhibition/mine");
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }

    public void getZaiXianZhanTingInfo(String x_token, String zhan_ting_id, RequestCallBack<ZhanTingInfoBean> callBack) {
        // online_exhibition/ plus the hall id.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/online_exhibition/" + zhan_ting_id);
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }


    /**
     * The parameter order is content, type, data id, while getReplyComment takes content, data id,
     * type, so positional calls differ between the two.
     */
    public void getPushComment(String x_token, String content, int typeInt, int dataInt, RequestCallBack<DataBean> callBack) {
        // A CommetBean with content, dataId and type is posted to comments.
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


    /**
     * This four-value reply overload sets type; the three-value overload below leaves it unset.
     */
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
     * Sets only content and dataId on the CommetBean.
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
        // news/ plus the int id, read into GameNewsDetailBean.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/news/" + studyInt);
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }

    public void getGameCommentList(String x_token, int data_id, int type, int page_num, int page_size, RequestCallBack<GameCommentListBean> callBack) {
        // data_id, type, then paging.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/comments/query_comment_list?data_id=" + data_id + "&type=" + type + "&page_num=" + page_num + "&page_size=" + page_size);
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }

    public void getGameZiXunList(String gameTypeId, int page, int page_size, RequestCallBack<GameNewsListBean> callBack) {
        // No session: activity/{gameTypeId}/news with paging.
        HttpUtils.Get(new RequestParams("https://api.artshow.example/v2/activity/" + gameTypeId + "/news?page_num=" + page + "&page_size=" + page_size), callBack);
    }

    public void getGameInfo(RequestCallBack<GameInfoBean> callBack) {
        // No session; reads recommend/activity.
        HttpUtils.Get(new RequestParams("https://api.artshow.example/v2/recommend/activity"), callBack);
    }

    public void getZuoPingInfo(String x_token, RequestCallBack<GameZuoPingBean> callBack) {
        // GET on user_works; updateApply POSTs to the same path.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/user_works");
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }

    public void getIsJoin(String x_token, String url, RequestCallBack<GameJoinBean> callBack) {
        // url is a caller-given suffix after activity/, not a full address.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/activity/" + url);
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }

    public void getCanSaiInfo(String x_token, RequestCallBack<GameCanSaiInfoBean> callBack) {
        // Reads user_activity into GameCanSaiInfoBean.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/user_activity");
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }

    public void getYouJiInfo(String x_token, RequestCallBack<GameYouJiBean> callBack) {
        // Reads get_expressage_base_info.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/activity/get_expressage_base_info");
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }

    public void wanShanYouJiInfo(String x_token, String json, RequestCallBack<DataBean> callBack) {
        // The caller supplies the JSON text ready-made, and it is set as the body unchanged.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/activity/add_expressage_info");
        params.addHeader("x-token", x_token);

        params.setAsJsonContent(true);
        params.setBodyContent(json);
        HttpUtils.Post(params, callBack);

    }

    public void updateCanSaiInfo(String x_token, String json, RequestCallBack<DataBean> callBack) {
        // Posts ready-made JSON to update_apply_info.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/user_activity/update_apply_info");
        params.addHeader("x-token", x_token);
        params.setAsJsonContent(true);
        params.setBodyContent(json);
        HttpUtils.Post(params, callBack);
    }

    public void getPHPOssInfo(String x_token, String type_name, List<String> list_map, RequestCallBack<OSSBean> callBack)  {
        // The per-file entries are collected here and attached to sendOSSBean once the loop ends.
        List<SendOSSBean.FileList> list = new ArrayList<>();

        try {
            SendOSSBean sendOSSBean = new SendOSSBean();

            for (int i = 0; i < list_map.size(); i++) {
                // FileList is an inner class, so a fresh SendOSSBean is made just to construct
                // each entry. The entries end up on the separate sendOSSBean.
                SendOSSBean.FileList file = new SendOSSBean().new FileList();
                String path_map = list_map.get(i);
                // The original name is the last segment after splitting on a slash, so
                // "/sdcard/a/b.jpg" gives b.jpg. A path with no slash is used whole.
                String[] str_map = path_map.split("/");

                // MD5.md5(File) reads the file and can throw IOException. A failing file jumps to
                // the catch, so no request is built for the batch and the callback is never handed
                // to HttpUtils.
                file.setMd5(MD5.md5(new File(path_map)));
                file.setOriginalName(str_map[str_map.length-1]);
                list.add(file);
            }
            sendOSSBean.setFileList(list);
            // type_name is a path segment, followed by batch_get_php_oss_authorization_info.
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
     * Second step after getPHPOssInfo. Each DataList entry i is paired with local path i, so
     * list_map must keep the order and count used when the authorization was requested.
     */
    public void upPHPOssFile(List<String> list_map, OSSBean bean, RequestCallBack<GamePhpOSSBean> callBack){
        try {
            // Only FileNotFoundException is caught, so an index past the end of list_map throws
            // out of the method.
            List<OSSBean.DataList> list = bean.getData().getDataList();

            for (int i = 0; i < list.size(); i++) {
                OSSBean.DataList bean_data = list.get(i);
                String url = bean_data.getUrl();

                // The upload address comes from the server entry, not from any constant in this
                // class.
                RequestParams params = new RequestParams(url);
                // A stream is opened per file and handed to InputStreamBody with the entry's
                // content type.
                FileInputStream fInputStream = new FileInputStream(list_map.get(i));
                params.setRequestBody(new InputStreamBody(fInputStream,bean_data.getContentType()));
                // The callback, content type, date and Authorization headers are copied unchanged
                // from the server entry, so the PUT carries exactly the values the authorization
                // step produced.
                params.addHeader("x-oss-callback",bean_data.getOssCallBackBodyHeader());
                params.addHeader("x-oss-callback-var",bean_data.getOssCallBackVarHeader());
                params.addHeader("Content-Type",bean_data.getContentType());
                params.addHeader("Date",bean_data.getGmtDate());
                params.addHeader("Authorization",bean_data.getAuthorization());
                // One PUT per file, and the same callback object is handed to every one of them.
                HttpUtils.Put(params, callBack);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same construction as getPHPOssInfo; only the path suffix differs:
     * batch_get_oss_authorization_info.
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
     * Third variant of the same body construction, on batch_do_oss_auth.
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
     * Same index pairing rule as upPHPOssFile, but the callback is typed UpOSSBean.
     */
    public void upOssFile(List<String> list_map, OSSBean bean, RequestCallBack<UpOSSBean> callBack){
        try {
            List<OSSBean.DataList> list = bean.getData().getDataList();

            for (int i = 0; i < list.size(); i++) {
                OSSBean.DataList bean_data = list.get(i);
                String url = bean_data.getUrl();

                RequestParams params = new RequestParams(url);
                // A missing file at index i stops the loop there; PUTs already issued for earlier
                // files are not undone.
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

    /**
     * Posts ready-made JSON to user_works.
     */
    public void updateApply(String x_token, String json, RequestCallBack<DataBean> callBack) {
        RequestParams params = new RequestParams("https://api.artshow.example/v2/user_works");
        params.addHeader("x-token", x_token);
        params.setAsJsonContent(true);
        params.setBodyContent(json);
        HttpUtils.Post(params, callBack);
    }

    /**
     * Posts ready-made JSON to user_activity/apply; the result is a GameApplyBean.
     */
    public void getApply(String x_token, String json, RequestCallBack<GameApplyBean> callBack) {
        RequestParams params = new RequestParams("https://api.artshow.example/v2/user_activity/apply");
        params.addHeader("x-token", x_token);
        params.setAsJsonContent(true);
        params.setBodyContent(json);
        HttpUtils.Post(params, callBack);
    }

    public void getOssObjectName(String x_token, int number, RequestCallBack<GameObjectNameBean> callBack) {
        // number is sent as the count value.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/oss/get_oss_object_name?count=" + number);
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }

    public void getUserInfo(String x_token, RequestCallBack<GameUserInfoBean> callBack) {
        // Reads user/get_user_base_info.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/user/get_user_base_info");
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }

    public void getGameGroup(String url, RequestCallBack<GameGroupBean> callBack) {
        // url is appended as the code value.
        HttpUtils.Get(new RequestParams("https://api.artshow.example/v2/activity?code=" + url), callBack);
    }

    /**
     * Delegates to HttpUtils.DownLoadFile with the remote address and the local path; the callback
     * is typed String.
     */
    public void downImage(String image_url, String path, RequestCallBack<String> callBack) {
        HttpUtils.DownLoadFile(image_url, path, callBack);
    }

    public void getGameQiDong(RequestCallBack<GameQiDongBean> callBack) {
        HttpUtils.Get(new RequestParams("https://api.artshow.example/v2/introduction?domain="), callBack);
    }

    public void getHomeNews(int page_num, int page_size, RequestCallBack<NewsListBean> callBack) {
        // No session; paging on news/home/recommend_news.
        HttpUtils.Get(new RequestParams("https://api.artshow.example/v2/news/home/recommend_news?page_num=" + page_num + "&page_size=" + page_size), callBack);
    }

    public void getExhibitions(int page_num, int page_size, RequestCallBack<HomeExhibitionListBean> callBack) {
        // No session; paging on exhibitions/home_new.
        HttpUtils.Get(new RequestParams("https://api.artshow.example/v2/exhibitions/home_new?page_num=" + page_num + "&page_size=" + page_size), callBack);
    }

    /**
     * x_token comes after the paging values in this signature, unlike most methods, where the
     * token comes first.
     */
    public void getArtists(int page_num, int page_size, String x_token, RequestCallBack<ArtistsListBean> callBack) {
        RequestParams params = new RequestParams("https://api.artshow.example/v2/artists/home?page_num=" + page_num + "&page_size=" + page_size);
        params.addHeader("x-token", x_token);
        HttpUtils.Get(params, callBack);
    }

    public void getSlides(RequestCallBack<HomeSlidesBean> callBack) {
        // No session and no parameters.
        HttpUtils.Get(new RequestParams("https://api.artshow.example/v2/slides/home"), callBack);
    }

    public void getStudys(RequestCallBack<HomeStudysBean> callBack) {
        // No session and no parameters.
        HttpUtils.Get(new RequestParams("https://api.artshow.example/v2/studys/home"), callBack);
    }

    /**
     * The device and app fields are copied into a sendVersionBean and posted as JSON with no
     * x-token header.
     */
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
        params.setBodyContent(new Gson().toJson(sendVersionBean));
        HttpUtils.Post(params, callBack);
    }


    public void getExperience(int id, RequestCallBack<ExperienceBean> callBack) {
        // STUDY_EXPERIENCE with the course id appended; like the other public reads, no x-token.
        HttpUtils.Get(new RequestParams("https://api.artshow.example/v2/course/" + id), callBack);
    }

    public void shenQingZaiXianZhT(String x_token, String pic_id, String url, String u_title, String u_time, String u_place, String info, final RequestCallBack<DataBean> callBack) {
        // ZAIXIAN_ZHANTING_SHENQING: the hall's fields go as one JSON body, keys named after the
        // parameters. No id is set here, unlike updateZaiXianZhT.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/online_exhibition");
        params.addHeader("x-token", x_token);
        params.setAsJsonContent(true);
        params.setBodyContent(zaiXianZhTBody(null, pic_id, url, u_title, u_time, u_place, info).toString());
        HttpUtils.Post(params, callBack);
    }

    /**
     * Body shared by shenQingZaiXianZhT and updateZaiXianZhT. A null id leaves the key out; the
     * other values are sent as given.
     */
    private JsonObject zaiXianZhTBody(String id, String pic_id, String url, String u_title, String u_time, String u_place, String info) {
        // A fresh JsonObject per call, so overlapping requests share nothing.
        JsonObject body = new JsonObject();
        if (id != null) {
            body.addProperty("id", id);
        }
        // addProperty stores a null String as JsonNull, and toString writes it as null, so a null
        // pic_id appears as "picId":null rather than being dropped.
        body.addProperty("picId", pic_id);
        body.addProperty("url", url);
        body.addProperty("title", u_title);
        body.addProperty("time", u_time);
        body.addProperty("place", u_place);
        body.addProperty("info", info);
        return body;
    }

    public void updateZaiXianFenMian(String x_token, String zhan_ting_id, String v_cover, final RequestCallBack<DataBean> callBack) {
        // ZHANTING_FENMIAN_UPDATE: only the hall id and the new cover are sent.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/online_exhibition/update_online_exhibition_cover");
        // Only id and cover keys; a null cover is written as JSON null by the same rule as in
        // zaiXianZhTBody.
        JsonObject body = new JsonObject();
        body.addProperty("id", zhan_ting_id);
        body.addProperty("cover", v_cover);
        params.addHeader("x-token", x_token);
        params.setAsJsonContent(true);
        params.setBodyContent(body.toString());
        HttpUtils.Post(params, callBack);
    }

    public void updateZaiXianZhT(String x_token, String zhan_ting_id, String url, String u_title, String u_time, String u_place, String info, final RequestCallBack<DataBean> callBack) {
        // ZAIXIAN_ZHANTING_UPDATE: same body as shenQingZaiXianZhT plus the hall id. This signature
        // has no picture id, so picId is left null.
        RequestParams params = new RequestParams("https://api.artshow.example/v2/online_exhibition/update_online_exhibition");
        params.addHeader("x-token", x_token);
        params.setAsJsonContent(true);
        params.setBodyContent(zaiXianZhTBody(zhan_ting_id, null, url, u_title, u_time, u_place, info).toString());
        HttpUtils.Post(params, callBack);
    }
}
