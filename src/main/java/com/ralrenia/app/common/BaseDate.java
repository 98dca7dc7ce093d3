/*
 * Keeps app-wide login, role and display state in static fields shared across the process. The
 * token, user id, organ id, session id and access key strings are cached in memory. Their getters
 * refill them from preferences through PreferencesUtils when the cache is blank, and their setters
 * write both places. The integer role flags and the password flag are read from preferences on
 * every get. Screen metrics, the user agent and the boolean flags live only in memory and return
 * to their defaults when the process restarts.
 */
package com.ralrenia.app.common;

import android.content.Context;

import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.PreferencesUtils;
import com.ralrenia.app.utils.StringUtils;

public class BaseDate {
    private static String user_agent;//请求头内容
    private static int screenWidth;
    private static int screenHeight;
    private static int toolbarHeight;
    private static int statebarHeight;
    private static String sessionId = "";
    /**
     * Boxed and memory-only: starts false, and getIs_new returns whatever was last set, including
     * null.
     */
    private static Boolean is_new = false;
    private static Integer isVip = 0;
    private static Integer isOrg = 0;
    private static Integer isArt = 0;
    public static float TEXT_SIZE = 1.0f;
    private static Integer messageNumber = 0;
    private static String login_token = "";
    private static String UserId = "";
    private static String login_organid = "";
    public static String accessKeyId = "";
    public static String secretKeyId = "", securityToken = "";
    private static Integer isMp = 0;
    /**
     * Public, memory-only switches that default to false; isPic, isCamera and isLocal also have
     * static accessors, the rest are read and written directly.
     */
    public static boolean isPic, isCamera, isLocal, isWifi, isRefrash;
    public static boolean closeRefrash_chat,closeRefrash_mine,closeRefrash_home;


    public static boolean isIsPic() {
        return isPic;
    }

    public static void setIsPic(boolean isPic) {
        BaseDate.isPic = isPic;
    }

    public static boolean isIsCamera() {
        return isCamera;
    }

    public static void setIsCamera(boolean isCamera) {
        BaseDate.isCamera = isCamera;
    }

    public static boolean isIsLocal() {
        return isLocal;
    }

    public static void setIsLocal(boolean isLocal) {
        BaseDate.isLocal = isLocal;
    }

    /**
     * Serves the cached count while it is positive and re-reads preferences otherwise; e.g. with
     * the cache at 0 and a stored 5, the first call loads 5 and later calls skip preferences, but
     * a stored 0 is re-read on every call.
     */
    public static int getMessageNumber(Context context) {
        if (messageNumber <= 0) {
            messageNumber = PreferencesUtils.getInt(context, Constant.SP_MES);
        }
        return messageNumber;
    }

    /**
     * Updates the cache before persisting, so a following get sees the new count, or re-reads the
     * same stored value when it is zero or less.
     */
    public static void setMessageNumber(Context context, int _messageNumber) {
        messageNumber = _messageNumber;
        PreferencesUtils.putInt(context, Constant.SP_MES, messageNumber);
    }

    /**
     * The string getters share this lazy load: a blank cache, as with the initial empty string,
     * triggers a preference read; a non-blank cache is returned without touching preferences.
     */
    public static String getAccessKeyId(Context context) {
        if (StringUtils.isBlank(accessKeyId)) {
            accessKeyId = PreferencesUtils.getString(context, Constant.SP_OSS_ACCESSKEYID);
        }
        return accessKeyId;
    }

    /**
     * Writing a blank value leaves the cache blank, so the next get re-reads preferences and gets
     * back the value just written.
     */
    public static void setAccessKeyId(Context context, String _accessKeyId) {
        accessKeyId = _accessKeyId;
        PreferencesUtils.putString(context, Constant.SP_OSS_ACCESSKEYID, accessKeyId);
    }

    public static String getSecretKeyId(Context context) {
        if (StringUtils.isBlank(secretKeyId)) {
            secretKeyId = PreferencesUtils.getString(context, Constant.SP_OSS_SECRETKEYID);
        }
        return secretKeyId;
    }

    public static void setSecretKeyId(Context context, String _secretKeyId) {
        secretKeyId = _secretKeyId;
        PreferencesUtils.putString(context, Constant.SP_OSS_SECRETKEYID, secretKeyId);
    }

    public static String getSecurityToken(Context context) {
        if (StringUtils.isBlank(securityToken)) {
            securityToken = PreferencesUtils.getString(context, Constant.SP_OSS_SECURITYTOKEN);
        }
        return securityToken;
    }

    public static void setSecurityToken(Context context, String _securityToken) {
        securityToken = _securityToken;
        PreferencesUtils.putString(context, Constant.SP_OSS_SECURITYTOKEN, securityToken);
    }

    /**
     * Reads preferences on every call rather than the isMp field, so the result reflects the last
     * stored value even after a restart.
     */
    public static Integer getIsMp(Context context) {
        return PreferencesUtils.getInt(context, "SP_ISMP");
    }

    public static void setIsMp(Context context, Integer _isMp) {
        isMp = _isMp;
        PreferencesUtils.putInt(context, "SP_ISMP", _isMp);
    }

    public static Integer getIsVip(Context context) {
        return PreferencesUtils.getInt(context, "SP_ISVIP");
    }

    public static void setIsVip(Context context, Integer _isVip) {
        isVip = _isVip;
        PreferencesUtils.putInt(context, "SP_ISVIP", _isVip);
    }

    /**
     * Shares the key CHUSHI_PWD with setIsPwd; nothing is cached in memory.
     */
    public static boolean getIsSetPwd(Context context) {
        return PreferencesUtils.getBoolean(context, "CHUSHI_PWD");
    }

    public static void setIsPwd(Context context, boolean isSetPwd) {
        PreferencesUtils.putBoolean(context, "CHUSHI_PWD", isSetPwd);
    }


    public static Integer getIsOrg(Context context) {
        return PreferencesUtils.getInt(context, "SP_ISORG");
    }

    public static void setIsOrg(Context context, Integer _isOrg) {
        isOrg = _isOrg;
        PreferencesUtils.putInt(context, "SP_ISORG", _isOrg);
    }

    public static Integer getIsArt(Context context) {
        return PreferencesUtils.getInt(context, "SP_ISART");
    }

    public static void setIsArt(Context context, Integer _isArt) {
        isArt = _isArt;
        PreferencesUtils.putInt(context, "SP_ISART", _isArt);
    }

    public static Boolean getIs_new() {
        return is_new;
    }

    public static void setIs_new(Boolean is_new) {
        BaseDate.is_new = is_new;
    }

    public static String getLogin_token(Context context) {
        if (StringUtils.isBlank(login_token)) {
            login_token = PreferencesUtils.getString(context, "SP_TOKEN");
        }
        return login_token;
    }

    /**
     * The cast to BaseActivity runs only for a non-empty token, so clearing with an empty string
     * works from any Context, while setting one needs an activity context or the cast throws
     * ClassCastException. The check is isEmpty, not isBlank, so a whitespace-only token still
     * triggers getHuanXinInfo.
     */
    public static void setLogin_token(Context context, String _login_token) {
        login_token = _login_token;
        PreferencesUtils.putString(context, "SP_TOKEN", login_token);
        if (!StringUtils.isEmpty(login_token)) {
            ((BaseActivity) context).getHuanXinInfo(context);
        }
    }

    public static String getUserId(Context context) {
        if (StringUtils.isBlank(UserId)) {
            UserId = PreferencesUtils.getString(context, "SP_USERID");
        }
        return UserId;
    }

    /**
     * Despite the parameter name, the value stored is the user id, under SP_USERID.
     */
    public static void setUserId(Context context, String _login_token) {
        UserId = _login_token;
        PreferencesUtils.putString(context, "SP_USERID", UserId);
    }

    public static String getLogin_organid(Context context) {
        if (StringUtils.isBlank(login_organid)) {
            login_organid = PreferencesUtils.getString(context, "SP_QRGANID");
        }
        return login_organid;
    }

    public static void setLogin_organid(Context context, String _login_token) {
        login_organid = _login_token;
        PreferencesUtils.putString(context, "SP_QRGANID", login_organid);
        // Same rule as setLogin_token: a non-empty organ id needs a BaseActivity context.
        if (!StringUtils.isEmpty(login_organid)) {
            ((BaseActivity) context).getHuanXinInfo(context);
        }
    }

    /**
     * The session id is kept under the preference key YOUR_WX_APP_ID, which setSessionId writes as
     * well.
     */
    public static String getSessionId(Context context) {
        if (StringUtils.isBlank(sessionId)) {
            sessionId = PreferencesUtils.getString(context, "YOUR_WX_APP_ID");
        }
        return sessionId;
    }

    public static void setSessionId(Context context, String _sessionId) {
        sessionId = _sessionId;
        PreferencesUtils.putString(context, "YOUR_WX_APP_ID", sessionId);
    }

    /**
     * Null until setUser_agent is called; not persisted.
     */
    public static String getUser_agent() {
        return user_agent;
    }

    public static void setUser_agent(String user_agent) {
        BaseDate.user_agent = user_agent;
    }

    /**
     * Screen, toolbar and status bar sizes are plain memory values: zero until set and lost with
     * the process.
     */
    public static int getScreenWidth() {
        return screenWidth;
    }

    public static void setScreenWidth(int screenWidth) {
        BaseDate.screenWidth = screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static void setScreenHeight(int screenHeight) {
        BaseDate.screenHeight = screenHeight;
    }

    public static int getToolbarHeight() {
        return toolbarHeight;
    }

    public static void setToolbarHeight(int toolbarHeight) {
        BaseDate.toolbarHeight = toolbarHeight;
    }

    public static int getStatebarHeight() {
        return statebarHeight;
    }

    public static void setStatebarHeight(int statebarHeight) {
        BaseDate.statebarHeight = statebarHeight;
    }
}
