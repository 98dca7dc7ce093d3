/*
 * Read-only pair of openid and access_token strings, both null until set.
 */
package com.ralrenia.app.entity;

/**
 * QQ 登录返回的授权信息
 */
public class QQuserEntity {
    private String openid;
    private String access_token;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }
}
