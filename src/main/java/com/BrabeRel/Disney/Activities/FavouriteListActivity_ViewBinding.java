/*
 * Connects FavouriteListActivity's view fields and click handlers to views found under a source
 * view. The constructor looks up each required view and stores it in the activity's field. It also
 * gives each of the five clickable views a listener object that holds this binding and the
 * activity. The clickable views are kept here so unbind can detach their listeners and drop every
 * reference. unbind works once, and a second call throws IllegalStateException.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.BrabeRel.Disney.R;

public class FavouriteListActivity_ViewBinding implements Unbinder {
    private FavouriteListActivity target;

    private View backHomeView;

    private View searchLayoutView;

    private View searchBackView;

    private View searchCancelView;

    private View backButtonView;

    public FavouriteListActivity_ViewBinding(final FavouriteListActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the exception raised when the id is missing from the
        // layout or the view is of another type.
        target.tv_header_name = Utils.findRequiredViewAsType(source, R.id.tv_header_name, "field 'tv_header_name'", TextView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_song_activity, "field 'listView'", ListView.class);
        target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
        // view is reused for each clickable view; the matching field keeps it for unbind.
        view = Utils.findRequiredView(source, R.id.iv_search_canclce, "method 'setSearchCancel'");
        searchCancelView = view;
        view.setOnClickListener(new FavouriteSearchCancelClick(this, target));

        view = Utils.findRequiredView(source, R.id.iv_search, "method 'setSearchLayout'");
        searchLayoutView = view;
        view.setOnClickListener(new FavouriteSearchLayoutClick(this, target));

        view = Utils.findRequiredView(source, R.id.iv_search_back, "method 'SetSearchBack'");
        searchBackView = view;
        view.setOnClickListener(new FavouriteSearchBackClick(this, target));

        view = Utils.findRequiredView(source, R.id.iv_back_home, "method 'setIvBack'");
        backHomeView = view;
        view.setOnClickListener(new FavouriteBackClick(this, target));

        view = Utils.findRequiredView(source, R.id.btn_back, "method 'setBackButton'");
        backButtonView = view;
        view.setOnClickListener(new FavouriteBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        FavouriteListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so it acts as the marker that makes a repeat
        // unbind fail at the check above.
        this.target = null;

        target.tv_header_name = null;
        target.et_search = null;
        target.ll_main = null;
        target.ll_search = null;
        target.listView = null;
        target.ll_nodata = null;

        // Removing each listener stops the views from holding listener objects that reference the
        // activity.
        searchCancelView.setOnClickListener(null);
        searchCancelView = null;
        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;
        searchBackView.setOnClickListener(null);
        searchBackView = null;
        backHomeView.setOnClickListener(null);
        backHomeView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
