package com.telvalio.base;

import android.content.Context;

public class BaseDateHm {

    private static String login_token ;
    private static Integer isVip = 0;
    private static Integer isOrg = 0;
    private static Integer isArt = 0;

    public static String getLogin_token(Context context) {
        if(StringHmUtils.isBlank(login_token)){
            login_token = PreferencesHmUtils. getString(context, "SP_TOKEN");
        }
        return login_token;
    }

    public static void setLogin_token(Context context, String token) {
        login_token = token;
        PreferencesHmUtils. putString(context, "SP_TOKEN", token) ;
    }

    public static Integer getIsArt(Context context) {
        return PreferencesHmUtils. getInt(context, "SP_ISART");
    }

    public static void setIsArt(Context context, Integer isAr) {
        isArt = isAr;
        PreferencesHmUtils.putInt(context, "SP_ISART", isAr) ;
    }

    public static Integer getIsVip(Context context) {
        return PreferencesHmUtils. getInt(context, "SP_ISVIP");
    }

    public static void setIsVip(Context context, Integer vip) {
        isVip = vip;
        PreferencesHmUtils.putInt(context, "SP_ISVIP", vip) ;
    }
}
