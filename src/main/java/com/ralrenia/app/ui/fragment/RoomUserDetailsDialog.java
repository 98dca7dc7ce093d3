package com.ralrenia.app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.exceptions.HyphenateException;
import com.ralrenia.app.R;
import com.ralrenia.app.common.ThreadManager;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.LiveMemberListBean;

import java.util.List;
import java.util.Map;

/**
 * Card of one live-room user, opened from the room's message list. It shows the IM user name at
 * once, then the member's nickname, avatar and fan/follow counts from the live's member list, and
 * the user's standing in the chat room (owner, admin, muted). Managing the user is left to
 * RoomManageUserDialog, which turns on isManageable.
 */
public class RoomUserDetailsDialog extends BaseLiveDialogFragment {

    @BindView(R.id.tv_username)
    TextView usernameView;
    @BindView(R.id.btn_set_admin)
    Button setAdminButton;
    @BindView(R.id.layout_management)
    RadioGroup managementLayout;
    @BindView(R.id.iv_avatar)
    EaseImageView ivAvatar;
    @BindView(R.id.tv_fan_num)
    TextView tvFanNum;
    @BindView(R.id.tv_attention_num)
    TextView tvAttentionNum;
    @BindView(R.id.tv_gift_num)
    TextView tvGiftNum;
    @BindView(R.id.tv_mute_status)
    TextView tvMuteStatus;
    @BindView(R.id.tv_white_status)
    TextView tvWhiteStatus;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private Unbinder unbinder;
    protected String chatroomId;
    /**
     * The IM (Hyphenate) user name of the user shown.
     */
    protected String username;
    protected EMChatRoom chatroom;
    protected boolean isMuted;
    protected boolean isAdmin;

    public RoomUserDetailsDialog() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_room_user_details;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Fields are bound before initView runs in the base class.
        unbinder = ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            chatroomId = getArguments().getString("chatroomId");
            username = getArguments().getString("username");
        }
        usernameView.setText(username);
        // No gift count is known for a single member.
        tvGiftNum.setVisibility(View.GONE);
        managementLayout.setVisibility(View.GONE);
        setAdminButton.setVisibility(View.GONE);
    }

    @Override
    public void initViewModel() {
        // The member row comes from the live the dialog was opened in, which the hosting live
        // fragment knows.
        Fragment parent = getParentFragment();
        if (parent instanceof LiveBaseFragment) {
            getMemberInfo(((LiveBaseFragment) parent).dataId);
        }
    }

    @Override
    public void initData() {
        super.initData();
        fetchRoomStatus();
    }

    /**
     * Whether the signed-in user may manage the user shown. The plain card never does.
     */
    protected boolean isManageable() {
        return false;
    }

    /**
     * Reads the room, its admins and its mute list off the main thread, then shows them.
     */
    protected void fetchRoomStatus() {
        if (chatroomId == null) {
            return;
        }
        ThreadManager.getInstance().runOnIOThread(() -> {
            try {
                EMChatRoom room = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(chatroomId);
                Map<String, Long> muteList = EMClient.getInstance().chatroomManager()
                        .fetchChatRoomMuteList(chatroomId, 1, 10000);
                ThreadManager.getInstance().runOnMainThread(() -> showRoomStatus(room, muteList.containsKey(username)));
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Shows the role and mute state. Ignored when the dialog closed while the room was read.
     */
    protected void showRoomStatus(EMChatRoom room, boolean muted) {
        if (!isAdded() || usernameView == null) {
            return;
        }
        chatroom = room;
        isMuted = muted;
        List<String> admins = room.getAdminList();
        isAdmin = admins.contains(username);
        if (username != null && username.equals(room.getOwner())) {
            setAdminButton.setVisibility(View.VISIBLE);
            setAdminButton.setText("主播");
            setAdminButton.setEnabled(false);
        } else if (isAdmin) {
            setAdminButton.setVisibility(View.VISIBLE);
            setAdminButton.setText("管理员");
            setAdminButton.setEnabled(false);
        } else {
            setAdminButton.setVisibility(View.GONE);
        }
        tvMuteStatus.setText(muted ? "禁言中" : "未禁言");
        managementLayout.setVisibility(isManageable() ? View.VISIBLE : View.GONE);
    }

    /**
     * Finds the user's row in the live's member list (matched by IM user name) and shows the
     * nickname, avatar and counts.
     */
    private void getMemberInfo(int dataId) {
        TrainingApi.getInstAnce().getLiveMemberList(BaseActivity.BASE_SESSION, 1, 99999999, 1, dataId, new RequestCallBack<LiveMemberListBean>() {
            @Override
            public void onSuccess(LiveMemberListBean result) {
                super.onSuccess(result);
                if (result.getData() == null || result.getData().getDataList() == null || usernameView == null) {
                    return;
                }
                for (LiveMemberListBean.DataList member : result.getData().getDataList()) {
                    if (username != null && username.equals(member.getHuanxinUsername())) {
                        usernameView.setText(member.getNickName());
                        GlideUtils.bigUserHead(mContext, member.getAvatar(), ivAvatar);
                        tvFanNum.setText("粉丝 " + member.getFans());
                        tvAttentionNum.setText("关注 " + member.getFollow());
                        break;
                    }
                }
            }
        });
    }

    void closeDialog() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
