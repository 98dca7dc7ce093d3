/*
 * Maps a content type code and an id to the screen that shows that content, then starts that
 * screen, using two switch tables. setData takes the id as text and parses it differently per
 * case, while setCommentData takes it as an int. Codes that match no case fall out of the switch,
 * so nothing starts. Several codes check the stored login token first and open the login screen
 * instead when it is blank. Organisation home pages reached through setData go through
 * goJiGouHome, which picks a native or web screen from the template value.
 */
package com.ralrenia.app.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.aliyun.vodplayerview.activity.BasePlayerDetailActivity;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.activity.ChatTextActivity;
import com.ralrenia.app.ui.activity.ExDetialsActivity;
import com.ralrenia.app.ui.activity.GameActivity;
import com.ralrenia.app.ui.activity.HuoDongWebActivity;
import com.ralrenia.app.ui.activity.JGDongTaiDetialsActivity;
import com.ralrenia.app.ui.activity.JiGouHomeActivity;
import com.ralrenia.app.ui.activity.JiGouHomeWebActivity;
import com.ralrenia.app.ui.activity.LoginActivity;
import com.ralrenia.app.ui.activity.NewsGameDetialsActivity;
import com.ralrenia.app.ui.activity.PersonZhanTingActivity;
import com.ralrenia.app.ui.activity.ShopDetailActivity;
import com.ralrenia.app.ui.activity.StudyDetailActivity;
import com.ralrenia.app.ui.activity.StudyPackageDetialsActivity;
import com.ralrenia.app.ui.activity.UserHomeActivity;
import com.ralrenia.app.ui.activity.VoteDetailActivity;
import com.ralrenia.app.ui.activity.WebActivity;
import com.ralrenia.app.ui.activity.WorkDetialsActivity;
import com.ralrenia.app.ui.activity.YunQiaoBiActivity;
import com.ralrenia.app.ui.activity.ZhanTingZuoPingActivity;

public class JumpToNewActivity {
    /**
     * mContext should be an Activity context, since no FLAG_ACTIVITY_NEW_TASK is added to any
     * Intent. PlayId must be numeric wherever Long.valueOf or Integer.parseInt is applied, or a
     * NumberFormatException escapes.
     */
    public static void setData(Context mContext, int xiaojiao_type, String PlayId, String mode,String template) {

        // Extras are typed, so the type chosen per case (int, long or String) is the type the
        // target screen must read back under that key.
        switch (xiaojiao_type) {
            // Codes 21 and 8 share one target and send the id as a long.
            case 21:
            case 8:
                //作品：视频、图文

                mContext.startActivity(new Intent(mContext, WorkDetialsActivity.class)
                        .putExtra("WORKSDETIAL_ID", Long.valueOf(PlayId)));
                break;
            // Case 1 has no break and falls through into case 6, so news and column articles take
            // the same path.
            case 1:
                //新闻：图文、视频

            case 6:
                //专栏文章：图文、视频
                if (!TextUtils.isEmpty(template) && template.equals("1")){
                    // With template "1", mode "4" opens nothing; for example, setData(ctx, 6,
                    // "12", "4", "1") starts no screen. Any other mode sends the id as an int
                    // under the literal key. mode must not be null on this path.
                    if (!mode.equals("4"))
                        mContext.startActivity(new Intent(mContext, NewsGameDetialsActivity.class)
                                .putExtra("NEWSINFO_ID", Integer.parseInt(PlayId)));
                }else {
                    // Any template other than "1", including null or empty, sends the id as a long
                    // under the activity's own key constant; for example, template "0" with id
                    // "12" puts 12L.
                    mContext.startActivity(new Intent(mContext, NewsGameDetialsActivity.class)
                            .putExtra(NewsGameDetialsActivity.NEWSINFO_ID, Long.valueOf(PlayId)));
                }
                break;
            case 2701:
                //2701：机构资讯
                mContext.startActivity(new Intent(mContext, JGDongTaiDetialsActivity.class)
                        .putExtra("NEWSINFO_ID", Integer.parseInt(PlayId)));
                break;
            case 2001:
                //2001：融信

                mContext.startActivity(new Intent(mContext, ChatTextActivity.class)
                        .putExtra("chatEntity", "" + PlayId));
                break;
            // Code 1801 and code 2101 both open the user home page with the id as a String.
            case 1801:
                mContext.startActivity(new Intent(mContext, UserHomeActivity.class)
                        .putExtra("user_id", PlayId));

                break;
            case 1051:
                //1051：个人展厅
                mContext.startActivity(new Intent(mContext, PersonZhanTingActivity.class)
                        .putExtra("zhanting_id", "" + PlayId));
                break;
            // The template argument is reused here as the "zp_id" extra.
            case 1061:
                //1061：作品展

                mContext.startActivity(new Intent(mContext, ZhanTingZuoPingActivity.class)
                        .putExtra("zuoping_id", PlayId).putExtra("zp_id", template));
                break;
            // All six study codes open the same detail screen with mode fixed at 1.
            case 1101:
            case 4101:
            case 1105:
            case 1106:
            case 1107:
            case 4102:
                mContext.startActivity(new Intent(mContext, StudyDetailActivity.class)
                        .putExtra("data_id", Integer.parseInt(PlayId))
                        .putExtra("mode", 1));
                break;
            case 1401:
                //投票
                mContext.startActivity(new Intent(mContext, VoteDetailActivity.class)
                        .putExtra("vote_id", Integer.parseInt(PlayId)));
                break;
            case 2101:
                //个人
                mContext.startActivity(new Intent(mContext, UserHomeActivity.class)
                        .putExtra("user_id", "" + PlayId));
                break;

            case 2201:
                //双行资讯
                mContext.startActivity(new Intent(mContext, ExDetialsActivity.class)
                        .putExtra(ExDetialsActivity.EX_ID, Integer.parseInt(PlayId)));
                break;
            // Opens the login screen instead of the game screen when the token is blank.
            case 2601:
                if (StringUtils.isBlank(BaseDate.getLogin_token(mContext))) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, GameActivity.class));
                }

                break;
            case 6101:
                //课程套餐
                mContext.startActivity(new Intent(mContext, StudyPackageDetialsActivity.class)
                        .putExtra("data_id", PlayId));
                break;
            case 5001:
                //专题
                mContext.startActivity(new Intent(mContext, BasePlayerDetailActivity.class)
                        .putExtra("data_id", "" + PlayId));
                break;
            // The web page address is built by appending PlayId unchanged to the query string.
            case 4501:
                //活动
                mContext.startActivity(new Intent(mContext, HuoDongWebActivity.class)
                        .putExtra("title", " ")
                        .putExtra("url", "https://m.host.example/bannerApp?id=" + PlayId));
                break;
            case 4401:
                //云桥币
                if (StringUtils.isBlank(BaseDate.getLogin_token(mContext))) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, YunQiaoBiActivity.class));
                }
                break;
            case 4201:
                mContext.startActivity(new Intent(mContext, ShopDetailActivity.class)
                        .putExtra("shopId", Integer.parseInt(PlayId)));
                break;
            // Passes template on so the organisation page can choose its native or web form.
            case 2901:
                //2901：机构首页

                goJiGouHome(mContext,"" + PlayId,template);
                break;
            // Only logged-in users get here, and the current login token is appended to the page
            // address alongside PlayId.
            case 7001:
                //7001：活动
                if (StringUtils.isBlank(BaseDate.getLogin_token(mContext))) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, WebActivity.class)
                            .putExtra("title", " ")
                            .putExtra("sourceid", "" + PlayId)
                            .putExtra("url", "https://m.host.example/springFestival?code=" + PlayId + "&token=" + BaseDate.getLogin_token(mContext)));
                }
                break;
        }
    }

    /**
     * Counterpart of setData for callers that already hold an int id, so no parsing can fail here.
     * It has no cases for 2201 or 2601, and its 1061 case sends no "zp_id".
     */
    public static void setCommentData(Context mContext, int xiaojiao_type, int mode, int PlayId) {

        switch (xiaojiao_type) {
            case 21:
            case 8:
                //作品：视频、图文
                mContext.startActivity(new Intent(mContext, WorkDetialsActivity.class)
                        .putExtra("WORKSDETIAL_ID", Long.valueOf(PlayId)));
                break;
            case 1:
                //新闻：图文、视频

            case 6:
                //专栏文章：图文、视频
                mContext.startActivity(new Intent(mContext, NewsGameDetialsActivity.class)
                        .putExtra(NewsGameDetialsActivity.NEWSINFO_ID, PlayId));
                break;
            case 2701:
                //2701：机构资讯
                mContext.startActivity(new Intent(mContext, JGDongTaiDetialsActivity.class)
                        .putExtra("NEWSINFO_ID", PlayId));
                break;
            case 2001:
                //2001：融信

                mContext.startActivity(new Intent(mContext, ChatTextActivity.class)
                        .putExtra("chatEntity", "" + PlayId));
                break;
            case 1801:
                mContext.startActivity(new Intent(mContext, UserHomeActivity.class)
                        .putExtra("user_id", "" + PlayId));

                break;
            case 1051:
                //1051：个人展厅
                mContext.startActivity(new Intent(mContext, PersonZhanTingActivity.class)
                        .putExtra("zhanting_id", "" + PlayId));
                break;
            case 1061:
                //1061：作品展
                mContext.startActivity(new Intent(mContext, ZhanTingZuoPingActivity.class)
                        .putExtra("zuoping_id", "" + PlayId));
                break;
            case 1101:
            case 4101:
            case 1105:
            case 1106:
            case 1107:
            case 4102:
                // Unlike setData, this adds a "type" extra of 1 and sends data_id as an int.
                mContext.startActivity(new Intent(mContext, StudyDetailActivity.class)
                        .putExtra("data_id", PlayId)
                        .putExtra("type", 1)
                        .putExtra("mode", 1));
                break;
            case 1401:
                //投票
                mContext.startActivity(new Intent(mContext, VoteDetailActivity.class)
                        .putExtra("vote_id", PlayId));
                break;
            case 2101:
                //个人
                mContext.startActivity(new Intent(mContext, UserHomeActivity.class)
                        .putExtra("user_id", "" + PlayId));
                break;

            case 6101:
                //课程套餐
                mContext.startActivity(new Intent(mContext, StudyPackageDetialsActivity.class)
                        .putExtra("data_id", PlayId));
                break;
            case 5001:
                //专题
                mContext.startActivity(new Intent(mContext, BasePlayerDetailActivity.class)
                        .putExtra("data_id", "" + PlayId));
                break;
            case 4501:
                //活动
                mContext.startActivity(new Intent(mContext, HuoDongWebActivity.class)
                        .putExtra("title", " ")
                        .putExtra("url", "https://m.host.example/bannerApp?id=" + PlayId));
                break;
            case 4401:
                //云桥币
                if (StringUtils.isBlank(BaseDate.getLogin_token(mContext))) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, YunQiaoBiActivity.class));
                }
                break;
            case 4201:
                mContext.startActivity(new Intent(mContext, ShopDetailActivity.class)
                        .putExtra("shopId", PlayId));
                break;
            // Always opens the native organisation screen here, without the template check or the
            // "53" exclusion in goJiGouHome.
            case 2901:
                //2901：机构首页

                mContext.startActivity(new Intent(mContext, JiGouHomeActivity.class)
                        .putExtra("jigou_id", "" + PlayId));
                break;
            case 7001:
                //7001：活动
                if (StringUtils.isBlank(BaseDate.getLogin_token(mContext))) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, WebActivity.class)
                            .putExtra("title", " ")
                            .putExtra("sourceid", "" + PlayId)
                            .putExtra("url", "https://m.host.example/springFestival?code=" + PlayId + "&token=" + BaseDate.getLogin_token(mContext)));
                }
                break;
        }
    }

    /**
     * PlayId and template must be non-null, since equals is called on each.
     */
    public static void goJiGouHome(Context mContext,String PlayId, String template) {
        // An id of exactly "53" opens nothing.
        if (PlayId.equals("53"))
            return;

        // Template "0" opens the native screen; any other value opens the web screen and forwards
        // the template.
        if (template.equals("0")) {
            mContext.startActivity(new Intent(mContext, JiGouHomeActivity.class)
                    .putExtra("jigou_id", PlayId));
        } else
            mContext.startActivity(new Intent(mContext, JiGouHomeWebActivity.class)
                    .putExtra("jigou_id", PlayId).putExtra("template", template));
    }
}
