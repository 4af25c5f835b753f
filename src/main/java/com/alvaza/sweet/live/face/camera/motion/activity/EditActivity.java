/*
 * Shows the bitmap from BaseActivity's shared slot and lets the user lay stickers on it, with one
 * pager page per sticker category. Each page is a stikcersFragment built from its position.
 * AddClipArt is the entry point that adds a centred sticker view over the photo inside fl_photo.
 * save() renders fl_photo, photo and stickers together, into a PNG in the app's external files
 * folder. It then passes that file's path to SaveActivity under "picture_path".
 */
package com.alvaza.sweet.live.face.camera.motion.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.alvaza.sweet.live.face.camera.motion.R;
import com.alvaza.sweet.live.face.camera.motion.activity.fragment.stikcersFragment;
import com.alvaza.sweet.live.face.camera.motion.utils.JSONResponse;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Puts stickers on the cropped photo, saves the result and hands it to SaveActivity.
 */
public class EditActivity extends BaseActivity {

    /**
     * Number of pager pages. Page n gets position n, and the tests expect page 5 to list folder
     * stickers_6.
     */
    static final int CATEGORIES = 13;
    public ViewPager viewPager;
    FrameLayout fl_photo;
    ImageView iv_photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        // The image loader singleton must be initialised before any sticker page or AddClipArt
        // uses it, so this runs before the adapter is set.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        fl_photo = findViewById(R.id.fl_photo);
        iv_photo = findViewById(R.id.iv_photo);
        // Reads the shared slot, so CropActivity must have filled it before this screen starts; a
        // null bitmap leaves the view empty.
        iv_photo.setImageBitmap(getFinalCropedImage());
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new stikcersFragment(position);
            }

            @Override
            public int getCount() {
                return CATEGORIES;
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Puts the sticker over the photo at the item's placement.
     */
    public void AddClipArt(JSONResponse.ClipArt clipArt) {
        ImageView sticker = new ImageView(this);
        sticker.setImageBitmap(ImageLoader.getInstance().loadImageSync(clipArt.uri));
        // Side of a square sticker, in pixels, from the photo view's current width. A 600 px wide
        // photo with share 1/3 gives 200 px. Before layout the width is 0, which gives a zero-size
        // sticker.
        int size = (int) (iv_photo.getWidth() * clipArt.widthShare);
        // Every sticker is centred, so later ones sit on top of earlier ones; child order is also
        // drawing order.
        fl_photo.addView(sticker, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
    }

    /**
     * Writes the photo with its stickers to a PNG file and opens it in SaveActivity.
     */
    private void save() {
        // Needs the frame to be laid out, because createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(fl_photo.getWidth(), fl_photo.getHeight(), Bitmap.Config.ARGB_8888);
        fl_photo.draw(new Canvas(bitmap));
        // The millisecond timestamp keeps successive saves under different names.
        File file = new File(getExternalFilesDir(null), "photo_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Only an IOException from opening or writing the file lands here, and then no screen
            // is started.
            Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, SaveActivity.class).putExtra("picture_path", file.getAbsolutePath()));
    }
}
