/*
 * Loads images into ImageViews through Glide, each request scoped to the given Context; the list
 * overload reduces to the single-url load, and the defaultRes overload adds an image shown while
 * loading and on failure.
 */
package com.cg.baseproject.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 图片加载
 */
public class GlideUtil {

    private GlideUtil() {
    }

    /**
     * 加载网络或本地图片
     */
    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载列表中的第一张图片，列表为空时清空显示
     */
    public static void load(Context context, List<String> urls, ImageView imageView) {
        // Only the first entry is shown; a null or empty list passes a null url on to the
        // single-url load.
        load(context, urls == null || urls.isEmpty() ? null : urls.get(0), imageView);
    }

    /**
     * 加载图片，加载中和失败时显示默认图
     *
     * @param defaultRes 默认图资源id
     */
    public static void load(Context context, String url, ImageView imageView, int defaultRes) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(defaultRes).error(defaultRes))
                .into(imageView);
    }
}
