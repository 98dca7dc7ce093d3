/*
 * Shows the home slide banner. It sizes the banner view from Constant.GAME_MY_IMAGE_WIDTH, loads
 * slides from the server and builds a pager whose pages open a screen chosen by each slide's type
 * and id. getBannerInfo empties list_slide, then the success callback appends the new slides and
 * calls initBanner. The pages, the click listener and the playback checks all read list_slide.
 * Automatic paging runs only when there are at least two slides.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralrenia.app.R;
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.JumpToNewActivity;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.view.banner.MZBannerView;
import com.ralrenia.app.view.banner.holder.MZHolderCreator;
import com.ralrenia.app.view.banner.holder.MZViewHolder;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.HomeSlidesBean;

import java.util.ArrayList;
import java.util.List;

public class BannerHomeFragment extends BaseFragment {
    @BindView(R.id.mMZBannerView)
    MZBannerView mMZBannerView;

    /**
     * Holds the most recent instance made by getInstance; each call replaces it.
     */
    private static BannerHomeFragment bannerFragment;
    private List<HomeSlidesBean.DataList> list_slide = new ArrayList<>();

    /**
     * 初始化Fragment，并传入所需的参数
     */
    public static BannerHomeFragment getInstance(int local) {
        bannerFragment = new BannerHomeFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("local", local);
        bannerFragment.setArguments(bundle);
        return bannerFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_banner, null);

        ButterKnife.bind(this, view);

        getArguments().getInt("local");

        mMZBannerView.setIndicatorVisible(true);
        // The banner height keeps a 67:24 width-to-height ratio after 18 dp is subtracted from the
        // width. With integer maths, a width of 1062 px gives 1062 * 24 / 67 = 380 px, rounded
        // down.
        int width = Constant.GAME_MY_IMAGE_WIDTH - PixelUtils.dip2px(getActivity(), 18);
        int height = width * 24 / 67;

        RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) mMZBannerView.getLayoutParams();
        // Edits the existing params object in place. The cast requires mMZBannerView's parent to
        // be a RelativeLayout.
        para.height = height;
        //设置slide数据
        getBannerInfo();
        return view;
    }

    /**
     * Empties list_slide before the request, so a repeated call replaces the slides instead of
     * adding to them. The pager is rebuilt only when the response arrives.
     */
    public void getBannerInfo() {
        if(!ListUtils.isEmpty(list_slide)){
            list_slide.clear();
        }
        // The callback gets the activity. If data is null the banner is hidden; otherwise it is
        // shown and filled.
        TrainingApi.getInstAnce().getSlides(new RequestCallBack<HomeSlidesBean>(getActivity()) {
            @Override
            public void onSuccess(HomeSlidesBean result) {
                super.onSuccess(result);
                HomeSlidesBean.DataEntity homeInfo = result.getData();
                if (homeInfo != null) {
                    List<HomeSlidesBean.DataList> dataList = homeInfo.getDataList();
                    mMZBannerView.setVisibility(View.VISIBLE);
                    list_slide.addAll(dataList);
                    initBanner();
                } else {
                    mMZBannerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });

    }


    private void initBanner() {
        mMZBannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // Reads the type and id of the clicked slide and passes "1" as the last argument,
                // where BannerFragment passes an empty string.
                int type = list_slide.get(position).getType();
                String dataId = list_slide.get(position).getDataId() + "";
                JumpToNewActivity.setData(getActivity(), type, dataId, "", "1");
            }
        });
        mMZBannerView.setPages(list_slide, new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        // 仅在多于一张时自动播放
        if (list_slide.size() > 1) {
            mMZBannerView.setDelayedTime(5000);
            mMZBannerView.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same two-slide threshold as initBanner, so resuming never starts a banner with
        // one slide. onPause pauses whatever the count.
        if (list_slide.size() > 1) {
            mMZBannerView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMZBannerView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each page view is created with the title and the rl_banner overlay hidden, so a page shows
     * only the image.
     */
    public class BannerViewHolder implements MZViewHolder<HomeSlidesBean.DataList> {
        private ImageView mImageView;
        private TextView tv_text_title;
        private RelativeLayout rl_banner;


        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_home_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            tv_text_title = (TextView) view.findViewById(R.id.tv_text_title);
            rl_banner = (RelativeLayout) view.findViewById(R.id.rl_banner);
            rl_banner.setVisibility(View.GONE);
            tv_text_title.setVisibility(View.GONE);
            return view;
        }

        /**
         * Recomputes the width and height used in onCreateView. It appends a resize-to-width query
         * to the thumbnail URL and has Glide override the size to width by height, centre-crop and
         * round the corners by 20 px. The memory cache is skipped, but the disk cache keeps both
         * source and result. The title is still set even though its view is hidden.
         */
        @Override
        public void onBind(Context context, int position, HomeSlidesBean.DataList slideEntity) {
            // 数据绑定

            int width = Constant.GAME_MY_IMAGE_WIDTH - PixelUtils.dip2px(getActivity(), 18);
            int height = width * 24 / 67;

            // Logs the computed size at error level on every bind.
            LogUtil.e(width + "--GAME_MY_IMAGE_WIDTH--" + height);
            Glide.with(HanMoApplication.getInstance())
                    .asDrawable()
                    .load(slideEntity.getThumbnail().getUrl() + "?x-oss-process=image/resize,w_" + width)
                    .apply(new RequestOptions().centerCrop().override(width, height).transform(new RoundedCorners(20)).placeholder(R.color.hm_color_E3E3E3).error(R.color.hm_color_E3E3E3)
                            .priority(Priority.NORMAL).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)).into(mImageView);
            tv_text_title.setText(slideEntity.getTitle() + "");

        }
    }

}
