package com.renvolix.restaurant.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.config.MyApplication;

import java.io.File;
import java.net.URLConnection;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

/**
 * Uploads a local image to {@code api/common/upload} (multipart field {@code file}) and gives back
 * the address the server stored it at. The callers wait for the answer on the main thread, so the
 * request runs on a worker thread and this call blocks until it is done. It goes through the app's
 * Retrofit client, so it carries the same token/sign headers as every other request.
 */
public class UploadHelper {

    private static final String TAG = "UploadHelper";
    private static final int SUCCESS_CODE = 200;

    public UploadHelper() {
    }

    /**
     * @return the remote address of the image, or null when the file is missing or the upload
     * failed
     */
    public static String uploadImage(final String localPath) {
        if (TextUtils.isEmpty(localPath)) {
            return null;
        }
        // Network calls on the main thread throw NetworkOnMainThreadException. The request
        // therefore runs on this worker while the caller waits in future.get. Each call makes its
        // own executor.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            Future<String> future = executor.submit(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    return upload(localPath);
                }
            });
            // Waits with no time limit. An interruption or an error inside upload lands in the
            // catch and gives null.
            return future.get();
        } catch (Exception e) {
            Log.e(TAG, "upload failed: " + localPath, e);
            return null;
        } finally {
            // Lets the worker thread end once its single task is done.
            executor.shutdown();
        }
    }

    private static String upload(String localPath) throws Exception {
        File file = new File(localPath);
        // A missing path or a directory gives null, the same as a failed upload.
        if (!file.isFile()) {
            Log.e(TAG, "no such file: " + localPath);
            return null;
        }
        // Guessed from the file name's ending: "a.jpg" gives image/jpeg, and an unknown ending
        // gives application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        if (type == null) {
            type = "application/octet-stream";
        }
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(type), file))
                .build();
        // R.string.IP is joined as it is, so it must end with "/".
        String url = MyApplication.getInstance().getString(R.string.IP) + "api/common/upload";
        Request request = new Request.Builder().url(url).post(body).build();

        // The app's own client, so the interceptors set up on it apply to this request too.
        Retrofit retrofit = MyApplication.getInstance().getAppComponent().retrofit();
        Response response = retrofit.callFactory().newCall(request).execute();
        try {
            ResponseBody responseBody = response.body();
            // A non-2xx status or an empty body gives null.
            if (!response.isSuccessful() || responseBody == null) {
                Log.e(TAG, "upload answered HTTP " + response.code());
                return null;
            }
            BaseEntity<String> entity = new Gson().fromJson(responseBody.string(),
                    new TypeToken<BaseEntity<String>>() {
                    }.getType());
            // 200 is the success code inside the JSON answer, apart from the HTTP status checked
            // above.
            if (entity == null || entity.getCode() != SUCCESS_CODE) {
                Log.e(TAG, "upload refused: " + (entity == null ? "empty answer" : entity.getMsg()));
                return null;
            }
            // The stored address. It is null if the server sends no data.
            return entity.getData();
        } finally {
            // Closes the response on every path, including a JSON parse error.
            response.close();
        }
    }
}
