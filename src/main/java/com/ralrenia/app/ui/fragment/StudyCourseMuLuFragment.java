/*
 * Shows a course's table of contents in a RecyclerView and passes the overall progress up to the
 * hosting activity. getInstance stores the id in the arguments, and onCreateView injects the
 * layout through xUtils and reads that id back. Every onResume requests the contents again, so
 * returning to the screen refreshes both the list and the progress bar.
 */
package com.ralrenia.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.CoursePackageMyMuLuAdapter;
import com.ralrenia.app.adapter.StudyXiLielRecyAdapter;
import com.ralrenia.app.ui.activity.StudyPackageHaveDetailsActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.CourseMuLuBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 课程目录
 */
@ContentView(R.layout.fragment_study_course_mulu)
public class StudyCourseMuLuFragment extends BaseFragment implements StudyXiLielRecyAdapter.OnItemClickListener {
    /**
     * Filled by x.view().inject in onCreateView from the lv_mulu id, whatever the field's name
     * says. It is null until then.
     */
    @ViewInject(R.id.lv_mulu)
    private RecyclerView rv_newdetial_comment;
    private int data_id = 0;
    private int mode = 0;

    /**
     * getInstance is the only shown way to supply data_id. A fragment created without these
     * arguments gets null from getArguments, and onCreateView throws.
     */
    public static StudyCourseMuLuFragment getInstance(int category_id) {
        StudyCourseMuLuFragment fragment = new StudyCourseMuLuFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_id", category_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        Bundle arguments = getArguments();
        data_id = arguments.getInt("data_id");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getStudyXiLie();
    }

    /**
     * 加载课程目录并更新总进度
     */
    private void getStudyXiLie() {
        // Each success builds a new adapter and layout manager, replacing the previous ones rather
        // than updating them.
        TrainingApi.getInstAnce().getStudyCourseMuLu(BASE_SESSION, data_id, new RequestCallBack<CourseMuLuBean>() {
            @Override
            public void onSuccess(CourseMuLuBean result) {
                super.onSuccess(result);
                CourseMuLuBean.DataEntity data = result.getData();
                // The update is skipped when the response has no data or the fragment is detached
                // (getActivity is null). The cast assumes the host is
                // StudyPackageHaveDetailsActivity and throws ClassCastException in any other
                // activity.
                if (data!=null && getActivity()!=null){
                    ((StudyPackageHaveDetailsActivity)getActivity()).setProgresBar(data.getTotalProgress());
                    CoursePackageMyMuLuAdapter mStudyXiLielRecyAdapte = new CoursePackageMyMuLuAdapter(getActivity(), data.getCourseList());
                    rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity(), true));
                    rv_newdetial_comment.setAdapter(mStudyXiLielRecyAdapte);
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

    }



}
