/*
 * Loads the current user's two competition works through TrainingApi.getZuoPingInfo and shows them
 * in two matching slots: image, status badge, name, category and description. x.view().inject
 * builds the view and fills the annotated fields, and onViewCreated then sends the request. On
 * success the response's group name fills tv_category, and the same helper fills each slot. Both
 * image URLs are kept in list_image so a click on either image can open PreviewActivity at that
 * index.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrenia.app.R;
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.activity.PreviewActivity;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.GlideUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.GameZuoPingBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_game_my_over)
public class GameMyOverFragment extends BaseFragment {


    @ViewInject(R.id.tv_category)
    private TextView tv_category;
    @ViewInject(R.id.iv_zuo)
    private ImageView iv_zuo;
    @ViewInject(R.id.tv_name)
    private TextView  tv_name;
    @ViewInject(R.id.tv_group)
    private TextView  tv_group;
    @ViewInject(R.id.tv_des)
    private TextView  tv_des;

    @ViewInject(R.id.iv_zuo2)
    private ImageView iv_zuo2;
    @ViewInject(R.id.tv_name2)
    private TextView  tv_name2;
    @ViewInject(R.id.tv_group2)
    private TextView  tv_group2;
    @ViewInject(R.id.tv_des2)
    private TextView  tv_des2;

    @ViewInject(R.id.iv_status)
    private ImageView iv_status;
    @ViewInject(R.id.iv_status2)
    private ImageView iv_status2;

    /**
     * Index 0 holds the first work's URL and index 1 the second's, matching the positions that
     * getEvent passes to suoFangImage.
     */
    private ArrayList<String> list_image = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflates the layout named by @ContentView, fills the @ViewInject fields and binds the
        // @Event method.
        return x.view().inject(this,inflater,container);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TrainingApi.getInstAnce().getZuoPingInfo(BASE_SESSION, new RequestCallBack<GameZuoPingBean>(getActivity()) {
            @Override
            public void onSuccess(GameZuoPingBean result) {
                super.onSuccess(result);

                if (result.getData() != null){
                    GameZuoPingBean.DataEntity data = result.getData();
                    tv_category.setText(data.getGroupName());


                    GameZuoPingBean.ZPWorks firstWorks = data.getFirstWorks();
                    GameZuoPingBean.ZPWorks secondWorks = data.getSecondWorks();
                    // Cleared before refilling, so repeated responses still leave exactly two URLs
                    // in the same order.
                    list_image.clear();
                    list_image.add(firstWorks.getUrl());
                    list_image.add(secondWorks.getUrl());

                    setDataExp(iv_zuo,iv_status,tv_name,tv_group,tv_des,firstWorks);

                    setDataExp(iv_zuo2,iv_status2,tv_name2,tv_group2,tv_des2,secondWorks);
                }

            }
        });

    }

    private void setDataExp(ImageView ivZuo,ImageView status, TextView name, TextView category, TextView des, GameZuoPingBean.ZPWorks works) {

        // A height of 0 is replaced by a default size of 2256 x 1030 before the scaling below.
        if (works.getHeight() == 0){
            works.setHeight(2256);
            works.setWidth(1030);
        }


        // Status codes 4 through 10 each pick a badge drawable; any other code leaves the status
        // view as it was.
        if (works.getStatus() == 4) {
            setImageStatus(status, R.drawable.tongguo);
        }else if (works.getStatus() == 5) {
            setImageStatus(status, R.drawable.fusheng_zuoping);
        }
        if (works.getStatus() == 6) {
            setImageStatus(status, R.drawable.ruwei_zuoping);
        }
        if (works.getStatus() == 7) {
            setImageStatus(status, R.drawable.silei_zuoping);
        }
        if (works.getStatus() == 8) {
            setImageStatus(status, R.drawable.sanlei_zuoping);
        }
        if (works.getStatus() == 9) {
            setImageStatus(status, R.drawable.erlei_zuoping);
        }
        if (works.getStatus() == 10) {
            setImageStatus(status, R.drawable.yilei_zuoping);
        }

        name.setText(works.getName());
        category.setText(works.getCategoryName());
        BaseActivity activity = (BaseActivity) getActivity();
        des.setText(BaseActivity.ToDBC(works.getDescription()));

        // The display width is Constant.GAME_MY_IMAGE_WIDTH less 100 pixels, and the height
        // follows the work's own aspect ratio.
        int imageWidth = Constant.GAME_MY_IMAGE_WIDTH - 100;
        ViewGroup.LayoutParams layoutParams = ivZuo.getLayoutParams();
        layoutParams.width = imageWidth;
        // The scale is rounded HALF_UP to 4 decimals; for example, 980 / 1030 gives 0.9515, and a
        // height of 2256 then becomes (int) 2146.584 = 2146.
        float valueScale = (new BigDecimal(imageWidth)).divide(new BigDecimal(works.getWidth()), 4, RoundingMode.HALF_UP).floatValue();

        int imageHeight = (int)(works.getHeight() * valueScale);
        layoutParams.height = imageHeight;
        ivZuo.setLayoutParams(layoutParams);

        // Adds an image-processing query with the computed height and width, so the server scales
        // the image to fit within the view's size.
        String imgUrl = works.getUrl() + "?x-oss-process=image/resize,m_lfit,h_" + layoutParams.height + ",w_" + layoutParams.width;

        GlideUtils.zhanting_zuoping(HanMoApplication.getInstance(),imgUrl,ivZuo,layoutParams.width,layoutParams.height);
    }

    private void setImageStatus(ImageView status, int image) {
        status.setVisibility(View.VISIBLE);
        status.setImageResource(image);
    }

    /**
     * Both image ids go to this one method through xUtils, and the view id decides which index is
     * previewed.
     */
    @Event(value = {R.id.iv_zuo,R.id.iv_zuo2},type = View.OnClickListener.class)
    private void getEvent(View view){

        switch (view.getId()){

            case  R.id.iv_zuo:
                suoFangImage(0);
                break;

            case  R.id.iv_zuo2:
                suoFangImage(1);
                break;

        }


    }

    private void suoFangImage(int position) {

        // Passes the whole URL list plus the start index, so the preview gets both images rather
        // than only the one clicked.
        startActivity(new Intent(getActivity(), PreviewActivity.class).putStringArrayListExtra("list_image", list_image).putExtra("position",position));

    }


}
