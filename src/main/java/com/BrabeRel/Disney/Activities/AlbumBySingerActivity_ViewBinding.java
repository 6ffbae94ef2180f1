/*
 * Connects AlbumBySingerActivity's six view fields and two click handlers to the inflated layout,
 * and undoes that in unbind. The constructor assigns each required view to the activity, then
 * keeps the back and clear views so their listeners can be detached later. Unbind may run only
 * once; a second call throws.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.BrabeRel.Disney.R;

public class AlbumBySingerActivity_ViewBinding implements Unbinder {
    private AlbumBySingerActivity target;

    /**
     * findRequiredViewAsType throws if the id is absent or has another view type, and names the
     * field in its message.
     */
    public AlbumBySingerActivity_ViewBinding(AlbumBySingerActivity albumBySingerActivity, View view) {
        target = albumBySingerActivity;
        albumBySingerActivity.ll_empty_display = Utils.findRequiredViewAsType(view, R.id.ll_empty_display, "field 'll_empty_display'", LinearLayout.class);
        albumBySingerActivity.listView = Utils.findRequiredViewAsType(view, R.id.lv_album_list, "field 'listView'", ListView.class);
        albumBySingerActivity.ll_main = Utils.findRequiredViewAsType(view, R.id.ll_main, "field 'll_main'", LinearLayout.class);
        albumBySingerActivity.ll_search = Utils.findRequiredViewAsType(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        albumBySingerActivity.ac_textview = Utils.findRequiredViewAsType(view, R.id.ac_textview, "field 'ac_textview'", AutoCompleteTextView.class);
        albumBySingerActivity.linearLayout = Utils.findRequiredViewAsType(view, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
        // The listeners get both this binding and the activity; the quoted text names the handler
        // in lookup errors.
        field_backButton = Utils.findRequiredView(view, R.id.iv_search_back, "method 'setBack'");
        field_backButton.setOnClickListener(new AlbumBySingerBackListener(this, albumBySingerActivity));
        field_clearButton = Utils.findRequiredView(view, R.id.iv_search_canclce, "method 'setClearText'");
        field_clearButton.setOnClickListener(new AlbumBySingerClearTextListener(this, albumBySingerActivity));
    }

    @Override
    public void unbind() {
        AlbumBySingerActivity albumBySingerActivity = target;
        // target is null only after a completed unbind, so a repeat call throws.
        if (albumBySingerActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first so a repeat call is detected; then every bound field is set
            // to null.
            target = null;
            albumBySingerActivity.ll_empty_display = null;
            albumBySingerActivity.listView = null;
            albumBySingerActivity.ll_main = null;
            albumBySingerActivity.ll_search = null;
            albumBySingerActivity.ac_textview = null;
            albumBySingerActivity.linearLayout = null;
            // Listeners are removed before the views are dropped, so later clicks no longer reach
            // the activity.
            field_backButton.setOnClickListener(null);
            field_backButton = null;
            field_clearButton.setOnClickListener(null);
            field_clearButton = null;
        }
    }

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View field_backButton;
    private View field_clearButton;
}
