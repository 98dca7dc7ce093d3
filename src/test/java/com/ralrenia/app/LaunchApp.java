package com.ralrenia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrenia.app.utils.PreferencesUtils;
import com.ralrenia.stub.StubServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * "Starts the app": the stand-in server with the sample data in stubs/data, the manifest's
 * Application, then its launcher activity, then each activity that one starts (as the system
 * would), prints the visible texts and saves a screenshot. Surefire's default includes skip it:
 *   mvn -q test -Dtest=LaunchApp [-Dconsented=true] [-Dshot=target/launch.png]
 * -Dconsented=true starts as a second run does, with the privacy consent already stored.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        StubServer server = StubServer.start(new File("stubs/data"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            if (Boolean.getBoolean("consented")) {
                PreferencesUtils.putBoolean(app, "isShowYinSiB", true);
            }
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = null;
            for (int hop = 0; intent != null && hop < 3; hop++) {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity started = Robolectric.buildActivity(cls, intent).setup().get();
                System.out.println("Started " + cls.getName());
                settle();
                if (activity != null && started.isFinishing()) {
                    break; // it closed at once: the screen before it stays in front
                }
                activity = started;
                intent = shadowOf(activity).getNextStartedActivity();
            }
            printTexts(activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("-- dialog --");
                printTexts(dialog.getWindow().getDecorView());
            }
            File shot = Screenshots.save(activity, dialog, System.getProperty("shot", "target/launch.png"));
            System.out.println("Application " + app.getClass().getName() + "; server " + server.getBaseUrl() + "; screenshot: " + shot);
        } finally {
            server.stop();
        }
    }

    /** Lets requests come back and posted work (image loads, fragments) run. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
