/*
 * Signs in, fetches the flow chart for record 5 straight from the API, and hands it to the jump
 * helper from a bare FragmentActivity. It then checks that the chart screen this starts lists the
 * title, a node label and that node's people. tearDown closes every activity opened, so later
 * tests start with none.
 */
package com.solvitec.hs.hgc.app.flowchart;

import static com.solvitec.hs.hgc.app.main.MainTestSupport.closeAll;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.nextStarted;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.open;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.openNext;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.shows;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.network.RequestBusiness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An approval's flow chart shows each node with its people. */
@RunWith(RobolectricTestRunner.class)
public class FlowChartTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void theFlowChartListsEachNodeWithItsPeople() throws Exception {
        AppTestSupport.signIn();
        // What the material acceptance detail hands over: the flow the server returns for the record.
        FlowChartEntity flow = RequestBusiness.getInstance().getAPI().getGCMAProcessInfo("5").blockingFirst().data;
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        FLowChartJumpUtils.jumpToFlowChartActivity(host, flow);
        // openNext brings up the activity that the jump started, here the flow chart screen.
        Activity chart = openNext();
        assertTrue(shows(chart, "流程图"));
        assertTrue(shows(chart, "施工单位报验: "));
        assertTrue(shows(chart, "王五 (监理单位)"));
        assertTrue(shows(chart, "赵六 (监理单位)"));
        // Without an image there is nothing to enlarge.
        chart.findViewById(R.id.iv_flowChart).performClick();
        assertNull(nextStarted());
    }
}
