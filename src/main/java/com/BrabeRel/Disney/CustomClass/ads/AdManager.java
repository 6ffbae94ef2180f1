package com.BrabeRel.Disney.CustomClass.ads;

import android.app.Activity;

// Ads helper: there is nothing to start or resume.
public class AdManager {
    private static AdManager instance;

    public AdManager(Activity activity) {
    }

    public static AdManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new AdManager(activity);
        }
        return instance;
    }

    public void start() {
    }

    public void resume() {
    }
}
