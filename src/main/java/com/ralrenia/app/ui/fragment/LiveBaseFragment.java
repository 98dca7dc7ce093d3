package com.ralrenia.app.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.easemob.custommessage.OnMsgCallBack;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.EaseImageView;
import com.ralrenia.app.R;
import com.ralrenia.app.common.DemoMsgHelper;
import com.ralrenia.app.common.ThreadManager;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.PeriscopeLayout;
import com.ralrenia.app.view.RoomMessagesView;
import com.ralrenia.app.view.SingleBarrageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Common part of a live room, for the viewer (LiveAudienceFragment) and the anchor
 * (LiveAnchorFragment): the chat room's message list and barrage, the member count and row, the
 * comment input, likes and sharing. The subclass binds the views (its ButterKnife binding also
 * fills the fields here), joins the chat room and then calls addChatRoomChangeListener and
 * onMessageListInit.
 */
public abstract class LiveBaseFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Likes travel as text messages into the room: this prefix and the count, e.g. "点赞×5".
     */
    protected static final String PRAISE_PREFIX = "点赞×";

    /**
     * The most hearts one like message draws, whatever count it carries; the count itself still
     * goes to showPraise.
     */
    private static final int MAX_HEARTS_PER_MESSAGE = 20;

    @BindView(R.id.iv_icon)
    EaseImageView ivIcon;
    @BindView(R.id.message_view)
    RoomMessagesView messageView;
    @BindView(R.id.periscope_layout)
    PeriscopeLayout periscopeLayout;
    @BindView(R.id.bottom_bar)
    View bottomBar;
    @BindView(R.id.horizontal_recycle_view)
    RecyclerView horizontalRecyclerView;
    @BindView(R.id.audience_num)
    TextView audienceNumView;
    @BindView(R.id.comment_image)
    TextView comment_image;
    @BindView(R.id.tv_guanzhu)
    TextView tv_guanzhu;
    @BindView(R.id.img_bt_close)
    ImageView img_bt_close;
    @BindView(R.id.user_manager_image)
    ImageView userManagerView;
    @BindView(R.id.switch_camera_image)
    ImageView switchCameraView;
    @BindView(R.id.zhibo_jubao)
    ImageView zhibo_jubao;
    @BindView(R.id.qiandao)
    ImageView qiandao;
    @BindView(R.id.user_share)
    ImageView user_share;
    @BindView(R.id.like_image)
    ImageView likeImageView;
    @BindView(R.id.txt_live_id)
    TextView liveIdView;
    @BindView(R.id.tv_username)
    TextView usernameView;
    @BindView(R.id.tv_member_num)
    TextView tvMemberNum;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.toolbar)
    ViewGroup toolbar;
    @BindView(R.id.live_receive_gift)
    ImageView liveReceiveGift;
    @BindView(R.id.zhibo_large)
    ImageView zhibo_large;
    @BindView(R.id.barrageView)
    SingleBarrageView barrageView;

    /**
     * Id of the live (course) on the app's server.
     */
    protected int dataId;
    /**
     * Id of the live's IM chat room; set by the subclass once the live is known.
     */
    protected String chatroomId;
    protected EMChatRoom chatroom;
    protected String shareName;
    protected String shareDsec;
    protected String shareUrl;
    protected boolean isMessageListInited;
    protected RoomPresenter presenter;

    private final List<EMMessage> messageList = new ArrayList<>();
    private final List<String> memberList = new ArrayList<>();
    private MessageAdapter messageAdapter;
    private MemberAdapter memberAdapter;
    private Dialog commentDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new RoomPresenter();
        initView(savedInstanceState);
        initListener();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initView(Bundle state) {
        messageAdapter = new MessageAdapter();
        memberAdapter = new MemberAdapter();
        horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        horizontalRecyclerView.setAdapter(memberAdapter);
    }

    protected void initListener() {
        ivIcon.setOnClickListener(this);
        usernameView.setOnClickListener(this);
        tvMemberNum.setOnClickListener(this);
        audienceNumView.setOnClickListener(this);
        userManagerView.setOnClickListener(this);
        user_share.setOnClickListener(this);
        liveReceiveGift.setOnClickListener(this);
    }

    protected void initData() {
        liveIdView.setText("ID:" + dataId);
        showMemberNum();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_icon:
            case R.id.tv_username:
                AnchorClick();
                break;
            case R.id.tv_member_num:
            case R.id.audience_num:
            case R.id.user_manager_image:
                skipToListDialog();
                break;
            case R.id.user_share:
                // Shared as a live page, the same link the live end page shares.
                if (!StringUtils.isEmpty(shareName)) {
                    bottomDialog(getActivity(), dataId + "&type=4102&data_type=5&data_tpl=2", shareName, shareDsec, shareUrl);
                }
                break;
            case R.id.live_receive_gift:
                onGiftClick();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the comment input. The text is sent into the chat room and shown in the list once
     * sent.
     */
    @OnClick(R.id.comment_image)
    void onCommentImageClick() {
        if (chatroom == null) {
            showSnackBar("正在进入直播间，请稍后");
            return;
        }
        commentDialog = new Dialog(getActivity(), R.style.BottomDialog);
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        EditText input = new EditText(getActivity());
        input.setHint("说点什么…");
        input.setImeOptions(EditorInfo.IME_ACTION_SEND);
        input.setSingleLine(true);
        TextView send = new TextView(getActivity());
        send.setText("发送");
        send.setPadding(30, 20, 30, 20);
        layout.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        commentDialog.setContentView(layout);
        commentDialog.getWindow().setGravity(Gravity.BOTTOM);
        commentDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                showSnackBar("请输入内容");
                return;
            }
            sendText(text);
            commentDialog.dismiss();
        });
        input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send.performClick();
                return true;
            }
            return false;
        });
        commentDialog.show();
    }

    private void sendText(String text) {
        DemoMsgHelper.getInstance().sendTxtMsg(text, chatroom, new OnMsgCallBack() {
            @Override
            public void onSuccess(EMMessage message) {
                ThreadManager.getInstance().runOnMainThread(() -> addMessage(message));
            }

            @Override
            public void onError(String id, int code, String error) {
                super.onError(id, code, error);
                ThreadManager.getInstance().runOnMainThread(() -> {
                    if (isAdded()) {
                        showSnackBar("发送失败: " + error);
                    }
                });
            }
        });
    }

    /**
     * Closes the comment input, if it is open, before another panel covers the room.
     */
    private void hideCommentInput() {
        if (commentDialog != null && commentDialog.isShowing()) {
            commentDialog.dismiss();
        }
    }

    /**
     * Tapping the member count or the member icon: the subclass opens the member list, this part
     * clears the comment input out of its way.
     */
    protected void skipToListDialog() {
        hideCommentInput();
    }

    /**
     * Tapping the anchor's avatar or name shows the anchor's card, once the room's owner is known.
     */
    protected void AnchorClick() {
        hideCommentInput();
        if (chatroom != null && chatroom.getOwner() != null) {
            showUserDetailsDialog(chatroom.getOwner());
        }
    }

    /**
     * Tapping the gift icon: the subclass shows its gift panel, this part clears the comment
     * input out of its way.
     */
    protected void onGiftClick() {
        hideCommentInput();
    }

    /**
     * Likes arrived from the room (count taps of one sender).
     */
    protected abstract void showPraise(int count);

    /**
     * The chat room was closed: the live is over.
     */
    protected abstract void endLive();

    /**
     * Shows the card of a room user; the viewer side swaps in the managing card.
     */
    protected void showUserDetailsDialog(String username) {
        FragmentManager fragmentManager = getChildFragmentManager();
        RoomUserDetailsDialog dialog = (RoomUserDetailsDialog) fragmentManager.findFragmentByTag("RoomUserDetailsDialog");
        if (dialog == null) {
            dialog = new RoomUserDetailsDialog();
            Bundle bundle = new Bundle();
            bundle.putString("chatroomId", chatroomId);
            bundle.putString("username", username);
            dialog.setArguments(bundle);
        }
        if (dialog.isAdded()) {
            return;
        }
        dialog.show(fragmentManager, "RoomUserDetailsDialog");
    }

    /**
     * Opens the member list (online members, and for the owner the admins and muted members).
     * isShowGuanZhu shows follow buttons on the online members.
     */
    protected void showUserList(boolean isShowGuanZhu) {
        if (chatroomId == null) {
            showSnackBar("正在进入直播间，请稍后");
            return;
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        RoomUserManagementDialog dialog = (RoomUserManagementDialog) fragmentManager.findFragmentByTag("RoomUserManagementDialog");
        if (dialog == null) {
            dialog = new RoomUserManagementDialog(dataId, chatroomId, isShowGuanZhu);
        }
        if (dialog.isAdded()) {
            return;
        }
        dialog.show(fragmentManager, "RoomUserManagementDialog");
    }

    /**
     * Listens to the room's members and to its closing.
     */
    protected void addChatRoomChangeListener() {
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(presenter);
    }

    /**
     * Shows the room's messages so far and its members, once the room is joined.
     */
    protected void onMessageListInit() {
        if (getView() == null) {
            return;
        }
        messageList.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(chatroomId);
        if (conversation != null) {
            for (EMMessage message : conversation.getAllMessages()) {
                if (praiseCount(message) == 0) {
                    messageList.add(message);
                }
            }
        }
        messageView.setAdapter(messageAdapter);
        isMessageListInited = true;
        messageView.refresh();
        showMemberNum();
    }

    private void addMessage(EMMessage message) {
        if (getView() == null) {
            return;
        }
        messageList.add(message);
        if (isMessageListInited) {
            messageView.refresh();
        }
    }

    /**
     * Shows the room's member count and members. Before the room is joined there are none.
     */
    protected void showMemberNum() {
        memberList.clear();
        if (chatroom != null) {
            memberList.addAll(chatroom.getMemberList());
        }
        memberAdapter.notifyDataSetChanged();
        tvMemberNum.setText(String.valueOf(memberList.size()));
        audienceNumView.setText(memberList.size() + "人");
    }

    /**
     * Runs one text across the barrage strip, right to left, and removes it at the end.
     */
    protected void showBarrage(String text) {
        TextView item = new TextView(getActivity());
        item.setText(text);
        item.setSingleLine(true);
        barrageView.addView(item, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        float start = barrageView.getWidth();
        item.setTranslationX(start);
        item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        ObjectAnimator animator = ObjectAnimator.ofFloat(item, "translationX", start, -item.getMeasuredWidth());
        animator.setDuration(6000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                barrageView.removeView(item);
            }
        });
        animator.start();
    }

    /**
     * The like count a message carries, or 0 when it is not a like.
     */
    private static int praiseCount(EMMessage message) {
        String text = textOf(message);
        if (text == null || !text.startsWith(PRAISE_PREFIX)) {
            return 0;
        }
        try {
            return Integer.parseInt(text.substring(PRAISE_PREFIX.length()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String textOf(EMMessage message) {
        if (message.getBody() instanceof EMTextMessageBody) {
            return ((EMTextMessageBody) message.getBody()).getMessage();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        hideCommentInput();
        super.onDestroyView();
    }

    /**
     * The room's side of the live: gets the room's messages and member changes and sends likes.
     * Registered by the subclass with the chat manager and the chat-room manager.
     */
    protected class RoomPresenter implements EMMessageListener, EMChatRoomChangeListener {

        /**
         * Sends count taps as one like message. Called from the like sender thread.
         */
        public void sendPraiseMessage(int count) {
            if (chatroom == null) {
                return;
            }
            DemoMsgHelper.getInstance().sendTxtMsg(PRAISE_PREFIX + count, chatroom, new OnMsgCallBack() {
                @Override
                public void onSuccess(EMMessage message) {
                    ThreadManager.getInstance().runOnMainThread(() -> {
                        if (getView() != null) {
                            showPraise(count);
                        }
                    });
                }
            });
        }

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                // Only this room's messages; private chats go elsewhere.
                if (message.getChatType() != EMMessage.ChatType.ChatRoom || chatroomId == null
                        || !chatroomId.equals(message.getTo())) {
                    continue;
                }
                int praise = praiseCount(message);
                ThreadManager.getInstance().runOnMainThread(() -> {
                    if (getView() == null) {
                        return;
                    }
                    if (praise > 0) {
                        // A heart for each like, up to the cap, then the subclass's count.
                        for (int i = 0; i < Math.min(praise, MAX_HEARTS_PER_MESSAGE); i++) {
                            periscopeLayout.addHeart();
                        }
                        showPraise(praise);
                    } else {
                        addMessage(message);
                        String text = textOf(message);
                        if (text != null) {
                            showBarrage(message.getFrom() + "：" + text);
                        }
                    }
                });
            }
        }

        @Override
        public void onChatRoomDestroyed(String roomId, String roomName) {
            if (roomId.equals(chatroomId)) {
                ThreadManager.getInstance().runOnMainThread(() -> endLive());
            }
        }

        @Override
        public void onMemberJoined(String roomId, String participant) {
            if (roomId.equals(chatroomId)) {
                ThreadManager.getInstance().runOnMainThread(() -> {
                    if (getView() != null) {
                        showMemberNum();
                    }
                });
            }
        }

        @Override
        public void onMemberExited(String roomId, String roomName, String participant) {
            onMemberJoined(roomId, participant);
        }
    }

    /**
     * Rows of the message list: the sender's name and the text.
     */
    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setPadding(10, 6, 10, 6);
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EMMessage message = messageList.get(position);
            String text = textOf(message);
            ((TextView) holder.itemView).setText(message.getFrom() + "：" + (text == null ? "" : text));
            // Tapping a message opens its sender's card.
            holder.itemView.setOnClickListener(v -> {
                if (message.getFrom() != null) {
                    showUserDetailsDialog(message.getFrom());
                }
            });
        }

        @Override
        public int getItemCount() {
            return messageList.size();
        }
    }

    /**
     * The room's members in a row; tapping one shows the member's card.
     */
    private class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setPadding(10, 6, 10, 6);
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String member = memberList.get(position);
            ((TextView) holder.itemView).setText(member);
            holder.itemView.setOnClickListener(v -> showUserDetailsDialog(member));
        }

        @Override
        public int getItemCount() {
            return memberList.size();
        }
    }
}
