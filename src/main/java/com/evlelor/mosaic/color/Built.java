package com.evlelor.mosaic.color;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlelor.mosaic.color.adapter.MiniImageAdapter;
import com.evlelor.mosaic.color.adapter.PatListAdapter;
import com.evlelor.mosaic.color.animation.ActivitySwitcher;
import com.evlelor.mosaic.color.common.AppRater;
import com.evlelor.mosaic.color.common.CustomDialog;
import com.evlelor.mosaic.color.common.DeviceInfo;
import com.evlelor.mosaic.color.common.Global;
import com.evlelor.mosaic.color.db.DataCollection;
import com.evlelor.mosaic.color.dialog.DeleteDialog;
import com.evlelor.mosaic.color.getset.PatGetSet;
import com.evlelor.mosaic.color.operations.Pattern;

import java.util.List;

/**
 * Lists saved patterns with a preview grid. Global.getWhat_menu() picks the rows: "your" loads
 * rows flagged 1, any other value loads rows flagged 0.
 */
public class Built extends Activity {
	private DeviceInfo dInfo;
	private GridView grid;
	private char[][] mainPat;
	private int height;
	private List<PatGetSet> patItems;
	private DataCollection data_Base;
	private PatListAdapter adapter;
	private Pattern pat;
	private ListView patListView;
	private PatGetSet selectedListItem;
	private Button play;
	MiniImageAdapter mAdapter;
	TextView pat_name;
	static Activity act;

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		data_Base.db_Close();
	}

	/**
	 * Message 1 finishes the Built most recently stored in act, and act is set only once the list
	 * and grid are ready. Other message codes are ignored.
	 */
	public static Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1: {
				act.finish();
				break;
			}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pattern_selector);

		if(((MosaicKidAppLib)(getApplication())).isLiteVersion()){
			AppRater.app_launched(this, this);
			AppRater.showRateDialog(this, null);
		}

		data_Base= new DataCollection(this);
		// An empty "your" gallery must stop here, because initGrid() reads patItems.get(0) and
		// would fail on an empty list.
		if(Global.getWhat_menu().equals("your"))
		{
			if(data_Base.getTotalRows("Mosaic_Color_Table", 1)!=0)
			{
				initListAdapter();
				initGrid();
				listAction();
				act=this;
				play();

			}
			else
			{
				CustomDialog.alert(this, "Your Gallery is Empty");
				finish();
			}
		}else{
			initListAdapter();
			initGrid();
			listAction();
			act=this;
			play();
		}

	}
	void initGrid()
	{
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		height = dm.heightPixels;

		dInfo=new DeviceInfo(this);
		pat=new Pattern(this,this);
		pat_name=(TextView) findViewById(R.id.pat_name);
		mainPat=pat.getPattern();
		grid = (GridView)findViewById(R.id.myGrid2);

		// The first row is the initial preview, so patItems needs at least one entry. Unlike
		// updateGrid(), this name is shown without Global.firstUpper().
		selectedListItem=patItems.get(0);
		pat_name.setText(selectedListItem.getPname());
		mAdapter = new MiniImageAdapter(this,dInfo.getDeviceDensity(),pat.setPattern(pat.stringToArr(selectedListItem.getPat())),height);


		grid.setAdapter(mAdapter);
	}
	void play()
	{
		play=(Button)findViewById(R.id.play);
		play.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				bundleActivity();
			}
		});
	}

	void initListAdapter()
	{
		try {

			// 1 selects the user's own rows and 0 the in-built ones, matching the flag counted in
			// onCreate().
			if(Global.getWhat_menu().equals("your"))
			{
				patItems=data_Base.getAllPattern(1);
			}else{
				patItems=data_Base.getAllPattern(0);
			}
			adapter = new PatListAdapter(this, patItems);
			patListView=(ListView)findViewById(R.id.itemslist);
			patListView.setAdapter(adapter);
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	void listAction()
	{

		patListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				selectedListItem=patItems.get(position);
				updateGrid(selectedListItem.getPat());
			}
		});

		patListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}

			// When scrolling changes state, the first visible row becomes the selection, so the
			// preview follows the scroll as well as taps.
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				selectedListItem=patItems.get(view.getFirstVisiblePosition());
				updateGrid(selectedListItem.getPat());

			}
		});


		patListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				selectedListItem=patItems.get(position);
				// The pid is stored as text and must parse as an int, or this throws
				// NumberFormatException.
				Deletion(Integer.parseInt(selectedListItem.getPid()));
				// Returning false reports the long click as not consumed.
				return false;
			}
		});
	}
	public void Deletion(int id)
	{
		// Deleting is allowed only in the "your" gallery. In other modes a long click changes
		// nothing.
		if(Global.getWhat_menu().equals("your"))
		{
			DeleteDialog del=new DeleteDialog(this,id);
			del.show();
			del.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					// The list is reloaded only when Global.isDelDialog() is true after the dialog
					// closes.
					if(Global.isDelDialog()){
						updateItem();
					}
				}
			});
		}
	}

	@Override
	protected void onResume() {
        // Start the animation
        ActivitySwitcher.animationIn(findViewById(R.id.container),
                getWindowManager());
        super.onResume();
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Intercept the back button press
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            animatedFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void animatedFinish() {
        ActivitySwitcher.animationOut(findViewById(R.id.container),
                getWindowManager(), new ActivitySwitcher.AnimationFinishedListener() {
                    @Override
                    public void onAnimationFinished() {
                    	Built.this.finish();
                    }
                });
    }
    
    @Override
	protected void onStop()
	{
		if(data_Base!=null)
		{
			data_Base.db_Close();
		}
		super.onStop();
	}

	/**
	 * Reloads only rows flagged 1, since deletion happens only in "your" mode. The list object is
	 * refilled in place rather than replaced.
	 */
	public void updateItem() {
		patItems.clear();
		patItems.addAll(data_Base.getAllPattern(1));
		adapter.notifyDataSetChanged();
	}
	void bundleActivity()
	{
		Intent i = new Intent(this,MainActivity.class);
		Bundle extras = new Bundle();
		// MainActivity receives the selected pattern string and its raw name under these keys.
		extras.putString("pattern",selectedListItem.getPat());
		extras.putString("pattern_name",selectedListItem.getPname());
		i.putExtras(extras);
		startActivity(i);
	}
	void updateGrid(String s)
	{
		// Every selection builds a new adapter from the pattern string and the screen height.
		mAdapter = new MiniImageAdapter(this,dInfo.getDeviceDensity(),pat.setPattern(pat.stringToArr(s)),height);
		grid.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
		pat_name.setText(Global.firstUpper(selectedListItem.getPname()));
	}
}
