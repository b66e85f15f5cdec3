// Stand-in for XBanner (com.stx.xhb.xbanner), which no registry serves here.
package com.stx.xhb.xbanner.entity;

/**
 * 一页轮播的数据。
 */
public interface BaseBannerInfo {

    Object getXBannerUrl();

    String getXBannerTitle();
}
