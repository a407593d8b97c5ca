package com.evlelor.mosaic.color.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evlelor.mosaic.color.operations.MulScreenFun;

public class ImageAdapter extends BaseAdapter {
	int[] balls;
    private Context mContext;
    int height,pHeight;
    String density;
    MulScreenFun mul;

    public ImageAdapter(Context c,int[] balls,String den,int height) {
    	density=den;
    	this.height=height;
    	mul=new MulScreenFun();
        mContext = c;
        this.balls=balls;
    }

    public int getCount() {
        return balls.length;
    }

    /**
     * Returns the position, not the drawable id from balls.
     */
    public Object getItem(int position) {
    	
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
    
    
    
    // create a new ImageView for each item referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
    	
    	
        ImageView imageView;
        if (convertView == null) {  // if it's not recycled, initialize some attributes
            imageView = new ImageView(mContext);
            // The size is computed only for new views; recycled views keep the size they were
            // created with, so density and height stay as given to the constructor.
            pHeight=cellSize();
            imageView.setLayoutParams(new AbsListView.LayoutParams(pHeight, pHeight));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
          
        } else {
            imageView = (ImageView) convertView;
        }
        // Set for every position, so recycled views never keep the old image.
        imageView.setImageResource(balls[position]);
        
        return imageView;
    }

    /* The side of a cell in pixels: the board's size here, the preview's and palette's in subclasses */
    int cellSize() {
        return mul.getLayoutParamMain(density, height);
    }

   
}
