/*
 * Hosts a chat screen by placing an EaseChatFragment in R.id.container with chatType 1, passing
 * the user id and the other party's avatar, name and chat id as arguments. Each value is read from
 * the Intent, and a fixed fallback is used when an extra is missing.
 */
package com.ralrenia.app.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.ui.base.ToolBarActivity;
import com.ralrenia.app.utils.LogUtil;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.SPUtil;

// 聊天室界面
public class ChatRoomActivity extends ToolBarActivity {
    /**
     * Read from the "userId" extra and passed to the fragment under the same key.
     */
    private  String EXTRA_USER_ID	;
    /**
     * 对方头像地址
     */
    private  String to_headportrait;
    /**
     * 对方用户名
     */
    private  String to_username;

    /*
     * 对方账号环信用户id
     */
    private  String to_user_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room);
        ButterKnife.bind(this);

        // hasExtra is checked rather than the value, so an extra present with a null value is
        // passed on as null instead of being replaced by the fallback.
        if (getIntent().hasExtra(SPUtil.to_headportrait)){
            to_headportrait = getIntent().getStringExtra(SPUtil.to_headportrait);
        } else {
            to_headportrait = "http://pic18.nipic.com/20120103/8993051_170340691334_2.jpg";
        }
        if (getIntent().hasExtra(SPUtil.to_username)){
            to_username = getIntent().getStringExtra(SPUtil.to_username);
        } else {
            to_username = "user.10001.dev";
        }
        if (getIntent().hasExtra(SPUtil.to_user_id)){
            to_user_id = getIntent().getStringExtra(SPUtil.to_user_id);
        } else {
            to_user_id= "user.10001.dev";
        }
        if (getIntent().hasExtra("userId")){
            EXTRA_USER_ID = getIntent().getStringExtra("userId");
        } else {
            EXTRA_USER_ID = "user.10001.dev";
        }
        LogUtil.i("to_user_id = "+to_user_id+"\tto_username = "+to_username+"\tto_headportrait = "+to_headportrait);
        EaseChatFragment easeChatFragment = new EaseChatFragment();
        Bundle bundle = new Bundle();
        // The fragment reads its settings from these arguments, so the keys must match the SPUtil
        // constants and the literal keys it expects.
        bundle.putInt("chatType", 1);
        bundle.putString("userId", EXTRA_USER_ID);
        bundle.putString(SPUtil.to_headportrait, to_headportrait);
        bundle.putString(SPUtil.to_username, to_username);
        bundle.putString(SPUtil.to_user_id, to_user_id);

        easeChatFragment.setArguments(bundle);
        // After recreation the fragment manager restores the fragment it already holds, so a new
        // one is added only on first creation; otherwise the chat would be stacked twice.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, easeChatFragment).commitAllowingStateLoss();
        }
    }
}
