/*
 * Holds dialogs shared by several screens. showRateMe builds an alert on the given activity: its
 * positive button opens the store page for the running package name, and its negative button only
 * dismisses. The activity must still be running when show() is called.
 */
package com.alvaza.sweet.live.face.camera.motion.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alvaza.sweet.live.face.camera.motion.R;

/**
 * Dialogs called from several screens.
 */
public class CalledClass {

    /**
     * Asks the user to rate the app; "rate" opens this app's store page.
     */
    public static void showRateMe(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package name is read from the activity at tap time, so the store
                        // page always matches the installed package.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    }
                })
                .setNegativeButton(R.string.later, null)
                .show();
    }
}
