/*
 * Binds FileBean items to file rows that show the name, the size in K, the upload time as stored,
 * and the uploader with their description in parentheses. Image extensions get a GlideUtil
 * thumbnail, and other files get a generic file icon. Taps are handled by extension. Images open
 * in BrowseImageUtils' full-size viewer, and Word, Excel and PowerPoint files open in
 * WebViewActivity's office loader. PDF opens in a server-hosted web viewer and TXT in the text
 * loader. Anything else shows an unsupported-format toast.
 */
package com.solvitec.hs.hgc.wigget.processview;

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

public class DetailProcessFileAdapter extends BaseRVAdapter<FileBean> {

    public DetailProcessFileAdapter(Context context, List<FileBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_detail_view_file_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final FileBean data, int position) {
        holder.setText(R.id.tv_file_name, data.fileName);
        // The size is shown as stored with a K suffix, so a fileSize of 12 displays as 12K.
        holder.setText(R.id.tv_file_size, data.fileSize + "K");
        // uploadTime is shown verbatim with no date parsing, so it may hold any text. Each of the
        // three fields passes through nullToBar before it is joined.
        holder.setText(R.id.tv_file_time, StringUtils.nullToBar(data.uploadTime) + "来自" + StringUtils.nullToBar(data.uploadUserName)
                + "(" + StringUtils.nullToBar(data.uploadUserDesc) + ")");
        ImageView ivFileIcon = (ImageView) holder.getView(R.id.iv_file_icon);
        if (data != null && (StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.PNG.getId())
                || StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.JPEG.getId())
                || StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.JPG.getId()))) {
            GlideUtil.load(mContext, data.fileHttpPath, ivFileIcon);
        } else {
            // Clearing the drawable keeps a reused row from showing a thumbnail left over from an
            // earlier image item on top of the file icon.
            ivFileIcon.setImageDrawable(null);
            ivFileIcon.setBackgroundResource(R.mipmap.file_icon);
        }
        // The root view is tagged with the same item that the listener captures, so the tag and
        // data always point to one FileBean.
        holder.getRootView().setTag(data);
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileBean fileBean = (FileBean) view.getTag();
                // The branches are tested in order, and images come first. A file matches exactly
                // one branch, and the final else catches the rest.
                if (fileBean != null && (StringUtils.equalsIgnoreCaseStr(fileBean.fileExtension, FileTypeEnum.PNG.getId())
                        || StringUtils.equalsIgnoreCaseStr(fileBean.fileExtension, FileTypeEnum.JPEG.getId())
                        || StringUtils.equalsIgnoreCaseStr(fileBean.fileExtension, FileTypeEnum.JPG.getId()))) {
                    BrowseImageUtils.lookBigImg(mContext, fileBean.fileHttpPath);
                } else if (data != null && (StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.DOC.getId())
                        || StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.DOCX.getId())
                        || StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.EXCEL.getId())
                        || StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.EXCEL_XLSX.getId())
                        || StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.PPT.getId()))) {
                    WebViewActivity.jumpToWebViewLoadOffice(mContext, data.fileHttpPath, "附件");
                } else if (data != null && StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.PDF.getId())) {
                    // Network_Url must end with a slash because the viewer path is appended
                    // directly. The file URL is passed in the "file" query parameter, percent-encoded
                    // with ":" and "/" kept, as WebViewActivity.officeViewUrl does.
                    WebViewActivity.jumpToWebView(mContext, AppConfig.Network_Url + "resources/pdf/web/index.html?file=" + Uri.encode(data.fileHttpPath, ":/"), "附件");
                } else if (data != null && StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.TXT.getId())) {
                    // Plain text goes to a separate text loader rather than the office viewer used
                    // for Word, Excel and PowerPoint.
                    WebViewActivity.jumpToWebViewLoadTxt(mContext, data.fileHttpPath, "附件");
                } else {
                    // Extensions not matched above, and items whose extension is null, end here
                    // with a short unsupported-format toast instead of opening anything.
                    ToastUtils.showShort("不支持的文件格式！");
                }
            }
        });
    }
}
