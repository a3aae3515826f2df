/*
 * Downloads an APK over OkHttp on a background thread while a popup shows the percentage, then
 * offers it to the system installer. Execute it with the download URL as the first argument:
 * onPreExecute shows the popup, doInBackground streams the body to a file under external storage,
 * publishing progress, and onPostExecute dismisses the popup and either toasts a failure or posts
 * an EventBus event tagged "apk_download_success". installApk relies on apkPath, which the
 * download sets only when the whole body was written.
 */
package com.renvolix.restaurant.download;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;

import com.renvolix.restaurant.config.MyApplication;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.view.MyPopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.simple.eventbus.EventBus;

/**
 * 使用Okhttp实现下载功能
 */
public class DownloadTask extends AsyncTask<String, Integer, Boolean> {
    private MyPopupWindow progressBar;
    private String apkPath;
    private OkHttpClient mOkHttpClient;
    private View parentView;
    /**
     * Stays false when the HTTP call fails or returns a non-2xx status; becomes true only when
     * dealWithResult finishes the copy.
     */
    private boolean mSuccess = false;

    public DownloadTask(MyPopupWindow progressBar, View view) {
        this.progressBar = progressBar;
        this.parentView = view;
        // Long read and write timeouts of five minutes allow large files on slow links; connection
        // failures are retried by OkHttp.
        mOkHttpClient = new OkHttpClient
                .Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(60000, TimeUnit.MILLISECONDS)
                .readTimeout(300000, TimeUnit.MILLISECONDS)
                .writeTimeout(300000, TimeUnit.MILLISECONDS)
                .build();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Log.e("onPreExecute: ", "准备前的预操作");
        // Runs on the UI thread before doInBackground, so the popup is visible for the whole
        // download.
        progressBar.showPopupWindow(parentView);
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        try {
            // Only the first argument is used; any further URLs are ignored.
            String downloadUrl = strings[0];
            Request request = new Request.Builder()
                    .url(downloadUrl)
                    .build();
            Response response = mOkHttpClient.newCall(request).execute();

            if (response != null && response.isSuccessful()) {
                mSuccess = dealWithResult(response, downloadUrl);
            }
        } catch (IOException e) {
            e.printStackTrace();
            mSuccess = false;
        }
        return mSuccess;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        Log.e("onPostExecute: ", "doInBackground的结果:" + success);
        // Runs on the UI thread with doInBackground's result; the popup is dismissed in both
        // outcomes.
        progressBar.dismiss();
        if (!success) {
            ToastUtils.toastMessage(MyApplication.getInstance().getApplicationContext(), "更新失败");
        } else {
            EventBus.getDefault().post("", "apk_download_success");
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        Log.e("onProgressUpdate: ", "调用onProgressUpdate方法:" + values[0]);
        // values[0] is a percentage computed in dealWithResult.
        progressBar.setText(values[0] + "%");
    }

    private boolean dealWithResult(Response response, String downloadUrl) {
        long total;
        FileOutputStream fileOutputStream = null;
        try {
            byte[] buffer = new byte[1024];
            int len;
            total = 0;

            String path = createFolderAndPath();
            File file = new File(path, getNameFromUrl(downloadUrl));

            fileOutputStream = new FileOutputStream(file);
            InputStream inputStream = response.body().byteStream();

            long totalLength = response.body().contentLength();
            while ((len = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, len);
                total += len;
                // Example: 512 bytes written of a 2048-byte body gives 512 / 2048 * 100 = 25,
                // shown as "25%".
                int progress_num = (int) (total * 1.0f / totalLength * 100);
                publishProgress(progress_num);
            }

            // Reached only after the loop reads to end of stream, so apkPath is never set for a
            // partial download.
            apkPath = file.getAbsolutePath();
            Log.d("file_upload_test", "getAbsolutePath " + file.getAbsolutePath());

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.flush();
                }
                // Closing the response in finally releases the connection whether the copy
                // succeeded or threw.
                response.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Call only after a successful download; apkPath is assigned solely by dealWithResult.
     */
    public void installApk() {
        File apk = new File(apkPath);
        if (apk.isFile()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Log.e("installApk: ", apk.getAbsolutePath());
            intent.setDataAndType(
                    getUriFromFile(apk),
                    "application/vnd.android.package-archive");
            // NEW_TASK is required because the activity is started from the application context,
            // not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The read grant lets the installer open the content URI that FileProvider returns.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            MyApplication.getInstance().startActivity(intent);
        } else {
            ToastUtils.toastMessage("更新失败");
        }
    }

    private Uri getUriFromFile(File apk) {
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(
                    MyApplication.getInstance()
                    , "com.renvolix.restaurant.fileprovider",
                    apk);
        } else {
            return Uri.fromFile(apk);
        }
    }

    private String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    private String createFolderAndPath() throws IOException {
        // Files are saved under the external storage root in cjh/apk.
        String downloadPath = Environment.getExternalStorageDirectory() + "/cjh/apk";

        File filePath = new File(downloadPath);
        if (!filePath.mkdirs()) {
            filePath.createNewFile();
        }

        return filePath.getAbsolutePath();
    }
}
