package com.BrabeRel.Disney.ModelClass;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds an AlbumModel from a Parcel. The int and twelve strings are read in a fixed order that
 * must match the write order, or values land in the wrong fields.
 */
final class AlbumModelCreator implements Parcelable.Creator<AlbumModel> {
    AlbumModelCreator() {
    }

    @Override
    public AlbumModel createFromParcel(Parcel parcel) {
        AlbumModel model = new AlbumModel();
        model.id = parcel.readInt();
        model.name = parcel.readString();
        model.image = parcel.readString();
        model.releaseDate = parcel.readString();
        model.year = parcel.readString();
        model.director = parcel.readString();
        model.producer = parcel.readString();
        model.writer = parcel.readString();
        model.music = parcel.readString();
        model.cast = parcel.readString();
        model.duration = parcel.readString();
        model.description = parcel.readString();
        model.link = parcel.readString();
        return model;
    }

    @Override
    public AlbumModel[] newArray(int size) {
        return new AlbumModel[size];
    }
}
