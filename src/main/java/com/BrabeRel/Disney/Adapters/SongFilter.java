/*
 * Narrows the song list by a query. performFiltering scans the saved full list and keeps songs
 * whose lowercased name or artist contains the query text. publishResults swaps a non-empty result
 * into the adapter's songs and refreshes the view.
 */
package com.BrabeRel.Disney.Adapters;

import android.widget.Filter;

import com.BrabeRel.Disney.ModelClass.SongModel;

import java.util.ArrayList;

/*
 * Internal class representing Filter
 * */

class SongFilter extends Filter {

    final SongListAdapter adapter;

    SongFilter(SongListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        ArrayList<SongModel> originalFilteredItemList = new ArrayList<>();
        // The first pass saves the unfiltered songs as allSongs, so each later query searches
        // every song and not the last result.
        if (adapter.allSongs == null) {
            adapter.allSongs = adapter.songs;
        }

        if (constraint != null) {
            if (adapter.allSongs != null && adapter.allSongs.size() > 0) {

                for (final SongModel filterSong : adapter.allSongs) {
                    // keep songs whose title or artist contains the query
                    if (filterSong.getSongName().toLowerCase().contains(constraint.toString())
                            || filterSong.getArtist().toLowerCase().contains(constraint.toString())) {
                        originalFilteredItemList.add(filterSong);
                    }
                }
            }
            filterResults.values = originalFilteredItemList;
        }
        return filterResults;

    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // When nothing matches, the current list stays as it was.
        if (((ArrayList) results.values).size() > 0) {
            //add filtered songs to lists
            adapter.songs = (ArrayList) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
