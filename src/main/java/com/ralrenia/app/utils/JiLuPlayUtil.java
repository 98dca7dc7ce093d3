/*
 * Reads the play-time history, stored as JSON text under one preference key, back into a list of
 * JiLuPlayTime, and blanks that key to clear it.
 */
package com.ralrenia.app.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SPUtil;
import com.telvalio.base.been.JiLuPlayTime;

import java.util.List;

public class JiLuPlayUtil {

    public static void saveSearchHistory(Context context, int dateId, int xilie_id, int time, int position) {
    }


    public static List<JiLuPlayTime> gethHistory(Context context) {
        String history = (String) SPUtil.getParam(context, "HISTORY_PLAY_TIME", "");

        // Empty text, such as clearData leaves behind, makes Gson return null rather than an empty
        // list.
        List<JiLuPlayTime> list = new Gson().fromJson(history,
                new TypeToken<List<JiLuPlayTime>>() {
                }.getType());


        return list;
    }

    public static void clearData(Context context) {
        SPUtil.setParam(context, "HISTORY_PLAY_TIME", "");
    }

}
