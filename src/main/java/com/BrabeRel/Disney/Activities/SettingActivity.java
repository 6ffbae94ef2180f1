/*
 * Runs the settings screen. onCreate inflates the layout, binds the annotated views and loads a
 * banner ad. It then fills in display-only information (the header, the database size and the
 * theme preview) and restores each stored preference into its control before attaching change
 * listeners. The click handlers open a clear-data confirmation, the privacy link or the theme
 * picker, or go back.
 */
package com.BrabeRel.Disney.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BrabeRel.Disney.Application.BaseThemeActivity;
import com.BrabeRel.Disney.CustomClass.CircularImageView;
import com.BrabeRel.Disney.R;
import com.BrabeRel.Disney.UtilityClass.ActivityHelper;
import com.BrabeRel.Disney.UtilityClass.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class SettingActivity
  extends BaseThemeActivity
{
  @BindView(R.id.civ_theme_color)
  CircularImageView circularImageViewTheme;
  /**
   * Interval values in days: 1, 7 and 30 equal the cases that setupSettings maps to the day, week
   * and month buttons, and timeInterval's 0 equals the every-time case.
   */
  int dayInterval = 1;
  int weekInterval = 7;
  AppUtils utilityHelper;
  @BindView(R.id.iv_search)
  ImageView iv_search;
  @BindView(R.id.ll_notification)
  LinearLayout ll_notification;
  int monthInterval = 30;
  @BindView(R.id.radio_group_update_time)
  RadioGroup radioGroup;
  @BindView(R.id.radio_every_day)
  RadioButton radio_every_day;
  @BindView(R.id.radio_every_month)
  RadioButton radio_every_month;
  @BindView(R.id.radio_every_time)
  RadioButton radio_every_time;
  @BindView(R.id.radio_every_week)
  RadioButton radio_every_week;
  @BindView(R.id.spinner_from)
  Spinner spinner_from;
  @BindView(R.id.spinner_to)
  Spinner spinner_to;
  @BindView(R.id.switch_auto_play)
  SwitchCompat switch_autoplay;
  @BindView(R.id.switch_change_mode)
  SwitchCompat switch_change_mode;
  @BindView(R.id.switch_notification)
  SwitchCompat switch_notification;
  @BindView(R.id.switch_release_notification)
  SwitchCompat switch_release_notification;
  @BindView(R.id.tv_header_name)
  TextView tv_header_name;
  @BindView(R.id.tv_size)
  TextView tv_size;
  Context context;
  int timeInterval = 0;
  /**
   * Holds the stored interval read in setupSettings. Any value other than 0, 7 or 30 selects the
   * every-day button.
   */
  int updateInterval;
  private AdView adView;
  
  final void setupViews()
  {
    // setThemeColor uses context, so it must be set here. onCreate calls this method before any
    // click can arrive.
    this.context = this;
    this.tv_header_name.setText(getResources().getString(R.string.setting_header));
    this.utilityHelper = new AppUtils(this);
    this.iv_search.setVisibility(View.GONE);
    // Show the database size in KB
    try
    {
      // File.length returns 0 for a missing file, so a database that has not been created yet
      // shows 0.00KB. For example, 2048 bytes / 1024 becomes 2.00KB. String.format uses the
      // default locale, so the decimal mark may be a comma.
      File databaseFile = getDatabasePath("SERVICE_DB");
      double d = databaseFile.length();
      d /= 1024.0D;
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append(String.format("%.2f", d));
      localStringBuilder.append("KB");
      this.tv_size.setText(localStringBuilder.toString());
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      this.tv_size.setText("calculating..");
    }
    // The notification row is hidden on API level 26 (O) and below.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
      this.ll_notification.setVisibility(View.GONE);
    }
    // Theme index 0 shows the color wheel in the preview circle; any other index keeps the
    // layout's image.
    if (ActivityHelper.getThemeIndex(this.context) == 0) {
      this.circularImageViewTheme.setImageResource(R.drawable.vac_color_wheel);
    }
  }
  
  final void setupSettings()
  {
    this.updateInterval = ActivityHelper.getUpdateInterval(this);
    RadioButton intervalButton;
    // Maps the stored interval to a button: 30 gives month, 7 gives week and 0 gives every time,
    // while 1 and every unlisted value fall back to day.
    switch (this.updateInterval)
    {
    default: 
      intervalButton = this.radio_every_day;
      break;
    case 30: 
      intervalButton = this.radio_every_month;
      break;
    case 7: 
      intervalButton = this.radio_every_week;
      break;
    case 1: 
      intervalButton = this.radio_every_day;
      break;
    case 0: 
      intervalButton = this.radio_every_time;
    }
    // Each checked state here is restored before its listener is attached, so restoring it does
    // not trigger change handling.
    intervalButton.setChecked(true);
    this.switch_autoplay.setChecked(ActivityHelper.isAutoPlayEnabled(this));
    this.switch_autoplay.setOnCheckedChangeListener(new AutoPlayToggleListener(this));
    this.switch_notification.setChecked(ActivityHelper.isNotificationEnabled(this));
    this.switch_notification.setOnCheckedChangeListener(new NotificationToggleListener(this));
    this.switch_release_notification.setChecked(ActivityHelper.isReleaseNotificationEnabled(this));
    this.switch_release_notification.setOnCheckedChangeListener(new ReleaseNotificationToggleListener(this));
    // Only mode 1 turns the switch on; for any other mode the switch keeps its layout default.
    if (ActivityHelper.getThemeMode(this) == 1) {
      this.switch_change_mode.setChecked(true);
    }
    this.switch_change_mode.setOnCheckedChangeListener(new ThemeModeToggleListener(this));
    this.radioGroup.setOnCheckedChangeListener(new UpdateIntervalListener(this));
    ArrayAdapter<String> fromAdapter = new ArrayAdapter<>(this, R.layout.singel_raw_spinner_item, getResources().getStringArray(R.array.from_time_value));
    fromAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
    this.spinner_from.setAdapter(fromAdapter);
    ArrayAdapter<String> toAdapter = new ArrayAdapter<>(this, R.layout.singel_raw_spinner_item, getResources().getStringArray(R.array.to_time_value));
    toAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
    this.spinner_to.setAdapter(toAdapter);
    // The stored indices are positions in the from_time_value and to_time_value arrays loaded just
    // above.
    this.spinner_from.setSelection(ActivityHelper.getFromTimeIndex(this));
    this.spinner_to.setSelection(ActivityHelper.getToTimeIndex(this));
    this.spinner_from.setOnItemSelectedListener(new FromTimeSelectedListener(this));
    this.spinner_to.setOnItemSelectedListener(new ToTimeSelectedListener(this));
  }
  
  @OnClick({R.id.rl_clear_data})
  public void ClearData()
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(getResources().getString(R.string.confirm_delete));
    builder.setMessage(getResources().getString(R.string.delete_message));
    builder.setPositiveButton("Ok", new ClearDataDialogListener(this));
    builder.setNegativeButton("Cancel", new SettingDialogDismissListener(this));
    // The window background can only be changed once the dialog is shown. A failure while styling
    // is caught, so the dialog still appears.
    Dialog dialog = builder.create();
    dialog.show();
    try
    {
      if (ActivityHelper.getThemeMode(this) == 1) {
        dialog.getWindow().setBackgroundDrawableResource(R.color.night_background);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  @OnClick({R.id.ll_privacy_policy})
  public void Privacy_link_click()
  {
    // Opens the link from the privacy_policy_link string in whichever app handles ACTION_VIEW for
    // it.
    Intent localIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_link)));
    localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(localIntent);
  }
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_setting);
    // Binding must come after setContentView, because the views are looked up in the inflated
    // layout. It must also come before setupViews and setupSettings, which use the bound fields.
    ButterKnife.bind(this);
    this.adView = findViewById(R.id.adView);
    // The ad is loaded with a default request that has no extra parameters.
    AdRequest request = new AdRequest.Builder().build();
    this.adView.loadAd(request);
    setupViews();
    setupSettings();
  }
  
  @OnClick({R.id.rl_theme_color})
  public void setThemeColor()
  {
    startActivity(new Intent(this.context, ThemeSelectActivity.class));
  }
  
  @OnClick({R.id.iv_back_home})
  public void set_back()
  {
    // Behaves the same as the system back button.
    onBackPressed();
  }
}
