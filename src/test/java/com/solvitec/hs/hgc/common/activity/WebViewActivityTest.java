/*
 * Opens WebViewActivity through each of its four static jump methods from one plain host activity
 * and checks what its WebView was asked to load. Each jump starts an activity that openNext brings
 * up, and the loaded URL or data is read back from Robolectric's WebView shadow. The office case
 * expects the server's viewer page with the file address, token and a mobile flag in its query.
 * The text case expects the file's content loaded as data. The native-office case only checks the
 * started intent, since it goes to another screen.
 */
package com.solvitec.hs.hgc.common.activity;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.closeAll;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.nextStarted;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.open;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.openNext;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.cg.baseproject.manager.UserMgr;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

/** The generic web screen — a page, an office document through the server's viewer, a text file; a native document goes to the previewer. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void pagesDocumentsAndTextFilesOpenTheWayTheirKindNeeds() throws Exception {
        String server = AppTestSupport.pointAtServer();
        AppTestSupport.signIn();
        FragmentActivity host = open(FragmentActivity.class, new Intent());

        WebViewActivity.jumpToWebView(host, server + "ahtml/notice/info?id=1", "详情");
        Activity page = openNext();
        assertTrue(shows(page, "详情"));
        // A plain page loads its URL unchanged.
        assertEquals(server + "ahtml/notice/info?id=1", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        WebViewActivity.jumpToWebViewLoadOffice(host, "http://files.example/a.docx", "会议纪要.docx");
        Activity office = openNext();
        // The query is plain concatenation: the file address goes into src unencoded, and the
        // token is the signed-in user's, which is why signIn runs first.
        assertEquals(server + "resources/officeCx/index.html?src=http://files.example/a.docx&mode=view&token="
                        + UserMgr.getInstance().getToken() + "&type=mobile",
                shadowOf((WebView) office.findViewById(R.id.webView)).getLastLoadedUrl());

        WebViewActivity.jumpToWebViewLoadTxt(host, server + "resources/app/yszc.html", "说明.txt");
        Activity text = openNext();
        // The expected text is the file the server returns for that path, read as UTF-8 from the
        // working directory.
        String content = new String(Files.readAllBytes(Paths.get("stubs/server/data/resources/app/yszc.html")), "UTF-8");
        // Text is fetched before it is shown, so waitFor polls until loadDataWithBaseURL has been
        // called.
        assertTrue(waitFor(() -> shadowOf((WebView) text.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null));
        assertEquals(content, shadowOf((WebView) text.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);

        WebViewActivity.jumpToWebViewLoadNativeOffice(host, "http://files.example/docs/进度计划.xlsx", "详情");
        Intent preview = nextStarted();
        assertEquals("PreviewFileActivity", preview.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        // The filename comes from the URL's last segment, not from the title argument, which here
        // is 详情.
        assertEquals("进度计划.xlsx", preview.getStringExtra("filename"));
    }
}
