/*
 * Shows a two-page pager of shortcut menus. onCreateView binds the views, puts the two label
 * arrays into listString as the two pages, and hands them to the banner view. The banner view asks
 * BannerViewHolder to create and fill each page. Each page is a RecyclerView whose adapter gets
 * one label array and the icon array that goes with it.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.HomeDHAdapter;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.view.banner.MZBannerDHView;
import com.ralrenia.app.view.banner.holder.MZHolderCreator;
import com.ralrenia.app.view.banner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BannerDHFragment extends BaseFragment {
    @BindView(R.id.mMZBannerView)
    MZBannerDHView mMZBannerView;

    /**
     * Holds the most recent instance made by getInstance; each call replaces it.
     */
    private static BannerDHFragment bannerFragment;

    /**
     * Holds one element per banner page, so its size sets the page count, here two.
     */
    private List<String[]> listString=new ArrayList<>();

    private String menuNames[] = { "课堂","知识","VIP","展览","云桥号" };
    private String menuNames1[] = { "艺术家","机构","动态"};

    /**
     * Icons listed in the same order as menuNames, five of each. menuIcons1 pairs with menuNames1
     * the same way, three of each.
     */
    private int menuIcons[] = { R.drawable.hm_home_study, R.drawable.hm_icon_homeentrance_news, R.drawable.hm_home_vip,R.drawable.hm_icon_homeentrance_exhibition,R.drawable.hm_home_yqh};
    private int menuIcons1[] = { R.drawable.hm_icon_homeentrance_artist, R.drawable.hm_icon_homeentrance_jigou, R.drawable.hm_icon_dongtai};

    /**
     * 初始化Fragment，并传入所需的参数
     */
    public static BannerDHFragment getInstance(int local) {
        bannerFragment = new BannerDHFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("local", local);
        bannerFragment.setArguments(bundle);
        return bannerFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dh_banner, null);

        ButterKnife.bind(this, view);

        getArguments().getInt("local");

        mMZBannerView.setIndicatorVisible(true);

        // Cleared first so that a view recreated on the same fragment instance still gets two
        // pages, not four.
        listString.clear();
        listString.add(menuNames);
        listString.add(menuNames1);

        initBanner();
        return view;
    }

    private void initBanner() {
        mMZBannerView.setPages(listString, new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
    }

    public class BannerViewHolder implements MZViewHolder<String[]> {
        private RecyclerView rv_dh;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_dh, null);
            rv_dh = view.findViewById(R.id.rv_dh);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String[] slideEntity) {
            // 数据绑定
            if(position==0){
                HomeDHAdapter adapter = new HomeDHAdapter(getActivity(),menuNames,menuIcons);
                rv_dh.setLayoutManager(HanMoUtils.getCantScrollGridManager(getActivity(),5,false));
                rv_dh.setAdapter(adapter);
            }else{
                HomeDHAdapter adapter = new HomeDHAdapter(getActivity(),menuNames1,menuIcons1);
                rv_dh.setLayoutManager(HanMoUtils.getCantScrollGridManager(getActivity(),5,false));
                rv_dh.setAdapter(adapter);
            }


        }
    }

}
