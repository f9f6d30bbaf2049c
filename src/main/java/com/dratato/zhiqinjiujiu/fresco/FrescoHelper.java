/*
 * Shows a possibly very large image in a SubsamplingScaleImageView in two steps. The view first
 * shows a local placeholder resource while Fresco downloads the url only into its disk cache. When
 * that finishes, the cached file is looked up under the same request's encoded cache key and
 * handed to the view. The subscriber runs on the UI thread, so it can update the view directly.
 */
package com.dratato.zhiqinjiujiu.fresco;

import android.content.Context;
import android.net.Uri;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * 长图显示：用Fresco把图片下载到磁盘缓存，再交给SubsamplingScaleImageView分块显示
 */
public class FrescoHelper {

    /**
     * 先显示占位图placeholderRes，下载完成后显示url的原图；下载失败时保留占位图
     */
    public static void loadBigImage(final Context context, final SubsamplingScaleImageView imageView, String url, int placeholderRes) {
        imageView.setImage(ImageSource.resource(placeholderRes));
        final ImageRequest request = ImageRequest.fromUri(Uri.parse(url));
        // The prefetch yields no image data, only a finished state. The bytes are read back from
        // the disk cache afterwards.
        DataSource<Void> dataSource = Fresco.getImagePipeline().prefetchToDiskCache(request, context);
        dataSource.subscribe(new BaseDataSubscriber<Void>() {
            @Override
            protected void onNewResultImpl(DataSource<Void> dataSource) {
                // Intermediate results are ignored; only a finished prefetch moves on to the cache
                // lookup.
                if (!dataSource.isFinished()) {
                    return;
                }
                // The key must come from the same request and context used for the prefetch, or
                // the lookup misses the file just stored.
                CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, context);
                BinaryResource resource = Fresco.getImagePipelineFactory().getMainFileCache().getResource(cacheKey);
                // Any other result, such as no entry for the key, leaves the placeholder showing.
                if (resource instanceof FileBinaryResource) {
                    imageView.setImage(ImageSource.uri(Uri.fromFile(((FileBinaryResource) resource).getFile())));
                }
            }

            // Nothing is done on failure, so the placeholder stays.
            @Override
            protected void onFailureImpl(DataSource<Void> dataSource) {
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }
}
