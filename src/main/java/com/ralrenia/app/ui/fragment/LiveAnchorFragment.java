package com.ralrenia.app.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.ralrenia.app.R;
import com.ralrenia.app.common.ThreadManager;

/**
 * Anchor side of a live room, over the camera preview of LiveAnchorActivity. After a three second
 * countdown it starts the camera through OnCameraListener and joins the live's chat room; it
 * counts the likes that arrive, and ends the live (camera off, room left, end panel shown) when
 * the anchor closes it or the room is closed.
 */
public class LiveAnchorFragment extends LiveBaseFragment {

    @BindView(R.id.countdown_txtv)
    TextView countdownView;
    @BindView(R.id.finish_frame)
    ViewStub liveEndLayout;
    @BindView(R.id.tv_gift_num)
    TextView tvGiftNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.img_bt_close)
    ImageView imgBtClose;
    @BindView(R.id.layout_anchor)
    LinearLayout layout_anchor;

    private Unbinder unbinder;
    private OnCameraListener cameraListener;
    private CountDownTimer countDownTimer;
    private boolean isLiving;
    private boolean isStopped;
    private int likeNum;

    /**
     * The hosting activity owns the camera and the push stream.
     */
    public interface OnCameraListener {
        void onStartCamera();
        void onStopCamera();
        void switchCamera();
    }

    public LiveAnchorFragment() {
    }

    public void setOnCameraListener(OnCameraListener listener) {
        this.cameraListener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Fields are bound before the base class's onViewCreated runs initView.
        unbinder = ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.em_fragment_live_anchor;
    }

    @Override
    protected void initView(Bundle state) {
        super.initView(state);
        dataId = getArguments().getInt("dataId");
        chatroomId = getArguments().getString("groupid");
        // The viewer's buttons (report, sign in, follow, full screen, like) are not for the anchor.
        zhibo_jubao.setVisibility(View.GONE);
        qiandao.setVisibility(View.GONE);
        tv_guanzhu.setVisibility(View.GONE);
        tvAttention.setVisibility(View.GONE);
        zhibo_large.setVisibility(View.GONE);
        likeImageView.setVisibility(View.GONE);
        // No gifts are sent into this room, so there is no gift count to show.
        tvGiftNum.setVisibility(View.GONE);
        switchCameraView.setVisibility(View.VISIBLE);
        layout_anchor.setVisibility(View.VISIBLE);
        comment_image.setText("和观众聊聊…");
        showLikeNum();
    }

    @Override
    protected void initListener() {
        super.initListener();
        imgBtClose.setOnClickListener(v ->
                mContext.dialog(getActivity(), "确定结束直播吗？", view -> {
                    mContext.dialogCancel();
                    stopLiving();
                }));
    }

    @Override
    protected void initData() {
        super.initData();
        startCountdown();
    }

    /**
     * Counts 3, 2, 1 over the preview, then goes live.
     */
    private void startCountdown() {
        countdownView.setVisibility(View.VISIBLE);
        countdownView.setText("3");
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownView.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                countdownView.setVisibility(View.GONE);
                startLiving();
            }
        };
        countDownTimer.start();
    }

    private void startLiving() {
        if (isStopped) {
            return;
        }
        isLiving = true;
        if (cameraListener != null) {
            cameraListener.onStartCamera();
        }
        joinChatRoom();
    }

    private void joinChatRoom() {
        EMClient.getInstance().chatroomManager().joinChatRoom(chatroomId, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom emChatRoom) {
                chatroom = emChatRoom;
                ThreadManager.getInstance().runOnMainThread(() -> {
                    if (getView() == null) {
                        return;
                    }
                    addChatRoomChangeListener();
                    onMessageListInit();
                });
            }

            @Override
            public void onError(int error, String message) {
                ThreadManager.getInstance().runOnMainThread(() -> {
                    if (isAdded()) {
                        showSnackBar("加入聊天室失败: " + message);
                    }
                });
            }
        });
    }

    /**
     * Ends the live: the camera stops, the chat room is left and the end panel is shown. Closing
     * the panel finishes the screen. A second call does nothing.
     */
    public void stopLiving() {
        if (isStopped) {
            return;
        }
        isStopped = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countdownView.setVisibility(View.GONE);
        if (cameraListener != null) {
            cameraListener.onStopCamera();
        }
        if (isLiving) {
            EMClient.getInstance().chatroomManager().removeChatRoomListener(presenter);
            EMClient.getInstance().chatroomManager().leaveChatRoom(chatroomId);
            isLiving = false;
        }
        View endView = liveEndLayout.inflate();
        TextView info = endView.findViewById(R.id.tv_live_end_info);
        info.setText("直播已结束，共收到 " + likeNum + " 个赞");
        endView.findViewById(R.id.tv_live_end_close).setOnClickListener(v -> mContext.finish());
    }

    @OnClick(R.id.switch_camera_image)
    void switchCamera() {
        if (cameraListener != null) {
            cameraListener.switchCamera();
        }
    }

    @Override
    protected void skipToListDialog() {
        super.skipToListDialog();
        showUserList(false);
    }

    @Override
    protected void showPraise(int count) {
        likeNum += count;
        showLikeNum();
    }

    private void showLikeNum() {
        tvLikeNum.setText("点赞 " + likeNum);
    }

    @Override
    protected void endLive() {
        stopLiving();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isMessageListInited) {
            messageView.refresh();
        }
        EMClient.getInstance().chatManager().addMessageListener(presenter);
    }

    @Override
    public void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(presenter);
        // Leaving the screen without ending the live still leaves the chat room.
        if (mContext.isFinishing() && isLiving) {
            EMClient.getInstance().chatroomManager().removeChatRoomListener(presenter);
            EMClient.getInstance().chatroomManager().leaveChatRoom(chatroomId);
            isLiving = false;
        }
    }

    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
        unbinder.unbind();
    }
}
