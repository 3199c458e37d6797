/*
 * Static helpers that start Glide requests loading a URL into an ImageView.
 */
package image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载（Glide）
 */
public class ImageLoader {

    public static void load(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * placeholder 在加载中及加载失败时显示
     */
    public static void load(Context context, int placeholder, ImageView imageView, String url) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Used by data binding; a placeholder of 0 shows none.
     */
    public static void load(ImageView imageView, String url, int placeholder) {
        // Glide.with(imageView) ties the request to the lifecycle of the screen holding the view,
        // so a binding expression needs no Context.
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
