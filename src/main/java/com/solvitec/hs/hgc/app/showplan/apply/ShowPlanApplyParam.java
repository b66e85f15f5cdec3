/*
 * Request body for a model acceptance application: the model id, the explanation text, and one
 * entry per check point holding its id and attachment paths. The list of entries starts empty.
 */
package com.solvitec.hs.hgc.app.showplan.apply;

import java.util.ArrayList;
import java.util.List;

public class ShowPlanApplyParam {

    public int modelId;

    public String applyExplain;

    public static class ModelImg{
        public String modelCheckId;
        public List<String> attachList;
        public ModelImg(String modelCheckId,List<String> attachList){
            this.modelCheckId = modelCheckId;
            this.attachList = attachList;
        }
    }

    public List<ModelImg> modelChecks;

    public ShowPlanApplyParam(){
        modelChecks = new ArrayList<>();
    }

}
