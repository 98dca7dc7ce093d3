/*
 * Lists the members muted in the current chat room and lets the user unmute them one at a time.
 * initViewModel starts executeFetchTask, which reads the mute list on the IO thread and hands the
 * usernames to the inherited setAdapter on the main thread. showOtherInfo then gives each row a
 * label and an unmute button. Pressing that button unmutes that one user on the IO thread and then
 * calls executeFetchTask again, so the list is reloaded from the server rather than edited
 * locally.
 */
package com.ralrenia.app.ui.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralrenia.app.R;
import com.ralrenia.app.common.ThreadManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RoomMuteManageFragment extends RoomUserManagementFragment {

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
                    // Requests page 1 with a page size of 10000. Only the map's keys, the muted
                    // usernames, are kept for the list.
                    Map<String, Long> muteList = EMClient.getInstance().chatroomManager()
                            .fetchChatRoomMuteList(chatroomId, 1, 10000);
                    List<String> managementList = new ArrayList<>(muteList.keySet());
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
                    // A failed fetch only logs the stack trace, and neither setAdapter nor
                    // finishRefresh runs.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void showOtherInfo(RoomUserManagementFragment.ManagementAdapter.ManagementViewHolder holder,
            final List<String> userList, final int position) {
        holder.tvLabel.setVisibility(View.VISIBLE);
        holder.tvLabel.setText("禁言中");
        holder.tvLabel.setBackground(ContextCompat.getDrawable(mContext,R.drawable.hm_shape_solide_corner_dab866));

        holder.managerButton.setVisibility(View.VISIBLE);
        holder.managerButton.setText("解禁");
        holder.managerButton.setBackground(null);
        holder.managerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SDK call takes a list, so the single username at this row's position is
                // wrapped in one.
                List<String> usernameList = new ArrayList<>();
                usernameList.add(userList.get(position));
                ThreadManager.getInstance().runOnIOThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EMClient.getInstance().chatroomManager()
                                    .unMuteChatRoomMembers(chatroomId, usernameList);
                            // The reload runs only when unMuteChatRoomMembers returns without
                            // throwing, and it drops the unmuted user from the list.
                            executeFetchTask();
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

    }

}
