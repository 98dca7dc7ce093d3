// Stand-in for the Hyphenate (Easemob) IM SDK 3.9.x (io.hyphenate:hyphenate-chat needs its native
// libraries and Easemob's servers): only the members this app and the EaseUI
// stand-ins call. Sending is done at once on the calling thread: the message is stored in the
// sender's conversation and in the recipient's (a chat room's messages go to each member), its
// status callback is told the outcome, and the registered listeners hear of the status change
// (onMessageChanged). Messages for a user are read when that user signs in (one user at a time per
// process), so onMessageReceived only has messages for it once another user can send live.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    /** user name -> (conversation id -> conversation) */
    private final Map<String, Map<String, EMConversation>> mailboxes = new HashMap<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Unread received messages over all the signed-in user's conversations. */
    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /** The signed-in user's conversations by id, in the order they were started. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        String user = client.getCurrentUser();
        Map<String, EMConversation> box = user == null ? null : mailboxes.get(user);
        return box == null ? Collections.<String, EMConversation>emptyMap() : new LinkedHashMap<>(box);
    }

    /** The signed-in user's conversation with {@code id}, created empty when there is none yet. */
    public synchronized EMConversation getConversation(String id) {
        String user = client.getCurrentUser();
        if (user == null || id == null) {
            return null;
        }
        return conversation(user, id);
    }

    public void sendMessage(EMMessage message) {
        String user = client.getCurrentUser();
        EMCallBack callback = message.getMessageStatusCallback();
        if (user == null) {
            fail(message, callback, EMError.USER_NOT_LOGIN, "User is not logged in");
            return;
        }
        if (message.getTo() == null || message.getTo().isEmpty()) {
            fail(message, callback, EMError.MESSAGE_INVALID, "The message has no recipient");
            return;
        }
        List<String> recipients;
        if (message.getChatType() == EMMessage.ChatType.ChatRoom) {
            List<String> members = client.chatroomManager().membersOf(message.getTo());
            if (members == null || !members.contains(user)) {
                fail(message, callback, EMError.CHATROOM_NOT_JOINED, "You have not joined chat room " + message.getTo());
                return;
            }
            recipients = members;
        } else {
            recipients = Collections.singletonList(message.getTo());
        }
        message.setFrom(user);
        message.setMsgTime(System.currentTimeMillis());
        message.setStatus(EMMessage.Status.SUCCESS);
        EMMessage received = message.receivedCopy();
        synchronized (this) {
            conversation(user, message.getTo()).appendMessage(message);
            for (String recipient : recipients) {
                if (recipient.equals(user)) {
                    continue;
                }
                String conversationId = message.getChatType() == EMMessage.ChatType.ChatRoom ? message.getTo() : user;
                conversation(recipient, conversationId).appendMessage(received);
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
        for (EMMessageListener listener : listeners) {
            listener.onMessageChanged(message, EMMessage.Status.SUCCESS);
        }
    }

    private void fail(EMMessage message, EMCallBack callback, int code, String error) {
        message.setStatus(EMMessage.Status.FAIL);
        if (callback != null) {
            callback.onError(code, error);
        }
        for (EMMessageListener listener : listeners) {
            listener.onMessageChanged(message, EMMessage.Status.FAIL);
        }
    }

    private EMConversation conversation(String user, String id) {
        Map<String, EMConversation> box = mailboxes.get(user);
        if (box == null) {
            box = new LinkedHashMap<>();
            mailboxes.put(user, box);
        }
        EMConversation conversation = box.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id);
            box.put(id, conversation);
        }
        return conversation;
    }
}
