// Stand-in for the Umeng SDK (common/analytics/push/share), which no registry serves here: nothing is sent.
package com.umeng.socialize.media;

/**
 * 分享的网页：链接、标题、缩略图、描述。
 */
public class UMWeb {

    public final String url;
    private String title;
    private UMImage thumb;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
