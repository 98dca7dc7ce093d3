/*
 * Lets the user build the list of exhibition participants for a submission, starting from the
 * users and works passed in the Intent and returning both lists through an EventBus Bundle flagged
 * "user". usersList and userIdMap are kept in step: every add or remove touches both, and the map
 * (id to name) is what blocks duplicates found by search. Participants are added by searching a
 * code, which is refused once the list reaches userLimit, and removed through the adapter callback
 * onItemDel, which also drops the removed user's works from list_comment. Saving requires at least
 * one artist, but back navigation returns the lists without that check.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.CanZhanUserListAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.ClearEditText;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.CanZhanBean;
import com.telvalio.base.been.CanZhanUserBean;
import com.telvalio.base.been.GetUserCodeBean;
import com.telvalio.base.been.ZhanLanZuoPingBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The layout is bound by the xUtils ContentView annotation, so onCreate does not call
 * setContentView; the ViewInject fields stay null until x.view().inject runs.
 */
@ContentView(R.layout.activity_add_canzhan_per)
public class CanZhanPerActivity extends BaseActivity implements CanZhanUserListAdapter.OnLitemClick {
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.tv_base_right_text_white)
    private TextView tv_base_right_text_white;
    @ViewInject(R.id.et_search_key)
    private ClearEditText et_search_key;

    @ViewInject(R.id.rv_users)
    private RecyclerView rv_users;
    /**
     * Created in initRecycleView, after the optional request for the main account has been
     * started, so callbacks must tolerate it being null.
     */
    private CanZhanUserListAdapter canZhanUserListAdapter;
    /**
     * Set whenever the participant list changes; it is only ever written here.
     */
    private boolean isPerUpdate = false;
    private boolean isJG = false;
    /**
     * Maximum number of participants; searching is blocked when usersList.size() equals this
     * value, so with the default of 10 an eleventh search is refused.
     */
    private int userLimit = 10;
    private ArrayList<CanZhanUserBean> usersList = new ArrayList<>();
    /**
     * Participant id to name, used only to detect whether a searched user is already in usersList.
     */
    private Map<String, String> userIdMap = new HashMap<>();
    /**
     * Works passed in by the caller; entries whose userId matches a removed participant are
     * deleted, and the list is handed back on save or back.
     */
    private ArrayList<ZhanLanZuoPingBean> list_comment = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("参展人员");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // All four extras come from the opening screen; missing extras give the defaults 10 and
        // false.
        userLimit = getIntent().getIntExtra("userLimit", 10);
        usersList = getIntent().getParcelableArrayListExtra("users");
        list_comment = getIntent().getParcelableArrayListExtra("zuoPingList");
        isJG = getIntent().getBooleanExtra("isJG", false);
        // With passed-in users the map is rebuilt from them; otherwise the list is replaced by a
        // fresh one, and unless isJG is set the current account is fetched and added as the first
        // participant.
        if (!ListUtils.isEmpty(usersList)) {
            for (int i = 0; i < usersList.size(); i++) {
                CanZhanUserBean canZhanUserBean = usersList.get(i);
                userIdMap.put(canZhanUserBean.getId(), canZhanUserBean.getName());
            }
        } else {
            usersList = new ArrayList<CanZhanUserBean>();
            if (!isJG) {
                initgetMyUser();
            }
        }
        // Must run after usersList is settled, because later adds and removes change usersList and
        // then only call notifyDataSetChanged without handing the adapter a new list.
        initRecycleView();
        et_search_key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Checked before reading the key so a full list gives the limit message even
                    // when the field is empty.
                    if (!ListUtils.isEmpty(usersList) && usersList.size() == userLimit) {
                        KeyBoardUtils.hide(CanZhanPerActivity.this, et_search_key);
                        showSnackBar("参展人员已达到上限");
                    } else {
                        String key = et_search_key.getText().toString().trim();
                        if (StringUtils.isEmpty(key)) {
                            showSnackBar("请输入参展人员专属码");
                        } else {
                            KeyBoardUtils.hide(CanZhanPerActivity.this, et_search_key);
                            search(key);
                        }
                    }

                }
                // Returning false leaves the editor action unconsumed, so default handling still
                // runs after the search.
                return false;
            }
        });
    }

    /**
     * 添加主账号
     */
    private void initgetMyUser() {
        // Asynchronous; the account is appended when the reply arrives, so it may appear after the
        // grid is first drawn.
        TrainingApi.getInstAnce().getMyCanZhanUser(BASE_SESSION, new RequestCallBack<CanZhanBean>() {
            @Override
            public void onSuccess(CanZhanBean grogBean) {
                super.onSuccess(grogBean);
                if (grogBean.getData() != null) {
                    CanZhanBean.DataEnteny data = grogBean.getData();
                    CanZhanUserBean canZhanUserBean = new CanZhanUserBean();
                    canZhanUserBean.setUserType(data.getUserType());
                    canZhanUserBean.setIsOrganArtist(data.getIsOrganArtist());
                    canZhanUserBean.setName(data.getName());
                    canZhanUserBean.setIsVip(data.getIsVip());
                    canZhanUserBean.setId(data.getId());
                    canZhanUserBean.setAvatar(data.getAvatar());
                    // Registering the id here means a later search for the same account reports it
                    // as already present.
                    userIdMap.put(canZhanUserBean.getId(), canZhanUserBean.getName());
                    usersList.add(canZhanUserBean);
                    if (canZhanUserListAdapter != null)
                        canZhanUserListAdapter.notifyDataSetChanged();
                } else {
                    showSnackBar(grogBean.getMessage());
                }
            }
        });
    }

    /**
     * 参展人员列表
     */
    private void initRecycleView() {
        canZhanUserListAdapter = new CanZhanUserListAdapter(this, usersList, isJG);
        // Three-column grid from the project helper.
        rv_users.setLayoutManager(HanMoUtils.getCantScrollGridManager(this, 3));
        rv_users.setAdapter(canZhanUserListAdapter);
        canZhanUserListAdapter.setonLitemClick(this);
    }

    private void search(String key) {
        TrainingApi.getInstAnce().getUserCode(BASE_SESSION, BASE_ORGANID, isJG, key, new RequestCallBack<GetUserCodeBean>() {
            @Override
            public void onSuccess(GetUserCodeBean result) {
                super.onSuccess(result);
                // A "400" status carries a server message shown in a one-button dialog; any other
                // status is treated as a lookup result.
                if (result.getStatusCode().equals("400")) {
                    showOneTishi(result.getMessage());
                } else {
                    CanZhanUserBean userBean = result.getData();
                    if (userBean == null || StringUtils.isEmpty(userBean.getName())) {
                        showSnackBar("很遗憾，未找到对应人员");
                    } else {
                        // A user with no name is treated as not found; otherwise a name already
                        // mapped to this id means the user is a duplicate.
                        String name = userIdMap.get(userBean.getId());
                        if (StringUtils.isEmpty(name)) {
                            // The user is added only after confirming in the dialog, and the map
                            // and list are updated together so the duplicate check stays accurate.
                            CanZhanUserDialog(CanZhanPerActivity.this,userBean,view -> {
                                dialogCancel();
                                isPerUpdate = true;
                                // Shared flag in Constant that marks the participant data as
                                // changed.
                                Constant.INFO_UPDATE = true;
                                userIdMap.put(userBean.getId(), userBean.getName());
                                usersList.add(userBean);
                                canZhanUserListAdapter.notifyDataSetChanged();
                            });
                        } else {
                            showSnackBar("该用户已存在，请重新选择");
                        }
                    }
                }
            }
        });
    }

    private void showOneTishi(String text){
        oneDialog(CanZhanPerActivity.this, text, "我知道了");

    }

    /**
     * Click handler bound by xUtils for the five listed view ids; rl_base_right is the save
     * action.
     */
    @Event({R.id.ib_left, R.id.tv_search_cancer, R.id.tv_help, R.id.rl_base_right, R.id.tv_enter})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;
            case R.id.rl_base_right:
                KeyBoardUtils.hide(this,et_search_key);
                saveData();
                break;
            case R.id.tv_search_cancer:
                et_search_key.setText("");
                break;
            case R.id.tv_help:
                startActivity(new Intent(CanZhanPerActivity.this, WebActivity.class)
                        .putExtra("title","解决办法")
                        .putExtra("url","https://help.example/solution"));
                break;
            case R.id.tv_enter:
                showOneTishi("若您需要添加更多展览作品.参展人员\n请联系客服：010-55501234");
                break;
        }
    }


    @Override
    public void onBackPressed() {
        KeyBoardUtils.hide(this,et_search_key);
        Bundle bundle = new Bundle();
        bundle.putString("flag", "user");
        bundle.putParcelableArrayList("users", usersList);
        bundle.putParcelableArrayList("zuoPingList", list_comment);
        EventBus.getDefault().post(bundle);
        finish();
    }


    /**
     * 保存之前判断有没有艺术家
     */
    private void saveData() {
        // An empty list shows "请完善信息"; otherwise the first user with userType 2 or isOrganArtist 1
        // ends the loop, e.g. types [1, 2] save, while [1, 1] with isOrganArtist 0 show the
        // invite-an-artist message.
        if (!ListUtils.isEmpty(usersList)) {
            boolean hasArtist = false;
            for (int i = 0; i < usersList.size(); i++) {
                CanZhanUserBean user = usersList.get(i);
                if (user.getUserType() == 2 || user.getIsOrganArtist() == 1) {
                    hasArtist = true;
                    break;
                }
            }
            if (hasArtist) {
                showSnackBar("保存成功");
                Bundle bundle = new Bundle();
                bundle.putString("flag", "user");
                bundle.putParcelableArrayList("users", usersList);
                bundle.putParcelableArrayList("zuoPingList", list_comment);
                // Same Bundle shape as onBackPressed, so the receiver handles save and back in the
                // same way.
                EventBus.getDefault().post(bundle);
                finish();
            } else {
                showSnackBar("请邀请至少一名艺术家用户");
            }
        } else {
            showSnackBar("请完善信息");
        }
    }

    @Override
    public void onItemDel(int position) {
        //判断此参展人员名下是否有作品，如果有，提醒作品将被删除
        String userId = usersList.get(position).getId();
        // With no works at all, the participant is removed without asking.
        if (ListUtils.isEmpty(list_comment)) {
            deleUserNoDialog(position);
        } else {
            for (int i = 0; i < list_comment.size(); i++) {
                String userId2 = list_comment.get(i).getUserId();
                if (userId.equals(userId2)) {
                    // Inserting at index 0 stores matching work indices in descending order, e.g.
                    // matches at 1 and 4 give ["4", "1"], so removing 4 first leaves index 1 still
                    // pointing at the right work.
                    list_del_zp.add(0, (i + ""));
                    LogUtil.e(i + "----------userId----------" + userId2);
                }
            }
            // No matching works means nothing will be lost, so no confirmation is shown.
            if (ListUtils.isEmpty(list_del_zp)) {
                deleUserNoDialog(position);
            } else {
                //删除弹窗
                dialog(CanZhanPerActivity.this, "您确定要删除当前参展人员吗？删除后对应作品将被删除", view -> {
                    //取消
                    list_del_zp.clear();
                    dialogCancel();
                }, view -> {
                    //确定
                    for (int i = 0; i < list_del_zp.size(); i++) {
                        // Removes by int index; removal runs from the highest index down, as
                        // arranged above.
                        list_comment.remove(Integer.parseInt(list_del_zp.get(i)));
                        LogUtil.e("----------userId----------" + list_comment.size());
                    }
                    // The participant is removed only after its works, and list_del_zp is cleared
                    // afterwards so the next deletion starts empty.
                    deleUserNoDialog(position);
                    list_del_zp.clear();
                    showSnackBar("删除成功");
                    dialogCancel();
                });
            }
        }

    }

    /**
     * Indices of works, as strings, that belong to the participant pending deletion; filled in
     * onItemDel and cleared when the dialog is cancelled or confirmed.
     */
    private ArrayList<String> list_del_zp = new ArrayList<>();
    /**
     * Updates the map, the list and the grid together and flags the data as changed; position must
     * be a valid index in usersList.
     */
    private void deleUserNoDialog(int position){
        isPerUpdate = true;
        Constant.INFO_UPDATE = true;
        userIdMap.remove(usersList.get(position).getId());
        usersList.remove(position);
        canZhanUserListAdapter.notifyDataSetChanged();
    }
}
