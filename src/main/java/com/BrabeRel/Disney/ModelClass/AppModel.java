/*
 * Plain holder with public fields. Only the name, package, icon and description have getters, so
 * the id, links, priority and dates are read directly as fields.
 */
package com.BrabeRel.Disney.ModelClass;

/**
 * One of the developer's other apps, as listed by the server.
 */
public class AppModel {
    public int id;
    public String assignAppPackage;
    public String appName;
    public String appPackage;
    public String appLink;
    public String appIcon;
    public String priorityId;
    public String description;
    public String entryDate;

    public String getAppName() {
        return appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getDescription() {
        return description;
    }
}
