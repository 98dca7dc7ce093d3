/*
 * Exercises the exhibition screens against the stubbed "exhibition" data set, which setUp serves
 * before every test. These are the channel list, the detail page, works and comments, the user's
 * own and an organisation's exhibition lists, and the create and edit forms with their sub-pages.
 * Each test starts an activity, acts on its views and settles pending work. It then checks the
 * texts on screen, the next started intent, or the paths, queries and JSON bodies that the stub
 * server recorded. Clicks on the same xUtils-bound view are spaced out because a second click too
 * soon is dropped. The participant test gets its result through EventBus, in the posted field
 * filled by the subscriber method.
 */
package com.ralrenia.app.exhibition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralrenia.app.AppTest;
import com.ralrenia.app.R;
import com.ralrenia.app.ui.fragment.ZhanLanFragment;
import com.ralrenia.app.utils.AppManagerUtil;
import com.ralrenia.app.ui.activity.AddMyZhanLanActivity;
import com.ralrenia.app.ui.activity.MineExDescActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.ralrenia.app.ui.activity.XianXiaZhanLanInfoActivity;
import com.ralrenia.app.ui.activity.YiPingActivity;
import com.ralrenia.app.ui.activity.AddZhanLanZuoPingActivity;
import com.ralrenia.app.ui.activity.AddZhanlanZPActivity;
import com.telvalio.base.been.CanZhanUserBean;
import com.telvalio.base.been.ZhanLanZuoPingBean;
import com.ralrenia.app.ui.activity.CanZhanPerActivity;
import com.ralrenia.app.ui.activity.CommentGameActivity;
import com.ralrenia.app.ui.activity.JgNeiRongManagerActivity;
import com.ralrenia.app.ui.activity.LoginActivity;
import com.ralrenia.app.ui.activity.MyZhanLanActivity;
import com.ralrenia.app.ui.activity.ZhanLanSelActivity;
import com.ralrenia.app.ui.activity.ExDetialsActivity;
import com.ralrenia.app.ui.activity.ExhibitionActivity;
import com.ralrenia.app.ui.activity.UserHomeActivity;
import com.ralrenia.app.ui.activity.JGDataActivity;
import com.ralrenia.app.ui.activity.JGUserDetailActivity;
import com.ralrenia.app.ui.activity.JiGouHomeActivity;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.utils.HanMoUtils;
import com.hyphenate.easeui.utils.SPUtil;
import com.google.gson.Gson;
import com.ralrenia.app.ui.activity.UserInfoJieShaoActivity;
import com.ralrenia.app.ui.activity.WorkDetialsActivity;
import com.ralrenia.app.ui.activity.ZhanLanZuoPingActivity;
import com.ralrenia.app.ui.activity.ZhanLanZuoPingListActivity;
import com.ralrenia.app.ui.activity.ZuoPingUpdateActivity;
import com.hyphenate.easeui.widget.EaseChatInputGameMenu;
import com.ralrenia.stub.StubServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExhibitionScreensTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        serve("exhibition");
    }

    /**
     * Window decor view of the activity, the root passed to texts so that every view on screen is
     * searched.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void channelListsExhibitionsAndOpensDetail() throws Exception {
        ExhibitionActivity a = start(ExhibitionActivity.class, new Intent());
        List<String> t = texts(root(a));
        assertTrue(t.toString(), t.contains("山水新境") && t.contains("云桥美术馆") && t.contains("春季大展"));
        assertTrue(paths().contains("/v2/slides/query_slide_list"));
        // A row tap must open the detail with the exhibition id 7 from the list data, passed as an
        // int under ExDetialsActivity.EX_ID.
        a.findViewById(R.id.ll_ex_root).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ExDetialsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra(ExDetialsActivity.EX_ID, 0));
    }

    @Test
    public void emptyChannelListShowsNoDataView() throws Exception {
        // Stops the server that setUp started before serving the empty data set, so this test sees
        // only the empty list.
        server.stop();
        serve("exhibition/empty");
        ExhibitionActivity a = start(ExhibitionActivity.class, new Intent());
        // With no exhibitions the no-data view is shown and the order bar is hidden, not merely
        // left empty.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_base_comment_null).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_order).getVisibility());
        assertTrue(texts(root(a)).contains("暂无展览"));
    }

    @Test
    public void detailShowsExhibitionWorksArtistsAndLikes() throws Exception {
        login("tk1");
        ExDetialsActivity a = start(ExDetialsActivity.class, new Intent().putExtra(ExDetialsActivity.EX_ID, 7));
        List<String> t = texts(root(a));
        assertTrue(t.toString(), t.containsAll(Arrays.asList("山水新境", "当代山水画联展", "云桥美术馆", "南山路1号",
                "2026-03-01~2026-03-30", "王一", "秋山图", "尺寸：50×70", "墨韵流长")));
        // A like while logged in must send a praise request whose query names data id 7 and data
        // type 2201; hasRequest matches the query as a substring, so other parameters may come
        // before or after it.
        a.findViewById(R.id.ll_like).performClick();
        settle();
        assertTrue(server.requests().toString(), hasRequest("/v2/praise", "data_id=7&data_type=2201"));
        // A work image tap passes the work id as an int zp_id, while the artist row further down
        // passes the user id as the String "21", so each extra must be read with its own type.
        a.findViewById(R.id.iv_exinfo_list_image).performClick();
        Intent work = shadowOf(a).getNextStartedActivity();
        assertEquals(ZhanLanZuoPingActivity.class.getName(), work.getComponent().getClassName());
        assertEquals(31, work.getIntExtra("zp_id", 0));
        a.findViewById(R.id.ll_artistlist_root).performClick();
        assertEquals("21", shadowOf(a).getNextStartedActivity().getStringExtra("user_id"));
    }

    @Test
    public void detailAddressOffersTheMapAppsThatAreInstalled() throws Exception {
        // Installs one known map package in the shadow package manager before the detail starts,
        // so the address dialog is built with that app present.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(amap);
        ExDetialsActivity a = start(ExDetialsActivity.class, new Intent().putExtra(ExDetialsActivity.EX_ID, 7));
        a.findViewById(R.id.ll_address_click).performClick();
        Dialog maps = ShadowDialog.getLatestDialog();
        // With that single package installed, the dialog shows one choice row and hides the other.
        assertEquals(View.VISIBLE, maps.findViewById(R.id.tv_camera).getVisibility());
        assertEquals(View.GONE, maps.findViewById(R.id.tv_photo).getVisibility());
    }

    @Test
    public void artistPageFromExhibitionStopsItsMusic() throws Exception {
        login("tk1");
        // No track on disk and its download 404s: the loading dialog closes, nothing plays, and each page that stops the music opens over the exhibition.
        ExDetialsActivity a = start(ExDetialsActivity.class, new Intent().putExtra(ExDetialsActivity.EX_ID, 7));
        // Waits until the latest dialog (the loading one) has closed, which happens once the
        // missing track's download has failed.
        settleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(texts(loading.getWindow().getDecorView()).contains("加载中...") && !loading.isShowing());
        a.findViewById(R.id.ll_artistlist_root).performClick();
        Intent artist = shadowOf(a).getNextStartedActivity();
        // The artist intent is started for real, and three organisation pages follow, all stacked
        // over the exhibition.
        assertTrue(texts(root(start(UserHomeActivity.class, artist))).contains("王一"));
        start(JiGouHomeActivity.class, new Intent().putExtra("jigou_id", "41"));
        start(JGDataActivity.class, new Intent());
        start(JGUserDetailActivity.class, new Intent().putExtra("user_id", "61"));
        // Exactly one download attempt for the track is recorded, so none of the pages opened
        // after the detail asked for it again.
        assertEquals(1, Collections.frequency(paths(), "/dict/music/m1.mp3"));
        // Finishes every tracked activity so the second half starts from an empty stack.
        AppManagerUtil.getAppManager().finishAllActivity();
        // The exhibition's track is on disk: it plays, and the artist page stops it.
        File mp3 = HanMoUtils.setMp3Uri(app, "m1");
        Files.write(mp3.toPath(), new byte[] {1});
        SPUtil.setParam(app, "music_bg", new Gson().toJson(Arrays.asList(mp3.getPath())));
        // Registers the file with the shadow media player as 60000 ms long with no preparation
        // delay, so playback can start at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        a = start(ExDetialsActivity.class, new Intent().putExtra(ExDetialsActivity.EX_ID, 7));
        // Constant.OPEN_MUSIC is a static flag: opening the detail sets it, and opening the artist
        // page clears it and unchecks the detail's music toggle.
        assertTrue(Constant.OPEN_MUSIC);
        start(UserHomeActivity.class, artist);
        assertFalse(Constant.OPEN_MUSIC);
        assertFalse(((CheckBox) a.findViewById(R.id.iv_base_music)).isChecked());
    }

    @Test
    public void coverTapBeforeDetailLoadsOpensNothing() throws Exception {
        // Exhibition 8 has no detail answer, so the cover is tapped with nothing loaded.
        ExDetialsActivity a = start(ExDetialsActivity.class, new Intent().putExtra(ExDetialsActivity.EX_ID, 8));
        // Detail 8 never loads, so a cover tap must start no activity at all.
        a.findViewById(R.id.iv_ex_imageleft).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void workPageShowsCountsAndPostsComment() throws Exception {
        login("tk1");
        // The exhibition id goes in as the String zl_id and the work id as the int zp_id.
        ZhanLanZuoPingActivity a = start(ZhanLanZuoPingActivity.class, new Intent().putExtra("zl_id", "7").putExtra("zp_id", 31));
        assertEquals("山水新境", ((TextView) a.findViewById(R.id.tv_center_title)).getText().toString());
        assertEquals("5", ((TextView) a.findViewById(R.id.tv_xinxi_num)).getText().toString());
        // The work body is a web page whose URL carries the exhibition id in the path and the work
        // id as a zp_id parameter.
        assertTrue(shadowOf((WebView) a.findViewById(R.id.wv_newsdetial)).getLastLoadedUrl().endsWith("/myexhibitionworks/7?isapp=1&zp_id=31"));
        ((EditText) a.findViewById(R.id.et_mesg)).setText("好画");
        a.findViewById(R.id.tv_fabu).performClick();
        settle();
        StubServer.Recorded post = last("/v2/comments");
        // The comment is filed under the exhibition, so dataId is 7 rather than the work id 31;
        // after posting, the comment page is opened.
        assertTrue(post.bodyText(), post.bodyText().contains("\"content\":\"好画\"") && post.bodyText().contains("\"dataId\":7"));
        assertEquals(CommentGameActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void worksListShowsAllWorksOfExhibition() throws Exception {
        ZhanLanZuoPingListActivity a = start(ZhanLanZuoPingListActivity.class, new Intent().putExtra("data_id", "7"));
        assertTrue(texts(root(a)).toString(), texts(root(a)).containsAll(Arrays.asList("展览作品", "秋山图")));
        // The works list asks for page one first, with page_num as the first query parameter.
        assertTrue(last("/v2/exhibitions/7/exhibition_works").query().startsWith("page_num=1&"));
    }

    @Test
    public void introPageShowsExhibitionForeword() throws Exception {
        // flag 1 puts the page in exhibition mode: the title reads as the exhibition introduction,
        // the foreword is shown and the tv_name extra is not.
        UserInfoJieShaoActivity a = start(UserInfoJieShaoActivity.class, new Intent()
                .putExtra("tv_jieshao_detail", "当代山水画联展").putExtra("flag", 1).putExtra("tv_name", "山水新境"));
        List<String> t = texts(root(a));
        assertTrue(t.toString(), t.contains("展览介绍") && t.contains("当代山水画联展") && !t.contains("山水新境"));
    }

    @Test
    public void workDetailFromDeepLinkShowsWorkCommentsAndPosts() throws Exception {
        login("tk1");
        // The work id goes in as a long under WORKSDETIAL_ID; comments are then listed with type
        // 21, and a reply sent from the input menu is posted with dataId 31.
        WorkDetialsActivity a = start(WorkDetialsActivity.class, new Intent().putExtra("WORKSDETIAL_ID", 31L));
        List<String> t = texts(root(a));
        assertTrue(t.toString(), t.containsAll(Arrays.asList("秋山图", "李二", "意境深远")));
        assertTrue(last("/v2/comments/query_comment_list").query().contains("data_id=31&type=21"));
        EaseChatInputGameMenu menu = a.findViewById(R.id.input_menu);
        menu.getPrimaryMenu().getEditText().setText("好");
        menu.getPrimaryMenu().getButtonSend().performClick();
        settle();
        assertTrue(last("/v2/comments").bodyText().contains("\"dataId\":31"));
    }

    @Test
    public void myExhibitionsListsDraftsAndOpensEditorAndCreate() throws Exception {
        login("tk1");
        MyZhanLanActivity a = start(MyZhanLanActivity.class, new Intent());
        List<String> t = texts(root(a));
        assertTrue(t.toString(), t.containsAll(Arrays.asList("我的展览", "全部", "草稿", "我的小展", "草  稿")));
        assertTrue(paths().contains("/v2/exhibitions/query_mine_exhibitions_list"));
        // Tapping a draft row opens the editor in update mode for exhibition 9.
        a.findViewById(R.id.ll_ex_root).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(AddMyZhanLanActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("update", false));
        assertEquals(9, edit.getIntExtra("dataId", 0));
        a.findViewById(R.id.rl_base_right).performClick();
        assertEquals(ZhanLanSelActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The selection screen starts the editor and finishes itself as soon as it starts, with no
        // choice made.
        ZhanLanSelActivity sel = start(ZhanLanSelActivity.class, new Intent());
        assertEquals(AddMyZhanLanActivity.class.getName(), shadowOf(sel).getNextStartedActivity().getComponent().getClassName());
        assertTrue(sel.isFinishing());
    }

    @Test
    public void manageExhibitionLoadsFormAndSavesDraftAsUpdate() throws Exception {
        login("tk1");
        // update=true with dataId 9 makes the form load the existing exhibition instead of
        // starting blank.
        AddMyZhanLanActivity a = start(AddMyZhanLanActivity.class, new Intent().putExtra("update", true).putExtra("dataId", 9));
        assertEquals("我的小展", ((TextView) a.findViewById(R.id.et_name)).getText().toString());
        List<String> t = texts(root(a));
        assertTrue(t.toString(), t.containsAll(Arrays.asList("展览管理", "云桥画院", "小品十幅", "宣纸", "绢", "木框", "高山流水")));
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_user_num)).getText().toString());
        a.findViewById(R.id.tv_caogao).performClick();
        settle();
        String body = last("/v2/exhibitions/update").bodyText();
        // Saving a draft of an existing exhibition goes to the update endpoint with id 9,
        // verifyStatus 4 and the loaded paper code p2, and then closes the form.
        assertTrue(body, body.contains("\"id\":9") && body.contains("\"verifyStatus\":4") && body.contains("\"paper\":\"p2\""));
        assertTrue(a.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void draftSavedAgainAfterAFailedSaveUploadsAndSavesAgain() throws Exception {
        login("tk1");
        // an organisation's exhibition goes to /organization/exhibitions/, which the test data leaves out
        AddMyZhanLanActivity a = start(AddMyZhanLanActivity.class, new Intent().putExtra("isJG", true));
        ((EditText) a.findViewById(R.id.et_name)).setText("小展");
        // Writes fixed decoded bytes to a temp file with a .png suffix, used as the cropped cover.
        File cover = File.createTempFile("cover", ".png");
        Files.write(cover.toPath(), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
        // Builds the result bundle the cropper would return, with the temp file as its URI.
        Bundle bundle = new Bundle();
        bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(null, Uri.fromFile(cover), null));
        // onActivityResult is not public, so it is called by reflection with the crop request code
        // and RESULT_OK, as if the cropper had just finished.
        java.lang.reflect.Method onResult = AddMyZhanLanActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        onResult.setAccessible(true);
        onResult.invoke(a, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle));
        for (int save = 0; save < 2; save++) {
            Thread.sleep(400); // xUtils ignores a second @Event click within 300 ms
            a.findViewById(R.id.tv_caogao).performClick();
            settle();
        }
        // Two uploads of the cover and two organisation saves are expected: the second save
        // uploads the cover again instead of reusing the first upload, whose save failed.
        long uploads = server.requests().stream().filter(r -> r.path().equals("/cover/c1.png")).count();
        long saves = server.requests().stream().filter(r -> r.path().equals("/organization/exhibitions/")).count();
        assertEquals(2, uploads);
        assertEquals(2, saves);
    }

    @Test
    public void myShowroomWiresItsTwoActions() throws Exception {
        MineExDescActivity a = start(MineExDescActivity.class, new Intent());
        // Only checks that both actions have click listeners; neither is clicked.
        assertTrue(a.findViewById(R.id.ll_view).hasOnClickListeners());
        assertTrue(a.findViewById(R.id.ll_ex).hasOnClickListeners());
    }

    @Test
    public void participantsAddsSelfAndUserByCodeThenReturnsThem() throws Exception {
        login("tk1");
        // userLimit 10 caps the participant count; the list starts with one participant on screen.
        CanZhanPerActivity a = start(CanZhanPerActivity.class, new Intent().putExtra("userLimit", 10));
        assertTrue(texts(root(a)).contains("王一"));
        EditText key = a.findViewById(R.id.et_search_key);
        key.setText("ABC");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // A search by invite code sends only code=ABC as the query.
        assertTrue(last("/v2/user/get_user_by_code").query().equals("code=ABC"));
        // In the dialog that shows the found user, the button with the negative id is the one that
        // adds that user to the list.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_negative).performClick();
        settle();
        assertTrue(texts(root(a)).toString(), texts(root(a)).containsAll(Arrays.asList("王一", "李二")));
        // EventBus delivers to the default posting thread at once, so registering only around the
        // tap captures exactly the bundle posted by the confirm button, which must hold flag
        // "user" and both participants.
        EventBus.getDefault().register(this);
        a.findViewById(R.id.rl_base_right).performClick();
        EventBus.getDefault().unregister(this);
        assertEquals("user", posted.getString("flag"));
        assertEquals(2, posted.getParcelableArrayList("users").size());
        assertTrue(a.isFinishing());
    }

    @Test
    public void worksFormListsWorksAndTakesEditedWorkBack() throws Exception {
        login("tk1");
        // One participant and one work are built here and passed as extras, standing in for what
        // the editor hands over.
        ArrayList<CanZhanUserBean> users = new ArrayList<>();
        CanZhanUserBean user = new CanZhanUserBean();
        user.setId("21");
        user.setName("王一");
        users.add(user);
        ArrayList<ZhanLanZuoPingBean> works = new ArrayList<>();
        ZhanLanZuoPingBean work = new ZhanLanZuoPingBean();
        work.setName("秋山图");
        work.setAuthor("王一");
        work.setUrl("https://img.example/w.png");
        work.setImageId(5);
        works.add(work);
        AddZhanLanZuoPingActivity list = start(AddZhanLanZuoPingActivity.class, new Intent()
                .putExtra("zuoPingList", works).putExtra("users", users).putExtra("workLimit", 30));
        // The work limit 30 appears as the upper bound in the count hint.
        assertTrue(texts(root(list)).toString(), texts(root(list)).containsAll(Arrays.asList("≥10幅,≤30幅", "秋山图")));
        list.findViewById(R.id.ll_zl_root).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(AddZhanlanZPActivity.class.getName(), edit.getComponent().getClassName());
        // The edit intent is started for real, so the form opens in edit mode with the work's
        // fields filled in.
        AddZhanlanZPActivity form = start(AddZhanlanZPActivity.class, edit);
        assertTrue(texts(root(form)).contains("编辑作品"));
        EditText name = form.findViewById(R.id.et_name);
        assertEquals("秋山图", name.getText().toString());
        name.setText("春山图");
        // Confirming closes the form, and the list, still alive behind it, replaces the old name
        // with the new one.
        form.findViewById(R.id.tv_enter).performClick();
        settle();
        assertTrue(form.isFinishing());
        assertTrue(texts(root(list)).toString(), texts(root(list)).contains("春山图") && !texts(root(list)).contains("秋山图"));
    }

    @Test
    public void createExhibitionTakesOfflineInfoAndReviewsThenSavesDraft() throws Exception {
        login("tk1");
        AddMyZhanLanActivity a = start(AddMyZhanLanActivity.class, new Intent());
        assertTrue(texts(root(a)).contains("创建展览"));
        ((EditText) a.findViewById(R.id.et_name)).setText("新展");
        // The settle after this tap keeps the next click from falling within the 300 ms window.
        a.findViewById(R.id.iv_zhiding).performClick();
        settle(); // xUtils drops a second click within 300 ms
        a.findViewById(R.id.ll_addxianxia).performClick();
        XianXiaZhanLanInfoActivity offline = start(XianXiaZhanLanInfoActivity.class, shadowOf(a).getNextStartedActivity());
        ((EditText) offline.findViewById(R.id.et_changsuo)).setText("云桥美术馆");
        ((TextView) offline.findViewById(R.id.tv_city)).setText("杭州");
        ((EditText) offline.findViewById(R.id.et_didian)).setText("南山路1号");
        ((TextView) offline.findViewById(R.id.tv_start_time)).setText("2026-03-30");
        ((TextView) offline.findViewById(R.id.tv_end_time)).setText("2026-03-01");
        // Start and end are set straight on the text views, here with the start after the end, so
        // confirming shows the date-order toast and the page stays open.
        offline.findViewById(R.id.tv_login).performClick();
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        ((TextView) offline.findViewById(R.id.tv_start_time)).setText("2026-02-01");
        // Settles before the second confirm so xUtils does not drop it as a repeat click.
        settle();
        offline.findViewById(R.id.tv_login).performClick();
        assertTrue(offline.isFinishing());
        settle();
        a.findViewById(R.id.ll_addyiping).performClick();
        YiPingActivity review = start(YiPingActivity.class, shadowOf(a).getNextStartedActivity());
        ((EditText) review.findViewById(R.id.et_zz1)).setText("张三");
        ((EditText) review.findViewById(R.id.et_title1)).setText("观展记");
        ((EditText) review.findViewById(R.id.et_des1)).setText("笔墨精到");
        review.findViewById(R.id.tv_save).performClick();
        assertTrue(review.isFinishing());
        // Saving one review closes its page and sets the editor's review count to 1.
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_yp_num)).getText().toString());
        settle();
        a.findViewById(R.id.tv_caogao).performClick();
        settle();
        // Creating goes to the apply endpoint; the draft body must carry the typed name, type 2,
        // the offline address and start date, the review title and verifyStatus 4.
        String body = last("/v2/exhibitions/apply").bodyText();
        assertTrue(body, body.contains("\"name\":\"新展\"") && body.contains("\"type\":2") && body.contains("\"address\":\"南山路1号\"")
                && body.contains("\"beginAt\":\"2026-02-01\"") && body.contains("\"title\":\"观展记\"") && body.contains("\"verifyStatus\":4"));
    }

    @Test
    public void workEditSendsNameDescriptionAndTopFlag() throws Exception {
        login("tk1");
        // zp_id goes in as an int, but the update body sends id as the string "31".
        ZuoPingUpdateActivity a = start(ZuoPingUpdateActivity.class, new Intent().putExtra("zp_id", 31)
                .putExtra("name", "秋山图").putExtra("des", "绢本设色").putExtra("fenmian", "https://img.example/w.png"));
        assertEquals("秋山图", ((EditText) a.findViewById(R.id.et_name)).getText().toString());
        ((EditText) a.findViewById(R.id.et_xuyan)).setText("重彩山水");
        ((CheckBox) a.findViewById(R.id.cb_top)).setChecked(true);
        a.findViewById(R.id.tv_enter).performClick();
        settle();
        String body = last("/v2/showreel/update_showreel_works").bodyText();
        // Checking the top box is sent as coverFlag "1", together with the new description.
        assertTrue(body, body.contains("\"id\":\"31\"") && body.contains("\"coverFlag\":\"1\"") && body.contains("\"description\":\"重彩山水\""));
        assertTrue(a.isFinishing());
    }

    @Test
    public void userHomeExhibitionTabListsUsersExhibitions() throws Exception {
        login("tk1");
        UserHomeActivity a = start(UserHomeActivity.class, new Intent().putExtra("user_id", "21"));
        ((ViewPager) a.findViewById(R.id.base_viewpager)).setCurrentItem(4);
        settle();
        assertTrue(last("/v2/exhibitions/query_user_exhibitions_list").query().endsWith("&user_id=21"));
        assertTrue(texts(root(a)).toString(), texts(root(a)).contains("山水新境"));
    }

    @Test
    public void organizationExhibitionTabsFilterByReviewStateAndOpenEditor() throws Exception {
        login("tk1");
        JgNeiRongManagerActivity a = start(JgNeiRongManagerActivity.class, new Intent());
        ((ViewPager) a.findViewById(R.id.base_viewpager)).setCurrentItem(2);
        settle();
        assertTrue(last("/organization/exhibitions/query_exhibition_list").query().endsWith("&status=2"));
        assertTrue(texts(root(a)).toString(), texts(root(a)).containsAll(Arrays.asList("审核中", "机构春展")));
        View page = null;
        // Keeps the view of the last ZhanLanFragment among the activity's fragments; if none is
        // found, page stays null and the next line throws.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            page = f instanceof ZhanLanFragment ? f.getView() : page;
        }
        ((RadioButton) page.findViewById(R.id.rb_shzhong)).setChecked(true);
        settle();
        assertTrue(last("/organization/exhibitions/query_exhibition_list").query().endsWith("&status=1"));
        page.findViewById(R.id.ll_ex_root).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(AddMyZhanLanActivity.class.getName(), edit.getComponent().getClassName());
        // A row here opens the editor flagged as an organisation exhibition, with the row's id 12.
        assertTrue(edit.getBooleanExtra("isJG", false));
        assertEquals(12, edit.getIntExtra("dataId", 0));
    }

    /**
     * Set by onResult while the test is registered with EventBus; null until a bundle has been
     * posted.
     */
    private Bundle posted;

    @Subscribe
    public void onResult(Bundle bundle) {
        posted = bundle;
    }


    @Test
    public void likeWithoutLoginOpensLoginAndSendsNothing() throws Exception {
        // Not logged in, so a like must open the login screen and send no praise request.
        ExDetialsActivity a = start(ExDetialsActivity.class, new Intent().putExtra(ExDetialsActivity.EX_ID, 7));
        a.findViewById(R.id.ll_like).performClick();
        settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!paths().contains("/v2/praise"));
    }

    /**
     * True when any recorded request has exactly this path and a query containing the given text;
     * the order of requests does not matter.
     */
    private boolean hasRequest(String path, String query) {
        for (StubServer.Recorded r : server.requests()) {
            if (r.path().equals(path) && r.query().contains(query)) {
                return true;
            }
        }
        return false;
    }
}
