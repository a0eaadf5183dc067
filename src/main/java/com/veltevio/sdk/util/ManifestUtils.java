/*
 * Reads the running application's manifest meta-data without a Context, by reaching the current
 * Application through reflection on ActivityThread.
 */
package com.veltevio.sdk.util;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class ManifestUtils {
    private static final String TAG = "ManifestUtils";

    /** The running application's manifest meta-data, or null when there is none. */
    public static Bundle getManifestMetaData() {
        try {
            // Any failure on the way, including a null Application whose use throws
            // NullPointerException, is logged and gives null.
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (Exception e) {
            Log.e(TAG, "getManifestMetaData failed", e);
            return null;
        }
    }
}
