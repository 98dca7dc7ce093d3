/*
 * Shows the signed-in user's contest entry and lets them edit and resubmit it. On view creation it
 * loads the province/city/area tree from the province.json asset into three parallel picker lists,
 * then fetches the entry from TrainingApi and fills both the read-only TextViews and the edit
 * inputs. The edit, cancel, region-picker, submit and share clicks are routed through one xUtils
 * event handler, and setVisibility swaps between display mode and edit mode. A successful submit
 * fetches the entry again, which returns the screen to display mode with the server's values.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.entity.ProvinceBean;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.MyRadioGroup;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.GameCanSaiInfoBean;
import com.telvalio.base.been.UpdateInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * @描述 参赛信息
 **/
@ContentView(R.layout.fragment_game_xinxi)
public class GameXinXiFragment extends BaseFragment {


    @ViewInject(R.id.tv_notic)
    private TextView tv_notic;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_sex)
    private TextView tv_sex;
    @ViewInject(R.id.tv_phone)
    private TextView tv_phone;
    @ViewInject(R.id.tv_address)
    private TextView tv_address;
    @ViewInject(R.id.tv_studa)
    private TextView tv_studa;
    @ViewInject(R.id.tv_zubie)
    private TextView tv_zubie;
    @ViewInject(R.id.tv_id)
    private TextView tv_id;
    @ViewInject(R.id.iv_edit)
    private ImageView iv_edit;
    @ViewInject(R.id.tv_sel_pro)
    private TextView tv_sel_pro;
    @ViewInject(R.id.et_name)
    private EditText et_name;
    @ViewInject(R.id.rb_nan)
    private RadioButton rb_nan;
    @ViewInject(R.id.rb_nv)
    private RadioButton rb_nv;
    @ViewInject(R.id.et_xiangxi_address)
    private EditText et_xiangxi_address;
    @ViewInject(R.id.et_phone)
    private EditText et_phone;
    @ViewInject(R.id.mrg_sex_type)
    private MyRadioGroup mrg_sex_type;
    @ViewInject(R.id.iv_share)
    private TextView iv_share;
    @ViewInject(R.id.ll_edit_msg)
    private LinearLayout ll_edit_msg;
    @ViewInject(R.id.ll_dizhi)
    private LinearLayout ll_dizhi;
    /**
     * Parallel picker data built by redJsonData: options2Items.get(i) holds the cities of province
     * i, and options3Items.get(i).get(j) holds the areas of city j in province i, so the three
     * picker indices address all three lists consistently.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<ProvinceBean.City>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<ProvinceBean.Area>>> options3Items = new ArrayList<>();
    /**
     * area_id is the region the edit form will submit; saved_area_id keeps the last value loaded
     * from the server so cancel can restore it.
     */
    private int area_id = 0, saved_area_id = 0;
    /**
     * Last loaded region text and detailed address, kept so cancel can reset the edit inputs.
     */
    private String areaName = "", address = "";

    public GameXinXiFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout and fills every @ViewInject field, so the views
        // are usable only after this call.
        View view = x.view().inject(this, inflater, container);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The region lists are read synchronously before the network request starts, so they are
        // filled before any picker can be opened.
        redJsonData();
        getInfo();
    }

    private void getInfo() {
        // The session token is re-read on every fetch, and updateInfo reuses this field, so it
        // depends on getInfo having run first.
        BASE_SESSION = BaseDate.getLogin_token(getActivity());
        TrainingApi.getInstAnce().getCanSaiInfo(BASE_SESSION, new RequestCallBack<GameCanSaiInfoBean>() {
            @Override
            public void onSuccess(GameCanSaiInfoBean gameCanSaiInfoBean) {
                super.onSuccess(gameCanSaiInfoBean);
                GameCanSaiInfoBean.DataEntity data = gameCanSaiInfoBean.getData();
                // With no data entity the screen keeps its layout state and no vote ids are set,
                // so sharing stays disabled.
                if (data != null) {
                    // These shared static ids feed the share link built in getEvent.
                    Constant.VOTE_ID = data.getId();
                    Constant.VOTE_ID_ID = data.getVoteId();
                    // Loading always ends in display mode: edit widgets hidden, read-only views
                    // shown.
                    setVisibility(View.GONE, View.VISIBLE);
                    tv_studa.setText(data.getStatus());
                    tv_notic.setText(data.getNotification());
                    tv_name.setText(data.getName());
                    et_name.setText(data.getName());
                    // Only "1" and "0" are handled; any other gender value leaves the sex text and
                    // both radio buttons unchanged.
                    if (data.getGender().equals("1")) {
                        tv_sex.setText("男");
                        rb_nan.setChecked(true);
                    } else if (data.getGender().equals("0")) {
                        tv_sex.setText("女");
                        rb_nv.setChecked(true);
                    }
                    areaName = data.getAreaName();
                    address = data.getAddress();
                    tv_phone.setText(data.getContact());
                    et_phone.setText(data.getContact());
                    tv_zubie.setText(data.getGroupName());
                    tv_id.setText(data.getNo());
                    // Region and detail are shown joined by a space, for example area name plus
                    // street text.
                    tv_address.setText(areaName + " " + address);
                    tv_sel_pro.setText(areaName);
                    et_xiangxi_address.setText(data.getAddress());
                    area_id = data.getArea();
                    saved_area_id = area_id;
                    // The edit icon is only made visible here; when isUpdate is not 1 its
                    // visibility is left as it was.
                    if (data.getIsUpdate() == 1)
                        iv_edit.setVisibility(View.VISIBLE);
                    // A zero count shows the submitted message; otherwise the count is inserted,
                    // for example 5 gives "您已获得5票…".
                    if (data.getVoteCount() == 0) {
                        iv_share.setText("作品已提交成功，快分享给朋友吧");
                    } else {
                        iv_share.setText("您已获得" + data.getVoteCount() + "票，快把作品分享给您的朋友吧");
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
            }
        });
    }

    /**
     * 点击事件
     */
    @Event({R.id.iv_edit, R.id.tv_sel_pro, R.id.tv_cancle, R.id.tv_enter_agree, R.id.iv_share})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_edit: //编辑
                // Entering edit mode hides the icon so it cannot be pressed twice; cancel shows it
                // again.
                iv_edit.setVisibility(View.GONE);
                setVisibility(View.VISIBLE, View.GONE);
                ll_dizhi.setVisibility(View.GONE);
                break;
            case R.id.iv_share:
                // VOTE_ID stays 0 until a successful fetch sets it, so sharing does nothing before
                // the entry is loaded.
                if (Constant.VOTE_ID == 0) return;
                // The entry id and the contest vote id are combined into the query fragment passed
                // to the shared dialog.
                bottomDialog(getActivity(), Constant.VOTE_ID + "&type=1401&vote_id=" + Constant.VOTE_ID_ID,
                        Constant.SHARE_VOTE_TITLE, Constant.SHARE_VOTE_DES,
                        "https://img.artapp.example/huodong/img/NVhFTWl/wxshareimg01.png.90x90.png");
                break;
            case R.id.tv_sel_pro:  //所在省
                showPickerView();
                break;
            // Cancel discards unsaved region and address edits by restoring the values from the
            // last fetch; the name and phone inputs are not reset here.
            case R.id.tv_cancle: //取消编辑
                iv_edit.setVisibility(View.VISIBLE);
                setVisibility(View.GONE, View.VISIBLE);
                et_xiangxi_address.setText(address);
                tv_sel_pro.setText(areaName);
                // Without this restore, a region picked and then cancelled would still be sent by
                // the next submit.
                area_id = saved_area_id;
                break;
            case R.id.tv_enter_agree: //提交资料
                updateInfo();
                break;

        }
    }

    /**
     * The first argument applies to the edit widgets and the second to the display widgets, so
     * callers pass opposite values: (GONE, VISIBLE) for display mode and (VISIBLE, GONE) for edit
     * mode.
     */
    private void setVisibility(int one, int two) {
        tv_name.setVisibility(two);
        tv_sex.setVisibility(two);
        tv_phone.setVisibility(two);
        ll_edit_msg.setVisibility(one);
        ll_dizhi.setVisibility(two);
        iv_share.setVisibility(two);
        et_name.setVisibility(one);
        et_phone.setVisibility(one);
        mrg_sex_type.setVisibility(one);
    }

    /**
     * Checks run in a fixed order and the first failure shows a snackbar and returns: blank name,
     * name over 20 characters, invalid phone, no region, blank detail, detail over 30 characters.
     * For example, a 21-character name stops at the second check.
     */
    private void updateInfo() {
        String adress = tv_sel_pro.getText().toString();
        String xiangxi = et_xiangxi_address.getText().toString();
        String name = et_name.getText().toString();
        String phone = et_phone.getText().toString();
        boolean isMan = rb_nan.isChecked();
        if (StringUtils.isBlank(name)) {
            showSnackBar("请填写您的真实姓名");
            return;
        }
        if (name.length() > 20) {
            showSnackBar("真实姓名不要超过20个字");
            return;
        }
        if (!StringUtils.isPhoneNumber(phone)) {
            showSnackBar("请填写正确的联系方式");
            return;
        }
        if (StringUtils.isBlank(adress)) {
            showSnackBar("请选择您的所在地区");
            return;
        }
        if (StringUtils.isBlank(xiangxi)) {
            showSnackBar("请填写您的详细地址");
            return;
        }
        if (xiangxi.length() > 30) {
            showSnackBar("请详细地址不要超过30个字");
            return;
        }
        UpdateInfo updateInfo = new UpdateInfo();
        updateInfo.setActivityId(Constant.GAME_ID);
        updateInfo.setAddress(xiangxi);
        updateInfo.setArea(area_id);
        updateInfo.setName(name);
        updateInfo.setContact(phone);
        // Gender defaults to "1" and switches to "0" whenever the male button is unchecked,
        // including when neither button is checked.
        updateInfo.setGender("1");
        if (!isMan) {
            updateInfo.setGender("0");
        }
        // The request body is the Gson JSON of UpdateInfo, carrying area_id as chosen in the
        // picker or restored by cancel.
        Gson gson = new Gson();
        String updateStr = gson.toJson(updateInfo);
        TrainingApi.getInstAnce().updateCanSaiInfo(BASE_SESSION, updateStr, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean dataBean) {
                super.onSuccess(dataBean);
                // Only a "200" status reloads the entry; the server's message is shown in every
                // success case.
                if (dataBean.getStatusCode().equals("200")) {
                    getInfo();
                }
                showSnackBar(dataBean.getMessage());
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
            }
        });
    }

    /**
     * 显示所在省弹出框
     */
    private void showPickerView() {// 弹出选择器


        // The selected indices map back into the parallel lists; the label is province plus city,
        // and area_id takes the city id or the area id depending on whether a third column was
        // chosen.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + " " + options2Items.get(options1).get(options2).getName();
                // When the third index is -1, the city id becomes the submitted area.
                if (options3 == -1) { //省 市
                    tv_sel_pro.setText(tx);
                    area_id = options2Items.get(options1).get(options2).getId();
                } else {
                    tv_sel_pro.setText(tx
                            + " " + options3Items.get(options1).get(options2).get(options3).getName());
                    area_id = options3Items.get(options1).get(options2).get(options3).getId();
                }


            }
        })
                .setTitleText("城市选择")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 0, 0)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.parseColor("#333333"))
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#333333"))
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(false)
                .setBackgroundId(0x0)
                .build();


        // All three levels are supplied together so the picker's columns match the index layout
        // used in the select callback.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Flattens the nested ProvinceBean tree into the three picker lists; provinces are kept as
     * parsed, and each province adds one city list and one list of area lists at the same index.
     */
    private void redJsonData() {
        String json = getJson("province.json", getActivity());
        Gson gson = new Gson();
        Type listType = new TypeToken<List<ProvinceBean>>() {
        }.getType();
        ArrayList<ProvinceBean> shengziList = gson.fromJson(json, listType);
        options1Items = shengziList;
        // The order of the inner loops preserves the asset's order, and the picker indices rely on
        // that order.
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<ProvinceBean.City> sh = new ArrayList<>();
            ArrayList<ArrayList<ProvinceBean.Area>> sq = new ArrayList<>();
            for (int j = 0; j < shengziList.get(i).getChildList().size(); j++) {
                String citys = shengziList.get(i).getChildList().get(j).getName();
                sh.add(shengziList.get(i).getChildList().get(j));
                ArrayList<ProvinceBean.Area> ef = new ArrayList<>();
                for (int k = 0; k < shengziList.get(i).getChildList().get(j).getChildList().size(); k++) {
                    String areaName = shengziList.get(i).getChildList().get(j).getChildList().get(k).getName();
                    int id = shengziList.get(i).getChildList().get(j).getChildList().get(k).getId();
                    ef.add(shengziList.get(i).getChildList().get(j).getChildList().get(k));
                }
                sq.add(ef);
            }
            options2Items.add(sh);
            options3Items.add(sq);
        }


    }

    /**
     * Reads an asset as one string; lines are joined with no separator, which is enough for JSON
     * text.
     */
    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a read failure the text read so far is still returned, so a missing asset yields
            // an empty string.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
