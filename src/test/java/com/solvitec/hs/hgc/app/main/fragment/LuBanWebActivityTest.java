/*
 * Tests the web screen that jumpToLuBanWebActivity opens from a bare host activity. The first test
 * checks that the page address is the server base returned by pointAtServer plus a fixed path, and
 * that the interface registered as androidJs hands the page the signed-in user's token. The second
 * checks that the screen's WebViewClient sends an outside address to an ACTION_VIEW intent, while
 * an address under the server base stays in the WebView.
 */
package com.solvitec.hs.hgc.app.main.fragment;

import static com.solvitec.hs.hgc.app.main.MainTestSupport.closeAll;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.open;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.openNext;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.cg.baseproject.manager.UserMgr;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.common.model.AndroidtoJsInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Luban web page, which takes the login token from the app. */
@RunWith(RobolectricTestRunner.class)
public class LuBanWebActivityTest {

    @After
    public void tearDown() {
        // Destroys the host and the web screen after each test.
        closeAll();
    }

    @Test
    public void theLubanPageLoadsAndGetsTheToken() throws Exception {
        AppTestSupport.signIn();
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        MainJumpUtils.jumpToLuBanWebActivity(host);
        // openNext waits for the started web screen, since the app may start it after a background
        // call, and then opens it.
        Activity luban = openNext();
        assertTrue(shows(luban, "鲁班系统"));
        WebView page = luban.findViewById(R.id.webView);
        // pointAtServer returns the server base, so the expected address follows the server these
        // tests point at.
        assertEquals(AppTestSupport.pointAtServer() + "lbxyahtml/luban", shadowOf(page).getLastLoadedUrl());
        AndroidtoJsInterface js = (AndroidtoJsInterface) shadowOf(page).getJavascriptInterface("androidJs");
        assertEquals(UserMgr.getInstance().getToken(), js.getToken());
    }

    @Test
    public void anOutsideLinkOpensOutsideAndTheAppsOwnPagesStay() throws Exception {
        AppTestSupport.signIn();
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        MainJumpUtils.jumpToLuBanWebActivity(host);
        Activity luban = openNext();
        WebView page = luban.findViewById(R.id.webView);
        WebViewClient client = shadowOf(page).getWebViewClient();
        // true means the WebView does not load the link itself; the screen starts a viewing intent
        // for it instead.
        assertTrue(client.shouldOverrideUrlLoading(page, "https://example.com/page"));
        Intent outside = shadowOf(luban).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://example.com/page", outside.getDataString());
        // false leaves the app's own page to load inside the WebView.
        assertFalse(client.shouldOverrideUrlLoading(page, AppTestSupport.pointAtServer() + "lbxyahtml/other"));
    }
}
