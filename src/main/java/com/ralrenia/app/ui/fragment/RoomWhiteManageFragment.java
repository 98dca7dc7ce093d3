/*
 * Shows the chat room's white list and lets the user remove entries from it. initViewModel starts
 * executeFetchTask, which fetches the room and then its white list on the IO thread. It passes the
 * usernames to the inherited setAdapter on the main thread. showOtherInfo hides the row label and
 * wires a delete button that removes one user through the callback form of
 * removeFromChatRoomWhiteList. Only that callback's onSuccess reloads the list, by calling
 * executeFetchTask again.
 */
package com.ralrenia.app.ui.fragment;

import android.view.View;

import com.ralrenia.app.common.ThreadManager;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class RoomWhiteManageFragment extends RoomUserManagementFragment {

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // The first load runs here, after the inherited setup has finished.
        executeFetchTask();
    }

    @Override
    protected void executeFetchTask() {
        ThreadManager.getInstance().runOnIOThread(new Runnable() {
            @Override
            public void run() {
                try {
                    EMChatRoom chatRoom = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer
                            (chatroomId);
                    // The returned usernames go to the adapter unchanged, and the main-thread
                    // Runnable below captures this list.
                    final List<String> managementList = EMClient.getInstance().chatroomManager()
                            .fetchChatRoomWhiteList(chatroomId);
                    // Adapter changes and ending the refresh must happen on the main thread, so
                    // the result is posted back there.
                    ThreadManager.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            setAdapter(managementList);
                            finishRefresh();
                        }
                    });
                } catch (HyphenateException e) {
                    // On failure only the stack trace is logged, and the current list and refresh
                    // state stay as they were.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void showOtherInfo(RoomUserManagementFragment.ManagementAdapter.ManagementViewHolder holder,
            final List<String> userList, final int position) {
        // White-listed rows carry no label. Visibility is set explicitly on every bind, so a
        // reused holder does not keep a label shown earlier.
        holder.tvLabel.setVisibility(View.GONE);

        holder.managerButton.setVisibility(View.VISIBLE);
        holder.managerButton.setText("删除");
        holder.managerButton.setBackground(null);
        holder.managerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> usernameList = new ArrayList<>();
                // The SDK call takes a list, so the single username at this row's position is
                // wrapped in one.
                usernameList.add(userList.get(position));
                ThreadManager.getInstance().runOnIOThread(new Runnable() {
                    @Override
                    public void run() {
                        // With a callback passed, success or failure is reported through
                        // EMValueCallBack rather than by a thrown exception.
                        EMClient.getInstance().chatroomManager().removeFromChatRoomWhiteList(chatroomId,
                                usernameList, new EMValueCallBack<EMChatRoom>() {
                                    @Override
                                    public void onSuccess(EMChatRoom emChatRoom) {
                                        // Refetching from the server makes the removed user
                                        // disappear from the list.
                                        executeFetchTask();
                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                    }
                                });
                    }
                });
            }
        });
    }

}
