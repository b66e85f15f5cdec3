/*
 * Lets the user take one photo or pick album images, then returns local file paths to the caller.
 * initView shows the album button only when the is_ablum extra asks for it. A tap starts the
 * camera or the system content picker through startForResult. onActivityResult then collects
 * paths: the camera writes straight into a file prepared in takePhoto, while each picked uri is
 * copied into the app's pictures folder. finishWithResult closes the screen only when at least one
 * path was gathered; otherwise it shows a toast and the screen stays open.
 */
package com.solvitec.hs.hgc.common.activity;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.updata.AppUpdateUtils;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;


/**
 * 拍照/从相册选择。Extras: is_ablum (offer the album), ablum_count (most photos to pick),
 * service_code (returned as is). The photos come back the way Matisse returns its selection
 * (read with Matisse.obtainPathResult), with "is_pic" true for a camera photo and false for
 * album photos.
 */
public class CameraActivity extends BaseActivity {

    /**
     * Request codes that let onActivityResult tell camera results from album results.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;

    private View albumTV;

    private boolean isUseAlbum;
    private int albumCount;
    private int serviceCode;
    /**
     * Set in takePhoto and read back in onActivityResult, because the camera returns no data when
     * it has written to EXTRA_OUTPUT.
     */
    private File photoFile;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean getData(Intent intent) {
        isUseAlbum = intent.getBooleanExtra("is_ablum", false);
        // With the default of 1, the picker is asked for a single image.
        albumCount = intent.getIntExtra("ablum_count", 1);
        serviceCode = intent.getIntExtra("service_code", 0);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initView() {
        albumTV = findViewById(R.id.tv_album);
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(v);
            }
        };
        findViewById(R.id.tv_take_photo).setOnClickListener(onClick);
        albumTV.setOnClickListener(onClick);
        setTitleString("选择图片");
        // Runs after getData, so isUseAlbum is already set from the extras.
        albumTV.setVisibility(isUseAlbum ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void execute() {

    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_take_photo:
                takePhoto();
                break;
            case R.id.tv_album:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // Multiple selection is only requested when more than one photo is allowed;
                // pickers that return more are cut off in onActivityResult.
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, albumCount > 1);
                startForResult(intent, REQUEST_ALBUM);
                break;
        }
    }

    private void takePhoto() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The millisecond timestamp gives each shot its own file name.
        photoFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // The file is shared through a FileProvider content uri, as a raw file uri can't be handed
        // to another app.
        Uri uri = FileProvider.getUriForFile(this, AppUpdateUtils.FILE_PROVIDER_AUTHORITY, photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write into the uri it was handed.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startForResult(intent, REQUEST_CAMERA);
    }

    private void startForResult(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            ToastUtils.showShort("没有可用的相机或相册");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results return without closing, so the user can try again.
        if (resultCode != RESULT_OK) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        if (requestCode == REQUEST_CAMERA) {
            // An empty or missing file means the camera wrote nothing, so no path is added and
            // finishWithResult shows "没有获取到图片".
            if (photoFile != null && photoFile.length() > 0) {
                paths.add(photoFile.getAbsolutePath());
            }
            finishWithResult(paths, true);
        } else if (requestCode == REQUEST_ALBUM && data != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                // Takes at most albumCount uris; with albumCount 3 and 5 picked items, only the
                // first three are kept.
                for (int i = 0; i < clipData.getItemCount() && uris.size() < albumCount; i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (int i = 0; i < uris.size(); i++) {
                // The index goes into the file name so that copies made in the same millisecond
                // don't overwrite each other.
                String path = copyToFile(uris.get(i), i);
                // Failed copies are dropped and the rest are still returned.
                if (path != null) {
                    paths.add(path);
                }
            }
            finishWithResult(paths, false);
        }
    }

    /**
     * Copies a picked image into the app's pictures folder, since the picker only lends a uri.
     */
    private String copyToFile(Uri uri, int index) {
        // Example name: ALBUM_<millis>_0.jpg for the first picked image. The .jpg suffix is used
        // whatever the source format.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ALBUM_" + System.currentTimeMillis() + "_" + index + ".jpg");
        // try-with-resources closes both streams, including on the null return.
        try (InputStream is = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(file)) {
            byte[] buf = new byte[4096];
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            // A failure to open or copy gives null, and the caller skips that image.
            return null;
        }
    }

    private void finishWithResult(ArrayList<String> paths, boolean isPic) {
        if (paths.isEmpty()) {
            ToastUtils.showShort("没有获取到图片");
            return;
        }
        Intent result = new Intent();
        // Uses Matisse's result key, so callers can read the list with Matisse.obtainPathResult.
        result.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths);
        result.putExtra("is_pic", isPic);
        result.putExtra("service_code", serviceCode);
        setResult(RESULT_OK, result);
        finish();
    }
}
