/*
 * Binds NavigationDrawerActivity's views into its fields, then attaches debounced click listeners
 * to six clickable ids. The constructor does all the lookups from an inflated source view, so it
 * must run after the layout exists. unbind reverses the constructor: it nulls the activity's
 * fields and detaches the listeners, and it may run only once per binding.
 */
package com.BrabeRel.Disney.Activities;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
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

/**
 * Every lookup here is required, so a layout missing any of these ids throws while the binding is
 * built. The click ids are the ones NavigationDrawerActivity names in its @OnClick.
 */
public class NavigationDrawerActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; unbind nulls it to mark the binding as
   * cleared.
   */
  private NavigationDrawerActivity target;

  /**
   * This and the next five fields keep each clickable view so unbind can remove its listener
   * later.
   */
  private View menuOpenView;

  private View searchLayoutView;

  private View searchBackView;

  private View searchCancelView;

  private View retryInternetView;

  private View retryView;

  public NavigationDrawerActivity_ViewBinding(final NavigationDrawerActivity target, View source) {
    this.target = target;

    View view;
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // Looked up as a plain View first because the same view is both a field and a click source;
    // castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.iv_back_home, "field 'iv_back_home' and method 'setMenuOpen'");
    target.iv_back_home = Utils.castView(view, R.id.iv_back_home, "field 'iv_back_home'", ImageView.class);
    menuOpenView = view;
    // Each listener is given both this binding and the activity; the same pairing is used for all
    // six clickable views.
    view.setOnClickListener(new MenuOpenClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'setSearchLayout'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    searchLayoutView = view;
    view.setOnClickListener(new SearchLayoutClickListener(this, target));
    target.tv_header_name = Utils.findRequiredViewAsType(source, R.id.tv_header_name, "field 'tv_header_name'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.ll_no_record = Utils.findRequiredViewAsType(source, R.id.ll_no_record, "field 'll_no_record'", LinearLayout.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_movie_list, "field 'listView'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_movie_list, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Bound as a plain View, so no type is checked for this id.
    target.dummy_swipe_view = Utils.findRequiredView(source, R.id.dummy_swipe_view, "field 'dummy_swipe_view'");
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    // The method names in these description strings only appear in the exception text when an id
    // is missing.
    view = Utils.findRequiredView(source, R.id.iv_search_back, "method 'SetSearchBack'");
    searchBackView = view;
    view.setOnClickListener(new NavSearchBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_search_canclce, "method 'setSearchCancel'");
    searchCancelView = view;
    view.setOnClickListener(new NavSearchCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_retry_internet, "method 'SetRetry'");
    retryInternetView = view;
    view.setOnClickListener(new NavigationRetryClickListener(this, target));
    // btn_retry and btn_retry_internet are separate views with separate listener classes, although
    // both descriptions name SetRetry.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'SetRetry'");
    retryView = view;
    view.setOnClickListener(new NavigationRetryButtonClickListener(this, target));
  }

  @Override
  public void unbind() {
    NavigationDrawerActivity target = this.target;
    // A second call finds target already null and throws instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so a repeated unbind stops at the check above.
    this.target = null;

    target.linearLayout = null;
    target.drawerLayout = null;
    target.iv_back_home = null;
    target.iv_search = null;
    target.tv_header_name = null;
    target.et_search = null;
    target.navigationView = null;
    target.ll_no_record = null;
    target.ll_main = null;
    target.ll_search = null;
    target.listView = null;
    target.swipeRefreshLayout = null;
    target.dummy_swipe_view = null;
    target.ll_no_internet = null;
    target.ll_no_data = null;

    // Removing each listener drops the view's reference to a listener that still holds the
    // activity; the view field is then released too.
    menuOpenView.setOnClickListener(null);
    menuOpenView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    searchBackView.setOnClickListener(null);
    searchBackView = null;
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
    retryInternetView.setOnClickListener(null);
    retryInternetView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
