/*
 * Shows the detail of one entry for an activity whose id arrives in the "activityId" intent extra.
 * onCreate sets up the title bar and reads that id, and onResume fetches the detail each time the
 * screen comes to the front, so the data is reloaded after the edit screen opened from tv_enter
 * returns. The response callback fills the text views, shows or hides the bottom bar by status,
 * and keeps the first work's image URL in url. The click handler uses that URL to open a full-size
 * preview.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.BaoMingDetailBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_dang_huodong_info)
public class DangHuoDongInfoActivity extends BaseActivity {
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    /**
     * Read once in onCreate, then sent both to the detail request and to the edit screen.
     */
    private String activityId;
    private String id;
    @ViewInject(R.id.ll_bottom)
    private LinearLayout ll_bottom;
    @ViewInject(R.id.tv_enter)
    private TextView tv_enter;//修改
    @ViewInject(R.id.tv_statusStr)
    private TextView tv_statusStr;
    @ViewInject(R.id.iv_touxiang)
    private ImageView iv_touxiang;
    @ViewInject(R.id.tv_no)
    private TextView tv_no;//编号
    @ViewInject(R.id.tv_address)
    private TextView tv_address;//地址
    @ViewInject(R.id.tv_name)
    private TextView tv_name;//姓名
    @ViewInject(R.id.tv_work)
    private TextView tv_work;//工作单位
    @ViewInject(R.id.tv_contact)
    private TextView tv_contact;//联系方式
    @ViewInject(R.id.tv_email)
    private TextView tv_email;//电子邮箱
    @ViewInject(R.id.tv_art)
    private TextView tv_art;//头衔
    @ViewInject(R.id.tv_work_name)
    private TextView tv_work_name;//作品名称
    @ViewInject(R.id.tv_categoryName)
    private TextView tv_categoryName;//种类
    @ViewInject(R.id.tv_size)
    private TextView tv_size;//作品大小
    @ViewInject(R.id.ll_art)
    private LinearLayout ll_art;
    @ViewInject(R.id.ll_work)
    private LinearLayout ll_work;
    @ViewInject(R.id.ll_email)
    private LinearLayout ll_email;
    /**
     * Image URL of the first work in the last response; it stays null until a response arrives,
     * and while it is empty a click on the image does nothing.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        AndroidBug5497Workaround.assistActivity(this);
        tv_center_title.setText("参赛信息");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Top padding equal to the status bar height keeps the content below the immersive status
        // bar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        activityId = getIntent().getStringExtra("activityId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate means the data is fetched again on every return to
        // this screen.
        getDetail();
    }

    private void getDetail() {
        TrainingApi.getInstAnce().getBaoMingDetail(BASE_SESSION, activityId, new RequestCallBack<BaoMingDetailBean>() {
            @Override
            public void onSuccess(BaoMingDetailBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    BaoMingDetailBean.DataEntity data = result.getData();//data数据
                    int status = data.getStatus();
                    // Only status 1 shows the bottom bar; every other value, including 0, hides
                    // it.
                    ll_bottom.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
                    id = data.getId();
                    tv_statusStr.setText(data.getStatusStr());
                    tv_no.setText(data.getNo());
                    // Area name and address are joined with no separator, so area "X" and address
                    // "Y" show as "XY".
                    tv_address.setText(data.getAreaName() + data.getAddress());
                    tv_contact.setText(data.getContact());
                    tv_name.setText(data.getName());
                    // Empty optional fields show "-" instead of a blank line; the same fallback is
                    // used for work place and art title below.
                    if (StringUtils.isEmpty(data.getEmail())) {
                        tv_email.setText("-");
                    } else {
                        tv_email.setText(data.getEmail());
                    }
                    if (StringUtils.isEmpty(data.getWorkPlace())) {
                        tv_work.setText("-");
                    } else {
                        tv_work.setText(data.getWorkPlace());
                    }
                    //art带标题
                    if (StringUtils.isEmpty(data.getArtTitle())) {
                        tv_art.setText("-");
                    } else {
                        tv_art.setText(data.getArtTitle());
                    }
                    List<BaoMingDetailBean.WorkList> workList = data.getWorkList();
                    // Only the first work in the list is shown.
                    BaoMingDetailBean.WorkList workList1 = workList.get(0);//获取worklist的第一条数据
                    tv_work_name.setText(workList1.getName());
                    tv_categoryName.setText(workList1.getCategoryName());
                    // For height 50 and width 40 the text reads "长度50cm × 宽度40".
                    tv_size.setText("长度" + workList1.getWorkHeight() + "cm" + " ×" + " 宽度" + workList1.getWorkWidth());
                    url = workList1.getUrl();
                    GlideUtils.imageCenterCrop(DangHuoDongInfoActivity.this, workList1.getUrl(), iv_touxiang, 5);
                }
            }
        });
    }

    @Event({R.id.ib_left, R.id.iv_touxiang, R.id.tv_enter})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left://返回
                onBackPressed();
                break;
            case R.id.tv_enter://修改
                startActivity(new Intent(this, DangHuoDongActivity.class).putExtra("activityId", activityId).putExtra("isUpdate", true));
                break;
            case R.id.iv_touxiang://展示图
                //大图预览
                if (!StringUtils.isEmpty(url)) {
                    ArrayList<String> strings = new ArrayList<String>();
                    strings.add(url);
                    startActivity(new Intent(this, PreviewActivity.class).putExtra("list_image", strings).putExtra("per_title", " ").putExtra("position", 0));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
