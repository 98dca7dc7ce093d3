/*
 * Holds one history record with ids, template and type strings, title, description, url, an int
 * type, a login flag, a time string and a user id. It has no parse annotation and no base class.
 */
package com.telvalio.base.been;

public class HistoryBean {
    private String data_id;
    private String data_tpl;
    private String data_type;
    private String des;
    private String title;
    private int type;
    private String url;
    private boolean is_login;
    private String time;
    private String user_id;

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getData_tpl() {
        return data_tpl;
    }

    public void setData_tpl(String data_tpl) {
        this.data_tpl = data_tpl;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * is_login, time and user_id have setters but no getters, so they can be written into the
     * object but not read back through this class.
     */
    public void setIs_login(boolean is_login) {
        this.is_login = is_login;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
