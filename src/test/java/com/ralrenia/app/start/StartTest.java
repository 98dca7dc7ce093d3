/*
 * Drives SplashActivity under Robolectric for a first launch and a later one. On the first launch
 * the consent dialog comes before any request; accepting it stores isShowYinSiB, requests
 * /v2/introduction, moves on to MainTabActivity and keeps the ad image under qidong_image. On a
 * later launch the stored ad JSON shows the ad with a skip label, and skipping opens the main tabs
 * once only.
 */
package com.ralrenia.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.easeui.utils.SPUtil;
import com.ralrenia.app.AppTest;
import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.MainTabActivity;
import com.ralrenia.app.ui.activity.SplashActivity;
import com.ralrenia.app.utils.PreferencesUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void firstRunAsksConsentThenStoresItAndOpensMainTabs() throws Exception {
        serve("start");
        SplashActivity splash = start(SplashActivity.class, new Intent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("用户协议和隐私协议"));
        // No request may be sent before consent is given, so the server's record must still be
        // empty while the dialog is up.
        assertTrue(server.requests().isEmpty());

        // The button with the negative id is the one that accepts here, as the true flag asserted
        // below shows.
        dialog.findViewById(R.id.btn_dialog_negative).performClick();
        settle();

        assertTrue(PreferencesUtils.getBoolean(app, "isShowYinSiB", false));
        assertTrue(paths().contains("/v2/introduction"));
        assertEquals(MainTabActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The active ad of the answer is downloaded and kept, by its local file, for the next launch.
        settleUntil(() -> ((String) SPUtil.getParam(app, "qidong_image", "")).contains("/image/0.jpg"));
        assertTrue(((String) SPUtil.getParam(app, "qidong_image", "")).contains("/image/0.jpg"));
    }

    @Test
    public void laterRunShowsStoredAdWithSkipCountdown() throws Exception {
        serve("start");
        PreferencesUtils.putBoolean(app, "isShowYinSiB", true);
        // The one stored entry has beginAt 0 and an endAt far beyond the current time in
        // milliseconds, so it falls inside its window and the ad view is expected to be visible.
        SPUtil.setParam(app, "qidong_image", "{\"dataList\":[{\"beginAt\":0,\"endAt\":4102444800000,\"directionId\":\"31\",\"url\":\"missing.png\"}]}");
        SplashActivity splash = start(SplashActivity.class, new Intent());

        assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_guanggao).getVisibility());
        TextView skip = splash.findViewById(R.id.tv_time);
        assertTrue(skip.getText().toString().startsWith("跳过"));
        skip.performClick();
        assertEquals(MainTabActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The countdown the skip cut short must not open the main screen again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
