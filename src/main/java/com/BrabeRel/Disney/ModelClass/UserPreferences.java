package com.BrabeRel.Disney.ModelClass;

/**
 * Holds a label, a path and an on/off flag. enabled is false until it is set.
 */
public class UserPreferences {
    String label;
    String path;
    boolean enabled;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isEnabled() {
        return enabled;
    }
    
}
