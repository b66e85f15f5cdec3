/*
 * Hosts a vertical list of picture grids, one per DetailInformationCardItemBean, and keeps the
 * dataList that its InformationAdapter is built on. setData refills that list in place. dealPhoto
 * routes picker and doodle results into the bean at the row index carried in the intent.
 * getInformationFile returns only the beans that hold at least one image.
 */
package com.solvitec.hs.hgc.wigget.informationview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.activity.ImageDoodleActivity;
import com.solvitec.hs.hgc.app.progressplan.common.informationview.DetailInformationCardItemBean;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

public class InformationView extends LinearLayout {
    private RecyclerView recyclerView;
    private InformationAdapter adapter;
    private int defaultIcon_Id = R.mipmap.app_logo;
    private List<DetailInformationCardItemBean> dataList = new ArrayList<>();
    Context mContext;
    private String titleStr;

    public InformationView(Context context) {
        this(context, null);
    }

    public InformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads optional attributes from the DetailInformationCardView styleable. A missing
        // attribute keeps the field's default, and recycle releases the TypedArray once it has
        // been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DetailInformationCardView);
        defaultIcon_Id = typedArray.getResourceId(R.styleable.DetailInformationCardView_defaultIcon_Id, defaultIcon_Id);
        titleStr = typedArray.getString(R.styleable.DetailInformationCardView_imageGridTitle);
        typedArray.recycle();
        this.mContext = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_information, this);
        recyclerView = view.findViewById(R.id.rv_pic);
        // Overridden so that row items created without their own params fill the list width and
        // wrap their height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                //重写这个方法
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        adapter = new InformationAdapter(getContext(), dataList);
        //设置Adapter
        recyclerView.setAdapter(adapter);
        ButterKnife.bind(this, view);
    }

    /**
     * Copies the incoming items into the existing dataList instead of keeping the caller's list. A
     * null or empty argument just clears every row.
     */
    public void setData(List<DetailInformationCardItemBean> list) {
        dataList.clear();
        if (ListUtils.isNotEmpty(list)) {
            dataList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Expects the request code and intent from the host's activity result. A null intent is
     * ignored.
     */
    public void dealPhoto(int requestCode, Intent data) {
        if (data == null) {
            return;
        }
        if (requestCode == PicMgr.REQUEST_CODE_FINSH) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            // Two or more selected paths are appended straight to the row. Zero or one path is
            // passed to ImageDoodleActivity with REQUEST_CODE_DOODLE, which is the code handled in
            // the branch below.
            if (ListUtils.isNotEmpty(mSelected) && mSelected.size()>1) {
                // The row index defaults to 0 when the extra is missing. An index at or past the
                // list size drops the result; for example, serviceCode 3 with 3 rows changes
                // nothing.
                int serviceCode = data.getIntExtra("service_code", 0);
                if (dataList.size() > serviceCode) {
                    // A null or empty image list is replaced with a fresh ArrayList so that addAll
                    // has a target.
                    if (ListUtils.isEmpty(dataList.get(serviceCode).imgUrls)) {
                        dataList.get(serviceCode).imgUrls = new ArrayList<>();
                    }
                    dataList.get(serviceCode).imgUrls.addAll(mSelected);
                    adapter.notifyDataSetChanged();
                }
            } else {
                ImageDoodleActivity.DoodleImage((Activity) getContext(), data, PicMgr.REQUEST_CODE_DOODLE);
            }
        } else if (requestCode == PicMgr.REQUEST_CODE_DOODLE) {
            int serviceCode = data.getIntExtra("service_code", 0);
            String filePath = data.getStringExtra("key_image_path");
            // A missing or empty path ends here without touching any row.
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            if (dataList.size() > serviceCode) {
                if (ListUtils.isEmpty(dataList.get(serviceCode).imgUrls)) {
                    dataList.get(serviceCode).imgUrls = new ArrayList<>();
                }
                dataList.get(serviceCode).imgUrls.add(filePath);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 获取已选择的资料文件
     */
    public List<DetailInformationCardItemBean> getInformationFile() {
        // Collects the same bean objects, not copies, keeping only those with images. The result
        // is an empty list when no row has a picture.
        List<DetailInformationCardItemBean> dataFile = new ArrayList<>();
        if (ListUtils.isNotEmpty(dataList)) {
            for (int i = 0; i < dataList.size(); i++) {
                if (ListUtils.isNotEmpty(dataList.get(i).imgUrls)) {
                    dataFile.add(dataList.get(i));
                }
            }
        }
        return dataFile;
    }

    /**
     *  获取资料列表
     */
    public List<DetailInformationCardItemBean> getSourceList(){
        // Returns the live list, so a caller that edits it changes what the view shows after its
        // next notify.
        return dataList;
    }

}
