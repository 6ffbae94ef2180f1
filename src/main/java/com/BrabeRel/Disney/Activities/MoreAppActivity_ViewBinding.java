/*
 * Binds the more-apps screen. The constructor copies nine views from the inflated layout into the
 * activity's fields and attaches click listeners to four more views, two whose lookup descriptions
 * name setHomeBack and two naming setRetry. Those four views are kept here so unbind can detach
 * their listeners. unbind clears every field it set and may run once per binding.
 */
package com.BrabeRel.Disney.Activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.BrabeRel.Disney.R;

/**
 * Every lookup here is required, so a layout missing any of these ids throws while the binding is
 * built. swipeMoreApp is not bound: bindAppOne finds it in the inflated card layout.
 */
public class MoreAppActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value is how a second unbind call is detected.
   */
  private MoreAppActivity target;

  /**
   * These four views are held only so unbind can remove the listeners set on them.
   */
  private View backView;

  private View noBackView;

  private View retryView;

  private View retryButtonView;

  public MoreAppActivity_ViewBinding(final MoreAppActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup before being copied into its own field.
    View view;
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
    target.tv_header_name = Utils.findRequiredViewAsType(source, R.id.tv_header_name, "field 'tv_header_name'", TextView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_more_app, "field 'linearLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_more_app, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    target.ll_no_record = Utils.findRequiredViewAsType(source, R.id.ll_no_record, "field 'll_no_record'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'setHomeBack'");
    backView = view;
    view.setOnClickListener(new MoreAppHomeBackListener(this, target));
    view = Utils.findRequiredView(source, R.id.no_back, "method 'setHomeBack'");
    noBackView = view;
    view.setOnClickListener(new MoreAppHomeBackButtonListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_retry1, "method 'setRetry'");
    retryView = view;
    view.setOnClickListener(new MoreAppRetryListener(this, target));
    view = Utils.findRequiredView(source, R.id.bt_retry, "method 'setRetry'");
    retryButtonView = view;
    view.setOnClickListener(new MoreAppRetryButtonListener(this, target));
  }

  @Override
  public void unbind() {
    MoreAppActivity target = this.target;
    // Clearing target before the field and listener resets means a repeated call fails here
    // without touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStub = null;
    target.tv_header_name = null;
    target.iv_search = null;
    target.linearLayout = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.ll_no_internet = null;
    target.ll_no_record = null;
    target.ll_no_data = null;

    // Detaching the listeners drops their references to the activity, so the views no longer hold
    // it.
    backView.setOnClickListener(null);
    backView = null;
    noBackView.setOnClickListener(null);
    noBackView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
