package com.evlelor.mosaic.color.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInstallerCheck {
	Context context;

	public AppInstallerCheck(Context context) {
		this.context = context;
	}

	public boolean isAppInstalled(String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
