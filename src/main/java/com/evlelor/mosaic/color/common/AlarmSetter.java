package com.evlelor.mosaic.color.common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.evlelor.mosaic.color.ws.TotalApp;

/* Starts TotalApp, the check for new apps, again and again */
public class AlarmSetter {
	Context context;

	public AlarmSetter(Context context) {
		this.context = context;
	}

	public void setRecurringAlarm(int minutes) {
		long interval = minutes * 60 * 1000L;
		PendingIntent check = PendingIntent.getService(context, 0, new Intent(context, TotalApp.class),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarms.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + interval, interval,
				check);
	}
}
