package com.ralrenia.app.ui.fragment;

import android.os.Bundle;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.ralrenia.app.common.DemoHelper;
import com.ralrenia.app.common.ThreadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The user card of a live room with management for the room's owner and admins: a muted user can
 * be released, and the user can be taken off the room's white list. Other viewers see the plain
 * card.
 */
public class RoomManageUserDialog extends RoomUserDetailsDialog {

    public RoomManageUserDialog() {
    }

    public static RoomManageUserDialog getNewInstance(String chatroomId, String username) {
        RoomManageUserDialog dialog = new RoomManageUserDialog();
        Bundle bundle = new Bundle();
        bundle.putString("chatroomId", chatroomId);
        bundle.putString("username", username);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvMuteStatus.setOnClickListener(v -> {
            // Only a muted user can be released; the label then reads "禁言中".
            if (isMuted) {
                unMute();
            }
        });
        tvWhiteStatus.setOnClickListener(v -> removeFromWhiteList());
    }

    /**
     * The signed-in user manages the room when they own it or are one of its admins, and a user
     * cannot manage themselves.
     */
    @Override
    protected boolean isManageable() {
        if (chatroom == null) {
            return false;
        }
        String currentUser = EMClient.getInstance().getCurrentUser();
        if (currentUser == null || currentUser.equals(username)) {
            return false;
        }
        return DemoHelper.isOwner(chatroom.getOwner()) || chatroom.getAdminList().contains(currentUser);
    }

    @Override
    protected void showRoomStatus(EMChatRoom room, boolean muted) {
        super.showRoomStatus(room, muted);
        if (tvMuteStatus != null) {
            tvMuteStatus.setText(muted ? "解除禁言" : "未禁言");
            tvWhiteStatus.setText("移出白名单");
        }
    }

    private void unMute() {
        List<String> members = new ArrayList<>();
        members.add(username);
        ThreadManager.getInstance().runOnIOThread(() -> {
            try {
                EMClient.getInstance().chatroomManager().unMuteChatRoomMembers(chatroomId, members);
                ThreadManager.getInstance().runOnMainThread(() -> {
                    if (isAdded()) {
                        mContext.showSnackBar("已解除禁言");
                    }
                });
                // Reads the room again so the labels show the new state.
                fetchRoomStatus();
            } catch (HyphenateException e) {
                String message = e.getDescription();
                ThreadManager.getInstance().runOnMainThread(() -> {
                    if (isAdded()) {
                        mContext.showSnackBar("解除禁言失败: " + message);
                    }
                });
            }
        });
    }

    private void removeFromWhiteList() {
        List<String> members = new ArrayList<>();
        members.add(username);
        ThreadManager.getInstance().runOnIOThread(() ->
                EMClient.getInstance().chatroomManager().removeFromChatRoomWhiteList(chatroomId, members,
                        new EMValueCallBack<EMChatRoom>() {
                            @Override
                            public void onSuccess(EMChatRoom emChatRoom) {
                                ThreadManager.getInstance().runOnMainThread(() -> {
                                    if (isAdded()) {
                                        mContext.showSnackBar("已移出白名单");
                                    }
                                });
                            }

                            @Override
                            public void onError(int code, String error) {
                                ThreadManager.getInstance().runOnMainThread(() -> {
                                    if (isAdded()) {
                                        mContext.showSnackBar("操作失败: " + error);
                                    }
                                });
                            }
                        }));
    }
}
