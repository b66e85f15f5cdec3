/*
 * Embeds a TBS reader view that fills this layout and opens local documents through the TBS SDK.
 * The constructor calls reset, so a reader view exists before displayFile runs. displayFile
 * prepares a temp directory and uses preOpen to check that the file's extension can be handled,
 * then hands the path to QbSdk.openFileReader. show only forwards this view to a registered
 * listener, and onStopDisplay stops the current reader view.
 */
package com.solvitec.hs.hgc.app.previewfile.SuperFileView;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.ValueCallback;

import java.io.File;

public class DocView extends LinearLayout implements TbsReaderView.ReaderCallback {

    private static String TAG = DocView.class.getSimpleName();

    /**
     * Replaced on every reset. Each reader view is built with this layout as its ReaderCallback.
     */
    private TbsReaderView mTbsReaderView;
    private Context context;
    private OnGetFilePathListener mOnGetFilePathListener;

    public DocView(Context context) {
        this(context, null);
    }

    public DocView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DocView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        reset();
    }

    /**
     * Drops every child, including an earlier reader view, and adds a fresh one that fills the
     * layout both ways, so calling it again discards the previous reader.
     */
    public void reset() {
        removeAllViews();
        mTbsReaderView = new TbsReaderView(context, this);
        addView(mTbsReaderView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnGetFilePathListener(OnGetFilePathListener onGetFilePathListener) {
        mOnGetFilePathListener = onGetFilePathListener;
    }

    /**
     * Builds a reader view without adding it to the layout; displayFile uses it only when the
     * field is null.
     */
    private TbsReaderView getTbsReaderView(Context context) {
        return new TbsReaderView(context, this);
    }

    //文档，表格等类型
    public void displayFile(File mFile) {
        // A null file or an empty path does nothing.
        if (mFile != null && !TextUtils.isEmpty(mFile.toString())) {
            String bsReaderTemp = "temp";
            // A "temp" folder under the app's external Documents directory, passed to the reader
            // as tempPath; the result of mkdirs is not checked.
            File bsReaderTempFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), bsReaderTemp);
            if (!bsReaderTempFile.exists()) {
                bsReaderTempFile.mkdirs();
            }
            Bundle localBundle = new Bundle();
            Log.e(TAG, mFile.toString());
            localBundle.putString("filePath", mFile.toString());
            localBundle.putString("tempPath", bsReaderTempFile.getAbsolutePath());
            if (mTbsReaderView == null) {
                mTbsReaderView = getTbsReaderView(context);
            }
            // preOpen receives only the extension, e.g. "docx" for "/sdcard/a/report.v2.docx", and
            // its result decides whether the SDK opener runs.
            boolean bool = mTbsReaderView.preOpen(getFileType(mFile.toString()), false);
            if (bool) {
                QbSdk.openFileReader(context, mFile.toString(), null, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        Log.e(TAG, "onReceiveValue :" + s);
                    }
                });
            } else {//加载出错则进行清除缓存重新初始化
                // When preOpen fails, all WebView cache is cleared and the same file is tried
                // again from the start only if preOpen then succeeds.
                QbSdk.clearAllWebViewCache(context, true);
                // On success the recursive call starts displayFile over, which calls preOpen a
                // third time before opening.
                if (mTbsReaderView.preOpen(getFileType(mFile.toString()), false)) {
                    displayFile(mFile);
                }
            }

        }
    }

    //获取文件类型
    private String getFileType(String paramString) {
        String str = "";
        if (TextUtils.isEmpty(paramString)) {
            return str;
        }
        // Uses the last dot, so "report.v2.docx" gives "docx". With no dot, lastIndexOf returns -1
        // and the result is "". A trailing dot such as "file." also yields "".
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            return str;
        }
        str = paramString.substring(i + 1);
        return str;
    }

    /**
     * Only passes this view to the listener; with none registered, nothing happens.
     */
    public void show() {
        if (mOnGetFilePathListener != null) {
            mOnGetFilePathListener.onGetFilePath(this);
        }
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {
        Log.e(TAG, "onCallBackAction integer:" + integer);
    }

    public void onStopDisplay() {
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
    }


    public interface OnGetFilePathListener {
        void onGetFilePath(DocView mDocView);
    }
}
