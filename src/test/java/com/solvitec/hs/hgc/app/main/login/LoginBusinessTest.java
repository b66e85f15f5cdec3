/*
 * Checks the business picker shown after a mobile login. The test first fetches the business list
 * from the stub server through the app's own API. It then opens the picker through MainJumpUtils
 * from a bare host activity and checks that logging in without a choice is refused. With a choice
 * made, it checks that the login sends the number and business code, stores a token and starts
 * MainActivity.
 */
package com.solvitec.hs.hgc.app.main.login;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.closeAll;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.nextStarted;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.open;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.openNext;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.shows;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.cg.baseproject.manager.UserMgr;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.main.login.choosebusiness.LoginBusinessActivity;
import com.solvitec.hs.hgc.app.main.main.MainActivity;
import com.solvitec.hs.hgc.network.RequestBusiness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** A mobile login chooses among the businesses the number may enter, then logs in. */
@RunWith(RobolectricTestRunner.class)
public class LoginBusinessTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void aMobileLoginPicksABusinessThenOpensMain() {
        // Points the app's requests at the stub server before the API call below is made.
        AppTestSupport.pointAtServer();
        // blockingFirst waits for the first reply, so the list is ready before the picker opens;
        // the number and code "1234" are passed to GetBusinessParam.
        LoginBusinessEntity businesses = RequestBusiness.getInstance().getAPI()
                .getLoginBusiness(new GetBusinessParam("13800000000", "1234")).blockingFirst().data;
        // An empty FragmentActivity serves only as a host to launch the picker from.
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        MainJumpUtils.jumpToLoginBusinessActivity(host, "13800000000", businesses.businessList);
        Activity choose = openNext();
        assertTrue(choose instanceof LoginBusinessActivity);
        assertTrue(shows(choose, "二期单位工程"));
        tap(choose, "登录");
        // With no business chosen, "登录" only shows this toast.
        assertEquals("请选择企业", ShadowToast.getTextOfLatestToast());

        tap(choose, "示范单位工程");
        tap(choose, "登录");
        // The picker finishes once the login reply is handled, so the checks below wait for that.
        assertTrue(waitFor(choose::isFinishing));
        JsonObject sent = last("pb-a/user/mobileLogin");
        assertEquals("13800000000", sent.get("mobile").getAsString());
        // Choosing "示范单位工程" sends business code "demo".
        assertEquals("demo", sent.get("busBusinessCode").getAsString());
        assertTrue(UserMgr.getInstance().isLogin());
        assertNotNull(UserMgr.getInstance().getToken());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Throws an index error when the path has no post; it is only called after the login has
     * finished.
     */
    private static JsonObject last(String path) {
        List<JsonElement> all = StubServer.posted(path);
        return all.get(all.size() - 1).getAsJsonObject();
    }
}
