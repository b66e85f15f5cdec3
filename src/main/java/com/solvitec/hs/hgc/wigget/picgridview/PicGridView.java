/*
 * Shows a titled grid of picture paths, a button that opens the picker, and an optional remark
 * line. pics is the list handed to RecyclerViewImageAdapter: setList, setPicList and dealPhoto
 * append to it, the adapter removes from it on delete, and after each change the title is
 * rewritten as a count over maxCount. The host passes activity results to dealPhoto. dealPhoto
 * either watermarks and adds several picked images, or sends a single pick to ImageDoodleActivity
 * and adds the doodled file when that result arrives.
 */
package com.solvitec.hs.hgc.wigget.picgridview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.forward.androids.utils.ImageUtils;
import cn.forward.androids.utils.Util;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.BitmapUtil;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.ToastUtils;
import com.cg.baseproject.view.TagTextView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.activity.ImageDoodleActivity;
import com.solvitec.hs.hgc.common.INotify;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.listener.OnViewClickListener;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PicGridView extends LinearLayout {
    RecyclerView imageRV;
    private TextView remarkTV;
    private ImageView picTV;
    /**
     * Column count for the GridLayoutManager, taken from the row attribute; defaults to 4.
     */
    private int row = 4;
    private int maxCount = 10;
    private List<String> pics = new ArrayList<>();
    private RecyclerViewImageAdapter adapter;
    Context mContext;
    private boolean isUseAblum = true;
    private TagTextView titleTV;
    private String titleStr;
    /**
     * Sent with every picker request. InformationAdapter sets it to the row position.
     */
    private int serviceCode = 0;
    /**
     * Cap on one picker request, combined with maxCount in the button handler.
     */
    private int ablumCount = 10;

    public PicGridView(Context context) {
        this(context, null);
    }

    public PicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Missing attributes keep the field defaults. The title may be absent, which is why init
        // passes it through nullToEmpty.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PicGridView);
        row = typedArray.getInt(R.styleable.PicGridView_row, row);
        maxCount = typedArray.getInt(R.styleable.PicGridView_maxCount, maxCount);
        titleStr = typedArray.getString(R.styleable.PicGridView_title);
        typedArray.recycle();
        this.mContext = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_pic_grid, this);
        titleTV = view.findViewById(R.id.tv_pic_title);
        remarkTV = view.findViewById(R.id.tv_remark);

    // Colors each asterisk in the title red.
    titleTV.setSpecifiedTextsColor(StringUtils.nullToEmpty(titleStr),"*",getResources().getColor(R.color.red));

        picTV = view.findViewById(R.id.iv_pic);
        picTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks once the count reaches maxCount. The picker limit is the smaller of
                // ablumCount and maxCount minus the current size, e.g. 10 - 3 = 7 more.
                if (pics.size() >= maxCount) {
                    ToastUtils.showShort("最多支持" + maxCount + "张");
                    return;
                }
                PicMgr.getInstance().takePicNew((FragmentActivity) getContext(), isUseAblum, Math.min(ablumCount, maxCount)-pics.size(), serviceCode);
            }
        });
        imageRV = view.findViewById(R.id.recyclerview_pic);
        imageRV.setLayoutManager(new GridLayoutManager(mContext, row));
        adapter = new RecyclerViewImageAdapter(getContext(), pics);
        // Tapping a thumbnail opens the big-image viewer with just that one path, at index 0.
        adapter.setOnViewClickListener(new OnViewClickListener<String>() {
            @Override
            public void onClick(View v, String data) {
                List<String> mResults = new ArrayList<>();
                mResults.add(data);
                PicMgr.getInstance().showBigImage(getContext(), 0, mResults);
            }
        });
        // Runs after the adapter has already removed the path from pics, so pics.size() in the
        // title is the new count. The delete listener is called first so that an outer owner can
        // drop the same path.
        adapter.setiNotify(new INotify<String>() {
            @Override
            public void notify(String data) {
                if (deleteClick != null) {
                    deleteClick.onDeleteClick(data);
                }
                titleTV.setText(StringUtils.nullToBar(titleStr) + "(" + pics.size() + "/" + maxCount + ")");
            }
        });
        imageRV.setAdapter(adapter);
        ButterKnife.bind(this, view);
    }


    /**
     * Only recolors the asterisks. The list setters later replace this text with the title plus
     * the count.
     */
    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
        titleTV.setSpecifiedTextsColor(titleStr,"*",getResources().getColor(R.color.red));
    }

    public void setRemarkStr(String remark) {
        if (StringUtils.isNotEmpty(remark)) {
            remarkTV.setVisibility(View.VISIBLE);
            remarkTV.setText(remark);
        } else {
            remarkTV.setVisibility(View.GONE);
        }
    }

    /**
     * Forwarded to takePicNew on each tap of the picker button.
     */
    public void setIsUseAblum(boolean isUseAblum) {
        this.isUseAblum = isUseAblum;
    }

    /**
     * Merges rather than replaces: each incoming path is added only if no equal path is already in
     * pics. For example, pics [a,b] plus [b,c,c] gives [a,b,c]. A null or empty argument returns
     * before the title or grid is refreshed.
     */
    public void setList(List<String> list) {
        if (ListUtils.isEmpty(list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            boolean isRepe = false;
            for (int j = 0; j < pics.size(); j++) {
                if (StringUtils.equalsStr(list.get(i), pics.get(j))) {
                    isRepe = true;
                }
            }
            if (!isRepe) {
                pics.add(list.get(i));
            }
        }
        titleTV.setText(StringUtils.nullToBar(titleStr) + "(" + pics.size() + "/" + maxCount + ")");
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends one path. dealPhoto uses it for the doodled file.
     */
    public void setPicList(String path) {
        pics.add(path);
        titleTV.setText(StringUtils.nullToBar(titleStr) + "(" + pics.size() + "/" + maxCount + ")");
        adapter.notifyDataSetChanged();
    }

    /**
     * Decodes each source path, stamps it with project name, user name and the current time, and
     * writes it as a new JPEG named by the current millisecond under external Pictures/Doodle. The
     * new file paths, not the source paths, are added to pics in one step at the end.
     */
    public void setPicList(List<String> cameraList) {
        List<String> newList = new ArrayList<>();
        for (int i = 0; i < cameraList.size(); i++) {
            FileOutputStream file = null;
            Bitmap bitmap = ImageUtils.createBitmapFromPath(cameraList.get(i), mContext);
            // A path that fails to decode ends the whole method. Files already written in this
            // call are then not added, and the title is not refreshed.
            if (bitmap == null) {
                return;
            }
            String markWord = UserMgr.getInstance().getProjectName() + "-" + UserMgr.getInstance().getUserName()+ "  "+ DateUtils.getTime(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss")+"图";
            bitmap = BitmapUtil.createWaterMaskImage(mContext,bitmap, markWord);
            File dearFile = new File(Environment.getExternalStorageDirectory(), "Pictures");
            File saveFile = new File(dearFile, "Doodle");
            File tempFile = new File(saveFile, System.currentTimeMillis() + ".jpg");
            // Creates Pictures/Doodle if it is missing, before the stream is opened.
            saveFile.mkdirs();
            try {
                file = new FileOutputStream(tempFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, file);
                // The path is recorded only after compress has returned. An exception from opening
                // the stream or writing is caught below, so that image is skipped, and finally
                // closes the stream either way.
                newList.add(tempFile.getAbsolutePath());
                Luban.with(mContext)
                        .load(tempFile)
                        .ignoreBy(100)
                        .setTargetDir(saveFile.getAbsolutePath())
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                Util.closeQuietly(file);
            }
        }
        pics.addAll(newList);
        titleTV.setText(StringUtils.nullToBar(titleStr) + "(" + pics.size() + "/" + maxCount + ")");
        adapter.notifyDataSetChanged();
    }

    public List<String> getPicList() {
        return pics;
    }

    /**
     * Routes results the same way as InformationView.dealPhoto, but for this single grid. Two or
     * more picks are watermarked and appended, zero or one goes to the doodle screen, and a doodle
     * result adds its one file unless the path is empty.
     */
    public void dealPhoto(int requestCode, Intent data) {
        if (requestCode == PicMgr.REQUEST_CODE_FINSH) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            if (ListUtils.isNotEmpty(mSelected) && mSelected.size()>1) {
                setPicList(mSelected);
            } else {
                ImageDoodleActivity.DoodleImage((Activity) getContext(), data, PicMgr.REQUEST_CODE_DOODLE);
            }
        } else if (requestCode == PicMgr.REQUEST_CODE_DOODLE) {
            String filePath = data.getStringExtra("key_image_path");
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            setPicList(filePath);
        }
    }

    /**
     * Sent with the next picker request.
     */
    public void setServiceCode(int serviceCode) {
        this.serviceCode = serviceCode;
    }

    /**
     * 删除图片接口
     */
    public interface OnDeleteClick {
        void onDeleteClick(String url);
    }

    /**
     * Optional. When it is null, a deletion only updates this grid.
     */
    private OnDeleteClick deleteClick;

    public void setOnDeleteClick(OnDeleteClick onDeleteClick) {
        this.deleteClick = onDeleteClick;
    }
}
