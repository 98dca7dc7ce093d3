// Stand-in for com.hyphenate.chatuidemo (the copied Easemob demo app, not in the project): the
// one-to-one chat screen, a small working screen over the IM stand-in. The Intent extra "userId"
// names the peer; the screen hosts EaseChatFragment (built in code) with the peer's saved
// nickname and avatar from DemoHelper.
package com.hyphenate.chatuidemo.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.SPUtil;

public class ChatActivity extends FragmentActivity {

    private static final String FRAGMENT_TAG = "chat";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);

        String userId = getIntent().getStringExtra("userId");
        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG) == null) {
            EaseChatFragment fragment = new EaseChatFragment();
            Bundle args = new Bundle();
            args.putInt("chatType", EaseChatFragment.CHATTYPE_SINGLE);
            args.putString("userId", userId);
            args.putString(SPUtil.to_user_id, userId);
            EaseUser contact = DemoHelper.getInstance().getContact(userId);
            if (contact != null) {
                args.putString(SPUtil.to_username, contact.getNickname());
                args.putString(SPUtil.to_headportrait, contact.getAvatar());
            }
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment, FRAGMENT_TAG).commit();
        }
    }
}
