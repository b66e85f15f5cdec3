/*
 * Builds common system dialogs: both alert shortcuts feed the full showAlert, which shows the
 * dialog at once, while the progress dialog is returned unshown for the caller to show and
 * dismiss.
 */
package com.cg.baseproject.utils.android;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 常用对话框
 */
public class DialogUtils {

    private DialogUtils() {
    }

    /**
     * 提示框，标题或按钮文字为null时不显示该项
     */
    public static void showAlert(Context context, String title, String msg, String posButtonTxt,
                                 DialogInterface.OnClickListener onPosBtnListener, String negButtonTxt,
                                 DialogInterface.OnClickListener onNegBtnListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg);
        // Buttons are added only for non-null text; a button with a null listener still closes the
        // dialog when tapped, because AlertDialog buttons dismiss it after their click.
        if (posButtonTxt != null) {
            builder.setPositiveButton(posButtonTxt, onPosBtnListener);
        }
        if (negButtonTxt != null) {
            builder.setNegativeButton(negButtonTxt, onNegBtnListener);
        }
        builder.show();
    }

    /**
     * 确认框："确定"执行操作，"取消"关闭
     */
    public static void showAlert(Context context, String msg, DialogInterface.OnClickListener onPosBtnListener) {
        // The "取消" button gets no listener, so tapping it just closes the dialog.
        showAlert(context, "提示", msg, "确定", onPosBtnListener, "取消", null);
    }

    /**
     * 只有一个按钮的提示框
     */
    public static void showPrompt(Context context, String msg, String buttonTxt) {
        showAlert(context, "提示", msg, buttonTxt, null, null, null);
    }

    /**
     * 创建加载框（未显示）
     *
     * @param cancelable 能否用返回键取消
     */
    public static ProgressDialog createProgressDiaolg(Context context, String msg, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        // cancelable controls the back key only; taps outside never cancel because
        // setCanceledOnTouchOutside is always false here.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
