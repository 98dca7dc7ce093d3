/*
 * Activity base that wraps a content layout with a shared toolbar and exposes the toolbar's slots:
 * a left button, a centred title, two right image buttons and a right text button.
 * setContentView(int, boolean) inflates the layout, hands it to initView from BaseActivity, looks
 * the toolbar views up through the activity, and wires the left button to hide the keyboard and go
 * back. The getters and setters only read or change those cached views. Every toolbar field is
 * null until that setContentView call has run, so they must be used after it.
 */
package com.ralrenia.app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrenia.app.R;

public class ToolBarActivity extends BaseActivity {

    private RelativeLayout rl_base_left;
    private RelativeLayout rl_base_center;
    private RelativeLayout rl_base_right;
    private RelativeLayout rl_base_right_two;
    private RelativeLayout rl_base_right_text;

    private ImageView iv_base_left;
    private ImageView iv_base_right;
    private ImageView iv_base_right_two;
    private TextView tv_base_right;
    private TextView tv_base_tittle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int view, boolean isLeft) {
        // Inflates without a parent. The view, isLeft and true are passed on to initView, whose
        // handling lives in BaseActivity.
        View view1 = LayoutInflater.from(this).inflate(view, null);
        initView(view1, this, isLeft,true);
        // The lookups go through the activity, so they run after initView and can only find
        // toolbar views that are in the window by then.
        initFindViewById();
        //如果只需要关闭activity
        getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's window token picks the window whose soft keyboard is hidden,
                // so the keyboard does not stay up after onBackPressed leaves the screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                onBackPressed();
            }
        });
    }

    private void initFindViewById() {

        rl_base_center = (RelativeLayout) findViewById(R.id.rl_base_center);

        rl_base_left = (RelativeLayout) findViewById(R.id.rl_base_left);
        rl_base_right_text = (RelativeLayout) findViewById(R.id.rl_base_right_text);
        rl_base_right = (RelativeLayout) findViewById(R.id.rl_base_right);
        rl_base_right_two = (RelativeLayout) findViewById(R.id.rl_base_right_two);

        iv_base_left = (ImageView) findViewById(R.id.iv_base_left);
        iv_base_right = (ImageView) findViewById(R.id.iv_base_right);
        iv_base_right_two = (ImageView) findViewById(R.id.iv_base_right_two);
        tv_base_right = (TextView) findViewById(R.id.tv_base_right);
        tv_base_tittle = (TextView) findViewById(R.id.tv_base_tittle);
    }

    public RelativeLayout getTitleView() {
        return rl_base_center;
    }

    public TextView getTitleRight() {
        return tv_base_right;
    }

    public RelativeLayout getRightBtn() {
        return rl_base_right;
    }

    public RelativeLayout getRightTwoBtn() {
        return rl_base_right_two;
    }
    public RelativeLayout getLeftBtn() {
        return rl_base_left;
    }

    public RelativeLayout getRightTvBtn() {
        return rl_base_right_text;
    }

    /**
     * Each setter first makes its slot container visible and then fills the matching text or image
     * view. Calling a setter again just overwrites the text or image.
     */
    public void setTitle(String title) {
        getTitleView().setVisibility(View.VISIBLE);
        tv_base_tittle.setText(title);
    }

    public void setRightTvBtn(String title) {
        getRightTvBtn().setVisibility(View.VISIBLE);
        tv_base_right.setText(title);
    }

    /**
     * The int goes to TextView.setTextColor, so it is a color value such as 0xFF333333, not a
     * resource id. It shares the right text slot with setRightTvBtn.
     */
    public void setRightColor(int layoutId) {
        getRightTvBtn().setVisibility(View.VISIBLE);
        tv_base_right.setTextColor(layoutId);
    }

    /**
     * Here the int is a drawable resource id for setImageResource. The two setters below follow
     * the same reveal-then-set pattern.
     */
    public void setRightBtn(int layoutId) {
        getRightBtn().setVisibility(View.VISIBLE);
        iv_base_right.setImageResource(layoutId);
    }

    public void setRightTwoBtn(int layoutId) {
        getRightTwoBtn().setVisibility(View.VISIBLE);
        iv_base_right_two.setImageResource(layoutId);
    }

    public void setLeftBtn(int layoutId) {
        getLeftBtn().setVisibility(View.VISIBLE);
        iv_base_left.setImageResource(layoutId);
    }
}
