package com.milavo.nongsutong.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Universal-Image-Loader options and display calls.
 */
public class ImageLoaderUtil {

    /**
     * Shows placeholderRes while loading, for an empty url and on failure; caches in memory and on
     * disk.
     */
    public static DisplayImageOptions initDisplayImageOptions(int placeholderRes) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholderRes)
                .showImageForEmptyUri(placeholderRes)
                .showImageOnFail(placeholderRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Options for a CircleImageView: it rounds whatever bitmap it gets, so the plain options fit.
     */
    public static DisplayImageOptions initDisplayImageOptionsForCircleImage(int placeholderRes) {
        return initDisplayImageOptions(placeholderRes);
    }

    /**
     * Loads url into view; a null or empty url shows the options' empty-url placeholder.
     */
    public static void displayImage(String url, ImageView view, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(url, view, options);
    }
}
