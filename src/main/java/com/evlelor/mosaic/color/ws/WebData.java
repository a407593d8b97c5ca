/*
 * Holds one base string and optional GET parameters, then fetches the URL they form as text or
 * XML, or parses the base string itself as XML. Callers construct it, add parameters, then call
 * one fetch method. Each fetch logs the exceptions it catches and returns null instead of throwing
 * them.
 */
package com.evlelor.mosaic.color.ws;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class WebData {
	private String urlService;
	/**
	 * Created on the first addGetParameter, so it stays null when no parameter is added; a
	 * repeated key replaces its earlier value.
	 */
	private HashMap<String , String> getParameters;

	public WebData(String urlService) {
		this.urlService = urlService;
	}

	public void addGetParameter( String key, String value) {
		if (getParameters == null) 
			getParameters = new HashMap<String, String>();
		getParameters.put(key, value);
	}

	public String getData2() {
		StringBuffer out = new StringBuffer();
		try {
			URL url;
			
			String query = urlService + getUrlParams();
			url = new URL(query);
			URLConnection conn = url.openConnection();
			BufferedReader in = new BufferedReader
					(new InputStreamReader(conn.getInputStream(),"UTF8"));
			String line;
			// readLine drops line breaks, so a multi-line body comes back joined into one line.
			while ((line = in.readLine()) != null) {
				out.append(line);
			}
			in.close();
		} catch (Exception e) {
			Log.e("getData2","eror",e);
			return null;
		}
		return out.toString();
	}

	
	public String getData(){
		String result = null;

		try {
			StringBuilder stringBuilder = new StringBuilder();
			String query = urlService + getUrlParams();
			Log.d("WebData",query);
			// Only the three caught exception types turn into a null result; any other exception
			// reaches the caller.
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet(query);

			HttpResponse response = httpClient.execute(httpGet);

			InputStream inputStream = response.getEntity().getContent();
			InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
			BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

			String bufferedStrChunk = null;

			while((bufferedStrChunk = bufferedReader.readLine()) != null){
				stringBuilder.append(bufferedStrChunk);
			}
			bufferedReader.close();
			// Shuts down the client's connection manager after reading, so each call releases its
			// connections.
			httpClient.getConnectionManager().shutdown();
			result = stringBuilder.toString();
		} catch (MalformedURLException e) {
			Log.d("WebData",e.getMessage());

		} catch (IOException e) {
			Log.d("WebData",e.getMessage());
		} catch (IllegalArgumentException  e) {
			Log.e("WebData", e.getMessage());
		}

		return result;
	}

	public String getTextResult(){
		return getData();
	}

	/**
	 * Each parameter becomes "&key=value" with no encoding, in HashMap order, which is
	 * unspecified. Example: base "a.php?x=1" with y=2 gives "a.php?x=1&y=2"; with no parameters
	 * the base is used as is. The leading & expects the base to already contain a query part.
	 */
	public String getUrlParams(){
		StringBuilder param = new StringBuilder();
		if(getParameters != null){
			for (String key : getParameters.keySet()) {
				param.append("&"  + key + "=" + getParameters.get(key));
			}
		}
		return param.toString();
	}

	
	
	/**
	 * Ignores any parameters; a parse failure returns null.
	 */
	public Document getXmlLocal() {
		Document doc = null;
		try {
			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			
			// urlService holds the XML text itself here
			InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(urlService));

			doc = docBuilder.parse(is); 
		} catch (ParserConfigurationException e) {
			Log.d("WebData",e.getMessage());

		} catch (SAXException e) {
			Log.d("WebData",e.getMessage());

		} catch (IOException e) {
			Log.d("WebData",e.getMessage());

		}
		return doc;
	}
	
	public Document getXmlResult() {
		Document doc = null;
		try {
			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();

			String query = urlService + getUrlParams();
			Log.d("WebData",query);
			InputStream istr = new URL(query).openStream();

			// The inner finally closes the stream even when parsing throws, before the outer catch
			// logs the error.
			try {
				doc = docBuilder.parse(istr);
			} finally {
				istr.close();
			}
		} catch (ParserConfigurationException e) {
			Log.d("WebData",e.getMessage());

		} catch (SAXException e) {
			Log.d("WebData",e.getMessage());

		} catch (IOException e) {
			Log.d("WebData",e.getMessage());

		}  
		return doc;
	}

}
