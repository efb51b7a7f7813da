/*
 * Builds one full-size ImageView per banner page and loads the banner's image into it, with a
 * placeholder shown until the image arrives.
 */
package com.milavo.nongsutong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.milavo.nongsutong.Entity.Banner;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.util.ImageLoaderUtil;

/**
 * One page of the home banner: the banner's image loaded from its url.
 */
public class NetworkImageHolderView implements Holder<Banner> {

    /**
     * Set by createView, which must run before UpdateUI; each holder serves one page view.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // FIT_XY stretches the image to fill the page without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Banner data) {
        ImageLoaderUtil.displayImage(data.imgUrl, imageView, ImageLoaderUtil.initDisplayImageOptions(R.mipmap.nst_common_placeholder));
    }
}
