/*
 * Runs the viewer side of a live room: on data load it fetches the room details, fills the name,
 * avatar, qiandao state and follow state, then joins the chat room and starts the message list.
 * Click handling extends the base fragment's, adding the qiandao request, a switch to landscape,
 * follow toggling and the report dialog. Taps on the like image are counted and sent in batches by
 * one background thread. onResume and onStop attach and detach the presenter as a message
 * listener, and when the activity is finishing onStop also leaves the room. The end of the live is
 * forwarded to an OnLiveListener that the host sets.
 */
package com.ralrenia.app.ui.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.easemob.custommessage.OnMsgCallBack;
import com.ralrenia.app.R;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.common.DemoMsgHelper;
import com.ralrenia.app.common.ThreadManager;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.LogUtil;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.LiveDataBean;
import com.telvalio.base.been.LiveDataRoom;

import java.util.Random;

public class LiveAudienceFragment extends LiveBaseFragment  {

    @BindView(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.loading_text)
    TextView loadingText;
    @BindView(R.id.cover_image)
    ImageView coverView;
    @BindView(R.id.group_ui)
    ConstraintLayout groupUi;
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;

    @BindView(R.id.bottom_bar)
    LinearLayout bottom_bar;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout ll_bottom_bar;

    /**
     * Returned by ButterKnife.bind in onViewCreated and released in onDestroyView.
     */
    private Unbinder unbinder;
    private OnLiveListener liveListener;
    /**
     * Praise creates this thread only while it is null, so one fragment instance starts at most
     * one sender.
     */
    private Thread sendPraiseThread;
    /**
     * Both values are set from the room details; the follow click passes organId to one of two
     * BaseActivity calls, chosen by subjectSourceType.
     */
    private String organId;
    private int subjectSourceType;
    /**
     * Holds the taps not yet sent. Increments and the read-and-reset both hold the fragment's
     * monitor, so no tap is lost between them.
     */
    int praiseCount;
    /**
     * Base gap between batches in milliseconds; the sender adds a random 0 to 1999 ms to it.
     */
    final int praiseSendDelay = 4 * 1000;


    /**
     * The host implements this to learn when the live ends; here only onLiveClosed is called, from
     * endLive.
     */
    public interface OnLiveListener {
        void onLiveClosed();
        void onLiveOngoing();
    }

    public LiveAudienceFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding before super.onViewCreated sets the annotated views before the base class's
        // handling runs.
        unbinder = ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected void initView(Bundle state) {
        super.initView(state);
        // getArguments() must not be null, so the fragment has to be created with a bundle that
        // carries dataId.
        dataId = getArguments().getInt("dataId");
        zhibo_jubao.setVisibility(View.VISIBLE);
        qiandao.setVisibility(View.VISIBLE);
        // The follow label stays hidden until getLiveRoomDetail receives the details and shows it.
        tv_guanzhu.setVisibility(View.GONE);
        comment_image.setText("说点什么…");
        img_bt_close.setImageResource(R.drawable.guanbi_zhibo_kan);

    }

    @Override
    protected void initListener() {
        super.initListener();
        tvAttention.setOnClickListener(this);
        zhibo_large.setOnClickListener(this);// 全屏
        tv_guanzhu.setOnClickListener(this);
        qiandao.setOnClickListener(this);
        zhibo_jubao.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Room details are fetched after the base data setup; the chat room join is started from
        // that response.
        getLiveRoomDetail();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.qiandao:
                qiandao();
                break;
            case R.id.zhibo_large:
                // A static flag shared with setLarge, which hides the toolbar and both bottom bars
                // while it is true.
                Constant.ZHIBO_IS_LARGE = true;
                mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.tv_guanzhu:
                // The label text serves as the follow state. Text equal to "关注" follows at once
                // and flips the label; any other text asks for confirmation before unfollowing.
                String chakan = tv_guanzhu.getText().toString().trim();
                if (chakan.equals("关注")) {
                    // Source type 2901 selects the JiGou variant of the call. The same test in
                    // getLiveRoomDetail decides whether organId holds the organ id or the user id.
                    if (subjectSourceType == 2901) {
                        ((BaseActivity) getActivity()).initFriendJiGouNew(organId, true);
                    } else {
                        ((BaseActivity) getActivity()).initFriendNew(organId, true);
                    }
                    tv_guanzhu.setText("已关注");
                    tv_guanzhu.setTextColor(getActivity().getResources().getColor(R.color.hm_color_999999));
                } else {
                    BaseActivity.guanZhuDialogDialog(getActivity(), v -> {
                        BaseActivity.photoDialogCancel();
                        if (subjectSourceType == 2901) {
                            ((BaseActivity) getActivity()).initFriendJiGouNew(organId, false);
                        } else {
                            ((BaseActivity) getActivity()).initFriendNew(organId, false);
                        }
                        tv_guanzhu.setText("关注");
                        tv_guanzhu.setTextColor(getActivity().getResources().getColor(R.color.hm_color_DAB866));
                    });
                }
                break;
            case R.id.zhibo_jubao:
                showJuBao();

                break;
            default:
                break;
        }

    }

    private void qiandao() {
        // The server message is shown for every response. Only status code "200" swaps the image
        // and disables the button, so the request can't be sent again.
        TrainingApi.getInstAnce().qianDaoSStudy(BASE_SESSION, dataId, new RequestCallBack<DataBean>(getActivity()) {
            @Override
            public void onSuccess(DataBean t) {
                super.onSuccess(t);
                showSnackBar(t.getMessage());
                if (t.getStatusCode().equals("200")) {
                    qiandao.setImageResource(R.drawable.qiandao_yes);
                    qiandao.setClickable(false);
                }

            }

        });
    }

    @OnClick(R.id.img_bt_close)
    void close() {

        // The activity finishes only after the dialog's confirming action.
        mContext.dialog(getActivity(), "您确定要退出直播间吗？", view -> {
            mContext.dialogCancel();
            mContext.finish();
        });
    }

    @OnClick(R.id.like_image)
    void Praise(){
        // 点赞
        periscopeLayout.addHeart();
        synchronized (this) {
            ++praiseCount;
        }
        if (sendPraiseThread == null) {
            sendPraiseThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The loop runs until the activity is gone or finishing. Because the thread is
                    // a daemon, it also won't keep the process alive.
                    while (mContext != null && !mContext.isFinishing()) {
                        int count;
                        // Reading and zeroing the count in one locked step puts taps made during a
                        // send into the next batch. For example, 7 taps in one window send a
                        // single message with 7, and the next window starts again at 0.
                        synchronized (LiveAudienceFragment.this) {
                            count = praiseCount;
                            praiseCount = 0;
                        }

                        // A window with no taps sends nothing.
                        if (count > 0) {
                            presenter.sendPraiseMessage(count);
                        }
                        try {
                            Random random = new Random();
                            // nextInt(2000) returns 0 to 1999, so each wait lasts between 4000 and
                            // 5999 ms.
                            int timeDelay = random.nextInt(2 * 1000) + praiseSendDelay;
                            Thread.sleep(timeDelay);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                }
            });
            sendPraiseThread.setDaemon(true);
            sendPraiseThread.start();
        }
    }

    protected void showJuBao() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // A dialog already attached under this tag is reused instead of creating a second
        // instance.
        LiveJuBaoDialog managerDialog = (LiveJuBaoDialog) fragmentManager.findFragmentByTag("LiveJuBaoDialog");
        if (managerDialog == null) {
            managerDialog = new LiveJuBaoDialog(dataId, chatroomId);
        }
        managerDialog.show(fragmentManager, "LiveJuBaoDialog");
    }

    @Override
    protected void skipToListDialog() {
        super.skipToListDialog();
        showUserList(true);
    }

    @Override
    protected void AnchorClick() {
        super.AnchorClick();
    }

    /**
     * The audience side ignores praise-count updates.
     */
    @Override
    protected void showPraise(int count) {

    }

    @Override
    protected void showUserDetailsDialog(String username) {
        FragmentManager fragmentManager = getChildFragmentManager();
        RoomManageUserDialog managerDialog = (RoomManageUserDialog) fragmentManager.findFragmentByTag("RoomManageUserDialog");
        if (managerDialog == null) {
            managerDialog = RoomManageUserDialog.getNewInstance(chatroomId, username);
        }
        // Adding a dialog that is already added would throw, so a second tap while it is open does
        // nothing.
        if (managerDialog.isAdded()) {
            return;
        }
        managerDialog.show(fragmentManager, "RoomManageUserDialog");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.em_fragment_live_audience;
    }


    @Override
    protected void onGiftClick() {
        super.onGiftClick();
        showGiftDialog();
    }

    private void showGiftDialog() {
    }

    private void getLiveRoomDetail() {
        TrainingApi.getInstAnce().getLivData(BASE_SESSION, dataId, new RequestCallBack<LiveDataBean>(getActivity()) {

            @Override
            public void onSuccess(LiveDataBean t) {
                super.onSuccess(t);
                // A response with no data leaves the screen unfilled and never joins the chat
                // room.
                if (t.getData() != null) {
                    LiveDataRoom data = t.getData();
                    shareName = data.getCourseName();
                    shareDsec = data.getDescription();
                    shareUrl = data.getThumbnail();
                    // chatroomId must be set here, before joinChatRoom uses it.
                    chatroomId = data.getGroupid();
                    String icon = data.getOrganAvatar();
                    String name = data.getOrganName();
                    organId = data.getOrganId();
                    subjectSourceType = data.getSubjectSourceType();

                    // Type 2901 shows the organ's name, avatar and id. Other types use the user's,
                    // and organId then holds the user id for the follow calls.
                    if(subjectSourceType ==2901){
                        icon = data.getOrganAvatar();
                        organId = data.getOrganId();
                        name = data.getOrganName();
                    }else {
                        icon = data.getAvatar();
                        organId = data.getUserId();
                        name = data.getName();
                    }
                    usernameView.setText(name);
                    GlideUtils.bigUserHead(getActivity(),icon,ivIcon);

                    // An isSign or isFollow value of 1 means done already; any other value leaves
                    // the control in its active state.
                    int isSign = data.getIsSign();
                    if (isSign == 1) {
                        qiandao.setImageResource(R.drawable.qiandao_yes);
                        qiandao.setClickable(false);
                    } else {
                        qiandao.setImageResource(R.drawable.qiandao_no);
                        qiandao.setClickable(true);
                    }
                    tv_guanzhu.setVisibility(View.VISIBLE);
                    int isFollow = data.getIsFollow();
                    if (isFollow == 1) {
                        tv_guanzhu.setText("已关注");
                        tv_guanzhu.setTextColor(getActivity().getResources().getColor(R.color.hm_color_999999));
                    } else {
                        tv_guanzhu.setText("关注");
                        tv_guanzhu.setTextColor(getActivity().getResources().getColor(R.color.hm_color_DAB866));
                    }

                    // The join runs only after the details arrive, so chatroomId is already set.
                    joinChatRoom();
                }
            }
        });
    }

    private void joinChatRoom() {
        EMClient.getInstance().chatroomManager().joinChatRoom(chatroomId, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(final EMChatRoom emChatRoom) {
                // The room is stored first, so the entry message and the listener setup work on
                // the joined room.
                chatroom = emChatRoom;
                DemoMsgHelper.getInstance().sendTxtMsg("进入了直播间", chatroom, new OnMsgCallBack() {
                    @Override
                    public void onError(String id, int code, String error) {
                        super.onError(id, code, error);

                    }

                    @Override
                    public void onProgress(int progress, String status) {
                        super.onProgress(progress, status);
                    }

                    @Override
                    public void onSuccess(EMMessage message) {

                    }
                });

                // Listener registration and message list setup run on the main thread through
                // ThreadManager.
                ThreadManager.getInstance().runOnMainThread(new Runnable() {

                    @Override
                    public void run() {
                        addChatRoomChangeListener();

                        onMessageListInit();
                    }
                });

            }

            @Override
            public void onError(final int error, String message) {
                // Codes 603, 703 and 704 show their message and finish the activity. Any other
                // code only shows the error text and keeps the screen open.
                if (error == 603 || error == 703) {
                    mContext.showSnackBar("你没有权限加入此房间");
                    mContext.finish();
                } else if (error == 704) {
                    mContext.showSnackBar("房间成员已满");
                    mContext.finish();
                } else {
                    mContext.showSnackBar("加入聊天室失败: " + message);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is refreshed only once onMessageListInit has run, which happens after a
        // successful join.
        if (isMessageListInited) {
            messageView.refresh();
        }
        // Paired with the removal in onStop, so the presenter gets messages only between resume
        // and stop.
        EMClient.getInstance().chatManager().addMessageListener(presenter);
    }

    @Override
    public void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(presenter);
        // Room cleanup runs only when the activity is really finishing, not on a plain stop. The
        // room is left only if the message list was set up, the step that follows a successful
        // join.
        if (mContext.isFinishing()) {
            if (isMessageListInited) {
                EMClient.getInstance().chatroomManager().leaveChatRoom(chatroomId);
            }
            if (presenter != null) {
                EMClient.getInstance().chatroomManager().removeChatRoomListener(presenter);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super releases the bound views and the click listeners.
        unbinder.unbind();
    }

    @Override
    protected void endLive() {
        // With no listener registered, the end of the live is ignored.
        if (liveListener != null) {
            liveListener.onLiveClosed();
        }
    }

    public void setOnLiveListener(OnLiveListener l) {
        liveListener = l;
    }
    /**
     * The bars follow the static flag, not the argument; visibility applies only to the
     * zhibo_large button.
     */
    public void setLarge(int visibility) {
        if(Constant.ZHIBO_IS_LARGE){
            toolbar.setVisibility(View.GONE);
            bottom_bar.setVisibility(View.GONE);
            ll_bottom_bar.setVisibility(View.GONE);

        }else {
            toolbar.setVisibility(View.VISIBLE);
            bottom_bar.setVisibility(View.VISIBLE);
            ll_bottom_bar.setVisibility(View.VISIBLE);

        }
        zhibo_large.setVisibility(visibility);// 放大
        LogUtil.e(Constant.ZHIBO_IS_LARGE+"--lager---"+visibility);

    }

}
