/*
 * Runs a keyword search whose results appear in a single fragment hosted in fragment_container.
 * The "flag" extra picks which fragment class is created, and the "jigouId" extra is passed to
 * that fragment's setKey along with the keyword. A TextWatcher keeps the trimmed text in key_word,
 * and the keyboard's search action calls search() only when that text is not blank. setFragment
 * and search branch on the same flag test, so search reaches the fragment that was created.
 */
package com.ralrenia.app.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.ArtistItemFragment;
import com.ralrenia.app.ui.fragment.JgManagerSearchUserFragment;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.ClearEditText;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_search_jigou_user_list)
public class SeachJiGouUserActivity extends BaseActivity {
    @ViewInject(R.id.et_search_key)
    private ClearEditText et_search_key;
    /**
     * Set once from the intent, 0 when absent. 0 selects ArtistItemFragment and any other value
     * selects JgManagerSearchUserFragment; only the matching fragment field is ever assigned.
     */
    private int flag;
    private ArtistItemFragment itemFragment;
    private JgManagerSearchUserFragment jgItemFragment;
    /**
     * Passed as the second setKey argument on each search; it is null when the intent has no
     * "jigouId" extra.
     */
    private String jigouId;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    private String key_word = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        this.ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        this.jigouId = getIntent().getStringExtra("jigouId");
        this.flag = getIntent().getIntExtra("flag", 0);
        // The fragment field is assigned here, before any listener that can call search() is
        // attached.
        setFragment();
        this.et_search_key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.hide(SeachJiGouUserActivity.this, SeachJiGouUserActivity.this.et_search_key);
                    // Blank or whitespace-only input does nothing beyond hiding the keyboard;
                    // returning false leaves the action unconsumed.
                    if (!StringUtils.isBlank(SeachJiGouUserActivity.this.key_word)) {
                        SeachJiGouUserActivity.this.search();
                    }
                }
                return false;
            }
        });
        this.et_search_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means input such as "  abc " is searched as "abc".
                SeachJiGouUserActivity.this.key_word = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Focus and the keyboard are requested 100 ms later, after onCreate has returned.
        this.et_search_key.postDelayed(new Runnable() {
            @Override
            public void run() {
                SeachJiGouUserActivity.this.et_search_key.requestFocus();
                KeyBoardUtils.show(SeachJiGouUserActivity.this, SeachJiGouUserActivity.this.et_search_key);
            }
        }, 100L);
    }

    private void setFragment() {
        // Each branch creates its fragment and adds it to fragment_container in one committed
        // transaction.
        if (this.flag == 0) {
            this.itemFragment = ArtistItemFragment.getInstance("5", 3);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, this.itemFragment).commit();
            return;
        }
        this.jgItemFragment = JgManagerSearchUserFragment.getInstance("5", 3);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, this.jgItemFragment).commit();
    }

    private void search() {
        KeyBoardUtils.hide(this, this.et_search_key);
        // Uses the same flag test as setFragment, so the call reaches the fragment field that was
        // filled.
        if (this.flag == 0) {
            this.itemFragment.setKey(this.key_word, this.jigouId);
        } else {
            this.jgItemFragment.setKey(this.key_word, this.jigouId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Event({R.id.tv_search_cancer})
    private void getEvent(View view) {
        if (view.getId() == R.id.tv_search_cancer) {
            goBack(this, this.et_search_key);
        }
    }

    /**
     * Back behaves like the cancel text and goes through goBack with the search field.
     */
    @Override
    public void onBackPressed() {
        goBack(this, this.et_search_key);
    }
}
