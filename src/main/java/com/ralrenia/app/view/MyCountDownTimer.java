/*
 * Countdown that drives a code-request button. Each tick disables the button, shows the whole
 * seconds left and publishes the remaining time to the shared Constant.YZM_TIME. On finish it
 * restores the label and re-enables the button. It then resets the background if no hint view was
 * given, or hides the hint view if one was. The two-argument constructor leaves textView null.
 */
package com.ralrenia.app.view;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.ralrenia.app.R;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.utils.LogUtil;

/**
 * 倒计时
 *
 */
public class MyCountDownTimer extends CountDownTimer {

	private TextView textView;
	private TextView textViewTishi;
	public MyCountDownTimer(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	public MyCountDownTimer(TextView tv_yanzhengma, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		textView = tv_yanzhengma;
	}

	public MyCountDownTimer(TextView tv_yanzhengma,TextView textViewTishi, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		textView = tv_yanzhengma;
		this.textViewTishi = textViewTishi;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 59,800 ms shows "59s".
		long mm = millisUntilFinished / 1000;
		textView.setEnabled(false);
		if (textViewTishi == null) {
			textView.setText(mm + "s");
		} else {
			textView.setText(mm+"s");
		}
		Constant.YZM_TIME = millisUntilFinished;
		// Below 1001 ms the shared value is zeroed, so 950 ms left gives 0 and readers treat the
		// wait as over.
		if (millisUntilFinished < 1001) {
			Constant.YZM_TIME = 0;
		}
		LogUtil.e("--"+Constant.YZM_TIME+"--"+(textViewTishi==null?false:true));
	}

	@Override
	public void onFinish() {
		LogUtil.e("-onFinish-"+ Constant.YZM_TIME+"--");
		textView.setText("获取验证码");
		textView.setEnabled(true);
		if (textViewTishi == null) {
			textView.setBackgroundResource(R.drawable.hm_shape_solide_corner_dab866);
		} else {
			textViewTishi.setVisibility(View.GONE);
		}
		cancel();
	}
}
