/*
 * Tests profile account changes starting from MyInfoActivity, which setUp opens after signIn from
 * a bare host activity and keeps in the info field. Each test fills fields through type and
 * submits. It checks the toast for each missing or wrong input before giving a valid one, then
 * reads the last body posted to the server path. The head image test walks the camera screen's
 * album flow by hand, passing each result from one activity to the next. It then checks that the
 * uploaded address is saved on the server and locally.
 */
package com.solvitec.hs.hgc.app.main.myinfo;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.closeAll;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.layout;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.nextStarted;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.open;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.openNext;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.shows;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.cg.baseproject.manager.UserMgr;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.main.changepassword.ChangePassWordActivity;
import com.solvitec.hs.hgc.app.main.myinfo.changeheadimage.ChangeHeadImageActivity;
import com.solvitec.hs.hgc.app.main.myinfo.changephone.ChangePhoneActivity;
import com.solvitec.hs.hgc.common.activity.CameraActivity;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stubserver.StubServer;

/** Change the password, the phone number and the head image from the profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountChangeTest {

    /**
     * The profile screen each test starts from; the phone test also checks it after the change.
     */
    private MyInfoActivity info;

    @Before
    public void setUp() throws Exception {
        // Signs in first so the profile screens have a user; the checks below expect id 1001 and
        // name "zhangsan".
        AppTestSupport.signIn();
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        MainJumpUtils.jumpToMyInfoActivity(host);
        // The cast holds only because jumpToMyInfoActivity starts MyInfoActivity.
        info = (MyInfoActivity) openNext();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void thePasswordChangeIsCheckedThenSent() {
        // The checks run in order: old password, then new password, then an equal confirmation;
        // each step below fills in just the first gap reported.
        tap(info, "修改密码");
        ChangePassWordActivity change = (ChangePassWordActivity) openNext();
        assertTrue(shows(change, "zhangsan"));
        change.findViewById(R.id.bt_submit).performClick();
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_old, "123456");
        change.findViewById(R.id.bt_submit).performClick();
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_new, "654321");
        type(change, R.id.et_confirm, "654322");
        change.findViewById(R.id.bt_submit).performClick();
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_confirm, "654321");
        change.findViewById(R.id.bt_submit).performClick();
        assertTrue(waitFor(change::isFinishing));
        JsonObject sent = last("pb-a/user/updateUserPassword");
        // The user id is posted as the number 1001, the signed-in user's.
        assertEquals(1001, sent.get("busUserId").getAsInt());
        assertEquals("123456", sent.get("oldPassword").getAsString());
        assertEquals("654321", sent.get("newPassword").getAsString());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNewPhoneNumberIsVerifiedByCodeAndShownInTheProfile() {
        tap(info, "手机号");
        ChangePhoneActivity change = (ChangePhoneActivity) openNext();
        assertTrue(shows(change, "修改手机号"));
        // A ten-digit number is rejected before any code is requested.
        type(change, R.id.et_phone, "1390000000");
        tap(change, "获取验证码");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_phone, "13900000000");
        tap(change, "获取验证码");
        assertTrue(waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("13900000000", last("pb-a/user/getMsgCodeUpdateMobile").get("updateMobile").getAsString());
        // After a code is sent, its button is disabled, so another request cannot follow right
        // away.
        assertFalse(change.findViewById(R.id.tv_get_code).isEnabled());

        change.findViewById(R.id.bt_submit).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_code, "8888");
        change.findViewById(R.id.bt_submit).performClick();
        assertTrue(waitFor(change::isFinishing));
        assertEquals("8888", last("pb-a/user/updateMobile").get("msgCode").getAsString());
        // Both the stored user info and the open profile screen must show the new number.
        assertEquals("13900000000", UserMgr.getInstance().getUserInfo().mobile);
        assertTrue(shows(info, "13900000000"));
    }

    @Test
    public void aNewHeadImageIsPickedUploadedAndSaved() throws Exception {
        tap(info, "头像");
        ChangeHeadImageActivity change = (ChangeHeadImageActivity) openNext();
        // Saving before a picture is chosen only warns.
        tap(change, "保存");
        assertEquals("请先选择头像", ShadowToast.getTextOfLatestToast());

        // The picker: the app's camera screen, from the album.
        tap(change, "拍照/从相册选择");
        // The pick intent asks the camera screen for album mode through "is_ablum"; the test
        // starts that screen by hand from the same intent.
        Intent pick = nextStarted();
        assertTrue(pick.getBooleanExtra("is_ablum", false));
        CameraActivity camera = (CameraActivity) open(CameraActivity.class, pick);
        tap(camera, "从相册选择");
        // The camera screen asks the system for content with ACTION_GET_CONTENT; the test answers
        // with the photo file's Uri.
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        shadowOf(camera).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        assertTrue(camera.isFinishing());
        // Hands the camera's result code and intent back to the head image screen as the result of
        // pick, as the system would.
        shadowOf(change).receiveResult(pick, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        tap(change, "保存");
        assertTrue(waitFor(change::isFinishing));
        String saved = last("pb-a/user/updateUserInformation").get("headImage").getAsString();
        // The saved address must begin with the stub server base plus "uploads/", showing the
        // image was uploaded before the profile update; pointAtServer returns that base.
        assertTrue(saved, saved.startsWith(AppTestSupport.pointAtServer() + "uploads/"));
        // The same address must also be kept locally in UserPermisionMgr's data.
        assertEquals(saved, UserPermisionMgr.getInstance().getData().headImage);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    /** A photo in the gallery. */
    static File photo() throws Exception {
        // Writes a 64 by 48 solid green JPEG at quality 90 into the cache directory, replacing the
        // file on each call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Sets the text and then lays out the activity, so the screen has taken the change before the
     * next tap.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        layout(activity);
    }

    /**
     * Gives an empty object when nothing was posted, so reading a key then yields null.
     */
    private static JsonObject last(String path) {
        List<JsonElement> all = StubServer.posted(path);
        return all.isEmpty() ? new JsonObject() : all.get(all.size() - 1).getAsJsonObject();
    }
}
