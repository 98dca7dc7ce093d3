/*
 * EditText that tries to keep the cursor at the end of its text. Every constructor chains to the
 * three-argument one, which places the cursor after any initial text. The first pressed-state
 * change moves it there once more, and every selection change collapses the selection to a single
 * cursor. Constructors and pressed or selected changes are logged.
 */
package com.ralrenia.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralrenia.app.R;
import com.ralrenia.app.utils.LogUtil;

/**
 * 编辑文本框 保持输入时光标在最后
 *
 */
public class LastInputEditText extends AppCompatEditText {

    private boolean isFirst = true;

    public LastInputEditText(Context context) {
        this(context, null);
        LogUtil.e("111111111");
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
        LogUtil.e("2222222");
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSelection(getText().length());
        LogUtil.e("333333");
    }

    @Override protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        LogUtil.e("isFirst--" + isFirst + "--pressed--" + pressed + "--length--" + getText().length());
        // isFirst limits this move to the first pressed-state change after construction.
        if (isFirst) {
            setSelection(getText().length());
            isFirst = false;
        }
    }

    @Override protected void dispatchSetSelected(boolean selected) {
        super.dispatchSetSelected(selected);
        LogUtil.e("selected--" + selected);
    }

    @Override protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // When enabled and focused, the cursor moves to selEnd, so a drag selection of 2..5
        // collapses to a cursor at 5. Otherwise it goes to the end of the text.
        if (isEnabled() && hasFocus() && hasFocusable()) {

            setSelection(selEnd);
        } else {
            setSelection(getText().length());
        }
    }
}
