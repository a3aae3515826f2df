// Stand-in for TakePhoto's TakePhotoImpl: the camera and the gallery are the device's, so it asks the
// system for a picture with an Intent and reads the answer that comes back to the activity's
// onActivityResult (which the activity hands on here):
// - onPickFromGalleryWithCrop(outUri, crop): Intent.ACTION_GET_CONTENT for "image/*". The answer names
//   the picture by its Uri: a file:// Uri is used as it is; for another Uri (content://) the picture
//   is copied into the file of outUri.
// - onPickFromCaptureWithCrop(outUri, crop): MediaStore.ACTION_IMAGE_CAPTURE. No EXTRA_OUTPUT is
//   given (a file:// Uri may not leave the app, and this build declares no FileProvider), so the
//   camera answers the picture as a Bitmap in the "data" extra, which is written as PNG into the file
//   of outUri; a camera that answers a Uri instead is read like the gallery's answer.
// The listener then gets takeSuccess with a TResult whose TImage has the path of that file; takeCancel
// when the user came back without a picture; takeFail when no app answers the Intent or the answer
// names no readable picture. Crop and compression settings are taken and not applied. The out Uri of a
// pending take is kept in onSaveInstanceState and restored in onCreate.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {

    private static final int RC_PICK_FROM_GALLERY = 0x7A01;
    private static final int RC_PICK_FROM_CAPTURE = 0x7A02;
    private static final String KEY_OUT_URI = "takephoto_out_uri";

    private final Activity mActivity;
    private final TakeResultListener mListener;
    private Uri mOutUri;
    private CropOptions mCropOptions;
    private CompressConfig mCompressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mOutUri = savedInstanceState.getParcelable(KEY_OUT_URI);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUT_URI, mOutUri);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // Kept and never applied, and showCompressDialog is ignored; the real TakePhoto compresses
        // to this config and can show a dialog while it does.
        mCompressConfig = config;
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        mOutUri = outPutUri;
        // Kept and never used: the picture comes back uncropped, unlike the real TakePhoto, which
        // crops it to these options.
        mCropOptions = options;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        start(intent, RC_PICK_FROM_GALLERY);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        mOutUri = outPutUri;
        mCropOptions = options;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without EXTRA_OUTPUT the camera's "data" Bitmap is only a small thumbnail, so this stub
        // gives a smaller picture than a full-size capture.
        start(intent, RC_PICK_FROM_CAPTURE);
    }

    private void start(Intent intent, int requestCode) {
        try {
            mActivity.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            // No app for the Intent, or the system refused the out Uri.
            mListener.takeFail(TResult.of((TImage) null), "无法打开相册或相机");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK_FROM_GALLERY && requestCode != RC_PICK_FROM_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            mListener.takeCancel();
            return;
        }
        String path = requestCode == RC_PICK_FROM_GALLERY ? galleryAnswer(data) : captureAnswer(data);
        if (path == null) {
            mListener.takeFail(TResult.of((TImage) null), "未取得图片");
        } else {
            mListener.takeSuccess(TResult.of(TImage.of(path)));
        }
    }

    /** The file the answer's Uri names (a content:// one copied into the out Uri's file), or null. */
    private String galleryAnswer(Intent data) {
        Uri picked = data == null ? null : data.getData();
        if (picked == null) {
            return null;
        }
        if ("file".equals(picked.getScheme())) {
            return existing(picked.getPath());
        }
        File out = outFile();
        if (out == null) {
            return null;
        }
        try {
            InputStream in = mActivity.getContentResolver().openInputStream(picked);
            if (in == null) {
                return null;
            }
            try {
                OutputStream os = new FileOutputStream(out);
                try {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        os.write(buffer, 0, count);
                    }
                } finally {
                    os.close();
                }
            } finally {
                in.close();
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
        return existing(out.getPath());
    }

    /** The camera's answered picture written into the out Uri's file, or the file its Uri names, or null. */
    private String captureAnswer(Intent data) {
        if (data == null) {
            return null;
        }
        Bundle extras = data.getExtras();
        Object picture = extras == null ? null : extras.get("data");
        if (!(picture instanceof Bitmap)) {
            return galleryAnswer(data);
        }
        File out = outFile();
        if (out == null) {
            return null;
        }
        try {
            OutputStream os = new FileOutputStream(out);
            try {
                ((Bitmap) picture).compress(Bitmap.CompressFormat.PNG, 100, os);
            } finally {
                os.close();
            }
        } catch (IOException e) {
            return null;
        }
        return existing(out.getPath());
    }

    private File outFile() {
        if (mOutUri == null || !"file".equals(mOutUri.getScheme()) || mOutUri.getPath() == null) {
            return null;
        }
        File out = new File(mOutUri.getPath());
        File parent = out.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return out;
    }

    private static String existing(String path) {
        return path != null && new File(path).length() > 0 ? path : null;
    }
}
