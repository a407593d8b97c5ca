/*
 * Sends the email from the start intent to the backend on a worker thread, then, back on the main
 * thread, records success in PData and stops itself. The thread sets response or error before
 * posting message 1 or 2 to handler, so the handler reads those fields only after they are
 * written.
 */
package com.evlelor.mosaic.color.ws;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.Toast;

import com.evlelor.mosaic.color.common.PData;

public class RegisterEmail extends Service{
	Thread T;
	WebOperation webservice; 
	String email;
	String response = "no";
	String error;

	void registerThread() {
		T = new Thread(new Runnable() { 
			public void run() {
				try {
					response = webservice.saveUserEmail(email);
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
				// Either "yes" or "exist", in any letter case, sets userEmail to true; any other
				// reply, null included, only stops the service.
				if("yes".equalsIgnoreCase(response) || "exist".equalsIgnoreCase(response)){
					PData.set_Bool(getApplicationContext(), "userEmail", true);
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
		Bundle extras = intent.getExtras();
		// Without extras no thread starts and nothing is sent.
		if (extras != null) {
			email = extras.getString("userEmail");
			registerThread();
		}
	}
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
}
