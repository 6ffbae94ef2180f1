/*
 * Fills TodayReleaseActivity's view fields from the inflated layout and attaches click listeners
 * for the calendar icon, the change-date button and the home-back icon; unbind clears both. Each
 * lookup requires the id to be in the layout with the expected type and throws with the quoted
 * description otherwise, so a missing view stops the constructor. The three clickable views are
 * kept in fields so their listeners can be removed. unbind may be called only once.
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

public class TodayReleaseActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already cleared.
   */
  private TodayReleaseActivity target;

  private View viewSearch;

  private View viewChangeDate;

  private View viewBackHome;

  public TodayReleaseActivity_ViewBinding(final TodayReleaseActivity target, View source) {
    this.target = target;

    View view;
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.tv_header_name = Utils.findRequiredViewAsType(source, R.id.tv_header_name, "field 'tv_header_name'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_movie_list, "field 'listView'", ListView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_movie_list, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // iv_search is both a field and the date-picker click target, so it is found once, cast into
    // the field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'ShowDatePicker'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new TodayReleaseDatePickerListener(this, target));
    target.iv_search_back = Utils.findRequiredViewAsType(source, R.id.iv_search_back, "field 'iv_search_back'", ImageView.class);
    target.ll_no_release = Utils.findRequiredViewAsType(source, R.id.ll_no_release, "field 'll_no_release'", LinearLayout.class);
    target.ll_no_record = Utils.findRequiredViewAsType(source, R.id.ll_no_record, "field 'll_no_record'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    // btn_change_date and iv_back_home below are only click targets, so no activity field is set
    // for them.
    view = Utils.findRequiredView(source, R.id.btn_change_date, "method 'change_date'");
    viewChangeDate = view;
    view.setOnClickListener(new TodayReleaseChangeDateListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_back_home, "method 'setHomeBack'");
    viewBackHome = view;
    view.setOnClickListener(new TodayReleaseHomeBackListener(this, target));
  }

  @Override
  public void unbind() {
    TodayReleaseActivity target = this.target;
    // A second unbind throws rather than touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.tv_header_name = null;
    target.et_search = null;
    target.listView = null;
    target.ll_main = null;
    target.ll_search = null;
    target.swipeRefreshLayout = null;
    target.iv_search = null;
    target.iv_search_back = null;
    target.ll_no_release = null;
    target.ll_no_record = null;
    target.ll_no_data = null;
    target.ll_no_internet = null;

    // Removing the listeners stops clicks from reaching the activity after its fields are cleared.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewChangeDate.setOnClickListener(null);
    viewChangeDate = null;
    viewBackHome.setOnClickListener(null);
    viewBackHome = null;
  }
}
