/*
 * Opens PictureSelector's gallery from an activity, with GlideImageLoader as image engine and
 * results delivered to that activity under request code 188.
 */
package cn.com.veltalin.mudtab.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.config.SelectMimeType;

import com.luck.picture.lib.basic.PictureSelector;

public class PictureSelectHelper {
    /**
     * Only a mimeType of 1 selects images; every other value, including 0, selects video.
     */
    public static int getStyle(int mimeType) {
        if (mimeType == 1) {
            return SelectMimeType.ofImage();
        }
        return SelectMimeType.ofVideo();
    }

    /**
     * Up to maxSelectNum items with no minimum, a camera entry in the grid and image preview;
     * isMultiSelect is passed straight to isWithSelectVideoImage.
     */
    public static void openPicker(AppCompatActivity activity,
                                  int mimeType,
                                  int maxSelectNum,
                                  boolean isMultiSelect) {
        PictureSelector.create(activity)
                .openGallery(getStyle(mimeType))
                .setMaxSelectNum(maxSelectNum)
                .setMinSelectNum(0)
                .setSelectionMode(0)
                .isDisplayCamera(true)
                .isWithSelectVideoImage(isMultiSelect)
                .isPreviewImage(true)
                .setImageEngine(GlideImageLoader.getInstance())
                .forResult(188);
    }

    /**
     * This opens the image gallery as well, not the camera directly, and passes each chosen image
     * through UCropChooseEngine before returning.
     */
    public static void openCamera(AppCompatActivity activity,
                                 int maxSelectNum,
                                 boolean isMultiSelect) {
        PictureSelector.create(activity)
                .openGallery(getStyle(1))
                .setImageEngine(GlideImageLoader.getInstance())
                .setMaxSelectNum(maxSelectNum)
                .isWithSelectVideoImage(isMultiSelect)
                .setSelectionMode(0)
                .setCropEngine(new UCropChooseEngine(activity, true))
                .forResult(188);
    }

}
