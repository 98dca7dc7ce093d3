// Stand-in for com.hyphenate.chatuidemo (the copied Easemob demo app, not in the project): the
// demo's home, the list of the signed-in user's conversations over the IM stand-in (peer nickname
// from DemoHelper, last message, unread count); a tap opens ChatActivity. MainTabActivity starts it
// once at launch with the extra "aa" only to have it warmed up, so with that extra it closes at
// once without showing anything.
package com.hyphenate.chatuidemo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity {

    private final List<String> conversationIds = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView emptyView;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            refreshOnUiThread();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            refreshOnUiThread();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("aa")) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("消息");
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        emptyView = new TextView(this);
        emptyView.setGravity(Gravity.CENTER);
        root.addView(emptyView);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(MainActivity.this, ChatActivity.class)
                        .putExtra("userId", conversationIds.get(position)));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter == null) {
            return;
        }
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    private void refreshOnUiThread() {
        DemoHelper.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    refresh();
                }
            }
        });
    }

    private void refresh() {
        conversationIds.clear();
        adapter.clear();
        if (EMClient.getInstance().getCurrentUser() == null) {
            emptyView.setText("聊天服务未登录");
            return;
        }
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            EMMessage last = conversation.getLastMessage();
            if (last == null) {
                continue;
            }
            EaseUser contact = DemoHelper.getInstance().getContact(conversation.conversationId());
            String name = contact != null ? contact.getNickname() : conversation.conversationId();
            String text = last.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) last.getBody()).getMessage() : String.valueOf(last.getBody());
            int unread = conversation.getUnreadMsgCount();
            conversationIds.add(conversation.conversationId());
            adapter.add(name + (unread > 0 ? " (" + unread + ")" : "") + "\n" + text);
        }
        emptyView.setText(conversationIds.isEmpty() ? "暂无消息" : "");
    }
}
