/*
 * Shows a paged two-column grid of vote entries for one of two categories, fetched through
 * TrainingApi, and lets a logged-in user vote on an entry. page, categorgy_id and list_news are
 * shared state. onResume, pull-to-refresh, switching category and a successful vote reset them and
 * refetch, while load-more only increments page and appends. Each successful fetch recomputes the
 * page count, which decides whether the end-of-list line shows, and stores voteId for later vote
 * requests. A rules dialog with a WebView opens on first launch and on request, and each vote
 * result appears in a second dialog.
 */
package com.ralrenia.app.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.VoteListAdapter;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.view.DialogUtil;
import com.hyphenate.easeui.utils.SPUtil;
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
import com.telvalio.base.been.VoteListBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_vote_list)
public class VoteListActivity extends BaseActivity implements VoteListAdapter.OnVoteClickListener {

    private int categorgy_id = 1;//1=国画创作,2=书法创作
    private int page = 1;
    private int page_size = 10;
    /**
     * Overwritten with the computed page count before every read, so the initial 2 is never used.
     */
    private int page_net = 2;
    /**
     * Copied from the latest list response and sent back with every vote request; it stays 0 until
     * a fetch returns data.
     */
    private int voteId = 0;

    /**
     * The same list instance is handed to voteListAdapter, so it is changed in place with clear
     * and addAll and then followed by notifyDataSetChanged rather than replaced.
     */
    private List<VoteListBean.DataList> list_news = new ArrayList<>();

    @ViewInject(R.id.rv_template)
    private RecyclerView rv_template;
    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.rl_template_notext)
    private RelativeLayout rl_template_notext;
    @ViewInject(R.id.tv_guohua)
    private TextView tv_guohua;
    @ViewInject(R.id.tv_shufa)
    private TextView tv_shufa;
    @ViewInject(R.id.ll_bottom_line)
    private LinearLayout ll_bottom_line;
    private VoteListAdapter voteListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @ViewInject fields and registers the @Event handler; the init calls below
        // dereference those fields, so this must run first.
        x.view().inject(this);

        initRecycleView();
        initRefrash();
        // The flag defaults to true, so the rules dialog appears on the first launch only and the
        // flag is set to false right after.
        if ((Boolean) SPUtil.getParam(this, "ISFIRST_VOTE_GUIZE", true)) {
            showHelpDialog();
            SPUtil.setParam(this, "ISFIRST_VOTE_GUIZE", false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate as well, so the first load and every return to this screen start
        // again from page 1.
        page = 1;
        list_news.clear();
        initNetInfo();
    }

    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                list_news.clear();
                initNetInfo();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page advances before the request goes out; onError steps it back so that the
                // next load-more asks for the same page again.
                page++;
                initNetInfo();
            }
        });
    }

    private void initNetInfo() {
        TrainingApi.getInstAnce().getVoteList(BASE_SESSION, categorgy_id, page, page_size, new RequestCallBack<VoteListBean>() {
            @Override
            public void onSuccess(VoteListBean result) {
                super.onSuccess(result);
                // Both calls run whichever gesture started the request, keeping the header or
                // footer visible for another 500 ms.
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishRefresh(500);
                VoteListBean.DataEntity data = result.getData();
                // A response without data leaves the list, page count and voteId unchanged.
                if (data != null) {
                    voteId = data.getVoteId();
                    InitNewListInfo(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
                // Only load-more failures are rolled back; page never drops below 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void InitNewListInfo(VoteListBean.DataEntity data) {
        int total = data.getTotal();
        //计算总页数
        page_net = (total + page_size - 1) / page_size;
        // The end line shows only once the last page is loaded. With 3 pages it stays hidden on
        // pages 1 and 2 and appears on page 3. A total of 0 gives 0 pages, and the empty-list
        // branch below then hides the line.
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            if (page >= page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }

        List<VoteListBean.DataList> dataList = data.getDataList();
        if (!ListUtils.isEmpty(dataList)) {
            list_news.addAll(dataList);
        }
        // This tests the accumulated list rather than this response, so an empty later page still
        // keeps the earlier entries on screen.
        if (ListUtils.isEmpty(list_news)) {
            rl_template_notext.setVisibility(View.VISIBLE);
            rv_template.setVisibility(View.GONE);
            ll_bottom_line.setVisibility(View.GONE);
        } else {
            rl_template_notext.setVisibility(View.GONE);
            rv_template.setVisibility(View.VISIBLE);
        }

        voteListAdapter.notifyDataSetChanged();

    }

    private void initRecycleView() {
        voteListAdapter = new VoteListAdapter(this, list_news);
        // Two items per grid row.
        rv_template.setLayoutManager(HanMoUtils.getCantScrollGridManager(this, 2));
        rv_template.setAdapter(voteListAdapter);
        voteListAdapter.setOnVoteClickListener(this);
    }

    @Event({R.id.ib_left, R.id.tv_search_cancer, R.id.tv_guohua, R.id.tv_shufa, R.id.et_search_key})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;
            case R.id.et_search_key://搜索
                Intent intent = new Intent(this, VoteSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_search_cancer://投票规则
                showHelpDialog();
                break;
            case R.id.tv_guohua:
                // Choosing a tab restarts from page 1 even when it is already selected.
                categorgy_id = 1;
                setSelCheck(tv_guohua, tv_shufa);
                break;
            case R.id.tv_shufa:
                categorgy_id = 2;
                setSelCheck(tv_shufa, tv_guohua);
                break;
        }
    }

    /**
     * Resets paging and fetches the chosen category, then gives the selected tab the
     * hm_color_a28525 text and the circle background and strips the other tab back to the
     * hm_color_ffffff text with no background.
     */
    private void setSelCheck(TextView sel_text, TextView no_text) {
        page = 1;
        list_news.clear();
        initNetInfo();
        sel_text.setTextColor(getResources().getColor(R.color.hm_color_a28525));
        no_text.setTextColor(getResources().getColor(R.color.hm_color_ffffff));
        sel_text.setBackgroundResource(R.drawable.hm_shape_solide_circle_ffffff);
        no_text.setBackground(null);
    }

    /**
     * 投票规则
     */
    private void showHelpDialog() {
        View view = View.inflate(this, R.layout.dialog_vote_guize, null);
        final Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, this);
        dialog.show();
        TextView tv_enter_group = (TextView) view.findViewById(R.id.tv_enter_group);
        final WebView wv_help = (WebView) view.findViewById(R.id.wv_help);
        final ProgressBar mProgressBar = (ProgressBar) view.findViewById(R.id.mProgressBar);
        WebSettings mWebSettings = wv_help.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }


        // Visible while loading; the chrome client below hides it once progress reaches 100.
        mProgressBar.setVisibility(View.VISIBLE);
        wv_help.setWebViewClient(
                new WebViewClient() {
                    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                                   SslError error) {
                        // Any SSL error cancels the load, so the rules page stays blank instead of
                        // loading.
                        handler.cancel();
                    }
                });
        wv_help.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setProgress(newProgress);//设置进度值
                }
            }
        });
        wv_help.loadUrl("https://m.artvote.example/huodong/" + Constant.GAME_CODE + "/voterule");

        tv_enter_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog also reloads this dialog's WebView. Each call to
                // showHelpDialog inflates a new view and dialog.
                dialog.cancel();
                wv_help.reload();
            }
        });

    }

    @Override
    public void onVoteClick(int id) {
        // isLogin comes from BaseActivity; when it returns false, no vote request is sent.
        if (isLogin(this)) {
            getVote(id);
        }
    }

    /**
     * 线上投票
     *
     * @param id
     */
    private void getVote(int id) {
        // Sends the tapped entry id, the fixed 1031 and the voteId from the last list fetch. Only
        // onSuccess is overridden, so a failed request shows no dialog here.
        TrainingApi.getInstAnce().setVote(BASE_SESSION, id, 1031, voteId, new RequestCallBack<DataBean>() {
            @Override

            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                String statusCode = result.getStatusCode();
                showVoteDialog(statusCode, result.getMessage());


            }
        });
    }


    /**
     * 投票提示
     */
    private void showVoteDialog(String statusCode, String message) {
        View view = View.inflate(this, R.layout.dialog_vote_tishi, null);
        final Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, this);
        dialog.show();
        TextView tv_dialog_message = (TextView) view.findViewById(R.id.tv_dialog_message);
        ImageView iv_toupiao = (ImageView) view.findViewById(R.id.iv_toupiao);
        tv_dialog_message.setText(message);
        // On "200" the list reloads from page 1 so the grid refreshes behind the dialog. Any other
        // code only switches the icon, and the server message shows in both cases.
        if (statusCode.equals("200")) {
            page = 1;
            list_news.clear();
            initNetInfo();
            iv_toupiao.setImageResource(R.drawable.vip_toupiao_duigou);
        } else {
            iv_toupiao.setImageResource(R.drawable.vip_toupiao_cuowu);
        }

        TextView btn_dialog_negative = (TextView) view.findViewById(R.id.btn_dialog_negative);
        btn_dialog_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

    }


    static {

        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // These factories are set in a static initializer, so they apply to every
            // SmartRefreshLayout created after this class loads, not only the one on this screen.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Only the footer's icon size is changed; the header keeps the ClassicsHeader
                // defaults.
                ClassicsFooter classicsFooter = new ClassicsFooter(context).setDrawableSize(20);
                return classicsFooter;
            }
        });
    }
}
