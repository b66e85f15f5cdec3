/*
 * Shows a list of image addresses in a ViewPager, one full-screen ImageView per page loaded with
 * Glide, and finishes when any image is tapped. startActivity flattens a PictureConfig into intent
 * extras, and onCreate reads them back to build the adapter, page counter and save button. Saving
 * fetches the current image's file through Glide, copies it on a background thread into the app's
 * external pictures folder, and reports the outcome in a toast on the UI thread.
 */
package com.cg.baseproject.view.pictureviewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cg.baseproject.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 看大图：左右滑动切换图片，点击图片关闭，可显示页码、保存当前图片
 */
public class ImagePagerActivity extends Activity {

    private static final String EXTRA_LIST = "picture_list";
    private static final String EXTRA_POSITION = "picture_position";
    private static final String EXTRA_DOWNLOAD_PATH = "picture_download_path";
    private static final String EXTRA_SHOW_NUMBER = "picture_show_number";
    private static final String EXTRA_NEED_DOWNLOAD = "picture_need_download";
    private static final String EXTRA_PLACE_HOLDER = "picture_place_holder";

    /**
     * Never null after onCreate; a missing extra becomes an empty list so getCount and the counter
     * still work.
     */
    private ArrayList<String> listData;
    private String downloadPath;
    private ViewPager viewPager;

    /**
     * 打开看大图界面
     */
    public static void startActivity(Context context, PictureConfig config) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra(EXTRA_LIST, config.listData);
        intent.putExtra(EXTRA_POSITION, config.position);
        intent.putExtra(EXTRA_DOWNLOAD_PATH, config.downloadPath);
        intent.putExtra(EXTRA_SHOW_NUMBER, config.isShowNumber);
        intent.putExtra(EXTRA_NEED_DOWNLOAD, config.needDownload);
        intent.putExtra(EXTRA_PLACE_HOLDER, config.placeHolder);
        // A non-Activity context, such as an application context, has no task to start into, so
        // Android requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        Intent intent = getIntent();
        listData = intent.getStringArrayListExtra(EXTRA_LIST);
        if (listData == null) {
            listData = new ArrayList<>();
        }
        downloadPath = intent.getStringExtra(EXTRA_DOWNLOAD_PATH);
        final boolean isShowNumber = intent.getBooleanExtra(EXTRA_SHOW_NUMBER, true);
        final int placeHolder = intent.getIntExtra(EXTRA_PLACE_HOLDER, 0);
        int position = intent.getIntExtra(EXTRA_POSITION, 0);

        viewPager = findViewById(R.id.image_pager_vp);
        final TextView numberTV = findViewById(R.id.image_pager_number);
        TextView downloadTV = findViewById(R.id.image_pager_download);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return listData.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // A zero placeHolder means none was set, so the request is made without one.
                if (placeHolder != 0) {
                    Glide.with(ImagePagerActivity.this).load(listData.get(position)).placeholder(placeHolder).into(imageView);
                } else {
                    Glide.with(ImagePagerActivity.this).load(listData.get(position)).into(imageView);
                }
                // ViewPager requires instantiateItem to add the view itself; the returned view is
                // the key matched by isViewFromObject and removed in destroyItem.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so page index 1 of 5 shows as 2/5.
                numberTV.setText((position + 1) + "/" + listData.size());
            }
        });
        // Out-of-range start positions fall back to the first page; with an empty list this is 0
        // and there is nothing to show.
        if (position < 0 || position >= listData.size()) {
            position = 0;
        }
        viewPager.setCurrentItem(position);
        numberTV.setVisibility(isShowNumber && !listData.isEmpty() ? View.VISIBLE : View.GONE);
        // Sets the counter for the starting page directly, so it is right even when no page change
        // is reported, e.g. when the start position is 0.
        numberTV.setText((position + 1) + "/" + listData.size());

        // The save button appears only when saving was requested and there is at least one image,
        // which keeps the listData.get below within range.
        downloadTV.setVisibility(intent.getBooleanExtra(EXTRA_NEED_DOWNLOAD, false) && !listData.isEmpty() ? View.VISIBLE : View.GONE);
        downloadTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves whichever page is showing when tapped, not the starting page.
                saveImage(listData.get(viewPager.getCurrentItem()));
            }
        });
    }

    /**
     * 用Glide取到图片文件，复制到 应用图片目录/downloadPath 下
     */
    private void saveImage(final String url) {
        Glide.with(this).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(final File resource, Transition<? super File> transition) {
                // The copy does file I/O, so it runs on a new thread, and the toast must go back
                // through runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final String result = copyToDownloadDir(resource, url);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ImagePagerActivity.this, result == null ? "保存失败" : "已保存到" + result, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Load failures get the same message as copy failures.
                Toast.makeText(ImagePagerActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * @return 保存后的路径，失败为null
     */
    private String copyToDownloadDir(File source, String url) {
        // A null downloadPath saves straight into the pictures folder; PictureConfig.Builder
        // defaults it to a pictureviewer subfolder.
        File dir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), downloadPath == null ? "" : downloadPath);
        // mkdirs runs only when the folder is missing; a failed create returns null, shown as a
        // failed save.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The file name is the text after the last slash with any query removed, e.g.
        // a/b/cat.png?w=100 gives cat.png; an address with no slash is used whole.
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        // An address ending in a slash leaves no name, so the current time in milliseconds plus
        // .jpg is used.
        if (name.isEmpty()) {
            name = System.currentTimeMillis() + ".jpg";
        }
        File target = new File(dir, name);
        // An existing file with the same name is overwritten; both streams close automatically
        // even when copying throws.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
