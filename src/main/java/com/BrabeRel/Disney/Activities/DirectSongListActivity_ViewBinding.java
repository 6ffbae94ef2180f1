/*
 * View binding for DirectSongListActivity. The constructor fills the activity's annotated view
 * fields from the source view and gives seven clickable views their own listener objects, each
 * built with this binding and the target. Each clickable view is also kept in a field so unbind
 * can detach its listener. unbind nulls the target first, so a second call throws, then clears the
 * fields the constructor set and detaches all seven listeners.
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

public class DirectSongListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat call is detected.
   */
  private DirectSongListActivity  target;


  /**
   * These View fields exist only so unbind can remove the listeners the constructor sets.
   */
  private View backHomeView;

  private View searchBackView;

  private View searchView;

  private View searchCancelView;

  private View retryView;

  private View retryInternetView;

  private View okayView;

  public DirectSongListActivity_ViewBinding(DirectSongListActivity target, View source) {
    this.target = target;
    View view;


    target.lv_main = Utils.findRequiredViewAsType(source, R.id.lv_main, "field 'lv_main'", ListView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    // Views that need both a field and a click handler are found as a plain View first and then
    // cast, so one object serves as the field, the saved reference and the listener's view.
    view = Utils.findRequiredView(source, R.id.iv_search_canclce, "field 'iv_search_cancle' and method 'setSerchCancle'");
    target.iv_search_cancle = Utils.castView(view, R.id.iv_search_canclce, "field 'iv_search_cancle'", ImageView.class);
    searchCancelView = view;
    view.setOnClickListener(new DirectSongListSearchCancelListener(
      this,target));
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);


    // The description names both the field and the method, so the exception for a missing view
    // mentions each.
    view = Utils.findRequiredView(source, R.id.iv_back_home, "field 'iv_back_home' and method 'setBackHome'");
    target.iv_back_home = Utils.castView(view, R.id.iv_back_home, "field 'iv_back_home'", ImageView.class);
    backHomeView = view;
    view.setOnClickListener(new DirectSongListBackHomeListener(
      this,target));
    target.tv_header_name = Utils.findRequiredViewAsType(source, R.id.tv_header_name, "field 'tv_header_name'", TextView.class);

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearLayout'", LinearLayout.class);
    target.swipe_refresh_song = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_song, "field 'swipe_refresh_song'", SwipeRefreshLayout.class);

    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_no_record = Utils.findRequiredViewAsType(source, R.id.ll_no_record, "field 'll_no_record'", LinearLayout.class);


    // Views bound only for clicks get no typed field on the activity, and their description lists
    // just the method.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'setRetry'");
    retryView = view;
    view.setOnClickListener(new DirectSongRetryClick(
      this,target));
    // Both retry buttons are labelled for setRetry but receive separate listener objects.
    view = Utils.findRequiredView(source, R.id.btn_retry_internet, "method 'setRetry'");
    retryInternetView = view;
    view.setOnClickListener(new DirectSongRetryTap(
      this,target));
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'setSerchLayout'");
    searchView = view;
    view.setOnClickListener(new DirectSongSearchLayoutClick(
      this,target));
    view = Utils.findRequiredView(source, R.id.iv_search_back, "method 'SetSearchBack'");
    searchBackView = view;
    view.setOnClickListener(new DirectSongSearchBackClick(
      this,target));
    // The okay button is labelled for setBackHome, the same handler as the back icon.
    view = Utils.findRequiredView(source, R.id.btn_okay, "method 'setBackHome'");
    okayView = view;
    view.setOnClickListener(new DirectSongHomeClick(
      this,target));
  }

  @Override
  public void unbind() {
    DirectSongListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    target.lv_main = null;
    target.ll_main = null;
    target.ll_search = null;
    target.iv_search_cancle = null;
    target.et_search = null;

    target.iv_back_home = null;
    target.tv_header_name = null;

    target.linearLayout = null;
    target.swipe_refresh_song = null;

    target.ll_no_internet = null;
    target.ll_no_data = null;
    target.ll_no_record = null;

    // Each listener was built with the target, so detaching it removes the view's path back to the
    // activity.
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;


    backHomeView.setOnClickListener(null);
    backHomeView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    retryInternetView.setOnClickListener(null);
    retryInternetView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    searchBackView.setOnClickListener(null);
    searchBackView = null;
    okayView.setOnClickListener(null);
    okayView = null;

  }
}
