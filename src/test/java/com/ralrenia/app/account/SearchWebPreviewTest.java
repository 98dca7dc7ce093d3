/*
 * Tests search, the in-app web page, the two image-preview screens and the WeChat and Weibo share
 * results, all against the stub server. Most tests start a screen with intent extras, drive it by
 * editor actions, pager moves, clicks or direct callback calls, and then settle. Assertions read
 * the recorded requests, the visible texts, WebView load state, toasts and started intents. The
 * share tests call the receivers' result entry points directly with crafted answers.
 */
package com.ralrenia.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralrenia.app.AppTest;
import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.PreviewActivity;
import com.ralrenia.app.ui.activity.PreviewNewActivity;
import com.ralrenia.app.ui.activity.SeachActivity;
import com.ralrenia.app.ui.activity.WBEntryActivity;
import com.ralrenia.app.ui.activity.WebActivity;
import com.ralrenia.app.ui.activity.WorkDetialsActivity;
import com.ralrenia.app.ui.activity.YangKeWebActivity;
import com.ralrenia.app.ui.fragment.PreviewFragment;
import com.ralrenia.app.wxapi.WXEntryActivity;
import com.ralrenia.stub.StubServer;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Search, web pages and image preview. */
@RunWith(RobolectricTestRunner.class)
public class SearchWebPreviewTest extends AppTest {

    @Test
    public void searchSendsKeywordAndShowsCoursesAndHistory() throws Exception {
        serve("account");
        SeachActivity activity = start(SeachActivity.class, new Intent().putExtra("selPosition", 0));
        EditText key = activity.findViewById(R.id.et_search_key);
        // The keyword is entered with surrounding spaces. The search query must contain the
        // encoded 水墨 followed directly by &, so any space left in key_word would break the match.
        key.setText(" 水墨 ");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        boolean course = false;
        for (StubServer.Recorded r : server.requests()) {
            // Every request is scanned for a /v2/search call of type course with that exact
            // key_word.
            course |= r.path().equals("/v2/search") && r.query().contains("type=course")
                    && r.query().contains("key_word=%E6%B0%B4%E5%A2%A8&");
        }
        assertTrue(server.requests().toString(), course);
        List<String> texts = texts(activity.findViewById(R.id.base_viewpager));
        assertTrue(texts.toString(), texts.contains("水墨入门"));
        // The history list must show the trimmed word 水墨.
        assertTrue(texts(activity.findViewById(R.id.lv_his)).contains("水墨"));
    }

    @Test
    public void secondSearchReloadsTheCoursePackageTab() throws Exception {
        serve("account");
        // selPosition 1 opens the course-package tab, and two searches run one after the other.
        SeachActivity activity = start(SeachActivity.class, new Intent().putExtra("selPosition", 1));
        EditText key = activity.findViewById(R.id.et_search_key);
        for (String word : new String[] {"水墨", "山水"}) {
            key.setText(word);
            key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            settle();
        }
        String sent = "";
        // The loop keeps the last course_package query it sees. That query must carry 山水, showing
        // the tab reloaded with the second word rather than keeping the first.
        for (StubServer.Recorded r : server.requests()) {
            sent = r.query().contains("type=course_package") ? r.query() : sent;
        }
        assertTrue(sent, sent.contains("key_word=" + URLEncoder.encode("山水", "UTF-8") + "&"));
    }

    @Test
    public void webPageLoadsUrlAndSignsAgreementFromJs() throws Exception {
        serve("account");
        login("tk1");
        // With ISUP 1 and type 1, the page loads the given URL unchanged and registers a
        // JavaScript interface named app.
        WebActivity activity = start(WebActivity.class, new Intent().putExtra("title", "用户协议")
                .putExtra("url", "https://m.artapp.example/useragree").putExtra("ISUP", 1).putExtra("type", 1));
        WebView web = activity.findViewById(R.id.wv_game);
        assertEquals("https://m.artapp.example/useragree", shadowOf(web).getLastLoadedUrl());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("用户协议"));
        Object js = shadowOf(web).getJavascriptInterface("app");
        // imgId is called through reflection as page script would call it, with an id and an image
        // URL joined by a comma. Here the id is 12.
        java.lang.reflect.Method imgId = js.getClass().getMethod("imgId", String.class);
        imgId.setAccessible(true);
        imgId.invoke(js, "12,https://img.example/s.png");
        settle();
        // The last request body must carry the id 12. The screen must then open YangKeWebActivity
        // and finish.
        assertTrue(server.requests().get(server.requests().size() - 1).bodyText().contains("12"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(YangKeWebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webPageShowsHtmlContentWithHashAndPercentWhole() throws Exception {
        serve("account");
        // The HTML contains # and %, which URL-style encoding would alter. loadDataWithBaseURL
        // must receive it exactly as given.
        String html = "<p style=\"color:#333\">50% off</p>";
        WebActivity activity = start(WebActivity.class, new Intent().putExtra("content", html).putExtra("title", " "));
        assertEquals(html, shadowOf((WebView) activity.findViewById(R.id.wv_game)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void previewShowsTitleAndOpensWork() throws Exception {
        serve("account");
        PreviewActivity activity = start(PreviewActivity.class, new Intent()
                .putStringArrayListExtra("list_image", new ArrayList<>(Arrays.asList("https://img.example/a.png", "https://img.example/b.png")))
                .putStringArrayListExtra("list_title", new ArrayList<>(Arrays.asList("山居", "秋江")))
                .putStringArrayListExtra("list_id", new ArrayList<>(Arrays.asList("31", "32")))
                .putExtra("position", 1).putExtra("user_id", "8"));
        // Both images get pages, and position 1 opens on the second title, 秋江.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vp_preview)).getAdapter().getCount());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("秋江"));
        ((ViewPager) activity.findViewById(R.id.vp_preview)).setCurrentItem(0);
        settle();
        assertTrue(texts(activity.getWindow().getDecorView()).contains("山居"));
        // After paging back to index 0, the right header text opens the work detail. The id string
        // 31 must arrive parsed as the long 31.
        activity.findViewById(R.id.rl_base_right_text).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkDetialsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(31L, next.getLongExtra(WorkDetialsActivity.WORKSDETIAL_ID, 0));
    }

    @Test
    public void previewPagesForthAndBackThroughFourImages() throws Exception {
        serve("account");
        List<String> images = Arrays.asList("https://img.example/img/a.png", "https://img.example/img/b.png",
                "https://img.example/img/c.png", "https://img.example/img/d.png");
        List<String> titles = Arrays.asList("山居", "秋江", "晚钟", "雪霁");
        PreviewNewActivity activity = start(PreviewNewActivity.class, new Intent()
                .putStringArrayListExtra("list_image", new ArrayList<>(images))
                .putStringArrayListExtra("list_title", new ArrayList<>(titles)));
        ViewPager pager = activity.findViewById(R.id.vp_preview);
        // The pager moves forward to the last page and back to the first. At each page the counter
        // is page+1 over 4; for example, page 2 must show 3/4 and 晚钟.
        for (int page : new int[] {1, 2, 3, 2, 1, 0}) {
            pager.setCurrentItem(page);
            settle();
            assertTrue(texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList((page + 1) + "/4", titles.get(page))));
            boolean shown = false;
            // A page counts as shown only if some PreviewFragment has that image as its imagePath
            // argument and its view is actually shown.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                shown |= f instanceof PreviewFragment && images.get(page).equals(f.getArguments().getString("imagePath")) && f.getView().isShown();
            }
            assertTrue("image " + page + " shown", shown);
        }
    }

    @Test
    public void previewSavesImageToGallery() throws Exception {
        serve("account");
        // The storage permission is granted first. Save must fetch the image from the stub,
        // recorded as /img/a.png, and then toast 保存成功！.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreviewNewActivity activity = start(PreviewNewActivity.class, new Intent()
                .putStringArrayListExtra("list_image", new ArrayList<>(Arrays.asList("https://img.example/img/a.png")))
                .putStringArrayListExtra("list_title", new ArrayList<>(Arrays.asList("山居"))).putExtra("per_title", "作品"));
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("作品", "1/1", "山居", "保存")));
        activity.findViewById(R.id.tv_base_right_text_white).performClick();
        settle();
        assertTrue(paths().contains("/img/a.png"));
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatShareSuccessShowsReward() throws Exception {
        serve("account");
        login("tk1");
        // WeChat answers over the screen that shared; the share receiver reads that screen.
        start(WebActivity.class, new Intent().putExtra("title", "分享").putExtra("url", "https://m.artapp.example/share"));
        // The WeChat receiver is started over the web page. An OK SendMessageToWX answer is then
        // handed straight to onResp.
        WXEntryActivity activity = start(WXEntryActivity.class, new Intent());
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        activity.onResp(resp);
        settle();
        assertTrue(paths().contains("/v2/app_share/get_reward"));
        // The reward request must be made, the latest dialog must announce 5 points, and the
        // receiver must finish.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("分享成功，奖励5积分"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void weiboShareResultIsReported() throws Exception {
        serve("account");
        // The activity is built through a controller so that, after setup, the share result can be
        // delivered as a new intent. ERR_CANCEL must produce the 分享取消 toast and close the
        // activity.
        ActivityController<WBEntryActivity> controller = Robolectric.buildActivity(WBEntryActivity.class).setup();
        controller.newIntent(new Intent().putExtra(WbShareHandler.EXTRA_RESP_ERRCODE, WbShareHandler.ERR_CANCEL));
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
        assertTrue(controller.get().isFinishing());
    }
}
