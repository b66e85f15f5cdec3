/*
 * Response model holding the single and combination template groups, each a list of id and name
 * entries.
 */
package com.solvitec.hs.hgc.app.qualityinspection.selecttemplate;

import java.util.List;

public class QITemplateInfo {

    public List<QITemplateInfoBran> singleTemplate;
    public List<QITemplateInfoBran> combinationTemplate;

    public static class QITemplateInfoBran {
        public int qaInspectTemplateId;
        public String qaInspectTemplateName;
    }
}
