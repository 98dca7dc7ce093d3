/*
 * Inflates fragment_searchlist as this fragment's whole view and adds nothing beyond what
 * BaseFragment provides.
 */
package com.ralrenia.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrenia.app.R;
import com.ralrenia.app.ui.base.BaseFragment;

/**
 * <p>
 *   搜索列表
 * </p>
 *
 */
public class SearchListFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root of the inflated layout is not attached to container here.
        View view = inflater.inflate(R.layout.fragment_searchlist, null);
        return view;
    }

}
