/*
 * Serializable row model carried in the config_batch extra and edited by the batch configuration
 * screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch.configbatch;

import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TIConfigEntity implements Serializable {
    public String busProjectId;
    public String projectName;
    /**
     * 0 means not yet set.
     */
    public long inspectTime;
    //检查人集合
    public List<CommonUserTab> userList = new ArrayList<>();
}
