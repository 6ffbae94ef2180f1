package com.BrabeRel.Disney.UtilityClass;

/**
 * In-memory flag telling the album list screen to reload on its next resume.
 */
public class RefreshFlag {
    private static final RefreshFlag instance = new RefreshFlag();
    private boolean refreshNeeded = false;

    public static RefreshFlag getInstance() {
        return instance;
    }

    public boolean isRefreshNeeded() {
        return refreshNeeded;
    }

    public void setRefreshNeeded(boolean refreshNeeded) {
        this.refreshNeeded = refreshNeeded;
    }
}
