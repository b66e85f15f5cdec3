/*
 * Data for one to-do banner page: isSign picks the overtime or the unread display, and the eight
 * counts hold each section's figures for that page.
 */
package com.solvitec.hs.hgc.app.main.todo.list;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

public class BannerBean implements BaseBannerInfo {

    public boolean isSign;
    public int projectTodoCount;
    public int projectOverTimeCount;
    public int materialTodoCount;
    public int materialOverTimeCount;
    public int labourTodoCount;
    public int labourOverTimeCount;
    public int supervisorTodoCount;
    public int supervisorOverTimeCount;

    /**
     * Both return null, so this bean supplies no banner image or title to XBanner.
     */
    @Override
    public Object getXBannerUrl() {
        return null;
    }

    @Override
    public String getXBannerTitle() {
        return null;
    }
}
