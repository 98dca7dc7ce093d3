package com.ralrenia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.AppManagerUtil;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.PreferencesUtils;
import com.ralrenia.stub.StubServer;
import com.telvalio.base.TrainingApi;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the screen tests: the stand-in server answers from src/test/resources/stubdata/NAME, the
 * app is the manifest's HanMoApplication, and screens start from their Intent as the app starts them.
 */
public abstract class AppTest {

    protected Application app;
    protected StubServer server;

    /** Starts the stand-in server over the test data folder stubdata/NAME. */
    protected void serve(String name) throws URISyntaxException, java.io.IOException {
        app = RuntimeEnvironment.getApplication();
        server = StubServer.start(new File(getClass().getClassLoader().getResource("stubdata/" + name).toURI()));
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        // The app's activity stack is static too: a screen of this test must not reach the next one.
        AppManagerUtil.getAppManager().finishAllActivity();
    }

    /** App statics outlive a test in Robolectric's sandbox: the cached login and last click go before each test. */
    @Before
    public void forgetCachedLogin() throws ReflectiveOperationException {
        for (String name : new String[] {"login_token", "UserId", "login_organid", "sessionId"}) {
            Field field = BaseDate.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, "");
        }
        BaseActivity.BASE_SESSION = "";
        BaseActivity.BASE_ORGANID = "";
        BaseFragment.BASE_SESSION = "";
        BaseFragment.BASE_ORGANID = "";
        Field lastClick = OnMultiClickListener.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
        // Set while the author (青石号) manager screen lives; onDestroy clears it, but a test never destroys it.
        TrainingApi.IS_YQH_MANAGER = false;
        // ButterKnife drops clicks until its posted re-enable runs; a click at the end of the last
        // test leaves that runnable in the main looper Robolectric has since reset.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Stores a login token where BaseDate reads it, as a finished login leaves it. */
    protected void login(String token) {
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "SP_TOKEN", token);
    }

    /** Starts the activity with its intent, then lets its requests come back. */
    protected <T extends Activity> T start(Class<T> cls, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
        settle();
        return activity;
    }

    /** Lets requests to the stand-in come back and posted work run on the paused main looper. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(15);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a pull-to-refresh layout down as a finger does, so that it starts refreshing. */
    public static void pullDown(View refreshLayout) {
        int[][] drag = {{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}};
        for (int[] e : drag) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 0, e[1], 0));
        }
    }

    /** Settles until done holds, for work that takes longer than one settle (downloads); at most 10 s. */
    public static void settleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        do {
            settle();
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /** The paths (without query) of every request the stand-in has received, in order. */
    protected List<String> paths() {
        List<String> paths = new ArrayList<>();
        for (StubServer.Recorded r : server.requests()) {
            paths.add(r.path());
        }
        return paths;
    }

    /** The last request the stand-in received for path (without query); fails when there is none. */
    protected StubServer.Recorded last(String path) {
        StubServer.Recorded found = null;
        for (StubServer.Recorded r : server.requests()) {
            if (r.path().equals(path)) {
                found = r;
            }
        }
        if (found == null) {
            throw new AssertionError("no request " + path + " in " + paths());
        }
        return found;
    }

    /** The body of the last request for path, as text. */
    protected String body(String path) {
        return last(path).bodyText();
    }

    /** The texts of every visible TextView under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
