/*
 * Robolectric tests of SaveActivity, given the path of a 60x40 PNG under "picture_path", as
 * EditActivity passes. They cover showing and sharing the picture, going home, the store fallback
 * when a sharing app is absent, and the rate dialog from both the rate button and back. They also
 * cover the one-time consent dialog, banner or no-ads by network state, and what happens on
 * resume. Most tests stop at start, so the screen stays open for clicks.
 */
package com.alvaza.sweet.live.face.camera.motion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.alvaza.sweet.live.face.camera.motion.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SaveActivityTest {

    Intent intent;

    /** The picture EditActivity would have saved. */
    @Before
    public void savePicture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        intent = new Intent().putExtra("picture_path", file.getAbsolutePath());
    }

    /** Created and started only: on resume CameraSc finishes the screen. */
    private SaveActivity open() {
        return Robolectric.buildActivity(SaveActivity.class, intent).create().start().get();
    }

    @Test
    public void showsThePictureSharesItAndGoesHome() {
        SaveActivity activity = open();
        assertTrue(((ImageView) activity.findViewById(R.id.picture)).getDrawable() != null);

        // Share wraps the send intent in a chooser, and the inner intent's EXTRA_STREAM must be a
        // Uri.
        activity.findViewById(R.id.activity_save_share_content_imageV).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM) instanceof Uri);

        activity.findViewById(R.id.activity_save_home_img).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Home starts MainActivity and also ends this screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void instagramAbsentOpensItsStorePage() {
        SaveActivity activity = open();
        activity.findViewById(R.id.instagram_btn).performClick();
        // The package named here is not installed in the test, so its store page opens instead of
        // the app.
        assertEquals("market://details?id=com.instagram.android",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateAndBackShowTheRateDialogAndBackAfterAPauseLeaves() {
        ActivityController<SaveActivity> controller = Robolectric.buildActivity(SaveActivity.class, intent).create().start();
        SaveActivity activity = controller.get();
        activity.findViewById(R.id.activity_save_rate_app_imageV).performClick();
        // The rate button shows the showRateMe dialog, whose positive button opens this package's
        // store page.
        assertRateDialog(activity);
        activity.onBackPressed();
        // Before a pause, back shows the same dialog and leaves the screen open.
        assertRateDialog(activity);
        assertFalse(activity.isFinishing());
        controller.pause();
        // After the pause, back finishes the screen instead of showing the dialog.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private void assertRateDialog(SaveActivity activity) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.rate_message), shadowOf(dialog).getMessage());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idles the looper so the click's effects, such as a started activity, are recorded before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void consentIsAskedOnceAndKept() {
        open();
        // Right after opening, the latest dialog is the consent one, and no is tapped.
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        // The default is true, so false can only come from the stored answer.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences(BaseActivity.PREFS, Context.MODE_PRIVATE)
                .getBoolean(BaseActivity.PERSONALISED, true));
        // Clears the recorded dialogs but keeps the preferences, so a second consent dialog would
        // show up below.
        ShadowAlertDialog.reset();
        open();
        // With an answer stored, BaseActivity.checkForConsent returns before building its dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void bannerOrNoAdsFollowsTheNetwork() {
        SaveActivity online = open();
        assertEquals(View.VISIBLE, online.findViewById(R.id.ads_banner).getVisibility());
        assertEquals(View.GONE, online.findViewById(R.id.no_ads).getVisibility());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a screen opened afterwards must hide the banner and show no_ads.
        shadowOf(cm).setActiveNetworkInfo(null);
        SaveActivity offline = open();
        assertEquals(View.GONE, offline.findViewById(R.id.ads_banner).getVisibility());
        assertEquals(View.VISIBLE, offline.findViewById(R.id.no_ads).getVisibility());
    }

    @Test
    public void resumeFinishesUnderThisPackageAndAsksForStorage() {
        // setup() goes through resume, which finishes the screen and requests storage permissions.
        ActivityController<SaveActivity> controller = Robolectric.buildActivity(SaveActivity.class, intent).setup();
        assertTrue(controller.get().isFinishing());
        // READ_EXTERNAL_STORAGE is first in the request, the same order PermissionUtils uses.
        assertEquals(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions[0]);
    }
}
