/*
 * Robolectric tests of CropActivity, opened with the path of a 200x100 PNG under "imageuri". They
 * check that the crop area takes the main layout's width with half of it as height, and that
 * bottom menu taps lock a square crop or free it. They also check that save leaves the cropped
 * bitmap in BaseActivity's slot, starts EditActivity and finishes. An unreadable path must only
 * finish, and close must finish. Each action idles the main looper so posted work has run before
 * the asserts.
 */
package com.alvaza.sweet.live.face.camera.motion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvaza.sweet.live.face.camera.motion.R;
import com.edmodo.cropper.CropImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    CropActivity activity;

    /** Writes a 200x100 PNG and opens it in CropActivity, as MainActivity would. */
    @Before
    public void openPhoto() throws Exception {
        // A plain file path is used here, while MainActivity sends a content uri string in the
        // same extra.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity = Robolectric.buildActivity(CropActivity.class,
                new Intent().putExtra("imageuri", file.getAbsolutePath())).setup().get();
        // Runs work posted during setup, so the layout sizes are in place before the tests read
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void photoIsScaledIntoMainLayoutWithItsRatio() {
        View mainLayout = activity.findViewById(R.id.main_layout);
        View resize = activity.findViewById(R.id.rl_cropresize);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_cropper_layout).getVisibility());
        assertEquals(mainLayout.getWidth(), resize.getLayoutParams().width);
        // The 200x100 photo keeps a 2:1 ratio, so a 480 px wide layout gives a 240 px high crop
        // area; integer division drops an odd half pixel.
        assertEquals(mainLayout.getWidth() / 2, resize.getLayoutParams().height);
    }

    @Test
    public void ratioItemsLockAndFreeTheCrop() {
        CropImageView crop = activity.findViewById(R.id.iv_cropview);
        // Position 1 holds the second crop_ratios entry, id 2, which the test expects to be a
        // square.
        tapItem(1);
        Bitmap square = crop.getCroppedImage();
        assertEquals(square.getWidth(), square.getHeight());
        // Position 0 is the free ratio. On a 2:1 photo the crop must stop being square, which
        // shows the lock was released.
        tapItem(0);
        Bitmap free = crop.getCroppedImage();
        assertNotEquals(free.getWidth(), free.getHeight());
    }

    @Test
    public void saveHandsTheCropToEditAndCloseFinishes() {
        activity.findViewById(R.id.saveBtn).performClick();
        // This is the bitmap EditActivity reads when it starts.
        assertTrue(BaseActivity.getFinalCropedImage() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWithAnUnreadablePhotoOnlyFinishes() {
        // No file exists at this path, so nothing is loaded into the crop view.
        CropActivity empty = Robolectric.buildActivity(CropActivity.class,
                new Intent().putExtra("imageuri", "/missing.png")).setup().get();
        empty.findViewById(R.id.saveBtn).performClick();
        assertTrue(empty.isFinishing());
        // Had save started EditActivity, it would be queued on the application here.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void closeFinishes() {
        activity.findViewById(R.id.closeBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    private void tapItem(int position) {
        RecyclerView menu = activity.findViewById(R.id.BottomMenuRecycleView);
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
