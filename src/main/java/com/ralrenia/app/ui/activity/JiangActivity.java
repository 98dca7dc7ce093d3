/*
 * Hosts a web lottery page for one of two lottery kinds and lets the page's script call back into
 * the app to share, claim a prize or leave. onCreate picks the kind from the "type" extra, which
 * fixes both the page address and dataType. It then loads the page and asks the server whether an
 * earlier prize is still unconfirmed. A prize id from the page starts a chain: getAritistsCategory
 * fetches the prize, physical goods go through an address dialog and enterOrder, and both paths
 * end in postImage, which shows the share dialog. The fields below carry the fetched prize and
 * address between these asynchronous steps and onActivityResult.
 */
package com.ralrenia.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AppManagerUtil;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.JiangShopBean;
import com.telvalio.base.been.JiangShopDetailBean;
import com.telvalio.base.been.NoEnterJiangLiBean;
import com.telvalio.base.been.PostImageBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_jiang)
public class JiangActivity extends BaseActivity {

	@ViewInject(R.id.mProgressBar)
	private ProgressBar mProgressBar;
	@ViewInject(R.id.wv_game)
	private WebView wv_game;
	@ViewInject(R.id.ll_root)
	private RelativeLayout ll_root;
	@ViewInject(R.id.ib_left)
	private ImageButton ib_left;
	@ViewInject(R.id.tv_center_title)
	private TextView tv_center_title;
	@ViewInject(R.id.tv_base_right_text_white)
	private TextView tv_base_right_text_white;

	/**
	 * Lottery kind from the launching intent; 1 selects the grid page and any other value the
	 * circular page, and it is passed on to the server queries and to the record screen.
	 */
	private int type = 1;
	/**
	 * Share type appended in postImage; onCreate sets it to 4203 when type is 1 and to 4301
	 * otherwise.
	 */
	private int dataType;
	private int addressId;
	/**
	 * Filled from the prize detail response; address is read again when the confirm button is
	 * pressed, so an address picked later in onActivityResult is the one that gets checked.
	 */
	private String userName, address, phone, imageUrl, goodsName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		x.view().inject(JiangActivity.this);
		ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();

		// Offsets the content by the status bar height, keeping the title row clear of the bar.
		ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
		tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
		tv_base_right_text_white.setTextColor(getResources().getColor(R.color.hm_color_333333));
		ib_left.setImageResource(R.drawable.back_icon);
		tv_base_right_text_white.setText("抽奖记录");
		tv_base_right_text_white.setVisibility(View.VISIBLE);

		type = getIntent().getIntExtra("type", 1);
		if (type == 1) {
			dataType = 4203;
			// The title is read from an extra keyed by this text; the other lottery kind sets no
			// title at all.
			tv_center_title.setText(getIntent().getStringExtra("积分抽奖"));
			// The session token is appended as data_token, so the page receives the current
			// session.
			initWebView("https://m.lottery-app.example/lotteryApp/nine?data_token=" + BASE_SESSION);
		} else {
			dataType = 4301;
			initWebView("https://m.lottery-app.example/lotteryApp/circular?data_token=" + BASE_SESSION);
		}
		// Runs once per creation; when the server reports hasUnConfirm equal to 1, the
		// pending-prize dialog is shown over the page.
		getNoEnter();
	}

	/**
	 * 查询未确认领取
	 */
	private void getNoEnter() {
		TrainingApi.getInstAnce().noEnterJiang(BASE_SESSION, type, new RequestCallBack<NoEnterJiangLiBean>() {
			@Override
			public void onSuccess(NoEnterJiangLiBean result) {
				super.onSuccess(result);
				if (result.getData().getHasUnConfirm() == 1) {
					NoEnterJiangDialog(JiangActivity.this, type);
				}
			}
		});
	}

	@Event({R.id.ib_left, R.id.rl_base_right})
	private void getEvent(View v) {
		switch (v.getId()) {
		case R.id.ib_left:
			onBackPressed();
			break;
		case R.id.rl_base_right:
			// The record screen gets the same type so it lists records of this lottery kind.
			startActivity(new Intent(JiangActivity.this, JiangJiLuActivity.class)
					.putExtra("type", type));
			break;
		}
	}

	@Override
	public void onBackPressed() {
		KeyBoardUtils.hide(JiangActivity.this, wv_game);
		// Back first walks the page's own history and closes the activity only when there is none
		// left.
		if (wv_game.canGoBack()) {
			wv_game.goBack();
		} else {
			finish();
		}
	}

	@SuppressLint({"JavascriptInterface", "AddJavascriptInterface", "ObsoleteSdkInt"})
	private void initWebView(String url) {

		wv_game.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		WebSettings settings = wv_game.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setSupportZoom(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setAllowFileAccess(true);
		settings.setAppCacheEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true); // 缩放至屏幕大小

		// Exposes JsInterface to page script under the name "app", so only its
		// @JavascriptInterface methods are callable from the page.
		wv_game.addJavascriptInterface(new JsInterface(this), "app");

		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		wv_game.setWebViewClient(new WebViewClient());
		wv_game.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int progress) {
				super.onProgressChanged(view, progress);
				// At 100 the bar is hidden and the root background changes; lower values only
				// advance the bar.
				if (progress == 100) {
					mProgressBar.setVisibility(View.GONE);
					ll_root.setBackgroundResource(R.color.hm_color_DAB866);
				} else {
					mProgressBar.setProgress(progress);
				}
			}
		});
		wv_game.loadUrl(url);
	}

	private class JsInterface {

		private Context mContext;

		public JsInterface(Context mContext) {
			this.mContext = mContext;
		}

		@JavascriptInterface
		public void shareWx() {
			// shareWx and shareWxRoll send identical content, with the share type fixed at 4203
			// whatever the lottery kind.
			shareWX(JiangActivity.this, "&type=4203" + "&data_token=" + BASE_SESSION, "新用户奖励，来领!"
					, "更专业的书画知识，更丰富的周边产品，更实惠的兑换福利，更广阔的展示空间。现在注册，奖励多多哦!", "https://img.lottery-app.example/invite_firend_share.png");

		}

		@JavascriptInterface
		public void shareWxRoll() {
			shareWX(JiangActivity.this, "&type=4203" + "&data_token=" + BASE_SESSION, "新用户奖励，来领!"
					, "更专业的书画知识，更丰富的周边产品，更实惠的兑换福利，更广阔的展示空间。现在注册，奖励多多哦!", "https://img.lottery-app.example/invite_firend_share.png");

		}

		@JavascriptInterface
		public void getProductId(String id) {
			// An empty id or "0" means no prize was won, so the thank-you dialog is shown instead
			// of a detail request.
			if (StringUtils.isEmpty(id) || id.equals("0")) {
				XieXieDialog(JiangActivity.this);
			} else {
				getAritistsCategory(id);
			}

		}

		@JavascriptInterface
		public void toGetScore(String id) {
			// The id argument is not used; the call only asks the app manager to finish this
			// activity class.
			AppManagerUtil.getAppManager().finishActivity(JiangActivity.class);
		}
	}


	/**
	 * 查看抽奖商品详情
	 */
	private void getAritistsCategory(String shopId) {
		TrainingApi.getInstAnce().jiangShopDetail(BASE_SESSION, shopId, new RequestCallBack<JiangShopDetailBean>() {
			@Override
			public void onSuccess(JiangShopDetailBean result) {
				super.onSuccess(result);
				if ((result.getData() != null)) {
					JiangShopDetailBean.DataEntity data = result.getData();
					// Stored in fields because the dialog buttons and onActivityResult use them
					// after this callback has returned.
					addressId = data.getAddressId();
					userName = data.getName();
					phone = data.getPhone();
					address = data.getAddress();
					imageUrl = data.getThumbnail();
					goodsName = data.getGoodsName();

					// goodsType 1 is physical goods and needs a delivery address; any other value
					// goes straight to the share step.
					if (data.getGoodsType() == 1) {
						//1实物2虚拟
						EnterShopDialog(JiangActivity.this, address, imageUrl,
								goodsName, userName, phone,
								true, v -> {
									// Request code 1000 is matched in onActivityResult, which
									// refreshes this dialog with the picked address.
									startActivityForResult(new Intent(JiangActivity.this,
											AddressListActivity.class), 1000);
								}, v -> {
									if (StringUtils.isEmpty(address)) {
										showSnackBar("您尚未完善收货地址信息");
									} else {
										//确定领取->兑换商品->晒单拿奖励
										enterOrder(shopId);
									}
								});
					} else {
						//直接去晒单领取虚拟商品
						postImage(shopId);
					}
				}
			}
		});
	}

	/**
	 * 查询晒单分享图
	 */
	private void postImage(String shopId) {
		photoDialogCancel();
		TrainingApi.getInstAnce().getPostImage(BASE_SESSION, shopId, new RequestCallBack<PostImageBean>() {
			@Override
			public void onSuccess(PostImageBean result) {
				super.onSuccess(result);
				if ((result.getData() != null)) {
					PostImageBean.DataEntity data = result.getData();
					// The share id carries the share type, e.g. shop 57 with dataType 4203 gives
					// "57&type=4203".
					ShareShopDialog(JiangActivity.this, goodsName, imageUrl, data.getUrl(), shopId+"&type="+dataType);
				}
			}
		});
	}

	/**
	 * 领取积分商城时--确定领取----
	 */
	private void enterOrder(String shopId) {
		JiangShopBean bean = new JiangShopBean();
		bean.setAddressId(addressId);
		bean.setId(shopId);
		TrainingApi.getInstAnce().enterJiangShop(BASE_SESSION, bean, new RequestCallBack<DataBean>() {
			@Override
			public void onSuccess(DataBean result) {
				super.onSuccess(result);
				// Only status code "200" continues to the share step; any other code just shows
				// the server message.
				if (result.getStatusCode().equals("200")) {
					postImage(shopId);
				} else {
					showSnackBar(result.getMessage());
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1000) {
			// Only result code 1000 from the address list is used; if "id" is absent the
			// previously fetched addressId is kept, e.g. 12 stays 12.
			if (resultCode == 1000) {
				addressId = data.getIntExtra("id", addressId);
				address = data.getStringExtra("address");
				userName = data.getStringExtra("username");
				phone = data.getStringExtra("phone");
				setEnterShopDialog(address, userName, phone);
			}
		}
	}
}
