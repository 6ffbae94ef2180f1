/*
 * Lists every song returned by the "Song" query and hands a tapped song to the static listener set
 * by newInstance. onCreateView inflates and binds before loadSongs and setupList, because
 * setupList needs both the bound listView and the loaded songs.
 */
package com.BrabeRel.Disney.Fragments.Audio;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.callback.ItemCallback;
import com.BrabeRel.Disney.Adapters.DialogAdapter;
import com.BrabeRel.Disney.ModelClass.DeviceSongModel;
import com.BrabeRel.Disney.R;
import com.BrabeRel.Disney.UtilityClass.AppUtils;

import java.util.ArrayList;

public class SongAllFragment extends Fragment {
    public static String title = "All Song";
    /**
     * Static, so each newInstance call replaces the callback for every instance.
     */
    static ItemCallback listener;
    @BindView(R.id.lv_song_list)
    ListView listView;
    AppUtils songLoader;
    View rootView;
    DialogAdapter songAdapter;
    ArrayList<DeviceSongModel> songs;

    public static SongAllFragment newInstance(ItemCallback listener) {
        SongAllFragment.listener = listener;
        return new SongAllFragment();
    }

    private void loadSongs() {

        songLoader = new AppUtils(getActivity());
        songs = songLoader.getSongs(getActivity(), "Song");

    }

    private void setupList() {
        songAdapter = new DialogAdapter(getActivity(), songs);
        listView.setAdapter(songAdapter);
        listView.setOnItemClickListener(new AllSongClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call builds the view; later calls return the cached one without
        // reloading.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_song_list, container, false);
            ButterKnife.bind(this, rootView);
            loadSongs();
            setupList();
        }
        return rootView;
    }
}
