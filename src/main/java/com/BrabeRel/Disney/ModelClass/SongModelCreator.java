package com.BrabeRel.Disney.ModelClass;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a SongModel from a Parcel: two ints, then eleven strings. The read order must match the
 * order the fields were written.
 */
final class SongModelCreator implements Parcelable.Creator<SongModel> {
    SongModelCreator() {
    }

    @Override
    public SongModel createFromParcel(Parcel parcel) {
        SongModel model = new SongModel();
        model.songId = parcel.readInt();
        model.albumId = parcel.readInt();
        model.songName = parcel.readString();
        model.artist = parcel.readString();
        model.lyrics = parcel.readString();
        model.actors = parcel.readString();
        model.music = parcel.readString();
        model.albumName = parcel.readString();
        model.image = parcel.readString();
        model.releaseDate = parcel.readString();
        model.songType = parcel.readString();
        model.modifiedDate = parcel.readString();
        model.updateSongDate = parcel.readString();
        return model;
    }

    @Override
    public SongModel[] newArray(int size) {
        return new SongModel[size];
    }
}
