/*
 * Plain holder for one album's details as public fields, with getters for the id, name, artist,
 * release date, runtime and the two change stamps; writeToParcel sends every field.
 */
package com.BrabeRel.Disney.ModelClass;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One album, under the server's JSON names. It travels to SongListActivity as a Parcelable, written
 * in the order AlbumModelCreator reads.
 */
public class AlbumModel implements Parcelable {
    /**
     * Android rebuilds parcels through a public static field with exactly this name, so it must
     * keep that name.
     */
    public static final Parcelable.Creator<AlbumModel> CREATOR = new AlbumModelCreator();

    public int Album_ID;
    public String Album_Name;
    public String Language;
    public String Actors_Actresses;
    public String Artist;
    public String Release_Date;
    public String Rated;
    public String Runtime;
    public String Genre;
    public String Director;
    public String Writer;
    public String Plot;
    public String Country;
    public String Awards;
    public String Metascore;
    public String Modified_Date;
    public String Update_Song_Date;

    public int getId() {
        return Album_ID;
    }

    public String getAlbumName() {
        return Album_Name;
    }

    public String getArtist() {
        return Artist;
    }

    public String getReleaseDate() {
        return Release_Date;
    }

    /**
     * Returns the Runtime text as stored, without parsing it.
     */
    public String getDuration() {
        return Runtime;
    }

    public String getModified_Date() {
        return Modified_Date;
    }

    public String getUpdate_Song_Date() {
        return Update_Song_Date;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This sequence is the parcel layout. A field added here must be read at the same position
        // in AlbumModelCreator, or every later value shifts into the wrong field.
        parcel.writeInt(Album_ID);
        parcel.writeString(Album_Name);
        parcel.writeString(Language);
        parcel.writeString(Actors_Actresses);
        parcel.writeString(Artist);
        parcel.writeString(Release_Date);
        parcel.writeString(Rated);
        parcel.writeString(Runtime);
        parcel.writeString(Genre);
        parcel.writeString(Director);
        parcel.writeString(Writer);
        parcel.writeString(Plot);
        parcel.writeString(Country);
        parcel.writeString(Awards);
        parcel.writeString(Metascore);
        parcel.writeString(Modified_Date);
        parcel.writeString(Update_Song_Date);
    }
}
