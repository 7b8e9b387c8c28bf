package com.jalrerio.utils.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loads with a placeholder shown until the image arrives.
 */
public class ImageUtil {

    public static void loadImage(String url, ImageView imageView, int placeholder) {
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder))
                .into(imageView);
    }

    /**
     * Loads the image resized to width x height pixels.
     */
    public static void loadImage(String url, ImageView imageView, int placeholder, int width, int height) {
        // width and height are in pixels; Glide decodes the image to that size.
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).override(width, height))
                .into(imageView);
    }
}
