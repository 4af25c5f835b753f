/*
 * Shows the picture whose file path arrives in the "picture_path" intent extra and offers share,
 * save, rate, back, home and an app-targeted share, with clicks routed through myActions. Network
 * state at creation picks either the banner container or the no-ads placeholder. Every share goes
 * through getImageUri, which writes the bitmap into the MediaStore and hands back its content uri.
 * Back presses and the back view all go to showdialog, whose branch depends on the static
 * rate_type and on is_return_to_activity, which onPause sets.
 */
package com.alvaza.sweet.live.face.camera.motion.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alvaza.sweet.live.face.camera.motion.Preferences.CameraSc;
import com.alvaza.sweet.live.face.camera.motion.R;
import com.alvaza.sweet.live.face.camera.motion.app.Ads;
import com.alvaza.sweet.live.face.camera.motion.app.CalledClass;
import com.alvaza.sweet.live.face.camera.motion.permission.PermissionUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class SaveActivity extends BaseActivity {
    /**
     * Static, so its value is shared by every instance and outlives this screen; when it is -1,
     * the next back press shows an interstitial toward MainActivity and puts it back to 1.
     */
    public static int rate_type=1;
    ImageView picture ;
    Bitmap bitmap ;
    private Ads ads ;
    LinearLayout ads_banner  ;
    LinearLayout noAds  ;
    private InterstitialAd mInterstitialAd;
    private Boolean is_return_to_activity =false ;
    private Boolean is_ads_loaded =false ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        checkForConsent(this,0,null);// request consent status
        picture =findViewById(R.id.picture);
        Intent intent = getIntent();
        ads = new Ads(this) ;

        noAds  = findViewById(R.id.no_ads);
        ads_banner  = findViewById(R.id.ads_banner);
        // Only checks that some active network exists, not that it can reach the internet; the
        // result is read once here and not refreshed on later resumes.
        if(isNetworkConnected()){
            noAds.setVisibility(View.GONE);
            ads_banner.setVisibility(View.VISIBLE);
        }
        else
        {
            noAds.setVisibility(View.VISIBLE);
            ads_banner.setVisibility(View.GONE);
        }
        // The extra must be present, because loadImage builds a File from it and the File
        // constructor throws on a null path.
        String picture_path =intent.getStringExtra("picture_path");
        // Stays null when the file is missing or cannot be decoded; every share branch then does
        // nothing.
        bitmap = loadImage(picture_path) ;
        if (bitmap != null)
            picture.setImageBitmap(bitmap);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    private void shareImage(Uri uri){
        if (uri != null) {
            // Construct a ShareIntent with link to image
            Intent intent = new Intent(Intent.ACTION_SEND);
            // If the task is later reset from the launcher, the share target's screens are cleared
            // and the user returns to this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Launch sharing dialog for image
            startActivity(Intent.createChooser(intent, "Share Image Using"));
        }
    }


    public void showInterstitialAd() {
        // Creates a new ad object on each call, replacing any earlier one held in mInterstitialAd.
        mInterstitialAd = new InterstitialAd(SaveActivity.this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows the ad as soon as it loads, so a save tap opens it without a second user
                // action.
                mInterstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Requests again at once, so loading keeps being retried until one load succeeds.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    // inserts the bitmap into the media store and returns its uri
    private Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Each call adds a new gallery entry titled "Image"; a null or empty result means the
        // insert failed and null is returned.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Image", null);
        if (path != null && !path.isEmpty()) {
            return Uri.parse(path);
        }
        return null;
    }



    // loads the bitmap stored at the given path
    private Bitmap loadImage(String picture_path){
        File imgFile  = new File(picture_path);
        // decodeFile returns null for a file it cannot read as an image, so both a missing file
        // and a bad file give null.
        if(imgFile.exists())
            return BitmapFactory.decodeFile(imgFile.getAbsolutePath())  ;
        return null ;
    }

    public void back(View view){
        showdialog();
    }

    @Override
    public void onBackPressed() {
        showdialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        CameraSc.cameraAllowed(this);
        Log.e(getClass().getSimpleName(), "onResume()");
        PermissionUtils.verifyPermission(this);
        // Resets the field inherited from BaseActivity on every resume.
        mTypeBanner =0 ;
    }

    @Override
    public void onPause() {
        super.onPause();
        // is_ads_loaded is only ever false here, so any pause sets is_return_to_activity, and from
        // then on showdialog closes this screen instead of offering the rate prompt.
        if (!is_ads_loaded){
            is_return_to_activity =true ;
        }
    }

    private void showdialog(){
        // Checked first, so a pending -1 wins over both the rate prompt and the close path.
        if (rate_type==-1) {
            rate_type=1;
            ads.showInterstitial(MainActivity.class);
        }
        else if(!is_return_to_activity) {
            try {
                CalledClass.showRateMe(this);
            }
            catch (Exception ex)
            {
                // If the rate prompt throws, falls back to a fresh MainActivity and closes this
                // screen so the back press still leaves.
                Intent intent = new Intent(SaveActivity.this,MainActivity.class) ;
                startActivity(intent);
                finish();
            }
        }
        else {
            finish();
        }

    }
    public void instagram (View v){
        PackageManager packageManager = getPackageManager();

        // A non-null launch intent means the package is installed; if it is installed but bitmap
        // is null, nothing happens.
        if (packageManager.getLaunchIntentForPackage("com.instagram.android") != null) {
            if (bitmap != null) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setPackage("com.instagram.android");      //instagram
                // Writes a new MediaStore entry on each tap; a failed insert passes a null stream
                // to the target app.
                intent.putExtra(Intent.EXTRA_STREAM, getImageUri(getApplicationContext(), bitmap));
                intent.setType("image/jpeg");
                startActivity(intent);
            }
        } else {
            try {
                // Not installed: opens the store listing for the package instead, and the catch
                // covers devices with no app that handles market: links.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("market://details?id=" + "com.instagram.android"));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "you must install instagram app!", Toast.LENGTH_LONG).show();
            }

        }
    }

    public void myActions(View v) {
        switch (v.getId()) {
            case R.id.activity_save_share_content_imageV:
                if (bitmap != null)
                    shareImage(getImageUri(this, bitmap));
                break;

            case R.id.activity_save_save_content_imageV:
                // No file is written here; the toast refers to the image already stored at
                // picture_path, and the tap then loads and shows an interstitial.
                Toast.makeText(this, getResources().getString(R.string.picture_saved), Toast.LENGTH_SHORT).show();
                showInterstitialAd();
                break;

            case R.id.activity_save_rate_app_imageV:
                try {
                    // Exceptions are dropped here, unlike showdialog, so a failed rate prompt
                    // leaves the screen unchanged.
                    CalledClass.showRateMe(this);
                } catch (Exception ex) {
                }
                break;

            case R.id.activity_save_back_img:
                finish();
                break ;

            case R.id.activity_save_home_img:
                // MainActivity is started and this screen finished before the interstitial is
                // requested.
                startActivity(new Intent(SaveActivity.this, MainActivity.class));
                finish();
                ads.showInterstitial();
                break;

            case R.id.instagram_btn:
                instagram(v);
                break;
        }

    }
}
