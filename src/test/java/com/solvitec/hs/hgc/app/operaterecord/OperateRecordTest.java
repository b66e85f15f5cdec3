/*
 * This test opens the operation record screen for one record and checks the first page's rows
 * along with the listData request. It then pulls the list up to load page 2 and down to reload
 * page 1. Each paging check reads the most recent listData post that StubServer recorded.
 */
package com.solvitec.hs.hgc.app.operaterecord;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.closeAll;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.open;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.openNext;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.pull;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** A record's operation history, paged through the list's pull gestures. */
@RunWith(RobolectricTestRunner.class)
public class OperateRecordTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void theHistoryOfARecordIsListedAndPaged() throws Exception {
        AppTestSupport.signIn();
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        // The table code 1018401 and record id "5" must come back in the request as
        // objectTableCode and objectTableId.
        MainJumpUtils.jumpToOperateRecordActivity(host, 1018401, "5");
        Activity record = openNext();
        assertTrue(shows(record, "操作记录"));
        assertTrue(shows(record, "审核通过"));
        assertTrue(shows(record, "李四(施工单位)2024-05-20 09:30:00"));
        assertTrue(shows(record, "同意开工"));
        JsonObject first = last();
        assertEquals(1018401, first.get("objectTableCode").getAsInt());
        assertEquals("5", first.get("objectTableId").getAsString());
        // The first load asks for page 1.
        assertEquals(1, first.getAsJsonObject("page").get("pageNum").getAsInt());

        // Pulling up requests the next page, and pulling down refreshes back to page 1.
        pull(record.findViewById(R.id.listview), false);
        assertTrue(waitFor(() -> last().getAsJsonObject("page").get("pageNum").getAsInt() == 2));
        pull(record.findViewById(R.id.listview), true);
        assertTrue(waitFor(() -> last().getAsJsonObject("page").get("pageNum").getAsInt() == 1));
        // After the refresh, page 1's rows are shown again.
        assertTrue(shows(record, "提交申请"));
    }

    private static JsonObject last() {
        List<JsonElement> all = StubServer.posted("plog-a/userOperate/listData");
        // At least one post must exist. The screen's first load, checked earlier, provides it.
        return all.get(all.size() - 1).getAsJsonObject();
    }
}
