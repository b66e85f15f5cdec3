/*
 * Pairs adapter-ready message rows with a flag for requesting another page.
 */
package com.solvitec.hs.hgc.app.message.list;

import java.util.List;

/**
 * 消息通知返回对象
 */
public class MCInfo {

    public List<MCDetailInfo> dataList;//界面用到的对象
    public boolean isLoadMore;
}
