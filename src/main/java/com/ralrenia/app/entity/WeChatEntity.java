/*
 * Read-only trio of access_token, openid and unionid strings, each null until set.
 */
package com.ralrenia.app.entity;

/**
 * 微信授权返回的 access_token 信息
 */
public class WeChatEntity {
    private String access_token;
    private String openid;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
