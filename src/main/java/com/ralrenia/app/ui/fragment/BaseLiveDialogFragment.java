package com.ralrenia.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.DialogFragment;

import com.ralrenia.app.R;
import com.ralrenia.app.ui.base.BaseActivity;

/**
 * Base of the live-room dialogs (report, member management). The dialog shows its layout as a
 * bottom sheet over the live screen: full width, pinned to the bottom, with the bottom dialog
 * animation. Subclasses give the layout and fill it in initView, initViewModel and initData,
 * which run in that order once the view exists.
 */
public abstract class BaseLiveDialogFragment extends DialogFragment {

    public BaseActivity mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Live rooms are always hosted by a BaseActivity; any other host throws here.
        mContext = (BaseActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views first, then what feeds them, then the first load.
        initView(savedInstanceState);
        initViewModel();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.BottomDialog_Animation);
        }
    }

    /**
     * Looks a view up in this dialog's layout. Valid from initView on.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(@IdRes int id) {
        View root = getView();
        return root == null ? null : (T) root.findViewById(id);
    }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Finds the dialog's views. Runs right after the layout is inflated.
     */
    public void initView(Bundle savedInstanceState) {
        // The dialog closes when the dimmed area above the sheet is tapped.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Connects the dialog to the data it shows (lists, listeners on the chat room).
     */
    public abstract void initViewModel();

    /**
     * Starts the first load. Runs last, when views and listeners are in place.
     */
    public void initData() {
        // Coming back to an open dialog (e.g. after rotation) keeps the host activity's context.
        if (mContext == null && getActivity() instanceof BaseActivity) {
            mContext = (BaseActivity) getActivity();
        }
    }
}
