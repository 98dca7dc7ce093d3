/*
 * Loads one online exhibition hall by the "zhanting_id" intent extra and fills the screen with its
 * owner's avatar, name, personal description, the hall name, its description text, a user-type
 * badge and a VIP flag. onCreate binds the views, styles the title bar and sends a single request,
 * with no retry. The back button closes the screen.
 */
package com.ralrenia.app.ui.activity;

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
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.UserTypeImageSetUtil;
import com.ralrenia.app.view.advancedtextview.SelectableTextView;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.ZhanTingInfoBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_zhanting_jieshao)
public class ZhanTingJieShaoActivity extends BaseActivity {

	@ViewInject(R.id.ll_root)
	private LinearLayout ll_root;
	@ViewInject(R.id.tv_center_title)
	private TextView tv_center_title;
	@ViewInject(R.id.ib_left)
	private ImageButton ib_left;
	@ViewInject(R.id.civ_user_head)
	private ImageView civ_user_head;
	@ViewInject(R.id.iv_vip_flag)
	private ImageView iv_vip_flag;
	@ViewInject(R.id.iv_yishujia)
	private ImageView iv_yishujia;
	@ViewInject(R.id.tv_name)
	private TextView tv_name;
	@ViewInject(R.id.tv_per_des)
	private TextView tv_per_des;
	@ViewInject(R.id.tv_zt_name)
	private TextView tv_zt_name;
	@ViewInject(R.id.tv_jieshao)
	private SelectableTextView tv_jieshao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		x.view().inject(this);
		ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();

		tv_center_title.setText("详情");
		tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
		ib_left.setImageResource(R.drawable.back_icon);

		// Top padding equal to the status bar height keeps the content below the status bar.
		ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);

		// A missing extra gives null, which is sent to the request as is.
		String zhanting_id = getIntent().getStringExtra("zhanting_id");

		initInFo(zhanting_id);
	}

	private void initInFo(String zhanting_id) {
		TrainingApi.getInstAnce().getZaiXianZhanTingInfo(BASE_SESSION, zhanting_id, new RequestCallBack<ZhanTingInfoBean>() {
			@Override
			public void onSuccess(ZhanTingInfoBean result) {
				super.onSuccess(result);
				// When the response has no data, the server's message is shown in a snackbar and
				// every field keeps its layout default.
				if (result.getData() != null) {
					ZhanTingInfoBean.Data data = result.getData();
					GlideUtils.bigUserHead(ZhanTingJieShaoActivity.this, data.getAvatar(), civ_user_head);
					tv_name.setText(data.getUserName());
					tv_per_des.setText(data.getPersonalDescription());
					tv_zt_name.setText(data.getName());
					tv_jieshao.setText(data.getDescription());
					// The badge image is chosen from both the user type and the organ-artist flag.
					UserTypeImageSetUtil.setImage(iv_yishujia, data.getUserType(),data.getIsOrganArtist());
					// The VIP flag shows only when isVip is exactly 1; any other value hides it.
					iv_vip_flag.setVisibility(data.getIsVip() == 1 ? View.VISIBLE : View.GONE);
				} else {
					showSnackBar(result.getMessage());
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// A failure goes only to the base callback, so the views keep their layout
				// defaults.
				super.onError(ex, isOnCallback);

			}
		});
	}

	@Event(R.id.ib_left)
	private void getEvent(View view) {
		switch (view.getId()) {
			case R.id.ib_left:
				finish();
				break;
		}
	}
}
