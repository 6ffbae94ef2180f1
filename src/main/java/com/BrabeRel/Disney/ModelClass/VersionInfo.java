package com.BrabeRel.Disney.ModelClass;

/**
 * One entry of the version check reply. Each field stays null until it is assigned.
 */
public class VersionInfo
{
    public String versionCode;
    public String versionDetails;
    public String appLink;
}
