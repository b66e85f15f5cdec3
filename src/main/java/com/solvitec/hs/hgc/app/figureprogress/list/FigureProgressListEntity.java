/*
 * Response body for the progress list: list holds one page of records. ListBean is Serializable so
 * that a row can be passed as an intent extra to the detail screen.
 */
package com.solvitec.hs.hgc.app.figureprogress.list;

import java.io.Serializable;
import java.util.List;

/**
 * 形象进度
 */
public class FigureProgressListEntity {

    public List<ListBean> list;

    public static class ListBean implements Serializable{
        public String id;
        public String remark;
        public List<String> imageList;
        public String name;//创建人名字
        public String ratio;//比例
        public String userDecs;//创建人公司
        public String userPhoto;//头像
        public String crateTime;

        /**图片 逗号隔开*/
        public String imageString;//只做图片转换

        public String buildingName;//部位

    }

}
