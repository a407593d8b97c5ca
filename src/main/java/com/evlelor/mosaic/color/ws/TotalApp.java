/*
 * Fetches the backend's app count on a worker thread and compares it, on the main thread, with the
 * count stored under total_app in PData. A higher remote count opens NewAppDialog and then stores
 * the new count. A failure, a null reply or no increase just stops the service.
 */
package com.evlelor.mosaic.color.ws;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.Toast;

import com.evlelor.mosaic.color.NewAppDialog;
import com.evlelor.mosaic.color.common.PData;

public class TotalApp extends Service {
	Thread T;
	WebOperation webservice; 
	String response = "no";
	int totalWeb;
	int totalLocal;
	String error;

	void totalAppThread() {
		T = new Thread(new Runnable() { 
			public void run() {
				try {
					response = webservice.totalApp();
					handler.sendEmptyMessage(1);
				} catch (Exception e) {
					error = e.toString();
					handler.sendEmptyMessage(2);
				}
			};
		});
		T.start();
	}
	Handler handler = new Handler()
	{ 
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case 0:
				Toast.makeText(getApplicationContext(), "t start", Toast.LENGTH_SHORT).show();
				break;
			case 1:
				if(response != null){
					totalWeb = Integer.parseInt(response);
					totalLocal = PData.get_Int(getApplicationContext(), "total_app");
					// A stored 0 counts as a first run: the remote value is recorded without a
					// dialog. Example: stored 5 and remote 7 opens the dialog and stores 7; remote
					// 5 or 3 changes nothing.
					if(totalLocal == 0) 
						PData.set_Int(getApplicationContext(), "total_app", Integer.parseInt(response));
					else if(totalWeb > totalLocal){
						startAct(TotalApp.this);
						PData.set_Int(getApplicationContext(), "total_app", Integer.parseInt(response));
					}
					stopSelf();
				} else
					stopSelf();
				break;
			case 2:
				stopSelf();
				break;
			}
		}
	};

	protected void startAct(Context ctx) {
		Intent intent = new Intent(ctx, NewAppDialog.class);
		// NEW_TASK is required because a Service has no task to launch into; the other flags keep
		// the dialog out of recents and suppress the user-leave hint.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
				| Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		ctx.startActivity(intent);
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();

	}
	@Override
	@Deprecated
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		webservice = new WebOperation();
		totalAppThread();
	}
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
}
