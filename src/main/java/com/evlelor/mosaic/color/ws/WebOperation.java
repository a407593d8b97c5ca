/*
 * Builds one backend URL per operation, fetches it through a new WebData and returns the raw reply
 * text, or null on failure.
 */
package com.evlelor.mosaic.color.ws;

import android.net.Uri;

import com.evlelor.mosaic.color.common.DateTime;

public class WebOperation  {
	private WebData webService;
	public String saveUserEmail(String email) {
		String url = "http://www.mosaic-backend.example/mosaic_color/insert_user_email.php?email="+Uri.encode(email)+ "&date="+DateTime.getDate();
		webService = new WebData(url);
		return webService.getData();
	}
	
	public String totalApp() {
		String url = "http://www.mosaic-backend.example/mosaic_color/total_app.php";
		webService = new WebData(url);
		return webService.getData();
	}
	
	public String addToPublic(String name, String pattern, String cdate) {
		// Only name is Uri-encoded here; pattern and cdate are appended exactly as given.
		String url = "http://www.mosaic-backend.example/mosaic_color/color_insert.php?name="+Uri.encode(name)+ "&pattern="+pattern+"&cdate="+cdate;
		webService = new WebData(url);
		return webService.getData();
	}
}
