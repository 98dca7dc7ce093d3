/*
 * Countdown like the hint-free path of MyCountDownTimer. Ticks disable the button, show the whole
 * seconds left and write the remaining milliseconds to Constant.YZM_TIME. onFinish restores the
 * default label and background and re-enables the button.
 */
package com.ralrenia.app.view;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.ralrenia.app.R;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.utils.LogUtil;

/**
 * 倒计时
 *
 */
public class MyCountDownTimer2 extends CountDownTimer {

	private TextView textView;
	public MyCountDownTimer2(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	public MyCountDownTimer2(TextView tv_yanzhengma, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		textView = tv_yanzhengma;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		long mm = millisUntilFinished / 1000;
		textView.setEnabled(false);
		textView.setText(mm + "s");
		Constant.YZM_TIME = millisUntilFinished;
		// Below 1001 ms the shared time is reset to 0, so 800 ms left gives 0.
		if (millisUntilFinished < 1001) {
			Constant.YZM_TIME = 0;
		}
	}

	@Override
	public void onFinish() {
		LogUtil.e("-onFinish-"+ Constant.YZM_TIME+"--");
		textView.setText("获取验证码");
		textView.setEnabled(true);
		textView.setBackgroundResource(R.drawable.hm_shape_solide_corner_dab866);
		cancel();
	}
}
