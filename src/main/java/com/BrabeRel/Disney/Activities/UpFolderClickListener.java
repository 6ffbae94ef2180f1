package com.BrabeRel.Disney.Activities;

import android.view.View;

import com.BrabeRel.Disney.Adapters.FileListAdapter;

import java.io.File;

/**
 * Handles clicks on the "up" row of LyricsScrollingActivity's file list.
 */
class UpFolderClickListener implements View.OnClickListener {
    final LyricsScrollingActivity.FileManagerHandler handler;

    UpFolderClickListener(LyricsScrollingActivity.FileManagerHandler fileManagerHandler) {
        this.handler = fileManagerHandler;
    }

    @Override
    public void onClick(View paramView) {
        // Move one folder up; at the top level hide the "up" row instead
        String path = this.handler.this$0.currentPath;
        // Drops the last path segment, so "/a/b/c" becomes "/a/b".
        path = path.substring(0, this.handler.this$0.currentPath.lastIndexOf("/"));
        // When no "/" is left, the path stays unchanged and the row is hidden (8 is View.GONE).
        if (path.contains("/")) {

            this.handler.this$0.currentPath = path;
            this.handler.this$0.fileList.clear();
            this.handler.this$0.fileList = this.handler.this$0.loadFiles(new File(path));
            // A new adapter is needed because fileList now refers to a different list.
            this.handler.this$0.fileAdapter = new FileListAdapter(this.handler.this$0, this.handler.this$0.fileList);
            this.handler.this$0.file_ListView.setAdapter(this.handler.this$0.fileAdapter);
        } else {
            this.handler.this$0.llUpLayout.setVisibility(8);
        }
    }
}
