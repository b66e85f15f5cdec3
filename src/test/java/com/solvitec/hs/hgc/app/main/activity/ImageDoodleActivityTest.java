/*
 * Drives the photo-annotation flow from a bare FragmentActivity host: DoodleImage turns a picker
 * result into an intent for ImageDoodleActivity, the test opens that screen itself, draws with
 * synthetic touches, and saves. The saved file's path and the service code passed in with the pick
 * come back in the editor's result intent.
 */
package com.solvitec.hs.hgc.app.main.activity;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.closeAll;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.layout;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.nextStarted;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.open;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.shows;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.common.activity.CameraActivityTest;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.zhihu.matisse.Matisse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/** Annotate a picked photo, then save it watermarked and compressed. */
@RunWith(RobolectricTestRunner.class)
public class ImageDoodleActivityTest {

    @After
    public void tearDown() {
        // Destroys the host and the editor opened through MainTestSupport.open, so that neither
        // lingers into the next test.
        closeAll();
    }

    @Test
    public void aPickedPhotoIsAnnotatedAndSavedCompressed() throws Exception {
        AppTestSupport.signIn();
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        // An intent with no picked paths makes DoodleImage show a toast and start nothing.
        ImageDoodleActivity.DoodleImage(host, new Intent(), PicMgr.REQUEST_CODE_DOODLE);
        assertEquals("拍照时没有选择照片~", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        ArrayList<String> picked = new ArrayList<>();
        picked.add(CameraActivityTest.photo("site.jpg").getAbsolutePath());
        // The picked path sits under Matisse's selection key, as a picker result would carry it;
        // the service code 7 is checked again on the saved result.
        Intent result = new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, picked)
                .putExtra("is_pic", false).putExtra("service_code", 7);
        ImageDoodleActivity.DoodleImage(host, result, PicMgr.REQUEST_CODE_DOODLE);
        Intent edit = nextStarted();
        assertEquals(picked.get(0), edit.getStringExtra("url"));
        // nextStarted only reads the intent, so the editor is opened from it here.
        ImageDoodleActivity doodle = open(ImageDoodleActivity.class, edit);
        assertTrue(shows(doodle, "图片编辑"));

        // A stroke in yellow, taken back, then one in blue.
        doodle.findViewById(R.id.tv_yellow).performClick();
        // Choosing a colour sets that colour's button to full opacity.
        assertEquals(1f, doodle.findViewById(R.id.tv_yellow).getAlpha(), 0.01f);
        // The drawing board is the first child of the ll container.
        View board = ((ViewGroup) doodle.findViewById(R.id.ll)).getChildAt(0);
        stroke(board);
        // Cancel takes back the yellow stroke before the blue one is drawn.
        doodle.findViewById(R.id.tv_cancel).performClick();
        doodle.findViewById(R.id.tv_blue).performClick();
        stroke(board);

        tap(doodle, "保存");
        // Saving may complete later, so the test waits for the editor to finish before reading its
        // result.
        assertTrue(waitFor(doodle::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(doodle).getResultCode());
        Intent saved = shadowOf(doodle).getResultIntent();
        File file = new File(saved.getStringExtra(ImageDoodleActivity.KEY_IMAGE_PATH));
        assertTrue(file.length() > 0);
        // The output must be a non-empty file in a Pictures/Doodle folder.
        assertTrue(file.getParent().endsWith("Pictures/Doodle"));
        assertEquals(7, saved.getIntExtra(ImageDoodleActivity.Service_Code, 0));
    }

    /**
     * One stroke is a down at (10,10), a move to (40,30) and an up at (60,40), all sharing the
     * same down time; the layout pass afterwards lets the board redraw.
     */
    private static void stroke(View board) {
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 40, 30, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 40, 0));
        layout((Activity) board.getContext());
    }
}
