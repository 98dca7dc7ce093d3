package com.telvalio.base.parser;

import com.google.gson.Gson;

import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

import java.lang.reflect.Type;

/**
 * xUtils parser named by the beans' @HttpResponse annotation: xUtils reads the body as a String
 * and this turns it into the bean type the callback asks for, with Gson. A body that is not JSON
 * for that type throws, and xUtils passes the exception to the callback's onError.
 */
public class JsonResponseParser implements ResponseParser<String> {

    private static final Gson GSON = new Gson();

    @Override
    public void beforeRequest(UriRequest request) throws Throwable {
    }

    @Override
    public void afterRequest(UriRequest request) throws Throwable {
    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
        Object bean = GSON.fromJson(result, resultType);
        if (bean == null) {
            // Gson returns null for an empty body; report it like any other unreadable body.
            throw new IllegalStateException("empty response body for " + resultClass.getName());
        }
        return bean;
    }
}
