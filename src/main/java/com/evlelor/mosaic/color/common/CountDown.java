package com.evlelor.mosaic.color.common;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

/**
 * When the time is up, opens the given screen and finishes the one that started the count.
 */
public class CountDown extends CountDownTimer {
	Activity act;
	Class<?> next;

	public CountDown(long millisInFuture, long countDownInterval, Activity act, Class<?> next) {
		super(millisInFuture, countDownInterval);
		this.act = act;
		this.next = next;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		act.startActivity(new Intent(act, next));
		act.finish();
	}
}
