/*
 * Fetches JSON from fixed remote endpoints through JSONfunctions.getJSONfromURL and turns each
 * element of the returned object's "mosaic" array into a PatGetSet pattern or an AppGetSet app
 * entry. Each of the three methods builds a new list, records its size in dataSize and returns it,
 * so getDataSize reflects whichever method ran last. A JSONException stops parsing at the failing
 * element but keeps every element built before it.
 */
package com.evlelor.mosaic.color.json;

import android.util.Log;

import com.evlelor.mosaic.color.getset.AppGetSet;
import com.evlelor.mosaic.color.getset.PatGetSet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParse {

    /**
     * Shared by all three methods and overwritten on every call that reaches setDataSize,
     * including with 0 when nothing was parsed.
     */
    private long dataSize;

    public long getDataSize() {
        return dataSize;
    }

    public void setDataSize(long dataSize) {
        this.dataSize = dataSize;
    }

    public List<PatGetSet> getParseJson(int page) {
        // List of PatGetSet type
        List<PatGetSet> ListData = new ArrayList<PatGetSet>();
        // getting JSON from URL
        JSONObject json = JSONfunctions.getJSONfromURL("http://mosaic-api.example/mosaic_color/color_mosaic.php?page="+page);
        // Only JSONException is caught; any other exception from the fetch or the parse leaves the
        // method before setDataSize runs, so dataSize keeps the previous call's value.
        try {

            JSONArray mosaicArray = json.getJSONArray("mosaic");


            for (int i = 0; i < mosaicArray.length(); i++) {

                JSONObject c = mosaicArray.getJSONObject(i);

                // Reads pat_name for the log line as well, so an element missing pat_name throws
                // here before anything for it is added.
                Log.i("Json Parsing "+i, c.getString("pat_name"));

                // Storing JSON item in a Variable
                String pat_name = c.getString("pat_name");
                String pattern = c.getString("pattern");

                ListData.add(new PatGetSet(pat_name,pattern));
            }
        } catch (JSONException e) {
            // Example: if element 3 lacks "pattern", elements 0 to 2 stay in the list, dataSize
            // becomes 3 and those three are returned.
            Log.e("log_tag", "Error parsing data " + e.toString());
        }
        setDataSize(ListData.size());
        return ListData;
    }

    public List<AppGetSet> getParseJsonApp(int page) {
        // List of AppGetSet type
        List<AppGetSet> ListData1 = new ArrayList<AppGetSet>();
        // getting JSON from URL
        JSONObject json1 = JSONfunctions.getJSONfromURL("http://mosaic-api.example/mosaic_color/apps.php?page="+page);
        try {

            JSONArray mosaicArray = json1.getJSONArray("mosaic");


            for (int i = 0; i < mosaicArray.length(); i++) {

                JSONObject c = mosaicArray.getJSONObject(i);

                // Storing  JSON item in a Variable
                String app_id = c.getString("app_id");
                String app_name = c.getString("app_name");
                String app_link = c.getString("app_link");
                // The JSON key app_img feeds the app_icon field.
                String app_icon = c.getString("app_img");
                String app_type = c.getString("app_type");

                // Arguments follow the constructor's order, with the id before the name.
                ListData1.add(new AppGetSet(app_id,app_name,app_link,app_icon, app_type));
            }
        } catch (JSONException e) {
            Log.e("log_tag", "Error parsing data " + e.toString());
        }
        setDataSize(ListData1.size());
        return ListData1;
    }

    /**
     * Reads the same five fields as getParseJsonApp but queries the endpoint with single=1 instead
     * of a page number; the loop still accepts an array of any length.
     */
    public List<AppGetSet> getParseJsonSingleApp() {
        // List of AppGetSet type
        List<AppGetSet> ListData1 = new ArrayList<AppGetSet>();
        // getting JSON from URL
        JSONObject json1 = JSONfunctions.getJSONfromURL("http://mosaic-api.example/mosaic_color/apps.php?single=1");
        try {

            JSONArray mosaicArray = json1.getJSONArray("mosaic");


            for (int i = 0; i < mosaicArray.length(); i++) {

                JSONObject c = mosaicArray.getJSONObject(i);

                // Storing  JSON item in a Variable
                String app_id = c.getString("app_id");
                String app_name = c.getString("app_name");
                String app_link = c.getString("app_link");
                String app_icon = c.getString("app_img");
                String app_type = c.getString("app_type");

                ListData1.add(new AppGetSet(app_id,app_name,app_link,app_icon, app_type));
            }
        } catch (JSONException e) {
            Log.e("log_tag", "Error parsing data " + e.toString());
        }
        setDataSize(ListData1.size());
        return ListData1;
    }

}
