package com.BrabeRel.Disney.Activities;

import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;

import com.BrabeRel.Disney.Adapters.FileListAdapter;
import com.BrabeRel.Disney.ModelClass.DeviceSongModel;
import com.BrabeRel.Disney.ModelClass.FileModel;
import com.BrabeRel.Disney.UtilityClass.AppUtils;

import java.io.File;

/**
 * Switches the audio panel between the tabbed library and a folder browser that starts at the
 * storage root. In the browser a folder row opens that folder and a music file row plays it.
 */
class FileManagerToggleListener implements View.OnClickListener, AdapterView.OnItemClickListener {
    final LyricsScrollingActivity activity;

    FileManagerToggleListener(LyricsScrollingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.file_ListView.getVisibility() == View.VISIBLE) {
            activity.file_ListView.setVisibility(View.GONE);
            activity.llUpLayout.setVisibility(View.GONE);
            activity.llTabLayout.setVisibility(View.VISIBLE);
        } else {
            activity.llTabLayout.setVisibility(View.GONE);
            activity.file_ListView.setVisibility(View.VISIBLE);
            activity.llUpLayout.setVisibility(View.VISIBLE);
            showFolder(Environment.getExternalStorageDirectory().getAbsolutePath());
        }
    }

    void showFolder(String path) {
        activity.dataPath = path;
        activity.fileList = activity.loadFiles(new File(path));
        activity.fileListAdapter = new FileListAdapter(activity, activity.fileList);
        activity.file_ListView.setAdapter(activity.fileListAdapter);
        activity.file_ListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FileModel item = activity.fileList.get(position);
        if (item.isEnabled()) {
            activity.llUpLayout.setVisibility(View.VISIBLE);
            showFolder(item.getPath());
        } else if (AppUtils.isMusicFile(item.getLabel())) {
            // Same path as a pick from the library tabs: play it and remember it for this song.
            DeviceSongModel audio = new DeviceSongModel();
            audio.setTitle(item.getLabel());
            audio.setLink(item.getPath());
            activity.onItemSelected(audio);
        }
    }
}
