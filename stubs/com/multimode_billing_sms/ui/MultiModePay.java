package com.multimode_billing_sms.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the SMS billing service. It sends nothing and answers every purchase unpaid, with a
 * result code other than 1, so no coins are credited; only a test's own call to answerPaid makes
 * it answer paid (code 1).
 */
public class MultiModePay {
	public static final int PAID = 1;
	public static final int UNPAID = 2;
	private static final MultiModePay instance = new MultiModePay();

	private boolean enableSend;
	private boolean supportOtherPay;
	private boolean answerPaid;
	private ProgressDialog progress;

	public interface SMSCallBack {
		void SmsResult(int code, String msg);

		void ButtonCLick(int index);
	}

	public static MultiModePay getInstance() {
		return instance;
	}

	public void setEnableSend(boolean enable) {
		enableSend = enable;
	}

	public void setSupportOtherPay(boolean support) {
		supportOtherPay = support;
	}

	/** For tests only: whether the following purchases are answered paid. */
	public void answerPaid(boolean paid) {
		answerPaid = paid;
	}

	/** Shows a progress dialog, then answers through the callback on the main thread. */
	public void sms(Activity activity, String company, String phone, String game,
			String describe, String money, String code, final SMSCallBack callback) {
		progress = ProgressDialog.show(activity, game, describe + " " + money);
		final boolean paid = enableSend && answerPaid && code != null;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.SmsResult(paid ? PAID : UNPAID, paid ? "paid" : "not paid");
			}
		});
	}

	public void DismissProgressDialog() {
		if (progress != null) {
			progress.dismiss();
			progress = null;
		}
	}
}
