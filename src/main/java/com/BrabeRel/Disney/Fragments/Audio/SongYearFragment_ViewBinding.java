/*
 * Stores the fragment's song ListView from the layout and clears it on unbind. A second unbind
 * throws IllegalStateException.
 */
package com.BrabeRel.Disney.Fragments.Audio;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.BrabeRel.Disney.R;

public class SongYearFragment_ViewBinding implements Unbinder {
    private SongYearFragment target;

    public SongYearFragment_ViewBinding(SongYearFragment target, View source) {
        this.target = target;

        // Throws if lv_song_list is absent from source or is not a ListView.
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_song_list, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        SongYearFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
    }
}
