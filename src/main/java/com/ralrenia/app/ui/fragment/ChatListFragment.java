/*
 * Shows one category of posts, chosen by the id given to getInstance, in a pull-to-refresh
 * RecyclerView with paged loading. onCreateView requests the artist list, the JiGou list and page
 * 1 of posts; responses fill list_chat or are handed to ChatNewAdapter, and InitForumView works
 * out the page count to switch the end-of-list line and the empty view. The adapter reports row
 * clicks and passes its inner artist and JiGou adapters back through the listener methods, which
 * the fragment keeps to redraw follow state. onResume applies changes made on other screens
 * through shared Constant fields: a comment-count bump, login state for category "3", and follow
 * changes for the empty category.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.ChatNewAdapter;
import com.ralrenia.app.adapter.HomeArtistAdapter;
import com.ralrenia.app.adapter.SheQuJiGouListAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.activity.ChatTextActivity;
import com.ralrenia.app.ui.activity.LoginActivity;
import com.ralrenia.app.ui.activity.UserHomeActivity;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.StringUtils;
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
import com.telvalio.base.been.HomeArtistsBean;
import com.telvalio.base.been.SheQuJGBean;
import com.telvalio.base.been.SheQuListsBean;

import java.util.ArrayList;
import java.util.List;

public class ChatListFragment extends BaseFragment implements ChatNewAdapter.onChatNewClistListener, HomeArtistAdapter.OnArtistItemClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_chatlist)
    RecyclerView rv_chatlist;
    @BindView(R.id.rl_chat_list)
    RelativeLayout rl_chat_list;//有数据
    @BindView(R.id.rl_naodata)
    RelativeLayout rl_naodata;//没数据
    @BindView(R.id.iv_nodata)
    ImageView iv_nodata;//没数据
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;//没数据
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.ll_bottom_line)
    LinearLayout ll_bottom_line;

    private ChatNewAdapter chatAdapter;
    private String category_id;//分类id 空为全部 2热门 3关注
    private List<SheQuListsBean.DataList> list_chat = new ArrayList<>();
    /**
     * Overwritten by every getInstance call, so it refers only to the most recently created
     * instance.
     */
    private static ChatListFragment chatListFragment;
    /**
     * Index of the post last opened through onClickArtist; onResume bumps that row's comment
     * count.
     */
    private int position;
    private int page = 1;
    /**
     * Used both as the request size and as the divisor for the page count.
     */
    private int page_size = 12;
    /**
     * Total page count from the last response; 2 until the first response arrives.
     */
    private int page_net = 2;
    /**
     * Login state at creation or at the last change onResume saw; only category "3" compares it to
     * decide on a reload.
     */
    private boolean firstIsLogin = false;
    private boolean IsLogin = false;

    private List<HomeArtistsBean.DataList> artistList = new ArrayList<>();
    private List<SheQuJGBean.DataList> jigouList = new ArrayList<>();

    // 按分类创建新实例
    public static ChatListFragment getInstance(String category_id) {
        // The category id travels in the arguments, so onCreateView reads it from getArguments,
        // and a fragment recreated by the system gets the same Bundle back.
        chatListFragment = new ChatListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category_id", category_id);
        chatListFragment.setArguments(bundle);
        return chatListFragment;

    }

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //指定为经典Header
                return new ClassicsHeader(context);
            }
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_chat_item, null);
        ButterKnife.bind(this, view);
        // Fields outlive a destroyed view, so page is reset here; without it a recreated view
        // would load from a later page.
        page =1;
        category_id = getArguments().getString("category_id");
        // Captured at creation so onResume for category "3" can detect a login or logout and
        // reload.
        firstIsLogin = isLoginNoIntent(getActivity());
        initArtist();
        initJiGou();
        initRecycleView();
        initForumList();
        initRefrash();
        initLogin();
        return view;
    }

    private void initJiGou() {
        TrainingApi.getInstAnce().getSheQuJiGouList(BASE_SESSION, new RequestCallBack<SheQuJGBean>() {
            @Override
            public void onSuccess(SheQuJGBean result) {
                super.onSuccess(result);
                // With data, the response list replaces jigouList and goes to the adapter; there
                // is no error handler, so a failed request keeps the previous list.
                if (result.getData() != null) {
                    if (!ListUtils.isEmpty(jigouList)) {
                        jigouList.clear();
                    }
                    jigouList = result.getData().getDataList();
                    chatAdapter.setJiGou(jigouList);
                }

            }
        });
    }

    private void initLogin() {
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });
    }

    private void initRefrash() {
        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh empties the list at once and restarts from page 1; only the empty
                // category id also reloads the artist and JiGou lists.
                list_chat.clear();
                chatAdapter.notifyDataSetChanged();
                page = 1;
                if (StringUtils.isEmpty(category_id)) {
                    initArtist();
                    initJiGou();
                }
                initForumList();
            }
        });

        //加载监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more advances page before requesting; the error path in initForumList steps
                // it back so a retry asks for the same page.
                page += 1;
                initForumList();
            }
        });
    }

    private void initForumList() {
        TrainingApi.getInstAnce().getSheQuLists(BASE_SESSION,category_id, page, page_size, new RequestCallBack<SheQuListsBean>(getActivity()) {
            @Override
            public void onSuccess(SheQuListsBean result) {
                super.onSuccess(result);
                // Both indicators close after a 1000 ms delay, even when the response has no data.
                refreshLayout.finishLoadMore(1000);
                refreshLayout.finishRefresh(1000);
                SheQuListsBean.DataEntity data = result.getData();
                if (data != null) {
                    InitForumView(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // false marks the refresh or load as failed.
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
                // Page 1 is never decremented, so a failed first load leaves page at 1.
                if (page > 1) {
                    page -= 1;
                }
            }
        });
    }

    private void InitForumView(SheQuListsBean.DataEntity data) {
        int total = data.getTotal();
        // Ceiling division: total 25 with page_size 12 gives (25 + 11) / 12 = 3 pages; total 0
        // gives 0.
        page_net = (total + page_size - 1) / page_size;
        // The end-of-list line shows for a single page or once page has passed page_net; with
        // total 0, page_net is 0 and page 1 > 0 shows it, while with 3 pages it stays hidden on
        // pages 1 to 3.
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            if (page > page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        // Page 1 replaces the list; later pages append.
        if (page == 1) {
            list_chat.clear();
        }
        List<SheQuListsBean.DataList> dataList = data.getDataList();
        if (!ListUtils.isEmpty(dataList)) {
            rl_chat_list.setVisibility(View.VISIBLE);
            rl_naodata.setVisibility(View.GONE);
            list_chat.addAll(dataList);
        } else {
            // An empty later page keeps the existing rows; only an empty first page switches to
            // the no-data view.
            if (page == 1) {
                rl_chat_list.setVisibility(View.GONE);
                rl_naodata.setVisibility(View.VISIBLE);
            }
        }
        chatAdapter.notifyDataSetChanged();
    }

    private void initRecycleView() {
        rv_chatlist.setHasFixedSize(true);
        chatAdapter = new ChatNewAdapter(getActivity(), list_chat, category_id);
        rv_chatlist.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity(), false));//是否可以滑动
        chatAdapter.setHasStableIds(true);
        rv_chatlist.setAdapter(chatAdapter);
        // Registering this fragment lets the adapter report post clicks through onClickArtist and
        // hand over its inner adapters through the onClickGuanZhu overloads.
        chatAdapter.setOnChatNewClistListenerr(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (chatAdapter != null) {
            // The bump is consumed only by the list whose category equals Constant.SHEQU_PINGLUN,
            // set by ChatFragment on page selection, so just one tab applies it; for example
            // comments 4 on the row at position becomes 5 and only that row is redrawn.
            if (Constant.SHEQU_PINGLUN_FABU) {
                if (Constant.SHEQU_PINGLUN.equals(category_id)) {
                    Constant.SHEQU_PINGLUN_FABU = false;
                    // The size check keeps position inside the list after a refresh has shortened
                    // it.
                    if (list_chat.size() > position) {
                        int comments = list_chat.get(position).getComments();
                        int i = comments + 1;
                        list_chat.get(position).setComments(i);
                        chatAdapter.notifyItemChanged(position);
                    }
                }

            }
        }
        // Category "3" sets the empty-view image and text by login state, and reloads from page 1
        // when that state differs from firstIsLogin, for example after logging in through
        // tv_login.
        if (category_id.equals("3")) {
            if (isLoginNoIntent(getActivity())) {
                iv_nodata.setImageResource(R.drawable.shequ_noda_guanzhu);
                tv_tishi.setText("暂无发布内容");
                IsLogin = true;
            } else {
                tv_login.setVisibility(View.VISIBLE);
                iv_nodata.setImageResource(R.drawable.shequ_login);
                tv_tishi.setText("登录后发现更多内容");
                IsLogin = false;
            }
            if (firstIsLogin != IsLogin) {
                firstIsLogin = IsLogin;
                list_chat.clear();
                chatAdapter.notifyDataSetChanged();
                page = 1;
                initForumList();
            }
        } else {
            if (StringUtils.isEmpty(category_id)) {
                // Follow changes from other screens arrive in Constant.FROME_JIGOU and
                // FROME_ARTIST, with 5 meaning nothing pending; any other value is written as
                // isFollow into the row at FROME_ARTIST_JIGOU_POSITION, and that row is redrawn.
                if (Constant.FROME_JIGOU != 5) {
                    if (!ListUtils.isEmpty(jigouList)) {
                        jigouList.get(Constant.FROME_ARTIST_JIGOU_POSITION).setIsFollow(Constant.FROME_JIGOU);
                        shequListAdapter.notifyItemChanged(Constant.FROME_ARTIST_JIGOU_POSITION);
                    }
                }
                if (Constant.FROME_ARTIST != 5) {
                    if (!ListUtils.isEmpty(artistList)) {
                        artistList.get(Constant.FROME_ARTIST_JIGOU_POSITION).setIsFollow(Constant.FROME_ARTIST);
                        homeListAdapter.notifyItemChanged(Constant.FROME_ARTIST_JIGOU_POSITION);
                    }
                }
                // A FROME_JIGOU of 6 also re-requests both lists.
                if (Constant.FROME_JIGOU == 6) {
                    initJiGou();
                    initArtist();
                }
                // Resetting all three values makes each pending change apply only once.
                Constant.FROME_ARTIST = 5;
                Constant.FROME_JIGOU = 5;
                Constant.FROME_ARTIST_JIGOU_POSITION = 0;
            }
        }
        // Runs for every category; tv_login is made visible only by the category "3" branch above.
        if (isLoginNoIntent(getActivity())) {
            tv_login.setVisibility(View.GONE);
        }
        if (BaseDate.closeRefrash_home) {
            BaseDate.closeRefrash_home = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onClickArtist(String dataId, int position, boolean isHua) {
        // Saved before the detail screen opens so onResume can bump this row's comment count on
        // return.
        this.position = position;

        startActivity(new Intent(getActivity(), ChatTextActivity.class).putExtra("chatEntity", dataId).putExtra("isHua", isHua));
    }

    @Override
    public void onClickGuanZhu(HomeArtistAdapter homeListAdapter) {
        // The fragment keeps the inner artist adapter for row redraws and becomes its click
        // listener, which routes taps to onArtistItemClickListener and
        // onArtistItemGuanZhuClickListener.
        this.homeListAdapter = homeListAdapter;
        this.homeListAdapter.setOnArtistItemClickListener(this);
    }

    private HomeArtistAdapter homeListAdapter;

    private void initArtist() {
        TrainingApi.getInstAnce().getSheQuArtistsList(BASE_SESSION, new RequestCallBack<HomeArtistsBean>() {
            @Override
            public void onSuccess(HomeArtistsBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    if (!ListUtils.isEmpty(artistList)) {
                        artistList.clear();
                    }
                    // The response list replaces artistList, which the follow toggle and onResume
                    // index by position.
                    artistList = result.getData().getDataList();
                    chatAdapter.setArtist(artistList);
                }

            }
        });
    }


    @Override
    public void onArtistItemClickListener(String user_id) {
        startActivity(new Intent(getActivity(), UserHomeActivity.class).putExtra("user_id", user_id));
    }

    @Override
    public void onArtistItemGuanZhuClickListener(int position) {
        // Toggling requires isLogin to pass; isFollow 0 follows at once, otherwise a confirmation
        // dialog comes before the unfollow. In both cases isFollow and the row change locally
        // right after initFriendNew is called, without waiting for a result.
        if (isLogin(getActivity())) {
            if (!ListUtils.isEmpty(artistList)) {
                HomeArtistsBean.DataList datalist = artistList.get(position);
                if (datalist.getIsFollow() == 0) {
                    ((BaseActivity) getActivity()).initFriendNew(datalist.getId() + "", true);
                    artistList.get(position).setIsFollow(1);
                    homeListAdapter.notifyItemChanged(position);
                } else {
                    ((BaseActivity) getActivity()).guanZhuDialogDialog(getActivity(), v -> {
                        ((BaseActivity) getActivity()).photoDialogCancel();
                        ((BaseActivity) getActivity()).initFriendNew(datalist.getId() + "", false);
                        artistList.get(position).setIsFollow(0);
                        homeListAdapter.notifyItemChanged(position);
                    });
                }
            }
        }
    }

    private SheQuJiGouListAdapter shequListAdapter;

    @Override
    public void onClickGuanZhu(SheQuJiGouListAdapter shequListAdapter) {
        // Kept so onResume can redraw the JiGou row whose follow state changed on another screen.
        this.shequListAdapter = shequListAdapter;

    }

}
