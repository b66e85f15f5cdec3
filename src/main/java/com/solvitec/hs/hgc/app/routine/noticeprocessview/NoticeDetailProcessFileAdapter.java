/*
 * Lists attached files in a RecyclerView and opens them on tap. bindData fills each row with name,
 * size, upload time and uploader, and picks a thumbnail. Files whose extension matches
 * FileTypeEnum PNG, JPEG or JPG load their fileHttpPath through Glide; all others get a generic
 * file icon. A row click dispatches by extension to an image viewer, an office web view, a web PDF
 * viewer or a text web view. Any other extension only shows a toast.
 */
package com.solvitec.hs.hgc.app.routine.noticeprocessview;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.utils.GlideUtil;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.common.activity.WebViewActivity;
import com.solvitec.hs.hgc.common.model.bean.FileBean;
import com.solvitec.hs.hgc.common.model.bean.FileTypeEnum;
import com.solvitec.hs.hgc.utils.BrowseImageUtils;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.List;

public class NoticeDetailProcessFileAdapter extends BaseRVAdapter<FileBean> {

    public NoticeDetailProcessFileAdapter(Context context, List<FileBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_detail_view_file_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final FileBean data, int position) {
        holder.setText(R.id.tv_file_name, data.fileName);
        // Size is printed as stored with a K suffix and no conversion; for example, 512 becomes
        // 512K.
        holder.setText(R.id.tv_file_size, data.fileSize + "K");
        holder.setText(R.id.tv_file_time, StringUtils.nullToBar(data.uploadTime) + "来自" + StringUtils.nullToBar(data.uploadUserName) + "(" + StringUtils.nullToBar(data.uploadUserDesc) + ")");
        ImageView ivFileIcon = (ImageView) holder.getView(R.id.iv_file_icon);
        if (data != null && (StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.PNG.getId()) || StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.JPEG.getId()) || StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.JPG.getId()))) {
            GlideUtil.load(mContext, data.fileHttpPath, ivFileIcon);
        } else {
            // Clearing the drawable removes a thumbnail that a recycled row may still show, before
            // the icon is set as background.
            ivFileIcon.setImageDrawable(null);
            ivFileIcon.setBackgroundResource(R.mipmap.file_icon);
        }

        // The row's tag holds the bound bean, and the image branch of the click handler reads it
        // back from the view.
        holder.getRootView().setTag(data);
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FileBean tagData = (FileBean) view.getTag();
                // Extensions are compared with equalsIgnoreCaseStr against FileTypeEnum ids; image
                // types are tested first, then office formats, PDF and TXT.
                if (tagData != null && (StringUtils.equalsIgnoreCaseStr(tagData.fileExtension, FileTypeEnum.PNG.getId())
                        || StringUtils.equalsIgnoreCaseStr(tagData.fileExtension, FileTypeEnum.JPEG.getId())
                        || StringUtils.equalsIgnoreCaseStr(tagData.fileExtension, FileTypeEnum.JPG.getId()))) {

                    BrowseImageUtils.lookBigImg(mContext, tagData.fileHttpPath);
                } else if (data != null && (StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.DOC.getId())
                        || StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.DOCX.getId())
                        || StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.EXCEL.getId())
                        || StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.EXCEL_XLSX.getId())
                        || StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.PPT.getId()))) {

                    // DOC, DOCX, EXCEL, EXCEL_XLSX and PPT files go to the office loader with the
                    // raw path.
                    WebViewActivity.jumpToWebViewLoadOffice(mContext, data.fileHttpPath, "附件");

                } else if (data != null && StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.PDF.getId())) {
                    // Network_Url needs a trailing slash, since the path is appended directly; a
                    // path a.pdf becomes …resources/pdf/web/index.html?file=a.pdf. The path is
                    // percent-encoded with ":" and "/" kept, as WebViewActivity.officeViewUrl does.
                    WebViewActivity.jumpToWebView(mContext, AppConfig.Network_Url + "resources/pdf/web/index.html?file=" + Uri.encode(data.fileHttpPath, ":/"), "附件");
                } else if (data != null && StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.TXT.getId())) {
                    // TXT files go to the text loader with the raw path.
                    WebViewActivity.jumpToWebViewLoadTxt(mContext, data.fileHttpPath, "附件");
                } else {
                    // Any extension not matched above ends here with a toast and no navigation.
                    ToastUtils.showShort("不支持的文件格式！");
                }

            }
        });
    }
}
