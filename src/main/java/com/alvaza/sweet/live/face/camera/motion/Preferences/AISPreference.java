/*
 * Keeps one shared instance whose directory, under the app's external files area, holds one text
 * file per key. getInstance replaces the stored context and creates the directory again on every
 * call, even when the instance already exists. The remove and clear methods delete files from that
 * directory. The bitmap helpers convert between a Bitmap and PNG bytes and do not touch the
 * directory.
 */
package com.alvaza.sweet.live.face.camera.motion.Preferences;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class AISPreference {

    static AISPreference aisPreference;
    static File prefFile;
    private static Context context;

    public AISPreference(Context mCtx) {
        context = mCtx;
        prefFile = new File(context.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
    }

    public static AISPreference getInstance(Context mContext) {
        context = mContext;
        if (aisPreference == null) {
            aisPreference = new AISPreference(context);
        }
        prefFile = new File(context.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
        return aisPreference;
    }

    public byte[] serializeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so compress ignores the quality value of 100.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        return bos.toByteArray();
    }

    public Bitmap deserializeBitmap(byte[] dataBitmap) {
        // Null input gives null without decoding, and BitmapFactory also returns null for bytes it
        // cannot decode.
        if (dataBitmap != null) {
            return BitmapFactory.decodeByteArray(dataBitmap, 0, dataBitmap.length);
        }
        return null;
    }

    public void remove(String... keys) {
        for (String key : keys) {
            // Each key maps to a file named key plus .txt, so remove("a") deletes a.txt, and keys
            // with no file are skipped.
            File file = new File(prefFile, key + ".txt");
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public void clear() {
        File[] files = prefFile.listFiles();
        // Deletes each entry that sits directly inside the directory.
        for (File file : files) {
            file.delete();
        }
    }
}
