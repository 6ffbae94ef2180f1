/*
 * Connects SongAlbumFragment to its layout. The constructor looks up four views by id, stores them
 * in the fragment's fields, and attaches the back-button listener. unbind clears both and may run
 * only once.
 */
package com.BrabeRel.Disney.Fragments.Audio;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.BrabeRel.Disney.R;

public class SongAlbumFragment_ViewBinding implements Unbinder {
    private SongAlbumFragment target;

    private View backView;

    public SongAlbumFragment_ViewBinding(final SongAlbumFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type; the quoted text names the field in that error.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_song_artist, "field 'gridView'", GridView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_song_list, "field 'listView'", ListView.class);
        target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
        target.tv_song_header = Utils.findRequiredViewAsType(source, R.id.tv_song_header, "field 'tv_song_header'", TextView.class);
        // The view found here is kept in backView so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'setBack'");
        backView = view;
        view.setOnClickListener(new AlbumBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        SongAlbumFragment target = this.target;
        // A second unbind fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridView = null;
        target.listView = null;
        target.ll_list = null;
        target.tv_song_header = null;

        // Removing the listener drops its reference to the fragment.
        backView.setOnClickListener(null);
        backView = null;
    }
}
