/*
 * Measures and clears the app's cache: the internal cache directory plus, when external storage is
 * mounted, the directory that getExternalFilesDir returns for the MEDIA_MOUNTED value.
 * getTotalCacheSize sums both trees with getFolderSize and formats the total with formatFileSize,
 * while clearCache deletes the same two trees.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {
    /**
     * 清理缓存：内部缓存目录和外部存储上的应用目录
     */
    public static void clearCache(Context context) {
        /** 清除内部缓存(/data/data/包名/cache) */
        deleteRecursively(context.getCacheDir());
        /** 清除外部存储上的应用文件子目录 */
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursively(context.getExternalFilesDir(Environment.MEDIA_MOUNTED));
        }
    }

    /**
     * 递归删除
     */
    private static boolean deleteRecursively(File dir) {
        // Depth-first: children are deleted before their directory, and the first failed deletion
        // stops the walk and returns false. The root directory itself is deleted too, and a null
        // dir gives false.
        if (dir != null && dir.isDirectory()) {
            for (String name : dir.list()) {
                boolean success = deleteRecursively(new File(dir, name));
                if (!success) {
                    return false;
                }
            }
        }
        return dir != null && dir.delete();
    }

    /**
     * 计算指定文件夹的大小
     */
    public static long getFolderSize(File file) throws Exception {

        // Exceptions, such as those from a null listFiles result for an unreadable or
        // non-directory file, are caught here. In that case the size summed so far is returned.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                // 如果下面还有文件夹
                if (aFileList.isDirectory()) {
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    //格式化单位
    public static String formatFileSize(double bytes) {
        String fileSizeString = "";
        Double b = Double.valueOf(bytes);
        // Units step by 1024, and two decimals are kept with half-up rounding. So 0 gives "0B",
        // 500 gives "0KB", 1536 gives "1.50KB" and 3145728 gives "3.00M".
        if(b.compareTo(Double.valueOf(0))==0){
            fileSizeString="0B";
        }else{
        double kb=bytes/1024;
        if(kb<1){
            fileSizeString="0KB";
        }else {

            double mb=kb/(1024);
            if(mb<1){
                fileSizeString= new BigDecimal(Double.toString(kb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            }else{
                double gb=mb/1024;
                if(gb<1){
                    fileSizeString=new BigDecimal(Double.toString(mb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
                }else{
                    double tb=gb/1024;
                    if(tb<1){
                        fileSizeString=new BigDecimal(Double.toString(gb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";

                    }else{
                        fileSizeString=new BigDecimal(tb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
                    }
                }
            }

        }
        }
        return fileSizeString;
    }

    //获取app的缓存大小
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalFilesDir(Environment.MEDIA_MOUNTED));
        }
        return formatFileSize(cacheSize);
    }
}
