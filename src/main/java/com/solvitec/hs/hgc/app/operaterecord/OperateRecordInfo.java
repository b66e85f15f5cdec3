package com.solvitec.hs.hgc.app.operaterecord;

import com.solvitec.hs.hgc.common.model.bean.FileBean;

import java.util.List;

public class OperateRecordInfo {
    public String operateTypeCode;//		string		操作编号
    public String operateTypeName;//		string		操作名称
    public String operateUserName;//		string		操作人名称
    public String operateUserDesc;//		string		操作角色组织
    public String operateTime;//		string		操作时间

    public List<OperateContentBean> operateContent;//		array[object]		操作内容
    public static class OperateContentBean {
        /**
         * type : int
         * name : string
         * value : string
         */

        public int type;//		integer		操作内容类型：1:文本，2图片，3富文本（h5），4附件
        public String name;//		string		字段名称
        public String value;//		string		字段值
        
        /**
         * This field is read only for type 2 rows.
         */
        public List<String> imageList;
        
        /**
         * This field is read only for type 4 rows, by DetailCardFileAdapter.
         */
        public List<FileBean> attachList;

        public OperateContentBean(){
            
        }

        /**
         * imageList and attachList stay null with this constructor.
         */
        public OperateContentBean(int type, String name, String value) {
            this.type = type;
            this.name = name;
            this.value = value;
        }
    }
}
