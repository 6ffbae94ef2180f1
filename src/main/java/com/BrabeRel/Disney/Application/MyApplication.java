/*
 * Sets the icon base URL from the backend base URL once, when the process starts.
 */
package com.BrabeRel.Disney.Application;

import android.app.Application;

import com.BrabeRel.Disney.R;
import com.BrabeRel.Disney.UtilityClass.AppConstants;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The base URL needs a trailing slash; "…/api/" becomes "…/api/icons/".
        AppConstants.ICON_BASE_URL = getBaseUrl() + "icons/";
    }

    /**
     * Base URL of the backend, from the base_url setting.
     */
    public String getBaseUrl() {
        return getString(R.string.base_url);
    }
}
