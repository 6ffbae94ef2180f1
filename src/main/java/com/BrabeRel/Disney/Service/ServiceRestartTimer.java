package com.BrabeRel.Disney.Service;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.BrabeRel.Disney.UtilityClass.ActivityHelper;

/**
 * Countdown that only reaches onFinish after a full interval with the screen off. It may then show
 * the daily notification and stop the service.
 */
class ServiceRestartTimer extends CountDownTimer {
    final NotificationService service;
    final long tickMillis;
    final Handler restartHandler = new Handler();

    ServiceRestartTimer(NotificationService notificationService, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.service = notificationService;
        this.tickMillis = countDownInterval;
    }

    @Override
    public void onFinish() {
        if (this.service.appUtils.canShowNotification() == true) {
            // At most one notification per day
            if (ActivityHelper.getLastNotificationDay(this.service.context) != this.service.appUtils.getCurrentDay()) {

                ActivityHelper.setLastNotificationDay(service.context, service.appUtils.getCurrentDay());

                // nextInt(3) gives 0, 1 or 2. One time in three an app notification is shown,
                // otherwise a song notification.
                service.currentIndex = service.random.nextInt(3);

                if (service.currentIndex == 2){
                    Log.d(service.logTag, "onTick: 2");
                    service.showAppNotification(service.context);
                }else {
                    Log.d(service.logTag, "onTick: " + service.currentIndex);
                    service.showSongNotification();
                }

            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                Intent serviceIntent = new Intent(this.service, NotificationService.class);
                // Stopping triggers onDestroy, which starts the service again with a new timer.
                this.service.stopService(serviceIntent);
            }
            Log.d(service.logTag, "start service itself");
        } else {
            Log.d(service.logTag, "restart");
            // While notifications are not allowed, the whole countdown runs again.
            start();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // While the screen is on the countdown keeps starting over, one tick later: start() ticks at
        // once, which would check the screen again in a loop that never yields. The cancel() there
        // drops the tick that this one still schedules.
        if (this.service.appUtils.isScreenOn(this.service.context) == true){
            cancel();
            restartHandler.postDelayed(() -> { cancel(); start(); }, tickMillis);
        } else {
            Log.d(service.logTag, "screen off " + millisUntilFinished);
        }
    }
}
