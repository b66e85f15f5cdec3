package com.solvitec.hs.hgc.app.previewfile;

import com.solvitec.hs.hgc.base.BasePresenter;

/**
 * 文件预览
 */

public class PreviewFilePresenter extends BasePresenter<IPreviewFileView> {

}
