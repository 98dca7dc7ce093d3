/*
 * Shows one of the two works in a vote, chosen by the verify argument, as a name, category,
 * description, status icon and scaled image. xUtils injects the views from the @ContentView
 * layout. onCreateView also registers the view with an AutoHeightViewPager under the index verify.
 * onViewCreated parses the json argument into VoteDetailBean and fills the views through setData.
 */
package com.ralrenia.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrenia.app.R;
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.view.AutoHeightViewPager;
import com.telvalio.base.been.VoteDetailBean;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_item_vote)
public class VotetemFragment extends BaseFragment {


    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_group)
    private TextView tv_group;
    @ViewInject(R.id.tv_des)
    private TextView tv_des;
    @ViewInject(R.id.iv_zuo)
    private ImageView iv_zuo;
    @ViewInject(R.id.iv_status)
    private ImageView iv_status;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    /**
     * Static, so every instance shares it and the last constructor call wins; onCreateView falls
     * back to it only when the container is not an AutoHeightViewPager.
     */
    private static AutoHeightViewPager base_viewpager;
    private int verify = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        AutoHeightViewPager pager = container instanceof AutoHeightViewPager
                ? (AutoHeightViewPager) container : base_viewpager;
        if (pager != null) {
            // verify also serves as the index the pager uses for this view.
            pager.setObjectForPosition(view, getArguments().getInt("verify"));
        }
        return view;
    }

    /**
     * Used by getInstance to hand over the pager; the no-argument constructor leaves the static
     * pager as it was.
     */
    public VotetemFragment(AutoHeightViewPager mViewPager) {
        base_viewpager = mViewPager;
    }

    public VotetemFragment() {
    }

    public static VotetemFragment getInstance(int verify, String json, AutoHeightViewPager mViewPager) {
        VotetemFragment pager = new VotetemFragment(mViewPager);
        Bundle bundle = new Bundle();
        bundle.putInt("verify", verify);
        bundle.putString("json", json);
        pager.setArguments(bundle);
        return pager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        verify = getArguments().getInt("verify");
        String json = getArguments().getString("json");
        Gson gson = new Gson();
        VoteDetailBean voteDetailBean = gson.fromJson(json, VoteDetailBean.class);
        //填充数据
        setData(verify, voteDetailBean);
    }

    /**
     * verify 0 selects the first works; any other value selects the second.
     */
    private void setData(int verify, VoteDetailBean voteDetailBean) {
        VoteDetailBean.DataEntity data = voteDetailBean.getData();
        VoteDetailBean.FirstWorks firstWorks = new VoteDetailBean().new FirstWorks();
        if (verify == 0) {
            firstWorks = data.getFirstWorks();
        } else {
            firstWorks = data.getSecondWorks();
        }
        // A zero height is replaced by fixed fallback dimensions, height 2256 and width 1030,
        // before scaling.
        if (firstWorks.getHeight() == 0) {
            firstWorks.setHeight(2256);
            firstWorks.setWidth(1030);
        }
        // Status 1 shows the status icon; any other status hides it.
        if (firstWorks.getStatus() == 1) {
            iv_status.setVisibility(View.VISIBLE);
        } else {
            iv_status.setVisibility(View.GONE);
        }
        tv_name.setText(firstWorks.getName());
        tv_group.setText(firstWorks.getCategoryName());
        tv_des.setText(firstWorks.getDescription());
        int width = Constant.GAME_MY_IMAGE_WIDTH - 100;
        ViewGroup.LayoutParams mWParams;
        mWParams = iv_zuo.getLayoutParams();
        mWParams.width = width;
        // Scales the works to the target width: rate is width / works width, rounded half-up to 4
        // places, and the height is works height × rate, truncated. A width of 980 with the 1030 ×
        // 2256 fallback gives 0.9515 and 2146. A works width of 0 with a nonzero height makes
        // divide throw ArithmeticException.
        BigDecimal a = new BigDecimal(width);
        BigDecimal b = new BigDecimal(firstWorks.getWidth());
        float rate = a.divide(b, 4, RoundingMode.HALF_UP).floatValue();
        mWParams.height = (int) (firstWorks.getHeight() * rate);
        iv_zuo.setLayoutParams(mWParams);

        // Requests the image with resize query parameters carrying the computed height and width,
        // and passes the same size to GlideUtils.
        GlideUtils.zhanting_zuoping(HanMoApplication.getInstance(), firstWorks.getUrl() + "?x-oss-process=image/resize,m_lfit,h_" + mWParams.height + ",w_" + mWParams.width, iv_zuo,mWParams.width,mWParams.height);
    }
}
