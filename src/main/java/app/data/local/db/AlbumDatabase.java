/*
 * Keeps the app's cached catalogue in a SQLite file through SQLiteOpenHelper. onCreate builds
 * seven tables from the column arrays, and most public methods go through a small insert, delete,
 * update or album/song query helper that runs one statement. The column arrays do three jobs at
 * once: they name the schema columns, set the order in which values() pairs arguments with names,
 * and give the cursor indexes the read methods use, so they must change together. Conflict
 * handling sets each table's behaviour: lookup, singer_albums, songs and favourites replace rows
 * with the same key, albums keeps the first row for an id, and song_audio and apps take every
 * insert.
 */
package app.data.local.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.BrabeRel.Disney.ModelClass.AlbumModel;
import com.BrabeRel.Disney.ModelClass.AppModel;
import com.BrabeRel.Disney.ModelClass.SongModel;
import com.BrabeRel.Disney.ModelClass.TitleItem;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The app's database file SERVICE_DB: the lookup date, the album list, the albums found by singer,
 * the songs of each album, favourites, the audio file linked to a song and the other apps. Every
 * call opens and closes the database, so an instance keeps working after the file is deleted.
 */
public class AlbumDatabase extends SQLiteOpenHelper {
    /**
     * Order matters here: Album_ID at index 0 is the only INTEGER column, values() pairs arguments
     * with names by position, and queryAlbums reads the cursor by these same indexes 0 to 16.
     */
    private static final String[] ALBUM_COLUMNS = {"Album_ID", "Album_Name", "Language", "Actors_Actresses", "Artist",
            "Release_Date", "Rated", "Runtime", "Genre", "Director", "Writer", "Plot", "Country", "Awards", "Metascore",
            "Modified_Date", "Update_Song_Date"};
    /**
     * Song_ID and Album_ID come first because columns(SONG_COLUMNS, 2) makes the first two names
     * INTEGER; querySongs reads indexes 0 to 11 in this order.
     */
    private static final String[] SONG_COLUMNS = {"Song_ID", "Album_ID", "Song_Name", "Album_Name", "Lyrics",
            "Actors_Actresses", "Artist", "Music", "Song_Type", "Release_Date", "Modified_Date", "Update_Song_Date"};
    /**
     * Unlike SONG_COLUMNS, Release_Date sits before Lyrics here and Image is last;
     * getFavouriteSongs reads by this order, so addFavourite's argument order must match it.
     */
    private static final String[] FAVOURITE_COLUMNS = {"Song_ID", "Album_ID", "Song_Name", "Album_Name", "Release_Date",
            "Lyrics", "Artist", "Image"};
    /**
     * Only Assignapp_ID is INTEGER; Priority_ID is stored as TEXT.
     */
    private static final String[] APP_COLUMNS = {"Assignapp_ID", "Assignapp_Package", "App_Name", "App_Package",
            "App_Link", "App_Icon", "Priority_ID", "Description", "Entry_Date"};

    public AlbumDatabase(Context context) {
        // onUpgrade only runs once the version passed here is raised above 1.
        super(context, "SERVICE_DB", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Id INTEGER PRIMARY KEY makes Id the rowid, so at most one date exists per id and
        // LookUpEntry's REPLACE overwrites it.
        db.execSQL("CREATE TABLE lookup (Id INTEGER PRIMARY KEY, Date TEXT)");
        // UNIQUE(Album_ID) is what makes InsertAlbum's CONFLICT_IGNORE drop a second album whose
        // id is already stored.
        db.execSQL("CREATE TABLE albums (" + columns(ALBUM_COLUMNS, 1) + ", UNIQUE(Album_ID))");
        // COLLATE NOCASE on Query also applies inside the UNIQUE pair, so "abc" and "ABC" stored
        // with the same Album_ID count as one row; SQLite's NOCASE folds only ASCII letters.
        db.execSQL("CREATE TABLE singer_albums (Query TEXT COLLATE NOCASE, " + columns(ALBUM_COLUMNS, 1) + ", UNIQUE(Query, Album_ID))");
        db.execSQL("CREATE TABLE songs (" + columns(SONG_COLUMNS, 2) + ", UNIQUE(Song_ID))");
        db.execSQL("CREATE TABLE favourites (" + columns(FAVOURITE_COLUMNS, 2) + ", UNIQUE(Song_ID))");
        // No key or UNIQUE here, so one song can have many audio rows; lastAudio takes the newest
        // by rowid.
        db.execSQL("CREATE TABLE song_audio (Song_ID INTEGER, Audio_Name TEXT, Audio_Path TEXT, Audio_Info TEXT)");
        // No key here either: inserting the same app again makes a second row until deleteAllApps
        // clears the table.
        db.execSQL("CREATE TABLE apps (" + columns(APP_COLUMNS, 1) + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    /** The first intColumns names are INTEGER columns, the rest TEXT. */
    private static String columns(String[] names, int intColumns) {
        StringBuilder sql = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            // Example: columns({"Song_ID", "Album_ID", "Song_Name"}, 2) gives "Song_ID INTEGER,
            // Album_ID INTEGER, Song_Name TEXT".
            sql.append(i == 0 ? "" : ", ").append(names[i]).append(i < intColumns ? " INTEGER" : " TEXT");
        }
        return sql.toString();
    }

    /**
     * Pairs columns[i] with values[i]; values needs at least as many entries as columns or the
     * loop throws ArrayIndexOutOfBoundsException, and extra entries are ignored.
     */
    private static ContentValues values(String[] columns, Object... values) {
        ContentValues contentValues = new ContentValues();
        for (int i = 0; i < columns.length; i++) {
            // Boxed ints go in as integers; anything else is cast to String, so a null argument is
            // stored as SQL NULL and an object of any other type throws ClassCastException.
            if (values[i] instanceof Integer) {
                contentValues.put(columns[i], (Integer) values[i]);
            } else {
                contentValues.put(columns[i], (String) values[i]);
            }
        }
        return contentValues;
    }

    private long insert(String table, ContentValues values, int conflictAlgorithm) {
        SQLiteDatabase db = getWritableDatabase();
        // Returns the new rowid, or -1 when no row was written; CONFLICT_REPLACE deletes the
        // clashing row first, so the replacement gets a new rowid and moves to the end of any
        // rowid ordering.
        long rowId = db.insertWithOnConflict(table, null, values, conflictAlgorithm);
        db.close();
        return rowId;
    }

    private void delete(String table, String whereClause, String... whereArgs) {
        SQLiteDatabase db = getWritableDatabase();
        // A null whereClause deletes every row of the table, which DeleteAllAlbums and
        // deleteAllApps rely on.
        db.delete(table, whereClause, whereArgs);
        db.close();
    }

    private void update(String table, ContentValues values, String whereClause, String... whereArgs) {
        SQLiteDatabase db = getWritableDatabase();
        // When no row matches, nothing is written and no row is added.
        db.update(table, values, whereClause, whereArgs);
        db.close();
    }

    // ---------------------------------------------------------------- lookup date

    /** Writes lookup row id, replacing a row already stored under it. */
    public void LookUpEntry(int id, String date) {
        ContentValues values = new ContentValues();
        values.put("Id", id);
        values.put("Date", date);
        insert("lookup", values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The rows stored under id; each item's name is the stored date string. */
    public ArrayList<TitleItem> GetLookupStatus(int id) {
        ArrayList<TitleItem> rows = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Because Id is the primary key, the list holds zero or one item.
        Cursor cursor = db.query("lookup", new String[]{"Date"}, "Id = ?", new String[]{String.valueOf(id)}, null, null, null);
        while (cursor.moveToNext()) {
            TitleItem item = new TitleItem();
            item.name = cursor.getString(0);
            rows.add(item);
        }
        cursor.close();
        db.close();
        return rows;
    }

    public void UpdateLookUpEntry(int id, String date) {
        ContentValues values = new ContentValues();
        values.put("Date", date);
        // Changes nothing when LookUpEntry has never stored this id.
        update("lookup", values, "Id = ?", String.valueOf(id));
    }

    // ---------------------------------------------------------------- albums

    /** Returns 1 when the row was stored, 0 when an album with this id is already there. */
    public int InsertAlbum(int Album_ID, String Album_Name, String Language, String Actors_Actresses, String Artist,
                           String Release_Date, String Rated, String Runtime, String Genre, String Director,
                           String Writer, String Plot, String Country, String Awards, String Metascore,
                           String Modified_Date, String Update_Song_Date) {
        ContentValues values = values(ALBUM_COLUMNS, Album_ID, Album_Name, Language, Actors_Actresses, Artist,
                Release_Date, Rated, Runtime, Genre, Director, Writer, Plot, Country, Awards, Metascore,
                Modified_Date, Update_Song_Date);
        // Example: a second InsertAlbum with an Album_ID already stored is ignored through
        // UNIQUE(Album_ID), insert gives -1 and this method 0; the stored row keeps its old
        // fields.
        return insert("albums", values, SQLiteDatabase.CONFLICT_IGNORE) != -1 ? 1 : 0;
    }

    /** The stored albums, newest (highest Album_ID) first. DeleteFirstNRecord uses the same order. */
    public ArrayList<AlbumModel> GetAllAlbums() {
        return queryAlbums("albums", null, null, "Album_ID DESC");
    }

    public void DeleteAllAlbums() {
        // Clears only albums; singer_albums, songs and favourites keep their rows.
        delete("albums", null);
    }

    /** Deletes the first n albums in GetAllAlbums order. */
    public void DeleteFirstNRecord(int n) {
        SQLiteDatabase db = getWritableDatabase();
        // The subquery picks the n highest ids: with ids 5, 9 and 12 and n = 2 it deletes 12 and
        // 9. n = 0 deletes none, and a negative n deletes all, since SQLite reads a negative LIMIT
        // as no limit.
        db.execSQL("DELETE FROM albums WHERE Album_ID IN (SELECT Album_ID FROM albums ORDER BY Album_ID DESC LIMIT ?)",
                new Object[]{n});
        db.close();
    }

    /** The stored albums whose ids are in idList. */
    public ArrayList<AlbumModel> getAlbums(ArrayList<Integer> idList) {
        String[] args = new String[idList.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(idList.get(i));
        }
        // One placeholder per id: [3, 7] gives "Album_ID IN (?, ?)" bound to "3" and "7", so ids
        // are bound rather than spliced into the SQL; an empty list gives "IN ()", which SQLite
        // accepts and which matches no row.
        String placeholders = TextUtils.join(", ", Collections.nCopies(args.length, "?"));
        return queryAlbums("albums", "Album_ID IN (" + placeholders + ")", args, "Album_ID DESC");
    }

    /** The stored albums released on monthDay ("MM-dd", e.g. "03-07") of any year. Release_Date is "yyyy-MM-dd...". */
    public ArrayList<AlbumModel> getAlbumsByDate(String monthDay) {
        // strftime gives NULL for a Release_Date it cannot parse, so such albums never match;
        // "2019-03-07" yields "03-07".
        return queryAlbums("albums", "strftime('%m-%d', Release_Date) = ?", new String[]{monthDay}, "Album_ID DESC");
    }

    // ---------------------------------------------------------------- albums found by singer

    /** Stores an album found for the singer query, replacing the same album stored for it before. */
    public void insertAlbum(AlbumModel album, String query) {
        ContentValues values = values(ALBUM_COLUMNS, album.Album_ID, album.Album_Name, album.Language,
                album.Actors_Actresses, album.Artist, album.Release_Date, album.Rated, album.Runtime, album.Genre,
                album.Director, album.Writer, album.Plot, album.Country, album.Awards, album.Metascore,
                album.Modified_Date, album.Update_Song_Date);
        // Query is added after values() because ALBUM_COLUMNS does not include it.
        values.put("Query", query);
        // REPLACE removes the earlier row for this query and Album_ID and inserts one with a new
        // rowid, so the album moves to the end of getAlbums order.
        insert("singer_albums", values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The albums stored for the singer query (case ignored), in the order they were stored. */
    public ArrayList<AlbumModel> getAlbums(String query) {
        // rowid ascending gives the order of storing.
        return queryAlbums("singer_albums", "Query = ?", new String[]{query}, "rowid");
    }

    public void deleteAlbums(String query) {
        // Uses the same NOCASE match as getAlbums, so every ASCII case form of the query is
        // removed.
        delete("singer_albums", "Query = ?", query);
    }

    private ArrayList<AlbumModel> queryAlbums(String table, String selection, String[] args, String orderBy) {
        ArrayList<AlbumModel> albums = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Passing ALBUM_COLUMNS as the projection fixes the cursor indexes read below; the Query
        // column of singer_albums is not read.
        Cursor cursor = db.query(table, ALBUM_COLUMNS, selection, args, null, null, orderBy);
        while (cursor.moveToNext()) {
            AlbumModel album = new AlbumModel();
            album.Album_ID = cursor.getInt(0);
            album.Album_Name = cursor.getString(1);
            album.Language = cursor.getString(2);
            album.Actors_Actresses = cursor.getString(3);
            album.Artist = cursor.getString(4);
            album.Release_Date = cursor.getString(5);
            album.Rated = cursor.getString(6);
            album.Runtime = cursor.getString(7);
            album.Genre = cursor.getString(8);
            album.Director = cursor.getString(9);
            album.Writer = cursor.getString(10);
            album.Plot = cursor.getString(11);
            album.Country = cursor.getString(12);
            album.Awards = cursor.getString(13);
            album.Metascore = cursor.getString(14);
            album.Modified_Date = cursor.getString(15);
            album.Update_Song_Date = cursor.getString(16);
            albums.add(album);
        }
        cursor.close();
        db.close();
        return albums;
    }

    // ---------------------------------------------------------------- songs

    /**
     * Stores a song, replacing the row with the same songId. modifiedDate and updateSongDate are the
     * stamps the song is cached with; getSongs returns them as the song's getModified_Date and
     * getUpdate_Song_Date.
     */
    public void insertSong(int songId, int albumId, String songName, String albumName, String lyrics, String actors,
                           String artist, String music, String songType, String releaseDate, String modifiedDate,
                           String updateSongDate) {
        // Re-inserting a stored songId deletes the old row and writes a new one at the end of
        // rowid order, unlike updateSong, which keeps the row in place.
        insert("songs", values(SONG_COLUMNS, songId, albumId, songName, albumName, lyrics, actors, artist, music,
                songType, releaseDate, modifiedDate, updateSongDate), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Rewrites the row of songId. */
    public void updateSong(int songId, int albumId, String songName, String albumName, String lyrics, String actors,
                           String artist, String music, String songType, String releaseDate, String modifiedDate,
                           String updateSongDate) {
        // Writes nothing when no row has songId; only insertSong adds rows.
        update("songs", values(SONG_COLUMNS, songId, albumId, songName, albumName, lyrics, actors, artist, music,
                songType, releaseDate, modifiedDate, updateSongDate), "Song_ID = ?", String.valueOf(songId));
    }

    public void deleteSong(int songId) {
        // Leaves this song's favourites and song_audio rows as they are.
        delete("songs", "Song_ID = ?", String.valueOf(songId));
    }

    public ArrayList<SongModel> getSongs(int albumId) {
        // Returns an empty list, not null, when the album has no stored songs.
        return querySongs("Album_ID = ?", new String[]{String.valueOf(albumId)});
    }

    /** Every stored song. */
    public ArrayList<SongModel> getSongList() {
        return querySongs(null, null);
    }

    private ArrayList<SongModel> querySongs(String selection, String[] args) {
        ArrayList<SongModel> songs = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Songs come out in rowid order, so a song replaced by insertSong is listed last.
        Cursor cursor = db.query("songs", SONG_COLUMNS, selection, args, null, null, "rowid");
        while (cursor.moveToNext()) {
            SongModel song = new SongModel();
            song.songId = cursor.getInt(0);
            song.albumId = cursor.getInt(1);
            song.songName = cursor.getString(2);
            song.albumName = cursor.getString(3);
            song.lyrics = cursor.getString(4);
            song.actors = cursor.getString(5);
            song.artist = cursor.getString(6);
            song.music = cursor.getString(7);
            song.songType = cursor.getString(8);
            song.releaseDate = cursor.getString(9);
            song.modifiedDate = cursor.getString(10);
            song.updateSongDate = cursor.getString(11);
            songs.add(song);
        }
        cursor.close();
        db.close();
        return songs;
    }

    // ---------------------------------------------------------------- favourites

    public void addFavourite(int songId, int albumId, String songName, String albumName, String releaseDate,
                             String lyrics, String artist, String image) {
        // Adding a songId that is already a favourite replaces its row and moves it to the end of
        // getFavouriteSongs order.
        insert("favourites", values(FAVOURITE_COLUMNS, songId, albumId, songName, albumName, releaseDate, lyrics,
                artist, image), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void removeFavourite(int songId) {
        delete("favourites", "Song_ID = ?", String.valueOf(songId));
    }

    /** The stored favourites, or null when none is stored (both callers take null as "no favourites"). */
    public ArrayList<SongModel> getFavouriteSongs() {
        ArrayList<SongModel> songs = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // FAVOURITE_COLUMNS fixes the indexes below; SongModel fields with no favourites column,
        // such as music and songType, keep the values a new SongModel starts with.
        Cursor cursor = db.query("favourites", FAVOURITE_COLUMNS, null, null, null, null, "rowid");
        while (cursor.moveToNext()) {
            SongModel song = new SongModel();
            song.songId = cursor.getInt(0);
            song.albumId = cursor.getInt(1);
            song.songName = cursor.getString(2);
            song.albumName = cursor.getString(3);
            song.releaseDate = cursor.getString(4);
            song.lyrics = cursor.getString(5);
            song.artist = cursor.getString(6);
            song.image = cursor.getString(7);
            songs.add(song);
        }
        cursor.close();
        db.close();
        return songs.isEmpty() ? null : songs;
    }

    // ---------------------------------------------------------------- audio file linked to a song

    public void addSongAudio(int songId, String name, String path, String info) {
        ContentValues values = new ContentValues();
        values.put("Song_ID", songId);
        values.put("Audio_Name", name);
        values.put("Audio_Path", path);
        values.put("Audio_Info", info);
        // CONFLICT_NONE on a table with no UNIQUE means every call adds a row, even an exact
        // duplicate; getSongAudioCount can tell whether the same link is already stored.
        insert("song_audio", values, SQLiteDatabase.CONFLICT_NONE);
    }

    /** How many links of songId carry exactly these name, path and info. */
    public int getSongAudioCount(int songId, String name, String path, String info) {
        SQLiteDatabase db = getReadableDatabase();
        // All four values must match exactly; a null name, path or info cannot be bound as a
        // selection argument and makes the query throw.
        long count = DatabaseUtils.queryNumEntries(db, "song_audio",
                "Song_ID = ? AND Audio_Name = ? AND Audio_Path = ? AND Audio_Info = ?",
                new String[]{String.valueOf(songId), name, path, info});
        db.close();
        return (int) count;
    }

    /** Path of the audio last linked to songId, "" when none is linked. */
    public String getAudioPath(int songId) {
        return lastAudio(songId, "Audio_Path");
    }

    /** Name of the audio last linked to songId, "" when none is linked. */
    public String getAudioName(int songId) {
        return lastAudio(songId, "Audio_Name");
    }

    private String lastAudio(int songId, String column) {
        SQLiteDatabase db = getReadableDatabase();
        // rowid DESC with limit "1" picks the newest row, so after two links for one song the
        // second one wins.
        Cursor cursor = db.query("song_audio", new String[]{column}, "Song_ID = ?", new String[]{String.valueOf(songId)},
                null, null, "rowid DESC", "1");
        // An empty cursor and a NULL value both give "".
        String value = cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : "";
        cursor.close();
        db.close();
        return value;
    }

    // ---------------------------------------------------------------- other apps

    public void insertApp(int Assignapp_ID, String Assignapp_Package, String App_Name, String App_Package,
                          String App_Link, String App_Icon, String Priority_ID, String Description, String Entry_Date) {
        insert("apps", values(APP_COLUMNS, Assignapp_ID, Assignapp_Package, App_Name, App_Package, App_Link, App_Icon,
                Priority_ID, Description, Entry_Date), SQLiteDatabase.CONFLICT_NONE);
    }

    /** The stored apps in the order they were stored. */
    public ArrayList<AppModel> getAllApps() {
        ArrayList<AppModel> apps = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // rowid order is insertion order; nothing here sorts by Priority_ID.
        Cursor cursor = db.query("apps", APP_COLUMNS, null, null, null, null, "rowid");
        while (cursor.moveToNext()) {
            AppModel app = new AppModel();
            // Indexes follow APP_COLUMNS, so Assignapp_ID at index 0 becomes id.
            app.id = cursor.getInt(0);
            app.assignAppPackage = cursor.getString(1);
            app.appName = cursor.getString(2);
            app.appPackage = cursor.getString(3);
            app.appLink = cursor.getString(4);
            app.appIcon = cursor.getString(5);
            app.priorityId = cursor.getString(6);
            app.description = cursor.getString(7);
            app.entryDate = cursor.getString(8);
            apps.add(app);
        }
        cursor.close();
        db.close();
        return apps;
    }

    public void deleteAllApps() {
        // Afterwards getAllApps returns an empty list.
        delete("apps", null);
    }
}
