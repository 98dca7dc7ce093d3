package com.ralrenia.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.AutoHeightViewPager;

/**
 * The "介绍" page of an artist's home (UserHomeActivity): shows the artist's description text, or a
 * placeholder when there is none. Like the other pages of that pager it registers its view with the
 * AutoHeightViewPager so the pager can size itself to this page.
 */
public class ArtistPersonDesFragment extends BaseFragment {

    @BindView(R.id.tv_person_des)
    TextView tv_person_des;

    private AutoHeightViewPager base_viewpager;

    public ArtistPersonDesFragment() {

    }

    /**
     * The pager is kept only in this field, not in the arguments; after the system recreates the
     * fragment through the no-arg constructor it is null.
     */
    public ArtistPersonDesFragment(AutoHeightViewPager base_viewpager) {
        this.base_viewpager = base_viewpager;
    }

    public static BaseFragment getInstance(int position, AutoHeightViewPager base_viewpager, String description) {
        ArtistPersonDesFragment fragment = new ArtistPersonDesFragment(base_viewpager);
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("description", description);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_artist_person_des, null);
        ButterKnife.bind(this, view);

        if (base_viewpager != null)
            base_viewpager.setObjectForPosition(view, getArguments().getInt("position"));

        String description = getArguments().getString("description");
        if (StringUtils.isBlank(description)) {
            tv_person_des.setText("暂无介绍");
        } else {
            tv_person_des.setText(description);
        }
        return view;
    }
}
