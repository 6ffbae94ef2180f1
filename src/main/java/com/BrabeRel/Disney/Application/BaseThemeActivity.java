package com.BrabeRel.Disney.Application;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;

import com.BrabeRel.Disney.Activities.NavigationDrawerActivity;
import com.BrabeRel.Disney.R;
import com.BrabeRel.Disney.UtilityClass.ActivityHelper;
import com.BrabeRel.Disney.UtilityClass.AppConstants;

/**
 * Every screen extends this. It applies the saved day/night mode and colour theme.
 */
public class BaseThemeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be set before super.onCreate, which applies the mode to this activity.
        AppCompatDelegate.setDefaultNightMode(ActivityHelper.getThemeMode(this) == 1
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs after the subclass has set its content view, so the header can be coloured. Index 0
     * keeps the default colours.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        int themeIndex = ActivityHelper.getThemeIndex(this);
        if (themeIndex > 0) {
            for (int id : new int[]{R.id.ll_main, R.id.rl_header}) {
                View header = findViewById(id);
                if (header != null) {
                    header.setBackgroundColor(getResources().getColor(AppConstants.headerColors.get(themeIndex)));
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(getResources().getColor(AppConstants.statusBarColors.get(themeIndex)));
            }
        }
    }

    /**
     * Reopens the album list screen (a new instance) so a newly saved theme shows.
     */
    public void openNavigation() {
        Intent intent = new Intent(this, NavigationDrawerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
