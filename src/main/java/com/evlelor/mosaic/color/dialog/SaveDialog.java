/*
 * Asks for a pattern name and saves the pattern either to the local database or, when the target
 * is "Public Gallery", to a web service. The upload runs on a worker thread that reports back
 * through the handler. The handler shows or hides the progress dialog and opens the success alert
 * or the retry prompt. An empty name only raises an alert and leaves the dialog open. The database
 * opened in the constructor is closed on every dismiss.
 */
package com.evlelor.mosaic.color.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evlelor.mosaic.color.R;
import com.evlelor.mosaic.color.common.CheckCon;
import com.evlelor.mosaic.color.common.CustomDialog;
import com.evlelor.mosaic.color.common.DateTime;
import com.evlelor.mosaic.color.db.DataCollection;
import com.evlelor.mosaic.color.ws.WebOperation;

public class SaveDialog extends Dialog {

	Context context;
	Activity act;
	String save_to;
	EditText name;
	Button save;
	TextView st;
	String response;
	String pattern;
	DataCollection data_Base;
	CheckCon conect;
	ProgressDialog pd;
	public SaveDialog(Context con, Activity act,String save_to,String pattern) {
		super(con,R.style.CustomDialogTheme);
		conect=new CheckCon(act);
		this.data_Base=new DataCollection(con);
		this.context=con;
		this.act=act;
		this.save_to=save_to;
		this.pattern=pattern;
		pd = new ProgressDialog(context);
	}
	@Override
	public void dismiss() {
		super.dismiss();
		data_Base.db_Close();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.save_dialog);
		dialogListener();
	}
	public void dialogListener() {
		st=(TextView) findViewById(R.id.save_to);
		st.setText("Save to "+save_to);
		name=(EditText) findViewById(R.id.pat_name);
		save=(Button) findViewById(R.id.save);
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View s) {
				save();
			}
		});
	}
	public void save() {
		// Any other target, such as "My Gallery", saves locally. A public target with no
		// connection skips the upload and goes straight to the retry prompt.
		if(name.getText().toString().equals(""))
			CustomDialog.alert(context,"Name Required !");
		else
			if(save_to.equals("Public Gallery"))
				if(conect.isConnected()){
					addToPublic();
					dismiss();
				}else
					handler.sendEmptyMessage(3);
			else{
				data_Base.addRow(name.getText().toString(), pattern, true);
				dismiss();
			}
	}
	public void addToPublic() {
		// The date is read once on the calling thread and captured for the upload, so each retry
		// takes a fresh date.
		final String date = DateTime.getDate();
			new Thread(new Runnable() {
				@Override
				public void run() {
					try{
						handler.sendEmptyMessage(1);
						WebOperation wo=new WebOperation();
						// response is shared with the handler, which reads it only on message 2,
						// posted after this assignment.
						response= wo.addToPublic(name.getText().toString(),pattern, date);
						handler.sendEmptyMessage(2);
					}catch(NullPointerException e){
						Log.e("SaveDialog", "addToPublic");
						handler.sendEmptyMessage(3);
					}
				}
			}).start();
		}
	// 1: show progress, 2: upload finished, 3: connection error
	private final Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
			{
				pd.show();
				break;
			}
			case 2:
			{
				// Any reply other than "yes", including null, counts as a failure and is reposted
				// as message 3. That hides the progress dialog and opens the retry prompt.
				if("yes".equals(response)){
					pd.dismiss();
					CustomDialog.alert(context,"Add Successfully");
				}else
					handler.sendEmptyMessage(3);
				break;
			}
			case 3:
			{
				pd.dismiss();
				retryDialog();
				break;
			}
			}
		}
	};

	
	public void retryDialog() {
		dismiss();
		AlertDialog.Builder dialogAlert = new AlertDialog.Builder(context);
		dialogAlert.setTitle("Connection Error !");
		dialogAlert.setIcon(android.R.drawable.ic_dialog_alert);
		dialogAlert.setCancelable(false);
		dialogAlert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		dialogAlert.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				// Retry reruns the upload only when connected. Otherwise it closes this prompt and
				// posts message 3, which opens a fresh one, so the prompt repeats until the user
				// cancels or a connection exists.
				if(conect.isConnected())
					addToPublic();
				else{
					dialog.cancel();
					handler.sendEmptyMessage(3);
				}
			}
		});
		dialogAlert.show();
	}
}
