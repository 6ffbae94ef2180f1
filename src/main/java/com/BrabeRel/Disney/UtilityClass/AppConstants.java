package com.BrabeRel.Disney.UtilityClass;

import com.BrabeRel.Disney.ModelClass.AlbumModel;
import com.BrabeRel.Disney.ModelClass.SongModel;
import com.BrabeRel.Disney.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Constants and lists shared between screens, services and receivers.
 */
public class AppConstants {
    public static final String ARTIST_NAME = "Disney";
    public static final int PAGE_SIZE = 30;
    public static final int ALBUM_PAGE_SIZE = 30;
    /**
     * Third value of the more-apps request (the number of apps asked for).
     */
    public static final String MORE_APP_PAGE_SIZE = "20";
    /**
     * Set by MyApplication from the base_url setting, so icons come from the same server.
     */
    public static String ICON_BASE_URL;
    public static final int VERSION_CHECK_DAYS = 7;
    public static final String SONG_PAGE_SIZE = "100";
    public static final String errorReportPrefix = "Error Report: ";
    /**
     * Colour resources per theme index 0 to 5. Index 0 is the default theme.
     */
    public static final List<Integer> headerColors = Arrays.asList(R.color.header_color_0, R.color.header_color_1,
            R.color.header_color_2, R.color.header_color_3, R.color.header_color_4, R.color.header_color_5);
    public static final List<Integer> statusBarColors = Arrays.asList(R.color.status_bar_color_0, R.color.status_bar_color_1,
            R.color.status_bar_color_2, R.color.status_bar_color_3, R.color.status_bar_color_4, R.color.status_bar_color_5);
    /**
     * Today's anniversary albums, filled by DailyAlarmReceiver and read by DirectSongListActivity.
     */
    public static List<AlbumModel> anniversaryList = new ArrayList<>();
    public static ArrayList<SongModel> songList;
    public static ArrayList<SongModel> currentSongs;
    /**
     * Hour (AM) at which the anniversary notification is shown.
     */
    public static final int alarmHour = 9;
    public static final long notificationIntervalMinutes = 30;
    public static final int notificationIcon = R.drawable.ic_notification;
    public static boolean singerSearchClosed = true;
}
