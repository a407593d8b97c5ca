/*
 * Holds one app entry as five strings, plus a bitmap that stays null until setUrlImage is given a
 * string and stores what LoadImage.loadImage returns for it. The constructor fills the strings
 * only through their setters.
 */
package com.evlelor.mosaic.color.getset;

import android.graphics.Bitmap;

import com.evlelor.mosaic.color.common.LoadImage;

public class AppGetSet {

    String app_name, app_id, app_link, app_icon, app_type;

    private Bitmap urlImage;

    public Bitmap getUrlImage() {
        return urlImage;
    }

    /**
     * Takes a string but stores a Bitmap, so getUrlImage returns the loaded image, never the
     * string that was passed in.
     */
    public void setUrlImage(String urlImage) {
        this.urlImage = LoadImage.loadImage(urlImage);
    }

    /**
     * The parameter order starts with app_id, not app_name, and JsonParse passes its values in
     * exactly this order.
     */
    public AppGetSet(String app_id, String app_name, String app_link, String app_icon, String app_type) {
        setApp_id(app_id);
        setApp_name(app_name);
        setApp_link(app_link);
        setApp_icon(app_icon);
        setApp_type(app_type);
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getApp_link() {
        return app_link;
    }

    public void setApp_link(String app_link) {
        this.app_link = app_link;
    }

    public String getApp_icon() {
        return app_icon;
    }

    public void setApp_icon(String app_icon) {
        this.app_icon = app_icon;
    }

    public String getApp_type() {
        return app_type;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }
}
