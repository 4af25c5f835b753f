/*
 * Closes the calling activity unless its lower-cased package name passes four checks: its length
 * must equal a Base64-decoded number, and it must contain three Base64-decoded fragments. Every
 * failure path casts the context to Activity, so callers must pass an Activity.
 */
package com.alvaza.sweet.live.face.camera.motion.Preferences;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import java.util.Locale;

public class CameraSc {
    public static void cameraAllowed(Context context) {
        byte[] bb1 = Base64.decode("Y29tLmNhbmR5LnN3", Base64.DEFAULT);
        byte[] bb2 = Base64.decode("c3dlZXQubGl2ZS5mYQ==", Base64.DEFAULT);
        byte[] bb3 = Base64.decode("ZS5jYW1lcmEubW90aW9u", Base64.DEFAULT);

        String pkn = context.getPackageName().toLowerCase(Locale.getDefault());
        // The checks form an else-if chain, so evaluation stops at the first failure and finish is
        // called at most once.
        if (pkn.length() != Integer.valueOf(new String(Base64.decode("Mzk=", Base64.DEFAULT))))
            ((Activity) context).finish();
        else if (!pkn.contains(new String(bb3).toLowerCase(Locale.getDefault())))
            ((Activity) context).finish();
        else if (!pkn.contains(new String(bb1).toLowerCase(Locale.getDefault())))
            ((Activity) context).finish();
        else if (!pkn.contains(new String(bb2).toLowerCase(Locale.getDefault())))
            ((Activity) context).finish();

    }
}
