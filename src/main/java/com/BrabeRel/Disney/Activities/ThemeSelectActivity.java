/*
 * Lets the user preview one of six colour themes and save the choice. The selected index, 0 to 5,
 * selects a swatch in the bound list and, for 1 and above, the header and status-bar colours from
 * AppConstants. onCreate loads the saved index and previews it, ThemeSelect changes the preview
 * when a tile is tapped, and ApplyTheme stores the index and opens the navigation screen.
 */
package com.BrabeRel.Disney.Activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BrabeRel.Disney.Application.BaseThemeActivity;
import com.BrabeRel.Disney.CustomClass.CircularImageView;
import com.BrabeRel.Disney.R;
import com.BrabeRel.Disney.UtilityClass.ActivityHelper;
import com.BrabeRel.Disney.UtilityClass.AppConstants;

import java.util.List;

public class ThemeSelectActivity extends BaseThemeActivity {

    @BindView(R.id.rl_header)
    RelativeLayout rl_header;
    @BindView(R.id.tv_apply_theme)
    TextView tv_apply_theme;
    /**
     * List order is the theme index: civ_six and rl_six come first, which matches ThemeSelect
     * mapping rl_six to 0.
     */
    @BindViews({R.id.civ_six, R.id.civ_one, R.id.civ_two, R.id.civ_three, R.id.civ_four, R.id.civ_five})
    List<CircularImageView> list_circular_imageview;
    @BindViews({R.id.rl_six, R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.rl_four, R.id.rl_five})
    List<RelativeLayout> list_relative_layout;

    Context context;
    int selectedTheme = 0;

    @OnClick(R.id.iv_back)
    public void SetBack() {
        onBackPressed();
    }

    /**
     * Removes every border, then gives the selected swatch a border width of 8. The index has to
     * be in 0..5 because it indexes the six-item list. Index 0 skips recolouring, so the header
     * and status bar keep their current colours. For example, tapping rl_three selects index 3 and
     * uses headerColors.get(3).
     */
    private void selectTheme(int selectedTheme) {
        this.selectedTheme = selectedTheme;
        for (int i = 0; i < list_circular_imageview.size(); i++) {
            list_circular_imageview.get(i).setBorderWidth(0);
        }
        list_circular_imageview.get(selectedTheme).setBorderWidth(8);

        if (selectedTheme > 0 && selectedTheme <= AppConstants.headerColors.size()) {
            rl_header.setBackgroundColor(getResources().getColor(AppConstants.headerColors.get(selectedTheme)));

            // setStatusBarColor only exists from Lollipop on, so older devices change only the
            // header.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.getWindow().setStatusBarColor(getResources().getColor(AppConstants.statusBarColors.get(selectedTheme)));
            }
        }
    }

    private void loadSavedTheme() {
        selectedTheme = ActivityHelper.getThemeIndex(context);
    }

    private void applySelectedTheme() {
        selectTheme(selectedTheme);
    }

    @OnClick(R.id.tv_apply_theme)
    public void ApplyTheme() {
        // The index is saved before navigating, so the next screen can read the new theme.
        ActivityHelper.setThemeIndex(context, selectedTheme);
        openNavigation();
    }

    public void ThemeSelect(View v) {
        switch (v.getId()) {
            case R.id.rl_one:
                selectedTheme = 1;
                break;
            case R.id.rl_two:
                selectedTheme = 2;
                break;
            case R.id.rl_three:
                selectedTheme = 3;
                break;
            case R.id.rl_four:
                selectedTheme = 4;
                break;
            case R.id.rl_five:
                selectedTheme = 5;
                break;
            case R.id.rl_six:
                selectedTheme = 0;
                break;
            default:
                // Views other than the six tiles return early and leave the selection unchanged.
                return;
        }
        selectTheme(selectedTheme);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_select);
        ButterKnife.bind(this);
        context = this;
        loadSavedTheme();
        applySelectedTheme();
    }
}
