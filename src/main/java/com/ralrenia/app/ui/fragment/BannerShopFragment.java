/*
 * Shows an auto-advancing image gallery for a list of image strings, with a page counter.
 * getInstance stores the list in the arguments. onCreateView reads it back into list_slide, shows
 * the first page in the counter and sets the banner height to Constant.GAME_MY_IMAGE_WIDTH before
 * initBanner builds the pages. The page-change listener keeps tv_num in step with the pager, and
 * playback follows onResume and onPause.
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

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.view.banner.MZBannerView;
import com.ralrenia.app.view.banner.holder.MZHolderCreator;
import com.ralrenia.app.view.banner.holder.MZViewHolder;

import java.util.ArrayList;

public class BannerShopFragment extends BaseFragment {
    @BindView(R.id.mMZBannerView)
    MZBannerView mMZBannerView;

    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * Holds the most recent instance made by getInstance; each call replaces it.
     */
    private static BannerShopFragment bannerFragment;

    /**
     * Replaced in onCreateView by the list from the arguments; the empty list is only the starting
     * value.
     */
    private ArrayList<String> list_slide = new ArrayList<>();

    /**
     * 初始化Fragment，并传入所需的参数
     */
    public static BannerShopFragment getInstance(ArrayList<String> thumbnailList) {
        bannerFragment = new BannerShopFragment();

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("thumbnailList", thumbnailList);
        bannerFragment.setArguments(bundle);
        return bannerFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_banner, null);

        ButterKnife.bind(this, view);

        // The list must be non-null: size() is called next without a check, so getInstance has to
        // be given a list.
        list_slide = getArguments().getStringArrayList("thumbnailList");

        tv_num.setText("1/" + list_slide.size());

        RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) mMZBannerView.getLayoutParams();
        para.height = Constant.GAME_MY_IMAGE_WIDTH;

        initBanner();
        return view;
    }

    private void initBanner() {
        // Sets five seconds between automatic page changes. The built-in indicator is hidden, and
        // tv_num shows the position instead.
        mMZBannerView.setDelayedTime(5000);
        mMZBannerView.setIndicatorVisible(false);

        mMZBannerView.addPageChangeLisnter(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third of five pages shows 3/5.
                tv_num.setText((position + 1) + "/" + list_slide.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Page clicks are accepted but trigger no action.
        mMZBannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {

            }
        });
        mMZBannerView.setPages(list_slide, new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        mMZBannerView.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes automatic paging; onPause stops it.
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
     * Uses the same page layout as the home banner, with its title and overlay hidden.
     */
    public class BannerViewHolder implements MZViewHolder<String> {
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

        @Override
        public void onBind(Context context, int position, String slideEntity) {
            // Loads the image through GlideUtils at GAME_MY_IMAGE_WIDTH in both dimensions, the
            // same value used for the banner height in onCreateView.
            GlideUtils.horizontal_zhi(context, slideEntity, mImageView, Constant.GAME_MY_IMAGE_WIDTH, Constant.GAME_MY_IMAGE_WIDTH);

        }
    }

}
