/*
 * Shows the detail screen for one study course, identified by the "data_id" intent extra. The
 * screen has a header image, a three-page pager of introduction, catalogue and review fragments,
 * like and favorite controls, and one action button whose current label decides what a tap does.
 * Each onResume starts three independent requests: order status, course details and the series
 * episode list. Their callbacks fill shared fields (newsEntity, permit, isAddMineClass,
 * product_id, hasOrderFlag, list_study) that click handlers read later, at tap time. The details
 * callback rebinds the data-dependent listeners, builds the tabs only on its first success, and
 * then calls setBuyText to recompute the button label.
 */
package com.ralrenia.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity;
import com.ralrenia.app.ui.base.BaseActivity;
import com.androidkun.xtablayout.XTabLayout;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.StudyXiLielRecyAdapter;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.fragment.PingLunFragment;
import com.ralrenia.app.ui.fragment.StudyJiShaoFragment;
import com.ralrenia.app.ui.fragment.StudyMuLuFragment;
import com.ralrenia.app.utils.FacoritePraiseUtils;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.NoScrollViewPager;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.ADListBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.OrderIsFinshBean;
import com.telvalio.base.been.SetUpDownStudyBean;
import com.telvalio.base.been.StudyDetailsBean;
import com.telvalio.base.been.StudyXiLieBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Also receives item clicks from the series list adapter through onZhiItemClick.
 */
public class StudyDetailActivity extends BaseActivity implements StudyXiLielRecyAdapter.OnItemClickListener {

    private ImageView iv_ad;
    private LinearLayout rl_share;
    /**
     * Index of the pager page last selected; setBuyText gives index 2, the review page, its own
     * labels.
     */
    private int pageSelectedPostion = 0;
    private LinearLayout ll_like;
    private LinearLayout ll_shoucang;
    private RelativeLayout ll_noVip;
    private PingLunFragment pingLunFragment;
    private LinearLayout ll_yqh;
    private LinearLayout ll_daohang;
    private LinearLayout ll_menu_bottom;
    private StudyJiShaoFragment studyJiShaoFragment;
    private StudyMuLuFragment studyMuLuFragment;
    private int currentTab = 1;
    private List<String> list_tab = new ArrayList<>();
    private List<Fragment> list_fragment = new ArrayList<>();
    private XTabLayout base_tablayout;
    private NoScrollViewPager base_viewpager;
    private static final int TAB_VIDEO_LIST = 1;
    private static final int TAB_LOG = 2;
    private static final int TAB_DOWNLOAD_LIST = 3;
    private ImageView video_view;
    private ImageView iv_icon;
    /**
     * Starts as the intent value with 3 folded into 2, then is replaced by the server's mode on
     * every details response; it is passed on to fragments and the player.
     */
    private int mode = 0;
    private int data_id = 0;
    private ImageView cb_dianzan;
    private ImageView cb_shoucang;
    private TextView tv_zan_num;
    private int favorite = 0;
    private int praises = 0;
    /**
     * 1 once the course is in the user's study list; comes from details and is forced to 1 after
     * addMyStudy succeeds.
     */
    private int isAddMineClass = 0;
    /**
     * Index into list_study where playback should start; playHis recomputes it, and getStudyXiLie
     * maps 1000 to 0.
     */
    private int bofangPosition = 0;
    private TextView tv_vip_buy;
    /**
     * Listing state from details; 1 labels the toggle as take-down, anything else as put-up, and
     * upDownStudy sends 1 - enable.
     */
    private int enable = 0;
    private int shikan_id = 0;
    private int type = 0;
    /**
     * 0 means the user can only buy or watch the trailer; any other value unlocks playback and
     * study labels.
     */
    private int permit = 0;
    /**
     * Stays 0 until a details response carries product info, and getIsOrder skips its request
     * while it is 0, so the first onResume never checks order status.
     */
    private int product_id = 0;
    /**
     * 1 means an order for the product already exists, which sends the buy tap to the order list
     * instead of a new order.
     */
    private int hasOrderFlag = 0;
    /**
     * Replaced as a whole by each series response and empty before it, in which case playHis keeps
     * its default position.
     */
    private List<StudyXiLieBean.DataList> list_study = new ArrayList<>();
    private TextView tv_shoucang_num;
    private TextView tv_bg;
    private TextView tv_sahngxia;
    private TextView tv_del;
    /**
     * True when the intent carries a "yqh" extra of any value; it is sent with the details request
     * and swaps the bottom navigation for the take-down/delete row.
     */
    private boolean isShowYQH = false;
    private Button btn_send;
    private EditText et_sendmessage;
    private TextView tv_buy;
    /**
     * Latest details payload; null until the first successful response, which the like, favorite
     * and setBuyText paths check before use.
     */
    private StudyDetailsBean.DataEntity newsEntity;
    private TextView msg;
    private TextView tv_live_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing the global purchase flag here means only a purchase made after this screen
        // opens pushes new permit values into the catalogue fragment.
        Constant.ISBUY = false;
        setContentView(R.layout.activity_study_detail);
        mode = getIntent().getIntExtra("mode", 0);
        // Mode 3 is handled as 2 until the server's own mode arrives.
        if (mode == 3) {
            mode = 2;
        }
        data_id = getIntent().getIntExtra("data_id", 0);
        if (getIntent().hasExtra("type")) {
            type = getIntent().getIntExtra("type", 1);
        }
        if (getIntent().hasExtra("yqh")) {
            isShowYQH = true;
        }
        // A missing "type" extra leaves type at 0, which becomes 1 here, so requests never send 0.
        if (type == 0) {
            type = 1;
        }
        // Views and fixed listeners must exist before any callback writes to them; the details
        // request itself is sent from onResume, which runs after onCreate.
        initDetailsView();
        getAD();
        // Records an open with action 1 for content type 1101; onDestroy records action 2 for the
        // same id.
        setHistory(StudyDetailActivity.this, data_id + "", 1101, 1);
        // The login check comes after the requests are started, so a logged-out user still
        // triggers them before the screen closes.
        if (!isLogin(this)) {
            finish();
        }
    }
    private boolean isFrist = true;

    /**
     * Loads an optional banner ad for this course and, only when one is returned, sizes it, shows
     * it and routes taps to ClickAD with the ad's type and url.
     */
    private void getAD() {
        TrainingApi.getInstAnce().getADList(BASE_SESSION, data_id + "", new RequestCallBack<ADListBean>() {
            @Override
            public void onSuccess(ADListBean result) {
                super.onSuccess(result);
                ADListBean.BannerAd bannerAd = result.getData().getBannerAd();
                if (bannerAd != null) {
                    // Width is the shared image width minus 40dp of margins, and height keeps a
                    // 335:56 ratio; for a width of 1000px, 56 * 1000 / 335 gives 167 after integer
                    // division.
                    int width = (Constant.GAME_MY_IMAGE_WIDTH - PixelUtils.dip2px(StudyDetailActivity.this, 40));
                    int height = 56 * width / 335;
                    GlideUtils.horizontal_zhi(StudyDetailActivity.this, bannerAd.getThumbnail(), iv_ad, width, height);
                    iv_ad.setVisibility(View.VISIBLE);
                    iv_ad.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            ClickAD(StudyDetailActivity.this, bannerAd.getType(), bannerAd.getUrl());
                        }
                    });
                }
            }
        });
    }


    /**
     * Stores the requested position, then fetches details; the callback rewrites mode, permit,
     * product and enrollment state and rebinds the header, action button and share listeners.
     */
    private void getStudyDetails(int data_id, int bofangPosition) {
        this.bofangPosition = bofangPosition;
        TrainingApi.getInstAnce().getStudyDetails(BASE_SESSION, data_id, type, isShowYQH, new RequestCallBack<StudyDetailsBean>() {
            @Override
            public void onSuccess(StudyDetailsBean result) {
                super.onSuccess(result);
                LogUtil.e("shunxu---onresume");
                if (result.getData() != null) {
                    StudyDetailsBean.DataEntity data = result.getData();
                    newsEntity = data;
                    mode = data.getMode();
                    permit = data.getPermit();
                    int historyId = data.getHistoryId();
                    long historyTime = data.getHistoryTime();
                    int salesType = data.getSalesType();
                    int status = data.getStatus();
                    int isExperience = data.getIsExperience();
                    // In modes 5, 6 and 8 the live time is hidden first and shown only for status
                    // 1; statuses other than 1, 2 and 4 leave the message text unchanged.
                    if (mode == 5 || mode == 6 || mode == 8) {
                        tv_live_time.setVisibility(View.GONE);
                        tv_live_time.setText("直播时间：" + data.getBeginAt());
                        if (status == 1) {
                            tv_live_time.setVisibility(View.VISIBLE);
                            msg.setText("直播未开始～");
                        } else if (status == 2) {
                            msg.setText("正在直播");
                        } else if (status == 4) {
                            msg.setText("直播结束");
                        }
                        // Without permit, a course whose getHasExperience is 0 goes to the order
                        // screen and otherwise plays the trailer. With permit, status 2 opens the
                        // live player on the next id, status 1 only shows a notice, and anything
                        // else resumes from history or falls back to the trailer when there is
                        // neither history nor a next id.
                        iv_icon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (permit == 0) {
                                    if (data.getHasExperience() == 0) {
                                        // product_id is read when tapped, so it picks up the value
                                        // assigned further down in this callback.
                                        startActivity(new Intent(StudyDetailActivity.this, EnterOrderActivity.class).putExtra("productId", product_id + ""));
                                    } else {
                                        playYuGao();
                                    }
                                } else {
                                    if (status == 2) {
                                        startActivity(new Intent(StudyDetailActivity.this, livePlayActivity.class).putExtra("id", newsEntity.getNextId()));
                                    } else if (status == 1) {
                                        showSnackBar("直播未开始");
                                    } else {
                                        if (historyId == 0 && data.getNextId() == 0) {
                                            playYuGao();
                                        } else {
                                            playHis(historyId, historyTime);
                                        }
                                    }
                                }
                            }
                        });
                    } else {
                        // In other modes, permitted users always resume from history, and the live
                        // time and status message are hidden.
                        iv_icon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (permit == 0) {
                                    if (data.getHasExperience() == 0) {
                                        startActivity(new Intent(StudyDetailActivity.this, EnterOrderActivity.class).putExtra("productId", product_id + ""));
                                    } else {
                                        playYuGao();
                                    }
                                } else {
                                    playHis(historyId, historyTime);
                                }
                            }
                        });
                        tv_live_time.setVisibility(View.GONE);
                        msg.setVisibility(View.GONE);
                    }
                    // Without product info, product_id and hasOrderFlag keep their previous
                    // values, which are 0 on first load.
                    if (data.getProductInfo() != null) {
                        product_id = data.getProductInfo().getId();
                        hasOrderFlag = data.getProductInfo().getHasOrderFlag();
                    }
                    FacoritePraiseUtils.setStudyNumImages(StudyDetailActivity.this, data.getIsFavorite(), data.getIsPraise(), data.getFavorite(), data.getPraises(), cb_shoucang, cb_dianzan, tv_shoucang_num, tv_zan_num);
                    int width = Constant.GAME_MY_IMAGE_WIDTH;
                    // The header image is fixed at 200dp tall and the full shared image width.
                    int height = (PixelUtils.dip2px(StudyDetailActivity.this, 200));
                    GlideUtils.horizontal_zhi(StudyDetailActivity.this, data.getThumbnail(), video_view, width, height);
                    isAddMineClass = data.getIsAddMineClass();
                    // When the global purchase flag is set, the catalogue fragment receives the
                    // fresh permit and enrollment values, and clearing the flag limits this to
                    // once per purchase.
                    if (Constant.ISBUY) {
                        if (studyMuLuFragment != null) {
                            studyMuLuFragment.setPermit(permit);
                            studyMuLuFragment.setIsAddMinCall(isAddMineClass);
                        }
                        Constant.ISBUY = false;
                    }
                    // The tap is dispatched on the label setBuyText wrote, in this order: login,
                    // "已评价" does nothing, "评价" opens the comment input, "我要学习" enrolls, "开始学习"
                    // plays, and any other label, the buy label, orders. For example, the buy
                    // label with hasOrderFlag 1 shows a notice and opens the order list.
                    tv_buy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!isLogin(StudyDetailActivity.this)) {
                                return;
                            }
                            if (tv_buy.getText().toString().trim().equals("已评价")) {
                                return;
                            }
                            if (tv_buy.getText().toString().trim().equals("评价")) {
                                et_sendmessage.setVisibility(View.VISIBLE);
                                btn_send.setVisibility(View.VISIBLE);
                                ll_menu_bottom.setVisibility(View.GONE);
                                tv_buy.setVisibility(View.GONE);
                                KeyBoardUtils.show(StudyDetailActivity.this, et_sendmessage);
                                return;
                            }
                            if (tv_buy.getText().toString().trim().equals("我要学习")) {
                                addMyStudy();
                                return;
                            }
                            if (tv_buy.getText().toString().trim().equals("开始学习")) {
                                // Status is checked here whatever the mode, so status 2 opens the
                                // live player from this button as well.
                                if (status == 2) {
                                    startActivity(new Intent(StudyDetailActivity.this, livePlayActivity.class).putExtra("id", newsEntity.getNextId()));
                                } else {
                                    if (historyId == 0 && data.getNextId() == 0) {
                                        playYuGao();
                                    } else {
                                        playHis(historyId, historyTime);
                                    }
                                }
                            } else {
                                if (hasOrderFlag == 1) {
                                    showSnackBar("我的订单中已有该订单，请勿重复下单");
                                    startActivity(new Intent(StudyDetailActivity.this, MyOrderActivity.class));
                                } else {
                                    startActivity(new Intent(StudyDetailActivity.this, EnterOrderActivity.class).putExtra("productId", product_id + ""));
                                }
                            }
                        }
                    });

                    // Only mode 1 sets the last-video flag here; getStudyXiLie and onZhiItemClick
                    // may change it later.
                    if (data.getMode() == 1) {
                        Constant.ISlAST_VEIDO = true;
                    }
                    rl_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The share payload appends type 1101, the mode and the template type
                            // to the id; data_id 42, mode 1 and type 1 give
                            // "42&type=1101&data_type=1&data_tpl=1".
                            bottomDialog(StudyDetailActivity.this, data_id + "&type=1101&data_type=" + data.getMode() + "&data_tpl=" + type, data.getName(), " ", data.getThumbnail());
                        }
                    });
                    // Tabs and fragments are built only on the first success, so the catalogue
                    // fragment is created with the first response's product_id, permit and
                    // enrollment.
                    iniTabView();
                    if (isShowYQH) {
                        ll_yqh.setVisibility(View.VISIBLE);
                        tv_bg.setVisibility(View.VISIBLE);
                        enable = data.getEnable();
                        tv_sahngxia.setText(enable == 1 ? "下架" : "上架");
                    } else {
                        ll_daohang.setVisibility(View.VISIBLE);
                    }
                    // Runs last so the label sees the permit and isAddMineClass values just
                    // stored.
                    setBuyText();

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Chooses the action label from two things: the sales type, where 1 skips the purchase check,
     * and whether the review page (index 2) is selected. For example, with sales type 2, permit 0
     * gives "我要购买" on every page. On the review page, an enrolled user sees "已评价" when
     * getCommentFlag is 0 and "评价" otherwise.
     */
    private void setBuyText() {
        if (newsEntity == null) {
            return;
        }
        if (newsEntity.getSalesType() == 1) {
            if (pageSelectedPostion != 2) {
                if (isAddMineClass == 1) {
                    tv_buy.setText("开始学习");
                    if(isFrist){
                        // Only the first call after the screen opens jumps an enrolled user to the
                        // catalogue page, because isFrist is cleared at the end.
                        base_viewpager.setCurrentItem(1);
                    }
                } else {
                    tv_buy.setText("我要学习");
                }
            } else {
                if (isAddMineClass == 1) {
                    if (newsEntity.getCommentFlag() == 0) {
                        tv_buy.setText("已评价");
                    } else {
                        tv_buy.setText("评价");
                    }
                } else {
                    tv_buy.setText("我要学习");
                }
            }
        } else {
            if (pageSelectedPostion != 2) {
                if (permit == 0) {
                    tv_buy.setText("我要购买");
                    tv_buy.setVisibility(View.VISIBLE);
                } else {
                    // Any call with non-zero permit clears the global preview flag.
                    Constant.IS_SHI_KAN = false;
                    if (isAddMineClass == 1) {
                        tv_buy.setText("开始学习");
                        if(isFrist){
                            base_viewpager.setCurrentItem(1);
                        }
                    } else {
                        tv_buy.setText("我要学习");
                    }
                }
            } else {
                if (permit == 0) {
                    tv_buy.setText("我要购买");
                    tv_buy.setVisibility(View.VISIBLE);
                } else {
                    Constant.IS_SHI_KAN = false;
                    if (isAddMineClass == 1) {
                        if (newsEntity.getCommentFlag() == 0) {
                            tv_buy.setText("已评价");
                        } else {
                            tv_buy.setText("评价");
                        }
                    } else {
                        tv_buy.setText("我要学习");
                    }
                }
            }
        }
        isFrist = false;
    }

    /**
     * Starts at 1 when the course has getHasExperience 1 and at 0 otherwise, then uses the index
     * of the history episode when list_study contains it. For example, ids [7, 9, 12] with
     * historyId 9 give 1, while an empty list or an unknown id keeps the default.
     */
    private void playHis(int historyId, long historyTime) {
        if (newsEntity.getHasExperience() == 1) {
            bofangPosition = 1;
        } else {
            bofangPosition = 0;
        }
        if (!ListUtils.isEmpty(list_study)) {
            if (historyId != 0) {
                for (int i = 0; i < list_study.size(); i++) {
                    if (list_study.get(i).getId() == historyId) {
                        bofangPosition = i;
                        break;
                    }
                }
            }
        }
        LogUtil.e("bofangPosition---" + bofangPosition + "--" + ListUtils.isEmpty(list_study));
        // Opens the player with the next id and history offset, using type 2, whereas playYuGao
        // uses type 1 with the course's own id and no position.
        startActivity(new Intent(StudyDetailActivity.this, AliyunPlayerSkinActivity.class)
                .putExtra("course_id", newsEntity.getCourseSeriesId())
                .putExtra("data_id", newsEntity.getNextId())
                .putExtra("historyId", historyId)
                .putExtra("historyTime", historyTime)
                .putExtra("mode", mode)
                .putExtra("type", 2)
                .putExtra("bofangPosition", bofangPosition)
        );
    }

    /**
     * Requires newsEntity to be loaded, since it reads the series id from it.
     */
    private void playYuGao() {
        startActivity(new Intent(StudyDetailActivity.this, AliyunPlayerSkinActivity.class).putExtra("course_id", newsEntity.getCourseSeriesId()).putExtra("data_id", data_id).putExtra("mode", mode).putExtra("type", 1));
    }

    /**
     * Adds this course to the user's studies and always shows the server message. Only status
     * "200" marks it enrolled locally and refreshes the catalogue fragment and label, without
     * refetching details.
     */
    private void addMyStudy() {
        TrainingApi.getInstAnce().addMyStudy(BASE_SESSION, data_id, new RequestCallBack<DataBean>(this) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    isAddMineClass = 1;
                    if (studyMuLuFragment != null) {
                        studyMuLuFragment.setIsAddMinCall(isAddMineClass);
                    }
                    setBuyText();
                }
            }
        });
    }

    /**
     * Re-requests details with the current playback position.
     */
    @Override
    public void refershData() {
        getStudyDetails(data_id, bofangPosition);
    }


    /**
     * Binds views and attaches the listeners that do not need server data; the data-dependent ones
     * are attached in the details callback.
     */
    private void initDetailsView() {
        iv_ad = findViewById(R.id.iv_ad);
        ll_noVip = findViewById(R.id.ll_noVip);
        rl_share = findViewById(R.id.rl_share);
        ll_like = findViewById(R.id.ll_like);//点赞
        ll_shoucang = findViewById(R.id.ll_shoucang);//收藏
        ll_menu_bottom = findViewById(R.id.ll_menu_bottom);
        base_tablayout = findViewById(R.id.base_tablayout);
        ll_daohang = findViewById(R.id.ll_daohang);
        ll_yqh = findViewById(R.id.ll_yqh);
        et_sendmessage = findViewById(R.id.et_sendmessage);
        base_viewpager = findViewById(R.id.base_viewpager);
        video_view = findViewById(R.id.video_view);
        iv_icon = findViewById(R.id.iv_icon);
        cb_dianzan = findViewById(R.id.cb_dianzan);
        cb_shoucang = findViewById(R.id.cb_shoucang);
        tv_zan_num = findViewById(R.id.tv_zan_num);
        tv_vip_buy = findViewById(R.id.tv_vip_buy);
        tv_shoucang_num = findViewById(R.id.tv_shoucang_num);
        tv_bg = findViewById(R.id.tv_bg);
        tv_sahngxia = findViewById(R.id.tv_sahngxia);
        tv_del = findViewById(R.id.tv_del);
        tv_buy = findViewById(R.id.tv_buy);
        msg = findViewById(R.id.msg);
        tv_live_time = findViewById(R.id.tv_live_time);
        LinearLayout rl_zixun = findViewById(R.id.rl_zixun);
        rl_zixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phoneDialog(StudyDetailActivity.this);
            }
        });
        TextView tv_finsh = findViewById(R.id.tv_finsh);
        tv_finsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog is dismissed before the delete request is sent.
                dialogCancle(StudyDetailActivity.this, "是否确认删除?课程删除后不可恢复,请谨慎操作", view -> {
                    dialogCancel();
                    delStudy();
                });
            }
        });

        tv_sahngxia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's label only selects the confirmation message; both branches call
                // upDownStudy, which flips the state.
                if (tv_sahngxia.getText().toString().equals("下架")) {
                    dialogCancle(StudyDetailActivity.this, "是否确认下架?课程下架后,已购买用户仍可学习课程,未购买用户不可查看及购买", view -> {
                        upDownStudy();
                        dialogCancel();
                    });
                } else {
                    dialogCancle(StudyDetailActivity.this, "是否确认上架？", view -> {
                        upDownStudy();
                        dialogCancel();
                    });
                }
            }
        });


        btn_send = findViewById(R.id.btn_send);
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires login and non-empty text, then hands the text to the review fragment.
                // It immediately marks the course as reviewed locally (comment flag 0, label
                // "已评价") and restores the bottom bar without waiting for a result.
                String message = et_sendmessage.getText().toString().trim();
                if (!isLogin(StudyDetailActivity.this)) {
                    showSnackBar("请先登录");
                    return;
                }
                if (StringUtils.isEmpty(message)) {
                    showSnackBar("发布内容不能为空");
                    return;
                }
                KeyBoardUtils.hide(StudyDetailActivity.this, et_sendmessage);
                initReleaseNet(message);
                et_sendmessage.setText("");
                et_sendmessage.setVisibility(View.GONE);
                btn_send.setVisibility(View.GONE);
                ll_menu_bottom.setVisibility(View.VISIBLE);
                tv_buy.setVisibility(View.VISIBLE);
                if (newsEntity != null) {
                    newsEntity.setCommentFlag(0);
                }
                tv_buy.setText("已评价");
            }
        });

        tv_vip_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dispatched on the button's label: "预告" plays the trailer, "回放" plays the next id
                // from position 1, and any other label orders when permit is 0 or otherwise opens
                // the live player.
                String text = tv_vip_buy.getText().toString().trim();
                if (text.equals("预告")) {
                    startActivity(new Intent(StudyDetailActivity.this, AliyunPlayerSkinActivity.class).putExtra("course_id", newsEntity.getCourseSeriesId()).putExtra("data_id", data_id).putExtra("mode", mode).putExtra("type", 1));
                } else if (text.equals("回放")) {
                    startActivity(new Intent(StudyDetailActivity.this, AliyunPlayerSkinActivity.class)
                            .putExtra("course_id", newsEntity.getCourseSeriesId())
                            .putExtra("data_id", newsEntity.getNextId())
                            .putExtra("mode", mode)
                            .putExtra("type", 2)
                            .putExtra("bofangPosition", 1));
                } else {
                    if (permit == 0) {
                        startActivity(new Intent(StudyDetailActivity.this, EnterOrderActivity.class).putExtra("productId", product_id + ""));
                    } else {
                        startActivity(new Intent(StudyDetailActivity.this, livePlayActivity.class).putExtra("id", newsEntity.getNextId()));
                    }
                }
            }
        });
        initDainZhan();
        initShouCang();
    }


    /**
     * Sends the opposite of the current listing state, so enable 1 sends 0 and 0 sends 1, and
     * closes the screen on status "200".
     */
    private void upDownStudy() {
        SetUpDownStudyBean bean = new SetUpDownStudyBean();
        bean.setEnable(1 - enable);
        bean.setId(newsEntity.getId() + "");
        TrainingApi.getInstAnce().upDownStudy(BASE_SESSION, bean, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    finish();
                }
            }
        });
    }

    /**
     * Deletes the course by its details id and closes the screen on status "200"; the server
     * message is shown either way.
     */
    private void delStudy() {
        TrainingApi.getInstAnce().deleteStudy(BASE_SESSION, newsEntity.getId() + "", new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    finish();
                }
            }
        });
    }


    /**
     * Requires initFragment to have run, because it posts through the review fragment created
     * there.
     */
    private void initReleaseNet(String message) {
        KeyBoardUtils.hide(this, et_sendmessage);
        pingLunFragment.pinglun(message);
    }

    /**
     * Favorite toggle: a current state of 1 sends a removal (false) and any other value an add,
     * using the flag from the last details response.
     */
    private void initShouCang() {
        ll_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newsEntity == null) {
                    return;
                }
                if (newsEntity.getIsFavorite() == 1) {
                    collectionNew(1101, data_id + "", false);
                } else {
                    collectionNew(1101, data_id + "", true);
                }
            }
        });
    }

    /**
     * Like toggle with the same rule as the favorite toggle: praised removes, otherwise adds.
     */
    private void initDainZhan() {
        ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newsEntity == null) {
                    return;
                }
                if (newsEntity.getIsPraise() == 1) {
                    thumbUpNew(1101, data_id + "", false);
                } else {
                    thumbUpNew(1101, data_id + "", true);
                }
            }
        });
    }

    private void iniTabView() {
        // The empty check makes tab and fragment setup happen only once per screen, however many
        // details responses arrive.
        if (ListUtils.isEmpty(list_tab)) {
            list_tab.add("介绍");
            list_tab.add("目录");
            list_tab.add("评价");
            initFragment();
        }
    }

    /**
     * The fragment order must match list_tab, because setBuyText treats index 2 as the review
     * page. Existing fragment instances are reused.
     */
    private void initFragment() {
        list_fragment.clear();
        if (pingLunFragment == null) {
            pingLunFragment = PingLunFragment.getInstance(data_id + "", 1101);
        }
        if (studyJiShaoFragment == null) {
            studyJiShaoFragment = StudyJiShaoFragment.getInstance(data_id, mode, type);
        }
        if (studyMuLuFragment == null) {
            studyMuLuFragment = StudyMuLuFragment.getInstance(data_id, type, product_id, mode, permit, isAddMineClass);
        }
        list_fragment.add(studyJiShaoFragment);
        list_fragment.add(studyMuLuFragment);
        list_fragment.add(pingLunFragment);
        initViewpager();
        initTabLayout();
    }

    private void initTabLayout() {
        for (int i = 0; i < list_tab.size(); i++) {
            base_tablayout.addTab(base_tablayout.newTab());
        }
        base_tablayout.setupWithViewPager(base_viewpager);
        base_tablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        if (list_tab.size() == 1) {
            base_tablayout.setVisibility(View.GONE);
        }
    }

    private void initViewpager() {
        VedioAdapter vedioAdapter = new VedioAdapter(getSupportFragmentManager());
        base_viewpager.setAdapter(vedioAdapter);
        // With a limit equal to the tab count, all three pages stay alive, so fragment state
        // survives switching tabs.
        base_viewpager.setOffscreenPageLimit(list_tab.size());
        base_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the selected page before recomputing the label, so the button switches
                // to review actions on page 2.
                pageSelectedPostion = position;
                setBuyText();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves list_fragment and list_tab by index, so both lists must stay the same length.
     */
    private class VedioAdapter extends FragmentPagerAdapter {

        public VedioAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_tab.get(position);
        }

        @Override
        public int getCount() {
            return list_fragment.size();
        }
    }


    @Override
    public void onZhiItemClick(int id, int position, boolean isYuGao, int status) {
        // Sets the last-video flag when the tapped item is the last one; for example, 5 items and
        // position 4.
        if (list_study.size() == position + 1) {
            Constant.ISlAST_VEIDO = true;
        }
    }

    public void shiKan() {
        if (shikan_id == 0) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Fetches up to 1000 episodes on page 1 and replaces list_study. Only when permit is non-zero
     * does it map position 1000 to 0 and set the last-video flag: true when the position is the
     * final index, for example 3 items and position 2.
     */
    private void getStudyXiLie() {
        TrainingApi.getInstAnce().getStudyXiLie(BASE_SESSION, 1, 1000, data_id, type, new RequestCallBack<StudyXiLieBean>() {
            @Override
            public void onSuccess(StudyXiLieBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    StudyXiLieBean.DataEntity data = result.getData();
                    list_study = data.getDataList();
                    if (data.getPermit() != 0) {
                        if (bofangPosition == 1000) {
                            bofangPosition = 0;
                        }

                        if (list_study.size() == bofangPosition + 1) {
                            Constant.ISlAST_VEIDO = true;
                        } else {
                            Constant.ISlAST_VEIDO = false;
                        }
                    }
                }
            }
        });
    }

    /**
     * The three requests run independently and their callbacks land in arrival order, so playHis
     * uses whatever list_study holds when it is tapped. getIsOrder uses the product_id from the
     * previous details response.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getIsOrder();
        getStudyDetails(data_id, bofangPosition);
        getStudyXiLie();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Refreshes only the order flag, and is skipped until product_id is known.
     */
    private void getIsOrder() {
        if (product_id == 0) {
            return;
        }
        TrainingApi.getInstAnce().getIsZhiFu(BASE_SESSION, product_id, new RequestCallBack<OrderIsFinshBean>(this) {
            @Override
            public void onSuccess(OrderIsFinshBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    hasOrderFlag = result.getData().getHasOrderFlag();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Records the close with action 2 before the activity is torn down.
        setHistory(this, data_id + "", 1101, 2);
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtil.e("onTouchEvent");
        // While any view has focus, a touch that reaches the activity hides the keyboard and
        // returns that call's result in place of the default handling.
        if (getCurrentFocus() != null) {
            LogUtil.e("点击空白位置");
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }
}
