/*
 * Shows a dialog of chat room member lists in tabs, and the tabs offered depend on the current
 * user's role. initData starts getDataFromServer, which fetches the chat room on the IO thread.
 * Once the fetch succeeds, setupViewPager builds the tabs on the main thread. Every user gets the
 * online-members tab; the room owner also gets admin and mute-list tabs, and an admin gets a
 * mute-list tab. The ids and the flag are set only by the three-argument constructor, and the
 * no-argument one leaves them at Java defaults.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.FragmentAdapter;
import com.ralrenia.app.common.DemoHelper;
import com.ralrenia.app.common.ThreadManager;
import com.ralrenia.app.ui.base.BaseActivity;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

public class RoomUserManagementDialog extends BaseLiveDialogFragment {

    XTabLayout tabLayout;
    ViewPager viewPager;
    private EMChatRoom chatroom;
    private int dataId;
    private String chatroomId;
    private boolean isShowGuanZhu;
    private BaseActivity mContext;
    private FragmentAdapter adapter;



    public RoomUserManagementDialog(){

    }

    /**
     * dataId and chatroomId go to every member list fragment. isShowGuanZhu reaches only the
     * online-members tab, while the other tabs always receive false.
     */
    public RoomUserManagementDialog(int id, String chatroomId,boolean isShowGuanZhu) {
        this.dataId = id;
        this.chatroomId = chatroomId;
        this.isShowGuanZhu = isShowGuanZhu;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        mContext = (BaseActivity) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_room_user_management;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tabLayout = (XTabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the chat room fetch once the base class has done its own data setup.
        getDataFromServer();
    }



    @Override
    public void initViewModel() {

    }


    private void getDataFromServer() {
        ThreadManager.getInstance().runOnIOThread(() -> {
            try {
                chatroom = EMClient.getInstance().chatroomManager()
                        .fetchChatRoomFromServer(chatroomId, true);
                // setupViewPager reads chatroom and touches views, so it runs on the main thread
                // only after the fetch has set the field. On a HyphenateException it is never
                // called and no tabs are built.
                ThreadManager.getInstance().runOnMainThread(() -> setupViewPager());
            } catch (HyphenateException e) {

            }
        });
    }

    private void setupViewPager() {
        // The fetch can finish after the dialog has been removed, and getChildFragmentManager
        // throws when the fragment is not attached, so building stops here.
        if(!isAdded()) {
            return;
        }
        adapter = new FragmentAdapter(getChildFragmentManager());
        List<String> adminList = chatroom.getAdminList();
        // type 1: online members, 2: admins, 3: muted members
        adapter.addFragment(LiveMemberFragment.getInstance(dataId, 1,isShowGuanZhu,chatroomId), "在线学员");
        if(DemoHelper.isOwner(chatroom.getOwner())) {
            // When extra tabs are added, the tab strip is stretched to the full width of its
            // parent.
            tabLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            adapter.addFragment(LiveMemberFragment.getInstance(dataId, 2,false,chatroomId), "管理员");
            adapter.addFragment(LiveMemberFragment.getInstance(dataId, 3,false,chatroomId), "禁言列表");
        }
        // Admin status is checked by looking up the logged-in username in the fetched admin list.
        if(adminList.contains(EMClient.getInstance().getCurrentUser())) {
            tabLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            adapter.addFragment(LiveMemberFragment.getInstance(dataId, 3,false,chatroomId), "禁言列表");
        }
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
