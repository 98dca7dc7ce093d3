package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrenia.app.R;
import com.ralrenia.app.ui.base.ToolBarActivity;
import com.ralrenia.app.utils.StringUtils;

/**
 * 文字编辑: one text box and a commit button. An optional "title" extra names the screen and
 * "content" fills the box; commit returns the edited text as "content" with RESULT_OK. An empty
 * text is refused with a hint.
 */
public class EditTextActivity extends ToolBarActivity {

    @BindView(R.id.et_edit_text)
    EditText et_edit_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_text, false);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        setTitle(StringUtils.isEmpty(title) ? "编辑" : title);
        String content = getIntent().getStringExtra("content");
        if (!StringUtils.isEmpty(content)) {
            et_edit_text.setText(content);
            // The cursor starts after the existing text.
            et_edit_text.setSelection(content.length());
        }
    }

    @OnClick(R.id.bt_edit_text_commit)
    void commit(View view) {
        String text = et_edit_text.getText().toString().trim();
        if (StringUtils.isEmpty(text)) {
            showSnackBar("请输入内容");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("content", text));
        finish();
    }
}
