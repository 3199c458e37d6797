/*
 * Saves a bitmap as a JPEG file in a nested folder under the public Pictures directory. Returns
 * the file's path, or "" when the folder can't be ensured or the write fails.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {

    public static String saveBitmapToGallery(String fileName, Bitmap bitmap, Context context) {
        File path_one = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        path_one.mkdirs();
        // Each folder level is created if absent; MediaFileUtils.ensureDirectory then confirms
        // that the innermost one exists before any write.
        File path_two = new File(path_one.getPath() + File.separator + "SyroNia");
        if (!path_two.exists()) {
            path_two.mkdirs();
        }

        File path_three = new File(path_two.getPath() + File.separator + "imamges");
        if (!path_three.exists()) {
            path_three.mkdirs();
        }
        boolean ensureDirectory;

        ensureDirectory=MediaFileUtils.ensureDirectory(path_three.getPath());

        if (ensureDirectory) {

            File file = new File(path_three.getPath(), fileName);
            // FileOutputStream replaces any existing file of the same name, and the bitmap is
            // compressed at quality 80.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                return file.getPath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
