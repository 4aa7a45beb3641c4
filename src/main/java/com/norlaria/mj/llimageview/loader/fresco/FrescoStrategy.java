package com.norlaria.mj.llimageview.loader.fresco;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dev.framework.debug.log.LogUtil;
import com.dev.framework.util.SystemUtil;
import com.norlaria.mj.llimageview.ImageLoader;
import com.norlaria.mj.llimageview.base.BitmapLoadListener;
import com.norlaria.mj.llimageview.base.DownloadImageListener;
import com.norlaria.mj.llimageview.base.IBitmapWrapper;
import com.norlaria.mj.llimageview.base.IImageLoaderStrategy;
import com.norlaria.mj.llimageview.base.ILLImageView;
import com.norlaria.mj.llimageview.base.PreLoadListener;
import com.norlaria.mj.llimageview.loader.ImageLoad;
import com.norlaria.mj.llimageview.view.fresco.FrescoImageView;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.cache.disk.FileCache;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.internal.Closeables;
import com.facebook.common.logging.FLog;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * <p>Fresco的加载图片策略</p>
 */

public class FrescoStrategy implements IImageLoaderStrategy {
    public static final String TAG = "LLImageView";

    /**
     * init has to run before any method that calls Fresco.getImagePipeline or
     * ImagePipelineFactory.getInstance, because those read the pipeline configured here.
     */
    @Override
    public void init(Context context) {
        ImagePipelineConfig config;
        // The app's version code becomes the disk cache version, which ties the main disk cache to
        // each app version.
        DiskCacheConfig diskCacheConfig = DiskCacheConfig
                .newBuilder(context)
                .setVersion(SystemUtil.getVersionCode(context))
                .build();

        config = ImagePipelineConfig.newBuilder(context)
                .setMainDiskCacheConfig(diskCacheConfig)
                .build();

        Fresco.initialize(context, config);
        // Fresco's own logging is set to its most detailed level.
        FLog.setMinimumLoggingLevel(FLog.VERBOSE);
    }

    @Override
    public void loadIntoLLImageView(ImageLoad load, ILLImageView llImageView) {
        // Only FrescoImageView can take a drawee hierarchy and controller. Any other ILLImageView
        // is rejected with an IllegalArgumentException telling the caller to choose another
        // strategy in ImageLoader's init.
        if (!(llImageView instanceof FrescoImageView)) {
            throw new IllegalArgumentException("非FrescoImageView的ILLImageView实现不能使用此策略，" +
                    "在ImageLoader的init方法中跟换策略");
        }
        // This has to run before the empty check. For example, url "" with placeholder 2131230720
        // becomes url "2131230720", so the placeholder resource is loaded as the image itself.
        fillUriFromResId(load);

        // An empty url with no placeholder returns here without touching the view, so whatever it
        // showed before stays.
        if (TextUtils.isEmpty(load.getUrl())) {
            //图片加载地址为空
            return;
        }
        FrescoImageView imageView = (FrescoImageView) llImageView;
        // The hierarchy is obtained through FrescoHelper and reconfigured in place. It is put back
        // on the view just before the controller at the end.
        GenericDraweeHierarchy hierarchy = FrescoHelper.getOrCreateHierarchy(imageView);
        ScalingUtils.ScaleType frescoScaleType = FrescoHelper
                .toFrescoScaleType(load.getScaleType());
        hierarchy.setActualImageScaleType(frescoScaleType);
        // The placeholder uses the same scale type as the image unless the load asks for no
        // placeholder.
        if (!load.isNoPlaceHolder()) {
            hierarchy.setPlaceholderImage(load.getPlaceHolder(), frescoScaleType);
        }

        // With FOCUS_CROP the focus point (0,0) is the top-left corner, so cropping keeps the
        // top-left of both the image and the placeholder. The failure image then uses the default
        // scale type instead of the focus crop. An error resource of 0 means no failure image is
        // set, in both branches.
        if (frescoScaleType == ScalingUtils.ScaleType.FOCUS_CROP) {
            PointF pointF = new PointF(0, 0);
            hierarchy.setActualImageFocusPoint(pointF);
            if (!load.isNoPlaceHolder()) {
                hierarchy.setPlaceholderImageFocusPoint(pointF);
            }
            if (0 != load.getErrorRes()) {
                hierarchy.setFailureImage(load.getErrorRes(),
                        FrescoHelper.toFrescoScaleType(ImageLoader.DEFAULT_SCALE_TYPE));
            }
        } else {
            if (0 != load.getErrorRes()) {
                hierarchy.setFailureImage(load.getErrorRes(), frescoScaleType);
            }
        }

        // A view flagged as circular gets its image clipped to a circle by the hierarchy's
        // rounding params.
        if (imageView.isCircle())
            hierarchy.setRoundingParams(RoundingParams.asCircle());

        String  uriStr = resolveSourceUri(load.getUrl());
        Uri uri = TextUtils.isEmpty(uriStr) ? null :  Uri.parse(uriStr);
        // This is null when the load has no listener, and the controller then reports nothing
        // back.
        ControllerListener<ImageInfo> controllerListener = createControllerListener(load);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();

        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
        // An explicit size applies only when both sides are positive. For example, 200x0 falls
        // through to the layout params. There MATCH_PARENT (-1) and WRAP_CONTENT (-2) are
        // negative, so only fixed pixel sizes such as 300x300 cause a resize, and otherwise the
        // image is decoded at full size.
        if (load.getHeight() > 0  && load.getWidth() > 0) {
            requestBuilder.setResizeOptions(new ResizeOptions(load.getWidth(), load.getHeight()));

        } else {
            //使用LayoutParams调整图片size
            if (params != null) {
                int w = params.width;
                int h = params.height;
                if (w > 0 && h > 0) {
                    requestBuilder.setResizeOptions(new ResizeOptions(w, h));
                }
            }
        }

        if (ImageLoader.NO_CACHE.equals(load.getCacheStrategy())) {
        }

        // For resource ids the bitmap memory cache is consulted first, so a resource already
        // decoded there, for example by preloading, is reused; one not there is decoded.
        if (FrescoHelper.isResourceOrDigits(uriStr)) {
            requestBuilder.setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH);
        }

        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        // Handing over the view's current controller lets Fresco reuse it for the new request
        // instead of building a fresh one each time the view is rebound.
        PipelineDraweeControllerBuilder draweeControllerBuilder = builder.setOldController(imageView.getController())
                .setControllerListener(controllerListener)
                .setImageRequest(requestBuilder.build());
        AbstractDraweeController draweeController = draweeControllerBuilder.build();
        // The hierarchy is set before the controller, so the new controller attaches to the
        // hierarchy configured above.
        imageView.setHierarchy(hierarchy);
        imageView.setController(draweeController);
    }

    @Override
    public void loadIntoImageView(ImageLoad load, ImageView imageView) {

    }

    /**
     * On API 21 and above the theme-aware overload is used with a null theme. Older versions only
     * have the single-argument form.
     */
    @Override
    public Drawable getDrawable(Resources res, @DrawableRes int placeHolder) {
        if (Build.VERSION.SDK_INT >= 21) {
            return res.getDrawable(placeHolder, null);
        } else {
            return res.getDrawable(placeHolder);
        }
    }

    /**
     * <p>url是空的没有地址，但是placeHolder不为0，把placeHolder赋值给url，返回值为true</p>
     */
    private boolean fillUriFromResId(ImageLoad load) {
        if (TextUtils.isEmpty(load.getUrl()) && load.getPlaceHolder() != 0) {
            load.setUrl(String.valueOf(load.getPlaceHolder()));
            return true;
        }

        return false;
    }

    @Override
    public void loadBitmap(String url, BitmapLoadListener listener) {
        // A null url returns silently and the listener is never called. Otherwise the load goes
        // through loadBitmapDelayed with 3072 as its delayTime.
        if (url != null)
            loadBitmapDelayed(url, listener, 3072);
    }

    @Override
    public void loadBitmapSized(String url, int maxSize, int minSize,BitmapLoadListener listener) {
    }

    @Override
    public void loadBitmapDelayed(String url, BitmapLoadListener listener,int delayTime) {
        // A null url returns without any listener callback.
        if (null == url)
            return;
        // The post processor is created first because the request is built with it. The finished
        // request is handed back to it afterwards through setRequest.
        ControlBitmapSizePostProcessor postProcessor = new ControlBitmapSizePostProcessor(delayTime);
        Uri uri = Uri.parse(resolveSourceUri(url));
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setPostprocessor(postProcessor)
                .build();
        postProcessor.setRequest(request);

        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // The two cache lookups differ in their key: one uses the bare uri, the other the full
        // request including its post processor. Both only feed the debug log line below.
        boolean inMemory = imagePipeline.isInBitmapMemoryCache(uri);
        boolean requestInMemory = imagePipeline.isInBitmapMemoryCache(request);
        LogUtil.logDebugFormat("uriInMemory:%b,requestInMemory:%b", inMemory,requestInMemory);
        // The fetch and its delivery to the listener happen in loadDecodedImage.
        loadDecodedImage(request, listener);
    }

    private void loadDecodedImage(final ImageRequest request, BitmapLoadListener listener) {
        // Nothing is fetched when the listener is null.
        if (listener != null) {
            final Uri sourceUri = request.getSourceUri();
            DataSource<CloseableReference<CloseableImage>> reference =
                    Fresco.getImagePipeline().fetchDecodedImage(request, null);
            // UiThreadImmediateExecutorService runs the callbacks on the UI thread: directly when
            // the result arrives there, posted otherwise.
            reference.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                @Override
                protected void onNewResultImpl(
                        DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // An unfinished (intermediate) result is skipped; only the final one is
                    // reported.
                    if (! dataSource.isFinished()) {
                        return;
                    }

                    CloseableReference<CloseableImage> result = dataSource.getResult();
                    if (result != null) {
                        // The listener is called only when the wrapper yields a bitmap, and the
                        // image reference is closed as soon as onBitmapLoaded returns.
                        FrescoBitmapWrapper wrapper = new FrescoBitmapWrapper(result);
                        if (wrapper.getBitmap() != null) {
                            LogUtil.logDebugFormat("网络获取图片成功，request:%s", sourceUri.toString());
                            listener.onBitmapLoaded(wrapper);
                            result.close();
                        }
                    }
                }

                @Override
                protected void onFailureImpl(
                        DataSource<CloseableReference<CloseableImage>> dataSource) {
                    LogUtil.logDebugFormat("网络获取图片失败，request: %s, cause: %s",
                            sourceUri.toString(), dataSource.getFailureCause() + "");
                    // Failures are reported with the pipeline's failure cause, which is also
                    // logged above.
                    listener.onLoadFailed(dataSource.getFailureCause());
                }
            }, UiThreadImmediateExecutorService.getInstance());
        }
    }

    /**
     * This checks the bitmap memory cache synchronously through fetchImageFromBitmapCache. On a
     * hit the listener is called at once on the caller's thread. On a miss it falls back to the
     * asynchronous decode in loadDecodedImage. A null listener does nothing.
     */
    @Deprecated
    private void loadFromBitmapCache(ImageRequest request, final BitmapLoadListener listener) {
        if (listener != null) {
            CacheKey cacheKey;
            if (request.getPostprocessor() != null && request.getPostprocessor().getPostprocessorCacheKey() != null) {
                cacheKey = request.getPostprocessor().getPostprocessorCacheKey();
                LogUtil.v("图片cacheKey：%s", cacheKey.toString());
            }

            CloseableReference<CloseableImage> imageReference = Fresco.getImagePipeline().fetchImageFromBitmapCache(request, null).getResult();

            if (imageReference != null) {
                LogUtil.i("内存中获取图片成功");
                listener.onBitmapLoaded(new FrescoBitmapWrapper(imageReference));
            } else {
                LogUtil.i("从内存中获取图片失败");
                loadDecodedImage(request, listener);
            }
        }
    }

    /**
     * No controller listener is made when the load has none. Only the final image and the final
     * failure are forwarded; submit, intermediate and release events are ignored.
     */
    private ControllerListener<ImageInfo> createControllerListener(final ImageLoad load) {
        return load.getListener() == null ? null : new ControllerListener<ImageInfo>() {
            @Override
            public void onSubmit(String id, Object callerContext) {

            }

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo,
                                        Animatable animatable) {
                // The listener receives the decoded image's width and height from the ImageInfo,
                // not the view's size.
                load.getListener().onSuccess(id, imageInfo.getWidth(), imageInfo.getHeight());
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                load.getListener().onFailure(id, throwable);
            }

            @Override
            public void onRelease(String id) {

            }
        };
    }

    @NonNull
    private String resolveSourceUri(@NonNull String url) {
        return FrescoHelper.isResourceOrDigits(url) ? "res:///" + url : url;
    }

    /**
     * This adds the sizes of the main and small-image disk caches, and a total of zero or less is
     * reported as 0. Memory caches are not counted.
     */
    @Override
    public long getCacheSize() {
        FileCache mainFileCache = ImagePipelineFactory.getInstance().getMainFileCache();
        FileCache smallImageFileCache = ImagePipelineFactory.getInstance().getSmallImageFileCache();
        long total = mainFileCache.getSize() + smallImageFileCache.getSize();
        return total > 0 ? total : 0;
    }

    /**
     * The request is only prefetched into the disk cache, not decoded. preLoadListener must not be
     * null, because the callbacks call it directly.
     */
    public void prefetchImage(String url, final PreLoadListener preLoadListener) {
        // An empty url returns without any listener callback.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Uri uri = Uri.parse(url);
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setRequestListener(new RequestListener() {
                    @Override
                    public void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isPrefetch) {
                        preLoadListener.onPreLoadStart();
                    }

                    @Override
                    public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
                        // Success and failure both end in onPreLoadFinish, so the listener cannot
                        // tell them apart. Cancellation calls nothing.
                        preLoadListener.onPreLoadFinish();
                    }

                    @Override
                    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
                        preLoadListener.onPreLoadFinish();
                    }

                    @Override
                    public void onRequestCancellation(String requestId) {

                    }

                    @Override
                    public void onProducerStart(String requestId, String producerName) {

                    }

                    @Override
                    public void onProducerEvent(String requestId, String producerName, String producerEventName) {

                    }

                    @Override
                    public void onProducerFinishWithSuccess(String requestId, String producerName, Map<String, String> extraMap) {

                    }

                    @Override
                    public void onProducerFinishWithFailure(String requestId, String producerName, Throwable t, Map<String, String> extraMap) {

                    }

                    @Override
                    public void onProducerFinishWithCancellation(String requestId, String producerName, Map<String, String> extraMap) {

                    }

                    @Override
                    public boolean requiresExtraMap(String requestId) {
                        // Returning false lets the pipeline producers skip building their extra
                        // maps for this request.
                        return false;
                    }
                })
                .build();

        ImagePipeline imagePipeline = Fresco.getImagePipelineFactory().getImagePipeline();
        // The prefetch runs with no caller context and its data source is not kept. Progress is
        // seen only through the request listener above.
        imagePipeline.prefetchToDiskCache(imageRequest, null);
    }

    @Override
    public void release() {
        // Only the disk caches are cleared; bitmaps held in memory stay.
        Fresco.getImagePipeline().clearDiskCaches();
    }

    @Override
    public void downloadImage(String url, final File file, final DownloadImageListener listener) {
        // An existing file at the target path is deleted first, so the new JPEG replaces it.
        if (file.exists()) {
            file.delete();
        }

        ImageLoader.loadBitmap(url, new BitmapLoadListener() {
            @Override
            public void onBitmapLoaded(final IBitmapWrapper wrapper) {
                // The JPEG encoding and file write run on a separate single-thread executor
                // instead of the thread that delivers the bitmap.
                Executors.newSingleThreadExecutor().submit(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = wrapper.getBitmap();
                        // A null bitmap ends the task with no callback to the download listener.
                        if (bitmap == null) {
                            return;
                        }

                        FileOutputStream fileOutputStream = null;
                        try {
                            fileOutputStream = new FileOutputStream(file);
                            // The bitmap is written as JPEG at quality 100, the highest the format
                            // allows.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            fileOutputStream.flush();
                            // onStart is called only after the file has been written and flushed.
                            if (listener != null)
                                listener.onStart();
                            LogUtil.i("ImageLoader,success:图片下载成功，保存地址：" + file.getAbsolutePath() +
                                    ", 图片地址:" + url);

                        } catch (IOException e) {
                            // An IOException takes the same path as a load failure: it is printed,
                            // logged and passed to the listener's onError.
                            onLoadFailed(e);
                        } finally {
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onLoadFailed(Throwable e) {
                e.printStackTrace();
                if (listener != null)
                    listener.onError(e);
                LogUtil.i("ImageLoader,success:图片下载失败，保存地址:" + file.getAbsolutePath() +
                        "，图片地址:" + url + ", err:" + e);
            }
        });
    }

    /**
     * The encoded cache key is built from a plain request for the uri with no caller context. The
     * main and small-image disk caches are checked, and a null uri counts as not cached. Memory
     * caches are not consulted.
     */
    public static boolean isCached(Uri uri) {
        boolean cached = false;
        if (uri != null) {
            CacheKey cacheKey = DefaultCacheKeyFactory.getInstance()
                    .getEncodedCacheKey(ImageRequest.fromUri(uri), null);
            cached = ImagePipelineFactory.getInstance().getMainFileCache()
                    .hasKey(cacheKey)
                    ||
                    ImagePipelineFactory.getInstance().getSmallImageFileCache()
                            .hasKey(cacheKey);
        }

        return cached;
    }

    /**
     * The lookup uses the same key as isCached and checks the main disk cache before the
     * small-image one. The resource is cast to FileBinaryResource to reach its backing file. The
     * result is null when the uri is null or neither cache has the key.
     */
    public static File getCachedFile(Uri uri) {
        File file = null;
        if (uri != null) {
            CacheKey cacheKey = DefaultCacheKeyFactory.getInstance()
                    .getEncodedCacheKey(ImageRequest.fromUri(uri), null);
            if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey)) {
                file = ((FileBinaryResource)ImagePipelineFactory
                        .getInstance().getMainFileCache().getResource(cacheKey)).getFile();
            } else if (ImagePipelineFactory.getInstance().getSmallImageFileCache().hasKey(cacheKey)) {
                 file = ((FileBinaryResource) ImagePipelineFactory
                         .getInstance().getSmallImageFileCache().getResource(cacheKey)).getFile();
            }
        }

        return file;
    }

    /**
     * This fetches the encoded, undecoded bytes for the request. CallerThreadExecutor runs the
     * callbacks on whichever thread delivers the result.
     */
    public static void readEncodedImage(ImageRequest request) {
        Fresco.getImagePipeline()
                .fetchEncodedImage(request, null)
                .subscribe(
                        new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
                            @Override
                            protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                                // As with decoded images, only the finished result is read.
                                if (!dataSource.isFinished()) {
                                    return;
                                }
                                CloseableReference<PooledByteBuffer> imageReference = dataSource.getResult();

                                if (imageReference != null) {
                                    try {
                                        PooledByteBuffer imageBuffer = imageReference.get();
                                        InputStream is = new PooledByteBufferInputStream(imageBuffer);

                                        try {
                                            // The stream is copied in 1000-byte chunks until read
                                            // returns -1.
                                            ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
                                            byte[] b = new byte[1000];
                                            int n;
                                            while ((n = is.read(b)) != -1) {
                                                bos.write(b, 0, n);
                                            }

                                            is.close();
                                            bos.close();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        } finally {
                                            Closeables.closeQuietly(is);
                                        }
                                    } finally {
                                        // The outer finally closes the reference even when the
                                        // copy throws, which returns the pooled buffer to its
                                        // pool.
                                        CloseableReference.closeSafely(imageReference);
                                    }
                                }
                            }

                            // A failed fetch is ignored, with no log and no callback.
                            @Override
                            protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {

                            }
                        },
                        CallerThreadExecutor.getInstance());
    }
}
