/*
 * Builds a text message addressed to a chat room's id, marks it as a chat-room message and sends
 * it through the IM chat manager. The outcome arrives later through a status callback, which
 * forwards it to the caller's OnMsgCallBack. One shared instance is created on first use, under
 * the class lock.
 */
package com.ralrenia.app.common;

import com.easemob.custommessage.OnMsgCallBack;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

/**
 * Sends messages into a live chat room.
 */
public class DemoMsgHelper {
    private static DemoMsgHelper instance;

    public static synchronized DemoMsgHelper getInstance() {
        if (instance == null) {
            instance = new DemoMsgHelper();
        }
        return instance;
    }

    private DemoMsgHelper() {
    }

    /**
     * Sends a text message to the chat room; the callback gets the sent message, or the message id
     * with the error.
     */
    public void sendTxtMsg(String content, EMChatRoom chatRoom, final OnMsgCallBack callBack) {
        final EMMessage message = EMMessage.createTxtSendMessage(content, chatRoom.getId());
        // The id alone does not mark a room; setting the chat type here makes the send address the
        // chat room.
        message.setChatType(EMMessage.ChatType.ChatRoom);
        // The callback is attached before sendMessage, so a send that finishes quickly still
        // reports back.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                // Each callback method checks for null, so callers may pass null when they do not
                // need the outcome.
                if (callBack != null) {
                    callBack.onSuccess(message);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (callBack != null) {
                    // The message id lets the caller match the error to the message it was
                    // sending.
                    callBack.onError(message.getMsgId(), code, error);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callBack != null) {
                    callBack.onProgress(progress, status);
                }
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }
}
