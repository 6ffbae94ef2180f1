/*
 * Binds the theme picker layout into ThemeSelectActivity fields and wires the apply and back views
 * to click listeners; unbind reverses this. Each lookup requires the id to exist with the expected
 * type and fails with the quoted description otherwise. The two clickable views are kept so unbind
 * can remove their listeners. unbind may be called only once.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.BrabeRel.Disney.CustomClass.CircularImageView;
import com.BrabeRel.Disney.R;

public class ThemeSelectActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already cleared.
   */
  private ThemeSelectActivity target;

  private View viewApplyTheme;

  private View viewBack;

  public ThemeSelectActivity_ViewBinding(final ThemeSelectActivity target, View source) {
    this.target = target;

    View view;
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    // tv_apply_theme is both a field and a click target, so it is found once, cast into the field,
    // kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_apply_theme, "field 'tv_apply_theme' and method 'ApplyTheme'");
    target.tv_apply_theme = Utils.castView(view, R.id.tv_apply_theme, "field 'tv_apply_theme'", TextView.class);
    viewApplyTheme = view;
    view.setOnClickListener(new ThemeSelectApplyListener(this, target));
    // iv_back is only a click target, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'SetBack'");
    viewBack = view;
    view.setOnClickListener(new ThemeSelectBackListener(this, target));
    // The order is six, one, two, three, four, five, so index 0 holds civ_six and index 1 holds
    // civ_one. list_relative_layout below uses the same order, so one index picks a matching image
    // and layout.
    target.list_circular_imageview = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.civ_six, "field 'list_circular_imageview'", CircularImageView.class),
        Utils.findRequiredViewAsType(source, R.id.civ_one, "field 'list_circular_imageview'", CircularImageView.class),
        Utils.findRequiredViewAsType(source, R.id.civ_two, "field 'list_circular_imageview'", CircularImageView.class),
        Utils.findRequiredViewAsType(source, R.id.civ_three, "field 'list_circular_imageview'", CircularImageView.class),
        Utils.findRequiredViewAsType(source, R.id.civ_four, "field 'list_circular_imageview'", CircularImageView.class),
        Utils.findRequiredViewAsType(source, R.id.civ_five, "field 'list_circular_imageview'", CircularImageView.class));
    target.list_relative_layout = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rl_six, "field 'list_relative_layout'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'list_relative_layout'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'list_relative_layout'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'list_relative_layout'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_four, "field 'list_relative_layout'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_five, "field 'list_relative_layout'", RelativeLayout.class));
  }

  @Override
  public void unbind() {
    ThemeSelectActivity target = this.target;
    // A second unbind throws rather than touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_header = null;
    target.tv_apply_theme = null;
    target.list_circular_imageview = null;
    target.list_relative_layout = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    viewApplyTheme.setOnClickListener(null);
    viewApplyTheme = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
