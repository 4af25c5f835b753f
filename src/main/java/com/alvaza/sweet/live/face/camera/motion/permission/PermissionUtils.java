/*
 * Requests the storage read and write permissions when either one is missing; when both are
 * granted, nothing happens.
 */
package com.alvaza.sweet.live.face.camera.motion.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permissions the app needs.
 */
public class PermissionUtils {

    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Asks for the storage permissions that are not granted yet.
     */
    public static void verifyPermission(Activity activity) {
        for (String permission : STORAGE) {
            // The first missing permission ends the loop, so each call makes at most one request.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Asks for the whole array, not just the missing permission, with request code 1;
                // the result arrives in the activity's permission callback.
                ActivityCompat.requestPermissions(activity, STORAGE, 1);
                return;
            }
        }
    }
}
