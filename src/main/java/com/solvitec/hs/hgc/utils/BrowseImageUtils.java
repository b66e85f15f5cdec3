package com.solvitec.hs.hgc.utils;

import android.content.Context;

import com.solvitec.hs.hgc.common.controler.PicMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图
 */
public class BrowseImageUtils {

    public static void lookBigImg(Context context, String url) {
        List<String> list = new ArrayList<>();
        list.add(url);
        lookBigImg(context, list, 0);
    }

    /**
     * Opens the image browser on the list at the given position.
     */
    public static void lookBigImg(Context context, List<String> urlList, int position) {
        PicMgr.getInstance().showBigImage(context, position, urlList);
    }
}
