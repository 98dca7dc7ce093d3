/*
 * Holds a ConfigEntity and an expires_at value kept as a boxed Long, which stays null if never
 * set; the sample above gives 604800.
 */
package com.ralrenia.app.entity;

/**
 * 头像上传成功后 获取用户信息配置
 */
public class VoucherEntity {

    /**
     * config : {"bucket":"store","expires_key":"expiration","token_key":"token","access_key":"YOUR_ACCESS_KEY","upload_url":"http://up-z1.qiniu.com","access_domain":[]}
     * expires_at : 604800
     */

    private Long expires_at;
    /**
     * config is stored by reference; getConfig returns the same object that setConfig received.
     */
    private ConfigEntity config;

    public Long getExpires_at() {
        return expires_at;
    }

    public void setExpires_at(Long expires_at) {
        this.expires_at = expires_at;
    }

    public ConfigEntity getConfig() {
        return config;
    }

    public void setConfig(ConfigEntity config) {
        this.config = config;
    }

}
