package com.BrabeRel.Disney.ModelClass;

/**
 * One entry of the file browser: its name, its path, and enabled when it is a folder.
 */
public class FileModel {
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
