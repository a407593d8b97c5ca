/*
 * Feeds a list view with one row per AppGetSet, showing its name, its type and whether the app
 * named by its link is installed, as reported by AppInstallerCheck. Rows follow the view-holder
 * pattern: on first inflation the three TextViews are cached in the view's tag, and recycled views
 * reuse them. getCount follows the list size, while getItem and getItemId both return the position
 * itself.
 */
package com.evlelor.mosaic.color.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evlelor.mosaic.color.R;
import com.evlelor.mosaic.color.common.AppInstallerCheck;
import com.evlelor.mosaic.color.getset.AppGetSet;

import java.util.List;

public class AppListAdapter extends BaseAdapter {
	
	private Context context;
	private List<AppGetSet> appList;
	
	
	AppInstallerCheck appCheck;
	
	
	public AppListAdapter(Context context,List<AppGetSet> appList){
		this.context=context;
		this.appList=appList;
		// One checker is created per adapter and reused for every row.
		appCheck=new AppInstallerCheck(context);
	}

	 public int getCount() {
	        return appList.size();
	    }

	    public Object getItem(int id) {
	        return id;
	    }

	    public long getItemId(int id) {
	        return id;
	    }
	
	 @Override
	    public View getView(int position, View convertView, ViewGroup parent) {

	        LayoutInflater layoutInflater = LayoutInflater.from(context);
	        View view = convertView;
	     ViewHolder viewHolder=null;
	        // Set row view by reusing other row views that are no longer visible.
	        if (convertView == null) {
	            viewHolder=new ViewHolder();
	            // Inflate XML layout of row view
	            view = layoutInflater.inflate(R.layout.app_items, null);
	            // Retrieve and save reference to text view within row view
	            viewHolder.app_name = (TextView) view.findViewById(R.id.app_name);
	            viewHolder.app_type = (TextView) view.findViewById(R.id.app_type);
	            viewHolder.app_install = (TextView) view.findViewById(R.id.app_install);
	            
	            // Storing the holder in the tag lets a recycled convertView skip the findViewById
	            // lookups.
	            view.setTag(viewHolder);
	        }
	        
	         // The holder is read back for both new and recycled views, so the fields below always
	         // belong to the view being returned.
	         viewHolder = (ViewHolder) view.getTag();
	        
	    
	        TextView app_name= viewHolder.app_name;
	        TextView app_type= viewHolder.app_type;
	        TextView app_install= viewHolder.app_install;
	        
					//Set Values---
	        app_name.setText(appList.get(position).getApp_name());
	        app_type.setText(appList.get(position).getApp_type());
	        		//Checking App installed or not
	        if(appCheck.isAppInstalled(appList.get(position).getApp_link())){
	        	app_install.setText("Installed");
	        }else{
	        	app_install.setText("Not Installed");
	        }
	        
	    

	        return view;
	    }
	
	/**
	 * The fields are filled only in getView's inflation branch.
	 */
	public class ViewHolder
    {
        TextView app_name;
        TextView app_type;
        TextView app_install;
    }

}
