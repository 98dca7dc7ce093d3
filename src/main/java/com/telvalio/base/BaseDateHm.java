/*
 * Keeps the login token and the VIP and art flags in preferences through PreferencesUtils under
 * fixed keys. The token is also cached in a static field shared by all callers, while the flag
 * getters read the stored value on every call.
 */
package com.telvalio.base;

import android.content.Context;

import com.ralrenia.app.utils.PreferencesUtils;
import com.ralrenia.app.utils.StringUtils;

public class BaseDateHm {

    private static String login_token ;
    private static Integer isVip = 0;
    private static Integer isOrg = 0;
    private static Integer isArt = 0;

    public static String getLogin_token(Context context) {
        // A blank cache, including the empty token written on logout, triggers a reload from
        // preferences.
        if(StringUtils.isBlank(login_token)){
            login_token = PreferencesUtils. getString(context, "SP_TOKEN");
        }
        return login_token;
    }

    public static void setLogin_token(Context context, String token) {
        login_token = token;
        PreferencesUtils. putString(context, "SP_TOKEN", token) ;
    }

    public static Integer getIsArt(Context context) {
        return PreferencesUtils. getInt(context, "SP_ISART");
    }

    public static void setIsArt(Context context, Integer isAr) {
        isArt = isAr;
        PreferencesUtils.putInt(context, "SP_ISART", isAr) ;
    }

    public static Integer getIsVip(Context context) {
        return PreferencesUtils. getInt(context, "SP_ISVIP");
    }

    public static void setIsVip(Context context, Integer vip) {
        isVip = vip;
        PreferencesUtils.putInt(context, "SP_ISVIP", vip) ;
    }
}
