/*
 * Shows a course package's detail page to a logged-in user: prices, cover image, like and favorite
 * counts, a course catalogue and a PingLunFragment, with actions to like, favorite, share, call
 * and buy. onCreate loads the catalogue once and attaches the fragment. onResume and refershData
 * reload the details, and InitNewsUser stores each reply in newsEntity, which the click handlers
 * read. A reply with permit 1 hands over to StudyPackageHaveDetailsActivity. A limited-time
 * discount that is inside its window starts a one-second Timer countdown, which cancels itself at
 * zero and reloads the details.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.CoursePackageMuLuAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.PingLunFragment;
import com.ralrenia.app.utils.AmountUtils;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.DateUtil;
import com.ralrenia.app.utils.FacoritePraiseUtils;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.PixelUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.CourseMuLuBean;
import com.telvalio.base.been.CoursePackageBean;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 课程套餐
 */

@ContentView(R.layout.activity_study_package_detial)
public class StudyPackageDetialsActivity extends BaseActivity {

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.iv_shoucang)
    private ImageView iv_shoucang;
    @ViewInject(R.id.iv_like)
    private ImageView iv_like;
    @ViewInject(R.id.tv_shoucang_num)
    private TextView tv_shoucang_num;
    @ViewInject(R.id.tv_like_num)
    private TextView tv_like_num;

    @ViewInject(R.id.ll_market)
    private LinearLayout ll_market;
    @ViewInject(R.id.tv_m_price)
    private TextView tv_m_price;

    @ViewInject(R.id.ll_price_xs)
    private LinearLayout ll_price_xs;
    @ViewInject(R.id.tv_xianshi)
    private TextView tv_xianshi;
    @ViewInject(R.id.tv_sj_time)
    private TextView tv_sj_time;
    @ViewInject(R.id.tv_yh_market)
    private TextView tv_yh_market;
    @ViewInject(R.id.tv_yh_price)
    private TextView tv_yh_price;
    @ViewInject(R.id.tv_sj_price_yuan_xs)
    private TextView tv_sj_price_yuan_xs;
    @ViewInject(R.id.tv_sj_price_fen_xs)
    private TextView tv_sj_price_fen_xs;

    @ViewInject(R.id.tv_sj_price_yuan)
    private TextView tv_sj_price_yuan;
    @ViewInject(R.id.tv_sj_price_fen)
    private TextView tv_sj_price_fen;

    @ViewInject(R.id.iv_icon)
    private ImageView iv_icon;

    @ViewInject(R.id.lv_mulu)
    private RecyclerView rv_newdetial_comment;

    @ViewInject(R.id.tv_buy)
    private TextView tv_buy;

    /**
     * Package id taken from the data_id extra (0 if absent). It is used in every request and, as a
     * string, for history, comments, likes and favorites.
     */
    private int id;

    /**
     * Holds at most one countdown: DaoJiShi cancels the previous Timer before scheduling a new
     * one, and onDestroy cancels the current one.
     */
    private Timer timerDown;
    /**
     * Seconds left in the discount window. The Timer task decrements it, and its UI runnable
     * checks it for zero.
     */
    private long midTime;
    /**
     * Latest detail reply, null until the first success. The like, favorite, share and buy actions
     * return without effect while it is null.
     */
    private CoursePackageBean.DataEntity newsEntity;
    private PingLunFragment pingLunFragment;

    private void shareData() {
        if (newsEntity != null) {
            // Appends the 6101 type code to the id; the same code is used for history, comments,
            // likes and favorites.
            bottomDialog(this, id + "&type=6101", newsEntity.getName(), " ", newsEntity.getThumbnail());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        AndroidBug5497Workaround.assistActivity(this);
        // A logged-out user leaves before any timer, request or fragment is created.
        if (!(isLogin(this))) {
            finish();
            return;
        }
        // Created here so that DaoJiShi's null checks find a Timer; DaoJiShi replaces it before
        // scheduling anything.
        timerDown = new Timer();
        //自定义标题栏
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        tv_center_title.setText("课程套餐");
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        id = getIntent().getIntExtra("data_id", 0);
        // The catalogue loads once per creation, whereas the details are fetched again on every
        // resume.
        initReleateNewsNet();
        // Must be created before setFragment, which adds this instance to fragment_container.
        pingLunFragment = PingLunFragment.getInstance(id + "",6101,true);
        setFragment();
        setHistory(this, id + "", 6101, 1);
    }

    @Override
    protected void onResume() {
        // Reloading on each resume refreshes counts, permit and the order flag after the user
        // returns from another screen.
        initNewsDetial();
        super.onResume();
    }

    /**
     * 将Fragment填充至中部区域
     */
    private void setFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, pingLunFragment).commit();
    }

    @Event({R.id.ib_left, R.id.tv_buy, R.id.tv_share, R.id.rl_zixun, R.id.ll_like, R.id.ll_collection})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                goBack(this, ib_left);
                break;
            case R.id.ll_like://点赞
                if (isLoginNoIntent(this)) {
                    if (newsEntity == null) {
                        return;
                    }
                    // Sends the opposite of the current state: a flag of 1 sends false, and any
                    // other value sends true. newsEntity itself is not changed in this handler.
                    if (newsEntity.getIsPraise() == 1)
                        thumbUpNew(6101, id + "", false);
                    else
                        thumbUpNew(6101, id + "", true);
                } else {
                    showSnackBar("请先登录");
                }
                break;
            case R.id.rl_zixun:
                phoneDialog(this);
                break;
            case R.id.ll_collection://收藏
                if (isLoginNoIntent(this)) {
                    if (newsEntity == null) {
                        return;
                    }
                    // Same toggle as for likes, driven by the favorite flag.
                    if (newsEntity.getIsFavorite() == 1)
                        collectionNew(6101, id + "", false);
                    else
                        collectionNew(6101, id + "", true);
                } else {
                    showSnackBar("请先登录");
                }
                break;
            case R.id.tv_share://分享
                shareData();
                break;
            case R.id.tv_buy://购买
                if (newsEntity != null) {
                    CoursePackageBean.ProductInfo productInfo = newsEntity.getProductInfo();
                    // A flag of 1 sends the user to MyOrderActivity instead of starting a new
                    // order.
                    if (productInfo.getHasOrderFlag() == 1) {
                        showSnackBar("我的订单中已有该订单，请勿重复下单");
                        startActivity(new Intent(StudyPackageDetialsActivity.this, MyOrderActivity.class));
                        return;
                    }

                    // The product id travels as a string extra named productId.
                    startActivity(new Intent(this, EnterOrderActivity.class).putExtra("productId", productInfo.getId() + ""));
                }
                break;
        }
    }


    /***************************************   课程套餐详情数据 ***************************************/
    @Override
    public void refershData() {
        initNewsDetial();
    }

    //课程套餐详情
    private void initNewsDetial() {
        TrainingApi.getInstAnce().getStudyCourseDetail(BASE_SESSION, id, new RequestCallBack<CoursePackageBean>() {
            @Override
            public void onSuccess(CoursePackageBean result) {
                super.onSuccess(result);
                CoursePackageBean.DataEntity data = result.getData();
                // A reply with null data keeps the previous newsEntity and views, and errors only
                // reach the base callback.
                if (data != null) {
                    InitNewsUser(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

        });
    }

    private void InitNewsUser(CoursePackageBean.DataEntity entity) {
        newsEntity = entity;
        // Permit 1 opens the owned-package page and finishes this one; the rest of this method
        // still runs.
        if(entity.getPermit()==1){
            startActivity(new Intent(StudyPackageDetialsActivity.this, StudyPackageHaveDetailsActivity.class).putExtra("data_id", id));
            finish();
        }
        CoursePackageBean.ProductInfo productInfo = entity.getProductInfo();
        //价格设置
        try {
            // Any exception in this block, including one from the split indexes below, is printed
            // and leaves the remaining price views unset.
            String price = AmountUtils.changeF2Y(Long.valueOf(productInfo.getPrice()));
            String oldPrice = AmountUtils.changeF2Y(Long.valueOf(entity.getMarketPrice()));
            String nowPrice = AmountUtils.changeF2Y(Long.valueOf(productInfo.getDiscountPrice()));

            tv_m_price.setText("¥" + oldPrice);
            // setFlags replaces the paint's existing flags with strike-through plus anti-aliasing,
            // which crosses out the market price.
            tv_m_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_yh_market.setText("¥" + oldPrice);
            tv_yh_market.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            //是否限时
            if (productInfo.getIsDiscount() == 1) {
                //计算倒计时
                long currentHaoTime = DateUtil.getCurrentHaoTime();
                long startTime = productInfo.getDiscountBeginAt();
                long endTime = productInfo.getDiscountEndAt();
                // A countdown starts only strictly inside the window; for example, 90 000 ms
                // before endTime gives midTime 90. Outside the window the discount layout is still
                // shown, but tv_sj_time is not set by this call.
                if (startTime < currentHaoTime && currentHaoTime < endTime) {
                    midTime = (endTime - currentHaoTime) / 1000;
                    DaoJiShi();
                }
                ll_price_xs.setVisibility(View.VISIBLE);
                ll_market.setVisibility(View.GONE);
                tv_yh_price.setText("套餐价：¥" + price);
                //现价
                String[] split = nowPrice.split("\\.");
                tv_sj_price_yuan_xs.setText("" + split[0]);
                tv_sj_price_fen_xs.setText("." + split[1]);
                tv_xianshi.setText(entity.getDiscountDescription());
            } else {
                ll_price_xs.setVisibility(View.GONE);
                ll_market.setVisibility(View.VISIBLE);
                //原价
                String[] split = price.split("\\.");
                tv_sj_price_yuan.setText("" + split[0]);
                tv_sj_price_fen.setText("." + split[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //图片显示
        CoursePackageBean.Content content = entity.getContent();
        int width = Constant.GAME_MY_IMAGE_WIDTH-PixelUtils.dip2px(this, 40);
        int w = width;
        // Keeps the source aspect ratio with integer math: a 1000×500 source and a w of 600 give
        // an h of 300. A content width of 0 throws ArithmeticException, and this line is outside
        // the try.
        int h = content.getHeight()*w/content.getWidth();
        // The x-oss-process suffix requests a server-side resize to the same w and h that are
        // passed to the loader.
        GlideUtils.homeKeBao(this, content.getUrl()+"?x-oss-process=image/resize,w_"+w+",h_"+h, iv_icon, w, h);

        FacoritePraiseUtils.setNumImages(this, entity.getIsFavorite(), entity.getIsPraise(), entity.getFavorite(), entity.getPraises(), iv_shoucang, iv_like, tv_shoucang_num, tv_like_num);
    }


    /****************************************   课程目录数据 ****************************************/
    //课程目录
    private void initReleateNewsNet() {
        TrainingApi.getInstAnce().getStudyCourseMuLu(BASE_SESSION, id, new RequestCallBack<CourseMuLuBean>() {
            @Override
            public void onSuccess(CourseMuLuBean result) {
                super.onSuccess(result);
                CourseMuLuBean.DataEntity data = result.getData();
                if (data != null) {
                    List<CourseMuLuBean.CourseList> list = data.getCourseList();
                    // A new adapter is built for each reply; null data leaves the list empty, and
                    // this request has no onError override.
                    CoursePackageMuLuAdapter adapter = new CoursePackageMuLuAdapter(StudyPackageDetialsActivity.this, list);
                    rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(StudyPackageDetialsActivity.this, true));
                    rv_newdetial_comment.setAdapter(adapter);
                }
            }
        });
    }


    /***************************************** 倒计时 *****************************************/
    private void DaoJiShi() {
        // A reply that arrives after onDestroy starts no countdown, since nothing would cancel it.
        if (isDestroyed()) {
            return;
        }
        if (timerDown != null) {
            // A countdown already at zero is not restarted; the details are reloaded instead, and
            // that reload can call DaoJiShi again with a fresh midTime.
            if (midTime <= 0) {
                timerDown.cancel();
                //清除Java虚拟机中维护的任务执行计划
                timerDown.purge();
                //刷新数据
                initNewsDetial();
                //关闭倒计时
                return;
            }
        }
        //只保留一个倒计时任务
        if (timerDown != null) {
            timerDown.cancel();
        }
        timerDown = new Timer();
        timerDown.schedule(new TimerTask() {
            public void run() {
                // Runs on the Timer's thread once immediately and then every 1000 ms. For example,
                // 90061 after the decrement gives day 1, hour 1, minute 1, second 1, shown as
                // "1天1小时"; the day value wraps modulo 30.
                midTime--;
                //计算得到 天 时 分 秒
                final long day = midTime / 60 / 60 / 24 % 30;
                final long hour = (midTime / 60 / 60) % 24;
                final long minute = midTime / 60 % 60;
                final long second = midTime % 60;
                //表示在UI线程中对控件进行修改
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (day > 0) {
                            tv_sj_time.setText(day + "天" + hour + "小时");
                        } else {
                            // Fields are not zero-padded, so 3725 seconds shows as "1:2:5".
                            tv_sj_time.setText(hour + ":" + minute + ":" + second);
                        }
                        if (timerDown != null) {
                            // At zero the runnable stops the timer and reloads, so a discount that
                            // has just ended is re-evaluated from fresh data.
                            if (midTime <= 0) {
                                timerDown.cancel();
                                //清除Java虚拟机中维护的任务执行计划
                                timerDown.purge();
                                //刷新数据
                                initNewsDetial();
                            }
                        }
                    }
                });
            }
        }, 0, 1000);
    }


    @Override
    public void onDestroy() {
        // Cancels any scheduled countdown so its task stops posting updates to this activity's
        // views.
        if (timerDown != null) {
            timerDown.cancel();
            timerDown.purge();
        }
        super.onDestroy();
    }

}
