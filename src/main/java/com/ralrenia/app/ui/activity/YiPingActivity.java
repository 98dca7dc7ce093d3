/*
 * Edits up to three art reviews (author, title and content) that arrive in the "ypList" intent
 * extra, and sends them back over EventBus. onCreate fills the slots from that list before
 * addTextChange attaches the watchers, so the preloaded text does not count as an edit. After
 * that, any keystroke or clear sets isPerUpdate, which decides whether onBackPressed asks for
 * confirmation. On save, list_comment is emptied and rebuilt slot by slot by checkData. The result
 * is posted as a Bundle tagged "yp" and the screen closes.
 */
package com.ralrenia.app.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.PaiBanTextUtil;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.been.YiPingBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 艺评Activity
 */
@ContentView(R.layout.activity_add_yiping)
public class YiPingActivity extends BaseActivity {
    @ViewInject(R.id.et_zz1)
    private EditText et_zz1;
    @ViewInject(R.id.et_title1)
    private EditText et_title1;
    @ViewInject(R.id.et_des1)
    private EditText et_des1;

    @ViewInject(R.id.et_zz2)
    private EditText et_zz2;
    @ViewInject(R.id.et_title2)
    private EditText et_title2;
    @ViewInject(R.id.et_des2)
    private EditText et_des2;

    @ViewInject(R.id.et_zz3)
    private EditText et_zz3;
    @ViewInject(R.id.et_title3)
    private EditText et_title3;
    @ViewInject(R.id.et_des3)
    private EditText et_des3;

    @ViewInject(R.id.tv_size1)
    private TextView tv_size1;
    @ViewInject(R.id.tv_size2)
    private TextView tv_size2;
    @ViewInject(R.id.tv_size3)
    private TextView tv_size3;

    @ViewInject(R.id.del_yp1)
    private ImageView del_yp1;
    @ViewInject(R.id.del_yp2)
    private ImageView del_yp2;
    @ViewInject(R.id.del_yp3)
    private ImageView del_yp3;

    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    /**
     * Set by every watcher and by delYp once the user changes anything; onBackPressed asks before
     * discarding only when it is true.
     */
    private boolean isPerUpdate = false;
    private boolean isUpdate = false;

    /**
     * Replaced in onCreate by the intent's list, or by a fresh list when that gives no entries;
     * saveData later rebuilds it with one bean per filled slot, in slot order.
     */
    private ArrayList<YiPingBean> list_comment = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        //设置状态栏纯色，并设置字体为黑色
        AndroidBug5497Workaround.assistActivity(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();

        tv_center_title.setText("艺评");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        //设置导航栏居顶
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        // Only the first three entries reach the form; any further entries are never copied into a
        // slot and are dropped when save rebuilds the list.
        list_comment = getIntent().getParcelableArrayListExtra("ypList");
        if (!ListUtils.isEmpty(list_comment)) {
            if (list_comment.size() > 0) {
                setData(list_comment.get(0), et_zz1, et_des1, et_title1, tv_size1);
            }
            if (list_comment.size() > 1) {
                setData(list_comment.get(1), et_zz2, et_des2, et_title2, tv_size2);
            }
            if (list_comment.size() > 2) {
                setData(list_comment.get(2), et_zz3, et_des3, et_title3, tv_size3);
            }
        } else {
            // When the extra gives no entries, a fresh list is used so the later clear and add
            // calls have a list to work on.
            list_comment = new ArrayList<>();
        }
        // Watchers are attached only after the slots are filled, so the setText calls above do not
        // set isPerUpdate.
        addTextChange();
    }

    private void setData(YiPingBean yiPingBean, EditText et_zz, EditText et_des, EditText et_title, TextView tv_size) {
        et_zz.setText(yiPingBean.getAuthor());
        et_des.setText(yiPingBean.getContent());
        et_title.setText(yiPingBean.getTitle());
        // The counter starts at the loaded content length over the 2000 limit, the same format the
        // content watcher writes later.
        tv_size.setText(yiPingBean.getContent().toString().length() + "/2000");


    }


    private void addTextChange() {
        // Each content field gets a counter watcher capped at 2000 characters, while the author
        // and title fields only get MyTextWatcher to flag edits.
        initEditJieShao(et_des1, tv_size1, 2000);
        initEditJieShao(et_des2, tv_size2, 2000);
        initEditJieShao(et_des3, tv_size3, 2000);

        et_zz1.addTextChangedListener(new MyTextWatcher());
        et_title1.addTextChangedListener(new MyTextWatcher());
        et_zz2.addTextChangedListener(new MyTextWatcher());
        et_title2.addTextChangedListener(new MyTextWatcher());
        et_zz3.addTextChangedListener(new MyTextWatcher());
        et_title3.addTextChangedListener(new MyTextWatcher());
        // Author fields are passed 30 and title fields 50 as their setEditTextInputN argument.
        PaiBanTextUtil.setEditTextInputN(et_zz1, 30);
        PaiBanTextUtil.setEditTextInputN(et_title1, 50);
        PaiBanTextUtil.setEditTextInputN(et_zz2, 30);
        PaiBanTextUtil.setEditTextInputN(et_title2, 50);
        PaiBanTextUtil.setEditTextInputN(et_zz3, 30);
        PaiBanTextUtil.setEditTextInputN(et_title3, 50);
    }

    private void initEditJieShao(EditText et_text, TextView tv_text_size, int maxLen) {
        et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change, including the truncating setText below, marks the form as edited in
                // both the static Constant.INFO_UPDATE and isPerUpdate.
                Constant.INFO_UPDATE = true;
                isPerUpdate = true;
                Editable editable = et_text.getText();
                int len = editable.length();
                tv_text_size.setText(len + "/" + maxLen);
                // When typing or pasting pushes the text past maxLen, it is cut to the first
                // maxLen characters; e.g. pasting up to 2005 characters with the cursor at the end
                // leaves 2000 characters and puts the cursor at 2000.
                if (len > maxLen) {
                    tv_text_size.setText(maxLen + "/" + maxLen);
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, maxLen);
                    // setText re-enters this watcher, but the new length equals maxLen, so the
                    // second pass only refreshes the counter.
                    et_text.setText(newStr);
                    editable = et_text.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    // The old cursor may lie beyond the shortened text, so it is clamped to the
                    // new end to keep setSelection in range.
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Flags the form as edited for the author and title fields, which have no counter.
     */
    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Constant.INFO_UPDATE = true;
            isPerUpdate = true;

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Event({R.id.ib_left,
            R.id.tv_save,
            R.id.del_yp1, R.id.del_yp2, R.id.del_yp3,})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;
            case R.id.tv_save:
                KeyBoardUtils.hide(this, et_zz1);
                // Emptying first lets saveData rebuild the list purely from the current fields, so
                // loaded entries are not added twice.
                if (!ListUtils.isEmpty(list_comment)) {
                    list_comment.clear();
                }
                saveData();
                break;
            case R.id.del_yp1:
                delYp(et_zz1, et_title1, et_des1);
                break;
            case R.id.del_yp2:
                delYp(et_zz2, et_title2, et_des2);
                break;
            case R.id.del_yp3:
                delYp(et_zz3, et_title3, et_des3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        KeyBoardUtils.hide(this, et_zz1);
        if (isPerUpdate) {//如果发生了修改
            // The confirm action closes the dialog and finishes without posting anything, so
            // unsaved edits are lost.
            dialogCancle(this, "艺评内容尚未保存，确定放弃吗？", view -> {
                dialogCancel();
                finish();
            });
        } else {
            finish();
        }
    }

    /**
     * 清除艺评
     */
    private void delYp(EditText et_zz, EditText et_title, EditText et_des) {
        // Clearing happens only after confirmation; the three setText calls also fire the
        // watchers, and isPerUpdate is set here as well.
        dialogCancle(this, "您确定清空该艺评吗？", view -> {
            dialogCancel();
            et_zz.setText("");
            et_title.setText("");
            et_des.setText("");
            isPerUpdate = true;
        });
    }

    private void saveData() {
        // Slots are checked in order and saving stops at the first partly filled one; blank slots
        // are skipped, so with slot 2 empty and slots 1 and 3 filled the posted list holds two
        // reviews, and slot 3's review reopens in slot 2.
        if (!checkData(et_zz1, et_title1, et_des1))
            return;
        if (!checkData(et_zz2, et_title2, et_des2))
            return;
        if (!checkData(et_zz3, et_title3, et_des3))
            return;
        showSnackBar("保存成功");
        Bundle bundle = new Bundle();
        bundle.putString("flag","yp");
        bundle.putParcelableArrayList("ypList", list_comment);
        // Posted on the default EventBus, with the "flag" entry "yp" carried in the same Bundle as
        // the list.
        EventBus.getDefault().post(bundle);
        finish();
    }

    /**
     * 校验表单
     * 判断是否需要提交
     */
    private boolean checkData(EditText et_zz, EditText et_title, EditText et_des) {
        String zzStr = et_zz.getText().toString().trim();
        String titleStr = et_title.getText().toString().trim();
        String desStr = et_des.getText().toString().trim();
        // Values are trimmed first, so a slot holding only spaces counts as empty and adds
        // nothing.
        if (StringUtils.isEmpty(zzStr) && StringUtils.isEmpty(titleStr) && StringUtils.isEmpty(desStr)) {//如果三项都为空，则直接return true表示保存成功
            return true;
        }
        // Author, title and content are all required once any one is filled, and they are checked
        // in that order, so only the first missing one is reported and focused.
        if (StringUtils.isEmpty(zzStr)) {
            showSnackBar("请填写艺评作者");
            getFocus(et_zz);
            return false;
        }
        if (StringUtils.isEmpty(titleStr)) {
            showSnackBar("请填写艺评标题");
            getFocus(et_title);
            return false;
        }
        if (StringUtils.isEmpty(desStr)) {
            showSnackBar("请填写艺评内容");
            getFocus(et_des);
            return false;
        }
        // The trimmed values are stored, not the raw field text.
        YiPingBean yiPingBean = new YiPingBean();
        yiPingBean.setAuthor(zzStr);
        yiPingBean.setTitle(titleStr);
        yiPingBean.setContent(desStr);
        list_comment.add(yiPingBean);
        return true;
    }

    private void getFocus(EditText et_zz) {
        // Clearing drops the beans already added for earlier slots in this save attempt, so a
        // failed save leaves no partial list behind.
        list_comment.clear();
        et_zz.requestFocus();
        et_zz.setFocusable(true);
        et_zz.setFocusableInTouchMode(true);
    }


}
