/*
 * Query sent for the communication list; its page object carries the page number that the
 * presenter updates.
 */
package com.solvitec.hs.hgc.app.communication.list;

import com.solvitec.hs.hgc.common.base.PageParam;

public class CommunicationListParam {

    public int busProjectId;
    public String keyword;
    public String pageStatus;
    public PageParam page=new PageParam();


}
