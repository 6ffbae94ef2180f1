/*
 * Binds HelpActivity's search icon, title and list fields to views under a source view, and wires
 * the back icon's click to SetBack through HelpBackClickListener. unbind clears those fields and
 * the listener, and only the first call succeeds.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.BrabeRel.Disney.R;

public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity target;

    private View backHomeView;

    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        View view;
        target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
        target.tv_header_name = Utils.findRequiredViewAsType(source, R.id.tv_header_name, "field 'tv_header_name'", TextView.class);
        target.lv_help = Utils.findRequiredViewAsType(source, R.id.lv_help, "field 'lv_help'", ListView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_home, "method 'SetBack'");
        backHomeView = view;
        view.setOnClickListener(new HelpBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        HelpActivity target = this.target;
        // target doubles as the bound flag: it is nulled right after this check, so a second
        // unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_search = null;
        target.tv_header_name = null;
        target.lv_help = null;

        // The back view is kept in a field only so its listener can be removed here.
        backHomeView.setOnClickListener(null);
        backHomeView = null;
    }
}
