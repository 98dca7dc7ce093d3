/*
 * Hosts a comment-detail fragment and a bottom message bar for posting to it. onCreate either
 * reuses the PingLunRefushFragment that the fragment manager restored or builds one from the
 * intent's comment_id and comment_type (default 0). It then hands the fragment the input field and
 * the bar, and adds it only when it is newly built. Click handlers show and hide the bar and the
 * keyboard. The send button passes the trimmed text to the fragment as a new comment or as a
 * reply, depending on the input's current hint.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.PingLunRefushFragment;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.StringUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_new_comment_detial)
public class CommentGameActivity extends BaseActivity {
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @ViewInject(R.id.et_mesg)
    private EditText et_mesg;
    @ViewInject(R.id.ll_msg)
    private LinearLayout ll_msg;
    @ViewInject(R.id.tv_fabu)
    private TextView tv_fabu;
    /**
     * Set in every path through onCreate and used by the click handlers, so it must not be null
     * once onCreate finishes.
     */
    private PingLunRefushFragment pingLunFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        // keeps the layout resizing when the soft keyboard opens
        AndroidBug5497Workaround.assistActivity(this);
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));

        tv_center_title.setText("\u8bc4\u8bba\u8be6\u60c5\u9875");
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        Intent i = getIntent();
        // After a configuration change the fragment manager has already re-added the fragment to
        // fragment_container. Looking it up first avoids stacking a second copy.
        pingLunFragment = (PingLunRefushFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        boolean restored = pingLunFragment != null;
        if (!restored) {
            pingLunFragment = PingLunRefushFragment.getInstance(i.getStringExtra("comment_id"), i.getIntExtra("comment_type", 0));
        }
        // Runs in both branches so the fragment always points at this activity's input and bar,
        // including after a restore.
        pingLunFragment.setView(et_mesg, ll_msg);
        if (!restored) {
            setFragment();
        }
        initEdit();
    }
    private void initEdit() {
        et_mesg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The background only signals state: blank or whitespace-only text gets the f7f7f7
                // shape, and anything else gets the dab866 one. The button stays clickable either
                // way, which is why the tv_fabu handler checks for empty text again.
                if (s.toString().trim().length() == 0) {
                    tv_fabu.setBackgroundResource(R.drawable.hm_shape_solide_circle_f7f7f7);
                } else {
                    tv_fabu.setBackgroundResource(R.drawable.hm_shape_solide_circle_dab866);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
    /**
     * Uses commit, so the add is applied asynchronously after onCreate returns.
     */
    private void setFragment() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, pingLunFragment)
                .commit();
    }
    @Event({R.id.ib_left, R.id.et_sendmessage, R.id.ll_msg, R.id.tv_fabu})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                goBack(CommentGameActivity.this, ib_left);
                break;
            case R.id.et_sendmessage:
                // Returns without opening the bar when isLogin reports false.
                if (!isLogin(this))return;
                // Setting the hint to this exact text marks the bar as new-comment mode. The
                // tv_fabu branch compares against the same literal to choose between pinglun and
                // replyPingLun, so the two strings must stay identical.
                et_mesg.setHint("\u8bf4\u70b9\u4ec0\u4e48...");
                KeyBoardUtils.show(this, et_mesg);
                ll_msg.setVisibility(View.VISIBLE);
                break;
            // Tapping the bar container dismisses both the keyboard and the bar, and leaves the
            // typed text in place.
            case R.id.ll_msg:
                KeyBoardUtils.hide(this, et_mesg);
                ll_msg.setVisibility(View.GONE);
                break;
            case R.id.tv_fabu:
                if (!isLogin(this))return;
                // The trimmed text is what gets sent, so "  hi " posts as "hi", and
                // whitespace-only input trims to an empty string that the check below rejects.
                String content = et_mesg.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    showSnackBar("\u8bf7\u8f93\u5165\u8bc4\u8bba\u5185\u5bb9");
                    return;
                }
                KeyBoardUtils.hide(this, et_mesg);
                ll_msg.setVisibility(View.GONE);
                // Any hint other than the default text sends the content as a reply through
                // replyPingLun.
                if (et_mesg.getHint().toString().equals("\u8bf4\u70b9\u4ec0\u4e48...")) {
                    pingLunFragment.pinglun(content);
                } else {
                    pingLunFragment.replyPingLun(content);
                }
                break;
        }
    }
}
