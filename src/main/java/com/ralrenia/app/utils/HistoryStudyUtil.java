/*
 * Keeps a most-recent-first list of search keywords in shared preferences as one Gson JSON array
 * under a single key, capped at 20 entries. Saving a keyword that is already present moves it to
 * the front instead of adding a duplicate. Reading and deleting parse the same string, and
 * clearing writes an empty string back.
 */
package com.ralrenia.app.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SPUtil;
import com.telvalio.base.been.HistoryStudyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能介绍：历史记录工具类
 */

public class HistoryStudyUtil {

    /**
     * 存储历史记录
     *
     * @param context
     * @param keyword
     */
    public static void saveSearchHistory(Context context, String keyword) {
        HistoryStudyBean bean = new HistoryStudyBean();
        bean.setName(keyword);



        // When nothing has been saved yet, the default empty string is what gets parsed.
        String str = (String) SPUtil.getParam(context, "HISTORY_STUDY", "");
        List<HistoryStudyBean> beanList = new Gson().fromJson(str, new TypeToken<List<HistoryStudyBean>>() {
        }.getType());

        // Starts a fresh list whenever ListUtils reports the parsed result as empty.
        if (ListUtils.isEmpty(beanList)) {
            beanList = new ArrayList<>();
        }

        if (beanList.size() > 0) {
            // Only the first entry with the same name is removed before the keyword goes to index
            // 0; for example [a, b, c] plus b gives [b, a, c].
            for (int i = 0; i < beanList.size(); i++) {
                HistoryStudyBean bean1 = beanList.get(i);
                if (bean.getName().equals(bean1.getName())) {
                    beanList.remove(i);
                    break;
                }
            }
            beanList.add(0, bean);

            // Entries are added one at a time, so the list holds at most 21 after insertion, and
            // dropping the last entry keeps the cap at 20.
            if (beanList.size() > 20) {
                beanList.remove(beanList.size() - 1);
            }

        } else {
            beanList.add(0, bean);
        }
        SPUtil.setParam(context, "HISTORY_STUDY", new Gson().toJson(beanList));
    }

    /**
     * 获取历史记录
     *
     * @param context
     * @return
     */
    public static List<HistoryStudyBean> gethHistory(Context context) {
        String str = (String) SPUtil.getParam(context, "HISTORY_STUDY", "");
        List<HistoryStudyBean> beanList = new Gson().fromJson(str, new TypeToken<List<HistoryStudyBean>>() {
        }.getType());
        return beanList;
    }


    /**
     * 删除
     *
     * @param context
     */
    public static void delHistory(Context context, int pos) {
        String str = (String) SPUtil.getParam(context, "HISTORY_STUDY", "");
        List<HistoryStudyBean> beanList = new Gson().fromJson(str, new TypeToken<List<HistoryStudyBean>>() {
        }.getType());
        // pos indexes the list in the order gethHistory returns, because both parse the same
        // stored string.
        beanList.remove(pos);

        SPUtil.setParam(context, "HISTORY_STUDY", new Gson().toJson(beanList));
    }


    /**
     * 清空数据
     *
     * @param context
     */
    public static void clearData(Context context) {
        // An empty string returns the key to the same state as if nothing had been saved.
        SPUtil.setParam(context, "HISTORY_STUDY", "");
    }


}
