/*
 * Loads the image named by the imageuri extra and scales it to fit the screen area. The user then
 * crops it, choosing a free or fixed aspect ratio from a horizontal menu. initCrop fetches the
 * loader and views before onCreate loads the image, and sizing waits, through post, until
 * main_layout has been measured. Saving stores the cropped bitmap on BaseActivity, hands an
 * EditActivity intent to the ad helper and finishes. Closing, a failed load or an empty crop just
 * finishes.
 */
package com.alvaza.sweet.live.face.camera.motion.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alvaza.sweet.live.face.camera.motion.Interface.bottomMenuItemClickListener;
import com.alvaza.sweet.live.face.camera.motion.R;
import com.alvaza.sweet.live.face.camera.motion.adapter.BottomMenuAdapter;
import com.alvaza.sweet.live.face.camera.motion.app.Ads;
import com.alvaza.sweet.live.face.camera.motion.constants.Constants;
import com.alvaza.sweet.live.face.camera.motion.model.BottomMenuModel;
import com.alvaza.sweet.live.face.camera.motion.model.MenuLoad;
import com.edmodo.cropper.CropImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CropActivity extends AppCompatActivity {

    /**
     * Shared display options applied to both loadImageSync calls in onCreate.
     */
    public DisplayImageOptions options = Constants.options;
    CropImageView iv_cropimage;
    Bitmap origBitmap;
    private ImageLoader imageLoader;
    RelativeLayout rl_cropper_layout;
    RelativeLayout rl_cropresize, main_layout;
    ImageView btnClose, btnSave;
    private Ads ads;
    private RecyclerView BottomMenuRecyclerView;
    private BottomMenuAdapter mbottomMenuAdapter;
    private RelativeLayout ration_free, ration_1_1, ration_3_2,
            ration_9_16, ration_16_9;
    LinearLayoutManager horizontalLayoutManager;
    /**
     * Backing list for the menu adapter; the click listener indexes it by position to read each
     * item's id.
     */
    private List<BottomMenuModel> BottomMenuList = new ArrayList<BottomMenuModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        // Must run first, because it fetches the ImageLoader instance and finds the views that the
        // code below uses.
        initCrop();
        ads = new Ads(getApplicationContext());
        // Configures the shared loader with defaults before loadImageSync runs later in this
        // method.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A failed load and an empty crop both close the screen without opening the
                // editor.
                if (origBitmap == null || iv_cropimage.getCroppedImage() == null) {
                    finish();
                    return;
                }
                // The crop is passed on through a static setter on BaseActivity, not through the
                // intent extras.
                BaseActivity.setFinalCropedImage(iv_cropimage.getCroppedImage());
                Intent intent = new Intent(CropActivity.this, EditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ads.showInterstitial(intent);
                // The intent goes to Ads.showInterstitial, and this screen finishes without
                // waiting for it.
                finish();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        String uriImage = getIntent().getStringExtra("imageuri");
        if (uriImage.contains("content")) {
            origBitmap = imageLoader.loadImageSync(uriImage, options);
        } else {
            origBitmap = imageLoader.loadImageSync("file://" + uriImage, options);
        }
        // A null bitmap skips all sizing, and the save button then just finishes.
        setCropLayout(origBitmap);
    }

    private void setCropLayout(final Bitmap bitmap) {
        if (bitmap != null) {
            // Posting defers the work until main_layout has been laid out, so getWidth and
            // getHeight return real sizes.
            main_layout.post(new Runnable() {
                @Override
                public void run() {
                    int w, h;
                    float bd, td;
                    bd = (1.0f * main_layout.getWidth()) / main_layout.getHeight();
                    td = (1.0f * bitmap.getWidth()) / bitmap.getHeight();

                    // A container wider than the image fills its height and scales the width;
                    // otherwise it fills the width. For example, a 1080x1600 container (0.675) and
                    // a 2000x1000 image (2.0) give w=1080 and h=1000*1080/2000=540.
                    if (bd > td) {
                        h = main_layout.getHeight();
                        w = (bitmap.getWidth() * h) / bitmap.getHeight();
                    } else {
                        w = main_layout.getWidth();
                        h = (bitmap.getHeight() * w) / bitmap.getWidth();
                    }

                    // Scales the bitmap to the computed frame without filtering. rl_cropresize
                    // gets the same size and is centred, so the crop view covers only the image.
                    Bitmap b = Bitmap.createScaledBitmap(bitmap, w, h, false);
                    RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(w, h);
                    lparams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    rl_cropresize.setLayoutParams(lparams);

                    iv_cropimage.setImageBitmap(b);
                    rl_cropper_layout.setVisibility(View.VISIBLE);
                    rl_cropper_layout.bringToFront();
                }
            });
        }
    }

    public void initCrop() {

        // loadMenu can pass listener here because field initialisers run before onCreate, so the
        // listener already exists.
        loadMenu();
        imageLoader = ImageLoader.getInstance();
        iv_cropimage = findViewById(R.id.iv_cropview);
        main_layout = findViewById(R.id.main_layout);
        rl_cropper_layout = findViewById(R.id.rl_cropper_layout);
        btnClose = findViewById(R.id.closeBtn);
        btnSave = findViewById(R.id.saveBtn);
        rl_cropresize = findViewById(R.id.rl_cropresize);
    }

    private void loadMenu() {
        MenuLoad menuLoad = new MenuLoad(this);
        BottomMenuRecyclerView = findViewById(R.id.BottomMenuRecycleView);
        // The adapter wraps the list while it is still empty; items are added below.
        mbottomMenuAdapter = new BottomMenuAdapter(getApplicationContext(), BottomMenuList, listener);
        horizontalLayoutManager
                = new LinearLayoutManager(CropActivity.this,
                LinearLayoutManager.HORIZONTAL, false);
        BottomMenuRecyclerView.setLayoutManager(horizontalLayoutManager);
        BottomMenuRecyclerView.setAdapter(mbottomMenuAdapter);
        // Items are added after the adapter is attached, so notifyDataSetChanged is needed to show
        // them.
        BottomMenuList.addAll(menuLoad.getBottomMenuCropList());
        mbottomMenuAdapter.notifyDataSetChanged();
    }


    bottomMenuItemClickListener listener = new bottomMenuItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The child position drives scrolling, while the position argument indexes
            // BottomMenuList.
            int index = BottomMenuRecyclerView.getChildPosition(view);
            // This offset centres the tapped item. For example, a 1080 px wide list and a 200 px
            // item give 540 - 100 = 440 px from the left edge.
            int left = (BottomMenuRecyclerView.getWidth() / 2) - (view.getWidth() / 2);
            horizontalLayoutManager.scrollToPositionWithOffset(index, left);
            // Item id 1 frees the crop box, and ids 2 to 12 lock it to the ratio set in each case,
            // width first. Any other id leaves the crop settings unchanged.
            switch (BottomMenuList.get(position).getItemId()) {
                case 1:
                    iv_cropimage.setFixedAspectRatio(false);
                    break;
                case 2:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(1, 1);//1:1
                    break;
                case 3:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(2, 1);// 2:1
                    break;
                case 4:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(3, 2);// 3:2
                    break;
                case 5:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(2, 3); // 2:3
                    break;
                case 6:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(4, 3);// 4:3
                    break;
                case 7:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(5, 4);// 5:4
                    break;
                case 8:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(4, 5); // 4:5
                    break;
                case 9:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(7, 5);// 7:5
                    break;
                case 10:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(5, 7); // 5:7
                    break;

                case 11:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(16, 9); // 16:9
                    break;


                case 12:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(9, 16); // 9:16
                    break;
                default:

            }
        }
    };

    /**
     * Inserts the bitmap into the device's shared image collection under the title "Title" and
     * parses the returned string as a Uri.
     */
    private Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }


}
