/*
 * Holds the values for adding questions in a batch from a template: the responsible user id, lists
 * of inspector and copy-recipient ids, project ids, a time limit and the batch name.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.addqustion;

import java.util.ArrayList;
import java.util.List;

public class SCAddQustionParam {
    /*
     *"batchChargeUserId":"",    //批量添加模板的负责人ID
     *"batchCopyUserIds":"",    //批量添加模板的抄送人ID
     *"batchInspectUserIds":"",   //选择批量添加模板的检查人ID
     *"batchName":""    //批量添加名称
     */
    public int batchChargeUserId;
    /**
     * Both lists start empty rather than null, so ids can be added directly.
     */
    public List<Integer> batchInspectUserIds = new ArrayList<>();
    public List<Integer> batchCopyUserIds = new ArrayList<>();
    public int busProjectParaId;
    public int busProjectId;
    public String remadeTimeLimit;
    public String batchName;
}
