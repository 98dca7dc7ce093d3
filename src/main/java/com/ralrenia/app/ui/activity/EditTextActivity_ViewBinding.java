/*
 * ButterKnife binding for EditTextActivity. It looks up et_edit_text and the commit button in the
 * source view and connects a click on the button to target.commit. unbind clears both and must be
 * called only once.
 */
package com.ralrenia.app.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class EditTextActivity_ViewBinding implements Unbinder {
    private EditTextActivity target;

    private View commitButton;

    public EditTextActivity_ViewBinding(EditTextActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    public EditTextActivity_ViewBinding(final EditTextActivity target, View source) {
        this.target = target;
        target.et_edit_text = Utils.findRequiredViewAsType(source, R.id.et_edit_text, "field 'et_edit_text'", EditText.class);
        commitButton = Utils.findRequiredView(source, R.id.bt_edit_text_commit, "method 'commit'");
        // The debouncing listener drops a second click that comes too fast after the first, so
        // commit is not started twice.
        commitButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.commit(view);
            }
        });
    }

    @Override
    public void unbind() {
        EditTextActivity target = this.target;
        // A second call to unbind throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_edit_text = null;

        commitButton.setOnClickListener(null);
        commitButton = null;
    }
}
