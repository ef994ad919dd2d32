/*
 * Shows a two-item dialog and starts either the camera or the gallery for a result in the Activity
 * given to the constructor. The camera branch first checks the CAMERA permission; without it, it
 * requests the permission and reports through the listener instead of starting anything. The
 * camera writes to one fixed file, passed as a FileProvider content URI from Android N and as a
 * file URI below.
 */
package com.zg.newpoem.time.utlis;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import java.io.File;

/**
 * 拍照/相册选择对话框。结果回到传入的Activity的onActivityResult：拍照的结果保存在
 * SDPATH/PICTURE_NAME，相册的结果在intent.getData()。
 */
public class ChoosePictureUtil {
    /**
     * Computed once when the class loads, from the external storage root.
     */
    public static final String SDPATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String PICTURE_NAME = "picture.jpg";

    /**
     * Must be an Activity: the picture and permission calls cast it and throw ClassCastException
     * otherwise.
     */
    private Context mContext;
    private OnDialogListener mListener;

    /**
     * @param context the Activity that receives the result
     */
    public ChoosePictureUtil(Context context) {
        mContext = context;
    }

    /**
     * Called when the dialog is closed without a choice, or the camera is not allowed yet, so
     * nothing will come back.
     */
    public interface OnDialogListener {
        void onItemClick();
    }

    public void setOnDialogListener(OnDialogListener listener) {
        mListener = listener;
    }

    /**
     * The two codes let onActivityResult tell a camera result from a gallery result; the camera
     * code also serves the permission request.
     */
    public void showDialog(final int cameraRequestCode, final int galleryRequestCode) {
        new AlertDialog.Builder(mContext)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the item's index, so 0 is the first item and any other index
                        // the second.
                        if (which == 0) {
                            takePicture(cameraRequestCode);
                        } else {
                            pickPicture(galleryRequestCode);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                // Back, a tap outside and the cancel button all end here.
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Picking an item only dismisses the dialog, so this runs just for closes
                        // without a choice.
                        if (mListener != null) {
                            mListener.onItemClick();
                        }
                    }
                })
                .show();
    }

    private void takePicture(int requestCode) {
        // A declared CAMERA permission that is not granted makes the capture intent throw (API 23+):
        // ask for it and end this pick; the next pick can use the camera.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The camera request code doubles as the permission request code, so the answer
            // reaches the Activity's onRequestPermissionsResult with that code.
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA}, requestCode);
            if (mListener != null) {
                mListener.onItemClick();
            }
            return;
        }
        // The same file is reused on every capture, so each new photo replaces the last.
        File file = new File(SDPATH, PICTURE_NAME);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // This authority must match a FileProvider declared by the app; a file URI here would
            // throw FileUriExposedException from Android N on.
            Uri uri = FileProvider.getUriForFile(mContext, "com.zg.newpoem.time.fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // These flags let the camera app write the photo to the content URI and read it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        ((Activity) mContext).startActivityForResult(intent, requestCode);
    }

    private void pickPicture(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        ((Activity) mContext).startActivityForResult(intent, requestCode);
    }
}
