/*
 * Response shape for the module list: each module carries a display name, a routing code and a
 * count.
 */
package com.solvitec.hs.hgc.app.standard.list;

import java.util.List;

public class StandardListEntity {

    public List<ListBean> list;

    public static class ListBean{
        public int total;   //总数
        public String moduleName;   //模块名称
        public String moduleCode;   //模块编码 科研_科研项目/GSZD_公司制度/ZYZDS_作业指导书/FGBZ_法规标准/TYWB_通用文本
    }
}
