package com.ralrenia.app.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.MineDataAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.entity.MineDataBean;
import com.ralrenia.app.ui.activity.AddressListActivity;
import com.ralrenia.app.ui.activity.FavoriteListActivity;
import com.ralrenia.app.ui.activity.FeedBackActivity;
import com.ralrenia.app.ui.activity.GameMyActivity;
import com.ralrenia.app.ui.activity.JiFenShopListActivity;
import com.ralrenia.app.ui.activity.LoginActivity;
import com.ralrenia.app.ui.activity.MessageActivity;
import com.ralrenia.app.ui.activity.MineFollowActivity;
import com.ralrenia.app.ui.activity.MyDongTaiActivity;
import com.ralrenia.app.ui.activity.MyHistoryActivity;
import com.ralrenia.app.ui.activity.MyNewsActivity;
import com.ralrenia.app.ui.activity.MyOrderActivity;
import com.ralrenia.app.ui.activity.MySheQuActivity;
import com.ralrenia.app.ui.activity.MyStudyActivity;
import com.ralrenia.app.ui.activity.MyYunQiaoBiActivity;
import com.ralrenia.app.ui.activity.MyZhanLanActivity;
import com.ralrenia.app.ui.activity.MyZhenShuActivity;
import com.ralrenia.app.ui.activity.MyZuoPingJiActivity;
import com.ralrenia.app.ui.activity.OpenVipActivity;
import com.ralrenia.app.ui.activity.PermissionActivity;
import com.ralrenia.app.ui.activity.PiGaiZuoYeListActivity;
import com.ralrenia.app.ui.activity.SearchZhengShuActivity;
import com.ralrenia.app.ui.activity.SettingActivity;
import com.ralrenia.app.ui.activity.TongZhiListActivity;
import com.ralrenia.app.ui.activity.UserHomeActivity;
import com.ralrenia.app.ui.activity.UserOrJiGouActivity;
import com.ralrenia.app.ui.activity.VipDuiHuanActivity;
import com.ralrenia.app.ui.activity.YQHPermissionActivity;
import com.ralrenia.app.ui.activity.YaoQingFriendActivity;
import com.ralrenia.app.ui.activity.YunQiaoBiActivity;
import com.ralrenia.app.ui.activity.YunQiaoHaoActivity;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.StringNumToWan;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.utils.UserTypeImageSetUtil;
import com.ralrenia.app.view.DialogUtil;
import com.ralrenia.app.view.shadow.ShadowLayout;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.SPUtil;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.ArtistsShenHeBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.GameJoinBean;
import com.telvalio.base.been.MessageCountBean;
import com.telvalio.base.been.UserInfoDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The "mine" tab. It shows a logged-in or logged-out header and four 4-column menu grids. Every
 * grid item is routed through clickMenuItem by its label text.
 */
public class MineFragment extends BaseFragment implements MineDataAdapter.OnClickItem {


    @BindView(R.id.iv_mine_head)
    ImageView iv_mine_head;
    @BindView(R.id.iv_mine_artist)
    ImageView iv_mine_artist;
    @BindView(R.id.iv_mine_vip)
    ImageView iv_mine_vip;
    @BindView(R.id.ll_mine_unlogin)
    ShadowLayout ll_mine_unlogin;
    @BindView(R.id.ll_mine_login)
    ShadowLayout ll_mine_login;
    @BindView(R.id.rv_menu4)
    RecyclerView rv_menu4;
    @BindView(R.id.rv_menu2)
    RecyclerView rv_menu2;
    @BindView(R.id.rv_menu1)
    RecyclerView rv_menu1;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_qiandao)
    TextView tv_qiandao;
    @BindView(R.id.iv_qiandao)
    ImageView iv_qiandao;
    @BindView(R.id.tv_mine_name)
    TextView tv_mine_name;
    @BindView(R.id.tv_mine_follow)
    TextView tv_mine_follow;
    @BindView(R.id.tv_mine_fans)
    TextView tv_mine_fans;
    @BindView(R.id.tv_vip_tequan)
    TextView tv_vip_tequan;
    @BindView(R.id.tv_vip_data)
    TextView tv_vip_data;
    @BindView(R.id.tv_xiaoxi)
    TextView tv_xiaoxi;
    @BindView(R.id.iv_xiaoxi)
    RelativeLayout iv_xiaoxi;
    @BindView(R.id.rv_menu)
    RecyclerView rv_newdetial_comment;

    @BindView(R.id.rl_mine_game)
    RelativeLayout rl_mine_game;

    @BindView(R.id.tv_game_text)
    TextView tv_game_text;

    @BindView(R.id.tv_sfqh)
    TextView tv_sfqh;
    private String nickName = "";
    private String touxiang = "";
    private String userId = "";

    private List<MineDataBean> list_comment4 = new ArrayList<>();
    private List<MineDataBean> list_comment2 = new ArrayList<>();
    private List<MineDataBean> list_comment1 = new ArrayList<>();
    private List<MineDataBean> list_comment = new ArrayList<>();
    private MineDataAdapter commentAdapter;
    private MineDataAdapter commentAdapter2;
    private MineDataAdapter commentAdapter1;
    private MineDataAdapter commentAdapter4;
    private String[] menuNames1 = {"我的课堂", "收藏", "订单", "云桥币"};
    private int[] menuIcons1 = {R.drawable.hm_icon_mine_study, R.drawable.hm_icon_mine_sc_icon, R.drawable.hm_order, R.drawable.hm_icon_mine_yqb_icon};
    private String[] menuNames2 = {"展览", "作品集", "动态", "知识", "云桥号", "社区"};
    private int[] menuIcons2 = {R.drawable.hm_icon_mine_zl_icon, R.drawable.hm_icon_mine_room, R.drawable.hm_icon_mine_dongtai, R.drawable.hm_icon_mine_new, R.drawable.hm_icon_mine_yqhgl, R.drawable.hm_icon_mine_sq_icon};
    private String[] menuNames3 = {"艺术家", "足迹", "我的证书", "兑换中心", "邀请好友", "领积分", "积分商城"};
    private int[] menuIcons3 = {R.drawable.hm_icon_mine_works, R.drawable.hm_icon_mine_his, R.drawable.hm_icon_mine_zhengshu, R.drawable.hm_icon_mine_dhzx, R.drawable.hm_icon_mine_yaoqing, R.drawable.hm_icon_mine_ljf, R.drawable.hm_icon_mine_jfshop};
    private String[] menuNames4 = {"证书查询", "意见反馈", "联系客服"};
    private int[] menuIcons4 = {R.drawable.hm_icon_mine_zscx, R.drawable.hm_icon_mine_opinion, R.drawable.hm_icon_mine_lxkf_icon};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, null);
        ButterKnife.bind(this, view);
        // Top padding equal to the status bar height keeps the header from drawing under the
        // status bar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        LogUtil.i("----------------------------MineFragment-------------------------------");
        // This must run before initUserInfo, because that callback rebuilds list_comment through
        // commentAdapter, which is created here.
        initCommentRecycleView();
        getMessageNumber();
        initLoginHead();
        initUserInfo();
        return view;
    }

    /**
     * Builds the four grids, each with 4 columns. rv_menu (list_comment) is left empty here and is
     * filled only in the initUserInfo callback, so a teacher entry can be inserted into it.
     */
    private void initCommentRecycleView() {
        commentAdapter = new MineDataAdapter(getActivity(), list_comment);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollGridManager(getActivity(), 4));
        rv_newdetial_comment.setAdapter(commentAdapter);
        rv_newdetial_comment.setFocusableInTouchMode(false);
        commentAdapter.setOnMenuItemClickListener(this);

        commentAdapter1 = new MineDataAdapter(getActivity(), list_comment1);
        rv_menu1.setLayoutManager(HanMoUtils.getCantScrollGridManager(getActivity(), 4));
        rv_menu1.setAdapter(commentAdapter1);
        rv_menu1.setFocusableInTouchMode(false);
        commentAdapter1.setOnMenuItemClickListener(this);

        commentAdapter2 = new MineDataAdapter(getActivity(), list_comment2);
        rv_menu2.setLayoutManager(HanMoUtils.getCantScrollGridManager(getActivity(), 4));
        rv_menu2.setAdapter(commentAdapter2);
        rv_menu2.setFocusableInTouchMode(false);
        commentAdapter2.setOnMenuItemClickListener(this);


        commentAdapter4 = new MineDataAdapter(getActivity(), list_comment4);
        rv_menu4.setLayoutManager(HanMoUtils.getCantScrollGridManager(getActivity(), 4));
        rv_menu4.setAdapter(commentAdapter4);
        rv_menu4.setFocusableInTouchMode(false);
        commentAdapter4.setOnMenuItemClickListener(this);

        // Menus 1, 2 and 4 are static; addMenu clears before filling, so calling it again never
        // duplicates entries.
        addMenu(list_comment2, commentAdapter2, menuNames2, menuIcons2);
        addMenu(list_comment1, commentAdapter1, menuNames1, menuIcons1);
        addMenu(list_comment4, commentAdapter4, menuNames4, menuIcons4);

    }

    @OnClick(R.id.tv_sfqh)
    void sfqh(View v) {
        if (isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), UserOrJiGouActivity.class));
        }
    }

    @OnClick(R.id.iv_xiaoxi)
    void message(View v) {
        if (isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), MessageActivity.class));
        }
    }

    @OnClick(R.id.iv_tongzhi)
    void tongzhi(View v) {
        if (isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), TongZhiListActivity.class));
        }
    }

    @OnClick(R.id.ll_mine_login)
    void userHome(View v) {
        if (isLogin(getActivity())) {
            // userId is empty until the first user-info response arrives; a tap before then does
            // nothing.
            if (StringUtils.isEmpty(userId)) {
                return;
            }
            startActivity(new Intent(getActivity(), UserHomeActivity.class).putExtra("user_id", userId));
        }
    }

    @OnClick({R.id.iv_mine_set})
    void set(View v) {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @OnClick({R.id.rl_mine_game})
    void intentToGame(View v) {
        startActivity(new Intent(getActivity(), GameMyActivity.class));
    }

    @OnClick({R.id.tv_mine_follow, R.id.tv1_mine_follow})
    void follow(View v) {
        if (isLogin(getActivity())) {
            // Opens the same screen as the fans button; currentItem 0 here versus 1 there is the
            // only difference in extras.
            startActivity(new Intent(getActivity(), MineFollowActivity.class).putExtra("subject_type", 2101).putExtra("currentItem", 0).putExtra("user_id", userId));
        }
    }

    @OnClick({R.id.tv_mine_fans, R.id.tv1_mine_fans})
    void fans(View v) {

        if (isLogin(getActivity())) {
            // Request code 100 makes returning from this screen trigger onActivityResult, which
            // refreshes the header and user info.
            startActivityForResult(new Intent(getActivity(), MineFollowActivity.class).putExtra("user_id", userId).putExtra("currentItem", 1).putExtra("subject_type", 2101), 100);
        }
    }

    @OnClick({R.id.tv_login})
    void login(View v) {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }


    //签到
    @OnClick({R.id.tv_qiandao})
    void goJifen(View v) {
        if (isLogin(getActivity())) {
            // The button text doubles as the sign-in state. initUserInfo sets "签到" when
            // getRewardFlag is not 1, so changing either string breaks this check.
            if (tv_qiandao.getText().toString().equals("签到")) {
                TrainingApi.getInstAnce().getSineEnter(BASE_SESSION, new RequestCallBack<DataBean>() {
                    @Override
                    public void onSuccess(DataBean result) {
                        super.onSuccess(result);
                        // The server message is shown whatever the outcome; only a "200" status
                        // flips the label and opens the task screen.
                        showSnackBar(result.getMessage());
                        if (result.getStatusCode().equals("200")) {
                            tv_qiandao.setText("去做任务");
                            iv_qiandao.setVisibility(View.GONE);
                            startActivity(new Intent(getActivity(), YunQiaoBiActivity.class));
                        }

                    }
                });
            } else {
                startActivity(new Intent(getActivity(), YunQiaoBiActivity.class));
            }
        }
    }

    //开通VIP
    @OnClick({R.id.tv_vip_tequan})
    void goVIP(View v) {
        if (isLogin(getActivity())) {
            // nickName is empty until user info has loaded, so the VIP screen cannot open before
            // then.
            if (StringUtils.isEmpty(nickName)) {
                return;
            }
            startActivity(new Intent(getActivity(), OpenVipActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i("onActivityResult");
        initLoginHead();
        initUserInfo();
    }

    private void getIsJoin() {
        // The path is the shared game id with "/mine" appended. The returned activity name is also
        // stored in Constant.GAME_TITLE for other screens.
        TrainingApi.getInstAnce().getIsJoin(BASE_SESSION, Constant.GAME_ID + "/mine", new RequestCallBack<GameJoinBean>(getActivity()) {
            @Override
            public void onSuccess(GameJoinBean result) {
                super.onSuccess(result);
                GameJoinBean.DataEntity data = result.getData();
                if (data != null) {
                    Constant.GAME_TITLE = data.getActivityName();
                    tv_game_text.setText(Constant.GAME_TITLE);
                }

                // The game card is hidden first and shown only when isJoin is exactly "1". A
                // request error also hides it.
                rl_mine_game.setVisibility(View.GONE);
                if (data != null) {
                    if (data.getIsJoin().equals("1")) {
                        rl_mine_game.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                rl_mine_game.setVisibility(View.GONE);
            }
        });
    }

    //申请艺术家状态
    private void getShenHe() {
        TrainingApi.getInstAnce().getArtistsShenHe(BASE_SESSION, new RequestCallBack<ArtistsShenHeBean>() {
            @Override
            public void onSuccess(ArtistsShenHeBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    // Stored globally; a response without data keeps the previous audit status.
                    Constant.auditStatus = result.getData().getAuditStatus();
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("OneKeyLoginDelayActivit", "onResume--mine---" + BaseDate.closeRefrash_mine);

        // closeRefrash_mine is a one-shot flag: when set, exactly one resume skips the refresh and
        // the flag is cleared.
        if (BaseDate.closeRefrash_mine) {
            BaseDate.closeRefrash_mine = false;
        } else {
            //刷新数据
            getIsJoin();
            getMessageNumber();
            initLoginHead();
            initUserInfo();
            getShenHe();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        LogUtil.i("setUserVisibleHint = " + isVisibleToUser);
        // Becoming visible refreshes the badge, header and user info, but not the game card or
        // audit status.
        if (isVisibleToUser) {
            getMessageNumber();
            initLoginHead();
            initUserInfo();
        }
    }

    private void initLoginHead() {
        LogUtil.e("islogin" + isLoginNoIntent(getActivity()) + "------BASE_SESSION---" + BASE_SESSION);
        // Either check is enough to show the logged-in header; a non-empty BASE_SESSION alone
        // switches it.
        if (isLoginNoIntent(getActivity()) || !StringUtils.isEmpty(BASE_SESSION)) {
            ll_mine_unlogin.setVisibility(View.GONE);
            ll_mine_login.setVisibility(View.VISIBLE);
        } else {
            ll_mine_unlogin.setVisibility(View.VISIBLE);
            ll_mine_login.setVisibility(View.GONE);
        }
    }

    private void initUserInfo() {
        TrainingApi.getInstAnce().getUserInfoDetail(BASE_SESSION, new RequestCallBack<UserInfoDetailBean>(getActivity()) {

            @Override
            public void onSuccess(UserInfoDetailBean result) {
                super.onSuccess(result);


                if (result.getStatusCode().equals("200")) {
                    UserInfoDetailBean.DataEntity data = result.getData();
                    //环信
                    ((BaseActivity) getActivity()).getHuanXinInfo(getActivity());

                    // INVISIBLE rather than GONE keeps the switch button's space in the layout for
                    // non-admins.
                    tv_sfqh.setVisibility(data.getIsOrganAdmin() == 1 ? View.VISIBLE : View.INVISIBLE);
                    // Rebuilt from scratch on every response, so the teacher insert below happens
                    // at most once per refresh. Example: the 7 base items become 8, with "批改作业" at
                    // position 1 right after "艺术家".
                    addMenu(list_comment, commentAdapter, menuNames3, menuIcons3);
                    //会员判断
                    if (data.getIsVip() == 1) {
                        tv_vip_tequan.setText("点击续费");
                        tv_vip_data.setText(data.getVipExpire() + "到期");
                    } else {
                        tv_vip_tequan.setText("了解权益");
                        tv_vip_data.setText("开通VIP会员");
                    }

                    if (data.getGetRewardFlag() == 1) {//已经签到
                        tv_qiandao.setText("去做任务");
                        iv_qiandao.setVisibility(View.GONE);
                    } else {
                        tv_qiandao.setText("签到");
                        iv_qiandao.setVisibility(View.VISIBLE);
                    }

                    //是否是老师
                    if (data.getIsTeacher() == 1) {
                        setDataInMenu(list_comment, "批改作业", R.drawable.hm_icon_mine_zuoye, 1);
                        commentAdapter.notifyDataSetChanged();
                    }

                    commentAdapter.notifyDataSetChanged();
                    nickName = data.getNickname();
                    touxiang = data.getAvatar();


                    // Persisted under the keys "name", "logoUrl", "UserType" and "IsOrganArtist"
                    // for reading elsewhere.
                    SPUtil.setParam(getActivity(), "name", nickName);
                    SPUtil.setParam(getActivity(), "logoUrl", touxiang);
                    SPUtil.setParam(getActivity(), "UserType", data.getUserType());
                    SPUtil.setParam(getActivity(), "IsOrganArtist", data.getIsOrganArtist());

                    // userId is set here and also copied to Constant.USET_INFO_USERID; the click
                    // handlers that pass userId depend on this having run.
                    userId = data.getUserId();
                    Constant.USET_INFO_USERID = userId;
                    BaseDate.setIsVip(getActivity(), data.getIsVip());
                    // isArt is true for userType 2 or organization artists. It gates 动态, 知识 and
                    // 云桥号, and, together with VIP, 作品集 and 展览.
                    if (data.getUserType() == 2 || data.getIsOrganArtist() == 1) {
                        Constant.isArt = true;
                    } else {
                        Constant.isArt = false;
                    }
                    GlideUtils.bigUserHead(getActivity(), data.getAvatar(), iv_mine_head);
                    tv_mine_name.setText("" + data.getNickname());
                    initVisiable(iv_mine_vip, isVip());
                    UserTypeImageSetUtil.setImage(iv_mine_artist, data.getUserType(), data.getIsOrganArtist());
                    tv_mine_fans.setText(StringNumToWan.getNum(data.getFans()));
                    tv_mine_follow.setText(StringNumToWan.getNum(data.getAttention()));
                } else {
                    // On a non-200 status the third grid still gets its base items and the VIP
                    // labels reset. The sign-in label, name, avatar and userId keep whatever they
                    // held before.
                    addMenu(list_comment, commentAdapter, menuNames3, menuIcons3);
                    tv_vip_tequan.setText("了解权益");
                    tv_vip_data.setText("开通VIP会员");
                }
            }
        });
    }

    /**
     * Replaces the list contents with one item per name. Names and icons pair by index, so
     * menuIcons must be at least as long as menuNames; menuNames1 (4) pairs with menuIcons1 (4).
     */
    private void addMenu(List<MineDataBean> list, MineDataAdapter commentAdapter, String[] menuNames, int[] menuIcons) {
        list.clear();
        for (int i = 0; i < menuNames.length; i++) {
            setDataInMenu(list, menuNames[i], menuIcons[i], -1);
        }
        commentAdapter.notifyDataSetChanged();
    }

    //默认加到list
    private void setDataInMenu(List<MineDataBean> list, String str, int icon, int index) {
        MineDataBean bean1 = new MineDataBean();
        bean1.setName(str);
        bean1.setIcon(icon);
        if (index == -1) {
            list.add(bean1);
        } else {
            list.add(index, bean1);
        }
    }

    private void initVisiable(ImageView iv, boolean is) {
        if (is) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    private void getMessageNumber() {
        TrainingApi.getInstAnce().getMessageCount(BASE_SESSION, "", new RequestCallBack<MessageCountBean>(getActivity()) {
            @Override
            public void onSuccess(MessageCountBean result) {
                super.onSuccess(result);

                if (result.getData() != null) {
                    // The badge sums the server count and the chat SDK's local unread count. For
                    // example, 3 server messages and 5 unread chats show 8, formatted by getNum99.
                    int serverCount = result.getData().getCount();
                    int localCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
                    int totalCount = serverCount + localCount;
                    // Hidden when the total is 0 or the response has no data.
                    if (totalCount > 0) {
                        tv_xiaoxi.setVisibility(View.VISIBLE);
                        tv_xiaoxi.setText(StringNumToWan.getNum99(totalCount));
                    } else {
                        tv_xiaoxi.setVisibility(View.GONE);
                    }
                } else {
                    tv_xiaoxi.setVisibility(View.GONE);
                }


            }
        });
    }


    /**
     * Upsell dialog for VIP-or-artist features; bg chooses which feature image fills the
     * background. It is shown before its listeners are attached, and every button cancels it.
     */
    private Dialog ImageTextDialog(Context context, int bg) {
        final View view = View.inflate(context, R.layout.dialog_kt_zuopingji, null);
        final Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, context);
        dialog.show();

        TextView tvVip = (TextView) view.findViewById(R.id.tv_vip);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        RelativeLayout rlBg = (RelativeLayout) view.findViewById(R.id.rl_bg);
        rlBg.setBackgroundResource(bg);
        ImageView ivClose = (ImageView) view.findViewById(R.id.tv_close);
        tvVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current nickname and avatar are passed along to the VIP purchase screen.
                startActivity(new Intent(getActivity(), OpenVipActivity.class).putExtra("userName", nickName).putExtra("avater", touxiang));
                dialog.cancel();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), PermissionActivity.class));
                dialog.cancel();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        return dialog;
    }

    /**
     * Same upsell pattern for artist-only features, without a VIP button. Any type other than "动态"
     * or "知识" keeps the layout's own background.
     */
    private Dialog ImageDongTaiDialog(Context context, String type) {
        final View view = View.inflate(context, R.layout.dialog_kt_dongtai, null);
        final Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, context);
        dialog.show();

        RelativeLayout tvDongtai = (RelativeLayout) view.findViewById(R.id.rl_dongtai);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        ImageView ivClose = (ImageView) view.findViewById(R.id.tv_close);
        if (type.equals("动态")) {
            tvDongtai.setBackgroundResource(R.drawable.hm_kt_dongtai);
        } else if (type.equals("知识")) {
            tvDongtai.setBackgroundResource(R.drawable.hm_kt_news);
        }
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), PermissionActivity.class));
                dialog.cancel();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        return dialog;
    }


    /**
     * Routes by the displayed label, so each string must match the menuNames arrays exactly. A
     * label with no branch does nothing.
     */
    @Override
    public void clickMenuItem(String str) {
        if (str.equals("订单")) {
            if (isLogin(getActivity())) {
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
            }
        } else if (str.equals("云桥币")) {
            if (isLogin(getActivity())) {
                startActivity(new Intent(getActivity(), MyYunQiaoBiActivity.class));
            }
        } else if (str.equals("收货地址")) {
            if (isLogin(getActivity())) {
                startActivity(new Intent(getActivity(), AddressListActivity.class));
            }
        } else if (str.equals("邀请好友")) {
            if (isLogin(getActivity())) {
                startActivity(new Intent(getActivity(), YaoQingFriendActivity.class));
            }
        } else if (str.equals("作品集")) {
            if (isLogin(getActivity())) {
                // Open to VIPs or artists. Others get the upsell dialog, but only once user info
                // has loaded (non-empty nickName). Request code 100 refreshes user info on return.
                if (isVip() || Constant.isArt) {
                    startActivityForResult(new Intent(getActivity(), MyZuoPingJiActivity.class), 100);
                } else {
                    if (StringUtils.isEmpty(nickName)) {
                        return;
                    }
                    ImageTextDialog(getActivity(), R.drawable.hm_kt_zuopingji);
                }
            }
        } else if (str.equals("动态")) {
            if (isLogin(getActivity())) {
                // Artist-only; VIP status does not unlock this item.
                if (Constant.isArt) {
                    startActivity(new Intent(getActivity(), MyDongTaiActivity.class));
                } else {
                    if (StringUtils.isEmpty(nickName)) {
                        return;
                    }
                    ImageDongTaiDialog(getActivity(), str);
                }
            }
        } else if (str.equals("知识")) {
            if (isLogin(getActivity())) {
                if (Constant.isArt) {
                    startActivity(new Intent(getActivity(), MyNewsActivity.class));
                } else {
                    if (StringUtils.isEmpty(nickName)) {
                        return;
                    }
                    ImageDongTaiDialog(getActivity(), str);
                }
            }
        } else if (str.equals("云桥号")) {
            if (isLogin(getActivity())) {
                // Artists go to management; others go to the permission screen once user info has
                // loaded.
                if (Constant.isArt) {
                    startActivity(new Intent(getActivity(), YunQiaoHaoActivity.class));
                } else {
                    if (StringUtils.isEmpty(nickName)) {
                        return;
                    }
                    startActivity(new Intent(getActivity(), YQHPermissionActivity.class));
                }
            }
        } else if (str.equals("兑换中心")) {
            if (isLogin(getActivity())) {
                startActivity(new Intent(getActivity(), VipDuiHuanActivity.class));
            }
        } else if (str.equals("领积分")) {
            if (isLogin(getActivity())) {
                startActivity(new Intent(getActivity(), YunQiaoBiActivity.class));
            }
        } else if (str.equals("证书查询")) {
            // Certificate lookup needs no login.
            startActivity(new Intent(getActivity(), SearchZhengShuActivity.class));
        } else if (str.equals("社区")) {
            if (isLogin(getActivity())) {
                startActivity(new Intent(getActivity(), MySheQuActivity.class).putExtra("userId", userId));
            }
        } else if (str.equals("艺术家")) {
            if (isLogin(getActivity())) {
                startActivity(new Intent(getActivity(), PermissionActivity.class));
            }
        } else if (str.equals("展览")) {
            if (isLogin(getActivity())) {
                // Same VIP-or-artist rule as 作品集, but the upsell dialog is shown even before user
                // info has loaded.
                if (isVip() || Constant.isArt) {
                    startActivity(new Intent(getActivity(), MyZhanLanActivity.class).putExtra("userId", userId));
                } else {
                    ImageTextDialog(getActivity(), R.drawable.hm_kt_zhanlan);
                }

            }
        } else if (str.equals("收藏")) {
            if (isLogin(getActivity())) {
                startActivity(new Intent(getActivity(), FavoriteListActivity.class));
            }
        } else if (str.equals("我的课堂")) {
            if (isLogin(getActivity())) {
                startActivity(new Intent(getActivity(), MyStudyActivity.class));
            }
        } else if (str.equals("足迹")) {
            if (isLogin(getActivity())) {
                startActivity(new Intent(getActivity(), MyHistoryActivity.class));
            }
        } else if (str.equals("我的证书")) {
            if (isLogin(getActivity())) {
                startActivity(new Intent(getActivity(), MyZhenShuActivity.class));
            }
        } else if (str.equals("兑换中心")) {
            if (isLogin(getActivity())) {
                startActivity(new Intent(getActivity(), VipDuiHuanActivity.class));
            }
        } else if (str.equals("联系客服")) {
            ((BaseActivity) getActivity()).phoneDialog(getActivity());
        } else if (str.equals("意见反馈")) {
            if (isLogin(getActivity())) {
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
            }
        } else if (str.equals("批改作业")) {
            if (isLogin(getActivity())) {
                startActivity(new Intent(getActivity(), PiGaiZuoYeListActivity.class));
            }
        } else if (str.equals("积分商城")) {
            // The points shop opens without a login check.
            startActivity(new Intent(getActivity(), JiFenShopListActivity.class));
        }
    }
}
