/*
 * A Robolectric test of the statistics tab on the main screen, with screens closed after the test
 * by closeAll. Tapping the tab shows the report list; 项目简报 starts BriefReportActivity, while 进度分析
 * starts a web page screen whose URL is the stub server's base plus the report's path and whose
 * title is the report's name, and fetching that URL confirms the server serves the page.
 */
package com.solvitec.hs.hgc.app.main.tongji;

import static com.solvitec.hs.hgc.app.main.MainTestSupport.closeAll;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.nextStarted;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.openMain;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.shows;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.RwTestSupport;
import com.solvitec.hs.hgc.app.main.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The statistics tab lists the reports; a brief report opens its module, the others their page. */
@RunWith(RobolectricTestRunner.class)
public class TongJiTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void theReportListOpensTheBriefReportsOrAReportsPage() throws Exception {
        MainActivity main = openMain();
        // Clicking the statistics entry switches the main screen to the report list before its
        // text is checked.
        main.findViewById(R.id.ll_tongji).performClick();
        assertTrue(shows(main, "各项目节点完成情况统计"));
        tap(main, "项目简报");
        // The greedy pattern strips the package part, leaving only the class's simple name.
        assertEquals("BriefReportActivity", nextStarted().getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        tap(main, "进度分析");
        Intent page = nextStarted();
        assertEquals(AppTestSupport.pointAtServer() + "ahtml/report/progress.html", page.getStringExtra("webview_url"));
        // The URL is fetched directly to check that the stub server actually serves the report
        // page.
        assertTrue(RwTestSupport.fetch(page.getStringExtra("webview_url")).contains("各项目节点完成情况统计"));
        assertEquals("进度分析", page.getStringExtra("webview_title"));
    }
}
