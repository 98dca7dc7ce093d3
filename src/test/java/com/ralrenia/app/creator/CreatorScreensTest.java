/*
 * Drives the creator account screens under Robolectric against stubbed server data. These cover
 * account status, earnings and withdrawals, the bank card, monthly orders, course management,
 * agreements, applications, the live list, sample course upload, and identity or proof images.
 * setUp serves the creator data set and logs in with tk1 before every test; a few tests stop that
 * server and serve another set to reach empty, failing or under-review cases. Assertions read
 * visible texts through shown(), the next queued activity through next(), and recorded requests
 * through last() and paths(). Picker and cropper results are fed in directly, through takeSuccess
 * or a reflective onActivityResult call.
 */
package com.ralrenia.app.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.ralrenia.app.AppTest;
import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.JiangShiDesActivity;
import com.ralrenia.app.ui.activity.ShenFenZhenActivity;
import com.ralrenia.app.ui.activity.ZiZhiZhenMingActivity;
import com.ralrenia.app.ui.activity.LiveAnchorActivity;
import com.ralrenia.app.ui.activity.UpStudyActivity;
import com.ralrenia.app.ui.activity.WaitLiveListActivity;
import com.ralrenia.app.ui.activity.YQHPermissionActivity;
import com.ralrenia.app.ui.activity.YangKeWebActivity;
import com.ralrenia.app.ui.activity.YunQiaoHaoSelActivity;
import com.ralrenia.app.ui.activity.PermissionActivity;
import com.ralrenia.app.ui.activity.SetBanckActivity;
import com.ralrenia.app.ui.activity.StudyDetailActivity;
import com.ralrenia.app.ui.activity.StudyManagerListActivity;
import com.ralrenia.app.ui.activity.TiXianActivity;
import com.ralrenia.app.ui.activity.TiXianOrderActivity;
import com.ralrenia.app.ui.activity.XieYiListActivity;
import com.ralrenia.app.ui.activity.XieYiShowActivity;
import com.ralrenia.app.ui.activity.YQHOrderListActivity;
import com.ralrenia.app.ui.activity.YQHShouYiTiXianActivity;
import com.ralrenia.app.ui.activity.YiShuJiaInfoActivity;
import com.ralrenia.app.ui.activity.YunQiaoHaoActivity;
import com.ralrenia.stub.StubServer;
import com.jph.takephoto.model.TImage;
import com.theartofdev.edmodo.cropper.CropImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Creator account (青石号/云桥号) screens: management, courses, orders, earnings and withdrawals. */
@RunWith(RobolectricTestRunner.class)
public class CreatorScreensTest extends AppTest {

    /**
     * Runs before each test, so a test that calls server.stop() and serve() again replaces the
     * data set for that test only.
     */
    @Before
    public void setUp() throws Exception {
        serve("creator");
        login("tk1");
    }

    /**
     * Reads the class name of the Intent the last click queued; when nothing was started
     * getNextStartedActivity returns null and this throws, so the test expecting no navigation
     * calls the shadow directly.
     */
    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Texts of the views under the window's decor view, for contains and containsAll checks on
     * what the screen shows.
     */
    private static List<String> shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }


    @Test
    public void creatorAccountShowsAuthorAndOpensEarnings() throws Exception {
        YunQiaoHaoActivity a = start(YunQiaoHaoActivity.class, new Intent());
        List<String> texts = shown(a);
        assertTrue(texts.toString(), texts.contains("墨石"));
        assertTrue(texts.contains("1234.56"));
        assertTrue(texts.contains("直播课程权限暂未开通"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_lubao).getVisibility());
        // The account status request must carry the token given to login() in setUp.
        assertEquals("tk1", last("/v2/author/status").xToken);
        a.findViewById(R.id.ll_kcsymx).performClick();
        assertEquals(YQHShouYiTiXianActivity.class.getName(), next(a));
    }

    @Test
    public void earningsListMonthsAndOpenWithdrawal() throws Exception {
        YQHShouYiTiXianActivity a = start(YQHShouYiTiXianActivity.class, new Intent());
        List<String> texts = shown(a);
        assertTrue(texts.toString(), texts.contains("200.0"));
        assertTrue(texts.containsAll(java.util.Arrays.asList("2026-11", "已提现", "50.00", "123.45")));
        a.findViewById(R.id.tv_banck).performClick();
        assertEquals(TiXianActivity.class.getName(), next(a));
    }

    @Test
    public void withdrawalApplySendsAndCloses() throws Exception {
        TiXianActivity a = start(TiXianActivity.class, new Intent());
        assertTrue(shown(a).toString(), shown(a).containsAll(java.util.Arrays.asList("申请提现", "王墨", "173.45元", "确认申请提现")));
        a.findViewById(R.id.tv_enter).performClick();
        settle();
        assertTrue(paths().contains("/v2/withdraw/apply"));
        // isFinishing shows that the screen closed itself once the apply request was answered.
        assertTrue(a.isFinishing());
    }

    @Test
    public void withdrawalOrdersOpenTheirRecord() throws Exception {
        TiXianOrderActivity a = start(TiXianOrderActivity.class, new Intent());
        assertTrue(shown(a).toString(), shown(a).containsAll(java.util.Arrays.asList("2026-12-01", "提现审批中", "173.45")));
        a.findViewById(R.id.ll_mingxi).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(TiXianActivity.class.getName(), i.getComponent().getClassName());
        // The record row passes its withdrawal id as a String extra rather than an int, so it must
        // be read with getStringExtra.
        assertEquals("77", i.getStringExtra("tixianId"));
    }

    @Test
    public void bankCardLoadsAndSaves() throws Exception {
        SetBanckActivity a = start(SetBanckActivity.class, new Intent());
        EditText num = a.findViewById(R.id.et_num);
        assertEquals("6222001234", num.getText().toString());
        // The loaded card number is replaced, so the POST body can be told apart from what was
        // loaded.
        num.setText("6222009999");
        a.findViewById(R.id.tv_enter).performClick();
        settle();
        StubServer.Recorded post = last("/v2/withdraw/card");
        assertEquals("POST", post.method);
        assertTrue(post.bodyText(), post.bodyText().contains("\"bankCardNumber\":\"6222009999\""));
        assertTrue(a.isFinishing());
    }

    @Test
    public void monthOrdersListBothCourseKinds() throws Exception {
        YQHOrderListActivity a = start(YQHOrderListActivity.class, new Intent().putExtra("timeTitle", "2026-11"));
        List<String> texts = shown(a);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("2026年11月份订单明细", "山水入门", "小林", "订单金额：¥99.00", "+¥69.30")));
        String body = last("/v2/author/query_order_list").bodyText();
        // The month 2026-11 given as timeTitle turns up in the order query as a date on the first
        // of that month.
        assertTrue(body, body.contains("2026-11-01"));
    }

    @Test
    public void courseManagementFiltersByStatusAndOpensCourse() throws Exception {
        StudyManagerListActivity a = start(StudyManagerListActivity.class, new Intent().putExtra("type", 2));
        assertTrue(shown(a).toString(), shown(a).containsAll(java.util.Arrays.asList("课程管理", "工笔花鸟", "审核中")));
        // The first load sends status with an empty value; after the 草稿 tab is chosen the query
        // ends in status=3.
        assertTrue(last("/v2/author/query_course_list").query().contains("type=2&status="));
        a.findViewById(R.id.rb_caogao).performClick();
        settle();
        assertTrue(last("/v2/author/query_course_list").query().endsWith("status=3"));
        // The course row passes course id 31 to the detail screen as the int data_id.
        a.findViewById(R.id.ll_manager_root).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(StudyDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(31, i.getIntExtra("data_id", 0));
    }

    @Test
    public void courseManagementLoadMoreAfterAFailedOneAsksForTheSamePageAgain() throws Exception {
        server.stop();
        serve("start"); // no course list stored there: every page fails
        StudyManagerListActivity a = start(StudyManagerListActivity.class, new Intent().putExtra("type", 2));
        View refresh = a.findViewById(R.id.refreshLayout);
        // Two upward drags, each followed by settle(), trigger two load-more attempts after the
        // first page.
        for (int pull = 0; pull < 2; pull++) {
            // Each row is an action and a y coordinate: down at 600, moves to 500 and then 100, up
            // at 100, a 500-pixel upward drag on the refresh layout.
            int[][] drag = {{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}};
            for (int[] e : drag) {
                // The obtain arguments are down time, event time, action, x, y and meta state; x
                // stays 0 throughout.
                refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 0, e[1], 0));
            }
            settle();
        }
        List<String> pages = new ArrayList<>();
        for (StubServer.Recorded r : server.requests()) {
            if (r.path().equals("/v2/author/query_course_list")) {
                // Splitting on & and taking the first part keeps the page_num parameter, which
                // leads the query.
                pages.add(r.query().split("&")[0]);
            }
        }
        // The first load asks for page 1, and each failed load-more asks for page 2, so a failure
        // leaves the page counter unmoved.
        assertEquals(Arrays.asList("page_num=1", "page_num=2", "page_num=2"), pages);
    }

    @Test
    public void agreementsListOpensThePdf() throws Exception {
        XieYiListActivity a = start(XieYiListActivity.class, new Intent());
        assertTrue(shown(a).toString(), shown(a).contains("视频课程合作协议"));
        // With agreements served, the empty-state layout stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.rl_base_comment_null).getVisibility());
        a.findViewById(R.id.ll_xieyi_root).performClick();
        assertEquals(XieYiShowActivity.class.getName(), next(a));
        // a PDF that can't be fetched closes the loading dialog and says so
        start(XieYiShowActivity.class, new Intent().putExtra("title", "协议").putExtra("url", "https://files.example/xieyi/none.pdf"));
        // settleUntil keeps settling until the failure toast appears, as the failure may take
        // several rounds to arrive.
        settleUntil(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        // The latest dialog is the loading dialog the PDF screen opened, and it must be dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void lecturerIntroLoadsAndSaves() throws Exception {
        JiangShiDesActivity a = start(JiangShiDesActivity.class, new Intent());
        assertTrue(shown(a).toString(), shown(a).contains("从事山水画教学二十年"));
        ((EditText) a.findViewById(R.id.et_text)).setText("工笔花鸟");
        a.findViewById(R.id.tv_enter).performClick();
        settle();
        assertTrue(last("/v2/author/description").bodyText().contains("\"description\":\"工笔花鸟\""));
    }

    @Test
    public void artistApplicationOpensTheFormWithTheAuditState() throws Exception {
        PermissionActivity a = start(PermissionActivity.class, new Intent());
        assertTrue(shown(a).toString(), shown(a).contains("艺术家"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_shenqing_renzheng).getVisibility());
        a.findViewById(R.id.tv_shenqing_renzheng).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(YiShuJiaInfoActivity.class.getName(), i.getComponent().getClassName());
        // auditStatus travels as the String "0" and hasDraft as the int 1, each read with the
        // matching getter.
        assertEquals("0", i.getStringExtra("auditStatus"));
        assertEquals(1, i.getIntExtra("hasDraft", 0));
    }

    @Test
    public void creatorApplicationGoesThroughTheChoiceToTheForm() throws Exception {
        YQHPermissionActivity a = start(YQHPermissionActivity.class, new Intent());
        a.findViewById(R.id.tv_shenqing_renzheng).performClick();
        Intent toChoice = shadowOf(a).getNextStartedActivity();
        assertEquals(YunQiaoHaoSelActivity.class.getName(), toChoice.getComponent().getClassName());
        // The permission screen finishes as it hands over to the choice screen.
        assertTrue(a.isFinishing());
        YunQiaoHaoSelActivity b = start(YunQiaoHaoSelActivity.class, toChoice);
        assertTrue(shown(b).contains("申请云桥号"));
        b.findViewById(R.id.tv_yishujia).performClick();
        Intent toForm = shadowOf(b).getNextStartedActivity();
        assertEquals(YiShuJiaInfoActivity.class.getName(), toForm.getComponent().getClassName());
        assertEquals("0", toForm.getStringExtra("auditStatus"));
    }

    @Test
    public void waitingLivesListAndOpenTheAnchorScreen() throws Exception {
        // Audio and camera permissions are granted before the screen starts, so any permission
        // check on the way to the anchor screen passes.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        WaitLiveListActivity a = start(WaitLiveListActivity.class, new Intent());
        assertTrue(shown(a).toString(), shown(a).containsAll(java.util.Arrays.asList("待直播", "第三讲 设色", "工笔花鸟", "青石画院")));
        a.findViewById(R.id.tv_live_open).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(LiveAnchorActivity.class.getName(), i.getComponent().getClassName());
        // The anchor screen gets the live lesson's id as the int extra dataId, 41.
        assertEquals(41, i.getIntExtra("dataId", 0));
    }

    @Test
    public void sampleCourseStandardLeadsToTheUploadScreen() throws Exception {
        YangKeWebActivity a = start(YangKeWebActivity.class, new Intent().putExtra("url", "http://127.0.0.1/standard/2").putExtra("type", 1).putExtra("title", "视频课程制作规范"));
        assertTrue(shown(a).containsAll(java.util.Arrays.asList("视频课程制作规范", "阅读完成")));
        a.findViewById(R.id.tv_enter).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(UpStudyActivity.class.getName(), i.getComponent().getClassName());
        UpStudyActivity b = start(UpStudyActivity.class, i);
        assertTrue(shown(b).contains("上传样课"));
    }

    @Test
    public void otherProofsUploadPickedImageThenClose() throws Exception {
        ZiZhiZhenMingActivity a = start(ZiZhiZhenMingActivity.class, new Intent());
        assertTrue(shown(a).contains("其他证明"));
        // A three-byte file is enough, since this test checks only the file's name and the upload,
        // not the content.
        File picked = File.createTempFile("proof", ".png");
        Files.write(picked.toPath(), new byte[] {1, 2, 3});
        TImage image = TImage.of(picked.getPath(), TImage.FromType.OTHER);
        // The compress path points at the same file, so this file is uploaded whichever path the
        // screen reads.
        image.setCompressPath(picked.getPath());
        ArrayList<TImage> images = new ArrayList<>();
        images.add(image);
        // takeSuccess is the picker callback; calling it directly adds the image as if it had been
        // chosen.
        a.takeSuccess(TResult.of(images));
        a.findViewById(R.id.tv_enter).performClick();
        settle();
        // The authorisation request names the picked file, and the upload itself is then a PUT to
        // /proof/p1.png.
        assertTrue(last("/v2/oss/8/batch_do_oss_auth").bodyText().contains(picked.getName()));
        assertEquals("PUT", last("/proof/p1.png").method);
        assertTrue(a.isFinishing());
    }

    @Test
    public void applicationUnderReviewCannotBeReopenedAndNoAgreementsShowEmpty() throws Exception {
        server.stop();
        // This data set reports the application as 审核中... and lists no agreements.
        serve("creator-review");
        PermissionActivity a = start(PermissionActivity.class, new Intent());
        assertTrue(shown(a).toString(), shown(a).contains("审核中..."));
        a.findViewById(R.id.tv_shenqing_renzheng).performClick();
        // While the application is under review, the apply button starts nothing, so the queue is
        // empty.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        XieYiListActivity b = start(XieYiListActivity.class, new Intent());
        assertEquals(View.VISIBLE, b.findViewById(R.id.rl_base_comment_null).getVisibility());
    }

    /**
     * NATIVE graphics let the cropped PNG decode into a real bitmap for the ImageView.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void idCardBackReplacedByCropIsUploadedThenCloses() throws Exception {
        // ImageView.setImageURI(file) needs java.io opened to Robolectric (surefire's argLine does).
        ShenFenZhenActivity a = startIdCards();
        assertTrue(shown(a).contains("身份验证"));
        a.findViewById(R.id.iv_second).performClick();
        // The cropper result goes to the back image, the one the last click chose.
        File cropped = deliverCrop(a);
        Thread.sleep(400); // xUtils ignores a second @Event click within 300 ms
        a.findViewById(R.id.tv_enter).performClick();
        settle();
        assertTrue(last("/v2/oss/8/batch_do_oss_auth").bodyText().contains(cropped.getName()));
        assertEquals("PUT", last("/proof/p1.png").method);
        assertTrue(a.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void idCardFrontPickAfterCancelledBackPickThenRefusedUploadClosesProgress() throws Exception {
        server.stop();
        serve("creator-review"); // no upload authorisation here
        ShenFenZhenActivity a = startIdCards();
        ImageView front = a.findViewById(R.id.iv_first);
        ImageView back = a.findViewById(R.id.iv_second);
        a.findViewById(R.id.iv_second).performClick(); // the picker is left without a picture
        Thread.sleep(400);
        a.findViewById(R.id.iv_first).performClick();
        // The back image is recorded before the crop arrives, to show that the crop lands on the
        // front image clicked last and leaves the cancelled back pick untouched.
        Drawable backBefore = back.getDrawable();
        deliverCrop(a);
        assertTrue(front.getDrawable() instanceof BitmapDrawable);
        assertEquals(backBefore, back.getDrawable());
        Thread.sleep(400);
        a.findViewById(R.id.tv_enter).performClick();
        // Taken before settle(), while the progress dialog is the latest one, so the later check
        // refers to this dialog even if another opens.
        Dialog progress = ShadowDialog.getLatestDialog();
        settle();
        // The authorisation is asked for and refused by this data set, after which the progress
        // dialog must be closed.
        assertTrue(paths().contains("/v2/oss/8/batch_do_oss_auth"));
        assertFalse(progress.isShowing());
    }

    /**
     * Both identity tests start from existing front and back image addresses.
     */
    private ShenFenZhenActivity startIdCards() throws Exception {
        return start(ShenFenZhenActivity.class, new Intent()
                .putExtra("sfz_url_one", "https://oss.example/idcard/front.png").putExtra("sfz_url_sec", "https://oss.example/idcard/back.png"));
    }

    /** Hands the screen a 1×1 PNG as the cropper's result. */
    private static File deliverCrop(ShenFenZhenActivity a) throws Exception {
        // Written to a temp file so that the result can be a file URI; only the file's name is
        // matched later, in the upload request.
        File cropped = File.createTempFile("idcard", ".png");
        Files.write(cropped.toPath(), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
        Bundle bundle = new Bundle();
        // Packed the way the cropper library returns it: an ActivityResult under
        // CROP_IMAGE_EXTRA_RESULT, inside a Bundle under CROP_IMAGE_EXTRA_BUNDLE, with the other
        // constructor arguments left null.
        bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(null, Uri.fromFile(cropped), null));
        Intent result = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle);
        // getDeclaredMethod finds onActivityResult as declared on ShenFenZhenActivity whatever its
        // access, and setAccessible allows the call with the cropper's request code and RESULT_OK.
        java.lang.reflect.Method onResult = ShenFenZhenActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        onResult.setAccessible(true);
        onResult.invoke(a, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, Activity.RESULT_OK, result);
        return cropped;
    }

    @Test
    public void artistInfoEditLoadsProfileAndSubmitsUpdate() throws Exception {
        // auditStatus "2" opens the form titled 编辑艺术家信息, filled from the loaded profile.
        YiShuJiaInfoActivity a = start(YiShuJiaInfoActivity.class, new Intent().putExtra("auditStatus", "2"));
        assertTrue(shown(a).toString(), shown(a).containsAll(java.util.Arrays.asList("编辑艺术家信息", "王墨", "北京 东城区", "国画", "专攻山水")));
        a.findViewById(R.id.tv_enter).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("您确定提交审核吗？"));
        // The update request is checked right after this, so btn_dialog_negative is the button
        // that goes on to submit.
        confirm.findViewById(R.id.btn_dialog_negative).performClick();
        settle();
        String body = last("/v2/artists/update").bodyText();
        // Besides the name, the body carries the work image ids [7] and the ID card image ids
        // [2,3] as lists.
        assertTrue(body, body.contains("\"name\":\"王墨\"") && body.contains("\"worksList\":[7]") && body.contains("\"idCardList\":[2,3]"));
    }

    @Test
    public void sampleCourseVideoUploadsThenIsSubmitted() throws Exception {
        // Set before the screen starts, giving the video upload a fresh temporary directory.
        System.setProperty("vod.standin.dir", Files.createTempDirectory("vod").toString());
        UpStudyActivity a = start(UpStudyActivity.class, new Intent().putExtra("type", 2));
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24});
        // getMethod finds the public onActivityResult, which is called with request code 99 and a
        // file URI as data, as a video picker would return.
        java.lang.reflect.Method onResult = UpStudyActivity.class.getMethod("onActivityResult", int.class, int.class, Intent.class);
        onResult.invoke(a, 99, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        settle();
        // The VOD authorisation names the upload 样课.mp4 rather than the temp file's name.
        assertTrue(last("/v2/vod/get_vod_auth").bodyText().contains("样课.mp4"));
        // Polls up to 40 times, 100 ms apart, about four seconds, because the submit button turns
        // clickable only once the upload completes.
        for (int i = 0; i < 40 && !a.findViewById(R.id.tv_enter).isClickable(); i++) {
            Thread.sleep(100);
            settle();
        }
        assertTrue(a.findViewById(R.id.tv_enter).isClickable());
        a.findViewById(R.id.tv_enter).performClick();
        settle();
        String body = last("/v2/author/upload_experience_vod").bodyText();
        // The submission carries the video id v88 from the upload and the type 2 given in the
        // Intent.
        assertTrue(body, body.contains("\"videoId\":\"v88\"") && body.contains("\"type\":2"));
        assertTrue(a.isFinishing());
    }
}
