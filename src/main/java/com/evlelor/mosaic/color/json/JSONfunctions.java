package com.evlelor.mosaic.color.json;

import android.util.Log;

import com.evlelor.mosaic.color.ws.WebData;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONfunctions {
	/* The JSON object at url, or null when the server cannot be reached or answers no JSON */
	public static JSONObject getJSONfromURL(String url) {
		String result = new WebData(url).getData();
		if (result == null)
			return null;
		try {
			return new JSONObject(result);
		} catch (JSONException e) {
			Log.e("log_tag", "Error parsing data " + e.toString());
			return null;
		}
	}
}
