/*
 * Lists the pattern names from PatGetSet entries as numbered rows, each name passed through
 * Global.firstUpper. The three-argument constructor can also publish the same list to Global when
 * append is true. Rows reuse a cached TextView through a ViewHolder kept in the view's tag, and
 * getItem and getItemId return the position itself.
 */
package com.evlelor.mosaic.color.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evlelor.mosaic.color.R;
import com.evlelor.mosaic.color.common.Global;
import com.evlelor.mosaic.color.getset.PatGetSet;

import java.util.List;

public class PatListAdapter extends BaseAdapter {
	
	private Context context;
	private List<PatGetSet> patList;
	public PatListAdapter(Context context,List<PatGetSet> patList){
		this.context=context;
		this.patList=patList;
	}
	
	/*Set append global*/
	public PatListAdapter(Context context,List<PatGetSet> patList, boolean append){
		this.context=context;
		this.patList=patList;
		if(append==true){
			// The list reference itself is handed to Global; the two-argument constructor leaves
			// Global untouched.
			Global.setGlobalListData(patList);
		}
		
	}
	 public int getCount() {
	        return patList.size();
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
	            view = layoutInflater.inflate(R.layout.pattern_items, null);
	            // Retrieve and save reference to text view within row view
	            viewHolder.pat_name = (TextView) view.findViewById(R.id.pat_name);
	            
	            // The tag keeps the holder, so a recycled view needs no new lookup.
	            view.setTag(viewHolder);
	           
	        }
	         viewHolder = (ViewHolder) view.getTag();
	        TextView pat= viewHolder.pat_name;
	        String txt=patList.get(position).getPname();
	        txt=Global.firstUpper(txt);
	        // Numbering is one-based behind four spaces: position 2 shows "    3.) " followed by
	        // the capitalised name.
	        pat.setText("    "+(position+1)+".) "+txt);
	        
	        
	    

	        return view;
	    }
	
	public class ViewHolder
    {
        TextView pat_name;
    }

}
