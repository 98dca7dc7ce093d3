/*
 * Calls TrainingApi directly against a StubServer started on the trainingapi data folder and
 * checks both sides: the request the server recorded (method, path with query, token, JSON body)
 * and what the RequestCallBack receives. Each test passes a callback that fills a Result, then
 * await runs the paused main looper until onFinished marks it done. The cases cover a GET parsed
 * into ArtistsListBean, a POST parsed into DataBean, 401 and 406 answers that clear the stored
 * token and broadcast to MyReceiver, and two calls that must end in onError.
 */
package com.telvalio.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ralrenia.app.utils.PreferencesUtils;
import com.ralrenia.stub.StubServer;
import com.telvalio.base.been.ArtistsListBean;
import com.telvalio.base.been.DataBean;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * TrainingApi calls as the screens make them, answered by the stand-in server from
 * src/test/resources/stubdata/trainingapi.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingApiTest {

    /**
     * Robolectric's application, passed to callbacks and used to read the stored token and the
     * broadcasts sent.
     */
    private Application app;
    /**
     * Started fresh in setUp and stopped in tearDown, so requests() holds only the current test's
     * calls, indexed in the order the tests read them.
     */
    private StubServer server;

    /** What a callback received; the main looper is paused, so it is filled while we wait. */
    private static class Result<T> {
        T bean;
        Throwable error;
        /**
         * await checks only finished; bean and error stay null unless the matching callback ran.
         */
        boolean finished;
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The folder is found on the test class path; without stubdata/trainingapi there,
        // getResource gives null and this line throws before any test runs.
        File data = new File(getClass().getClassLoader().getResource("stubdata/trainingapi").toURI());
        server = StubServer.start(data);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls every 20 ms for up to 10 s, running idle() on each pass so callbacks posted to the
     * paused main looper are delivered; if onFinished never arrives, the assertion fails instead
     * of the test hanging.
     */
    private void await(Result<?> result) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!result.finished && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("callback did not finish", result.finished);
    }

    @Test
    public void getSendsPathQueryAndTokenAndParsesBean() throws Exception {
        final Result<ArtistsListBean> result = new Result<>();
        TrainingApi.getInstAnce().getArtists(1, 10, "tok-a", new RequestCallBack<ArtistsListBean>(app) {
            @Override
            public void onSuccess(ArtistsListBean bean) {
                super.onSuccess(bean);
                result.bean = bean;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                result.error = ex;
            }

            @Override
            public void onFinished() {
                result.finished = true;
            }
        });
        await(result);

        assertNull(result.error);
        assertEquals("200", result.bean.getStatusCode());
        assertEquals(2, result.bean.getData().getTotal());
        assertEquals("李二", result.bean.getData().getDataList().get(1).getName());
        StubServer.Recorded request = server.requests().get(0);
        assertEquals("GET", request.method);
        // Page 1 and size 10 become page_num=1&page_size=10 in that order, and the token is
        // recorded apart from the query.
        assertEquals("/v2/artists/home?page_num=1&page_size=10", request.pathAndQuery);
        assertEquals("tok-a", request.xToken);
    }

    @Test
    public void postSendsJsonBodyAndParsesDataBean() throws Exception {
        final Result<DataBean> result = new Result<>();
        TrainingApi.getInstAnce().delFvorites("tok-b", Arrays.asList("3", "5"), new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean bean) {
                super.onSuccess(bean);
                result.bean = bean;
            }

            @Override
            public void onFinished() {
                result.finished = true;
            }
        });
        await(result);

        assertEquals("删除成功", result.bean.getMessage());
        StubServer.Recorded request = server.requests().get(0);
        assertEquals("POST", request.method);
        assertEquals("/v2/favorite/delete", request.pathAndQuery);
        assertEquals("tok-b", request.xToken);
        // The ids are passed as the strings "3" and "5" but the body must carry them as the
        // numbers [3,5].
        assertEquals("{\"ids\":[3,5]}", request.bodyText());
    }

    @Test
    public void status401And406ClearTheTokenAndNotifyMyReceiver() throws Exception {
        // Each row holds a status code and the msg its broadcast must carry; the token is set per
        // case to tok-401 or tok-406 so its clearing can be seen.
        String[][] cases = {{"401", "被迫下线"}, {"406", "登录信息过期"}};
        for (String[] c : cases) {
            BaseDateHm.setLogin_token(app, "tok-" + c[0]);
            final Result<DataBean> result = new Result<>();
            RequestCallBack<DataBean> callBack = new RequestCallBack<DataBean>(app) {
                @Override
                public void onSuccess(DataBean bean) {
                    super.onSuccess(bean);
                    result.bean = bean;
                }

                @Override
                public void onFinished() {
                    result.finished = true;
                }
            };
            // Each status is reached through its own call, so the two cases are requests 0 and 1
            // on the server, checked after the loop.
            if (c[0].equals("401")) {
                TrainingApi.getInstAnce().guanZhu(BaseDateHm.getLogin_token(app), "8", callBack);
            } else {
                TrainingApi.getInstAnce().dianZan(BaseDateHm.getLogin_token(app), "9", 2, callBack);
            }
            await(result);

            // The answer still reaches onSuccess with its code rather than onError, and the token
            // read back from preferences must then be empty.
            assertEquals(c[0], result.bean.getStatusCode());
            assertEquals("", PreferencesUtils.getString(app, "SP_TOKEN"));
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            // Only the last broadcast is checked, because getBroadcastIntents also keeps those
            // sent in the earlier case.
            Intent intent = sent.get(sent.size() - 1);
            assertEquals("com.ralrenia.app.receiver.MyReceiver", intent.getComponent().getClassName());
            assertEquals(c[1], intent.getStringExtra("msg"));
        }
        assertEquals("tok-401", server.requests().get(0).xToken);
        // dianZan with "9" and 2 must send data_id=9&data_type=2 as its query.
        assertEquals("/v2/praise?data_id=9&data_type=2", server.requests().get(1).pathAndQuery);
    }

    @Test
    public void missingPathAndBrokenBodyReachOnError() throws Exception {
        final Result<DataBean> missing = new Result<>();
        final Result<DataBean> broken = new Result<>();
        // Both calls are started before either await, so they are in flight together; the first is
        // expected to hit a path with no answer and the second a body that fails to parse, each
        // ending in onError with no bean.
        TrainingApi.getInstAnce().guanZhuCancel("tok-c", "8", errorRecorder(missing));
        TrainingApi.getInstAnce().dianZanCancel("tok-c", "9", 2, errorRecorder(broken));
        await(missing);
        await(broken);

        assertNotNull(missing.error);
        assertNull(missing.bean);
        assertNotNull(broken.error);
        assertNull(broken.bean);
        // xUtils retries a GET whose body fails to parse, so count paths, not requests.
        Set<String> paths = new HashSet<>();
        for (StubServer.Recorded request : server.requests()) {
            paths.add(request.path());
        }
        assertEquals(new HashSet<>(Arrays.asList("/v2/follow/cancel", "/v2/praise/cancel")), paths);
    }

    /**
     * Unlike the other callbacks, this one skips super.onSuccess and records onError, so a test
     * can tell which of the two ran.
     */
    private static RequestCallBack<DataBean> errorRecorder(final Result<DataBean> result) {
        return new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean bean) {
                result.bean = bean;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                result.error = ex;
            }

            @Override
            public void onFinished() {
                result.finished = true;
            }
        };
    }
}
