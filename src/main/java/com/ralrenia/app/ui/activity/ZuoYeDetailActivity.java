/*
 * Shows the detail page of one homework post whose id comes from the launching Intent: author
 * info, praise count, pictures, correction remarks and an embedded comment list fragment. onCreate
 * injects the views, reads the id, adds the comment fragment and records a history entry with flag
 * 1. onResume and pull-to-refresh fetch the detail through TrainingApi and bind it into the views,
 * and onDestroy records history with flag 2. All clicks go through one annotated method, which
 * opens the author's page, shows or hides the comment input bar, toggles praise and sends comments
 * through the fragment, which shares this activity's input field and its container.
 */
package com.ralrenia.app.ui.activity;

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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.SheQuImageListAdapter;
import com.ralrenia.app.adapter.ZuoYeListPYAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.PingLunFragment;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.FacoritePraiseUtils;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.utils.UserTypeImageSetUtil;
import com.ralrenia.app.view.ScrollViewExtend;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.CorrectListBean;
import com.telvalio.base.been.PicturesBean;
import com.telvalio.base.been.ZuoYeNewBean;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_zuoye_detail)
public class ZuoYeDetailActivity extends BaseActivity {

    @ViewInject(R.id.rv_zhenshu_image)
    private RecyclerView rv_zhenshu_image;
    @ViewInject(R.id.tv_like_num)
    private TextView tv_like_num;
    @ViewInject(R.id.tv_shoucang_num)
    private TextView tv_shoucang_num;
    @ViewInject(R.id.iv_shoucang)
    private ImageView iv_shoucang;
    @ViewInject(R.id.iv_like)
    private ImageView iv_like;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.iv_vip_flag)
    private ImageView iv_vip_flag;
    @ViewInject(R.id.civ_touxiang)
    private ImageView civ_touxiang;
    @ViewInject(R.id.iv_ysj_flag)
    private ImageView iv_ysj_flag;
    @ViewInject(R.id.rv_pingyu)
    private RecyclerView rv_pingyu;
    @ViewInject(R.id.rl_pingyu)
    private LinearLayout rl_pingyu;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.rl_root)
    private RelativeLayout rl_root;
    @ViewInject(R.id.sve_root)
    private ScrollViewExtend sve_root;
    @ViewInject(R.id.et_mesg)
    private EditText et_mesg;
    @ViewInject(R.id.tv_fabu)
    private TextView tv_fabu;
    @ViewInject(R.id.ll_msg)
    private LinearLayout ll_msg;
    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;


    //评论列表Fragment
    private PingLunFragment pingLunFragment;

    /**
     * Read from the "chatEntity" extra; stays null when the extra is absent but is still handed to
     * the fragment, the history calls and every detail request.
     */
    private String data_id;
    /**
     * Snapshot of whether a session existed; onResume compares it with the current session to spot
     * a login that happened while this page was in the background.
     */
    private boolean isLogin = false;
    /**
     * Filled only by a successful detail fetch, so avatar taps do nothing until then.
     */
    private String userId;
    /**
     * Last loaded detail; null until the first successful fetch, which is why the praise and
     * collection handlers return early on null.
     */
    private ZuoYeNewBean.DataEntity exhibitionEntity;

    static {
        // Runs once when the class loads and sets the process-wide default header for every
        // SmartRefreshLayout created afterwards, not only this page's.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);          //默认是ClassicsHeader
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything below, since every following line touches the injected view
        // fields.
        x.view().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        AndroidBug5497Workaround.assistActivity(this);
        // A non-blank session counts as logged in.
        isLogin = !StringUtils.isBlank(BASE_SESSION);
        tv_center_title.setText("作业");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Pads the root by the status bar height so the title row is not drawn under the status
        // bar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        initEdit();
        if (getIntent().hasExtra("chatEntity")) {
            data_id = getIntent().getStringExtra("chatEntity");
        }
        // The same type code 3601 is also passed to setHistory and thumbUpNew for this post.
        pingLunFragment = PingLunFragment.getInstance(data_id, 3601, true);
        // Hands the shared input field and its bar to the fragment, which can then post or reply
        // using the same views.
        pingLunFragment.setView(et_mesg, ll_msg);
        setFragment();
        initRefrash();
        // Flag 1 marks opening the page; onDestroy sends the matching flag 2.
        setHistory(this, data_id, 3601, 1);
    }

    private void setFragment() {
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, pingLunFragment).commit();
    }

    private void initEdit() {
        et_mesg.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 有内容时切换发布按钮背景
                if (s.toString().trim().length() == 0) {
                    tv_fabu.setBackgroundResource(R.drawable.hm_shape_solide_circle_f7f7f7);
                } else {
                    tv_fabu.setBackgroundResource(R.drawable.hm_shape_solide_circle_dab866);

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initRefrash() {
        // Only pull-down refresh is used; it reloads both the comment list and the post detail.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pingLunFragment.refershData();
                getChatEntity();
            }
        });
    }

    private void getChatEntity() {
        TrainingApi.getInstAnce().getZuoYeDetailNew(BASE_SESSION, data_id, new RequestCallBack<ZuoYeNewBean>(this) {

            @Override
            public void onSuccess(ZuoYeNewBean result) {
                super.onSuccess(result);
                // Ends the refresh animation after a 1000 ms delay; it comes before the status
                // check so the header also closes when the post is gone.
                refreshLayout.finishRefresh(1000);
                // A "400" status means the post no longer exists, so the page reports it and
                // closes without binding anything.
                if (result.getStatusCode().equals("400")) {
                    showSnackBar("数据找不到了~");
                    finish();
                    return;
                }
                if (result.getData() != null) {
                    ZuoYeNewBean.DataEntity data = result.getData();
                    exhibitionEntity = data;
                    // Only the praise flag and praise count come from the response; the other two
                    // values passed are fixed at 0.
                    FacoritePraiseUtils.setNumImages(ZuoYeDetailActivity.this, 0, data.getIsPraise(), 0, data.getPraises(), iv_shoucang, iv_like, tv_shoucang_num, tv_like_num);
                    GlideUtils.normalUserHead(ZuoYeDetailActivity.this, data.getAvatar(), civ_touxiang);
                    tv_name.setText(data.getName());
                    tv_time.setText(data.getCreatedAt());
                    userId = data.getUserId();
                    UserTypeImageSetUtil.setImage(iv_ysj_flag, data.getUserType(), data.getIsOrganArtist());
                    // A value of 1 shows the VIP badge; any other value hides it.
                    if (data.getIsVip() == 1) {
                        iv_vip_flag.setVisibility(View.VISIBLE);
                    } else {
                        iv_vip_flag.setVisibility(View.GONE);
                    }
                    List<CorrectListBean> correctList = data.getCorrectList();
                    // An empty correction list hides the whole remarks section; otherwise a new
                    // adapter is built on each fetch, replacing the previous one.
                    if (ListUtils.isEmpty(correctList)) {
                        rl_pingyu.setVisibility(View.GONE);
                    } else {
                        rl_pingyu.setVisibility(View.VISIBLE);
                        ZuoYeListPYAdapter adapter = new ZuoYeListPYAdapter(ZuoYeDetailActivity.this, correctList);
                        rv_pingyu.setLayoutManager(HanMoUtils.getCantScrollLineManager(ZuoYeDetailActivity.this));
                        rv_pingyu.setAdapter(adapter);
                        adapter.setonLitemClick(new ZuoYeListPYAdapter.OnLitemClick() {
                            @Override
                            public void onItemClick(String filePath) {

                            }
                        });
                    }

                    List<PicturesBean> pictures = data.getPictures();
                    if (pictures.size() == 0) {
                        rv_zhenshu_image.setVisibility(View.VISIBLE);
                    } else {
                        rv_zhenshu_image.setVisibility(View.VISIBLE);
                        SheQuImageListAdapter adapter = new SheQuImageListAdapter(ZuoYeDetailActivity.this, pictures);
                        // Pictures are laid out three per row.
                        rv_zhenshu_image.setLayoutManager(HanMoUtils.getCantScrollGridManager(ZuoYeDetailActivity.this, 3));
                        rv_zhenshu_image.setAdapter(adapter);
                    }
                }
            }
        });
    }


    /**
     * Clicks on each view id listed here are routed to this method, and the switch picks the
     * action by view id.
     */
    @Event({2131296773, 2131296696, 2131297191, 2131298315, 2131298071, 2131297110, 2131297177, 2131296528})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.civ_touxiang:
                if (StringUtils.isEmpty(userId)) {
                    return;
                }
                startActivity(new Intent(this, UserHomeActivity.class).putExtra("user_id", userId));
                break;
            case R.id.ll_msg:
                // Tapping the input bar area dismisses the keyboard and hides the bar.
                KeyBoardUtils.hide(this, et_mesg);
                ll_msg.setVisibility(View.GONE);
                break;
            case R.id.et_sendmessage:
                // Returns silently when the login check fails, without opening the input bar.
                if (!isLogin(ZuoYeDetailActivity.this)) {
                    return;
                }
                // Resets the hint to the default text, which later makes a send a new comment
                // rather than a reply.
                et_mesg.setHint("说点什么...");
                KeyBoardUtils.show(this, et_mesg);
                ll_msg.setVisibility(View.VISIBLE);
                break;
            case R.id.ib_left:
                KeyBoardUtils.hide(this, et_mesg);
                finish();
                break;
            case R.id.ll_like:
                if (!isLoginNoIntent(ZuoYeDetailActivity.this)) {
                    showSnackBar("请先登录");
                    return;
                }
                if (exhibitionEntity == null) {
                    return;
                }
                // An isPraise of 1 means the post is already praised, so false is sent to withdraw
                // it; otherwise true is sent to add one.
                if (exhibitionEntity.getIsPraise() == 1) {
                    thumbUpNew(3601, data_id + "", false);
                } else {
                    thumbUpNew(3601, data_id + "", true);
                }
                break;
            case R.id.ll_collection:
                if (!isLogin(ZuoYeDetailActivity.this)) {
                    showSnackBar("请先登录");
                    return;
                }
                if (exhibitionEntity == null) {
                    return;
                }
                break;
            case R.id.tv_fabu:
                if (!isLogin(ZuoYeDetailActivity.this)) {
                    return;
                }
                // The trimmed text is what gets sent, so surrounding spaces are dropped and blank
                // input is rejected.
                String s = et_mesg.getText().toString().trim();
                if (StringUtils.isEmpty(s)) {
                    showSnackBar("请输入评论内容");
                    return;
                }
                // Hides the keyboard and bar before sending so the page returns to its normal view
                // whatever the outcome.
                KeyBoardUtils.hide(this, et_mesg);
                ll_msg.setVisibility(View.GONE);
                // The hint is the only signal here: the default text posts a new comment, any
                // other hint sends a reply through the fragment.
                if (et_mesg.getHint().toString().equals("说点什么...")) {
                    pingLunFragment.pinglun(s);
                } else {
                    pingLunFragment.replyPingLun(s);
                }
                // Raises the shared Constant flag after every send.
                Constant.SHEQU_PINGLUN_FABU = true;
                break;
        }
    }

    @Override
    public void refershData() {
        // Reloads only the post detail; the comment list is refreshed separately by the fragment
        // calls.
        getChatEntity();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first start right after onCreate,
        // so onCreate needs no fetch of its own.
        getChatEntity();
        // Catches a logged-out to logged-in change: the comments are reloaded once and the flag is
        // set so later resumes skip this.
        if (!isLogin && !StringUtils.isBlank(BASE_SESSION)) {
            pingLunFragment.refershData();
            isLogin = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Flag 2 closes the history record opened with flag 1 in onCreate, using the same id and
        // type code.
        setHistory(this, data_id, 3601, 2);
    }
}
