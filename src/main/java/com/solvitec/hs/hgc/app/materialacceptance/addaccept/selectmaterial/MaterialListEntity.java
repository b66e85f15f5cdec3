/*
 * Response of the material list request: paging data plus one ListBean per row. The adapter reads
 * the display fields of each ListBean, and the screen posts the chosen ListBean whole on the
 * EventBus.
 */
package com.solvitec.hs.hgc.app.materialacceptance.addaccept.selectmaterial;

import java.io.Serializable;
import java.util.List;

public class MaterialListEntity implements Serializable {

    public PageBean page;
    public List<ListBean> list;

    public static class ListBean implements Serializable {
        public String baseMaterialId;
        public String materialName;
        public String materialNo;
        public String materialSpecification;
        public String materialModel;
        public int isSignContractor;
        public boolean isDecorate;
        public String materialLevelName;
        public String materialLevel;
        public String unitName;
        public String busContractorId;
        public String busContractorName;
        public String baseClassifyId;
        public String baseClassifyName;
        public String baseBrandId;
        public String brandName;

        /**
         * May be null or empty. The adapter checks it with ListUtils.isNotEmpty before reading any
         * entry.
         */
        public List<String> materialIconPath;
        public int isSignBrand;
    }

    public static class PageBean implements Serializable {
        public int pageNum;
        public int pageSize;
        public int total;
    }
}
