/*
 * Shows one portfolio, whose id comes from the "zuoping_id" extra, for management: its cover, name
 * and pinned state, plus a paged grid of its works. onResume resets the grid to page 1 and
 * refetches both the details and the first page, and load-more appends later pages to the same
 * list. dataBean, filled by the details request, is shared by the enter button and grid clicks,
 * which do nothing until it has arrived. Pin and delete call the server and, on a "200" status,
 * set the shared Constant.UPDATE_ZUOPINGJI flag.
 */
package com.ralrenia.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.ZhanTingZuoPing2dapter;
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.view.ScrollViewExtend;
import com.ralrenia.app.view.SubGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.ZhanLanImageListBean;
import com.telvalio.base.been.ZhanLanInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_zhanlan_guanli)
public class ZhanLanGuanliActivity extends BaseActivity {
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.iv_base_right_del)
    private ImageView iv_base_right_del;
    @ViewInject(R.id.sgv_zuoping)
    private SubGridView sgv_zuoping;

    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.rl_base_comment_null)
    private RelativeLayout rl_base_comment_null;
    @ViewInject(R.id.iv_bg)
    private ImageView iv_bg;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.sve_zhanting)
    private ScrollViewExtend sve_zhanting;


    static {
        //设置全局的Footer构造器，在任何Layout布局之前
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            // SmartRefreshLayout calls this for each layout that has no footer of its own; the
            // static block registers it when the class loads, before this activity's layout is
            // inflated.
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }


    private ZhanTingZuoPing2dapter zhanTingZuoPingdapter;
    /**
     * 1-based page to request next: raised by load-more, lowered again on failure, reset to 1 in
     * onResume.
     */
    private int page = 1;
    /**
     * Page count, recomputed by initZuoPingView from the server total on every list response.
     */
    private int page_net = 2;
    /**
     * Backing list handed to the adapter; pages are appended to it, so it must be cleared before
     * page 1 is reloaded.
     */
    private List<ZhanLanImageListBean.DataList> list_comment = new ArrayList<>();
    private int page_size = 20;
    /**
     * Portfolio id sent with every request here; stays "" only until onCreate reads the extra.
     */
    private String zhanlan_id = "";
    @ViewInject(R.id.iv_zhiding)
    private ImageView iv_zhiding;
    @ViewInject(R.id.tv_enter)
    private TextView tv_enter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout and fills the @ViewInject fields; every view access below depends on it.
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("作品集管理");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Pushes content below the status bar, whose height BaseDate supplies.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        iv_base_right_del.setVisibility(View.VISIBLE);
        // If the extra is absent this becomes null, replacing the "" default.
        zhanlan_id = getIntent().getStringExtra("zuoping_id");
        // The adapter must exist before onResume runs, because onResume calls notifyDataSetChanged
        // on it.
        initZuoPingGrivdView();
        initRefrash();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the list and resetting page on every resume keeps already appended pages from
        // being added twice when the screen is shown again.
        list_comment.clear();
        zhanTingZuoPingdapter.notifyDataSetChanged();
        page=1;
        initZuoPingListNet();
        initZhanLanInfo();
    }

    /**
     * Last loaded portfolio details; null until the first successful details response.
     */
    private ZhanLanInfoBean.DataEntity dataBean;

    //详情
    private void initZhanLanInfo() {
        // On success, caches the details in dataBean, loads the cover into iv_bg with a 190dp
        // target height, sets the name and picks the pin icon. Null data leaves the earlier state
        // unchanged.
        TrainingApi.getInstAnce().getZhanLanInfo(BASE_SESSION, zhanlan_id, new RequestCallBack<ZhanLanInfoBean>(){
            @Override
            public void onSuccess(ZhanLanInfoBean result) {
                super.onSuccess(result);
                if(result.getData()!=null){
                    ZhanLanInfoBean.DataEntity data = result.getData();
                    dataBean = data;
                    int one_image_width = Constant.GAME_MY_IMAGE_WIDTH;
                    int one_image_heigit = PixelUtils.dip2px(ZhanLanGuanliActivity.this, 190);
                    // The appended query parameter asks the image server for a copy resized to
                    // one_image_width.
                    GlideUtils.horizontal(HanMoApplication.getInstance(), data.getCover() + "?x-oss-process=image/resize,w_" + one_image_width, iv_bg, one_image_width, one_image_heigit);
                    tv_name.setText(data.getName());

                    // Only a topFlag of "1" shows the pinned icon; any other value shows the
                    // unpinned one.
                    if(dataBean.getTopFlag().equals("1")){
                        iv_zhiding.setImageResource(R.drawable.hm_zhiding_sel);
                    }else{
                        iv_zhiding.setImageResource(R.drawable.hm_zhiding_no);
                    }

                }
            }
        });


    }

    /**
     * xUtils routes clicks on these four view ids here.
     */
    @Event(value = {R.id.tv_enter,R.id.ib_left, R.id.rl_base_right,R.id.iv_zhiding}, type = View.OnClickListener.class)
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_enter:
                //作品入口
                if(dataBean!=null){
                    // Passes the cached details and the portfolio id to the editor screen; before
                    // details load, the tap does nothing.
                    startActivity(new Intent(this, ZuoPingJiNewActivity.class)
                            .putExtra("name",dataBean.getName())
                            .putExtra("zuoPingJiId",zhanlan_id)
                            .putExtra("hukuang",dataBean.getFrame())
                            .putExtra("fenmian",dataBean.getCover())
                            .putExtra("imageId",dataBean.getId())
                            .putExtra("des",dataBean.getDescription())
                            .putExtra("topFlag",dataBean.getTopFlag())
                            .putExtra("zhi",dataBean.getPaper())
                    );
                }

                break;
            case R.id.iv_zhiding:
                //置顶
                zhiding();

                break;
            case R.id.ib_left:
                finish();
                break;
            case R.id.rl_base_right:
                //删除
                showHelpDialog();
                break;
        }

    }

    private void zhiding() {
        // Asks the server to pin this portfolio. On "200" the details are reloaded so the icon
        // follows the server's state; the message is shown either way.
        TrainingApi.getInstAnce().setTopZuoPingJi(BASE_SESSION, zhanlan_id, new RequestCallBack<DataBean>(){
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                if(result.getStatusCode().equals("200")){
                    //更新数据
                    initZhanLanInfo();
                    Constant.UPDATE_ZUOPINGJI=true;
                }
                showSnackBar(result.getMessage());

            }
        });
    }


    private void initRefrash() {
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; onError lowers it again, so the next
                // load-more asks for the same page.
                page += 1;
                initZuoPingListNet();
            }
        });
    }


    /**
     * True until the first successful list response, which triggers a one-time scroll; onResume
     * does not reset it, so this happens once per activity instance.
     */
    private boolean isFirst = true;

    private void initZuoPingGrivdView() {
        // The adapter holds list_comment itself, so addAll followed by notifyDataSetChanged
        // updates the grid.
        zhanTingZuoPingdapter = new ZhanTingZuoPing2dapter(this, list_comment);
        sgv_zuoping.setAdapter(zhanTingZuoPingdapter);
        sgv_zuoping.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //作品集详情尚未加载
                if (dataBean == null) {
                    return;
                }
                // position indexes list_comment directly, since the adapter is built on that same
                // list.
                startActivity(new Intent(ZhanLanGuanliActivity.this, ZhanTingZuoPingActivity.class)
                        .putExtra("zuoping_id", zhanlan_id)//作品集id
                        .putExtra("zp_id", list_comment.get(position).getId())//作品id
                        .putExtra("name", dataBean.getName())//作品集名称
                        .putExtra("fenmian", dataBean.getCover())//作品集封面图片
                        .putExtra("des", dataBean.getDescription())//作品集描述
                        .putExtra("is_myself", true)
                        .putExtra("has_music", false));
            }
        });
    }

    //作品集列表接口
    private void initZuoPingListNet() {
        // Requests the current page with page_size items; on success both the load-more and
        // refresh indicators are closed after 1000 ms and the page is appended.
        TrainingApi.getInstAnce().getZhanLanImageList(
                BASE_SESSION, zhanlan_id, page, page_size, new RequestCallBack<ZhanLanImageListBean>() {
                    @Override
                    public void onSuccess(ZhanLanImageListBean result) {
                        super.onSuccess(result);
                        if(isFirst){
                            isFirst=false;
                            sve_zhanting.smoothScrollTo(0,20);
                        }
                        refreshLayout.finishLoadMore(1000);
                        refreshLayout.finishRefresh(1000);
                        ZhanLanImageListBean.DataEntity data = result.getData();
                        if (data != null) {
                            initZuoPingView(data);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // Rolls the page back but never below 1, then marks the load-more as
                        // failed.
                        if (page > 1) {
                            page -= 1;
                        }
                        refreshLayout.finishLoadMore(false);
                    }
                });
    }

    private void initZuoPingView(ZhanLanImageListBean.DataEntity data) {
        int total = data.getTotal();
        // Ceiling division: total 45 with page_size 20 gives (45 + 19) / 20 = 3 pages; a total of
        // 0 gives 0.
        page_net = (total + page_size - 1) / page_size;
        List<ZhanLanImageListBean.DataList> dataList = data.getDataList();
        // A null or empty page adds nothing; visibility below depends on the whole accumulated
        // list, so an empty later page keeps earlier works shown.
        if (!ListUtils.isEmpty(dataList))
            list_comment.addAll(dataList);
        if (!ListUtils.isEmpty(list_comment)) {
            rl_base_comment_null.setVisibility(View.GONE);
            sgv_zuoping.setVisibility(View.VISIBLE);
            zhanTingZuoPingdapter.notifyDataSetChanged();
        } else {
            // Reached only when no page so far has returned any works.
            rl_base_comment_null.setVisibility(View.VISIBLE);
            sgv_zuoping.setVisibility(View.GONE);

        }
    }

    private void showHelpDialog() {
        // Confirmation dialog; its confirm click closes the dialog and then requests the deletion.
        dialog(this, "您确定要删除作品集吗？\n删除后相关作品信息也会删除", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCancel();
                delZhLan();
            }
        });
    }

    // 删除作品集
    private void delZhLan() {
        // On "200", sets the update flag and finishes this screen; the server message is shown in
        // both cases.
        TrainingApi.getInstAnce().delZhanLan(BASE_SESSION, zhanlan_id, new RequestCallBack<DataBean>(){
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                if(result.getStatusCode().equals("200")){
                    Constant.UPDATE_ZUOPINGJI=true;
                    finish();
                }
                showSnackBar(result.getMessage());
            }
        });
    }

}
