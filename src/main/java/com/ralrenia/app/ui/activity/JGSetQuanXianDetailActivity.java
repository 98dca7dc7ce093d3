/*
 * Shows one organization manager's profile and a grid of permissions, and lets the user switch
 * permissions on or off before submitting them. The member id comes from the "JGUserID" extra.
 * Each onResume fetches the detail, and initCommentView fills both the adapter's list_comment and
 * a parallel permissionList of id and isCheck pairs in the same order. Adapter clicks arrive in
 * onCommentClick and flip the matching permissionList entry by position. Confirming tv_enter sends
 * that list through changeJGManagerQuanxian.
 */
package com.ralrenia.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.JgSetQuanXianDetailAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.ChangeJGMemberQuanXianBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.JGManagerDetailBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_jg_set_quanxian_detail)
public class JGSetQuanXianDetailActivity extends BaseActivity implements JgSetQuanXianDetailAdapter.OnCommentClickListener {

    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.iv_touxiang)
    private ImageView iv_touxiang;
    @ViewInject(R.id.et_name)
    private TextView et_name;
    @ViewInject(R.id.rb_nan)
    private RadioButton rb_nan;
    @ViewInject(R.id.rb_nv)
    private RadioButton rb_nv;
    @ViewInject(R.id.et_age)
    private TextView et_age;
    @ViewInject(R.id.tv_city)
    private TextView tv_city;
    @ViewInject(R.id.tv_aihao)
    private TextView tv_aihao;
    @ViewInject(R.id.tv_phone)
    private TextView tv_phone;
    @ViewInject(R.id.rv_newdetial_comment)
    private RecyclerView rv_newdetial_comment;
    private JgSetQuanXianDetailAdapter commentAdapter;
    /**
     * This is the same list object given to the adapter when it is built; each load refills it in
     * place and then calls notifyDataSetChanged.
     */
    private List<JGManagerDetailBean.PermissionList> list_comment = new ArrayList<>();
    /**
     * Stays 1 in this class, so every response clears both lists before refilling them instead of
     * appending.
     */
    private int page = 1;
    /**
     * Id of the member being edited, read from the "JGUserID" extra and 0 when the extra is
     * absent; it is sent both in the detail request and as the id of the change request.
     */
    private int jgUserID = 0;
    /**
     * Request payload kept index-aligned with list_comment: entry i holds the id and current
     * isCheck of permission i, and onCommentClick edits it by adapter position.
     */
    private List<ChangeJGMemberQuanXianBean.PermissionList> permissionList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("权限管理");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        initCommentRecycleView();
        // Read after the grid is set up but still before onResume, which is where the first
        // request uses it.
        jgUserID = getIntent().getIntExtra("JGUserID", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!ListUtils.isEmpty(list_comment)) {
            list_comment.clear();
        }
        // Reloads on every return to the screen, so toggles made in permissionList but not
        // submitted are replaced by the server's state.
        initCommentListNet();
    }

    private void initCommentRecycleView() {
        commentAdapter = new JgSetQuanXianDetailAdapter(JGSetQuanXianDetailActivity.this, list_comment);
        // Permissions are laid out four per row.
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollGridManager(JGSetQuanXianDetailActivity.this, 4, false));
        rv_newdetial_comment.setAdapter(commentAdapter);
        commentAdapter.setOnCommentClickListener(this);
    }

    private void initCommentListNet() {
        // On success only a non-null data block is applied; errors go only to the base handler, so
        // the screen keeps whatever it showed before.
        TrainingApi.getInstAnce().getJGManagerDetail(BASE_SESSION, BASE_ORGANID, jgUserID, new RequestCallBack<JGManagerDetailBean>(this) {
            @Override
            public void onSuccess(JGManagerDetailBean result) {
                super.onSuccess(result);
                JGManagerDetailBean.DataEnteny data = result.getData();
                if (data != null) {
                    initCommentView(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }


    private void initCommentView(JGManagerDetailBean.DataEnteny data) {
        GlideUtils.normalUserHead(this, data.getAvatar(), iv_touxiang);
        et_name.setText(data.getName());
        // Gender 0 shows only the checked female button; any other value shows only the checked
        // male one, so the pair works as a fixed label.
        if (data.getGender() == 0) {
            rb_nv.setChecked(true);
            rb_nv.setVisibility(View.VISIBLE);
            rb_nan.setVisibility(View.GONE);
        } else {
            rb_nan.setChecked(true);
            rb_nan.setVisibility(View.VISIBLE);
            rb_nv.setVisibility(View.GONE);
        }
        // Appending an empty string turns the int age into text; setText with a bare int would be
        // taken as a resource id.
        et_age.setText(data.getAge() + "");
        tv_city.setText(data.getArea());
        tv_aihao.setText(data.getCategory());
        tv_phone.setText(data.getPhone());
        if (page == 1) {
            list_comment.clear();
            permissionList.clear();
        }
        List<JGManagerDetailBean.PermissionList> commentLists = data.getPermissionList();
        if (!ListUtils.isEmpty(commentLists)) {
            list_comment.addAll(commentLists);
            // Each permission gets a fresh copy of its id and isCheck in the change bean's inner
            // PermissionList type, which needs an enclosing ChangeJGMemberQuanXianBean instance to
            // be created.
            for (int i = 0; i < commentLists.size(); i++) {
                ChangeJGMemberQuanXianBean quanXianBean = new ChangeJGMemberQuanXianBean();
                ChangeJGMemberQuanXianBean.PermissionList list = quanXianBean.new PermissionList();
                list.setId(commentLists.get(i).getId());
                list.setIsCheck(commentLists.get(i).getIsCheck());
                permissionList.add(list);
            }
        }
        // Hides the grid when the server returned no permissions.
        if (!ListUtils.isEmpty(list_comment)) {
            rv_newdetial_comment.setVisibility(View.VISIBLE);
        } else {
            rv_newdetial_comment.setVisibility(View.GONE);
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Event({R.id.ib_left, R.id.tv_enter})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.tv_enter:
                // Changes are sent only after the user confirms; the callback closes the dialog
                // before starting the request.
                dialog(JGSetQuanXianDetailActivity.this, "您确定要调整该管理员权限吗？", v -> {
                    dialogCancel();
                    changeQuanXian();
                });
                break;
        }
    }

    private void changeQuanXian() {
        ChangeJGMemberQuanXianBean changeJGMemberQuanXianBean = new ChangeJGMemberQuanXianBean();
        changeJGMemberQuanXianBean.setId(jgUserID);
        // The same permissionList object that onCommentClick has been editing is attached as the
        // payload.
        changeJGMemberQuanXianBean.setPermissionList(permissionList);
        TrainingApi.getInstAnce().changeJGManagerQuanxian(BASE_SESSION, BASE_ORGANID, changeJGMemberQuanXianBean,
                new RequestCallBack<DataBean>(this) {
                    @Override
                    public void onSuccess(DataBean result) {
                        super.onSuccess(result);
                        // The server's message is shown whatever the outcome, and the screen
                        // closes only when the status code is the string "200".
                        showSnackBar(result.getMessage());
                        if (result.getStatusCode().equals("200")) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                    }
                });
    }

    @Override
    public void onCommentClick(int position, boolean isCheck) {
        if (!ListUtils.isEmpty(permissionList)) {
            // Stores the opposite of the flag passed in: isCheck false becomes 1 and true becomes
            // 0. The empty check ignores clicks that arrive before any detail has loaded; position
            // must fall within the list built by the last load.
            permissionList.get(position).setIsCheck(!isCheck ? 1 : 0);
        }
    }
}
