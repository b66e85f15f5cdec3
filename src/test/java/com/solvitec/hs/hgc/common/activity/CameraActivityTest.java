/*
 * Checks CameraActivity in its camera and album modes by playing the outside apps it launches. The
 * first test lets PicMgr.takePicNew build the request from a host activity and fakes the capture
 * app through takePhoto. The second opens album mode and feeds back a three-item gallery pick.
 * Both read results with Matisse.obtainPathResult, as the picker's callers do, together with the
 * is_pic flag and the passed-through service code. Every image involved is written by write.
 */
package com.solvitec.hs.hgc.common.activity;

import static com.solvitec.hs.hgc.app.main.MainTestSupport.closeAll;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.nextStarted;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.open;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.zhihu.matisse.Matisse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The in-app camera screen returns a photo, or album picks, the way the picker's callers read them. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void aTakenPhotoOrAlbumPicksComeBackAsThePickersResult() throws Exception {
        AppTestSupport.pointAtServer();
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        // The last argument, 7, is the service code the camera screen must hand back unchanged,
        // checked as service_code below.
        PicMgr.getInstance().takePicNew(host, false, 3, 7);
        Intent request = nextStarted();
        // Opening the intent PicMgr started means the screen sees exactly the extras the picker's
        // request carries.
        CameraActivity camera = open(CameraActivity.class, request);
        // This request hides the album entry, leaving only the camera path.
        assertEquals(View.GONE, camera.findViewById(R.id.tv_album).getVisibility());
        String taken = takePhoto(camera);
        Intent result = shadowOf(camera).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals(taken, Matisse.obtainPathResult(result).get(0));
        // The default passed to each extra getter is the opposite of the expected value, so a
        // missing extra fails the check; the album result later uses default true for the same
        // reason.
        assertTrue(result.getBooleanExtra("is_pic", false));
        assertEquals(7, result.getIntExtra("service_code", 0));

        // The album gives at most the count asked for; the picks are copied into the app's pictures.
        Intent albumRequest = new Intent().putExtra("is_ablum", true).putExtra("ablum_count", 2).putExtra("service_code", 8);
        CameraActivity album = open(CameraActivity.class, albumRequest);
        tap(album, "从相册选择");
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(gallery.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // Three picks against an ablum_count of 2, so the result must drop one.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(photo("a.jpg")));
        clip.addItem(new ClipData.Item(Uri.fromFile(photo("b.jpg"))));
        clip.addItem(new ClipData.Item(Uri.fromFile(photo("c.jpg"))));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(album).receiveResult(gallery, Activity.RESULT_OK, picked);
        List<String> paths = Matisse.obtainPathResult(shadowOf(album).getResultIntent());
        assertEquals(2, paths.size());
        // A non-zero length shows the copy carries the image bytes.
        assertTrue(new File(paths.get(1)).length() > 0);
        assertFalse(shadowOf(album).getResultIntent().getBooleanExtra("is_pic", true));
        assertEquals(8, shadowOf(album).getResultIntent().getIntExtra("service_code", 0));
    }

    /** Taps "拍照" and plays the camera app: writes the photo where it was asked to, then returns. */
    public static String takePhoto(CameraActivity camera) throws Exception {
        tap(camera, "拍照");
        Intent capture = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The provider's "external_files" root is the app's external files folder.
        File file = new File(camera.getExternalFilesDir(null), out.getPath().replaceFirst("^/external_files/", ""));
        write(file);
        // The capture result carries no data intent, as with a camera app given EXTRA_OUTPUT, so
        // the screen must find the photo by the Uri it chose.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        // After a capture the screen finishes itself with its result set.
        assertTrue(camera.isFinishing());
        return file.getAbsolutePath();
    }

    /** A photo in the gallery. */
    public static File photo(String name) throws Exception {
        // Placed in the cache folder, outside the app's pictures, so the album path has to copy
        // it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        write(file);
        return file;
    }

    private static void write(File file) throws Exception {
        // The Uri path may name folders that do not exist yet; the result of mkdirs is ignored.
        file.getParentFile().mkdirs();
        // A 64 by 48 green bitmap compressed as JPEG at quality 90 gives a small but real image
        // file with non-zero length.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
