package com.evlelor.mosaic.color.common;

import android.content.Context;
import android.util.DisplayMetrics;

public class DeviceInfo {
	Context context;

	public DeviceInfo(Context context) {
		this.context = context;
	}

	/* The density as MulScreenFun names it: low, med, tv, high or xhigh */
	public String getDeviceDensity() {
		int dpi = context.getResources().getDisplayMetrics().densityDpi;
		if (dpi <= DisplayMetrics.DENSITY_LOW)
			return "low";
		else if (dpi <= DisplayMetrics.DENSITY_MEDIUM)
			return "med";
		else if (dpi <= DisplayMetrics.DENSITY_TV)
			return "tv";
		else if (dpi <= DisplayMetrics.DENSITY_HIGH)
			return "high";
		return "xhigh";
	}
}
