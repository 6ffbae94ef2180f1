package com.BrabeRel.Disney.ModelClass;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds an AlbumModel from a Parcel. The int and sixteen strings are read in a fixed order that
 * must match the write order, or values land in the wrong fields.
 */
final class AlbumModelCreator implements Parcelable.Creator<AlbumModel> {
    AlbumModelCreator() {
    }

    @Override
    public AlbumModel createFromParcel(Parcel parcel) {
        AlbumModel model = new AlbumModel();
        model.Album_ID = parcel.readInt();
        model.Album_Name = parcel.readString();
        model.Language = parcel.readString();
        model.Actors_Actresses = parcel.readString();
        model.Artist = parcel.readString();
        model.Release_Date = parcel.readString();
        model.Rated = parcel.readString();
        model.Runtime = parcel.readString();
        model.Genre = parcel.readString();
        model.Director = parcel.readString();
        model.Writer = parcel.readString();
        model.Plot = parcel.readString();
        model.Country = parcel.readString();
        model.Awards = parcel.readString();
        model.Metascore = parcel.readString();
        model.Modified_Date = parcel.readString();
        model.Update_Song_Date = parcel.readString();
        return model;
    }

    @Override
    public AlbumModel[] newArray(int size) {
        return new AlbumModel[size];
    }
}
