/*
 * Runs a search screen: the user types a keyword, then either the keyboard's search action or a
 * tap on a history entry calls search(). search() saves the keyword, refreshes the history list
 * and passes the keyword to each of eleven result fragments shown as tabs in a ViewPager. A
 * TextWatcher keeps the trimmed text of et_search_key in key_word, and search() reads that field,
 * so the text must be set before search() runs. historyBeans is the one list the history adapter
 * renders; it is refilled from HistoryStudyUtil on resume and after each search, and changed in
 * place by the delete, clear and tap handlers.
 */
package com.ralrenia.app.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import co.lujun.androidtagview.TagContainerLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.SearchHistoryAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.ArtistItemFragment;
import com.ralrenia.app.ui.fragment.DongTaiFragment;
import com.ralrenia.app.ui.fragment.JiGouFragment;
import com.ralrenia.app.ui.fragment.NewsListFragment;
import com.ralrenia.app.ui.fragment.SheQuFragment;
import com.ralrenia.app.ui.fragment.StudyFragment;
import com.ralrenia.app.ui.fragment.StudyPackageListFragment;
import com.ralrenia.app.ui.fragment.ZhanLanFragment;
import com.ralrenia.app.ui.fragment.ZhuanFangFragment;
import com.ralrenia.app.ui.fragment.ZuoPingJiFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.HistoryStudyUtil;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.ClearEditText;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.HistoryStudyBean;
import com.telvalio.base.been.StudyTopSearchBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_search)
public class SeachActivity extends BaseActivity implements SearchHistoryAdapter.OnCommentClickListener {
    private ArtistItemFragment artistItemFragment;
    @ViewInject(R.id.base_tablayout)
    private XTabLayout base_tablayout;
    @ViewInject(R.id.base_viewpager)
    private ViewPager base_viewpager;
    private DongTaiFragment dongTaiFragment;
    @ViewInject(R.id.et_search_key)
    private ClearEditText et_search_key;
    private ZuoPingJiFragment zuoPingJiFragment;
    private JiGouFragment jiGouFragment;
    @ViewInject(R.id.lv_his)
    private RecyclerView lv_his;
    @ViewInject(R.id.rl_his)
    private LinearLayout rl_his;
    @ViewInject(R.id.rl_root)
    private RelativeLayout rl_root;
    @ViewInject(R.id.rl_search_info)
    private RelativeLayout rl_search_info;
    private SearchHistoryAdapter searchHistoryAdapter;
    private SheQuFragment sheQuFragment;
    private StudyFragment studyFragment;
    private StudyPackageListFragment studyPackageListFragment;
    @ViewInject(R.id.tag_search_history)
    private TagContainerLayout tag_search_history;
    @ViewInject(R.id.tv_zheban)
    private TextView tv_zheban;
    private ArtistItemFragment userFragment;
    private ZhanLanFragment zhanLanFragment;
    private NewsListFragment zhishiFragment;
    private ZhuanFangFragment zhuanFangFragment;
    /**
     * list_tab and list_fragment are index-aligned: entry i of one titles entry i of the other,
     * and the adapter reads both by the same position.
     */
    private List<String> list_tab = new ArrayList<>();
    private List<Fragment> list_fragment = new ArrayList<>();
    /**
     * Starts empty, so pressing search before typing anything only hides the results panel.
     */
    private String key_word = "";
    /**
     * The adapter is given this same list object, so it must be changed in place with clear, add
     * and remove and never reassigned.
     */
    private List<HistoryStudyBean> historyBeans = new ArrayList<>();
    /**
     * Initial tab, taken from the caller's "selPosition" extra and 0 when that extra is absent.
     */
    private int selPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the ViewInject fields and wires the Event handler; every view access below depends
        // on this running first.
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        // Pads the root by the status bar height so the content starts below the status bar.
        this.rl_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        ((SimpleItemAnimator) this.lv_his.getItemAnimator()).setSupportsChangeAnimations(false);
        this.selPosition = getIntent().getIntExtra("selPosition", 0);
        this.et_search_key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key starts a query, and a blank key_word hides the
                // results instead. Returning false leaves the action unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.hide(SeachActivity.this, SeachActivity.this.et_search_key);
                    if (StringUtils.isBlank(SeachActivity.this.key_word)) {
                        SeachActivity.this.rl_search_info.setVisibility(View.GONE);
                    } else {
                        SeachActivity.this.search();
                    }
                }
                return false;
            }
        });
        this.et_search_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // key_word is trimmed, so " ink " and "ink" search the same. Whitespace-only input
                // counts as blank and hides the results panel.
                SeachActivity.this.key_word = s.toString().trim();
                if (StringUtils.isBlank(SeachActivity.this.key_word)) {
                    SeachActivity.this.rl_search_info.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The history adapter must exist before onResume calls initHistory, which notifies it.
        initRecycle();
        int margin = PixelUtils.dip2px(this, 10);
        this.base_tablayout.setPadding(margin, 0, 0, 0);
        // This must run before any call to search(), which calls setKey on every fragment field it
        // fills.
        initFragment();
        // Posted with a 100 ms delay so focus and the keyboard are requested after onCreate has
        // returned, not while the layout is still being set up.
        this.et_search_key.postDelayed(new Runnable() {
            @Override
            public void run() {
                SeachActivity.this.et_search_key.requestFocus();
                KeyBoardUtils.show(SeachActivity.this, SeachActivity.this.et_search_key);
            }
        }, 100L);
    }

    /**
     * Order matters: it shows the results panel, stores the keyword, and reloads history so the
     * new entry appears before any fragment gets the key. setKey goes to all eleven fragments, not
     * just the visible tab, so switching tabs shows results for the same keyword.
     */
    private void search() {
        KeyBoardUtils.hide(this, this.et_search_key);
        this.rl_search_info.setVisibility(View.VISIBLE);
        HistoryStudyUtil.saveSearchHistory(this, this.key_word);
        initHistory();
        this.studyFragment.setKey(this.key_word);
        this.studyPackageListFragment.setKey(this.key_word);
        this.zhishiFragment.setKey(this.key_word);
        this.zhanLanFragment.setKey(this.key_word);
        this.zhuanFangFragment.setKey(this.key_word);
        this.zuoPingJiFragment.setKey(this.key_word);
        // artistItemFragment and userFragment share a class and differ only in their getInstance
        // argument and the second argument passed to setKey here.
        this.artistItemFragment.setKey(this.key_word, "artist");
        this.jiGouFragment.setKey(this.key_word);
        this.dongTaiFragment.setKey(this.key_word);
        this.sheQuFragment.setKey(this.key_word);
        this.userFragment.setKey(this.key_word, "user");
    }

    /**
     * Creates or recovers the eleven fragments, fills the titles, then builds the pager and the
     * tabs. The position passed to restored must equal that fragment's index in list_fragment.
     */
    private void initFragment() {
        this.studyFragment = restored(0, StudyFragment.getInstance("", 3));
        this.studyPackageListFragment = restored(1, StudyPackageListFragment.getInstance("", 3));
        this.zhishiFragment = restored(2, NewsListFragment.getInstance("", 3));
        this.zhanLanFragment = restored(3, ZhanLanFragment.getInstance("", 3));
        this.zhuanFangFragment = restored(4, ZhuanFangFragment.getInstance(3));
        this.zuoPingJiFragment = restored(5, ZuoPingJiFragment.getInstance("", 3, 0));
        this.artistItemFragment = restored(6, ArtistItemFragment.getInstance("2", 3));
        this.jiGouFragment = restored(7, JiGouFragment.getInstance(3));
        this.dongTaiFragment = restored(8, DongTaiFragment.getInstance(3, 0));
        this.sheQuFragment = restored(9, SheQuFragment.getInstance("", 3));
        this.userFragment = restored(10, ArtistItemFragment.getInstance("4", 3));
        // Titles are added in the same order as the fragments below, so adding, removing or moving
        // a tab means changing both lists and the restored positions together.
        this.list_tab.add("课堂");
        this.list_tab.add("课程套餐");
        this.list_tab.add("知识");
        this.list_tab.add("展览");
        this.list_tab.add("专访");
        this.list_tab.add("作品集");
        this.list_tab.add("艺术家");
        this.list_tab.add("机构");
        this.list_tab.add("动态");
        this.list_tab.add("社区");
        this.list_tab.add("用户");
        this.list_fragment.add(this.studyFragment);
        this.list_fragment.add(this.studyPackageListFragment);
        this.list_fragment.add(this.zhishiFragment);
        this.list_fragment.add(this.zhanLanFragment);
        this.list_fragment.add(this.zhuanFangFragment);
        this.list_fragment.add(this.zuoPingJiFragment);
        this.list_fragment.add(this.artistItemFragment);
        this.list_fragment.add(this.jiGouFragment);
        this.list_fragment.add(this.dongTaiFragment);
        this.list_fragment.add(this.sheQuFragment);
        this.list_fragment.add(this.userFragment);
        // The pager is built before the tabs because setupWithViewPager takes its pages from the
        // adapter set there.
        initViewpager();
        initTabLayout();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T restored(int position, T fresh) {
        Fragment existing = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.base_viewpager + ":" + position);
        return existing != null ? (T) existing : fresh;
    }

    private void initTabLayout() {
        // Adds one tab per title, eleven here, before linking the tab layout to the pager.
        for (int i = 0; i < this.list_tab.size(); i++) {
            this.base_tablayout.addTab(this.base_tablayout.newTab());
        }
        this.base_tablayout.setupWithViewPager(this.base_viewpager);
        this.base_tablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
    }

    private void initViewpager() {
        FollowAdapter adapter = new FollowAdapter(getSupportFragmentManager());
        this.base_viewpager.setAdapter(adapter);
        // Opens on the tab from the intent; ViewPager clamps an index outside 0..10 into that
        // range.
        this.base_viewpager.setCurrentItem(this.selPosition);
        this.base_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                SeachActivity.this.list_fragment.get(position).onResume();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initRecycle() {
        this.searchHistoryAdapter = new SearchHistoryAdapter(this, this.historyBeans);
        this.lv_his.setLayoutManager(HanMoUtils.getCantScrollLineManager(this, true));
        this.lv_his.setAdapter(this.searchHistoryAdapter);
        this.searchHistoryAdapter.setOnCommentClickListener(this);
    }

    /**
     * Reloads history from storage. A non-empty result replaces the contents of historyBeans and
     * shows the history block with tv_zheban hidden. An empty result shows tv_zheban, hides the
     * block and leaves historyBeans unchanged.
     */
    private void initHistory() {
        List<HistoryStudyBean> listHistory = HistoryStudyUtil.gethHistory(this);
        if (!ListUtils.isEmpty(listHistory)) {
            this.historyBeans.clear();
            this.historyBeans.addAll(listHistory);
            this.searchHistoryAdapter.notifyDataSetChanged();
            this.tv_zheban.setVisibility(View.GONE);
            this.rl_his.setVisibility(View.VISIBLE);
            return;
        }
        this.tv_zheban.setVisibility(View.VISIBLE);
        this.rl_his.setVisibility(View.GONE);
    }

    private void getTopSearch() {
        TrainingApi.getInstAnce().getTopSearch(new RequestCallBack<StudyTopSearchBean>() {
            @Override
            public void onSuccess(StudyTopSearchBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    result.getData().getString();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the history each time the screen comes to the front, including the first start
        // right after onCreate.
        initHistory();
    }

    /**
     * One handler serves both ids: the cancel text leaves the screen, and the clear icon asks for
     * confirmation before wiping the history.
     */
    @Event({R.id.tv_search_cancer, R.id.iv_clear_data})
    private void getEvent(View view) {
        int id = view.getId();
        if (id != R.id.iv_clear_data) {
            if (id == R.id.tv_search_cancer) {
                goBack(this, this.et_search_key);
                return;
            }
            return;
        }
        showHelpDialog();
    }

    @Override
    public void onBackPressed() {
        // With text in the field, back only clears it; setText("") makes the TextWatcher empty
        // key_word and hide the results panel, and only a second back on the empty field leaves.
        if (this.et_search_key.getText().toString().length() == 0) {
            goBack(this);
        } else {
            this.et_search_key.setText("");
        }
    }

    private void showHelpDialog() {
        // The lambda runs on confirm: it closes the dialog, deletes the stored history, then
        // empties the shared list so the adapter shows no rows.
        dialog(this, "确定清空历史搜索吗?", view -> {
            dialogCancel();
            HistoryStudyUtil.clearData(this);
            this.historyBeans.clear();
            this.searchHistoryAdapter.notifyDataSetChanged();
            // This visibility switch matches the empty branch of initHistory.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SeachActivity.this.tv_zheban.setVisibility(View.VISIBLE);
                    SeachActivity.this.rl_his.setVisibility(View.GONE);
                }
            });
        });
    }

    @Override
    public void onDelClick(int position) {
        // A position at or past the end of the list is ignored. The stored entry is deleted by the
        // same index, which relies on historyBeans being in the same order as storage.
        if (this.historyBeans.size() > position) {
            HistoryStudyUtil.delHistory(this, position);
            this.historyBeans.remove(position);
            if (ListUtils.isEmpty(this.historyBeans)) {
                // Only the history block is hidden here; tv_zheban keeps its current visibility
                // until initHistory runs again.
                this.rl_his.setVisibility(View.GONE);
            }
            // notifyItemRemoved with the old index lets the adapter update just that row instead
            // of redrawing the whole list.
            this.searchHistoryAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void onClick(int position) {
        // position must be inside the list, or get throws IndexOutOfBoundsException.
        HistoryStudyBean historyStudyBean = this.historyBeans.get(position);
        // setText fires the TextWatcher, which sets key_word to the trimmed name; search() below
        // reads key_word, so this line must come first.
        this.et_search_key.setText(historyStudyBean.getName());
        // Moves the tapped entry to the top, so tapping index 2 of [a,b,c] gives [c,a,b]. search()
        // then calls initHistory, which replaces the list with the stored one whenever storage
        // returns entries.
        this.historyBeans.remove(position);
        this.historyBeans.add(0, historyStudyBean);
        this.searchHistoryAdapter.notifyDataSetChanged();
        search();
    }

    /**
     * Serves pages from list_fragment and titles from list_tab by position. getCount comes from
     * list_fragment, so list_tab needs at least as many entries or getPageTitle throws.
     */
    private class FollowAdapter extends FragmentPagerAdapter {
        public FollowAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return SeachActivity.this.list_fragment.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return SeachActivity.this.list_tab.get(position);
        }

        @Override
        public int getCount() {
            return SeachActivity.this.list_fragment.size();
        }
    }
}
