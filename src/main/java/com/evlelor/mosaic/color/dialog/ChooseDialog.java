/*
 * Offers a choice of where to put a mosaic pattern. The two gallery buttons close this dialog and
 * open a SaveDialog labelled with the chosen target and carrying pattern. The import button, shown
 * only in the "public_pat" menu mode, writes name and pattern2 straight into the local database.
 * Only the five-argument constructor opens that database, and dismiss closes it when it is
 * present.
 */
package com.evlelor.mosaic.color.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.evlelor.mosaic.color.R;
import com.evlelor.mosaic.color.common.Global;
import com.evlelor.mosaic.color.db.DataCollection;

public class ChooseDialog extends Dialog {

	private Button import_gal;
	Button your_gal,public_gal;
	String pattern,name,pattern2;
	Context context;
	Activity act;
	SaveDialog save;
	private DataCollection data_Base;
	/**
	 * Leaves data_Base, name and pattern2 null, so dismiss has no database to close.
	 */
	public ChooseDialog(Context con,Activity act,String pattern) {
		super(con,R.style.CustomDialogTheme);
		this.context=con;
		this.act=act;
		this.pattern=pattern;
	}
	public ChooseDialog(Context con,Activity act,String pattern,String name,String pattern2) {
		super(con,R.style.CustomDialogTheme);
		this.context=con;
		this.act=act;
		this.pattern=pattern;
		this.name=name;
		this.pattern2=pattern2;
		data_Base=new DataCollection(con);
	}
	@Override
	public void dismiss() {
		super.dismiss();
		if(data_Base!=null)
			data_Base.db_Close();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.choose_dialog);
		dialogListener();
	}
	public void dialogListener() {
		your_gal=(Button) findViewById(R.id.your_gallery);
		your_gal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveDialog("My Gallery");
			}
		});
		public_gal=(Button) findViewById(R.id.public_gallery);
		public_gal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveDialog("Public Gallery");
			}
		});
		import_gal=(Button) findViewById(R.id.import_gallery);
		// INVISIBLE, not GONE, so the hidden import button still takes up its layout space.
		if(Global.getWhat_menu().equals("public_pat"))
			import_gal.setVisibility(View.VISIBLE);
		else
			import_gal.setVisibility(View.INVISIBLE);
		import_gal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stores pattern2, not pattern, as the row's content under name; pattern is used
				// only by the two gallery save paths.
				data_Base.addRow(name, pattern2, true);

				dismiss();
			}
		});
		
	}
	/**
	 * Dismisses first, which also closes this dialog's database if one is open, then shows a new
	 * SaveDialog. st must equal "Public Gallery" exactly for SaveDialog to upload instead of
	 * saving locally.
	 */
	public void saveDialog(String st) {
		dismiss();
		save=new SaveDialog(context, act, st, pattern);
		save.show();
	}
}
