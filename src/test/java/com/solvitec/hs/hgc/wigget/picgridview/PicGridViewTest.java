/*
 * Drives the feedback form's picture grid end to end under Robolectric. A click on the empty grid
 * starts an intent, which is opened as a real CameraActivity. The photo result goes back to the
 * form, which then starts ImageDoodleActivity with is_pic set, and saving there must leave one
 * non-empty file in the grid. Each result is handed back by hand against the intent that started
 * it, so the steps must keep this order. The test then deletes the picture through a confirm
 * dialog.
 */
package com.solvitec.hs.hgc.wigget.picgridview;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.closeAll;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.layout;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.nextStarted;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.open;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.openNext;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.feedback.FeedBackJumpUtils;
import com.solvitec.hs.hgc.app.main.activity.ImageDoodleActivity;
import com.solvitec.hs.hgc.common.activity.CameraActivity;
import com.solvitec.hs.hgc.common.activity.CameraActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** A photo taken from a picture grid goes through the camera and the editor into the grid. */
@RunWith(RobolectricTestRunner.class)
public class PicGridViewTest {

    @After
    public void tearDown() {
        // Runs after every test, including a failing one, so closeAll is still reached when an
        // assertion throws.
        closeAll();
    }

    @Test
    public void aTakenPhotoIsEditedAndLandsInTheGrid() throws Exception {
        AppTestSupport.signIn();
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        FeedBackJumpUtils.INSTANCE.jumpToAddFeedbackActivity(host);
        Activity form = openNext();
        PicGridView grid = form.findViewById(R.id.pgvPic);
        grid.findViewById(R.id.iv_pic).performClick();
        layout(form);

        Intent pick = nextStarted();
        CameraActivity camera = open(CameraActivity.class, pick);
        CameraActivityTest.takePhoto(camera);
        // Passes the camera's result to the form against the pick intent, as the system would; the
        // editor intent read next only follows this result.
        shadowOf(form).receiveResult(pick, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        Intent edit = nextStarted();
        assertEquals(ImageDoodleActivity.class.getName(), edit.getComponent().getClassName());
        // The false default makes a missing extra fail the check.
        assertTrue(edit.getBooleanExtra("is_pic", false));
        ImageDoodleActivity doodle = open(ImageDoodleActivity.class, edit);
        tap(doodle, "保存");
        // Waits until the editor is finishing, so its result is read only after saving has set it.
        assertTrue(waitFor(doodle::isFinishing));
        shadowOf(form).receiveResult(edit, shadowOf(doodle).getResultCode(), shadowOf(doodle).getResultIntent());

        assertEquals(1, grid.getPicList().size());
        // A listed path to an empty or absent file fails here, since File.length() gives 0 for
        // both.
        assertTrue(new File(grid.getPicList().get(0)).length() > 0);

        // Removing it asks first (an alert of the AlertView kind).
        layout(form);
        grid.findViewById(R.id.img_delete).performClick();
        // The stub AlertView shows an android.app.Dialog, which is why the confirm prompt is the
        // latest dialog Robolectric recorded.
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        layout(ask.getWindow().getDecorView());
        org.junit.Assert.assertNotNull(com.solvitec.hs.hgc.app.main.MainTestSupport.find(ask.getWindow().getDecorView(), "确定删除？"));
        tap(ask.getWindow().getDecorView(), form, "确定");
        assertEquals(0, grid.getPicList().size());
    }
}
