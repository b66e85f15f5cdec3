/*
 * Carries the image viewer's options from a chained Builder to ImagePagerActivity.startActivity,
 * which reads the package-private fields directly and copies them into intent extras.
 */
package com.cg.baseproject.view.pictureviewer;

import java.util.ArrayList;
import java.util.List;

/**
 * 看大图的配置：图片地址、起始位置、是否显示页码、是否可保存及保存目录、占位图
 */
public class PictureConfig {

    /**
     * Set once in the constructor and read without getters by the activity in this package.
     */
    ArrayList<String> listData;
    int position;
    String downloadPath;
    boolean isShowNumber;
    boolean needDownload;
    int placeHolder;

    private PictureConfig(Builder builder) {
        this.listData = builder.listData;
        this.position = builder.position;
        this.downloadPath = builder.downloadPath;
        this.isShowNumber = builder.isShowNumber;
        this.needDownload = builder.needDownload;
        this.placeHolder = builder.placeHolder;
    }

    public static class Builder {
        /**
         * Defaults: an empty list, first page, a subfolder named pictureviewer, page counter
         * shown, saving off, no placeholder (0).
         */
        private ArrayList<String> listData = new ArrayList<>();
        private int position;
        private String downloadPath = "pictureviewer";
        private boolean isShowNumber = true;
        private boolean needDownload;
        private int placeHolder;

        /**
         * 图片地址
         */
        public Builder setListData(List<String> listData) {
            // Copies into an ArrayList, which putStringArrayListExtra needs, so later changes to
            // the caller's list stay out of the config; null becomes empty.
            this.listData = listData == null ? new ArrayList<String>() : new ArrayList<>(listData);
            return this;
        }

        /**
         * 先显示第几张(从0开始)
         */
        public Builder setPosition(int position) {
            // Not checked here; the activity falls back to 0 when it is outside the list.
            this.position = position;
            return this;
        }

        /**
         * 保存图片的目录名
         */
        public Builder setDownloadPath(String downloadPath) {
            this.downloadPath = downloadPath;
            return this;
        }

        /**
         * 是否显示页码 如 2/5
         */
        public Builder setIsShowNumber(boolean isShowNumber) {
            this.isShowNumber = isShowNumber;
            return this;
        }

        /**
         * 是否显示保存按钮
         */
        public Builder needDownload(boolean needDownload) {
            this.needDownload = needDownload;
            return this;
        }

        /**
         * 加载中的占位图
         */
        public Builder setPlacrHolder(int placeHolder) {
            // A drawable resource id; 0 means the viewer loads without a placeholder.
            this.placeHolder = placeHolder;
            return this;
        }

        public PictureConfig build() {
            return new PictureConfig(this);
        }
    }
}
