package com.BrabeRel.Disney.UtilityClass;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.BrabeRel.Disney.ModelClass.DeviceSongModel;
import com.BrabeRel.Disney.ModelClass.ItemSelection;
import com.BrabeRel.Disney.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import lyricsapp.core.data.tasks.ErrorLogTask;

/**
 * Helpers for network state, messages, error logging, dates, device audio files, storage and the
 * icon cache. Release dates are "yyyy-MM-dd".
 */
public class AppUtils {
    private static final String RELEASE_DATE_PATTERN = "yyyy-MM-dd";
    /**
     * Pattern shared by getCurrentDate and formatDayKey, so the two can be compared.
     */
    private static final String DAY_KEY_PATTERN = "dd-MM-yyyy";

    private final Context context;

    public AppUtils(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void showMessage(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends an error record to the server's error log; the reply is not read.
     */
    public void logError(String server, String message, String where, ItemSelection selection) {
        try {
            new ErrorLogTask(server, "E", "5 " + context.getPackageName(), where, message,
                    String.valueOf(selection.getIndex()), selection.getText(), "", "").execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String buildErrorReport(Context context, String error) {
        StringBuilder report = new StringBuilder();
        report.append("Package: ").append(context.getPackageName()).append('\n');
        report.append("Device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n');
        report.append("Android: ").append(Build.VERSION.RELEASE).append(" (API ").append(Build.VERSION.SDK_INT).append(")\n\n");
        report.append(error);
        return report.toString();
    }

    /**
     * Returns the suggestion when it contains the typed text, otherwise "".
     */
    public String matchSuggestion(String suggestion, String typedText) {
        return suggestion.contains(typedText.trim().toLowerCase()) ? suggestion : "";
    }

    public static void registerScreen(Activity activity, int sectionId) {
        Log.d("AppUtils", "screen " + activity.getClass().getSimpleName() + " section " + sectionId);
    }

    public boolean isDayTime(Context context) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= 6 && hour < 18;
    }

    public int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Zero-based, as Calendar.MONTH.
     */
    public int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public String getCurrentDate() {
        return new SimpleDateFormat(DAY_KEY_PATTERN, Locale.US).format(new Date());
    }

    /**
     * Today's month as "MM", 1-based.
     */
    public String getMonthString() {
        return new SimpleDateFormat("MM", Locale.US).format(new Date());
    }

    /**
     * Today's day of month as "dd".
     */
    public String getDayString() {
        return new SimpleDateFormat("dd", Locale.US).format(new Date());
    }

    private Date parseReleaseDate(String releaseDate) {
        try {
            return new SimpleDateFormat(RELEASE_DATE_PATTERN, Locale.US).parse(releaseDate);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * A release date in the getCurrentDate format.
     */
    public String formatDayKey(String releaseDate) {
        return new SimpleDateFormat(DAY_KEY_PATTERN, Locale.US).format(parseReleaseDate(releaseDate));
    }

    /**
     * A release date for display, such as "07 Mar 2015".
     */
    public String getFormattedDate(String releaseDate) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(parseReleaseDate(releaseDate));
    }

    public int getYearOf(String releaseDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parseReleaseDate(releaseDate));
        return calendar.get(Calendar.YEAR);
    }

    public String getYear(String releaseDate) {
        return String.valueOf(getYearOf(releaseDate));
    }

    /**
     * Fills the template's %1$s with the display form of the release date.
     */
    public String formatMessage(String releaseDate, String template) {
        return String.format(template, getFormattedDate(releaseDate));
    }

    /**
     * A runtime such as "104 min" as hours and padded minutes, "1:44".
     */
    public String formatDuration(String runtime) {
        int minutes = Integer.parseInt(runtime.replaceAll("\\D", ""));
        return String.format(Locale.US, "%d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * Device music files, one row per file: title, album in description, artist in subtitle and
     * the file path in link. Rows are sorted by the key ("Song" title, "Album", "Artist", "Year"
     * newest first), so equal albums or artists are neighbours.
     */
    public ArrayList<DeviceSongModel> getSongs(Context context, String key) {
        String order;
        switch (key) {
            case "Album":
                order = MediaStore.Audio.Media.ALBUM;
                break;
            case "Artist":
                order = MediaStore.Audio.Media.ARTIST;
                break;
            case "Year":
                order = MediaStore.Audio.Media.YEAR + " DESC";
                break;
            default:
                order = MediaStore.Audio.Media.TITLE;
        }
        ArrayList<DeviceSongModel> songs = new ArrayList<>();
        String[] columns = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA};
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, order);
        if (cursor == null) {
            return songs;
        }
        while (cursor.moveToNext()) {
            DeviceSongModel song = new DeviceSongModel();
            song.setTitle(cursor.getString(0));
            song.setDescription(cursor.getString(1));
            song.setSubtitle(cursor.getString(2));
            song.setLink(cursor.getString(3));
            song.setPosition(songs.size());
            songs.add(song);
        }
        cursor.close();
        return songs;
    }

    /**
     * getSongs closes its cursor itself, so nothing is left to release here.
     */
    public void finishAudioScan(Context context) {
    }

    /**
     * Width in px of one of the given number of columns across the screen.
     */
    public int getColumnWidth(int columns) {
        return context.getResources().getDisplayMetrics().widthPixels / columns;
    }

    public static boolean isMusicFile(String fileName) {
        String name = fileName.toLowerCase(Locale.US);
        return name.endsWith(".mp3") || name.endsWith(".m4a") || name.endsWith(".aac") || name.endsWith(".wav")
                || name.endsWith(".ogg") || name.endsWith(".flac") || name.endsWith(".amr");
    }

    public boolean hasStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestStoragePermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }

    /**
     * True when storage access is granted. Otherwise asks for it and returns false.
     */
    public static boolean checkStoragePermission(Activity activity, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        requestStoragePermission(activity, requestCode);
        return false;
    }

    /**
     * The folder of cached app icons. It is created when missing, since writers only create files.
     */
    public File getIconDirectory() {
        File directory = context.getExternalFilesDir("icons");
        if (directory == null) {
            directory = new File(context.getFilesDir(), "icons");
        }
        directory.mkdirs();
        return directory;
    }

    public void clearCache() {
        File[] files = getIconDirectory().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Notifications are allowed when enabled and the current hour falls in the window set by the
     * from and to spinners ("HH:mm" values). Equal hours mean the whole day; a from hour after the
     * to hour spans midnight.
     */
    public boolean canShowNotification() {
        int from = hourAt(R.array.from_time_value, ActivityHelper.getFromTimeIndex(context));
        int to = hourAt(R.array.to_time_value, ActivityHelper.getToTimeIndex(context));
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        boolean inWindow = from == to || (from < to ? hour >= from && hour < to : hour >= from || hour < to);
        return ActivityHelper.isNotificationEnabled(context) && inWindow;
    }

    private int hourAt(int arrayId, int index) {
        return Integer.parseInt(context.getResources().getStringArray(arrayId)[index].split(":")[0]);
    }

    public boolean isScreenOn(Context context) {
        return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isScreenOn();
    }
}
