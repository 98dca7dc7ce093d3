// Stand-in for the app's customised EaseUI module (com.hyphenate.easeui, a copied Easemob UI library
// that is not in the project and is not served in this shape): the chat screen fragment, built in code
// over the IM stand-in (EMClient): a title, the conversation's text messages and an input row.
// Arguments: "chatType" (1 single chat, 3 chat room), "userId" (the peer or room id) and the
// SPUtil.to_username / to_headportrait / to_user_id names of the peer.
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {

    public static final int CHATTYPE_SINGLE = 1;
    /**
     * EaseUI's constants also define a group chat type (2). Here any chatType other than 3 is
     * handled as a single chat.
     */
    public static final int CHATTYPE_CHATROOM = 3;

    private int chatType = CHATTYPE_SINGLE;
    private String toChatUsername;
    private String toNickname;
    private TextView titleView;
    private TextView hintView;
    private ArrayAdapter<CharSequence> adapter;
    private ListView messageList;
    private EditText editText;
    private Button sendButton;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            postRefresh();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            postRefresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            chatType = args.getInt("chatType", CHATTYPE_SINGLE);
            toChatUsername = args.getString("userId");
            toNickname = args.getString(SPUtil.to_username);
        }
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        titleView.setText(TextUtils.isEmpty(toNickname) ? toChatUsername : toNickname);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        hintView = new TextView(context);
        hintView.setGravity(Gravity.CENTER);
        hintView.setVisibility(View.GONE);
        root.addView(hintView);

        messageList = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<CharSequence>());
        messageList.setAdapter(adapter);
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(LinearLayout.HORIZONTAL);
        editText = new EditText(context);
        editText.setHint("输入消息");
        sendButton = new Button(context);
        sendButton.setText("发送");
        inputRow.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        inputRow.addView(sendButton);
        root.addView(inputRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                if (TextUtils.isEmpty(content.trim())) {
                    return;
                }
                sendTextMessage(content);
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    private void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (chatType == CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                postRefresh();
            }

            @Override
            public void onError(final int code, final String error) {
                View view = getView();
                if (view != null) {
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "发送失败: " + error, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        if (message.status() == EMMessage.Status.SUCCESS) {
            editText.setText("");
        }
    }

    private void postRefresh() {
        View view = getView();
        if (view != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }

    /** Reloads the conversation's messages and marks them read. */
    private void refresh() {
        if (adapter == null || getContext() == null) {
            return;
        }
        EMConversation conversation = TextUtils.isEmpty(toChatUsername)
                ? null : EMClient.getInstance().chatManager().getConversation(toChatUsername);
        adapter.clear();
        if (conversation == null) {
            hintView.setText(TextUtils.isEmpty(toChatUsername) ? "没有聊天对象" : "聊天服务未登录");
            hintView.setVisibility(View.VISIBLE);
            sendButton.setEnabled(false);
            return;
        }
        hintView.setVisibility(View.GONE);
        sendButton.setEnabled(true);
        for (EMMessage message : conversation.getAllMessages()) {
            String sender = message.direct() == EMMessage.Direct.SEND ? "我"
                    : (TextUtils.isEmpty(toNickname) || chatType == CHATTYPE_CHATROOM ? message.getFrom() : toNickname);
            // EaseUI gives image, voice, file and other bodies their own row layouts. Here any
            // body that is not text is shown as its toString text.
            String text = message.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) message.getBody()).getMessage() : String.valueOf(message.getBody());
            adapter.add(EaseSmileUtils.getSmiledText(getContext(), sender + ": " + text));
        }
        conversation.markAllMessagesAsRead();
        messageList.setSelection(adapter.getCount() - 1);
    }
}
