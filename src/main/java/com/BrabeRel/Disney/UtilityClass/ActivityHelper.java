/*
 * Wraps one private SharedPreferences file in static getters and setters, one pair per setting.
 * Each getter names its own default, which it returns while the key is absent, for example after
 * clearPreferences or on a fresh install. Setters commit through apply, so the next getter sees a
 * new value at once and the disk is written later. Nothing needs calling first; initialize only
 * opens the file early.
 */
package com.BrabeRel.Disney.UtilityClass;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept in SharedPreferences, one key per setting.
 */
public class ActivityHelper {
    /**
     * Changing this name points every accessor at a new, empty file, so all settings fall back to
     * their defaults.
     */
    private static final String PREFS_NAME = "lyrics_settings";

    private static SharedPreferences prefs(Context context) {
        // Android keeps one instance per file name in a process, so calling this on each access
        // does not reread the disk.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static void putBoolean(Context context, String key, boolean value) {
        // Each setter opens its own editor and applies it separately. A key must always be read
        // back with the same type, since reading an int key with getBoolean throws
        // ClassCastException.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    private static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    private static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Opens the preferences file, which starts loading it from disk.
     */
    public static void initialize(Context context) {
        prefs(context);
    }

    public static void clearPreferences(Context context) {
        // After this, isFirstRun returns true again, the update interval reads 1, both
        // notification switches read enabled and the version check date reads its old default.
        prefs(context).edit().clear().apply();
    }

    public static boolean isFirstRun(Context context) {
        // Defaults to true, so a fresh install counts as a first run until setFirstRun(false) is
        // stored.
        return prefs(context).getBoolean("first_run", true);
    }

    public static void setFirstRun(Context context, boolean value) {
        putBoolean(context, "first_run", value);
    }

    /**
     * 0 is day, 1 is night.
     */
    public static int getThemeMode(Context context) {
        return prefs(context).getInt("theme_mode", 0);
    }

    public static void setThemeMode(Context context, int value) {
        putInt(context, "theme_mode", value);
    }

    public static int getDayModeDialogDay(Context context) {
        // Defaults to 0 when unset, which matches no day of month.
        return prefs(context).getInt("day_mode_dialog_day", 0);
    }

    public static void setDayModeDialogDay(Context context, int value) {
        putInt(context, "day_mode_dialog_day", value);
    }

    public static int getNightModeDialogDay(Context context) {
        return prefs(context).getInt("night_mode_dialog_day", 0);
    }

    public static void setNightModeDialogDay(Context context, int value) {
        putInt(context, "night_mode_dialog_day", value);
    }

    public static boolean isTutorialShown(Context context) {
        // Both tutorial flags default to false, so each tutorial counts as unseen until its setter
        // stores true.
        return prefs(context).getBoolean("tutorial_shown", false);
    }

    public static void setTutorialShown(Context context, boolean value) {
        putBoolean(context, "tutorial_shown", value);
    }

    public static boolean isLyricsTutorialShown(Context context) {
        return prefs(context).getBoolean("lyrics_tutorial_shown", false);
    }

    public static void setLyricsTutorialShown(Context context, boolean value) {
        putBoolean(context, "lyrics_tutorial_shown", value);
    }

    /**
     * Days between album list refreshes: 0, 1, 7 or 30.
     */
    public static int getUpdateInterval(Context context) {
        // Default 1 (daily) while nothing is stored.
        return prefs(context).getInt("update_interval", 1);
    }

    public static void setUpdateInterval(Context context, int value) {
        putInt(context, "update_interval", value);
    }

    /**
     * Stored with the pattern "dd-MM-yyy HH:mm:ss". The default is an old date, so the first
     * launch checks the version.
     */
    public static String getVersionCheckDate(Context context) {
        return prefs(context).getString("version_check_date", "01-01-2000 00:00:00");
    }

    public static void setVersionCheckDate(Context context, String value) {
        putString(context, "version_check_date", value);
    }

    public static String getVersionCode(Context context) {
        // Kept as text; the default "0" is a string, not a number.
        return prefs(context).getString("version_code", "0");
    }

    public static void setVersionCode(Context context, String value) {
        putString(context, "version_code", value);
    }

    public static String getVersionDetails(Context context) {
        return prefs(context).getString("version_details", "");
    }

    public static void setVersionDetails(Context context, String value) {
        putString(context, "version_details", value);
    }

    public static boolean isVersionChecked(Context context) {
        // Defaults to false until a check stores true.
        return prefs(context).getBoolean("version_checked", false);
    }

    public static void setVersionChecked(Context context, boolean value) {
        putBoolean(context, "version_checked", value);
    }

    /**
     * Package name of the app the update dialog opens.
     */
    public static String getUpdatePackageName(Context context) {
        // The key is "app_link" although the accessors speak of a package name; renaming the key
        // would leave stored values unread.
        return prefs(context).getString("app_link", "");
    }

    public static void setUpdatePackageName(Context context, String value) {
        putString(context, "app_link", value);
    }

    public static boolean isUpdateDialogEnabled(Context context) {
        // Defaults to true, so the update dialog stays enabled until it is turned off.
        return prefs(context).getBoolean("update_dialog_enabled", true);
    }

    public static void setUpdateDialogEnabled(Context context, boolean value) {
        putBoolean(context, "update_dialog_enabled", value);
    }

    /**
     * Colour theme index 0 to 5.
     */
    public static int getThemeIndex(Context context) {
        // Default 0 selects the first entry of the colour lists in AppConstants.
        return prefs(context).getInt("theme_index", 0);
    }

    public static void setThemeIndex(Context context, int value) {
        putInt(context, "theme_index", value);
    }

    public static boolean isAutoPlayEnabled(Context context) {
        // Auto play is off by default.
        return prefs(context).getBoolean("auto_play", false);
    }

    public static void setAutoPlayEnabled(Context context, boolean value) {
        putBoolean(context, "auto_play", value);
    }

    public static boolean isNotificationEnabled(Context context) {
        // Both notification switches default to enabled, so nothing needs to be stored for them to
        // be on.
        return prefs(context).getBoolean("notification_enabled", true);
    }

    public static void setNotificationEnabled(Context context, boolean value) {
        putBoolean(context, "notification_enabled", value);
    }

    /**
     * The daily anniversary (release) notification.
     */
    public static boolean isReleaseNotificationEnabled(Context context) {
        return prefs(context).getBoolean("release_notification_enabled", true);
    }

    public static void setReleaseNotificationEnabled(Context context, boolean value) {
        putBoolean(context, "release_notification_enabled", value);
    }

    /**
     * Index into R.array.from_time_value.
     */
    public static int getFromTimeIndex(Context context) {
        // Default 0, the first entry of that array.
        return prefs(context).getInt("from_time_index", 0);
    }

    public static void setFromTimeIndex(Context context, int value) {
        putInt(context, "from_time_index", value);
    }

    /**
     * Index into R.array.to_time_value.
     */
    public static int getToTimeIndex(Context context) {
        return prefs(context).getInt("to_time_index", 0);
    }

    public static void setToTimeIndex(Context context, int value) {
        putInt(context, "to_time_index", value);
    }

    public static int getLastAlarmDay(Context context) {
        // Default 0 matches no day of month (1 to 31), so an unset value never equals the current
        // day.
        return prefs(context).getInt("last_alarm_day", 0);
    }

    public static void setLastAlarmDay(Context context, int value) {
        putInt(context, "last_alarm_day", value);
    }

    public static int getLastNotificationDay(Context context) {
        // Same default of 0 as the last alarm day.
        return prefs(context).getInt("last_notification_day", 0);
    }

    public static void setLastNotificationDay(Context context, int value) {
        putInt(context, "last_notification_day", value);
    }

    public static int getReviewDays(Context context) {
        // Default 0 when never stored.
        return prefs(context).getInt("review_days", 0);
    }

    public static void setReviewDays(Context context, int value) {
        putInt(context, "review_days", value);
    }

    public static void setReviewShown(Context context, boolean value) {
        putBoolean(context, "review_shown", value);
    }

    public static boolean isDataLoaded(Context context) {
        // Defaults to false until setDataLoaded(true) is stored.
        return prefs(context).getBoolean("data_loaded", false);
    }

    public static void setDataLoaded(Context context, boolean value) {
        putBoolean(context, "data_loaded", value);
    }
}
