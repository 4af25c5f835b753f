/*
 * Robolectric tests of EditActivity, with a 120x90 bitmap placed in BaseActivity's slot before
 * each start, because onCreate reads it. They check that each pager page lists the asset folder
 * for its position, and that tapping a grid cell adds a sticker view over the photo. They also
 * check that save starts SaveActivity with the path of a written file, and that pages keep their
 * folder after the activity is recreated.
 */
package com.alvaza.sweet.live.face.camera.motion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.alvaza.sweet.live.face.camera.motion.R;
import com.alvaza.sweet.live.face.camera.motion.adapter.stickerItemsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    @Test
    public void stickersOfEachCategoryGoOnThePhotoAndTheResultIsSaved() throws Exception {
        BaseActivity.setFinalCropedImage(Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888));
        EditActivity activity = Robolectric.setupActivity(EditActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        // Page 0 shows folder stickers_1: the folder number is the position plus one.
        GridView grid = pageGrid(activity, 0);
        stickerItemsAdapter first = (stickerItemsAdapter) grid.getAdapter();
        assertEquals(Arrays.asList(activity.getAssets().list("stickers_1")), first.getList());
        // Jumps without animation, and the idle that follows creates page 5's fragment before it
        // is looked up.
        activity.viewPager.setCurrentItem(5, false);
        shadowOf(Looper.getMainLooper()).idle();
        stickerItemsAdapter sixth = (stickerItemsAdapter) pageGrid(activity, 5).getAdapter();
        assertEquals("stickers_6", sixth.getPath());
        assertEquals(Arrays.asList(activity.getAssets().list("stickers_6")), sixth.getList());

        ViewGroup photo = activity.findViewById(R.id.fl_photo);
        // Taps the second cell. The frame then holds the photo at index 0 and the new sticker at
        // index 1.
        grid.performItemClick(null, 1, 1);
        assertEquals(2, photo.getChildCount());
        assertTrue(((ImageView) photo.getChildAt(1)).getDrawable() != null);

        activity.findViewById(R.id.btn_save).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), next.getComponent().getClassName());
        // The extra must point at a file that was actually written, not just a name.
        assertTrue(new File(next.getStringExtra("picture_path")).isFile());
    }

    @Test
    public void pagesKeepTheirCategoryWhenRecreated() {
        BaseActivity.setFinalCropedImage(Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888));
        ActivityController<EditActivity> controller = Robolectric.buildActivity(EditActivity.class).setup();
        // Recreation rebuilds the fragments from saved state, and page 1 must still read
        // stickers_2.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("stickers_2", ((stickerItemsAdapter) pageGrid(controller.get(), 1).getAdapter()).getPath());
    }

    private GridView pageGrid(EditActivity activity, int page) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", which lets
        // the test find a page's fragment.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page)
                .getView().findViewById(R.id.hl_stickers);
    }
}
