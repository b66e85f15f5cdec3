/*
 * Shows the launch screen and decides where the app goes next, based on a first-run flag in the
 * app's shared preferences. On a first launch it shows a modal consent dialog instead of moving
 * on. Agreeing saves the flag and opens login, and disagreeing closes the app screen. On later
 * launches a delayed task opens the main screen or login, depending on UserMgr's login state. The
 * Handler field links onCreate's delayed task with onDestroy, which cancels it.
 */
package com.solvitec.hs.hgc.app.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.cg.baseproject.BaseApplication;
import com.cg.baseproject.manager.UserMgr;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.main.login.LoginActivity;
import com.solvitec.hs.hgc.app.main.main.MainActivity;

/**
 * Splash screen that either asks for consent once or forwards the user after a short pause.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Preferences file read for the first-run flag and written through the editor below.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Created on the UI thread, so the posted task runs on the main looper where starting
     * activities is allowed.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_welcome);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        sharedPreferences = BaseApplication.getContext().getSharedPreferences("hegongcheng", 0);

        editor = sharedPreferences.edit();

        // A missing key counts as a first run, so a fresh install or cleared data shows the
        // dialog.
        boolean isFirst = sharedPreferences.getBoolean("isFirst", true);

        if (isFirst) {
            showSecurityDialog();
        } else {
            // The 2000 ms delay keeps the splash layout visible for two seconds before moving on.
            handler.postDelayed(new Runnable() {
                public void run() {
                    // Login state is read when the task runs, not when onCreate posts it.
                    Intent in = UserMgr.getInstance().isLogin() ? new Intent(SplashActivity.this, MainActivity.class) : new Intent(SplashActivity.this,
                            LoginActivity.class);
                    startActivity(in);
                    // Finishing removes the splash from the back stack, so Back from the next
                    // screen does not return here.
                    finish();
                }

            }, 2000);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending forward task so that leaving during the two-second wait does not start
        // another screen later.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Clickable part of the consent text that opens the in-app policy page.
     */
    private class TextClick extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {
            MainJumpUtils.jumpToSplashWebView(SplashActivity.this);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super is not called, so the link has no underline
            ds.setColor(Color.parseColor("#2B6EEF"));
        }
    }


    /**
     * Builds and shows the consent dialog; setCancelable(false) and
     * setCanceledOnTouchOutside(false) mean only the two buttons can close it.
     */
    private void showSecurityDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(this, R.layout.layout_dialog_sercurity, null);
        TextView contentTV = view.findViewById(R.id.tv_content);
        TextView disagreeTV = view.findViewById(R.id.tv_dis_agree);
        TextView agreeTV = view.findViewById(R.id.tv_agree);

        // The fixed range 49 to 55 covers characters 49 through 54 of the layout's text; if that
        // text is shorter than 55 characters, setSpan throws.
        SpannableStringBuilder spanNumber=new SpannableStringBuilder(contentTV.getText());
        spanNumber.setSpan(new ForegroundColorSpan(Color.parseColor("#2B6EEF")), 49, 55, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what passes taps on the text to the ClickableSpan; without it the
        // span would be coloured but not clickable.
        contentTV.setMovementMethod(LinkMovementMethod.getInstance());
        spanNumber.setSpan(new TextClick(), 49, 55, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTV.setText(spanNumber);

        disagreeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The flag is not saved here, so the dialog appears again on the next launch.
                finish();
            }
        });

        agreeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                editor.putBoolean("isFirst",false);
                // commit() writes synchronously, so the flag is stored before the activity
                // finishes.
                editor.commit();
                finish();
                // Always goes to login after consent, whatever the stored login state.
                MainJumpUtils.jumpToLoginActivity(SplashActivity.this);
            }
        });

        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(view);
        dialog.show();
    }
}
