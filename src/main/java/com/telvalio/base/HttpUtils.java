package com.telvalio.base;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * Transport of every TrainingApi request: each call hands the built RequestParams to xUtils
 * (x.http()), which runs the request on its pool and delivers the parsed result to the callback on
 * the main thread. The result type is the one the callback names (RequestCallBack&lt;SomeBean&gt;),
 * and beans are filled by their @HttpResponse parser. x.Ext.init(Application) must have run first.
 *
 * Server setting: when the system property {@link #API_BASE_PROPERTY} ("ralrenia.api.base") holds
 * a base URL such as "http://127.0.0.1:8080", every request goes to that base with the path and
 * query it was built with (the hosts written in TrainingApi are dropped). Unset or empty, URLs go
 * out exactly as built. {@link #rewrite(String)} applies the same rule for other HTTP code.
 */
public class HttpUtils {

    /**
     * System property that points the app at another server (e.g. the stand-in in stubs/). It is
     * read on every request, so it can be set or cleared at any time.
     */
    public static final String API_BASE_PROPERTY = "ralrenia.api.base";

    /**
     * Returns url unchanged when {@link #API_BASE_PROPERTY} is unset or empty. Otherwise returns
     * the base from the property followed by url's path and query: "https://api.x.example/v2/a?b=1"
     * with base "http://127.0.0.1:8080" gives "http://127.0.0.1:8080/v2/a?b=1". Strings that are
     * not absolute http(s) URLs are returned unchanged.
     */
    public static String rewrite(String url) {
        String base = System.getProperty(API_BASE_PROPERTY);
        if (base == null || base.trim().length() == 0 || url == null) {
            return url;
        }
        String lower = url.toLowerCase();
        if (!lower.startsWith("http://") && !lower.startsWith("https://")) {
            return url;
        }
        base = base.trim();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        int hostStart = url.indexOf("://") + 3;
        // The authority ends at the first '/', '?' or '#' after the scheme.
        int pathStart = url.length();
        for (int i = hostStart; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                pathStart = i;
                break;
            }
        }
        String rest = url.substring(pathStart);
        if (!rest.startsWith("/")) {
            rest = "/" + rest;
        }
        return base + encodeNonAscii(rest);
    }

    /**
     * Percent-encodes (UTF-8) the characters a URL may not carry as they are, e.g. a Chinese search
     * word in the query, as Android's HTTP stack does before it sends a request.
     */
    private static String encodeNonAscii(String pathAndQuery) {
        StringBuilder out = new StringBuilder();
        for (byte b : pathAndQuery.getBytes(StandardCharsets.UTF_8)) {
            if (b < 0 || b == ' ') {
                out.append('%').append(String.format("%02X", b & 0xff));
            } else {
                out.append((char) b);
            }
        }
        return out.toString();
    }

    public static <T> Callback.Cancelable Get(RequestParams params, RequestCallBack<T> callBack) {
        params.setUri(rewrite(params.getUri()));
        return x.http().get(params, callBack);
    }

    public static <T> Callback.Cancelable Post(RequestParams params, RequestCallBack<T> callBack) {
        params.setUri(rewrite(params.getUri()));
        return x.http().post(params, callBack);
    }

    public static <T> Callback.Cancelable Put(RequestParams params, RequestCallBack<T> callBack) {
        params.setUri(rewrite(params.getUri()));
        return x.http().request(HttpMethod.PUT, params, callBack);
    }

    /**
     * Saves the body of url to the file path and reports the saved file's absolute path to
     * callBack. Failures and cancels are passed on as they come.
     */
    public static Callback.Cancelable DownLoadFile(String url, String path, final RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams(rewrite(url));
        params.setSaveFilePath(path);
        return x.http().get(params, new Callback.CommonCallback<File>() {
            @Override
            public void onSuccess(File result) {
                callBack.onSuccess(result.getAbsolutePath());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBack.onError(ex, isOnCallback);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                callBack.onCancelled(cex);
            }

            @Override
            public void onFinished() {
                callBack.onFinished();
            }
        });
    }
}
