/*
 * Serializable response for one batch's check items. It holds a recursive item tree in list and
 * the batch summary in batchInfo, whose score totals are strings that are shown as they are.
 */
package com.solvitec.hs.hgc.app.qualityinspection.list;

import java.io.Serializable;
import java.util.List;

public class QIListBean implements Serializable {

      
      public List<ListBean> list;

      
      public static class ListBean implements Serializable{

          public String itemName;

          public int itemClassify;

          public int busCheckItemId;

          public double  score;
          public int  questionNum;
          /**
           * The same type is nested, so a top item's children hold either groups or leaf items,
           * depending on the category the adapters give them.
           */
          public List<ListBean> children;
      }

      
      public BatchInfoBean batchInfo;

      
      public static class BatchInfoBean implements Serializable{

          public String batchName;
          public String totalDeductions;
          public String shouldScore;
          public String totalBonus;
          public int checkAccreditedFlag;
          public int qaInspectBatchId;
          public int closeFlag;
          public int reportFlag;
      }
}
