/*
 * Shows a clickable, auto-advancing slide banner whose slides come from the server. onCreateView
 * reads the local value given to getInstance and requests banner data for it. The success callback
 * fills list_slide and builds the pager. Each page click opens a screen chosen from that slide's
 * type and id. Playback starts in onResume and pauses in onPause.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.JumpToNewActivity;
import com.ralrenia.app.view.banner.MZBannerView;
import com.ralrenia.app.view.banner.holder.MZHolderCreator;
import com.ralrenia.app.view.banner.holder.MZViewHolder;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.BannerInfo;

import java.util.ArrayList;
import java.util.List;

public class BannerFragment extends BaseFragment {
    @BindView(R.id.mMZBannerView)
    MZBannerView mMZBannerView;

    /**
     * Holds the most recent instance made by getInstance; each call replaces it.
     */
    private static BannerFragment bannerFragment;
    /**
     * Shared by the pager pages and the click listener, so a clicked position is an index into
     * this list.
     */
    private List<BannerInfo.DataList> list_slide = new ArrayList<>();

    /**
     * 初始化Fragment，并传入所需的参数
     */
    public static BannerFragment getInstance(int local) {
        bannerFragment = new BannerFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("local", local);
        bannerFragment.setArguments(bundle);
        return bannerFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banner, null);

        ButterKnife.bind(this, view);

        // getArguments() is null for an instance not made by getInstance, so this line needs the
        // Bundle that getInstance sets.
        int local = getArguments().getInt("local");

        mMZBannerView.setIndicatorVisible(false);
        //设置slide数据
        getBannerInfo(local);
        return view;
    }

    private void getBannerInfo(int local) {
        // The request is asynchronous, and local is sent with it. The banner has no pages until
        // onSuccess runs.
        TrainingApi.getInstAnce().getBanner(BASE_SESSION, local, new RequestCallBack<BannerInfo>() {
            @Override
            public void onSuccess(BannerInfo result) {
                super.onSuccess(result);
                // With no data the banner is hidden. Otherwise the slides replace those in
                // list_slide and the pager is built from them.
                if (result.getData() != null) {
                    List<BannerInfo.DataList> dataList = result.getData().getDataList();
                    mMZBannerView.setVisibility(View.VISIBLE);
                    list_slide.clear();
                    list_slide.addAll(dataList);
                    initBanner();
                } else {
                    mMZBannerView.setVisibility(View.GONE);
                }
            }
        });

    }


    private void initBanner() {
        // Sets five seconds between automatic page changes.
        mMZBannerView.setDelayedTime(5000);
        mMZBannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // Looks up the slide by the clicked position and passes its type and its id as a
                // string, with empty strings for the last two arguments.
                BannerInfo.DataList slideEntity = list_slide.get(position);
                JumpToNewActivity.setData(getActivity(), slideEntity.getType(), slideEntity.getDataId() + "", "", "");
            }
        });
        mMZBannerView.setPages(list_slide, new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        //设置是否自动播放
        mMZBannerView.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts playback when the fragment returns to the foreground; onPause stops it so the
        // pager does not advance while hidden.
        mMZBannerView.start();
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
     * The view fields are set once in createView and reused by every onBind on the same holder.
     */
    public class BannerViewHolder implements MZViewHolder<BannerInfo.DataList> {
        private ImageView mImageView;
        private TextView tv_text_title;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            tv_text_title = (TextView) view.findViewById(R.id.tv_text_title);
            return view;
        }

        /**
         * Loads the thumbnail centre-cropped, with 20-pixel rounded corners and a grey colour for
         * both placeholder and error. Memory and disk caches are both skipped, so every bind
         * fetches the image again. The title is concatenated with an empty string, so a null title
         * shows as the text null.
         */
        @Override
        public void onBind(Context context, int position, BannerInfo.DataList slideEntity) {
            // 数据绑定
            Glide.with(HanMoApplication.getInstance())
                    .asDrawable()
                    .load(slideEntity.getThumbnail())
                    .apply(new RequestOptions().centerCrop().transform(new RoundedCorners(20)).placeholder(R.color.hm_color_E3E3E3).error(R.color.hm_color_E3E3E3)
                            .priority(Priority.HIGH).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(mImageView);
            tv_text_title.setText(slideEntity.getTitle() + "");
        }
    }

}
