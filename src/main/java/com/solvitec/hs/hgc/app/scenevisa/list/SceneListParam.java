/*
 * Query for one scene list page, kept by the activity and changed between requests.
 */
package com.solvitec.hs.hgc.app.scenevisa.list;

import com.solvitec.hs.hgc.common.base.PageParam;

public class SceneListParam {
    public String pageStatus;

    public int busProjectId;

    public String keyword;

    public PageParam page = new PageParam();
}
