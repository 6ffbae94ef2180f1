package com.BrabeRel.Disney.ModelClass;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a SongModel from a Parcel: two ints, then ten strings. The read order must match the
 * order the fields were written.
 */
final class SongModelCreator implements Parcelable.Creator<SongModel> {
    SongModelCreator() {
    }

    @Override
    public SongModel createFromParcel(Parcel parcel) {
        SongModel model = new SongModel();
        model.id = parcel.readInt();
        model.albumId = parcel.readInt();
        model.title = parcel.readString();
        model.singer = parcel.readString();
        model.lyrics = parcel.readString();
        model.writer = parcel.readString();
        model.composer = parcel.readString();
        model.albumName = parcel.readString();
        model.image = parcel.readString();
        model.year = parcel.readString();
        model.duration = parcel.readString();
        model.link = parcel.readString();
        return model;
    }

    @Override
    public SongModel[] newArray(int size) {
        return new SongModel[size];
    }
}
