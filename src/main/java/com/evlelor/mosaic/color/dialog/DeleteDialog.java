/*
 * Asks the user to confirm deleting one saved row, identified by the id given at construction.
 * Global's delete flag is cleared when the dialog is created and set only after the delete button
 * removes the row. After the dialog closes, the flag therefore tells whether a deletion happened
 * during this showing.
 */
package com.evlelor.mosaic.color.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.evlelor.mosaic.color.R;
import com.evlelor.mosaic.color.common.Global;
import com.evlelor.mosaic.color.db.DataCollection;

public class DeleteDialog extends Dialog {
	Context con;
	Button del;
	DataCollection db;
	int rowId;
	public DeleteDialog(Context context,int id) {
		super(context,R.style.CustomDialogTheme);
		this.con=context;
		rowId=id;
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Global.setDelDialog(false);
		setContentView(R.layout.delete_dialog);
		delete(); 
	}
	@Override
	public void dismiss() {
		super.dismiss();
		if(db!=null)
			db.db_Close();
	}
	void delete(){
		// Opened here in onCreate and closed again in dismiss.
		db=new DataCollection(con);
		del=(Button) findViewById(R.id.delete);
		del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View s) {
				db.deleteRow(String.valueOf(rowId));
				Global.setDelDialog(true);
				dismiss();
			}
		});
	}
}
