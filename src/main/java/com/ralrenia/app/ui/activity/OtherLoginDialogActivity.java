/*
 * Signs the user out when another login displaces this session. onCreate shows the "msg" extra as
 * a long toast and clears the stored tokens, session id, role flags, database user and tag
 * records, cached name and logo, sticky EventBus events and organisation binding. It then closes
 * itself, opens LoginActivity, and closes the activity AppManagerUtil reports as current unless
 * that activity's class name contains MainTabActivity.
 */
package com.ralrenia.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ralrenia.app.R;
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.ToolBarActivity;
import com.ralrenia.app.utils.AppManagerUtil;
import com.ralrenia.app.utils.PreferencesUtils;
import com.hyphenate.easeui.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;

public class OtherLoginDialogActivity extends ToolBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the splash layout as a backdrop while the toast shows.
		setContentView(R.layout.activity_splash);
		Toast.makeText(this,getIntent().getStringExtra("msg"), Toast.LENGTH_LONG).show();
		BaseDate.setLogin_token(OtherLoginDialogActivity.this, "");
		BaseDate.setSessionId(OtherLoginDialogActivity.this, "");
		BaseDate.setIsArt(OtherLoginDialogActivity.this, 0);
		BaseDate.setIsVip(OtherLoginDialogActivity.this, 0);
		BaseDate.setIsOrg(OtherLoginDialogActivity.this, 0);
		BaseDate.setSecurityToken(OtherLoginDialogActivity.this, "");
		BaseDate.setSecretKeyId(OtherLoginDialogActivity.this, "");
		BaseDate.setLogin_token(OtherLoginDialogActivity.this, "");

		HanMoApplication.getInstance().getDBHelper().clearUser();
		HanMoApplication.getInstance().getDBHelper().clearTag();
		SPUtil.setParam(OtherLoginDialogActivity.this, "name", "");
		SPUtil.setParam(OtherLoginDialogActivity.this, "logoUrl", "");
		// Removes sticky events so screens opened after the next login do not receive events from
		// the old session.
		EventBus.getDefault().removeAllStickyEvents();
		BaseDate.setLogin_organid(OtherLoginDialogActivity.this, "");//解除绑定
		PreferencesUtils.putBoolean(OtherLoginDialogActivity.this, "newIsJiGou", false);

		tipClick();
		Activity currentActivity = AppManagerUtil.getAppManager().currentActivity();
		if (!currentActivity.getLocalClassName().contains("MainTabActivity")) {
			AppManagerUtil.getAppManager().finishActivity(currentActivity);
		}
	}
	

    /**
     * Calling finish before startActivity still launches LoginActivity; finish only marks this
     * activity to close.
     */
    public void tipClick()
    {
        this.finish();
        startActivity(new Intent(OtherLoginDialogActivity.this, LoginActivity.class));
    }
}
