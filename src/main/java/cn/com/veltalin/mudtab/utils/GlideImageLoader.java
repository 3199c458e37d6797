package cn.com.veltalin.mudtab.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.i_2;
import com.bumptech.glide.load.resource.bitmap.x_2;
import com.tencent.liteav.demo.superplayer.R;

import k5.a_2;

import x4.f_2;

/**
 * description：Glide加载图片工具类
 */

public class GlideImageLoader implements f_2 {

    private GlideImageLoader() {
    }

    private static final class InstanceHolder {
        static final GlideImageLoader INSTANCE = new GlideImageLoader();
    }

    public static GlideImageLoader getInstance() {
        return InstanceHolder.INSTANCE;
    }


    @Override
    public void a(Context context, String url, ImageView iv) {
        if (!a_2.a(context)) {
            return;
        }
        Glide.t(context)
                .i(url)
                .A0(iv);

    }

    @Override
    public void b(Context context) {
        Glide.t(context).l();

    }

    @Override
    public void c(Context context) {

        Glide.t(context).m();
    }


    @Override
    public void d(Context context, String url, ImageView iv) {
        if (!a_2.a(context)) {
            return;
        }
        Glide.t(context)
                .b()
                .F0(url)
                .W(180,180)
                .e0(0.5f)
                .k0(new i_2(), new x_2(8))
                .X(R.drawable.default_loading_pic)
                .A0(iv);
    }

    @Override
    public void e(Context context, ImageView iv, String uri, int width, int height) {
        if (!a_2.a(context)) {
            return;
        }

        Glide.t(context).i(uri).W(width, height).A0(iv);
    }

    @Override
    public void f(Context context, String url, ImageView iv) {
        if (!a_2.a(context)) {
            return;
        }
        Glide.t(context)
                .i(url)
                .W(200,200)
                .d()
                .X(R.drawable.default_loading_pic)
                .A0(iv);

    }

}
