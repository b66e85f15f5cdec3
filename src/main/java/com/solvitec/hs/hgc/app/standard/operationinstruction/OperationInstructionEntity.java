/*
 * Response shape for one page of instruction files: the rows plus page metadata, whose counts
 * arrive as doubles.
 */
package com.solvitec.hs.hgc.app.standard.operationinstruction;

import java.util.List;

public class OperationInstructionEntity {

    public List<ListBean> list;
    public PageBean page;

    public static class ListBean{
        public String filePath;
        public String fileName;
        public String httpPath; //文件地址
    }

    public static class PageBean{
        public double total;
        public double pageSize;
        public double pageNum;
    }
}
