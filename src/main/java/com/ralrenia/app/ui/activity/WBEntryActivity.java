/*
 * Receives the Weibo share result. onNewIntent passes the new intent to the application's share
 * API with this activity as callback, and each outcome shows a message and closes the screen.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.ui.base.BaseActivity;
import com.sina.weibo.sdk.share.WbShareCallback;

public class WBEntryActivity extends BaseActivity implements WbShareCallback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	HanMoApplication.getInstance().getWBApi();
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this result intent instead of the one that
        // launched the activity.
        setIntent(intent);
        HanMoApplication.getInstance().getWbShareApi(this).doResultIntent( intent, this );
    }
    @Override
    public void onWbShareSuccess() {
	    	showSnackBar("分享成功");
	    	finish();
    }
    @Override
    public void onWbShareCancel() {
	    	showSnackBar("分享取消");
	    	finish();
    }
    @Override
    public void onWbShareFail() {
	    	showSnackBar("分享失败");
	    	finish();
    }
}
