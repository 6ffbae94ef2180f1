/*
 * View binding for DirectAlbumListActivity. The constructor looks up each annotated view in the
 * source view, casts it to its field type and stores it on the target, and routes the back-home
 * icon's clicks to a DirectAlbumListBackHomeListener. unbind clears every field the constructor
 * set and detaches that listener; the nulled target marks the binding as cleared, so a second
 * unbind throws.
 */
package com.BrabeRel.Disney.Activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.BrabeRel.Disney.R;

public class DirectAlbumListActivity_ViewBinding implements Unbinder {
    private DirectAlbumListActivity target;
    /**
     * Held only so unbind can remove the click listener this view receives.
     */
    private View backHomeView;

    public DirectAlbumListActivity_ViewBinding(DirectAlbumListActivity target, View source) {
        this.target = target;
        View view;


        // The quoted text names the field in the exception thrown when the view is missing or of
        // another type.
        target.lv_main = Utils.findRequiredViewAsType(source, R.id.lv_main, "field 'lv_main'", ListView.class);
        target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        target.iv_search_cancle = Utils.findRequiredViewAsType(source, R.id.iv_search_canclce, "field 'iv_search_cancle'", ImageView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);

        // Looked up as a plain View first so the same object can be cast into the field, kept in
        // backHomeView and given the listener.
        view = Utils.findRequiredView(source, R.id.iv_back_home, "field 'iv_back_home' and method 'setIv_back_home'");
        target.iv_back_home = Utils.castView(view, R.id.iv_back_home, "field 'iv_back_home'", ImageView.class);
        backHomeView = view;
        view.setOnClickListener(new DirectAlbumListBackHomeListener(this, target));

        target.tv_header_name = Utils.findRequiredViewAsType(source, R.id.tv_header_name, "field 'tv_header_name'", TextView.class);
        target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);

        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearLayout'", LinearLayout.class);
        target.swipe_refresh_song = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_song, "field 'swipe_refresh_song'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DirectAlbumListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.lv_main = null;
        target.ll_main = null;
        target.ll_search = null;
        target.iv_search_cancle = null;
        target.et_search = null;

        target.iv_back_home = null;
        target.tv_header_name = null;
        target.iv_search = null;
        target.linearLayout = null;
        target.swipe_refresh_song = null;


        // The listener was built with the target, so detaching it stops the view from referring to
        // the activity through it.
        backHomeView.setOnClickListener(null);
        backHomeView = null;


    }
}
