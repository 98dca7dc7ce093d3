/*
 * Shows the catalog list of one series and opens the chosen entry. getInstance packs six integers
 * into the arguments, onCreateView injects the layout with xUtils and reads them back, and every
 * onResume fetches the whole series and builds a fresh adapter from it. Taps come back through
 * onZhiItemClick, which opens the video player or the live screen depending on mode and the
 * entry's status. The public setters forward new values to the adapter, so they work only once a
 * load has created it.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.StudyXiLielRecyAdapter;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.activity.livePlayActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.StudyXiLieBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 系列目录
 */
@ContentView(R.layout.fragment_study_mulu)
public class StudyMuLuFragment extends BaseFragment implements StudyXiLielRecyAdapter.OnItemClickListener {
    private StudyXiLielRecyAdapter commentAdapter;
    @ViewInject(R.id.lv_mulu)
    private RecyclerView rv_newdetial_comment;
    private int data_id = 0;//系列id
    /**
     * Sent to the series request together with data_id.
     */
    private int type = 0;
    private int product_id = 0;
    /**
     * Only modes 1, 2, 5, 6 and 8 let a tap open anything.
     */
    private int mode = 0;
    private int permit = 0;
    private int isAddMineClass = 0;//是否创建了自营专属
    private List<StudyXiLieBean.DataList> list_study = new ArrayList<>();

    /**
     * category_id is stored under the key "data_id" and becomes the series id used for loading and
     * for the player.
     */
    public static StudyMuLuFragment getInstance(int category_id, int type, int product_id, int mode, int permit, int isAddMineClass) {
        StudyMuLuFragment fragmentTeacher = new StudyMuLuFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_id", category_id);
        bundle.putInt("type", type);
        bundle.putInt("product_id", product_id);
        bundle.putInt("mode", mode);
        bundle.putInt("permit", permit);
        bundle.putInt("isAddMineClass", isAddMineClass);
        fragmentTeacher.setArguments(bundle);
        return fragmentTeacher;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from the ContentView annotation and rv_newdetial_comment is filled by
        // the ViewInject lookup; the arguments must have been set through getInstance, since they
        // are read here without a check.
        View view = x.view().inject(this, inflater, container);
        data_id = getArguments().getInt("data_id");
        type = getArguments().getInt("type");
        isAddMineClass = getArguments().getInt("isAddMineClass");
        product_id = getArguments().getInt("product_id");
        mode = getArguments().getInt("mode");
        permit = getArguments().getInt("permit");
        return view;
    }

    /**
     * 目录更新选中item
     *
     * @param position
     */
    public void activityChangeFragment(int position) {
        // Relies on commentAdapter, which exists only after the first successful load in
        // getStudyXiLie.
        commentAdapter.setSeletePosition(position);
    }

    /**
     * 目录更新产品id
     *
     * @param product_id
     */
    public void activityChangeproduct_id(int product_id) {
        commentAdapter.setproctId(product_id + "");
    }

    /**
     * 初始化目录列表
     */
    private void initCommentRecycleView() {
        // A new adapter is built on each successful load from the current list and the permission
        // and class flags; product_id is passed as a decimal string.
        commentAdapter = new StudyXiLielRecyAdapter(getActivity(), data_id, product_id + "", list_study,permit,isAddMineClass);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity(), true));
        rv_newdetial_comment.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the catalog, for example after returning from the
        // player.
        getStudyXiLie();
    }

    /**
     * 获取系列列表
     */
    private void getStudyXiLie() {
        // Page 1 with a size of 1000 asks for the whole series in one request.
        TrainingApi.getInstAnce().getStudyXiLie(BASE_SESSION, 1, 1000, data_id, type, new RequestCallBack<StudyXiLieBean>() {
            @Override
            public void onSuccess(StudyXiLieBean result) {
                super.onSuccess(result);
                // When the response has no data, the previous list and adapter stay as they were.
                if (result.getData() != null) {
                    StudyXiLieBean.DataEntity data = result.getData();
                    list_study = data.getDataList();
                    initCommentRecycleView();
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onZhiItemClick(int id, int position, boolean isYuGao, int status) {

        {
            if (mode == 1 || mode == 2 || mode == 5 || mode == 6 || mode == 8) {
                if (status == 4 || status == 0) {
                    // Flags the last entry before playing: in a list of 5 entries, tapping
                    // position 4 sets it, and nothing here resets it to false.
                    if (list_study.size()==position+1){
                        Constant.ISlAST_VEIDO=true;
                    }
                    // A preview entry is passed to the player as type 1, any other entry as type
                    // 2.
                    int ispregenue= isYuGao ? 1 : 2;
                    startActivity(new Intent(getActivity(), AliyunPlayerSkinActivity.class).
                                                                                                    putExtra("bofangPosition", position).
                                                                                                    putExtra("course_id", data_id).
                            putExtra("data_id", id).putExtra("mode", mode).putExtra("type", ispregenue));

                } else {
                    // Among the other statuses only 2 leads anywhere, opening the live screen with
                    // the entry id; the rest are ignored.
                    switch (status) {
                        case 2:
                            startActivity(new Intent(getActivity(), livePlayActivity.class).putExtra("id", id));
                            break;
                    }
                }
            }
        }
    }

    /**
     * 更新是否创建了自营专属
     *
     * @param isAddMineClass
     */
    public void setIsAddMinCall(int isAddMineClass) {
        // Kept in the field too, so a later reload builds the adapter with the new value.
        this.isAddMineClass = isAddMineClass;
        commentAdapter.setisAddMineClass(isAddMineClass);
    }

    /**
     *是否有权限
     * @param permit
     */
    public void setPermit(int permit) {
        this.permit = permit;
        commentAdapter.setPermit(permit);
    }
}
