/*
 * Plain holder for one song with public fields and getters. getModified_Date and
 * getUpdate_Song_Date expose modifiedDate and updateSongDate under the same getter names that
 * AlbumModel uses.
 */
package com.BrabeRel.Disney.ModelClass;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One song. For a cached song, modifiedDate and updateSongDate hold the stamps it was stored with.
 * It travels to LyricsScrollingActivity as a Parcelable, written in the order SongModelCreator reads.
 */
public class SongModel implements Parcelable {
    /**
     * Must stay a public static field named CREATOR, so that Parcel can find it when rebuilding
     * the object.
     */
    public static final Parcelable.Creator<SongModel> CREATOR = new SongModelCreator();

    public int songId;
    public int albumId;
    public String songName;
    public String albumName;
    public String lyrics;
    public String actors;
    public String artist;
    public String music;
    public String songType;
    public String releaseDate;
    public String modifiedDate;
    public String updateSongDate;
    public String image;

    public int getSongId() {
        return songId;
    }

    public int getAlbumId() {
        return albumId;
    }

    public String getSongName() {
        return songName;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getLyrics() {
        return lyrics;
    }

    public String getActors() {
        return actors;
    }

    public String getArtist() {
        return artist;
    }

    public String getMusic() {
        return music;
    }

    public String getSongType() {
        return songType;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getModified_Date() {
        return modifiedDate;
    }

    public String getUpdate_Song_Date() {
        return updateSongDate;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        // 0 because nothing written needs special handling, such as a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order differs from the declaration order: artist comes before lyrics,
        // albumName after music, and image before releaseDate. SongModelCreator must follow this
        // sequence, not the field list, or values land in the wrong fields.
        parcel.writeInt(songId);
        parcel.writeInt(albumId);
        parcel.writeString(songName);
        parcel.writeString(artist);
        parcel.writeString(lyrics);
        parcel.writeString(actors);
        parcel.writeString(music);
        parcel.writeString(albumName);
        parcel.writeString(image);
        parcel.writeString(releaseDate);
        parcel.writeString(songType);
        parcel.writeString(modifiedDate);
        // Adding a field means writing it here and reading it at the same position in
        // SongModelCreator.
        parcel.writeString(updateSongDate);
    }
}
