package com.ralrenia.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralrenia.app.R;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.PreferencesUtils;

/**
 * The "我的" tab of MainTabActivity. It only holds one child page: MineFragment for a normal user,
 * JiGouManagerFragment for an organization admin. MainTabActivity calls setFragment when the stored
 * role ("newIsJiGou") changes, and the child is swapped in place, so the tab's pager entry stays the
 * same fragment.
 */
public class MyOrManagerFragment extends BaseFragment {

    private boolean isJiGou;
    // Set once a child has been put in; setFragment before onCreateView only records the role.
    private boolean viewCreated = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_or_manager, container, false);
        LogUtil.i("----------------------------MyOrManagerFragment-------------------------------");
        // The first page follows the stored role, the same value MainTabActivity used for the tab
        // icon.
        isJiGou = PreferencesUtils.getBoolean(getActivity(), "newIsJiGou");
        viewCreated = true;
        showChild();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    /**
     * @param isJiGou true shows the organization management page, false the normal "mine" page
     */
    public void setFragment(boolean isJiGou) {
        this.isJiGou = isJiGou;
        if (viewCreated && isAdded()) {
            showChild();
        }
    }

    private void showChild() {
        Fragment current = getChildFragmentManager().findFragmentById(R.id.fl_my_or_manager);
        // The same page type is kept as it is, so a repeated call does not reload it.
        if (isJiGou && current instanceof JiGouManagerFragment) {
            return;
        }
        if (!isJiGou && current instanceof MineFragment) {
            return;
        }
        Fragment fragment = isJiGou ? new JiGouManagerFragment() : new MineFragment();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_my_or_manager, fragment)
                .commitAllowingStateLoss();
    }
}
