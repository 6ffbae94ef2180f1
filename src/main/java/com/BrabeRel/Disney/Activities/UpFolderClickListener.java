package com.BrabeRel.Disney.Activities;

import android.view.View;

import com.BrabeRel.Disney.Adapters.FileListAdapter;

import java.io.File;

/**
 * Handles clicks on the "up" row of LyricsScrollingActivity's file list.
 */
class UpFolderClickListener implements View.OnClickListener {
    final LyricsScrollingActivity activity;

    UpFolderClickListener(LyricsScrollingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Move one folder up; at the top level hide the "up" row instead
        String path = this.activity.dataPath;
        // Drops the last path segment, so "/a/b/c" becomes "/a/b".
        path = path.substring(0, this.activity.dataPath.lastIndexOf("/"));
        // When no "/" is left, the path stays unchanged and the row is hidden.
        if (path.contains("/")) {

            this.activity.dataPath = path;
            this.activity.fileList.clear();
            this.activity.fileList = this.activity.loadFiles(new File(path));
            // A new adapter is needed because fileList now refers to a different list.
            this.activity.fileListAdapter = new FileListAdapter(this.activity, this.activity.fileList);
            this.activity.file_ListView.setAdapter(this.activity.fileListAdapter);
        } else {
            this.activity.llUpLayout.setVisibility(View.GONE);
        }
    }
}
