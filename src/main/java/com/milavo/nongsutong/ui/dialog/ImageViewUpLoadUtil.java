package com.milavo.nongsutong.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.milavo.nongsutong.util.FileUtils;

import java.io.File;

/**
 * Image source chooser: take a photo or pick one from the album. The results come back to the
 * activity's onActivityResult; the camera photo is written to the fixed file temp_photo.jpg, which
 * is where the callers read it.
 */
public class ImageViewUpLoadUtil {

    // The callers read the results under these request codes.
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_PHOTO_STORE = 300;

    private Activity activity;

    public ImageViewUpLoadUtil(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (which) {
                            case 0:
                                takePhoto();
                                break;
                            case 1:
                                pickPhoto();
                                break;
                        }
                    }
                })
                .show();
    }

    private void takePhoto() {
        File file = new File(FileUtils.getExternalFileDirs(activity), "temp_photo.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_PHOTO_STORE);
    }
}
