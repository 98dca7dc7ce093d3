/*
 * Shows one homework item: its HTML text in a WebView, a paged list of submitted entries, a submit
 * or view button and a certificate button. onCreate reads the "id", "mode" and "type" extras,
 * builds the list and asks for page 1. onResume reloads the detail through getJiangYi, which fills
 * hasCommit, grudationStatus, courseId, workId and credentialId. getEvent reads those fields to
 * decide which screen to open or which message to show. Pull-to-refresh and load-more share page
 * and list_comment with getReplyList, which appends each response through initCommentView.
 */
package com.ralrenia.app.ui.activity;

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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.ZuoYeListAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.ListUtils;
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
import com.telvalio.base.been.ZuoYeListBean;
import com.telvalio.base.been.ZuoYeMyBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/*
 * 作业
 */
@ContentView(R.layout.activity_zuoye)
public class ZuoYeActivity extends BaseActivity implements ZuoYeListAdapter.OnLitemClick {

    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.wv_game)
    private WebView wv_newsdetial;
    @ViewInject(R.id.tv_jiaozuoye)
    private TextView tv_jiaozuoye;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.rv_zuoye)
    private RecyclerView rv_newdetial_comment;
    @ViewInject(R.id.ll_bottom_line)
    private LinearLayout ll_bottom_line;
    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    @ViewInject(R.id.rl_data)
    private RelativeLayout rl_data;
    private int id;
    private ZuoYeListAdapter commentAdapter;
    @ViewInject(R.id.mProgressBar)
    private ProgressBar mProgressBar;
    /**
     * -1 until getJiangYi answers; the detail fills it and the submit button branches on it.
     */
    private int hasCommit = -1;
    /**
     * From the intent; modes 1 and 2 take the certificate-proof path, and 5, 6 and 7 select the
     * not-yet-open messages.
     */
    private int mode = 0;
    private int type;
    /**
     * 100 until the detail arrives; no certificate branch in getEvent handles 100, so a tap before
     * then does nothing.
     */
    private int grudationStatus = 100;
    @ViewInject(R.id.tv_zhengshu)
    private TextView tv_zhengshu;
    private int courseId = -1;
    private int page = 1;
    /**
     * Items requested per page; also the divisor for the page count in initCommentView.
     */
    private int page_size = 10;
    /**
     * Total page count, replaced by the value from the first response.
     */
    private int page_net = 2;
    /**
     * Grows with each loaded page; the adapter holds this same list, so changes appear after
     * notifyDataSetChanged.
     */
    private List<ZuoYeListBean.DataList> list_comment = new ArrayList<>();
    private int workId = -1;
    /**
     * Set only when grudationStatus is 3, and sent to the certificate screen only in that case.
     */
    private int credentialId;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;

    static {
        //设置全局默认配置
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer，默认是 BallPulseFooter
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Offsets the root by the status bar height so content starts below it once ImmersionBar
        // has styled the bar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        mode = intent.getIntExtra("mode", 0);
        type = intent.getIntExtra("type", 0);
        tv_center_title.setText("作业详情");
        // Modes 1 and 2 relabel the certificate button; getEvent also sends them to the
        // certificate-proof screen.
        if (mode == 1 || mode == 2) {
            tv_zhengshu.setText("结业\n证明");
        }
        //设置评论列表的布局
        initCommentRecycleView();
        //从网络请求评论数据
        getReplyList();
        initRefrash();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running here instead of onCreate reloads the detail on every return to this screen, so
        // the button label reflects a submission made elsewhere.
        getJiangYi();
    }

    private void initCommentRecycleView() {
        //给RecycleView设置适配器
        commentAdapter = new ZuoYeListAdapter(this, list_comment);
        // The layout manager comes from getCantScrollLineManager, and the list sits in the refresh
        // layout together with the page content.
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(this));
        rv_newdetial_comment.setAdapter(commentAdapter);
        commentAdapter.setonLitemClick(this);
    }

    //加载作业列表
    private void getReplyList() {
        // The RequestCallBack gets this activity; paging and refresh state are closed in both
        // callbacks below.
        TrainingApi.getInstAnce().getZuoYeLists(BASE_SESSION, id, type, page, page_size, new RequestCallBack<ZuoYeListBean>(this) {
            @Override
            public void onSuccess(ZuoYeListBean result) {
                super.onSuccess(result);
                // Closes the refresh or load-more animation after a 1000 ms delay.
                refreshLayout.finishLoadMore(1000);
                refreshLayout.finishRefresh(1000);
                ZuoYeListBean.DataEnteny data = result.getData();
                if (data != null) {
                    initCommentView(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
                // Rolls back the page that load-more added, so the next pull asks for the same
                // page again: a failed page 3 leaves page at 2, and the next pull tries 3.
                if (page > 1) {
                    page -= 1;
                }
            }
        });
    }

    //加载评论数据
    private void initCommentView(ZuoYeListBean.DataEnteny data) {
        //添加评论数据到视图中
        int total = data.getTotal();
        // 获取总页数
        page_net = (total + page_size - 1) / page_size;
        // The end-of-list line shows when there is one page or when page has gone past the last
        // one. With 3 pages it stays hidden on page 3 and shows when load-more asks for page 4;
        // with 0 items, page 1 > 0 shows it.
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            if (page > page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        List<ZuoYeListBean.DataList> dataList = data.getDataList();
        if (!ListUtils.isEmpty(dataList)) {
            // Each response is appended, so a refresh must clear the list first, as onRefresh
            // does.
            list_comment.addAll(dataList);
        }
        // Visibility depends on the whole accumulated list, not just this page, so an empty later
        // page leaves the section visible.
        if (!ListUtils.isEmpty(list_comment)) {
            rl_data.setVisibility(View.VISIBLE);
        } else {
            rl_data.setVisibility(View.GONE);
        }
        commentAdapter.notifyDataSetChanged();
    }


    //刷新最新数据
    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The cleared list is redrawn at once; new items are shown when the response arrives.
                list_comment.clear();
                commentAdapter.notifyDataSetChanged();
                // Back to page 1 so the request after the clear asks for the first page again.
                page = 1;
                getReplyList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moved forward before the request; getReplyList's error branch moves it back.
                page += 1;
                getReplyList();
            }
        });
    }

    //加载简页数据
    private void getJiangYi() {
        TrainingApi.getInstAnce().getZuoYeMyDetail(BASE_SESSION, id, type, new RequestCallBack<ZuoYeMyBean>(this) {
            @Override
            public void onSuccess(ZuoYeMyBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    ZuoYeMyBean.DataEnteny data = result.getData();
                    // All later taps use these values; initWebView is called again on each resume,
                    // so the settings and clients are set again each time.
                    courseId = data.getCourseId();
                    initWebView(data.getContent());
                    hasCommit = data.getHasCommit();
                    tv_name.setText(data.getCourseName());
                    workId = data.getWorkId();
                    grudationStatus = data.getGrudationStatus();
                    // The certificate button shows only for type 2, then may be hidden again: for
                    // modes 1 and 2 when certifyStatus is 0, otherwise when grudationStatus is -1.
                    if (type == 2) {
                        tv_zhengshu.setVisibility(View.VISIBLE);
                    } else {
                        tv_zhengshu.setVisibility(View.GONE);
                    }
                    if (mode == 1 || mode == 2) {
                        if (data.getCertifyStatus() == 0) {
                            tv_zhengshu.setVisibility(View.GONE);
                        }
                    } else {
                        if (grudationStatus == -1) {
                            tv_zhengshu.setVisibility(View.GONE);
                        }
                    }
                    if (grudationStatus == 3) {
                        credentialId = data.getCredentialId();
                    }
                    // Status 3 labels the button "view" and any other value "submit"; getEvent's
                    // else branch opens the entry detail for 3.
                    if (hasCommit != 3) {
                        tv_jiaozuoye.setText("提交作业");
                    } else {
                        tv_jiaozuoye.setText("查看作业");
                    }
                }
            }
        });
    }

    @Event({R.id.ib_left, R.id.tv_jiaozuoye, R.id.tv_zhengshu})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                // stopBbofang from BaseActivity runs before leaving so it is not skipped by
                // WebView back navigation.
                stopBbofang();
                onBackPressed();
                break;
            case R.id.tv_jiaozuoye:
                // 2 opens the submit screen; 0 and 4 show the mode 5/6 or mode 7 message and do
                // nothing for other modes; 1 shows the finish-study message. Any other value,
                // including 3 and the initial -1, opens the entry detail with workId as text.
                if (hasCommit == 2) {
                    startActivity(new Intent(this, TiJiaoZuoYeActivity.class).putExtra("type", type).putExtra("id", id));
                } else if (hasCommit == 0) {
                    if (mode == 5 || mode == 6) {
                        showSnackBar("直播结束后才可交作业");
                    } else if (mode == 7) {
                        showSnackBar("培训结束后才可交作业");
                    }
                } else if (hasCommit == 4) {
                    if (mode == 5 || mode == 6) {
                        showSnackBar("直播结束后才可交作业");
                    } else if (mode == 7) {
                        showSnackBar("培训结束后才可交作业");
                    }
                } else if (hasCommit == 1) {
                    showSnackBar("学习完后才可交作业");
                } else {
                    startActivity(new Intent(this, ZuoYeDetailActivity.class).putExtra("chatEntity", workId + ""));
                }
                break;
            case R.id.tv_zhengshu:
                // Modes 1 and 2 pass this screen's id under the "courseId" key. Other modes branch
                // on grudationStatus: 1 only shows a message, 0 and 3 open the certificate screen,
                // and 3 also passes credentialId.
                if (mode == 1 || mode == 2) {
                    startActivity(new Intent(this, JieYeZhengMingActivity.class).putExtra("type", type).putExtra("courseId", id));
                } else {
                    if (grudationStatus == 1) {
                        showSnackBar("审核中...");
                    } else if (grudationStatus == 0) {
                        startActivity(new Intent(this, JiYeZhengShuActivity.class).putExtra("courseId", courseId));
                    } else if (grudationStatus == 3) {
                        startActivity(new Intent(this, JiYeZhengShuActivity.class).putExtra("credentialId", credentialId).putExtra("courseId", courseId));
                    } else if (grudationStatus == 2) {
                        startActivity(new Intent(this, MyZhenShuActivity.class));
                    }
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden first; back then steps through WebView history, and only when
        // none is left does the screen finish.
        KeyBoardUtils.hide(this, wv_newsdetial);
        if (wv_newsdetial.canGoBack()) {
            wv_newsdetial.goBack();
        } else {
            finish();
        }
    }

    private void initWebView(String text) {
        WebSettings settings = wv_newsdetial.getSettings();
        // Saved passwords and form data are off, and JavaScript runs in the loaded content.
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);  //不支持缩放
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口

        // 设置混合内容模式后，https与http图文混搭的单页面应用的Web页面图片将能正常显示
        // 因为，在默认设置下，WebView出于安全考虑，是不允许Https和Http混杂。如果App要加载Https和Http混杂的Web页面，则需要设置允许Https和Http混杂
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wv_newsdetial.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // 证书无效时停止加载
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // The HTML string is loaded directly with no base URL, so the page comes from the text and
        // not from a fetched address.
        wv_newsdetial.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);

        //设置Web视图
        wv_newsdetial.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar shows and tracks progress below 100 and hides when loading completes.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    mProgressBar.setProgress(newProgress);//设置进度值
                }
            }
        });
    }

    @Override
    public void onItemClick(String filePath) {
        // The adapter passes the clicked entry's file path, which is handed to bofang.
        bofang(filePath);
    }
}
