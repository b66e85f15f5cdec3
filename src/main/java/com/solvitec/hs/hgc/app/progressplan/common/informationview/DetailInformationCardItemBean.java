/*
 * Serializable information row with an id, a name, a remark and image URLs. Two static filters
 * split a list of rows by id. Rows whose id is empty or "0" count as attachments, and their image
 * URLs are flattened into one list. All other rows are kept whole for grouped display. Every
 * constructor gives imgUrls a fresh list, so it is never null after construction.
 */
package com.solvitec.hs.hgc.app.progressplan.common.informationview;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DetailInformationCardItemBean implements Serializable {

    public String id;
    public String name;
    public String remark;
    public List<String> imgUrls; //该item中图片

    public DetailInformationCardItemBean(String id, String name) {
        imgUrls = new ArrayList<>();
        this.id = id;
        this.name = name;
    }

    public DetailInformationCardItemBean(String id, String name, String remark) {
        imgUrls = new ArrayList<>();
        this.id = id;
        this.name = name;
        this.remark = remark;
    }

    /**
     * Copies the given URLs into the bean's own list, so later changes to the caller's list do not
     * reach this bean. An empty list leaves imgUrls empty.
     */
    public DetailInformationCardItemBean(String id, String name,String remark ,List<String> imgUrls) {
        this.imgUrls = new ArrayList<>();
        this.id = id;
        this.name = name;
        this.remark = remark;

        if (ListUtils.isNotEmpty(imgUrls)) {
            this.imgUrls.clear();
            this.imgUrls.addAll(imgUrls);
        }

    }

    /**
     * 如果为id 0 or Empty，默认为附件
     *
     * @param data
     * @return
     */
    public static List<String> getAttachList(List<DetailInformationCardItemBean> data) {

        List<String> attachUrls = new ArrayList<>();
        if (ListUtils.isNotEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                // Example: rows with ids "", "0" and "7" and one URL each return the first two
                // URLs, in input order.
                if (StringUtils.isEmpty(data.get(i).id) || StringUtils.equalsStr(data.get(i).id, "0")) {
                    List<String> urls = data.get(i).imgUrls;
                    if (ListUtils.isNotEmpty(urls)) {
                        attachUrls.addAll(urls);
                    }
                }
            }
        }
        // Returns an empty list, not null, when the input is empty or no row matches.
        return attachUrls;

    }

    /**
     * 可分组的--图片列表
     *
     * @param data
     * @return
     */
    public static List<DetailInformationCardItemBean> getAttachGroupList(List<DetailInformationCardItemBean> data) {
        List<DetailInformationCardItemBean> attachUrls = new ArrayList<>();
        if (ListUtils.isNotEmpty(data)) {

            for (int i = 0; i < data.size(); i++) {
                // Inverse of the getAttachList test. Matching rows are added by reference, not
                // copied.
                if (StringUtils.isNotEmpty(data.get(i).id) && !StringUtils.equalsStr(data.get(i).id, "0")) {
                    attachUrls.add(data.get(i));
                }
            }
        }
        return attachUrls;

    }


}
