/*
 * Parses a URL's query into a per-instance name-to-value map; each analysis call replaces earlier
 * results, and getParam reads them afterwards.
 */
package com.telvalio;

import java.util.HashMap;
import java.util.Map;

public class URLAnalysis {

    private Map<String, String> paramMap = new HashMap<String, String>();

    /**
     * 分析URL参数
     *
     * @param url 带查询参数的URL
     */
    public void analysis(String url) {
        paramMap.clear();
        if (!"".equals(url)) {
            // Without a '?', indexOf gives -1, so substring(0) treats the whole string as the
            // query.
            int index = url.indexOf('?');
            String[] array = url.substring(index + 1).split("&");
            for (String param : array) {
                // Splits on every '=', so "a=b=c" stores a as b; for repeated names the last value
                // wins.
                String[] paramArray = param.split("=");
                // 跳过没有值的参数
                if (paramArray.length > 1) {
                    paramMap.put(paramArray[0], paramArray[1]);
                }
            }
        }
    }

    /**
     * 获取参数
     */
    public String getParam(String name) {
        return paramMap.get(name);
    }

    public static void main(String[] args) {
        URLAnalysis ua = new URLAnalysis();
        String url = "http://xxx.com?name=helddlo&id=100";
        ua.analysis(url);
        System.out.println("name = " + ua.getParam("name"));
        System.out.println("id = " + ua.getParam("id"));
    }
}
