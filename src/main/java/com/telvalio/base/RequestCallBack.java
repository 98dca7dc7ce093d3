/*
 * Base xUtils request callback that watches DataBean responses for session-ending status codes. On
 * 401 or 406 it clears the stored login token and sends an explicit broadcast carrying a message
 * text, so the receiver learns the user was logged out. The error, cancel and finish hooks do
 * nothing.
 */
package com.telvalio.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.been.DataBean;

import org.xutils.common.Callback;

public class RequestCallBack<ResultType> implements Callback.CommonCallback<ResultType> {

    private Context mcontext;

    public RequestCallBack(Context context) {
        super();
        this.mcontext = context;
    }

    /**
     * Without a context, the 401 and 406 handling is skipped entirely.
     */
    public RequestCallBack() {
        super();

    }

    @Override
    public void onSuccess(ResultType result) {
        if (result instanceof DataBean) {
            String statusCode = ((DataBean) result).getStatusCode();
            if (statusCode.equals("401")) {
                if(mcontext != null) {
                    // Once the token is cleared this check returns early, so a burst of 401
                    // replies broadcasts only once per login.
                    if (StringUtils.isEmpty(BaseDateHm.getLogin_token(mcontext))) {
                        return;
                    }
                    BaseDateHm.setLogin_token(mcontext, "");
                    // The component is set explicitly, so only that receiver class in that package
                    // gets the intent.
                    Intent intent = new Intent("com.example.appdev.action.MyReceiver");
                    ComponentName cn = new ComponentName("com.ralrenia.app","com.ralrenia.app.receiver.MyReceiver");
                    intent.setComponent(cn);
                    intent.putExtra("msg", "被迫下线");
                    mcontext.sendBroadcast(intent);
                }
            } else if (statusCode.equals("406")) {
                if(mcontext != null) {
                    if (StringUtils.isEmpty(BaseDateHm.getLogin_token(mcontext))) {
                        return;
                    }
                    BaseDateHm.setLogin_token(mcontext, "");
                    Intent intent = new Intent("com.example.appdev.action.MyReceiver");
                    ComponentName cn = new ComponentName("com.ralrenia.app","com.ralrenia.app.receiver.MyReceiver");
                    intent.setComponent(cn);
                    // 406 follows the same path as 401 but reports that the login has expired.
                    intent.putExtra("msg", "登录信息过期");
                    mcontext.sendBroadcast(intent);
                }
            } else if (statusCode.equals("403")) {
                // 403 不做处理
            }
        }else{
            // Non-DataBean results are only logged.
            Log.e("hashCode", "--tuxiang");
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
