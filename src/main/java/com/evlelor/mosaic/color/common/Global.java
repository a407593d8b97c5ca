package com.evlelor.mosaic.color.common;

import com.evlelor.mosaic.color.getset.PatGetSet;

import java.util.List;

/**
 * State shared between the screens: the menu mode ("normal", "quick", "inbuilt", "your",
 * "public_pat"), the palette slot in use, the last delete dialog's result and the public list.
 */
public class Global {
	public static int selectedBall;
	private static String what_menu = "normal";
	private static boolean delDialog;
	private static List<PatGetSet> globalListData;

	public static String getWhat_menu() {
		return what_menu;
	}

	public static void setWhat_menu(String what_menu) {
		Global.what_menu = what_menu;
	}

	public static boolean isDelDialog() {
		return delDialog;
	}

	public static void setDelDialog(boolean delDialog) {
		Global.delDialog = delDialog;
	}

	public static List<PatGetSet> getGlobalListData() {
		return globalListData;
	}

	public static void setGlobalListData(List<PatGetSet> globalListData) {
		Global.globalListData = globalListData;
	}

	/* Upper-cases the first letter, so "heart" shows as "Heart" */
	public static String firstUpper(String str) {
		if (str == null || str.length() == 0)
			return str;
		return str.substring(0, 1).toUpperCase() + str.substring(1);
	}
}
