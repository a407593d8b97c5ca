/*
 * Reacts to any broadcast it gets, without reading the intent, by building an AlarmSetter from the
 * given context and asking it for a recurring alarm with 60.
 */
package com.evlelor.mosaic.color.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evlelor.mosaic.color.common.AlarmSetter;

public class BootReceiver extends BroadcastReceiver {

	// Debugging
	private static final String TAG = BootReceiver.class.getSimpleName() + " - ";
	private AlarmSetter alarm;
	
	@Override
	public void onReceive(Context ctx, Intent arg1) {
		alarm = new AlarmSetter(ctx);
		alarm.setRecurringAlarm(60);
	}

}
