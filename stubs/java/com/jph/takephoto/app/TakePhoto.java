// Stand-in for TakePhoto's TakePhoto interface: taking a picture from the gallery or the camera for an
// activity, which hands it its lifecycle calls and gets the answer through a TakeResultListener.
// The implementation here is TakePhotoImpl.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

public interface TakePhoto {

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
