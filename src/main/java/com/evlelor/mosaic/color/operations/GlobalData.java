package com.evlelor.mosaic.color.operations;

/**
 * Keeps one process-wide button-action string in a static field, null until set, shared by every
 * caller.
 */
public class GlobalData {
	private static String buttonAction = null;

	public static String getButtonAction() {
		return buttonAction;
	}

	public static void setButtonAction(String buttonAction) {
		GlobalData.buttonAction = buttonAction;
	}
}
