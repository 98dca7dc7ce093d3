/*
 * Collects a contest entry form on one Android screen. On create, it makes the user pick a
 * top-level group and then a sub-group from JSON passed in the starting Intent, loads a
 * three-level province, city and area tree from an asset file for a picker, and asks the server
 * for the user's name, phone and sex. Two artwork images are taken from the gallery or camera
 * through TakePhoto and passed to a cropper; the cropped path lands in the first or second slot
 * according to isVertical. nexActivity checks every field in a fixed order, maps each chosen
 * category button to an ID by its text, and hands a GameBaoMingBean to GameEnterActivity. The isZi
 * flag, set in the group dialog, changes labels, the group text prefix and the crop size passed to
 * openPick.
 */
package com.ralrenia.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.Group2Adapter;
import com.ralrenia.app.adapter.GroupAdapter;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.entity.GameBaoMingBean;
import com.ralrenia.app.entity.ProvinceBean;
import com.ralrenia.app.entity.Works;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.DialogUtil;
import com.ralrenia.app.view.MarqueeTextView;
import com.ralrenia.app.view.MyRadioGroup;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.GameGroupBean;
import com.telvalio.base.been.GameUserInfoBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 报名参赛界面
 */

@ContentView(R.layout.activity_game_baoming)
public class GameBaoMingActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    //------------判断图片上传哪个的参数-------------
    private boolean isZi = false;       //true：书法  false：非书法
    /**
     * onActivityResult reads this to route the cropped image: true fills the second work, false
     * fills the first. Each image tap handler sets it before opening the picker, so that order
     * must be kept or a crop lands in the wrong slot.
     */
    private boolean isVertical = false;       //true：竖格式  false：横格式

    /**
     * Both flags turn true only after a crop succeeds, and no shown code resets them. nexActivity
     * refuses to continue until both are true.
     */
    private boolean isFirstPic = false;       //第一张图片是否上传
    private boolean isSecondPic = false;       //第二张图片是否上传

    /**
     * Holds the local file path taken from the cropper's result Uri, not a remote address. It is
     * copied as is into the Works entry sent to the next screen.
     */
    private String first_pic_url = "";       //第一图片的浏览路径
    private String second_pic_url = "";       //第二图片的浏览路径
    //---------------------------------------

    @ViewInject(R.id.tv_user_name)
    private TextView tv_user_name;
    @ViewInject(R.id.tv_user_phone)
    private TextView tv_user_phone;
    @ViewInject(R.id.tv_user_sex)
    private TextView tv_user_sex;

    /**
     * These editable copies of name and phone are what nexActivity reads and submits; the
     * TextViews above only display the fetched values.
     */
    @ViewInject(R.id.et_name)
    private EditText et_name;
    @ViewInject(R.id.et_phone)
    private EditText et_phone;
    /**
     * nexActivity only asks whether rb_nan is checked, so any other state of this group is
     * submitted as sex 0.
     */
    @ViewInject(R.id.mrg_sex_type)
    private MyRadioGroup mrg_sex_type;
    @ViewInject(R.id.rb_nan)
    private RadioButton rb_nan;
    @ViewInject(R.id.rb_nv)
    private RadioButton rb_nv;

    /**
     * Its text is set when a sub-group is tapped and is sent unchanged as the group text of the
     * entry.
     */
    @ViewInject(R.id.tv_zubie)
    private TextView tv_zubie;
    /**
     * The text "请选择" acts as the not-yet-chosen marker that nexActivity tests for; the picker
     * callback replaces it with the chosen place names.
     */
    @ViewInject(R.id.tv_sel_pro)
    private TextView tv_sel_pro;
    @ViewInject(R.id.et_xiangxi_address)
    private EditText et_xiangxi_address;

    @ViewInject(R.id.et_first_name)
    private EditText et_first_name;
    @ViewInject(R.id.et_first_disc)
    private EditText et_first_disc;
    /**
     * getCheckedRadioButtonId gives -1 when nothing is checked, which nexActivity rejects;
     * otherwise the id is used to find the button whose text maps to a category ID.
     */
    @ViewInject(R.id.mrg_first_type)
    private MyRadioGroup mrg_first_type;
    @ViewInject(R.id.iv_first)
    private ImageView iv_first;
    @ViewInject(R.id.tv_fist_zuoping)
    private TextView tv_fist_zuoping;

    /**
     * Labels for the first work's category choices. Confirming the group dialog with isZi true
     * relabels the first three and shows the fourth and fifth.
     */
    @ViewInject(R.id.rb_type1_text1)
    private TextView rb_type1_text1;
    @ViewInject(R.id.rb_type1_text2)
    private TextView rb_type1_text2;
    @ViewInject(R.id.rb_type1_text3)
    private TextView rb_type1_text3;
    @ViewInject(R.id.rb_type1_text4)
    private TextView rb_type1_text4;
    @ViewInject(R.id.rb_type1_text5)
    private TextView rb_type1_text5;

    /**
     * Same role as the type1 labels, for the second work's category choices, and changed at the
     * same moment.
     */
    @ViewInject(R.id.rb_type2_text1)
    private TextView rb_type2_text1;
    @ViewInject(R.id.rb_type2_text2)
    private TextView rb_type2_text2;
    @ViewInject(R.id.rb_type2_text3)
    private TextView rb_type2_text3;
    @ViewInject(R.id.rb_type2_text4)
    private TextView rb_type2_text4;
    @ViewInject(R.id.rb_type2_text5)
    private TextView rb_type2_text5;

    @ViewInject(R.id.et_second_name)
    private EditText et_second_name;
    @ViewInject(R.id.et_second_disc)
    private EditText et_second_disc;
    @ViewInject(R.id.mrg_second_type)
    private MyRadioGroup mrg_second_type;
    @ViewInject(R.id.iv_second)
    private ImageView iv_second;
    @ViewInject(R.id.tv_second_zuoping)
    private TextView tv_second_zuoping;

    /**
     * Checked or unchecked by the notice dialog's buttons as well as by direct taps; nexActivity
     * requires it checked.
     */
    @ViewInject(R.id.cb_agree)
    private CheckBox cb_agree;

    /**
     * Hidden together with tv_close when the close control is tapped.
     */
    @ViewInject(R.id.tv_text_title)
    private MarqueeTextView tv_text_title;
    @ViewInject(R.id.tv_close)
    private RelativeLayout tv_close;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.tv_biaozhu)
    private TextView tv_biaozhu;


    //-----------程序内方法参数---------------
    private boolean isSelGroup = false;
    /**
     * Created lazily in getTakePhoto; always reach it through that method.
     */
    private TakePhoto takePhoto;
    /**
     * Saved only when a permission check must wait for the user, so the pending TakePhoto call can
     * be resumed in onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;

    //省市区数据
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    /**
     * Indexed [province][city]. redJsonData fills it in the same order as options1Items, so index
     * i here belongs to province i there.
     */
    private ArrayList<ArrayList<ProvinceBean.City>> options2Items = new ArrayList<>();
    /**
     * Indexed [province][city][area], built alongside the two lists above so the picker's three
     * indices address the same entry in all of them.
     */
    private ArrayList<ArrayList<ArrayList<ProvinceBean.Area>>> options3Items = new ArrayList<>();

    /**
     * Sub-groups of the top-level group tapped last; null until a tap, and read by showDialogGroup
     * to build its list.
     */
    private List<GameGroupBean.ChildList> chil_list;

    //申请提交参数
    private int sex = -1;
    /**
     * Both IDs stay 0 until the sub-group dialog or the area picker sets them, and both are sent
     * as they are.
     */
    private int group_id = 0;
    private int area_id = 0;

    /**
     * Computed only in nexActivity, just before the bean is built.
     */
    private int first_tegoryId = 0;
    private int second_tegoryId = 0;

    /**
     * Parallel to categoryIds by index. setCategory scans in this order and stops at the first
     * name contained in the button text, so the order decides ties.
     */
    private  String[] categorys = {"行书","草书","隶书","篆书","楷书","山水画","花鸟画","人物画"};
    //对应的分类ID
    private int[] categoryIds = {10022,10023,10024,10025,10026,10019,10020,10021};

    /**
     * Setup order matters: views are injected first, then the form is shown, then the group
     * dialog, the area data and the user-info request start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any view field is touched; setVisibility on the next line would
        // otherwise dereference null fields.
        x.view().inject(this);

        // Shows the editable name, phone and sex inputs and hides the read-only labels; the first
        // argument is for the edit views.
        setVisibility(View.VISIBLE, View.GONE);

        // Html.fromHtml builds a hint whose asterisk is drawn in a different colour from the
        // surrounding grey text.
        tv_biaozhu.setText(Html.fromHtml("<font color=\"#a1a1a1\">标注“</font><font color=\"#DE0C0C\">*</font><font color=\"#a1a1a1\">”符号的为必填项，如果该符号信息未完善和没勾选同意遵守参赛须知选项，无法进行下一步操作。</font>"));

        //显示用户选择组别的功能
        showDialogGroupType();
        // Reads and parses the asset on the main thread, so the picker lists are ready before any
        // tap on tv_sel_pro.
        redJsonData();
        // Returns at once; the callback fills the views later and overwrites whatever the user has
        // typed in et_name and et_phone by then.
        getUserInfo();
    }

    private void getUserInfo() {
        TrainingApi.getInstAnce().getUserInfo(BASE_SESSION, new RequestCallBack<GameUserInfoBean>() {
            @Override
            public void onSuccess(GameUserInfoBean result) {
                super.onSuccess(result);
                GameUserInfoBean.DataEntity data = result.getData();
                if (data != null) {
                    tv_user_name.setText(data.getName());
                    et_name.setText(data.getName());
                    tv_user_phone.setText(data.getPhone());
                    et_phone.setText(data.getPhone());
                    sex = data.getSex();
                    if (sex == 1) {
                        tv_user_sex.setText("男");
                        rb_nan.setChecked(true);
                    } else if (sex == 0) {
                        tv_user_sex.setText("女");
                        rb_nv.setChecked(true);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures only reach the base callback; the form stays empty for the user to fill
                // in.
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * 弹出对话框提示选择组别
     */
    private void showDialogGroupType() {
        // The starting Intent must carry this extra with a data object, because getData() is used
        // at once with no check.
        final String json = getIntent().getStringExtra("json");
        final GameGroupBean gameGroupBean = new Gson().fromJson(json, GameGroupBean.class);

        tv_center_title.setText(gameGroupBean.getData().getName());

        final View view = View.inflate(this, R.layout.dialog_game_group_type, null);
        // Not cancelable, so the user can leave this dialog only by confirming a group or through
        // tv_close, which finishes the whole activity.
        final Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, this);
        dialog.show();
        dialog.setCancelable(false);

        // The click handler indexes getData().getChildList() by list position, so the adapter's
        // rows must follow that list's order.
        final GroupAdapter groupAdapter = new GroupAdapter(this, gameGroupBean.getData());
        ListView listView = (ListView) view.findViewById(R.id.lv_group);
        TextView tv_finish = (TextView) view.findViewById(R.id.tv_close);
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listView.setAdapter(groupAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any tap enables the confirm button. isZi and chil_list are recomputed on every
                // tap, so the last tapped group decides both.
                isSelGroup = true;

                groupAdapter.setSelPosition(position);
                groupAdapter.notifyDataSetChanged();

                GameGroupBean.ParentList parentList = gameGroupBean.getData().getChildList().get(position);


                chil_list = parentList.getChildList();
                // A top-level group counts for isZi only when its name contains "书法"; every other
                // group clears the flag.
                if (parentList.getName().contains("书法")) {
                    isZi = true;
                } else {
                    isZi = false;
                }
            }
        });

        TextView tv_enter = (TextView) view.findViewById(R.id.tv_enter_group);
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm works only after a row was tapped; otherwise a snackbar asks for a
                // choice and the dialog stays open.
                if (isSelGroup){
                    dialog.cancel();

                    // Relabelling happens only for isZi groups; for the others the layout's own
                    // labels and visibility are kept.
                    if (isZi){
                        rb_type1_text5.setVisibility(View.VISIBLE);
                        rb_type2_text5.setVisibility(View.VISIBLE);
                        rb_type2_text4.setVisibility(View.VISIBLE);
                        rb_type1_text4.setVisibility(View.VISIBLE);

                        rb_type1_text1.setText("行书");
                        rb_type1_text2.setText("草书");
                        rb_type1_text3.setText("隶书");
                        rb_type2_text1.setText("行书");
                        rb_type2_text2.setText("草书");
                        rb_type2_text3.setText("隶书");
                        tv_fist_zuoping.setText("(四尺整张：138×69厘米)");
                        tv_second_zuoping.setText("(六尺整张：180×97厘米)");
                    }

                    // With a null sub-group list the second dialog never opens and group_id stays
                    // 0.
                    if (chil_list != null){
                        //显示选择组别   数据依据对应组别  的内容生成一个列表
                        showDialogGroup();
                    }
                }else{
                    isSelGroup = false;
                    showSnackBar("请选择您的参赛组别");
                }
            }
        });
    }

    /**
     * 创建省市区选择
     */
    private void showPickerView() {// 弹出选择器

        // The picker returns one index per column; these index the three parallel lists filled by
        // redJsonData.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + " " + options2Items.get(options1).get(options2).getName();

                // Changing the text colour marks the field as filled once a place has been chosen.
                tv_sel_pro.setTextColor(getResources().getColor(R.color.hm_textcolor_3F3F3F));

                // A third index of -1 is taken to mean no area column, so the city's own id
                // becomes area_id. For example, (2, 0, 3) yields the id of options3Items[2][0][3]
                // and a label of province, city and area names.
                if (options3 == -1) {
                    tv_sel_pro.setText(tx);
                    area_id = options2Items.get(options1).get(options2).getId();
                } else {
                    String tx1 = options1Items.get(options1).getPickerViewText()
                            + " " + options2Items.get(options1).get(options2).getName()
                            + " " + options3Items.get(options1).get(options2).get(options3).getName();
                    tv_sel_pro.setText(tx1);
                    area_id = options3Items.get(options1).get(options2).get(options3).getId();
                }
            }
        })
                .setTitleText("城市选择")
                .setContentTextSize(20)
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(0, 0, 0)
                .setBgColor(0xFFFFFFFF)
                .setTitleBgColor(Color.parseColor("#333333"))
                .setTitleColor(0xFFCCCCCC)
                .setCancelColor(0xFF000000)
                .setSubmitColor(Color.parseColor("#333333"))
                .setTextColorCenter(0xFF000000)
                .isCenterLabel(false)
                .setBackgroundId(0x00000000)
                .build();

        // The three lists must keep matching indices, as built in redJsonData, or the callback
        // reads the wrong entries.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * 解析数据城市ID
     */
    private void redJsonData() {
        //获取assets目录下的json文件数据
        String JsonData = getJson("province.json", this);

        // The TypeToken lets Gson build a list of ProvinceBean from the top-level JSON array.
        ArrayList<ProvinceBean> jsonBean = new Gson().fromJson(JsonData, new TypeToken<List<ProvinceBean>>() {
        }.getType());

        //  获取json中数据
        options1Items = jsonBean;

        // For each province this builds its city list and a matching list of area lists, so
        // options2Items.get(i).get(c) and options3Items.get(i).get(c) describe the same city.
        for (int i = 0; i < jsonBean.size(); i++) {
            //  遍历省份
            ArrayList<ProvinceBean.City> CityList = new ArrayList<>();
            //   该省的城市列表（第二级）
            ArrayList<ArrayList<ProvinceBean.Area>> Province_AreaList = new ArrayList<>();
            //     该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getChildList().size(); c++) {
                //   遍历该省份的所有城市
                String cityName = jsonBean.get(i).getChildList().get(c).getName();
                // The parsed city and area objects themselves are stored, not copies, so picker
                // entries and options1Items share objects.
                CityList.add(jsonBean.get(i).getChildList().get(c));
                //      添加城市
                ArrayList<ProvinceBean.Area> City_AreaList = new ArrayList<>();
                //    该城市的所有地区列表

                for (int d = 0; d < jsonBean.get(i).getChildList().get(c).getChildList().size(); d++) {
                    String AreaName = jsonBean.get(i).getChildList().get(c).getChildList().get(d).getName();
                    int cityId = jsonBean.get(i).getChildList().get(c).getChildList().get(d).getId();

                    City_AreaList.add(jsonBean.get(i).getChildList().get(c).getChildList().get(d));
                }
                // One area list is added per city, even an empty one, which keeps city and area
                // indices aligned.
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * 获取assets中的数据
     */
    public static String getJson(String fileName, Context context) {
        // Lines are joined with no separator, which is harmless for JSON. On an IOException the
        // trace is printed and whatever was read so far is returned.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Builds the second-step dialog from chil_list. Like the first dialog it cannot be cancelled;
     * tv_close finishes the activity.
     */
    private void showDialogGroup() {
        // Cleared so that the tap from the first dialog does not count; confirming here needs a
        // fresh tap in this list.
        isSelGroup = false;

        final View view = View.inflate(this, R.layout.dialog_game_group, null);
        final Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, this);
        dialog.show();
        dialog.setCancelable(false);

        final Group2Adapter groupAdapter = new Group2Adapter(this, chil_list);
        ListView listView = (ListView) view.findViewById(R.id.lv_group);
        TextView tv_finish = (TextView) view.findViewById(R.id.tv_close);
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listView.setAdapter(groupAdapter);
        TextView tv_enter = (TextView) view.findViewById(R.id.tv_enter_group);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isSelGroup = true;

                groupAdapter.setSelPosition(position);
                groupAdapter.notifyDataSetChanged();

                // The group text gets a prefix chosen by isZi, followed by the sub-group name, and
                // the same tap stores that sub-group's id in group_id.
                if (isZi) {
                    tv_zubie.setText("书法-" + chil_list.get(position).getName());
                } else {
                    tv_zubie.setText("国画-" + chil_list.get(position).getName());
                }
                group_id = chil_list.get(position).getId();
            }
        });

        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a tap in this dialog the confirm button only shows a snackbar.
                if (isSelGroup) {
                    dialog.cancel();
                } else {
                    showSnackBar("请选择您的参赛组别");
                }
            }
        });
    }

    /**
     * 获取TakePhoto实例
     *
     * @return TakePhoto
     */
    public TakePhoto getTakePhoto() {
        // The real TakePhotoImpl is bound with this activity as InvokeListener, so TakePhoto calls
        // pass through invoke() for a permission check first.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 检查权限，需要等待授权时保存调用参数
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // When the check answers WAIT, the call is saved so handlePermissionsResult can carry it
        // on once the user answers the permission prompt.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        // The original file path of the picked or captured image decides whether it goes on to the
        // cropper.
        String image_path = result.getImage().getOriginalPath();

        // The extension is taken after the last dot. The comparison below ignores case, so
        // jpg, jpeg or png in any case go on to the cropper.
        String extension = image_path.substring(image_path.lastIndexOf("."));
        // For example, "/a/IMG.JPEG" gives ".JPEG", then "JPEG", which passes the check below.
        String img_type = extension.replace(".", "");
        if (img_type.equalsIgnoreCase("jpg") || img_type.equalsIgnoreCase("jpeg") || img_type.equalsIgnoreCase("png")) {
            // The cropper returns through onActivityResult with CROP_IMAGE_ACTIVITY_REQUEST_CODE,
            // where the image is stored in the slot named by isVertical.
            CropImage.activity(HanMoUtils.getImageUri(image_path)).setGuidelines(CropImageView.Guidelines.ON)
                    .setActivityTitle("图片裁剪").setCropShape(CropImageView.CropShape.RECTANGLE).setCropMenuCropButtonTitle("确定").start(this);

        } else {
            showSnackBar("请上传图片的格式为JPG或PNG");
        }
    }

    /**
     * Cancelled or failed picks give the user no feedback, and the slot flags stay unchanged.
     */
    @Override
    public void takeCancel() {

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Crop results are handled here; every other request code is forwarded to TakePhoto so
        // gallery and camera results reach takeSuccess.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // A missing Intent or crop result, for example after backing out of the cropper, is
            // ignored and nothing changes.
            if (data == null) {
                return;
            }
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (result == null){
                return;
            }

            // Only a successful crop sets a slot's flag and path; the image views show the cropped
            // Uri directly.
            if (resultCode == Activity.RESULT_OK) {
                String image_path = result.getUri().getPath();

                LogUtil.e("-------------------------image_path.getPath---"+result.getUri().getPath());
                LogUtil.e("-------------------------image_path.toString---"+result.getUri().toString());
                if (isVertical) {
                    isSecondPic = true;
                    second_pic_url = image_path;
                    iv_second.setImageURI(result.getUri());
                } else {
                    isFirstPic = true;
                    first_pic_url = image_path;
                    if (isZi){
                        iv_first.setImageURI(result.getUri());
                    }else{
                        iv_first.setImageURI(result.getUri());
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        } else {
            // TakePhoto must see the result before the base class so the pick it started can
            // complete.
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The saved invokeParam is handed back so a call that was waiting for permission can go on
        // once access is granted.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults),
                invokeParam, this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * xUtils binds every listed view id to this single handler, which branches on the clicked id.
     */
    @Event(value = {R.id.ib_left, R.id.iv_first, R.id.iv_second, R.id.tv_next_game, R.id.tv_sel_pro, R.id.tv_close, R.id.tv_game_xuzhi,
            R.id.iv_base_right_text, R.id.iv_edit}, type = View.OnClickListener.class)
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                goback();
                break;
            case R.id.iv_base_right_text:
                showHelpDialog();
                break;
            case R.id.iv_edit:  //编辑姓名和手机号
                // Shows the edit fields again, the same state onCreate sets.
                setVisibility(View.VISIBLE, View.GONE);
                break;
            case R.id.iv_first: //第一个作品的图片
                // If the base check fails the tap is dropped and isVertical keeps its previous
                // value.
                if (!checkCameraCanUse())       //检查相机是否能用
                    return;
                // Set before openPick because the crop result is routed by this flag when it
                // returns.
                isVertical = false;
                if (isZi) {
                    openPick(PixelUtils.dip2px(this, 69), PixelUtils.dip2px(this, 138));
                } else {
                    openPick(PixelUtils.dip2px(this, 68), PixelUtils.dip2px(this, 68));
                }
                break;
            case R.id.iv_second: //第二个作品的图片
                if (!checkCameraCanUse())       //检查相机是否能用
                    return;
                if (isZi) {
                    // Both branches mark the second slot; only isZi varies the size argument
                    // passed to openPick.
                    isVertical = true;
                    openPick(PixelUtils.dip2px(this, 69), PixelUtils.dip2px(this, 138));
                } else {
                    isVertical = true;
                    openPick(PixelUtils.dip2px(this, 69), PixelUtils.dip2px(this, 138));
                }
                break;
            case R.id.tv_next_game: //下一步
                nexActivity();
                break;
            case R.id.tv_close: //关闭滚动文字
                tv_close.setVisibility(View.GONE);
                tv_text_title.setVisibility(View.GONE);
                break;
            case R.id.tv_sel_pro://选择所在地区
                // Hides the keyboard for the address field first so it does not cover the picker.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_xiangxi_address.getWindowToken(), 0);
                showPickerView();
                break;
            case R.id.tv_game_xuzhi://查看参赛须知
                showXuZhiDialog();
                break;
        }
    }

    /**
     * 姓名和手机号的显示与隐藏
     *
     * @param v1    编辑
     * @param v2    可看
     */
    private void setVisibility(int v1, int v2){
        tv_user_name.setVisibility(v2);
        tv_user_sex.setVisibility(v2);
        tv_user_phone.setVisibility(v2);
        et_name.setVisibility(v1);
        et_phone.setVisibility(v1);
        mrg_sex_type.setVisibility(v1);
    }
    /**
     * 下一步
     */
    private void nexActivity() {
        // Values are read first, then checked in a fixed order; the first failure shows one
        // snackbar and returns without building anything.
        String tv_sel_pro_text = tv_sel_pro.getText().toString();
        String et_xiangxi_address_text = et_xiangxi_address.getText().toString();

        String first_name = et_first_name.getText().toString();
        String first_disc = et_first_disc.getText().toString();
        int first_type = mrg_first_type.getCheckedRadioButtonId();

        String second_name = et_second_name.getText().toString();
        String second_disc = et_second_disc.getText().toString();
        int second_type = mrg_second_type.getCheckedRadioButtonId();

        boolean xuzhi_aegree = cb_agree.isChecked();

        String user_name = et_name.getText().toString();        //用户填写的姓名
        String user_phone = et_phone.getText().toString();      //用户填写的联系方式
        boolean isNan = rb_nan.isChecked();                //true:男 false：女

        //最终提交参数:姓名、手机号、组别、地区、详细地址、
        // 作品1(作品名称、创作类别、创作说明、作品图片)
        //作品2(作品名称、创作类别、创作说明、作品图片)

        if (StringUtils.isBlank(user_name)) {
            showSnackBar("请填写您的真实姓名");
            return;
        }
        // length() counts UTF-16 units, so 20 Chinese characters pass and 21 fail.
        if (user_name.length() > 20) {
            showSnackBar("真实姓名不要超过20个字");
            return;
        }
        if (!StringUtils.isPhoneNumber(user_phone)){
            showSnackBar("请填写正确的联系方式");
            return;
        }

        // The area counts as chosen only once the picker has replaced this marker text.
        if (tv_sel_pro_text.equals("请选择")) {
            showSnackBar("请选择所在地区...");
            return;
        }
        if (StringUtils.isBlank(et_xiangxi_address_text)) {
            showSnackBar("请输入详细地址信息...");
            return;
        }
        if (et_xiangxi_address_text.length() > 30) {
            showSnackBar("请详细地址不要超过30个字");
            return;
        }

        // Each check covers both works at once, so one snackbar may stand for either of them.
        if (StringUtils.isBlank(first_name) || StringUtils.isBlank(second_name)) {
            showSnackBar("请输入作品名称...");
            return;
        }
        if (first_name.length() > 15 || second_name.length() > 15) {
            showSnackBar("请作品名称不要超过15个字");
            return;
        }

        // -1 from either group means no category button is checked.
        if (first_type == -1 || second_type == -1) {
            showSnackBar("请选择作品分类...");
            return;
        }
        if (StringUtils.isBlank(first_disc) || StringUtils.isBlank(second_disc)) {
            showSnackBar("请输入作品简述...");
            return;
        }
        if (first_disc.length() > 100 || second_disc.length() > 100) {
            showSnackBar("请简述不要超过100个字");
            return;
        }

        //提交的图片
        if (!isFirstPic || !isSecondPic) {
            // Both images must have been cropped successfully before this passes.
            showSnackBar("请上传您的作品...");
            return;
        }

        if (!xuzhi_aegree) {
            showSnackBar("请查看参赛须知并同意协议...");
            return;
        }

        // The checked ids are looked up in the activity's view tree to get the buttons whose text
        // gives the category.
        RadioButton rb_first_type = (RadioButton) findViewById(first_type);
        RadioButton rb_second_type = (RadioButton) findViewById(second_type);


        // Example: a button reading "山水画" matches index 5 and gives 10019.
        first_tegoryId = setCategory(rb_first_type);
        second_tegoryId = setCategory(rb_second_type);


        GameBaoMingBean bean = new GameBaoMingBean();
        bean.setName(user_name);    //真实姓名
        // The sex submitted comes from the radio button at this moment and replaces any value
        // fetched by getUserInfo.
        if (isNan) {
            sex = 1;
            bean.setGender_text("男");
        } else {
            sex = 0;
            bean.setGender_text("女");
        }

        bean.setGender(sex);        //性别 1：男 0：女
        bean.setContact(user_phone);        //联系方式
        bean.setGroup(group_id);           //所选分组ID
        bean.setGroup_text(tv_zubie.getText().toString());   //所选分组Text
        bean.setArea(area_id);      //所在地区ID
        bean.setArea_text(tv_sel_pro_text);       //所在地区Text
        bean.setAddress(et_xiangxi_address_text);   //详细地址
        Works first = new Works();
        first.setName(first_name);
        first.setCategoryId(first_tegoryId);
        first.setCategoryId_text(rb_first_type.getText().toString());
        first.setDescription(first_disc);
        // Local cropped file paths are passed on; this screen uploads nothing.
        first.setUrl(first_pic_url);
        Works second = new Works();
        second.setName(second_name);
        second.setCategoryId(second_tegoryId);
        second.setCategoryId_text(rb_second_type.getText().toString());
        second.setDescription(second_disc);
        second.setUrl(second_pic_url);
        bean.setFirstWorks(first);
        bean.setSecondWorks(second);

        // putExtra with this object compiles only because GameBaoMingBean is Serializable or
        // Parcelable; the next screen reads it back under the "bean" key.
        startActivity(new Intent(this, GameEnterActivity.class).putExtra("bean", bean));
    }

    /**
     * 设置服务器对应的分类ID
     */
    private int setCategory(RadioButton rb){
        // Returns the ID of the first category name contained in the button text, or 0 if none
        // matches.
        String type_text = rb.getText().toString();
        int cartegory_id = 0;
        for (int i = 0; i < categorys.length; i++) {
            if (type_text.contains(categorys[i])) {
                cartegory_id =  categoryIds[i];
                break;
            }
        }
        return cartegory_id;
    }

    private void openPick(int w, int h) {
        // The camera output Uri is made before the choice dialog opens so the capture branch has a
        // target file ready.
        final Uri imageUri = HanMoUtils.setImageUri(this);
        // The first listener picks from the gallery and the second captures with the camera; both
        // close the choice dialog after starting TakePhoto.
        photoDialogDialog(this, (view) -> {
            getTakePhoto().onPickFromGallery();
            photoDialogCancel();
        }, (view) -> {
            getTakePhoto().onPickFromCapture(imageUri);
            photoDialogCancel();
        });
    }

    /**
     * Back always goes through the confirmation dialog instead of closing straight away.
     */
    @Override
    public void onBackPressed() {
        goback();
    }

    /**
     * 显示参赛须知
     */
    private void showXuZhiDialog() {
        // Each call inflates a fresh dialog and WebView for the entry notice page.
        View view = View.inflate(this, R.layout.dialog_game_xuzhi, null);
        Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, this);
        dialog.show();

        TextView tv_agree = (TextView) view.findViewById(R.id.tv_enter_agree);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancle);

        WebView wv_help = (WebView) view.findViewById(R.id.wv_help);
        final ProgressBar mProgressBar = (ProgressBar) view.findViewById(R.id.mProgressBar);

        // JavaScript is on for the loaded page; on API 21 and above mixed content is allowed as
        // well.
        wv_help.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wv_help.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mProgressBar.setVisibility(View.VISIBLE);
        wv_help.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On any certificate error the load is cancelled and the page is not shown.
                handler.cancel();
            }
        });

        wv_help.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar shows progress until the page reports 100, then it is hidden.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setProgress(newProgress);
                }

            }
        });

        // The page address is built from Constant.GAME_CODE.
        wv_help.loadUrl("https://m.contest-site.example/huodong/"+ Constant.GAME_CODE+"/entryInformation");

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without agreeing unchecks cb_agree, so reading the notice counts as
                // consent only through the agree button.
                dialog.cancel();
                cb_agree.setChecked(false);
                wv_help.reload();
            }
        });

        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Agreeing checks cb_agree, which satisfies the last check in nexActivity.
                cb_agree.setChecked(true);
                wv_help.reload();
            }
        });
    }

    /**
     * 显示Web类型的帮助
     */
    private void showHelpDialog() {
        // Same WebView setup as the notice dialog but loads the help page; its close button reuses
        // the id tv_enter_group.
        View view = View.inflate(this, R.layout.dialog_game_help, null);
        Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, this);
        dialog.show();

        TextView tv_help = (TextView) view.findViewById(R.id.tv_enter_group);

        WebView wv_help = (WebView) view.findViewById(R.id.wv_help);
        final ProgressBar mProgressBar = (ProgressBar) view.findViewById(R.id.mProgressBar);

        wv_help.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wv_help.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mProgressBar.setVisibility(View.VISIBLE);
        wv_help.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });

        wv_help.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setProgress(newProgress);
                }

            }
        });

        // Built from the same Constant.GAME_CODE as the notice page, with a different final path
        // segment.
        wv_help.loadUrl("https://m.contest-site.example/huodong/"+Constant.GAME_CODE+"/help");

        tv_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                wv_help.reload();
            }
        });
    }

    /**
     * 提醒用户是否返回界面
     */
    private void goback() {
        // Asks before leaving, because all entered data lives only in this activity.
        View view = View.inflate(this, R.layout.dialog_custom_tishi, null);
        final Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, this);
        dialog.show();

        // The view with id btn_dialog_positive only closes the dialog and keeps the user on the
        // form.
        TextView tv_finish = (TextView) view.findViewById(R.id.btn_dialog_positive);
        TextView tv_no = (TextView) view.findViewById(R.id.tv_dialog_message);
        tv_no.setText("您确定要返回吗？\n返回后您填写的信息将会丢失");
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        TextView tv_yes = (TextView) view.findViewById(R.id.btn_dialog_negative);
        // The view with id btn_dialog_negative closes the dialog and finishes the activity,
        // discarding the form.
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                finish();
            }
        });
    }
}
