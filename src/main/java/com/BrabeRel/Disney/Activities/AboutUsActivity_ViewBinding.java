/*
 * Connects AboutUsActivity's view fields and click handlers to the inflated layout, and undoes
 * that in unbind. The constructor looks up each required view by id and assigns it to the
 * activity, then keeps the three clickable views so unbind can detach their listeners. Unbind may
 * run only once; a second call throws.
 */
package com.BrabeRel.Disney.Activities;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.BrabeRel.Disney.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    /**
     * findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
     * text names the field or method in that error.
     */
    public AboutUsActivity_ViewBinding(AboutUsActivity aboutUsActivity, View view) {
        target = aboutUsActivity;
        aboutUsActivity.mToolbar = Utils.findRequiredViewAsType(view, R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
        aboutUsActivity.mTitle = Utils.findRequiredViewAsType(view, R.id.au_tvTitle, "field 'mTitle'", TextView.class);
        aboutUsActivity.tv_about_version = Utils.findRequiredViewAsType(view, R.id.tv_about_version, "field 'tv_about_version'", TextView.class);
        aboutUsActivity.mTitleContainer = Utils.findRequiredViewAsType(view, R.id.main_linearlayout_title, "field 'mTitleContainer'", LinearLayout.class);
        aboutUsActivity.mAppBarLayout = Utils.findRequiredViewAsType(view, R.id.main_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
        // Each click listener is built with this binding and the target activity.
        field_facebookButton = Utils.findRequiredView(view, R.id.ll_facebook, "method 'SetFacebook'");
        field_facebookButton.setOnClickListener(new AboutUsFacebookListener(this, aboutUsActivity));
        field_closeButton = Utils.findRequiredView(view, R.id.c_iv_about_us, "method 'SetBack'");
        field_closeButton.setOnClickListener(new AboutUsIconClickListener(this, aboutUsActivity));
        field_backButton = Utils.findRequiredView(view, R.id.iv_back, "method 'SetBack'");
        field_backButton.setOnClickListener(new AboutUsBackButtonListener(this, aboutUsActivity));
    }

    @Override
    public void unbind() {
        AboutUsActivity aboutUsActivity = target;
        // target is the marker for a finished unbind, so a second call lands here.
        if (aboutUsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first is what makes a repeat call detectable.
            target = null;
            aboutUsActivity.mToolbar = null;
            aboutUsActivity.mTitle = null;
            aboutUsActivity.tv_about_version = null;
            aboutUsActivity.mTitleContainer = null;
            aboutUsActivity.mAppBarLayout = null;
            // Listeners are removed before the references are dropped, so the views no longer call
            // into the activity.
            field_facebookButton.setOnClickListener(null);
            field_facebookButton = null;
            field_closeButton.setOnClickListener(null);
            field_closeButton = null;
            field_backButton.setOnClickListener(null);
            field_backButton = null;
        }
    }

    /**
     * Held only so unbind can reach the clickable views again.
     */
    private View field_facebookButton;
    private View field_closeButton;
    private View field_backButton;
}
