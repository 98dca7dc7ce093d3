/*
 * Edits the details of an offline exhibition (city, street address, venue, start and end dates,
 * and an opening time) and returns them to the caller as an EventBus post. Values in the launching
 * Intent prefill the fields. They use the same keys that saveData writes into the posted Bundle,
 * so a saved entry can be reopened for editing. Text watchers mark the form as changed, which
 * makes back navigation ask for confirmation. Each tap on a date field builds a fresh picker bound
 * to that field. Saving checks the required fields and the date order before posting and
 * finishing.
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
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.DateTimePickerDialog;
import com.ralrenia.app.utils.DateUtil;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.PaiBanTextUtil;
import com.ralrenia.app.utils.ProinceCityUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.datepicker.CustomDatePicker;
import com.ralrenia.app.view.datepicker.DateFormatUtils;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_add_xia_zhanlan)
public class XianXiaZhanLanInfoActivity extends BaseActivity {
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.tv_base_right_text_white)
    private TextView tv_base_right_text_white;
    @ViewInject(R.id.tv_city)
    private TextView tv_city;
    @ViewInject(R.id.et_didian)
    private EditText et_didian;
    @ViewInject(R.id.tv_start_time)
    private TextView tv_start_time;
    @ViewInject(R.id.tv_end_time)
    private TextView tv_end_time;
    @ViewInject(R.id.et_changsuo)
    private EditText et_changsuo;
    @ViewInject(R.id.tv_startmu_time)
    private TextView tv_startmu_time;
    private ProinceCityUtils proinceCityUtils;
    private DateTimePickerDialog dateTimePickerDialog;
    private CustomDatePicker mTimerPicker;
    private CustomDatePicker mDatePicker;
    /**
     * Area id of the chosen city. It comes from the Intent, and saveData replaces it only with a
     * non-zero id from the city picker.
     */
    private int areaId;
    /**
     * Set by any watched text change and read by onBackPressed to decide whether to ask before
     * leaving.
     */
    private boolean isPerUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(XianXiaZhanLanInfoActivity.this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        tv_center_title.setText("线下展览");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        proinceCityUtils = new ProinceCityUtils(XianXiaZhanLanInfoActivity.this, tv_city);
        dateTimePickerDialog = new DateTimePickerDialog(XianXiaZhanLanInfoActivity.this);
        Intent intent = getIntent();
        String didian = intent.getStringExtra("didian");
        // A non-empty address means existing data is being edited, and only then are the other
        // extras read and shown. areaId falls back to 0 when the extra is absent.
        if (!StringUtils.isEmpty(didian)) {
            String city = intent.getStringExtra("city");
            String start_time = intent.getStringExtra("start_time");
            String end_time = intent.getStringExtra("end_time");
            String startmu_time = intent.getStringExtra("openingAt");
            String changsuo = intent.getStringExtra("place");
            areaId = intent.getIntExtra("areaId", 0);
            tv_city.setText(city);
            et_didian.setText(didian);
            tv_start_time.setText(start_time);
            tv_end_time.setText(end_time);
            et_changsuo.setText(changsuo);
            tv_startmu_time.setText(startmu_time);
        }
        // Watchers are attached after the prefill, so filling the fields from the Intent does not
        // mark the form as changed. Calling this before the prefill would make every edit screen
        // prompt on back.
        addTextChange();
        PaiBanTextUtil.setEditTextInputN(et_didian, 50);
        PaiBanTextUtil.setEditTextInputN(et_changsuo, 50);
    }

    /**
     * Builds a date-and-time picker whose callback writes the chosen value into the given view.
     * Its range runs from 2000-01-01 00:00 to 2050-01-01 00:00, and the end string is parsed and
     * formatted again so it matches the picker's own format.
     */
    private void initTimerPicker(TextView tv_time) {
        String endTime = "2050-01-01 00:00";
        String endDateStr = DateFormatUtils.long2Str(DateFormatUtils.str2Long(endTime, true), true);
        mTimerPicker = new CustomDatePicker(XianXiaZhanLanInfoActivity.this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                tv_time.setText(DateFormatUtils.long2Str(timestamp, true));
            }
        }, "2000-01-01 00:00", endDateStr);
        //允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(true);
        //显示时和分
        mTimerPicker.setCanShowPreciseTime(true);
        mTimerPicker.setScrollLoop(false);
        mTimerPicker.setCanShowAnim(false);
    }

    /**
     * Builds a date-only picker limited to 2000-01-01 through 2050-01-01. It is rebuilt on every
     * tap because the start and end fields share mDatePicker, and the callback must write into
     * whichever view was tapped.
     */
    private void initDatePicker(TextView tv_time) {
        long beginTimestamp = DateFormatUtils.str2Long("2000-01-01", false);
        long endTimestamp = DateFormatUtils.str2Long("2050-01-01", false);
        mDatePicker = new CustomDatePicker(XianXiaZhanLanInfoActivity.this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                tv_time.setText(DateFormatUtils.long2Str(timestamp, false));
            }
        }, beginTimestamp, endTimestamp);
        //允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(true);
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
    }
    private void addTextChange() {
        tv_city.addTextChangedListener(new MyTextWatcher());
        et_didian.addTextChangedListener(new MyTextWatcher());
        et_changsuo.addTextChangedListener(new MyTextWatcher());
        tv_start_time.addTextChangedListener(new MyTextWatcher());
        tv_end_time.addTextChangedListener(new MyTextWatcher());
    }
    /**
     * Only onTextChanged acts. Any change, including a picker writing into a TextView, sets both
     * the shared Constant.INFO_UPDATE flag and this screen's isPerUpdate, and nothing in this
     * class resets them.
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
    /**
     * One handler for every clickable view on the screen, dispatched by view id.
     */
    @Event({R.id.ib_left, R.id.tv_login, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_city, R.id.tv_startmu_time})
    private void getEvent(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ib_left:
                onBackPressed();
                break;
            case R.id.tv_login:
                KeyBoardUtils.hide(XianXiaZhanLanInfoActivity.this, et_didian);
                saveData();
                break;
            case R.id.tv_start_time:
                // The field's current text is read before the picker is rebuilt so the picker
                // opens on that value. An empty field opens on the current time instead.
                String start_time = tv_start_time.getText().toString();
                initDatePicker(tv_start_time);
                if (StringUtils.isEmpty(start_time)) {
                    start_time = DateUtil.longToDateString(System.currentTimeMillis());
                }
                mDatePicker.show(start_time);

                break;
            case R.id.tv_end_time:
                String end_time = tv_end_time.getText().toString();
                initDatePicker(tv_end_time);
                if (StringUtils.isEmpty(end_time)) {
                    end_time = DateUtil.longToDateString(System.currentTimeMillis());
                }
                mDatePicker.show(end_time);
                break;
            case R.id.tv_startmu_time:
                String startmu_time = tv_startmu_time.getText().toString();
                initTimerPicker(tv_startmu_time);
                if (StringUtils.isEmpty(startmu_time)) {
                    startmu_time = DateUtil.longToDateString(System.currentTimeMillis());
                }
                mTimerPicker.show(startmu_time);
                break;
            case R.id.tv_city:
                KeyBoardUtils.hide(this, et_didian);
                proinceCityUtils.showPickerView();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        KeyBoardUtils.hide(XianXiaZhanLanInfoActivity.this, et_didian);
        // With unsaved changes the user must confirm, and the confirm action closes the dialog
        // before finishing. Without changes the screen simply closes.
        if (isPerUpdate) {
            dialogCancle(XianXiaZhanLanInfoActivity.this, "线下展览信息尚未保存，确定放弃吗？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogCancel();
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    private void saveData() {
        // A zero area_id means the city picker was not used, so the id taken from the Intent is
        // kept.
        if (proinceCityUtils.area_id != 0) {
            areaId = proinceCityUtils.area_id;
        }
        String changSuo = et_changsuo.getText().toString();
        String openingAt = tv_startmu_time.getText().toString();
        String city = tv_city.getText().toString();
        String place = et_changsuo.getText().toString();
        String didian = et_didian.getText().toString();
        String start_time = tv_start_time.getText().toString();
        String end_time = tv_end_time.getText().toString();
        // Checks run in this order and stop at the first failure, each showing its own message:
        // venue, city, address, start date, end date.
        if (StringUtils.isEmpty(place)) {
            showSnackBar("请填写展览场所");
            return;
        }
        if (StringUtils.isEmpty(city)) {
            showSnackBar("请选择展览城市");
            return;
        }
        if (StringUtils.isEmpty(didian)) {
            showSnackBar("请输入街道和门牌号(如：五四大街一号)");
            return;
        }
        if (StringUtils.isEmpty(start_time)) {
            showSnackBar("请选择展览开始时间");
            return;
        }
        if (StringUtils.isEmpty(end_time)) {
            showSnackBar("请选择展览结束时间");
            return;
        }
        // Dates compare as numbers once the dashes are removed. For example, 2024-03-01 becomes
        // 20240301 and 2024-02-28 becomes 20240228, so that start date is rejected, while equal
        // dates pass.
        if (Integer.parseInt(start_time.replace("-", "")) > Integer.parseInt(end_time.replace("-", ""))) {
            showSnackBar("开始时间不能大于结束时间");
            return;
        }
        showSnackBar("保存成功");
        // The flag value "xx" is posted with the fields under the same keys onCreate reads, for
        // whichever subscriber receives Bundle events. finish is then called directly, so the
        // unsaved-changes prompt in onBackPressed is not shown.
        Bundle bundle = new Bundle();
        bundle.putString("flag", "xx");
        bundle.putString("didian", didian);
        bundle.putString("city", city);
        bundle.putString("start_time", start_time);
        bundle.putString("end_time", end_time);
        bundle.putInt("areaId", areaId);
        bundle.putString("place", changSuo);
        bundle.putString("openingAt", openingAt);
        EventBus.getDefault().post(bundle);
        finish();
    }
}
