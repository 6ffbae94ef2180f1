/*
 * Startup screen that runs a series of one-time and recurring setup steps, then moves on after a
 * short delay. onCreate installs a crash handler, and handleIntentError then sends an error passed
 * in by the intent and sets up the fields that startupTasks needs. startupTasks animates the
 * title, restarts the notification service on older platforms and checks the version once. It also
 * schedules a daily alarm if none exists and keeps a review counter at five or more. On the first
 * data load it waits for InitTask to call onInitFinished before navigating; otherwise it navigates
 * at once.
 */
package com.BrabeRel.Disney.Activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.BrabeRel.Disney.Application.BaseThemeActivity;
import com.BrabeRel.Disney.Application.MyApplication;
import com.BrabeRel.Disney.CustomClass.CrashHandler;
import com.BrabeRel.Disney.R;
import com.BrabeRel.Disney.Service.DailyAlarmReceiver;
import com.BrabeRel.Disney.Service.NotificationService;
import com.BrabeRel.Disney.UtilityClass.ActivityHelper;
import com.BrabeRel.Disney.UtilityClass.AppConstants;
import com.BrabeRel.Disney.UtilityClass.AppUtils;

import lyricsapp.core.data.tasks.ErrorLogTask;
import lyricsapp.core.data.tasks.ErrorReportTask;
import lyricsapp.core.data.tasks.InitTask;
import lyricsapp.core.data.tasks.VersionCheckTask;

import java.util.Calendar;

public class SplashActivity extends BaseThemeActivity implements InitTask.InitTaskListener {
    @BindView(R.id.tv_splash)
    TextView textView;

    private Typeface typeface;
    private Animation animation;
    MyApplication app;
    Context context;
    AppUtils connectionHelper;

    /**
     * Also sets app, context, typeface, animation and connectionHelper, which startupTasks uses,
     * so it must run first. The error is reported only when "is_error" is true, a network is
     * available and the text is non-empty. A missing "error" extra makes error null, and the
     * exception that follows is caught below.
     */
    private void handleIntentError() {
        app = (MyApplication) getApplication();
        context = this;
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Lobster.ttf");
        animation = AnimationUtils.loadAnimation(this, R.anim.wave_scale);
        connectionHelper = new AppUtils(this);

        try {
            if (getIntent().getBooleanExtra("is_error", false)) {
                String error = getIntent().getStringExtra("error");
                if (connectionHelper.isNetworkAvailable()) {
                    if (error.length() > 0) {
                        // Each error is sent both as a log entry and as a built error report, and
                        // both tasks run asynchronously.
                        new ErrorLogTask(app.getBaseUrl(), "E", "5 " + getPackageName(), context.getClass().toString(), error.toString(), "", "", "", "").execute();
                        new ErrorReportTask(this, AppConstants.errorReportPrefix + "5 " + getPackageName(), connectionHelper.buildErrorReport(this, error).toString()).execute();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void navigateToMain() {
        // The Handler is created on the main thread, so SplashNavigateRunnable runs there 1500 ms
        // later.
        new Handler().postDelayed(new SplashNavigateRunnable(this), 1500);
    }

    private void startupTasks() {
        textView.setTypeface(typeface);
        textView.startAnimation(animation);

        // Only below API 26, where the platform still allows starting a background service like
        // this. Stopping first makes the service start fresh.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            stopService(new Intent(this, NotificationService.class));
            startService(new Intent(this, NotificationService.class));
        }

        // Runs at most until ActivityHelper reports the version as checked, and only when a
        // network is available.
        if (!ActivityHelper.isVersionChecked(this)) {
            if (connectionHelper.isNetworkAvailable()) {
                new VersionCheckTask(app.getBaseUrl(), getPackageName(), this).execute();
            }
        }

        if (ActivityHelper.isReleaseNotificationEnabled(this)) {
            Intent alarmIntent = new Intent(this, DailyAlarmReceiver.class);
            // With FLAG_NO_CREATE, getBroadcast returns null when no matching PendingIntent
            // exists, which shows whether the alarm is already set. Request code 123 and the
            // intent have to match the call that creates it.
            boolean alarmScheduled = (PendingIntent.getBroadcast(this, 123, alarmIntent, PendingIntent.FLAG_NO_CREATE) != null);
            if (!alarmScheduled) {
                Log.d("::::::", "not Working");
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 123, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                // Targets 1:00:00 AM today. If that time has already passed, AlarmManager fires
                // the first alarm right away and then once a day after that.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR, 1);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.AM_PM, Calendar.AM);

                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
            } else {
                Log.d("::::::", "Working");
            }
        }

        // Keeps the stored review days at five or more; raising it also marks the review as not
        // shown.
        if (ActivityHelper.getReviewDays(this) < 5) {
            ActivityHelper.setReviewDays(this, 5);
            ActivityHelper.setReviewShown(this, false);
        }

        // Navigation waits for InitTask only when the data has not been loaded, and onInitFinished
        // then triggers it.
        if (!ActivityHelper.isDataLoaded(this)) {
            InitTask initTask = new InitTask(this);
            initTask.listener = this;
            initTask.execute();
        } else {
            navigateToMain();
        }
    }

    @Override
    public void onInitFinished() {
        navigateToMain();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installed before inflation so that crashes during the rest of startup also reach
        // CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        handleIntentError();
        startupTasks();
    }
}
