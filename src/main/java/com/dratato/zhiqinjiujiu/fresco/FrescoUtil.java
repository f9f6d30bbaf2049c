/*
 * Sets a new Fresco controller on a SimpleDraweeView from a string address, a Uri, or a Uri with a
 * decode size. The shorter overloads default autoPlay to false and funnel into the Uri versions.
 * Each controller is built with the view's current controller as the old one, so Fresco can reuse
 * it rather than start from scratch. A separate helper loads a plain ImageView through Glide
 * instead.
 */
package com.dratato.zhiqinjiujiu.fresco;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * 用Fresco在SimpleDraweeView中显示图片（网络地址或本地文件Uri）。
 * autoPlay：是否自动播放动图（gif/webp）。地址为空时只显示占位图。
 */
public class FrescoUtil {

    public static void display(SimpleDraweeView view, String url) {
        display(view, url, false);
    }

    public static void display(SimpleDraweeView view, String url, boolean autoPlay) {
        // Whatever Common.empty treats as empty becomes a null Uri instead of being parsed.
        display(view, Common.empty(url) ? null : Uri.parse(url), autoPlay);
    }

    public static void display(SimpleDraweeView view, Uri uri) {
        display(view, uri, false);
    }

    public static void display(SimpleDraweeView view, Uri uri, boolean autoPlay) {
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(autoPlay)
                .setOldController(view.getController())
                .build();
        view.setController(controller);
    }

    /**
     * 按width x height（像素）缩小解码后显示，用于本地大图的缩略图
     */
    public static void display(SimpleDraweeView view, Uri uri, int width, int height, boolean autoPlay) {
        // ResizeOptions asks the decoder for an image near width x height pixels rather than full
        // size. For example, a 4000x3000 photo shown at 200x150 does not have to be decoded at
        // full size.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(autoPlay)
                .setOldController(view.getController())
                .build();
        view.setController(controller);
    }

    /**
     * 普通ImageView（不是SimpleDraweeView）显示网络图片，用Glide加载
     */
    public static void displayImageView(ImageView view, String url) {
        // Glide.with(view) ties the load to the view and its host, so the request follows their
        // lifecycle.
        Glide.with(view).load(url).into(view);
    }
}
