/*
 * Binds FileBean items to list rows that show the file name, the size in K, the upload time and
 * the uploader. PNG, JPEG and JPG files get a thumbnail loaded through GlideUtil, and other files
 * get a generic file icon. Each row's root view carries its FileBean as a tag. Tapping a row opens
 * image files in BrowseImageUtils' full-size viewer and text or office documents in
 * WebViewActivity's office loader. Any other extension does nothing on tap.
 */
package com.solvitec.hs.hgc.wigget.detaillongcardview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.GlideUtil;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.common.activity.WebViewActivity;
import com.solvitec.hs.hgc.common.model.bean.FileBean;
import com.solvitec.hs.hgc.common.model.bean.FileTypeEnum;
import com.solvitec.hs.hgc.utils.BrowseImageUtils;

import java.util.List;

public class DetailCardFileAdapter extends BaseRVAdapter<FileBean> {

    public DetailCardFileAdapter(Context context, List<FileBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_detail_view_file_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final FileBean data, int position) {
        holder.setText(R.id.tv_file_name, data.fileName);
        // fileSize is appended as it is with a K suffix, so a value of 12 shows as 12K; no unit
        // conversion happens here.
        holder.setText(R.id.tv_file_size, data.fileSize + "K");
        // uploadTime must be a numeric string, because it is parsed to a long for
        // DateUtils.getDetailTime. A non-numeric value makes Long.parseLong throw
        // NumberFormatException, and the row fails to bind. The uploader name goes through
        // nullToBar.
        holder.setText(R.id.tv_file_time, DateUtils.getDetailTime(Long.valueOf(Long.parseLong(data.uploadTime))) + "来自" + StringUtils.nullToBar(data.uploadUserName));
        ImageView ivFileIcon = (ImageView) holder.getView(R.id.iv_file_icon);
        if (data != null && (StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.PNG.getId())
                || StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.JPEG.getId())
                || StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.JPG.getId()))) {
            GlideUtil.load(mContext, data.fileHttpPath, ivFileIcon);
        } else {
            // Clearing the image drawable matters when a row view is reused. Otherwise a thumbnail
            // left from an earlier image item would stay drawn over the file icon background.
            ivFileIcon.setImageDrawable(null);
            ivFileIcon.setBackgroundResource(R.mipmap.file_icon);
        }
        // The tag lets the click listener read the bound item back from the view. Because it is
        // set to data on every bind, the tag and the captured data refer to the same FileBean.
        holder.getRootView().setTag(data);
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileBean fileBean = (FileBean) view.getTag();
                if (fileBean != null && (StringUtils.equalsIgnoreCaseStr(fileBean.fileExtension, FileTypeEnum.PNG.getId())
                        || StringUtils.equalsIgnoreCaseStr(fileBean.fileExtension, FileTypeEnum.JPEG.getId())
                        || StringUtils.equalsIgnoreCaseStr(fileBean.fileExtension, FileTypeEnum.JPG.getId()))) {
                    // Image extensions are checked first, so an image never reaches the document
                    // branch below.
                    BrowseImageUtils.lookBigImg(mContext, fileBean.fileHttpPath);
                } else if (data != null && (StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.TXT.getId())
                        || StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.DOC.getId())
                        || StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.DOCX.getId())
                        || StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.EXCEL.getId())
                        || StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.EXCEL_XLSX.getId())
                        || StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.TXT.getId())
                        || StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.PPT.getId()))) {
                    // The title passed is the fixed label for an attachment. Extensions outside
                    // the image and document groups, PDF among them, fall through with no action.
                    WebViewActivity.jumpToWebViewLoadOffice(mContext, data.fileHttpPath, "附件");
                }
            }
        });
    }
}
