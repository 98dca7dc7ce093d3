/*
 * Shows one community text post: the author header, text, pictures, counts and follow or delete
 * controls, with a comment list in a child fragment and a bottom input bar for posting comments.
 * onCreate reads the post id from the intent, builds the comment fragment for that id and wires
 * the refresh, scroll and layout listeners. The detail itself is fetched in getChatEntity, which
 * runs on every onResume, on pull-to-refresh and through refershData. That method fills both the
 * full author header and a compact copy shown once the page scrolls past it. The loaded detail is
 * kept in fields that the like, collect, share and avatar handlers read, and a single annotated
 * click handler routes taps by view id.
 */
package com.ralrenia.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.SheQuImageListAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.PingLunFragment;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.FacoritePraiseUtils;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringNumToWan;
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
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.PicturesBean;
import com.telvalio.base.been.SheQuDetailBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * description ：社区文字动态
 */
@ContentView(R.layout.activity_chat_text)
public class ChatTextActivity extends BaseActivity {
    /**
     * Every field marked with ViewInject is filled by x.view().inject(this) in onCreate, so none
     * of them may be used before that call.
     */
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.rl_root)
    private RelativeLayout rl_root;
    @ViewInject(R.id.ll_msg)
    private LinearLayout ll_msg;
    @ViewInject(R.id.tv_del)
    private TextView tv_del;
    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.iv_ysj_flag)
    private ImageView iv_ysj_flag;
    @ViewInject(R.id.iv_vip_flag)
    private ImageView iv_vip_flag;
    @ViewInject(R.id.tv_guanzhu_button)
    private TextView tv_guanzhu_button;
    @ViewInject(R.id.iv_guanzhu)
    private ImageView iv_guanzhu;
    @ViewInject(R.id.ll_guanzhu)
    private LinearLayout ll_guanzhu;
    @ViewInject(R.id.tv_des)
    private TextView tv_des;
    @ViewInject(R.id.rv_zhenshu_image)
    private RecyclerView rv_zhenshu_image;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.tv_category)
    private TextView tv_category;
    @ViewInject(R.id.tv_msg)
    private TextView tv_msg;
    @ViewInject(R.id.tv_fabu)
    private TextView tv_fabu;
    @ViewInject(R.id.et_mesg)
    private EditText et_mesg;
    @ViewInject(R.id.iv_image_one)
    private ImageView iv_image_one;
    @ViewInject(R.id.tv_liulan)
    private TextView tv_liulan;
    @ViewInject(R.id.iv_like)
    private ImageView iv_like;
    @ViewInject(R.id.tv_like_num)
    private TextView tv_like_num;
    @ViewInject(R.id.iv_shoucang)
    private ImageView iv_shoucang;
    @ViewInject(R.id.tv_shoucang_num)
    private TextView tv_shoucang_num;
    /**
     * Scroll container whose scroll offset drives the visibility of the floating comment title and
     * the compact author header in setScrollChange.
     */
    @ViewInject(R.id.sve_root)
    private ScrollViewExtend sve_root;
    /**
     * Content area above the comments; its measured height becomes viewY, the scroll offset at
     * which the comments begin.
     */
    @ViewInject(R.id.ll_huadong)
    private LinearLayout ll_huadong;
    @ViewInject(R.id.tv_pinglun)
    private TextView tv_pinglun;
    /**
     * Comment list created in onCreate for data_id; it receives et_mesg and ll_msg through setView
     * and is told to post or reply from the tv_fabu handler.
     */
    private PingLunFragment pingLunFragment;
    @ViewInject(R.id.civ_touxiang)
    private ImageView civ_touxiang;
    
    /**
     * Floating comment heading, visible only once the scroll offset reaches viewY.
     */
    @ViewInject(R.id.tv_pinglun_too)
    private TextView tv_pinglun_too;
    @ViewInject(R.id.ll_guanzhu_small)
    private LinearLayout ll_guanzhu_small;
    @ViewInject(R.id.civ_touxiang_small)
    private ImageView civ_touxiang_small;
    @ViewInject(R.id.tv_name_small)
    private TextView tv_name_small;
    @ViewInject(R.id.iv_ysj_flag_small)
    private ImageView iv_ysj_flag_small;
    @ViewInject(R.id.iv_vip_flag_small)
    private ImageView iv_vip_flag_small;
    @ViewInject(R.id.iv_guanzhu_small)
    private ImageView iv_guanzhu_small;
    @ViewInject(R.id.tv_guanzhu_button_small)
    private TextView tv_guanzhu_button_small;
    /**
     * Compact author header shown once the scroll passes viewTitleY; its child views mirror the
     * full header and are filled in the same pass of getChatEntity.
     */
    @ViewInject(R.id.ll_title_small)
    private LinearLayout ll_title_small;
    
    /**
     * Whether a session existed at creation; onResume compares it with the current session to
     * notice a login made on another screen.
     */
    private boolean isLogin = false;
    /**
     * Author id from the last loaded detail; the avatar handler opens the user page only when it
     * is not empty.
     */
    private String userId;
    /**
     * Post thumbnail from the detail, passed as the image of the share dialog.
     */
    private String imageUrl;
    /**
     * Post id from the chatEntity extra, used for the detail, delete, statistics, history and
     * share calls and for the comment fragment; it stays null when the extra is absent.
     */
    private String data_id;
    /**
     * Value of the isJG extra, forwarded unchanged to the detail and delete requests.
     */
    private boolean isJG;
    /**
     * When true, each global layout scrolls the page down to the comments; the first onScroll
     * callback clears it, so later layouts leave the position alone.
     */
    private boolean isHua;
    private int replyId;
    
    static {
        //设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator(){
            // Runs once when the class is loaded, so the creator is registered before onCreate
            // inflates refreshLayout; layouts that set no header of their own then get a
            // ClassicsHeader.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
    
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the views and the click handler; every later step in onCreate relies on the
        // injected fields.
        x.view().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true,0.2f)
                .init();
        //防止EditText获取焦点 键盘被遮挡住
        AndroidBug5497Workaround.assistActivity(this);
        isLogin = !StringUtils.isBlank(BASE_SESSION);
        tv_center_title.setText("详情");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Top padding equal to the status bar height keeps the title bar below the status bar
        // area.
        ll_root.setPadding(0,BaseDate.getStatebarHeight(),0,0);
        initEdit();
        if(getIntent().hasExtra("chatEntity")){
            this.data_id = getIntent().getStringExtra("chatEntity");
        }
        if(getIntent().hasExtra("isJG")){
            this.isJG =  getIntent().getBooleanExtra("isJG",false);
        }
        this.isHua = getIntent().getBooleanExtra("isHua",false);
        // Must come after data_id is read, since the fragment is built for that id; 2001 is the
        // same code passed to setHistory and used in the share link.
        this.pingLunFragment = PingLunFragment.getInstance(data_id,2001);
        pingLunFragment.setView(et_mesg, ll_msg);
        // setView has already handed the input views to the fragment before this transaction adds
        // it.
        setFragment();
        initRefrash();
        // 页面统计
        initTongJi();
        // Paired with the setHistory call in onDestroy, which passes 2 instead of 1.
        setHistory(this,data_id,2001,1);
        // Sets the thresholds that the scroll listener registered next compares against.
        getViewY();
        setScrollChange();
    }
    private int viewTitleY;
    private int viewY;

    /**
     * Compares the scroll offset with the two thresholds. Example: with viewY at 800, scrollY 799
     * keeps the comment title hidden and scrollY 800 shows it; the compact header follows the same
     * rule against viewTitleY.
     */
    private void setScrollChange(){
        sve_root.setScrollViewListener(new ScrollViewExtend.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Any scroll, including the one posted by getViewY, turns off the automatic jump
                // to the comments.
                isHua = false;
                //滚过内容区域后显示悬浮的评论标题
                if(viewY - scrollY > 0){
                    tv_pinglun_too.setVisibility(View.GONE);
                }else{
                    tv_pinglun_too.setVisibility(View.VISIBLE);
                }
                
                if(viewTitleY - scrollY > 0){
                    ll_title_small.setVisibility(View.GONE);
                }else{
                    ll_title_small.setVisibility(View.VISIBLE);
                }
                
            }
        });
    }
    /**
     * viewTitleY is fixed at 40dp plus the status bar height, for example 120px + 72px = 192px at
     * density 3 with a 72px status bar. The listener stays registered, so viewY follows
     * ll_huadong's height through every relayout, such as when the detail text and pictures
     * arrive.
     */
    private void getViewY(){
        viewTitleY = PixelUtils.dip2px(ChatTextActivity.this,40)+ BaseDate.getStatebarHeight();
        ll_huadong.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
           
            @Override
            public void onGlobalLayout() {
                //获取内容区域高度
                viewY = ll_huadong.getHeight();
                if(isHua){
                    // Posting defers the scroll until the current layout pass ends; smoothScrollTo
                    // starts an animated scroll and scrollTo then jumps straight to viewY.
                    sve_root.post(new Runnable() {
                        public void run() {
                            sve_root.smoothScrollTo(0, viewY);  //needs to be called after layout
                            sve_root.scrollTo(0,viewY);
                        }
                    });
                }
            }
        });
    }
    
    private void setFragment(){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fragment_container,pingLunFragment);
        ft.commit();
    }
    
    /**
     * The publish button switches between two background drawables depending on whether the
     * trimmed input is empty, so whitespace alone counts as empty, matching the check in the
     * tv_fabu handler.
     */
    private void initEdit(){
        et_mesg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
    
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.toString().trim().length() == 0){
                    tv_fabu.setBackgroundResource(R.drawable.hm_shape_solide_circle_f7f7f7);
                }else{
                    tv_fabu.setBackgroundResource(R.drawable.hm_shape_solide_circle_dab866);
                }
            }
    
            @Override
            public void afterTextChanged(Editable s) {
            
            }
        });
    }
    
    /**
     * Only pull-to-refresh is enabled; a pull reloads both the comments and the detail, and
     * getChatEntity ends the refresh indicator when its request succeeds.
     */
    private void initRefrash(){
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pingLunFragment.refershData();
                getChatEntity();
            }
        });
    }
    /**
     * Latest successful detail; it is null until the first load, and the like and collect handlers
     * return early while it is null.
     */
    private SheQuDetailBean.DataEntity exhibitionEntity;
    // 获取社区动态详情
    private void getChatEntity(){
        // Detail request keyed by session, post id, organisation id and isJG.
        TrainingApi.getInstAnce().getSheQuDetail(BASE_SESSION,data_id,BASE_ORGANID,isJG,new RequestCallBack<SheQuDetailBean>(this){
            @Override
            public void onSuccess(SheQuDetailBean result) {
                super.onSuccess(result);
                // Ends the refresh animation after a 1000 ms delay; this also runs for loads that
                // were not started by a pull.
                refreshLayout.finishRefresh(1000);
                // A status code of "400" shows a message and closes the page instead of rendering
                // the detail.
                if(result.getStatusCode().equals("400")){
                    showSnackBar("数据找不到了~");
                    finish();
                }else{
                    if(result.getData() != null){
                        SheQuDetailBean.DataEntity dataEntity = result.getData();
                        exhibitionEntity = dataEntity;
                        // 给收藏和喜欢赋值
                        FacoritePraiseUtils.setNumImages(ChatTextActivity.this,dataEntity.getIsFavorite(),dataEntity.getIsPraise(),dataEntity.getFavorite(),dataEntity.getPraises(),iv_shoucang,iv_like,tv_shoucang_num,tv_like_num);
                        // 处理头像
                        GlideUtils.normalUserHead(ChatTextActivity.this,dataEntity.getAvatar(),civ_touxiang);
                        GlideUtils.normalUserHead(ChatTextActivity.this,dataEntity.getAvatar(),civ_touxiang_small);
                        imageUrl = dataEntity.getThumbnail();
                        tv_name.setText(dataEntity.getName());
                        tv_name_small.setText(dataEntity.getName());
                        tv_category.setText(dataEntity.getCategoryName());
                        tv_des.setText(dataEntity.getContent());
                        tv_time.setText(dataEntity.getDateline());
                        userId = dataEntity.getUserId();
                        // 图片处理
                        List<PicturesBean> picturesBeans = dataEntity.getPictures();
                        // The picture count picks the layout: 0 hides the single image, 1 shows it
                        // in iv_image_one, 2 uses a two-column grid and 3 or more a three-column
                        // grid.
                        int size = picturesBeans.size();
                        if(size == 0){
                            iv_image_one.setVisibility(View.GONE);
                            rv_zhenshu_image.setVisibility(View.VISIBLE);
                        }else if(size == 1){
                            PicturesBean picturesBean = picturesBeans.get(0);
                            iv_image_one.setVisibility(View.VISIBLE);
                            rv_zhenshu_image.setVisibility(View.VISIBLE);
                            // The single picture is requested at half of GAME_MY_IMAGE_WIDTH
                            // through the resize parameter appended to its URL; the preview opened
                            // on a tap receives that same resized URL at position 0.
                            int imageWith = Constant.GAME_MY_IMAGE_WIDTH/2;
                            GlideUtils.square(ChatTextActivity.this,picturesBean.getUrl()+"?x-oss-process=image/resize,w_"+imageWith,iv_image_one);
                            iv_image_one.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ArrayList<String> list_cache = new ArrayList<>();
                                    list_cache.add(picturesBean.getUrl()+"?x-oss-process=image/resize,w_"+imageWith);
                                    Intent intent_preview = new Intent(ChatTextActivity.this,PreviewNewActivity.class).putExtra("list_image",list_cache).putExtra("position",0);
                                    startActivity(intent_preview);
                                }
                            });
                        }else{
                            int spanCount = 3;
                            if(size == 2){
                                spanCount = 2;
                            }
                            iv_image_one.setVisibility(View.GONE);
                            rv_zhenshu_image.setVisibility(View.VISIBLE);
                            // Every picture goes to SheQuImageListAdapter, laid out in spanCount
                            // columns by the grid manager from HanMoUtils.
                            SheQuImageListAdapter exhibitionImageListAdapter = new SheQuImageListAdapter(ChatTextActivity.this,picturesBeans);
                            rv_zhenshu_image.setLayoutManager(HanMoUtils.getCantScrollGridManager(ChatTextActivity.this,spanCount));
                            rv_zhenshu_image.setAdapter(exhibitionImageListAdapter);
                        }
                        
                        if(StringUtils.isEmpty(dataEntity.getContent())){
                            tv_des.setVisibility(View.GONE);
                        }
                        // A zero count hides its label; any other value is formatted by
                        // StringNumToWan before display.
                        if(dataEntity.getComments() == 0){
                            tv_msg.setVisibility(View.GONE);
                        }else{
                            tv_msg.setVisibility(View.VISIBLE);
                            tv_msg.setText(StringNumToWan.getNum(dataEntity.getComments()));
                        }
                        if(dataEntity.getView() == 0){
                            tv_liulan.setVisibility(View.GONE);
                        }else{
                            tv_liulan.setVisibility(View.VISIBLE);
                            tv_liulan.setText(StringNumToWan.getNum(dataEntity.getView()));
                        }
                        // 关注处理
                        if(dataEntity.getOwnerFlag() == 1){
                            //自己发布的动态：隐藏关注按钮，显示删除按钮
                            ll_guanzhu.setVisibility(View.GONE);
                            ll_guanzhu_small.setVisibility(View.GONE);
                            tv_del.setVisibility(View.VISIBLE);
                        }else{
                            tv_del.setVisibility(View.GONE);
                            ll_guanzhu.setVisibility(View.VISIBLE);
                            ll_guanzhu_small.setVisibility(View.VISIBLE);
                            // The full and the compact follow controls always get the same state,
                            // and the follow handler later reads the full button's text to decide
                            // what to send.
                            if(dataEntity.getIsFollow() == 1){
                                HanMoUtils.followSheQuZhiShi(ChatTextActivity.this,ll_guanzhu,tv_guanzhu_button,iv_guanzhu,true);
                                HanMoUtils.followSheQuZhiShi(ChatTextActivity.this,ll_guanzhu_small,tv_guanzhu_button_small,iv_guanzhu_small,true);
                                
                            }else{
                                HanMoUtils.followSheQuZhiShi(ChatTextActivity.this,ll_guanzhu,tv_guanzhu_button,iv_guanzhu,false);
                                HanMoUtils.followSheQuZhiShi(ChatTextActivity.this,ll_guanzhu_small,tv_guanzhu_button_small,iv_guanzhu_small,false);
                            }
                        }
                        // The user type badge is set on both headers from the same user type and
                        // organisation-artist values.
                        UserTypeImageSetUtil.setImage(iv_ysj_flag,dataEntity.getUserType(),dataEntity.getIsOrganArtist());
                        UserTypeImageSetUtil.setImage(iv_ysj_flag_small,dataEntity.getUserType(),dataEntity.getIsOrganArtist());
                        // vip
                        if(dataEntity.getIsVip() == 1){
                            iv_vip_flag.setVisibility(View.VISIBLE);
                            iv_vip_flag_small.setVisibility(View.VISIBLE);
                        }else{
                            iv_vip_flag.setVisibility(View.GONE);
                            iv_vip_flag_small.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Page-view statistic for this post, sent once from onCreate with the fixed argument 6;
     * nothing is done with the result beyond the base callback.
     */
    private void initTongJi(){
        // 页面统计
        TrainingApi.getInstAnce().pvTongJi(""+data_id, 6, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
            }
        });
    }

    /**
     * One xUtils-bound handler for all listed ids; each listed id has a case below.
     */
    @Event(value = {R.id.ib_left, R.id.ll_guanzhu, R.id.et_sendmessage, R.id.ll_msg, R.id.tv_fabu, R.id.tv_share, R.id.tv_del, R.id.civ_touxiang, R.id.ll_like, R.id.ll_collection,R.id.ll_guanzhu_small,R.id.civ_touxiang_small})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                // Hides the soft keyboard before leaving the page.
                KeyBoardUtils.hide(this,et_mesg);
                finish();
                break;
            case R.id.civ_touxiang:
            case R.id.civ_touxiang_small:
                if(StringUtils.isEmpty(userId))return;
                Intent intent_user = new Intent(this,UserHomeActivity.class).putExtra("user_id",userId);
                startActivity(intent_user);
                break;
            case R.id.et_sendmessage:
                if(!isLogin(this)){
                    return;
                }
                // Setting this exact hint marks the next post as a new comment; the tv_fabu case
                // compares the hint text to choose between pinglun and replyPingLun.
                et_mesg.setHint("说点什么...");
                KeyBoardUtils.show(this,et_mesg);
                ll_msg.setVisibility(View.VISIBLE);
                break;
            // Tapping the input bar container hides it together with the keyboard.
            case R.id.ll_msg:
                KeyBoardUtils.hide(this,et_mesg);
                ll_msg.setVisibility(View.GONE);
                break;
            case R.id.tv_fabu:
                if(!isLogin(this)){
                    return;
                }
                String pingLunMessage = et_mesg.getText().toString().trim();
                if(StringUtils.isEmpty(pingLunMessage)){
                    showSnackBar("请输入评论内容");
                    return;
                }
                KeyBoardUtils.hide(this,et_mesg);
                ll_msg.setVisibility(View.GONE);
                // Any hint other than the new-comment hint sends the text as a reply through the
                // fragment.
                if(et_mesg.getHint().toString().equals("说点什么...")){
                    pingLunFragment.pinglun(pingLunMessage);
                }else{
                    pingLunFragment.replyPingLun(pingLunMessage);
                }
                // The global flag is set right after the comment is handed to the fragment,
                // without waiting for the request's outcome.
                Constant.SHEQU_PINGLUN_FABU = true;
                break;
            case R.id.tv_del:
                delDialog();
                break;
            case R.id.ll_like:
                // This case checks login with isLoginNoIntent and shows its own message, while the
                // collect and follow cases use isLogin.
                if(!isLoginNoIntent(this)){
                    showSnackBar("请先登录");
                    return;
                }
                if(exhibitionEntity == null){
                    return;
                }
                
                // Sends the opposite of the praise state held in the last loaded detail, with the
                // same 2001 code and data_id as the other calls.
                if(exhibitionEntity.getIsPraise() == 1){
                    // 已喜欢，取消喜欢
                    thumbUpNew(2001,""+data_id,false);
                }else{
                    thumbUpNew(2001,""+data_id,true);
                }
    
                break;
            case R.id.ll_collection:
                if(!isLogin(this)){
                    showSnackBar("请先登录");
                    return;
                }
                if(exhibitionEntity == null){
                    return;
                }
    
                // Like the like case, the action is the reverse of the favourite state in the last
                // loaded detail.
                if(exhibitionEntity.getIsFavorite() == 1){
                    // 已收藏，取消收藏
                    collectionNew(2001,""+data_id,false);
                }else{
                    collectionNew(2001,""+data_id,true);
                }
                break;
            case R.id.ll_guanzhu_small:
            case R.id.ll_guanzhu:
                if(!isLogin(this)){
                    return;
                }
                
                // Whichever follow control was tapped, the decision reads the full-size button
                // text, which getChatEntity sets in step with the compact one.
                if(tv_guanzhu_button.getText().toString().equals("关注")){
                    // 关注
                    initFriendNew(userId,true);
                }else{
                    // 取关
                    initFriendNew(userId,false);
                }
                break;
            case R.id.tv_share:
                // The author name is empty before the first load, so sharing returns until then.
                // The link id is data_id with "&type=2001" appended; post 57 gives "57&type=2001".
                String title_share = tv_name.getText().toString();
                if(StringUtils.isEmpty(title_share))return;
                String des_share = tv_des.getText().toString();
                String h5_share_id = data_id+"&type="+2001;
                String containt = "分享"+title_share+"的社区动态";
                bottomDialog(this,h5_share_id,containt,des_share,imageUrl);
                break;
        }
    }
    
    /**
     * Override of the base hook; it reloads only the detail, not the comments.
     */
    @Override
    public void refershData() {
        getChatEntity();
    }

    /**
     * Deletion runs only after confirmation, and the dialog is dismissed before the request
     * starts.
     */
    private void delDialog(){
        dialog(ChatTextActivity.this, "您确定要删除吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCancel();
                delSheQu();
            }
        });
    }

    /**
     * The server message is shown for any response; only status "200" sets BaseDate.isRefrash and
     * closes the page.
     */
    private void delSheQu(){
        TrainingApi.getInstAnce().delSheQuDetail(BASE_SESSION, "" + data_id, BASE_ORGANID, isJG, new RequestCallBack<DataBean>(this) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if(result.getStatusCode().equals("200")){
                    BaseDate.isRefrash = true;
                    finish();
                }
            }
        });
    }
    /**
     * The detail is fetched here rather than in onCreate, so it loads on first display and again
     * each time the page returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getChatEntity();
        // 登录后返回时刷新评论
        if(!isLogin && !StringUtils.isBlank(BASE_SESSION)){
            pingLunFragment.refershData();
            // Updating the flag makes the comment refresh happen only once after a login.
            isLogin = true;
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    }
    
    /**
     * Second setHistory call for this post, passing 2 where onCreate passed 1.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    
        setHistory(this,data_id,2001,2);
    }
}
