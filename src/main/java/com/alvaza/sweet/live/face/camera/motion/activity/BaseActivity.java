/*
 * Holds state the screens share. A static slot passes the cropped bitmap from one screen to the
 * next, and the ad consent answer is kept in private shared preferences in the "ads" file. A
 * screen must set the slot before the next screen's onCreate runs, because EditActivity reads it
 * there. The slot holds only the latest bitmap and is null until something sets it.
 * checkForConsent records the banner type first and shows its dialog only while no answer is
 * stored.
 */
package com.alvaza.sweet.live.face.camera.motion.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alvaza.sweet.live.face.camera.motion.R;

/**
 * Base of the screens: the cropped image handed from CropActivity to EditActivity, and the ad
 * consent.
 */
public class BaseActivity extends AppCompatActivity {

    static final String PREFS = "ads";
    static final String PERSONALISED = "personalised";
    /**
     * Static, so it outlives the screen that set it; each call to the setter replaces the previous
     * bitmap.
     */
    private static Bitmap finalCropedImage;
    public Context context;
    public int mTypeBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    public static void setFinalCropedImage(Bitmap bitmap) {
        finalCropedImage = bitmap;
    }

    public static Bitmap getFinalCropedImage() {
        return finalCropedImage;
    }

    /**
     * Asks once whether ads may be personalised and keeps the answer; later calls ask nothing.
     * The third argument is not read; its caller passes null.
     */
    public void checkForConsent(Activity activity, int typeBanner, Object unused) {
        // Stored even when the dialog is skipped, so mTypeBanner always reflects the latest call.
        mTypeBanner = typeBanner;
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS, MODE_PRIVATE);
        // Any stored answer, yes or no, ends the call here, so the dialog appears only once per
        // set of app data.
        if (prefs.contains(PERSONALISED)) {
            return;
        }
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Yes stores true and no stores false. With setCancelable(false), back and outside
                // taps do not dismiss the dialog, so only these two buttons close it.
                prefs.edit().putBoolean(PERSONALISED, which == DialogInterface.BUTTON_POSITIVE).apply();
            }
        };
        new AlertDialog.Builder(activity)
                .setMessage(R.string.consent_message)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, answer)
                .setNegativeButton(R.string.no, answer)
                .show();
    }
}
