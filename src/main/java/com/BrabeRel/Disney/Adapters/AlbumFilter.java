/*
 * Filters the adapter's albums by a text query. performFiltering searches the full list saved in
 * allAlbums and keeps albums whose lowercased name, duration or artist contains the query.
 * publishResults puts a non-empty result into albums and refreshes the list.
 */
package com.BrabeRel.Disney.Adapters;

import android.widget.Filter;

import com.BrabeRel.Disney.ModelClass.AlbumModel;

import java.util.ArrayList;
import java.util.List;

/*
 * Internal class representing Filter
 * */

class AlbumFilter extends Filter {

    final AlbumAdapter adapter;

    AlbumFilter(AlbumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        ArrayList<AlbumModel> originalFilteredAlbums = new ArrayList<>();
        // On the first run albums is still the full list, so it is kept as allAlbums. Later
        // queries then search all albums rather than a previous result.
        if (adapter.allAlbums == null) {
            adapter.allAlbums = adapter.albums;
        }

        if (constraint != null) {
            if (adapter.allAlbums != null && adapter.allAlbums.size() > 0) {

                for (final AlbumModel album : adapter.allAlbums) {
                    // keep albums whose title, duration or artist contains the query
                    if (album.getAlbumName().toLowerCase().contains(constraint.toString())
                            || album.getDuration().toLowerCase().contains(constraint.toString())
                            || album.getArtist().toLowerCase().contains(constraint.toString())) {

                        originalFilteredAlbums.add(album);

                    }
                }
            }
            filterResults.values = originalFilteredAlbums;
        }
        return filterResults;

    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {

        // An empty result leaves the previous list on screen, so a query that matches no album
        // keeps whatever was shown.
        if (((List) results.values).size() > 0) {
            // show the matching albums
            adapter.albums = (ArrayList) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
