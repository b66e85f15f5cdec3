/*
 * Known attachment types, each tied to a lowercase extension string without a dot that getId
 * returns; e.g. EXCEL gives "xls".
 */
package com.solvitec.hs.hgc.common.model.bean;

/**
 * 附件类型，id 为文件扩展名
 */
public enum FileTypeEnum {
    PNG("png"),
    JPEG("jpeg"),
    JPG("jpg"),
    TXT("txt"),
    DOC("doc"),
    DOCX("docx"),
    EXCEL("xls"),
    EXCEL_XLSX("xlsx"),
    PPT("ppt"),
    PDF("pdf");

    private final String id;

    FileTypeEnum(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
