/*
 * Exercises the study-package screens under Robolectric against the stubbed course responses: the
 * detail of a package not yet bought, a late answer after the detail screen is destroyed, the
 * purchase-success screen leading to the bought package, and a lesson handout. Each test logs in
 * and starts a screen from an Intent carrying data_id or id. It then reads the visible texts, the
 * recorded request paths or the Intent a click queued. Navigation is checked without launching the
 * next screen; where the next screen matters, the test starts it itself with the queued Intent.
 */
package com.ralrenia.app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity;

import com.ralrenia.app.AppTest;
import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.EnterOrderActivity;
import com.ralrenia.app.ui.activity.JiangYiActivity;
import com.ralrenia.app.ui.activity.StudyPackageBuySussActivity;
import com.ralrenia.app.ui.activity.StudyPackageDetialsActivity;
import com.ralrenia.app.ui.activity.StudyPackageHaveDetailsActivity;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StudyPackageTest extends AppTest {

    /** A package not yet bought: price and catalogue show, and 购买 opens the order for its product. */
    @Test
    public void packageDetailOffersPurchase() throws Exception {
        serve("course");
        login("tok");
        StudyPackageDetialsActivity activity = start(StudyPackageDetialsActivity.class, new Intent().putExtra("data_id", 301));
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("楷书入门十讲", "第一讲 执笔", "99", "¥120.00")));
        // Tapping the catalogue row queues the player for the package's first lesson, 1011, before
        // the buy button is tried.
        activity.findViewById(R.id.ll_mulu).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(AliyunPlayerSkinActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1011, play.getIntExtra("data_id", 0));
        activity.findViewById(R.id.tv_buy).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnterOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("66", next.getStringExtra("productId"));
    }

    /** Details of a package on sale that arrive after the screen is gone start no countdown. */
    @Test
    public void saleDetailsArrivingAfterLeavingStartNoCountdown() throws Exception {
        serve("course");
        login("tok");
        // Built with a controller rather than start() so the test can pause, stop and destroy the
        // screen itself; setup() creates, starts and resumes it, and the answer for package 302 is
        // only delivered by the later settle().
        ActivityController<StudyPackageDetialsActivity> controller = Robolectric.buildActivity(StudyPackageDetialsActivity.class,
                new Intent(app, StudyPackageDetialsActivity.class).putExtra("data_id", 302)).setup();
        // timerDown is private, so reflection reads it; the object it holds before teardown is
        // kept for an identity check.
        Field timer = StudyPackageDetialsActivity.class.getDeclaredField("timerDown");
        timer.setAccessible(true);
        Object cancelled = timer.get(controller.get());
        // The screen is torn down first, and only then does settle() let the server's sale details
        // for package 302 arrive.
        controller.pause().stop().destroy();
        settle();
        assertTrue(paths().contains("/v2/course_package/302"));
        // assertSame passes only if the field still holds the very object read before teardown, so
        // the late sale details did not put a new countdown in its place.
        assertSame(cancelled, timer.get(controller.get()));
    }

    /** After buying: the success screen loads the QR code and leads to the bought package, whose 开始学习 plays. */
    @Test
    public void boughtPackageStartsStudying() throws Exception {
        serve("course");
        login("tok");
        StudyPackageBuySussActivity success = start(StudyPackageBuySussActivity.class, new Intent().putExtra("data_id", 301));
        // The success screen asks for package 301's QR code as soon as it starts.
        assertTrue(paths().contains("/v2/course_package/get_qrcode/301"));
        success.findViewById(R.id.tv_text).performClick();
        Intent have = shadowOf(success).getNextStartedActivity();
        assertEquals(StudyPackageHaveDetailsActivity.class.getName(), have.getComponent().getClassName());

        // The queued Intent is started by hand, so the bought-package screen reads exactly the
        // extras the success screen passed on.
        StudyPackageHaveDetailsActivity activity = start(StudyPackageHaveDetailsActivity.class, have);
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("书法全科套餐", "课程目录", "楷书入门十讲")));
        TextView study = activity.findViewById(R.id.tv_text);
        assertEquals("开始学习", study.getText().toString());
        study.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(AliyunPlayerSkinActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1011, play.getIntExtra("data_id", 0));
    }

    /** A lesson's 讲义 opens the handout page with the server's content. */
    @Test
    public void handoutShowsItsContent() throws Exception {
        serve("course");
        login("tok");
        JiangYiActivity activity = start(JiangYiActivity.class, new Intent().putExtra("id", 1011));
        assertTrue(paths().contains("/v2/course/1011/handout"));
        // The shadow WebView records the last loadDataWithBaseURL call; its data must equal the
        // handout HTML as served, unchanged.
        assertEquals("<p>握笔三要</p>", shadowOf((WebView) activity.findViewById(R.id.wv_game)).getLastLoadDataWithBaseURL().data);
        assertTrue(texts(activity.getWindow().getDecorView()).contains("讲义详情"));
    }
}
