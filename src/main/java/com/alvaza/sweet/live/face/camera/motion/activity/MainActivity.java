/*
 * Entry screen. A button opens the system image picker, and the picked image's content uri is
 * passed as the string extra "imageuri" to CropActivity. Cancelled picks, other request codes and
 * results without data start nothing.
 */
package com.alvaza.sweet.live.face.camera.motion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.alvaza.sweet.live.face.camera.motion.R;

/**
 * The start: picks a photo from the system's picker and hands it to CropActivity.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Request code that lets onActivityResult tell the picker's result from any other.
     */
    static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns RESULT_CANCELED, possibly with no intent, so data is checked
        // before getData() is read.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            startActivity(new Intent(this, CropActivity.class)
                    .putExtra("imageuri", data.getData().toString()));
        }
    }
}
