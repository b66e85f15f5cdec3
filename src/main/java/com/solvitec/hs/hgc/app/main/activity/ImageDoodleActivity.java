/*
 * Lets the user draw over a picked or captured image and returns the edited file to the caller.
 * DoodleImage takes the path chosen through Matisse and starts this screen for a result. initView
 * loads that image, rotates camera shots, and hosts a DoodleView; the three colour buttons switch
 * its pen colour and the cancel button undoes the last stroke. Tapping the save menu makes the
 * view hand its bitmap to onSaved, which stamps a watermark, writes a JPEG, compresses it with
 * Luban and finishes with the new file, or with RESULT_ERROR if a step fails.
 */
package com.solvitec.hs.hgc.app.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.forward.androids.utils.ImageUtils;
import cn.forward.androids.utils.Util;
import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleTouchDetector;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleSelectableItem;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.BitmapUtil;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.base.ToolbarActivity;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageDoodleActivity extends ToolbarActivity {

    public static final String IMG_NAME = "img_name";
    /**
     * A result code distinct from RESULT_OK (-1) and RESULT_CANCELED (0), so callers can tell a
     * failed save from the user backing out.
     */
    public static final int RESULT_ERROR = -111; // 绘制失败回传码
    public static final String KEY_IMAGE_PATH = "key_image_path";
    /**
     * Key for an int given by the caller and echoed unchanged in the success result, so the caller
     * can match the returned image to its request; it defaults to 0.
     */
    public static final String Service_Code = "service_code";

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.r)
    RelativeLayout r;
    @BindView(R.id.tv_red)
    TextView redTV;
    @BindView(R.id.tv_yellow)
    TextView yellowTV;
    @BindView(R.id.tv_blue)
    TextView blueTV;
    private DoodleView doodleView;
    private PopupWindow popupBigPhoto;

    private String mImagePath = null;
    /**
     * True for a camera shot: the loaded bitmap is then rotated, and the watermark ends in 拍
     * instead of 图.
     */
    private boolean isPic = false;
    private int serviceCode = 0;
    /**
     * When this is empty, onSaved builds a timestamped file under Pictures/Doodle on external
     * storage; otherwise it is taken as the full output file path.
     */
    public static final String savePath = "";

    @Override
    protected void execute() {
        // Marks red as the selected colour (alpha 1, the others 0.8), matching the red pen that
        // initView sets.
        redTV.setAlpha(1f);
        yellowTV.setAlpha(0.8f);
        blueTV.setAlpha(0.8f);
    }

    @Override
    protected boolean getData(Intent intent) {
        serviceCode = intent.getIntExtra(Service_Code, 0);
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("图片编辑");
        setMenuString("保存");

        // getExtras() must be non-null; DoodleImage guarantees this because it always puts url,
        // is_pic and service_code.
        mImagePath = getIntent().getExtras().getString("url");
        isPic = getIntent().getExtras().getBoolean("is_pic");

        Bitmap bitmap = ImageUtils.createBitmapFromPath(mImagePath, this);
        // An unreadable path leaves doodleView null, so the save menu and colour buttons return
        // early instead of failing.
        if (bitmap == null) {
            return;
        }

        if (isPic)
            bitmap = BitmapUtil.rotateBitmap(bitmap, 90);

        doodleView = new DoodleView(this, bitmap, new IDoodleListener() {
            @Override
            public void onSaved(IDoodle doodle, Bitmap bitmap, final Runnable callback) {
                String shuiyin = isPic ? "拍" : "图";
                // The watermark is the project name, a dash, the user name, two spaces, the
                // current time as yyyy/MM/dd HH:mm:ss, then 拍 or 图.
                bitmap = BitmapUtil.createWaterMaskImage(ImageDoodleActivity.this, bitmap, UserMgr.getInstance().getProjectName() + "-" + UserMgr.getInstance().getUserName() + "  " + DateUtils.getTime(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss") + shuiyin);
                FileOutputStream fos = null;
                try {
                    File file = null;
                    File dirFile = null;
                    if (TextUtils.isEmpty(savePath)) {// 没有指定路径有 自动配置
                        File rootDir = new File(Environment.getExternalStorageDirectory(), "Pictures");
                        dirFile = new File(rootDir, "Doodle");
                        file = new File(dirFile, "" + System.currentTimeMillis() + ".jpg");
                    } else {
                        file = new File(savePath);
                        dirFile = file.getParentFile();
                    }
                    // Creates any missing folders; if that fails, the FileOutputStream below
                    // throws and the catch reports the error.
                    dirFile.mkdirs();
                    fos = new FileOutputStream(file);
                    // A full-size JPEG at quality 95; this file is Luban's input, and Luban writes
                    // its output into the same folder.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);
                    File finalDirFile = dirFile;
                    // With ignoreBy(100), Luban leaves files under 100 KB uncompressed. Its
                    // callbacks come after compression, so the result is set and the screen
                    // finished there, not here.
                    Luban.with(ImageDoodleActivity.this)
                            .load(file)
                            .ignoreBy(100)
                            .setTargetDir(finalDirFile.getAbsolutePath())
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // The file returned is the one Luban hands back, not the JPEG
                                    // written above: its absolute path and name, plus the caller's
                                    // service code.
                                    Intent intent = new Intent();
                                    intent.putExtra(Service_Code, serviceCode);
                                    intent.putExtra(KEY_IMAGE_PATH, file.getAbsolutePath());
                                    intent.putExtra(IMG_NAME, file.getName());
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    setResult(RESULT_ERROR);
                                    finish();
                                }
                            }).launch();

                } catch (Exception e) {
                    e.printStackTrace();
                    // Calls this listener's own onError below, which sets RESULT_ERROR and
                    // finishes.
                    onError(-2, e.getMessage());
                } finally {
                    // Closes the stream whether or not writing succeeded; compress has already
                    // written the JPEG by this point.
                    Util.closeQuietly(fos);
                }
            }

            @Override
            public void onReady(IDoodle doodle) {

            }

            public void onError(int i, String msg) {
                setResult(RESULT_ERROR);
                finish();
            }
        });

        DoodleOnTouchGestureListener touchGestureListener = new DoodleOnTouchGestureListener(doodleView, new DoodleOnTouchGestureListener.ISelectionListener() {
            @Override
            public void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected) {
            }

            @Override
            public void onCreateSelectableItem(IDoodle doodle, float x, float y) {
            }
        });
        // The detector passes touch events to the gesture listener, which acts on doodleView; the
        // two selection callbacks above do nothing.
        DoodleTouchDetector doodleTouchDetector = new DoodleTouchDetector(getApplicationContext(), touchGestureListener);
        doodleView.setDefaultTouchDetector(doodleTouchDetector);

        doodleView.setPen(DoodlePen.BRUSH); // 画笔

        doodleView.setShape(DoodleShape.HAND_WRITE); // 形状

        // 0XFFFF0000 is opaque red in ARGB, the pen colour in use before any button is tapped.
        doodleView.setColor(new DoodleColor(0XFFFF0000)); // 颜色

        doodleView.setSize(getResources().getDimension(R.dimen.px10)); // 笔刷、文字大小
        Log.i("Thresh", "initView: getDoodleBound = " + doodleView.getDoodleBound().toShortString() + " getDoodleScale = " + doodleView.getDoodleScale() + " getRotateScale = " + doodleView.getRotateScale());
        ll.addView(doodleView);
    }

    @Override
    public void onTvMenuClick() {
        // save() renders the drawing and passes it to onSaved, which delivers the result.
        if (doodleView == null) return;
        doodleView.save();


    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_doodle;

    }

    /**
     * Meant to be called with Matisse's result intent. Only the first chosen path is used, and
     * is_pic and service_code are read from that same intent with defaults false and 0.
     * requestCode comes back with this screen's result.
     */
    public static void DoodleImage(Activity context, Intent data, int requestCode) {
        List<String> result = Matisse.obtainPathResult(data);
        if (ListUtils.isNotEmpty(result)) {
            boolean isPic = data.getBooleanExtra("is_pic", false);
            int serviceCode = data.getIntExtra("service_code", 0);
            Intent intent = new Intent();
            intent.putExtra("is_pic", isPic);
            intent.putExtra("service_code", serviceCode);
            intent.putExtra("url", result.get(0));
            intent.setClass(context, ImageDoodleActivity.class);
            context.startActivityForResult(intent, requestCode);
        } else {
            // With no path nothing is started, and the user only sees a toast.
            ToastUtils.showShort("拍照时没有选择照片~");
        }
    }

    @OnClick({R.id.tv_red, R.id.tv_yellow, R.id.tv_blue, R.id.tv_cancel})
    public void onViewClick(View view) {
        if (doodleView == null) return;
        // Each colour case gives the chosen button alpha 1 and its highlighted background, resets
        // the other two to 0.8 and plain backgrounds, then sets the pen colour for later strokes;
        // cancel undoes the last drawn item.
        switch (view.getId()) {
            case R.id.tv_red:
                redTV.setAlpha(1f);
                yellowTV.setAlpha(0.8f);
                blueTV.setAlpha(0.8f);
                redTV.setBackgroundResource(R.mipmap.doodle_red_t);
                yellowTV.setBackgroundResource(R.mipmap.doodle_yellow);
                blueTV.setBackgroundResource(R.mipmap.doodle_blue);
                doodleView.setColor(new DoodleColor(getResources().getColor(R.color.red)));
                break;
            case R.id.tv_yellow:
                redTV.setAlpha(0.8f);
                yellowTV.setAlpha(1f);
                blueTV.setAlpha(0.8f);
                redTV.setBackgroundResource(R.mipmap.doodle_red);
                yellowTV.setBackgroundResource(R.mipmap.doodle_yellow_t);
                blueTV.setBackgroundResource(R.mipmap.doodle_blue);
                doodleView.setColor(new DoodleColor(getResources().getColor(R.color.yellow)));

                break;
            case R.id.tv_blue:
                redTV.setAlpha(0.8f);
                yellowTV.setAlpha(0.8f);
                blueTV.setAlpha(1f);
                redTV.setBackgroundResource(R.mipmap.doodle_red);
                yellowTV.setBackgroundResource(R.mipmap.doodle_yellow);
                blueTV.setBackgroundResource(R.mipmap.doodle_blue_t);
                doodleView.setColor(new DoodleColor(getResources().getColor(R.color.blue)));
                break;
            case R.id.tv_cancel:
                doodleView.undo();
                break;
        }
    }

}
