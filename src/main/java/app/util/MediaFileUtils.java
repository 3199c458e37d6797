/*
 * Helpers for media files. They measure a file or directory tree in a chosen unit, resolve a
 * content Uri to a file path, take a file extension, and read a frame or metadata from a video
 * with MediaMetadataRetriever. getFileSize walks directories with getDirectorySize, measures each
 * file with getFileLength, and converts the byte total with formatSizeByUnit. Each retriever is
 * released in a finally block through releaseRetriever, which logs and swallows release errors.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MediaFileUtils {


    /**
     * unit传入的参数是文件大小的单位，1代表字节（byte）,2代表千字节(KB)，3代表兆(M)，4代表千兆(GB),默认保留两位小数
     */
    private static double formatSizeByUnit(long bytes, int unit) {
        // US symbols make the decimal separator '.', so Double.valueOf can parse the formatted
        // text in any locale. Example: 1536 bytes with unit 2 formats to "1.50" and returns 1.5;
        // an unknown unit returns 0.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        double size = 0;
        switch (unit) {
            case 1:
                size = Double.valueOf(df.format((double) bytes));
                break;
            case 2:
                size = Double.valueOf(df.format((double) bytes / 1024));
                break;
            case 3:
                size = Double.valueOf(df.format((double) bytes / 1048576));
                break;
            case 4:
                size = Double.valueOf(df.format((double) bytes / 1073741824));
                break;
            default:
                break;
        }
        return size;

    }

    static boolean ensureDirectory(String strPath) {
        File file = new File(strPath);
        // Returns true when something already exists at the path; otherwise mkdirs creates it
        // along with any missing parents.
        if (file.exists()) {
            return true;
        } else
            return file.mkdirs();
    }

    /**
     * unit传入的参数是文件大小的单位，1代表字节（byte）,2代表千字节(KB)，3代表兆(M)，4代表千兆(GB),默认保留两位小数
     */
    public static double getFileSize(String path, int unit) {
        // Errors while measuring are logged and leave the size at 0. A path that does not exist is
        // created as an empty file by getFileLength and measured as 0.
        long blockSize = 0;
        File file = new File(path);
        try {
            if (file.isDirectory()) {
                blockSize = getDirectorySize(file);
            } else {
                blockSize = getFileLength(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatSizeByUnit(blockSize, unit);
    }

    public static String getPathFromUri(Uri uri, Context context) {
        String path = null;

        // Only content Uris are queried for the DATA column. Any other scheme, a null cursor or an
        // empty result gives null.
        if ("content".equals(uri.getScheme())) {
            String[] proj = {MediaStore.Video.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null) {
                try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                    if (columnIndex > -1) {
                        path = cursor.getString(columnIndex);
                    }
                }
                } finally {
                cursor.close();
                }
            }
        }

        return path;
    }

    /**
     * 取得文件大小，文件不存在时创建空文件
     */
    private static long getFileLength(File file) throws Exception {
        long fileBlockSize = 0;
        // 判断文件是否存在
        if (file.exists()) {
            try (FileInputStream ff = new FileInputStream(file)) {
                // The available() count of a freshly opened FileInputStream is used as the file
                // length.
                fileBlockSize = ff.available();
            }
        } else {
            file.createNewFile();
        }
        return fileBlockSize;
    }

    /**
     * 取得文件夹大小
     */
    private static long getDirectorySize(File f) throws Exception {
        long size = 0;
        // listFiles returns null for an unreadable directory; the resulting exception propagates
        // and is caught in getFileSize.
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getDirectorySize(flist[i]);
            } else {
                size = size + getFileLength(flist[i]);
            }
        }
        return size;
    }

    public static String getFileExtension(String url) {
        // The result keeps the dot: "a/b.mp4" gives ".mp4". The url must contain a dot, because
        // lastIndexOf otherwise returns -1 and substring throws.
        return url.substring(url.lastIndexOf("."), url.length());
    }

    /**
     * 获取指定视频文件的缩略图
     *
     * @param videoPath 视频文件路径
     * @return 获取到的缩略图
     */
    public static Bitmap getVideoFrame(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(videoPath);
            // OPTION_CLOSEST_SYNC returns the sync frame nearest time 0. A setDataSource failure
            // propagates after the retriever is released.
            return media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } finally {
            releaseRetriever(media);
        }
    }

    private static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取指定视频文件的详细信息
     */
    public static String getVideoMetadata(String videoPath, String info) {
        // 创建媒体信息检索对象。
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
        // 设置数据源，即目标视频文件的绝对路径。
        retr.setDataSource(videoPath);
        // 检索媒体信息。
        switch (info) {
            case "1":
                // 检索视频时长信息。
                return retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            case "2":
                // 检索视频帧宽度信息。
                return retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            case "3":
                // 检索视频帧高度信息。
                return retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // Any other info code falls through and returns "".
            default:
                break;
        }
        return "";
        } finally {
            releaseRetriever(retr);
        }
    }

}
