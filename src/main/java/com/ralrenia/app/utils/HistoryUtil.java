/*
 * Records browsing history entries in shared preferences as Gson JSON, newest first, with no
 * repeated data id and at most 20 entries. Each entry holds the caller's id, type, template,
 * title, description, url and user id, plus the save time and whether a login token was present.
 * Per-session lists live under "HISTORY" plus the session id, while plain "HISTORY" is a separate
 * offline list that tongBu merges into the current session's list.
 */
package com.ralrenia.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrenia.app.common.BaseDate;
import com.hyphenate.easeui.utils.SPUtil;
import com.telvalio.base.been.HistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类  名：HistoryUtil
 * 功  能：搜索历史存储
 */

public class HistoryUtil {

    /**
     * 存储历史记录
     *
     * @param context
     */
    public static void saveSearchHistory(Context context, String data_id, String data_type, int type, String title, String des, String url, String user_id, String data_tpl) {
        HistoryBean bean = new HistoryBean();
        bean.setData_id(data_id);
        bean.setData_type(data_type);
        bean.setData_tpl(data_tpl);
        bean.setType(type);
        bean.setTitle(title);
        bean.setDes(des);
        bean.setUrl(url);
        bean.setUser_id(user_id);
        // The time is stored as a formatted string taken at save time.
        bean.setTime(DateUtil.longToDateString(System.currentTimeMillis()));
        // Each entry records whether a non-blank login token existed when it was saved.
        bean.setIs_login(!StringUtils.isBlank(BaseDate.getLogin_token(context)));

        // The session id is appended to the prefix; for example a session id abc reads and writes
        // the key HISTORYabc.
        String str = (String) SPUtil.getParam(context, "HISTORY" + BaseDate.getSessionId(context), "");
        List<HistoryBean> beanList = new Gson().fromJson(str, new TypeToken<List<HistoryBean>>() {
        }.getType());

        if (ListUtils.isEmpty(beanList)) {
            beanList = new ArrayList<>();
        }

        if (beanList.size() > 0) {
            // Duplicates are found by data_id only, so viewing an item again moves it to the front
            // with a new time.
            for (int i = 0; i < beanList.size(); i++) {
                HistoryBean bean1 = beanList.get(i);
                if (bean.getData_id().equals(bean1.getData_id())) {
                    beanList.remove(i);
                    break;
                }
            }
            beanList.add(0, bean);
            // One insertion at a time means one removal from the end keeps the list at 20 or
            // fewer.
            if (beanList.size() > 20) {
                beanList.remove(beanList.size() - 1);
            }
        } else {
            beanList.add(0, bean);
        }
        SPUtil.setParam(context, "HISTORY" + BaseDate.getSessionId(context), new Gson().toJson(beanList));
    }



    /**
     * 获取历史记录
     *
     * @param context
     * @return
     */
    public static List<HistoryBean> gethHistory(Context context) {
        String str = (String) SPUtil.getParam(context, "HISTORY" + BaseDate.getSessionId(context), "");
        List<HistoryBean> beanList = new Gson().fromJson(str, new TypeToken<List<HistoryBean>>() {
        }.getType());

        return beanList;
    }


    /**
     * 获取历史记录
     *
     * @param context
     * @return
     */
    public static List<HistoryBean> getLiXianHistory(Context context) {
        // Reads the plain key with no session suffix; within this class only clearData writes that
        // key.
        String str = (String) SPUtil.getParam(context, "HISTORY", "");
        List<HistoryBean> beanList = new Gson().fromJson(str, new TypeToken<List<HistoryBean>>() {
        }.getType());

        return beanList;
    }


    /**
     * 清空数据
     *
     * @param context
     */
    public static void clearData(Context context) {
        // Clears the offline list and the current session's list; lists stored under other session
        // ids remain.
        SPUtil.setParam(context, "HISTORY", "");
        SPUtil.setParam(context, "HISTORY" + BaseDate.getSessionId(context), "");
    }


    /**
     * 把离线历史记录合并到当前会话的历史记录中
     */
    public static void tongBu(Context context) {
        String str = (String) SPUtil.getParam(context, "HISTORY" + BaseDate.getSessionId(context), "");
        List<HistoryBean> beanList = new Gson().fromJson(str, new TypeToken<List<HistoryBean>>() {
        }.getType());

        // Both lists are parsed before the empty checks below.
        String str2 = (String) SPUtil.getParam(context, "HISTORY", "");
        List<HistoryBean> beanList2 = new Gson().fromJson(str2, new TypeToken<List<HistoryBean>>() {
        }.getType());

        // With nothing stored offline, the session list is left untouched.
        if(TextUtils.isEmpty(str2)){
            return;
        }
        // If the session list is empty, the offline list is copied into it as it is.
        if (TextUtils.isEmpty(str)) {
            SPUtil.setParam(context, "HISTORY" + BaseDate.getSessionId(context), new Gson().toJson(beanList2));
        } else {

            // Walks the offline list from its last item to its first and puts each one at the
            // front, so the offline order ends up on top; for example offline [x, y] and session
            // [a, y] become [y, a] and then [x, y, a].
            for (int j = beanList2.size() - 1; j > -1; j--) {
                for (int i = 0; i < beanList.size(); i++) {
                    HistoryBean bean1 = beanList.get(i);
                    // Any session entry with the same data_id is removed, so each merged id stays
                    // at the position of its offline entry.
                    if (bean1.getData_id().equals(beanList2.get(j).getData_id())) {
                        beanList.remove(i);
                    }
                }
                beanList.add(0, beanList2.get(j));
            }

            // A while loop is needed because the merge can add many entries at once, and all
            // beyond 20 are dropped from the oldest end; the offline list itself is left in place.
            while (beanList.size() > 20) {
                beanList.remove(beanList.size() - 1);
            }
            SPUtil.setParam(context, "HISTORY" + BaseDate.getSessionId(context), new Gson().toJson(beanList));

        }
    }
}
