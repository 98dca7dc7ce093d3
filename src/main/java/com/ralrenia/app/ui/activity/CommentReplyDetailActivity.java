/*
 * Shows one community comment with its paged list of replies, and lets the user like it, reply to
 * it or to a listed reply, delete it or a reply, and open the author's home page. onCreate reads
 * the comment id from the intent, then starts the detail request (getChatEntity) and the first
 * reply page (getReplyList), and builds the adapter over list_comment. The detail fills the header
 * and the reply list fills list_comment, and the click handlers and adapter callbacks set replyId
 * and replyType for replyPingLun and delSheQu to read. Refresh, load-more and the reply or delete
 * successes all go through page and list_comment.
 */
package com.ralrenia.app.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.SheQuCommentReplyAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.JumpToNewActivity;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.StringNumToWan;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.utils.UserTypeImageSetUtil;
import com.ralrenia.app.view.DialogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.SheQuCommnetDetailBean;
import com.telvalio.base.been.SheQuCommnetReplyListBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 社区 评论/回复的评论 详情
 */
@ContentView(R.layout.activity_comment_detail)
public class CommentReplyDetailActivity extends BaseActivity implements SheQuCommentReplyAdapter.OnCommentReplyClickListener {

    static {
        // The static setters apply to every SmartRefreshLayout created after this class loads, not
        // only the one on this screen.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                ClassicsHeader header = new ClassicsHeader(context);
                return header;
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * These fields are null until x.view().inject(this) runs in onCreate.
     */
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.civ_touxiang)
    private ImageView civ_touxiang;
    @ViewInject(R.id.iv_ysj_flag)
    private ImageView iv_ysj_flag;
    @ViewInject(R.id.iv_vip_flag)
    private ImageView iv_vip_flag;
    @ViewInject(R.id.tv_comment_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_comment_creat_at)
    private TextView tv_time;
    @ViewInject(R.id.tv_comment_content)
    private TextView tv_comment_content;
    @ViewInject(R.id.tv_comment_like)
    private TextView tv_comment_like;
    @ViewInject(R.id.rv_newdetial_comment)
    private RecyclerView rv_newdetial_comment;//回复列表collection
    @ViewInject(R.id.ll_huifu)
    private LinearLayout ll_huifu;//点击显示回复布局
    @ViewInject(R.id.ll_guanzhu)
    private LinearLayout ll_guanzhu;//关注
    @ViewInject(R.id.et_mesg)
    private EditText et_mesg;//回复内容
    @ViewInject(R.id.ll_msg)
    private LinearLayout ll_msg;
    @ViewInject(R.id.ll_bottom_line)
    private LinearLayout ll_bottom_line;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.rl_data)
    private RelativeLayout rl_data;
    @ViewInject(R.id.tv_del)
    private TextView tv_del;
    @ViewInject(R.id.et_sendmessage)
    private TextView et_sendmessage;
    @ViewInject(R.id.tv_fabu)
    private TextView tv_fabu;
    @ViewInject(R.id.sv_root)
    private ScrollView sv_root;
    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;//智能下拉刷新框架

    private SheQuCommentReplyAdapter commentAdapter;
    /**
     * The comment id as text; replying directly to the comment parses it with Integer.parseInt, so
     * it must be numeric there.
     */
    private String data_id;//评论id
    private int type;
    /**
     * When true the reply entry bar is hidden, and the flag is also handed to the adapter.
     */
    private boolean showText;
    /**
     * Used only by the avatar click; a null or empty value makes that click do nothing.
     */
    private String userId;
    /**
     * Login state at creation; onResume compares it with the current session to notice a login
     * made on another screen.
     */
    private boolean isLogin = false;
    /**
     * Current like state from the detail; the like click asks for the opposite value.
     */
    private boolean isPraise=false;
    /**
     * page is the 1-based page being requested, and page_net is the page count, recomputed from
     * the total on each successful load.
     */
    private int page = 1;
    private int page_size = 10;
    private int page_net = 2;
    private List<SheQuCommnetReplyListBean.DataList> list_comment = new ArrayList<>();
    /**
     * 0 means the next reply goes to the comment itself; any other value is the id of a reply
     * picked in the list.
     */
    private int replyId=0;//回复id
    /**
     * Also chosen before a delete: 1 deletes the comment and leaves the screen, 2 deletes a reply
     * and reloads the list.
     */
    private int replyType=1;//1 评论 2 回复
    /**
     * Set from the detail; the value 2901 sends the avatar click to the organization home instead
     * of a user home.
     */
    private int subjectType=0;
    private String organId;
    private String template;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        AndroidBug5497Workaround.assistActivity(this);
        // A blank session means the user is not logged in.
        isLogin=!StringUtils.isBlank(BASE_SESSION);
        tv_center_title.setText("");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Pads the root by the status bar height so content starts below the bar that ImmersionBar
        // styles.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        initEdit();
        // Without this extra, data_id stays null, type 0 and showText false, and both requests
        // still run.
        if(getIntent().hasExtra("chatEntity")){
            data_id= getIntent().getStringExtra("chatEntity");
            type = getIntent().getIntExtra("type",0);
            showText= getIntent().getBooleanExtra("showText",false);
            // The detail reply has no userId, so the list row passes it along.
            userId = getIntent().getStringExtra("userId");
        }
        if(showText){
            ll_huifu.setVisibility(View.GONE);
        }
        // Both requests are asynchronous, and getReplyList starts before initCommentRecycleView
        // creates the adapter, so its success callback, which calls notifyDataSetChanged, has to
        // arrive after onCreate has finished.
        getChatEntity();
        getReplyList();
        initCommentRecycleView();
        initRefrash();
    }

    //评论回复列表
    private void initCommentRecycleView() {
        // The adapter holds the same list_comment object, so adding to or clearing that list and
        // then notifying updates the rows.
        commentAdapter = new SheQuCommentReplyAdapter(this, list_comment,type,showText);
        // The list sits inside the ScrollView sv_root.
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(this));
        rv_newdetial_comment.setAdapter(commentAdapter);
        commentAdapter.setOnCommentReplyClickListener(this);
    }

    //获取评论回复列表
    private void getReplyList() {
        // Requests reply page page with page_size rows; on success the data goes to
        // initCommentView.
        TrainingApi.getInstAnce().getSheQuPingLunReplyLists(BASE_SESSION, data_id, page, page_size, new RequestCallBack<SheQuCommnetReplyListBean>(this) {
            @Override
            public void onSuccess(SheQuCommnetReplyListBean result) {
                super.onSuccess(result);
                // Both are finished because either a refresh or a load-more may have started this
                // request; the argument is a delay in milliseconds.
                refreshLayout.finishLoadMore(1000);
                refreshLayout.finishRefresh(1000);
                SheQuCommnetReplyListBean.DataEntity data = result.getData();
                if (data != null) {
                    initCommentView(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
                // Undoes the page++ from load-more so a retry asks for the same page; page 1 is
                // never decremented.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void initCommentView(SheQuCommnetReplyListBean.DataEntity data) {
        int total = data.getTotal();
        // Ceiling division: total 25 with page_size 10 gives (25+9)/10 = 3 pages; total 0 gives 0.
        page_net = (total+page_size-1)/page_size;

        // With 3 pages, loading page 3 hides the bottom line and page 4 shows it; with total 0,
        // page 1 is greater than 0, so the line shows.
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else if(page>page_net){
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            ll_bottom_line.setVisibility(View.GONE);
        }

        List<SheQuCommnetReplyListBean.DataList> dataList = data.getDataList();
        // Appends because load-more keeps earlier pages; every path that reloads page 1 clears the
        // list first.
        if(!ListUtils.isEmpty(dataList)){
            list_comment.addAll(dataList);
        }

        // Hides the reply area while the list has no rows.
        if (ListUtils.isEmpty(list_comment)) {
            rl_data.setVisibility(View.GONE);
        } else {
            rl_data.setVisibility(View.VISIBLE);
        }
        if (page == 1) {
            // Only the first page moves the ScrollView, to y = 1, both at once and smoothly.
            sv_root.scrollTo(0, 1);
            sv_root.smoothScrollTo(0, 1);
        }
        commentAdapter.notifyDataSetChanged();
    }

    private void initEdit() {
        et_mesg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty; only the send button's background changes,
                // and the send click checks for empty text again.
                if (s.toString().trim().length() == 0) {
                    tv_fabu.setBackgroundResource(R.drawable.hm_shape_solide_circle_f7f7f7);
                } else {
                    tv_fabu.setBackgroundResource(R.drawable.hm_shape_solide_circle_dab866);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    //初始化刷新框
    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying before the request keeps old rows off screen and keeps
                // page 1 from being appended to them.
                list_comment.clear();
                commentAdapter.notifyDataSetChanged();
                page=1;
                getReplyList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; onError takes it back on failure.
                page++;
                getReplyList();
            }
        });
    }

    private void getChatEntity() {
        TrainingApi.getInstAnce().getSheQuCommentDetail(BASE_SESSION, data_id, new RequestCallBack<SheQuCommnetDetailBean>(this) {
            @Override
            public void onSuccess(SheQuCommnetDetailBean result) {
                super.onSuccess(result);
                // A "400" status means the comment is gone, so the screen closes without filling
                // any views.
                if(result.getStatusCode().equals("400")){
                    showSnackBar("数据找不到了~");
                    finish();
                    return;
                }
                if(result.getData()!=null){
                    SheQuCommnetDetailBean.DataEntity data = result.getData();
                    subjectType=data.getSubjectType();
                    // Concatenation turns the organ id into a String for goJiGouHome.
                    organId=""+data.getOrganId();
                    template=data.getTemplate();
                    tv_center_title.setText("共" + data.getReplyCount() + "条回复");
                    // This hint is copied into et_mesg when the composer opens from
                    // et_sendmessage.
                    et_sendmessage.setHint("回复" + data.getNickname());
                    GlideUtils.normalUserHead(CommentReplyDetailActivity.this, data.getAvatar(), civ_touxiang);
                    // Only an owner flag of 1 shows the delete button.
                    if (data.getOwnerFlag() == 1) {
                        tv_del.setVisibility(View.VISIBLE);
                    } else {
                        tv_del.setVisibility(View.GONE);
                    }
                    if (data.getIsVip() == 1) {
                        iv_vip_flag.setVisibility(View.VISIBLE);
                    } else {
                        iv_vip_flag.setVisibility(View.GONE);
                    }
                    int userType = data.getUserType();
                    UserTypeImageSetUtil.setImage(iv_ysj_flag,userType,data.getIsOrganArtist());
                    tv_name.setText(data.getNickname());
                    tv_time.setText(data.getDateline());
                    tv_comment_content.setText(data.getContent());
                    isPraise=data.getIsPraise()==1;
                    // A zero count shows empty text instead of "0".
                    if (data.getPraises() != 0) {
                        tv_comment_like.setText(StringNumToWan.getNum (data.getPraises()));
                    } else {
                        tv_comment_like.setText("");
                    }
                    HanMoUtils.thumbsUpHm(CommentReplyDetailActivity.this,tv_comment_like,isPraise);
                }
            }
        });
    }

    /**
     * xUtils routes clicks on each listed id to this method.
     */
    @Event(value = {R.id.ib_left, R.id.tv_comment_like, R.id.et_sendmessage, R.id.tv_fabu, R.id.civ_touxiang, R.id.tv_del,R.id.ll_msg})
    private void getEvent(View view) {
        switch (view.getId()) {
            // Tapping ll_msg closes the composer and hides the keyboard.
            case R.id.ll_msg:
                KeyBoardUtils.hide(CommentReplyDetailActivity.this, et_mesg);
                ll_msg.setVisibility(View.GONE);
                break;
            case R.id.ib_left:
                KeyBoardUtils.hide(CommentReplyDetailActivity.this, et_mesg);
                finish();
                break;
            case R.id.tv_comment_like:
                if (!isLogin(CommentReplyDetailActivity.this)) return;
                // Sends the opposite of isPraise; the field itself changes only when the detail is
                // loaded again.
                thumbUpNew(10,data_id,!isPraise);
                break;
            case R.id.et_sendmessage:
                // Resets the target to the comment itself before the login check, so it is reset
                // even when that check stops here.
                replyId=0;
                if (!isLogin(CommentReplyDetailActivity.this)) return;
                et_mesg.setHint(et_sendmessage.getHint());
                KeyBoardUtils.show(CommentReplyDetailActivity.this, et_mesg);
                ll_msg.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_fabu:
                if (!isLogin(CommentReplyDetailActivity.this)) return;
                String string = et_mesg.getText().toString().trim();
                if (StringUtils.isEmpty(string)) {
                    showSnackBar("请输入评论内容");
                    return;
                }
                KeyBoardUtils.hide(CommentReplyDetailActivity.this, et_mesg);
                ll_msg.setVisibility(View.GONE);
                // With replyId 0 and data_id "57", the post goes to 57 with replyType 1; after
                // that replyId stays 57 until et_sendmessage is tapped again, so a later send
                // without that tap takes the replyType 2 branch.
                if(replyId == 0){//直接回复评论
                    replyId=Integer.parseInt(data_id);
                    replyType=1;
                }else {
                    replyType=2;
                }
                replyPingLun(string);
                break;
            case R.id.civ_touxiang:
                if (!StringUtils.isEmpty(userId)) {
                    // Needs a non-empty userId; subjectType 2901 opens the organization home with
                    // organId and template, and any other value opens the user home.
                    if(subjectType==2901){
                        JumpToNewActivity.goJiGouHome(this, organId, template);
                    }else {
                        startActivity(new Intent(this, UserHomeActivity.class).putExtra("user_id", userId));
                    }
                }
                break;
            case R.id.tv_del:
                // Type 1 makes a successful delete leave the screen.
                replyType=1;
                delDialog(data_id);
                break;
            default:
                break;
        }
    }

    /**
     * Reloads only the detail header and like state, not the reply list.
     */
    @Override
    public void refershData() {
        getChatEntity();
    }

    private void delDialog(String orId) {
        // The view with id btn_dialog_positive cancels and the one with btn_dialog_negative
        // confirms, whatever their labels say.
        View view = View.inflate(CommentReplyDetailActivity.this, R.layout.dialog_custom_new, null);
        //初始化Dialog布局
        final Dialog dialog = DialogUtil.getInstance().setDialogStyle(view,CommentReplyDetailActivity.this);
        dialog.show();
        TextView tv_cancel = (TextView) view.findViewById(R.id.btn_dialog_positive);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_dialog_message);
        tv_content.setText("您确定要删除吗？");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        TextView btn_dialog_positive = (TextView) view.findViewById(R.id.btn_dialog_negative);
        btn_dialog_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //请求网络，删除评论或回复
                dialog.cancel();
                // delSheQu reads replyType when it runs, so the caller must set it before opening
                // the dialog.
                delSheQu(orId);
            }
        });
    }
    //删除回复或者评论
    private void delSheQu(String orId) {
        // Sends replyType with the id, so the same request deletes a comment (1) or a reply (2).
        TrainingApi.getInstAnce().delSheQuComment(BASE_SESSION, orId, replyType, new RequestCallBack<DataBean>(CommentReplyDetailActivity.this) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                // The message is shown on any status; the list changes only on "200".
                if (result.getStatusCode().equals("200")) {
                    if(replyType==1){
                        goBack(CommentReplyDetailActivity.this, et_mesg);
                    }else {
                        list_comment.clear();
                        commentAdapter.notifyDataSetChanged();
                        page = 1;
                        getReplyList();
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs once, after a login made while this screen was paused, so the detail reloads with
        // the new session; the reply list is not reloaded.
        if(!isLogin && !StringUtils.isBlank(BASE_SESSION)){
            getChatEntity();
            isLogin=true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onCommentReplyClick(String nickname, String orId) {
        // The reply id must be numeric; replyType is only decided when the send button is pressed.
        replyId=Integer.parseInt(orId);
        KeyBoardUtils.show(CommentReplyDetailActivity.this, et_mesg);
        et_mesg.setHint("回复" + nickname);
        //显示出回复输入框
        ll_msg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCommentDelClick(String orId) {
        // Type 2 makes a successful delete reload the list from page 1 instead of leaving.
        replyType=2;
        delDialog(orId);
    }

    //回复评论
    private void replyPingLun(String msg) {
        // Uses the replyId and replyType that the send click set just before.
        TrainingApi.getInstAnce().getReplyComment(BASE_SESSION, msg, replyId,replyType, new RequestCallBack<DataBean>(CommentReplyDetailActivity.this) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    // On success the list reloads from page 1 so the new reply shows, and the
                    // input is cleared.
                    list_comment.clear();
                    commentAdapter.notifyDataSetChanged();
                    page = 1;
                    getReplyList();
                    et_mesg.setText("");
                }
            }
        });
    }
}
