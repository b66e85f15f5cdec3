package com.solvitec.hs.hgc.app.previewfile;

import com.cg.baseproject.base.BaseView;

/**
 * 文件预览
 */

public interface IPreviewFileView extends BaseView {

}
