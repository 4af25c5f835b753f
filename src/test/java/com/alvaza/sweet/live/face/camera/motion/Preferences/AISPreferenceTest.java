/*
 * Robolectric tests of AISPreference. They check that a bitmap survives serializeBitmap then
 * deserializeBitmap with its size and every pixel, and that null deserializes to null. They also
 * check that remove deletes files by name without extension while skipping names that have no
 * file, and that clear leaves the folder empty.
 */
package com.alvaza.sweet.live.face.camera.motion.Preferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AISPreferenceTest {

    Context context = RuntimeEnvironment.getApplication();
    AISPreference preference = AISPreference.getInstance(context);
    /**
     * The test expects this folder to exist once the instance is obtained; otherwise createNewFile
     * below would throw.
     */
    File folder = new File(context.getExternalFilesDir(null), "aisPreferece");

    @Test
    public void bitmapComesBackWithItsSizeAndPixels() {
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        int[] pixels = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK, Color.YELLOW};
        // Six distinct colours in a 3x2 image, so a swapped width or a wrong row order changes the
        // read-back array.
        bitmap.setPixels(pixels, 0, 3, 0, 0, 3, 2);
        Bitmap back = preference.deserializeBitmap(preference.serializeBitmap(bitmap));
        assertEquals(3, back.getWidth());
        assertEquals(2, back.getHeight());
        int[] read = new int[6];
        back.getPixels(read, 0, 3, 0, 0, 3, 2);
        assertArrayEquals(pixels, read);
        assertNull(preference.deserializeBitmap(null));
    }

    @Test
    public void removeDeletesNamedFilesAndClearEmptiesTheFolder() throws Exception {
        File a = new File(folder, "a.txt");
        File b = new File(folder, "b.txt");
        assertTrue(a.createNewFile() && b.createNewFile());
        // "a" removes a.txt, so names are given without the extension. "missing" has no file and
        // must not throw.
        preference.remove("a", "missing");
        assertFalse(a.exists());
        assertTrue(b.exists());
        preference.clear();
        // clear must remove b.txt too, leaving the folder present but empty.
        assertEquals(0, folder.listFiles().length);
    }
}
