package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralrenia.app.R;
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.ToolBarActivity;

public class ToDownActivity extends ToolBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_down);
        // The forced-logout dialog appears only when the intent carries this extra; otherwise only
        // the layout is shown.
        if (getIntent().hasExtra("is_down_login")) {
            dialog(this, "被迫下线", "您的账号在别处登录,请重新登录", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming wipes the stored token, session, role flags and keys, then the
                    // local user and tag tables, before restarting at the splash screen. This
                    // activity is not finished here.
                    BaseDate.setLogin_token(ToDownActivity.this, "");
                    BaseDate.setSessionId(ToDownActivity.this, "");
                    BaseDate.setIsArt(ToDownActivity.this, 0);
                    BaseDate.setIsVip(ToDownActivity.this, 0);
                    BaseDate.setIsOrg(ToDownActivity.this, 0);

                    BaseDate.setSecurityToken(ToDownActivity.this,"");

                    BaseDate.setSecretKeyId(ToDownActivity.this,"");
                    BaseDate.setLogin_token(ToDownActivity.this,"");

                    HanMoApplication.getInstance().getDBHelper().clearUser();
                    HanMoApplication.getInstance().getDBHelper().clearTag();
                    startActivity(new Intent(ToDownActivity.this, SplashActivity.class));
                }
            });
        }
    }
}
