/*
 * A form for adding or editing a delivery address. An "updateId" extra switches it into edit mode:
 * the saved address is fetched, the form and the picker's ids are filled in, and the right-hand
 * title-bar area is shown. Otherwise the form starts empty. On submit, the fields are checked in a
 * fixed order and copied into an AddAddressBean, and enterData sends it to the add or the update
 * endpoint depending on updateId. The default flag is kept in isDefault. Any save or delete that
 * returns status "200" closes the screen.
 */
package com.ralrenia.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.ProinceCityNewUtils;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.AddAddressBean;
import com.telvalio.base.been.AddressDetailBean;
import com.telvalio.base.been.DataBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_address)
public class AddressActivity extends BaseActivity {
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.tv_area)
    private TextView tv_area;
    @ViewInject(R.id.et_name)
    private EditText et_name;
    @ViewInject(R.id.et_afz)
    private EditText et_afz;
    @ViewInject(R.id.et_address)
    private EditText et_address;
    @ViewInject(R.id.tv_base_right_text_white)
    private TextView tv_base_right_text_white;
    @ViewInject(R.id.rl_base_right)
    private RelativeLayout rl_base_right;
    @ViewInject(R.id.iv_zhiding)
    private ImageView iv_zhiding;
    /**
     * Created in onCreate with tv_area. The submit handler reads its provinceId, cityId and
     * districtId, which are set by the picker or by a loaded address.
     */
    private ProinceCityNewUtils proinceCityUtils;
    private AddAddressBean addAddressBean;
    /**
     * 0 means no saved address is being edited. enterData uses this value to choose between adding
     * and updating, and it is sent as the bean's id.
     */
    private int updateId=0;
    /**
     * Holds 0 or 1. It is toggled by the iv_zhiding click, loaded from the saved address, and sent
     * with the bean.
     */
    private int isDefault=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).init();
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        proinceCityUtils = new ProinceCityNewUtils(this, tv_area);
        // Only the presence of the extra selects edit mode. Its value is read with a default of 0.
        if (getIntent().hasExtra("updateId")){
            updateId = getIntent().getIntExtra("updateId", 0);
            rl_base_right.setVisibility(View.VISIBLE);
            tv_center_title.setText("编辑地址");
            getZSDetail();
        }else {
            rl_base_right.setVisibility(View.GONE);
            tv_center_title.setText("新增地址");
        }
    }

    private void getZSDetail() {
        // The callback is built with this activity. On success it fills the form, and a response
        // without data leaves the form empty.
        TrainingApi.getInstAnce().getAddressDetail(BASE_SESSION, updateId, new RequestCallBack<AddressDetailBean>(this){
            @Override
            public void onSuccess(AddressDetailBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    AddressDetailBean.DataEntity data = result.getData();
                    et_name.setText(data.getName());
                    et_afz.setText(data.getPhone());
                    // The area label joins province, city and district with no separator.
                    tv_area.setText(data.getProvince()+data.getCity()+data.getDistrict());
                    // Restoring the picker's ids lets an address whose area was not re-picked pass
                    // the district check and be resubmitted with its original ids.
                    proinceCityUtils.provinceId = data.getProvinceId();
                    proinceCityUtils.cityId = data.getCityId();
                    proinceCityUtils.districtId = data.getDistrictId();
                    et_address.setText(data.getAddress());
                    isDefault = data.getIsDefault();
                    if (isDefault==1){
                        iv_zhiding.setImageResource(R.drawable.hm_zhiding_sel);
                    }else {
                        iv_zhiding.setImageResource(R.drawable.hm_zhiding_no);
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    @Event({R.id.ib_left, R.id.tv_area, R.id.tv_enter,R.id.tv_cancle,R.id.iv_zhiding})
    private void getEvent(final View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.iv_zhiding:
                // 1 - isDefault flips the flag: 0 becomes 1, and 1 becomes 0. The icon below then
                // follows the new value.
                isDefault=1-isDefault;
                if (isDefault ==1){
                    iv_zhiding.setImageResource(R.drawable.hm_zhiding_sel);
                }else {
                    iv_zhiding.setImageResource(R.drawable.hm_zhiding_no);
                }
                break;
            case R.id.tv_area:
                // The soft keyboard is hidden before the picker opens, so the keyboard does not
                // stay over the picker.
                KeyBoardUtils.hide(AddressActivity.this,et_afz);
                proinceCityUtils.showPickerView();
                break;
            case R.id.tv_cancle:
                // Deletion happens only after the confirm button in the dialog. That button
                // deletes and then closes the dialog.
                dialogCancle(this, "您确定删除该地址吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delAddress();
                        dialogCancel();
                    }
                });
                break;
            case R.id.tv_enter:
                // The checks stop at the first failure. Each failure shows its own snackbar and
                // returns before any request is built. The order is name, phone present, phone
                // format, district chosen, detail address.
                String username = et_name.getText().toString();
                String phone = et_afz.getText().toString();
                String address = et_address.getText().toString();
                if (StringUtils.isEmpty(username)) {
                    showSnackBar("请填写收货人姓名");
                    return;
                }
                if (StringUtils.isEmpty(phone)) {
                    showSnackBar("请填写手机号码");
                    return;
                }
                if (!StringUtils.isPhoneNumber(phone)) {
                    showSnackBar("请填写正确的手机号码");
                    return;
                }
                // districtId is empty until the picker is used or an existing address is loaded,
                // so it stands for the whole province, city and district choice.
                if (StringUtils.isEmpty(proinceCityUtils.districtId)) {
                    showSnackBar("请选择省市区");
                    return;
                }
                if (StringUtils.isEmpty(address)) {
                    showSnackBar("请填写详细地址");
                    return;
                }
                // A new bean is built on each submit, so it always reflects the form at the moment
                // of submission.
                addAddressBean = new AddAddressBean();
                addAddressBean.setName(username);
                addAddressBean.setIsDefault(isDefault);
                addAddressBean.setDistrictId(proinceCityUtils.districtId);
                addAddressBean.setPhone(phone);
                addAddressBean.setId(updateId);
                addAddressBean.setCityId(proinceCityUtils.cityId);
                addAddressBean.setProvinceId(proinceCityUtils.provinceId);
                addAddressBean.setAddress(address);
                enterData();
                break;
        }
    }

    /**
     * Uses updateId as the address to remove. The server message is always shown, and the screen
     * closes only on status "200".
     */
    private void delAddress() {
        TrainingApi.getInstAnce().delAddress(BASE_SESSION, updateId, new RequestCallBack<DataBean>(this) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                // The status code is compared as a string. For any other value the screen stays
                // open with its input kept, so the user can try again.
                if (result.getStatusCode().equals("200")) {
                    finish();
                }
            }
        });
    }

    private void enterData() {
            // For example, with updateId 0 (opened without the extra) the bean goes to addAddress,
            // and with updateId 12 it goes to updateAddress with id 12.
            if (updateId==0){
                TrainingApi.getInstAnce().addAddress(BASE_SESSION, addAddressBean, new RequestCallBack<DataBean>(this) {
                    @Override
                    public void onSuccess(DataBean result) {
                        super.onSuccess(result);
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
            }else {
                TrainingApi.getInstAnce().updateAddress(BASE_SESSION, addAddressBean, new RequestCallBack<DataBean>(this) {
                    @Override
                    public void onSuccess(DataBean result) {
                        super.onSuccess(result);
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

    }
}
