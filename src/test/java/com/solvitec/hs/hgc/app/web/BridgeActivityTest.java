/*
 * Drives a web module screen end to end under Robolectric and checks the native side of its script
 * bridge. After sign-in, the test waits until permission 200101 is loaded, then clicks a module
 * tab with code 201104 from a bare host activity. It checks the page that starts for the URL it
 * loads, how its WebViewClient routes links, and what each bridge method does to the native
 * screen. The call helper reaches the object registered as "androidJs" by reflection and lays the
 * page out after each call. tearDown closes what the test opened.
 */
package com.solvitec.hs.hgc.app.web;

import static com.solvitec.hs.hgc.app.main.MainTestSupport.closeAll;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.layout;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.nextStarted;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.open;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.openNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cg.baseproject.manager.UserMgr;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.tab.UserPermisionTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** An H5 module page and the native bridge its script calls. */
@RunWith(RobolectricTestRunner.class)
public class BridgeActivityTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void anH5ModuleDrivesTheNativeScreenThroughTheBridge() throws Exception {
        AppTestSupport.signIn();
        // The wait matters later: getAuth must answer exactly [200101], so that permission has to
        // be loaded before the page exists.
        AppTestSupport.waitFor(() -> UserPermisionMgr.getInstance().getItemPermision(200101));
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        UserPermisionTab tab = new UserPermisionTab();
        // Only the code and name are filled in, so dealClick has to pick the page from these
        // alone; the URL asserted below ends in zhjlahtml/qualityCheck.
        tab.moduleCode = 201104;
        tab.moduleName = "智造生产";
        UserPermisionMgr.dealClick(host, tab);
        Activity page = openNext();
        BaseBridgeView bridge = page.findViewById(R.id.bridgeView);
        assertEquals(AppTestSupport.pointAtServer() + "zhjlahtml/qualityCheck", shadowOf(bridge).getLastLoadedUrl());
        // a link on the module's site stays in the page, one to another site goes to the system
        WebViewClient client = shadowOf(bridge).getWebViewClient();
        // A link under the module's own server path is loaded in the same view, so the last loaded
        // URL moves to it; the return value is not checked here.
        client.shouldOverrideUrlLoading(bridge, AppTestSupport.pointAtServer() + "zhjlahtml/other");
        assertEquals(AppTestSupport.pointAtServer() + "zhjlahtml/other", shadowOf(bridge).getLastLoadedUrl());
        // A link to another host returns true and leaves the view on its previous URL. Instead it
        // starts an ACTION_VIEW intent whose data is that link.
        assertTrue(client.shouldOverrideUrlLoading(bridge, "https://example.com/page"));
        assertEquals(AppTestSupport.pointAtServer() + "zhjlahtml/other", shadowOf(bridge).getLastLoadedUrl());
        Intent outside = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://example.com/page", outside.getDataString());
        // The page hides the title bar until it sets one.
        assertEquals(View.GONE, page.findViewById(R.id.fraLayoutHeadView).getVisibility());
        // With hiddenNavBar 0, setNav shows the header and writes the title into tv_tab_title.
        call(page, "setNav", "{\"title\":\"质量检查\",\"hiddenNavBar\":0}");
        assertEquals(View.VISIBLE, page.findViewById(R.id.fraLayoutHeadView).getVisibility());
        assertEquals("质量检查", ((TextView) page.findViewById(R.id.tv_tab_title)).getText().toString());

        call(page, "toast", "{\"toastMsg\":\"已保存\"}");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        // The reply is a JSON string, so it is parsed and its "value" for key "token" is compared
        // with the signed-in user's token.
        String data = (String) call(page, "getData", "{\"key\":\"token\"}");
        assertEquals(UserMgr.getInstance().getToken(), new com.google.gson.JsonParser().parse(data).getAsJsonObject().get("value").getAsString());
        // getAuth keeps only the requested codes the user holds. Of 200101 and 209999 only the
        // first is granted, giving the text "[200101]".
        assertEquals("[200101]", call(page, "getAuth", "{\"authCodes\":[200101,209999]}"));
        // newPage hands url and title on as the webview_url and webview_title extras of the next
        // started activity.
        call(page, "newPage", "{\"title\":\"详情\",\"url\":\"http://h5.example/detail\",\"hiddenNavBar\":0}");
        Intent detail = nextStarted();
        assertEquals("http://h5.example/detail", detail.getStringExtra("webview_url"));
        assertEquals("详情", detail.getStringExtra("webview_title"));

        call(page, "back", "{}");
        assertTrue(page.isFinishing());
    }

    /** Calls the bridge ("androidJs") as the page's script would. */
    private static Object call(Activity page, String method, String json) throws Exception {
        // getMethod finds only public methods, so each bridge method must be public and take one
        // String; setAccessible lets the call through even when the interface class itself is not
        // public.
        Object js = shadowOf((BaseBridgeView) page.findViewById(R.id.bridgeView)).getJavascriptInterface("androidJs");
        Method m = js.getClass().getMethod(method, String.class);
        m.setAccessible(true);
        Object result = m.invoke(js, json);
        // A bridge call can change views, so the page is laid out again before the caller reads
        // visibility or text.
        layout(page);
        return result;
    }
}
