/*
 * Downloads an APK in the background and then launches the system installer for it. onStartCommand
 * reads the URL and file name from the intent extras. startDownload sets up the notification
 * channel and builder and hands over to downloadApk, whose listener updates a progress
 * notification, stores apkPath on completion and signals handler. handler then calls installApk,
 * which opens the package through a FileProvider URI from Android 7 on. A failure shows a toast or
 * marks the notification, and the service stops.
 */
package cn.com.veltalin.mudtab.ui.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.umeng.umzid.R;

import java.io.File;

import download.DownloadListener2;
import download.DownloadTask;
import download.FileDownloadApi;
import download.Downloader;
import download.DownloaderFactory;

public class UpdateService extends Service {

    private String fileUrl;
    private String appName;
    private final int notificationId = 0;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private String apkPath;
    /**
     * The message code for a finished download. It is never assigned here, so it keeps its default
     * of 0, and handler reacts to empty messages with what 0.
     */
    private static int downloadDoneWhat;

    private void createNotificationChannel() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            String description = "messages";

            int importance = NotificationManager.IMPORTANCE_HIGH;

            // The channel id "messages" must match the channelId given to the builder in
            // startDownload. Below Android 8 no channel is created.
            NotificationChannel channel = new NotificationChannel(description, name, importance);
            // 注册渠道给系统
            notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can restart a service with a null intent. In that case the service stops
        // without downloading.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        Bundle bundle = intent.getExtras();
        // FileSrc gives the download URL. AppName becomes the file name, with ".apk" added.
        fileUrl = bundle.getString("FileSrc");
        appName = bundle.getString("AppName");
        startDownload();
        return super.onStartCommand(intent, flags, startId);
    }

    private int startDownload() {
        try {
            createNotificationChannel();

            String channelId = "messages";

            notificationBuilder = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.icon_download)
                    .setContentTitle("正在下载")
                    .setContentText("正在更新APP")
                    .setAutoCancel(true)
                    .setOnlyAlertOnce(true);
            // Permits all StrictMode checks on the calling thread, which is the main thread here,
            // so disk or network work started from this point is not flagged.
            android.os.StrictMode.ThreadPolicy policy = new android.os.StrictMode.ThreadPolicy.Builder().permitAll().build();
            android.os.StrictMode.setThreadPolicy(policy);

            File outputDir = new File(this.getApplicationContext().getExternalFilesDir(null).getPath());
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            // An unmounted external storage state only shows a warning; the download still goes
            // ahead.
            if (!Environment.getExternalStorageState().equals(
                    android.os.Environment.MEDIA_MOUNTED)) {
                Toast toast = Toast.makeText(this, "SD卡不可用~", Toast.LENGTH_SHORT);
                toast.show();
            }
            downloadApk(outputDir);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
            stopSelf();
        }
        return 0;
    }

    private void installApk() {
        //唤起安装页面
        try {
            File outputDir = new File(this.getApplicationContext().getExternalFilesDir(null).getPath());
            // Rebuilds the path downloadApk wrote to: the app's external files directory plus
            // appName with ".apk" added.
            File file = new File(outputDir, appName + ".apk");
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri contentUri = FileProvider.getUriForFile(this, "cn.com.veltalin.mudtab.provider", file);
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.setDataAndType(contentUri, "application/vnd.android.package-archive");
                new StringBuilder().append("installAPK: ").append(contentUri);
            } else {
                i.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
            }
            startActivity(i);
            // Once the installer has been started, the progress notification is removed and the
            // service stops itself.
            notificationManager.cancel(notificationId);
            stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // The handler uses the looper of the thread that created the service. Installation
            // starts only after onComplete has set apkPath, so an empty message with the same what
            // arriving earlier does nothing.
            if (msg.what == downloadDoneWhat && !TextUtils.isEmpty(apkPath)) {
                installApk();
            }
            return false;
        }
    });

    /**
     * Builds the download call for fileUrl through DownloaderFactory and passes it to
     * Downloader.start, together with the directory path and file name. The listener callbacks
     * below drive the notification.
     */
    public void downloadApk(File file) {
        Downloader.init();
        Downloader.start(
                DownloaderFactory.getInstance().create(FileDownloadApi.class).download(fileUrl),
                file.getPath(),
                appName + ".apk",
                new DownloadListener2() {

                    @Override
                    public void onProgress(DownloadTask downloadTask) {
                        // 下载中
                        int process = downloadTask.getProgress();
                        // Progress is used as a value from 0 to 100: 37 sets the bar to 37 of 100
                        // and the text to the downloading string followed by "37%".
                        notificationBuilder.setProgress(100, process, false);
                        notificationBuilder.setContentText(getString(com.tencent.liteav.demo.superplayer.R.string.downloading) + process + "%");
                        notificationManager.notify(notificationId, notificationBuilder.build());
                    }

                    @Override
                    public void onComplete(File file) {
                        // apk文件位置
                        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText("下载完成,点击安装"));
                        notificationManager.notify(notificationId, notificationBuilder.build());
                        // apkPath must be set before the message is sent, because handleMessage
                        // checks it to decide whether to install.
                        apkPath = file.getAbsolutePath();
                        handler.sendEmptyMessage(downloadDoneWhat);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // 下载错误
                        new StringBuilder().append("下载文件异常:").append(throwable.getMessage());
                        // setProgress(0, 0, false) removes the bar. The service then stops without
                        // installing.
                        notificationBuilder.setProgress(0, 0, false)
                                .setContentTitle("下载失败")
                                .setContentText("下载文件异常");
                        notificationManager.notify(notificationId, notificationBuilder.build());
                        stopSelf();
                    }
                });
    }
}
