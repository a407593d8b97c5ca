/*
 * Reports a lite build when the lowercased package name contains "lite", and logs that name.
 */
package com.evlelor.mosaic.color;

import android.app.Application;
import android.util.Log;

public class MosaicKidAppLib extends Application {

    public boolean isLiteVersion() {
        Log.d("LibTEst", getPackageName());
        return getPackageName().toLowerCase().contains("lite");
    }
}
