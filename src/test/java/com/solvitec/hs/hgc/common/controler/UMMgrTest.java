/*
 * Simulates tapped push notifications by posting the NOTIFICATION_JUMP event straight onto the
 * EventBus with a UMessage, and checks what the main screen starts. push builds the message body
 * from a JSON string of project id, business type and id. It lays out the main screen and returns
 * the next started intent, or null. Routing is checked for three types, then refusals for a
 * mismatched project and for an unsupported type, each with its toast.
 */
package com.solvitec.hs.hgc.common.controler;

import static com.solvitec.hs.hgc.app.main.MainTestSupport.closeAll;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.layout;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.nextStarted;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.openMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.solvitec.hs.hgc.app.main.main.MainActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A tapped push notification reaches the main screen, which opens the record it names. */
@RunWith(RobolectricTestRunner.class)
public class UMMgrTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void aPushOpensTheRecordItNamesInTheCurrentProjectOnly() throws Exception {
        MainActivity main = openMain();
        // busId is a JSON number, yet start_id arrives as the string "5".
        Intent start = push(main, "{\"busProjectId\":\"101\",\"busType\":\"200104\",\"busId\":5}");
        assertEquals("WorkStartDetailActivity", name(start));
        assertEquals("5", start.getStringExtra("start_id"));
        // Scene checks open their list; a push without a project is routed too.
        assertEquals("SCQuestionListActivity", name(push(main, "{\"busType\":\"200102\",\"busId\":6}")));
        assertEquals("ReportDetailActivity", name(push(main, "{\"busProjectId\":\"101\",\"busType\":\"20040801\",\"busId\":41}")));

        // Same type and id as the first push; only the project id differs, 103 against 101, and
        // nothing starts.
        assertNull(push(main, "{\"busProjectId\":\"103\",\"busType\":\"200104\",\"busId\":5}"));
        assertEquals("项目不匹配", ShadowToast.getTextOfLatestToast());
        assertNull(push(main, "{\"busProjectId\":\"101\",\"busType\":\"1024402\",\"busId\":5}"));
        assertEquals("不支持的消息，请去PC端操作", ShadowToast.getTextOfLatestToast());
    }

    /** What the push click handler posts (event 10076 with the message) once the main screen is up. */
    private static Intent push(MainActivity main, String custom) throws Exception {
        // The custom payload is itself JSON carried as a string inside body.custom.
        JSONObject raw = new JSONObject().put("body", new JSONObject().put("custom", custom));
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.NOTIFICATION_JUMP, new UMessage(raw)));
        layout(main);
        // Returns null when the event started nothing, which the refusal checks rely on.
        return nextStarted();
    }

    private static String name(Intent intent) {
        // Drops everything up to the last dot, keeping the simple class name.
        return intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }
}
