/*
 * Asks the server whether a finished share earns a reward and, if it does, shows a one-button
 * dialog with the server's text. Tishi first reads the current activity from AppManagerUtil and
 * stops at once if that activity's local class name contains "GameEnterActivity". Otherwise it
 * sends the login token and the share constants from Constant. Its success callback then picks a
 * context for the dialog and finishes WXEntryActivity. showHelpDialog inflates the layout and
 * styles it through DialogUtil, hides the positive button and the divider, and makes the remaining
 * button cancel the dialog.
 */
package com.ralrenia.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.view.DialogUtil;
import com.ralrenia.app.wxapi.WXEntryActivity;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.ShareRewandBean;

public class DialogShareSuccess {
	public static void Tishi(final Context mcontext) {
			final Activity activity = AppManagerUtil.getAppManager().currentActivity();
			// The check runs before any request, so while that activity is in front no reward
			// request is sent at all.
			if(activity != null && activity.getLocalClassName().contains("GameEnterActivity")) {
				return;
			}

			final String login_token = BaseDate.getLogin_token(mcontext);
			TrainingApi.getInstAnce().getShareRewand(login_token,
					Constant.SHARE_DATA_UEL,
					Constant.SHARE_DATA_TITLE,
					Constant.SHARE_DATA_to, new RequestCallBack<ShareRewandBean>() {
				@Override
				public void onSuccess(ShareRewandBean result) {
					super.onSuccess(result);
					// The dialog appears only when data is present and rewardFlag equals exactly
					// 1; any other flag shows nothing.
					if(result.getData()!=null && result.getData().getRewardFlag() == 1){
						// Uses the activity captured before the request; the passed context is
						// used only when no activity was current.
						if( activity != null ) {
							showHelpDialog(activity, result.getData().getSweetText());
						}else {
							showHelpDialog(mcontext, result.getData().getSweetText());
						}
					}
					// Runs after every successful response, whether or not a dialog was shown; the
					// error path finishes nothing.
					AppManagerUtil.getAppManager().finishActivity(WXEntryActivity.class);
				}

				@Override
				public void onError(Throwable ex, boolean isOnCallback) {
					super.onError(ex, isOnCallback);
					ex.getMessage();
				}
			});

	}

	private static void showHelpDialog(final Context mcontext, String sweetText) {
		View inflate = View.inflate(mcontext, R.layout.dialog_custom_tishi,
				null);
		Dialog dialog=DialogUtil.getInstance().setDialogStyle(inflate, mcontext);
		dialog.show();
		TextView tvMessage = (TextView) inflate
				.findViewById(R.id.tv_dialog_message);
		View buttonDivider = inflate
				.findViewById(R.id.view_dialog_button_divider);
		tvMessage.setText(sweetText);
		TextView negative = (TextView) inflate
				.findViewById(R.id.btn_dialog_negative);
		TextView positive = (TextView) inflate
				.findViewById(R.id.btn_dialog_positive);
		positive.setVisibility(View.GONE);
		negative.setText("关闭");
		negative.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		buttonDivider.setVisibility(View.GONE);

	}
}
