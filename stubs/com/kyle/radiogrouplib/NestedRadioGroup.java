package com.kyle.radiogrouplib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for radiogrouplib (com.kyle.radiogrouplib, JitPack-only): only the members this app
 * calls. A LinearLayout that keeps at most one of the NestedRadioLayouts inside it (at any depth)
 * checked, like RadioGroup, and reports the checked id (-1 for none) to its listener.
 */
public class NestedRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(NestedRadioGroup group, int checkedId);
    }

    private int mCheckedId = View.NO_ID;
    private boolean mProtectFromCheckedChange;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private final NestedRadioLayout.OnCheckedChangeListener mChildListener = new NestedRadioLayout.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(NestedRadioLayout layout, boolean isChecked) {
            if (mProtectFromCheckedChange) {
                return;
            }
            int id = layout.getId();
            if (isChecked) {
                mProtectFromCheckedChange = true;
                if (mCheckedId != View.NO_ID && mCheckedId != id) {
                    setCheckedStateForView(mCheckedId, false);
                }
                mProtectFromCheckedChange = false;
                setCheckedId(id);
            } else if (id == mCheckedId) {
                setCheckedId(View.NO_ID);
            }
        }
    };

    public NestedRadioGroup(Context context) {
        this(context, null);
    }

    public NestedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        bindRadioLayouts(child);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindRadioLayouts(this);
    }

    /**
     * Hooks every NestedRadioLayout under {@code view}; the first one found checked becomes the
     * group's choice and any later checked one is unchecked.
     */
    private void bindRadioLayouts(View view) {
        for (NestedRadioLayout layout : findRadioLayouts(view, new ArrayList<NestedRadioLayout>())) {
            layout.setGroupListener(mChildListener);
            if (layout.isChecked()) {
                if (mCheckedId == View.NO_ID || mCheckedId == layout.getId()) {
                    mCheckedId = layout.getId();
                } else {
                    mProtectFromCheckedChange = true;
                    layout.setChecked(false);
                    mProtectFromCheckedChange = false;
                }
            }
        }
    }

    private static List<NestedRadioLayout> findRadioLayouts(View view, List<NestedRadioLayout> out) {
        if (view instanceof NestedRadioLayout) {
            out.add((NestedRadioLayout) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findRadioLayouts(group.getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Checks the NestedRadioLayout with this id and unchecks the others; -1 clears the choice.
     * The id is recorded and reported even when no such layout is inside the group, as
     * RadioGroup does.
     */
    public void check(int id) {
        if (id != View.NO_ID && id == mCheckedId) {
            return;
        }
        bindRadioLayouts(this);
        mProtectFromCheckedChange = true;
        if (mCheckedId != View.NO_ID) {
            setCheckedStateForView(mCheckedId, false);
        }
        if (id != View.NO_ID) {
            setCheckedStateForView(id, true);
        }
        mProtectFromCheckedChange = false;
        setCheckedId(id);
    }

    public void clearCheck() {
        check(View.NO_ID);
    }

    public int getCheckedRadioLayoutId() {
        return mCheckedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    private void setCheckedId(int id) {
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    private void setCheckedStateForView(int id, boolean checked) {
        View view = findViewById(id);
        if (view instanceof NestedRadioLayout) {
            ((NestedRadioLayout) view).setChecked(checked);
        }
    }
}
