/*
 * Connects a SettingActivity to its layout. The constructor finds sixteen views by ID and assigns
 * them to the activity's annotated fields, then attaches click listeners to four views for the
 * theme-color, clear-data, privacy-link and back actions. ButterKnife.bind in
 * SettingActivity.onCreate finds this class by its name. unbind clears every field and listener
 * that was set here, and it can succeed only once.
 */
package com.BrabeRel.Disney.Activities;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.BrabeRel.Disney.CustomClass.CircularImageView;
import com.BrabeRel.Disney.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View themeColorView;

  private View clearDataView;

  private View privacyPolicyView;

  private View backHomeView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is absent or the view is not of the given class, and
    // names the quoted field in the message. As a result, setupViews and setupSettings never
    // receive null views once binding has succeeded.
    target.radio_every_day = Utils.findRequiredViewAsType(source, R.id.radio_every_day, "field 'radio_every_day'", RadioButton.class);
    target.radio_every_week = Utils.findRequiredViewAsType(source, R.id.radio_every_week, "field 'radio_every_week'", RadioButton.class);
    target.radio_every_month = Utils.findRequiredViewAsType(source, R.id.radio_every_month, "field 'radio_every_month'", RadioButton.class);
    target.radio_every_time = Utils.findRequiredViewAsType(source, R.id.radio_every_time, "field 'radio_every_time'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_update_time, "field 'radioGroup'", RadioGroup.class);
    target.switch_autoplay = Utils.findRequiredViewAsType(source, R.id.switch_auto_play, "field 'switch_autoplay'", SwitchCompat.class);
    target.switch_notification = Utils.findRequiredViewAsType(source, R.id.switch_notification, "field 'switch_notification'", SwitchCompat.class);
    target.switch_release_notification = Utils.findRequiredViewAsType(source, R.id.switch_release_notification, "field 'switch_release_notification'", SwitchCompat.class);
    target.switch_change_mode = Utils.findRequiredViewAsType(source, R.id.switch_change_mode, "field 'switch_change_mode'", SwitchCompat.class);
    target.circularImageViewTheme = Utils.findRequiredViewAsType(source, R.id.civ_theme_color, "field 'circularImageViewTheme'", CircularImageView.class);
    target.spinner_from = Utils.findRequiredViewAsType(source, R.id.spinner_from, "field 'spinner_from'", Spinner.class);
    target.spinner_to = Utils.findRequiredViewAsType(source, R.id.spinner_to, "field 'spinner_to'", Spinner.class);
    target.ll_notification = Utils.findRequiredViewAsType(source, R.id.ll_notification, "field 'll_notification'", LinearLayout.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_header_name = Utils.findRequiredViewAsType(source, R.id.tv_header_name, "field 'tv_header_name'", TextView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    // The clickable views are stored only so that unbind can remove their listeners. Each listener
    // receives this binding and the target.
    view = Utils.findRequiredView(source, R.id.rl_theme_color, "method 'setThemeColor'");
    themeColorView = view;
    view.setOnClickListener(new SettingThemeColorListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_clear_data, "method 'ClearData'");
    clearDataView = view;
    view.setOnClickListener(new SettingClearDataListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_privacy_policy, "method 'Privacy_link_click'");
    privacyPolicyView = view;
    view.setOnClickListener(new SettingPrivacyLinkListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_back_home, "method 'set_back'");
    backHomeView = view;
    view.setOnClickListener(new SettingBackListener(this, target));
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // The target reference is cleared before the fields, so a repeated call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.radio_every_day = null;
    target.radio_every_week = null;
    target.radio_every_month = null;
    target.radio_every_time = null;
    target.radioGroup = null;
    target.switch_autoplay = null;
    target.switch_notification = null;
    target.switch_release_notification = null;
    target.switch_change_mode = null;
    target.circularImageViewTheme = null;
    target.spinner_from = null;
    target.spinner_to = null;
    target.ll_notification = null;
    target.tv_size = null;
    target.tv_header_name = null;
    target.iv_search = null;

    // Removing the listeners lets the views drop the listener objects, which were created with the
    // activity.
    themeColorView.setOnClickListener(null);
    themeColorView = null;
    clearDataView.setOnClickListener(null);
    clearDataView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
  }
}
