/*
 * Shows the songs from the "Album" query as a grid of album groups; tapping a cell swaps in that
 * album's song list, and the back button restores the grid. onCreateView binds the views before
 * loadAlbums runs, and the listeners read groups and those views. A chosen song goes to the static
 * listener.
 */
package com.BrabeRel.Disney.Fragments.Audio;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callback.ItemCallback;
import com.BrabeRel.Disney.Adapters.DialogAdapter;
import com.BrabeRel.Disney.Adapters.SongGridAdapter;
import com.BrabeRel.Disney.ModelClass.DeviceSongModel;
import com.BrabeRel.Disney.R;
import com.BrabeRel.Disney.UtilityClass.AppUtils;

import java.util.ArrayList;

public class SongAlbumFragment extends Fragment {
    public static String title = "Album";
    /**
     * Static, so each newInstance call replaces the callback for every existing album fragment.
     */
    static ItemCallback listener;
    @BindView(R.id.gv_song_artist)
    GridView gridView;
    @BindView(R.id.lv_song_list)
    ListView listView;
    @BindView(R.id.ll_list)
    LinearLayout ll_list;
    @BindView(R.id.tv_song_header)
    TextView tv_song_header;
    /**
     * One inner list per album in arrival order; grid position i maps to groups.get(i).
     */
    ArrayList<ArrayList<DeviceSongModel>> groups = new ArrayList<>();
    AppUtils songLoader;
    View rootView;
    DialogAdapter songAdapter;
    SongGridAdapter groupAdapter;
    ArrayList<DeviceSongModel> songs;

    public static SongAlbumFragment newInstance(ItemCallback listener) {
        SongAlbumFragment.listener = listener;
        return new SongAlbumFragment();
    }

    private void loadAlbums() {

        songLoader = new AppUtils(getActivity());
        songs = songLoader.getSongs(getActivity(), "Album");
        // An empty result leaves groups empty, so the grid gets no cells.
        if (songs.size() > 0) {
            // Group consecutive songs that share the same album
            ArrayList<DeviceSongModel> group = new ArrayList<>();
            for (int i = 0; i < songs.size(); i++) {
                // A new group starts only when the album differs from the current group's first
                // song, so only adjacent songs merge: A, A, B gives [[A, A], [B]], while A, B, A
                // gives three groups.
                if (i != 0 && !group.get(0).getDescription().equals(songs.get(i).getDescription())) {
                    groups.add(group);
                    group = new ArrayList<>();
                }
                group.add(songs.get(i));
                // No differing song follows the last group, so it is added here after the final
                // song.
                if (i + 1 == songs.size()) {
                    groups.add(group);
                }
            }
        }
        // Cell height is the width plus a quarter; a width of 200 gives 250.
        groupAdapter = new SongGridAdapter(getActivity(), groups, songLoader.getColumnWidth(4), songLoader.getColumnWidth(4) + (songLoader.getColumnWidth(4) / 4), false);
        gridView.setAdapter(groupAdapter);
        gridView.setOnItemClickListener(new AlbumGridClickListener(this));
    }

    /**
     * Rebuilt on each open so that list taps map back to this album's group.
     */
    void showAlbumSongs(int position) {
        songAdapter = new DialogAdapter(getActivity(), groups.get(position));
        listView.setAdapter(songAdapter);
        listView.setOnItemClickListener(new AlbumSongClickListener(this, position));
    }

    @OnClick(R.id.iv_back)
    public void setBack() {
        showGrid();
    }

    private void showGrid() {
        gridView.setVisibility(View.VISIBLE);
        ll_list.setVisibility(View.GONE);
    }

    final void showSongList() {
        ll_list.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls reuse the cached view; loading again would append every album to groups a
        // second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_song_artist_list, container, false);
            ButterKnife.bind(this, rootView);
            loadAlbums();
        }
        return rootView;
    }
}
