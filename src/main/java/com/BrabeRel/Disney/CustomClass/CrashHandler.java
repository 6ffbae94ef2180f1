/*
 * As a thread's uncaught-exception handler, it turns a crash into a restart. It formats the trace
 * as text, asks the system to open the splash screen in a cleared task, and then kills its own
 * process.
 */
package com.BrabeRel.Disney.CustomClass;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;

import com.BrabeRel.Disney.Activities.SplashActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Restarts SplashActivity with "is_error" and the stack trace in "error" (read by its
 * handleIntentError), then ends the crashed process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Activity activity;

    public CrashHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.putExtra("is_error", true);
        intent.putExtra("error", trace.toString());
        // CLEAR_TASK together with NEW_TASK removes the old activities, so Back cannot return to a
        // screen of the crashed process.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        Process.killProcess(Process.myPid());
    }
}
