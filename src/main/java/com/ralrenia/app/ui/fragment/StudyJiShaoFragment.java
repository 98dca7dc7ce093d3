/*
 * Shows a course introduction: a WebView loads a page built from data_id and type, while a
 * TrainingApi request fills the title, organization, participant count and price views. When a
 * discount is running, DaoJiShi counts down the seconds left on timerDown. At zero it cancels that
 * timer, swaps in a new one and requests the details again, so the views redraw with the new price
 * state. The details callback also stores organId, organName and template, which the avatar tap
 * handler needs before it can open the organization's home.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.UserHomeActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.AmountUtils;
import com.ralrenia.app.utils.DateUtil;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.JumpToNewActivity;
import com.ralrenia.app.utils.StringNumToWan;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.utils.TextViewUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.StudyDetailsBean;

import java.util.Timer;
import java.util.TimerTask;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_stdy_jieshao)
public class StudyJiShaoFragment extends BaseFragment {
    @ViewInject(R.id.tv_sj_time)
    private TextView tv_sj_time;
    @ViewInject(R.id.ll_price)
    private LinearLayout ll_price;
    @ViewInject(R.id.tv_sj_price_yuan)
    private TextView tv_sj_price_yuan;
    @ViewInject(R.id.tv_sj_price_fen)
    private TextView tv_sj_price_fen;
    @ViewInject(R.id.tv_yh_price)
    private TextView tv_yh_price;
    @ViewInject(R.id.ll_price_xs)
    private LinearLayout ll_price_xs;
    @ViewInject(R.id.tv_sj_price_yuan_xs)
    private TextView tv_sj_price_yuan_xs;
    @ViewInject(R.id.tv_sj_price_fen_xs)
    private TextView tv_sj_price_fen_xs;
    @ViewInject(R.id.tv_liebie)
    private TextView tv_liebie;
    @ViewInject(R.id.iv_touxiang)
    private ImageView iv_newsdetial_head;
    @ViewInject(R.id.tv_name)
    private TextView tv_newsdetial_name;
    @ViewInject(R.id.tv_rmb)
    private TextView tv_rmb;
    @ViewInject(R.id.tv_newsdetial_title)
    private TextView tv_newsdetial_title;
    @ViewInject(R.id.tv_canyu)
    private TextView tv_look_num;
    @ViewInject(R.id.wv_jieshao)
    private WebView wv_jieshao;
    @ViewInject(R.id.mProgressBar)
    private ProgressBar mProgressBar;
    @ViewInject(R.id.rl_jigou)
    private RelativeLayout rl_jigou;
    private int data_id = 0;
    private int type = 0;
    /**
     * Ticks left in the discount countdown. The details callback sets it, and the timer thread
     * decrements it once per second.
     */
    private long midTime;
    private Timer timerDown;
    /**
     * Empty until getStudyDetails succeeds. getEvent reads organId, organName and template, so
     * taps do nothing useful before then.
     */
    private String organId, organName;
    private String template;

    /**
     * category_id is stored under the "data_id" key, which onCreateView reads back along with
     * "type".
     */
    public static StudyJiShaoFragment getInstance(int category_id, int mode, int type) {
        StudyJiShaoFragment studyJiShaoFragment = new StudyJiShaoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_id", category_id);
        bundle.putInt("mode", mode);
        bundle.putInt("type", type);
        studyJiShaoFragment.setArguments(bundle);
        return studyJiShaoFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        data_id = getArguments().getInt("data_id");
        type = getArguments().getInt("type");
        getArguments().getInt("mode");
        // A Timer is created with each view. DaoJiShi schedules on it, a finished countdown replaces
        // it, and onDestroy cancels it.
        timerDown = new Timer();

        // The page URL takes the course id and type as query parameters. The same two values drive
        // the details request on the next line.
        initWebView("https://m.courses.example/mobileCourseMsg?courseId=" + data_id + "&data_tpl=" + type + "&isShow=1");
        getStudyDetails(data_id);
        return view;
    }


    private void initWebView(String studyUrl) {
        wv_jieshao.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = wv_jieshao.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Page script can reach JsInterface under the name "app", for example by calling
        // app.teaherId(id).
        wv_jieshao.addJavascriptInterface(new JsInterface(getActivity()), "app");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wv_jieshao.setWebViewClient(new WebViewClient());
        wv_jieshao.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    mProgressBar.setProgress(newProgress);//设置进度值
                }
            }

        });
        wv_jieshao.loadUrl(studyUrl);

    }


    private void getStudyDetails(int dataId) {
        // The session, course id and type field are all sent. getStudyDetails is called again from
        // both countdown-end branches, so this callback must tolerate running more than once.
        TrainingApi.getInstAnce().getStudyDetails(BASE_SESSION, dataId, type, new RequestCallBack<StudyDetailsBean>(getActivity()) {
            @Override
            public void onSuccess(StudyDetailsBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    StudyDetailsBean.DataEntity data = result.getData();
                    // This is the only place rl_jigou is hidden. A source type of 2101 removes the
                    // organization block, and nothing in this class shows it again.
                    if (data.getSubjectSourceType() == 2101) {//隐藏机构信息
                        rl_jigou.setVisibility(View.GONE);
                    }
                    StudyDetailsBean.ProductInfo productInfo = data.getProductInfo();
                    tv_liebie.setText(data.getTypeName());
                    organId = "" + data.getOrganId();
                    organName = data.getOrganName();
                    template = data.getTemplate();
                    data.getPermit();

                    // Sales type 1 hides every price view and skips the price formatting below
                    // entirely.
                    if (data.getSalesType() == 1) {
                        tv_rmb.setVisibility(View.GONE);
                        ll_price_xs.setVisibility(View.GONE);
                        ll_price.setVisibility(View.GONE);
                    } else {//如果开启折扣
                        if (productInfo.getIsDiscount() == 1) {

                            ll_price.setVisibility(View.GONE);
                            ll_price_xs.setVisibility(View.VISIBLE);
                            long currentTime = DateUtil.getCurrentHaoTime();
                            long startTime = productInfo.getDiscountBeginAt();
                            long endTime = productInfo.getDiscountEndAt();
                            // The countdown starts only when now lies strictly between the
                            // discount's start and end. Outside that window, the discount layout
                            // is still shown but the remaining-time text is never set.
                            if (startTime < currentTime && currentTime < endTime) {
                                // The difference is divided by 1000 to give the tick count, which
                                // the timer decrements once per second. A difference of 5500 gives
                                // 5.
                                midTime = (endTime - currentTime) / 1000;
                                DaoJiShi();
                            }
                        } else {
                            ll_price.setVisibility(View.VISIBLE);
                            ll_price_xs.setVisibility(View.GONE);
                        }
                        try {
                            // Both amounts pass through AmountUtils.changeF2Y. Only the discount
                            // price is split into whole and fractional parts, for both price rows,
                            // and the market line shows the regular price.
                            String sj_price = AmountUtils.changeF2Y(Long.valueOf(productInfo.getPrice()));
                            String xs_price = AmountUtils.changeF2Y(Long.valueOf(productInfo.getDiscountPrice()));
                            // If the formatted string has no '.', price[1] throws. The catch below
                            // swallows it, so those price views keep their previous text.
                            String[] price = xs_price.split("\\.");
                            //设置数据
                            tv_sj_price_yuan.setText("" + price[0]);
                            tv_sj_price_fen.setText("." + price[1]);
                            tv_sj_price_yuan_xs.setText("" + price[0]);
                            tv_sj_price_fen_xs.setText("." + price[1]);
                            tv_yh_price.setText("市场价：" + sj_price);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    tv_newsdetial_title.setText(data.getName());
                    Drawable d1 = getResources().getDrawable(R.drawable.hm_jigou);
                    TextViewUtils.addDrawableInEnd(tv_newsdetial_name, getActivity(), d1, data.getOrganName(), 12);
                    // StringNumToWan formats the join count before the participant suffix is
                    // appended.
                    tv_look_num.setText(StringNumToWan.getNum(data.getJoinCount()) + "人参与");
                    if (!StringUtils.isBlank(data.getOrganAvatar()))
                        GlideUtils.bigUserHead(getActivity(), data.getOrganAvatar(), iv_newsdetial_head);

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Event({R.id.iv_touxiang, R.id.ll_touxiang})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_touxiang:
            case R.id.ll_touxiang:
                // Navigation needs a non-empty organId and an organName different from the fixed
                // placeholder name. template is passed along as received.
                if (!StringUtils.isEmpty(organId) && !organName.equals("示例机构")) {
                    JumpToNewActivity.goJiGouHome(getActivity(), organId, template);
                }
                break;

        }
    }

    // 折扣倒计时，每秒刷新一次剩余时间
    private void DaoJiShi() {
        // A discount window with less than one tick left gives midTime 0. In that case the timer
        // is cancelled and the details refetched instead of scheduling a countdown.
        if (timerDown != null && midTime <= 0) {//停止计时器
            timerDown.cancel();
            timerDown.purge();//移除已取消的任务
            getStudyDetails(data_id);//刷新界面
            return;
        }
        // The task runs at once and then every 1000 ms on the Timer's background thread, so view
        // updates go through runOnUiThread.
        timerDown.schedule(new TimerTask() {
            @Override
            public void run() {
                // The decrement happens before formatting, so the first text shown is already one
                // second lower than the computed value.
                midTime--;
                // Days are reduced modulo 30. For example, with midTime 90060: 90060/60 = 1501,
                // /60 = 25, /24 = 1 day, and 25 % 24 = 1 hour, shown as "1天1小时". From 30 days on,
                // the day count wraps back to 0.
                final long dd = (midTime / 60) / 60 / 24 % 30;
                final long hh = (midTime / 60) / 60 % 24;
                final long mm = midTime / 60 % 60;
                final long ss = midTime % 60;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dd > 0) {
                            tv_sj_time.setText(dd + "天" + hh + "小时");
                        } else {
                            // The fields are not zero-padded, so 1 hour 5 minutes 3 seconds shows
                            // as "1:5:3".
                            tv_sj_time.setText(hh + ":" + mm + ":" + ss);
                        }
                        // The zero check runs on the UI thread after the text update. A fresh
                        // Timer replaces the cancelled one so a countdown started by the refetch
                        // has something to schedule on.
                        if (timerDown != null && midTime <= 0) {//停止计时器
                            timerDown.cancel();
                            timerDown.purge();//移除已取消的任务
                            timerDown = new Timer();
                            getStudyDetails(data_id);//刷新界面
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    public void onDestroy() {
        //销毁计时器
        if (timerDown != null) {
            // Cancelling here stops the periodic task from touching views or calling getActivity()
            // after the fragment is destroyed.
            timerDown.cancel();
            timerDown.purge();//移除已取消的任务
        }
        super.onDestroy();
    }

    private class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        public void teaherId(String def) {

            // The string from the page is passed unchanged as the "user_id" extra to
            // UserHomeActivity.
            startActivity(new Intent(mContext, UserHomeActivity.class).putExtra("user_id", "" + def));
        }
    }
}
