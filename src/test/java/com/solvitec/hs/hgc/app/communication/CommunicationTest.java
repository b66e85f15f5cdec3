/*
 * Exercises the Q&A thread screens under Robolectric against the stub server. It covers the grid
 * entry's list with its state tabs and search, opening a thread from a row and from a push
 * payload, sending an answer with a photo, and how the thread status drives the answer button.
 * Request bodies are read back with sent(path, n), the n-th request the test made to that path.
 * Screens are reached through the shared CvTestSupport helpers.
 */
package com.solvitec.hs.hgc.app.communication;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.assertShows;
import static com.solvitec.hs.hgc.app.CvTestSupport.click;
import static com.solvitec.hs.hgc.app.CvTestSupport.deliverPhoto;
import static com.solvitec.hs.hgc.app.CvTestSupport.jump;
import static com.solvitec.hs.hgc.app.CvTestSupport.next;
import static com.solvitec.hs.hgc.app.CvTestSupport.openFromGrid;
import static com.solvitec.hs.hgc.app.CvTestSupport.search;
import static com.solvitec.hs.hgc.app.CvTestSupport.sent;
import static com.solvitec.hs.hgc.app.CvTestSupport.shown;
import static com.solvitec.hs.hgc.app.CvTestSupport.tap;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapAndFollow;
import static com.solvitec.hs.hgc.app.CvTestSupport.toast;
import static com.solvitec.hs.hgc.app.CvTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.communication.answer.CommunicationAnswerActivity;
import com.solvitec.hs.hgc.app.communication.detail.CommunicationDetailActivity;
import com.solvitec.hs.hgc.app.communication.detail.CommunicationDetailEntity;
import com.solvitec.hs.hgc.app.communication.list.CommunicationListActivity;
import com.solvitec.hs.hgc.common.controler.UMMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Q&A threads, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class CommunicationTest {

    /**
     * The list endpoint. Each test reads its queries by index: 0 is the first load, then one per
     * tab tap or search.
     */
    private static final String LIST = "pzhgc-a/qaTopical/queryRecord";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.signIn();
        StubServer.resetData();
    }

    /** The grid entry lists open threads under counted state tabs; the closed tab and search re-query. */
    @Test
    public void gridEntryListsThreadsUnderStateTabs() {
        // Opened from the grid by module code and label, as the home grid does.
        Activity list = openFromGrid(200208, "答疑沟通");
        assertTrue(list instanceof CommunicationListActivity);
        // shown returns the screen text once the given strings appear. The closed thread must be
        // absent from the open tab.
        assertFalse(shown(list, "地下室外墙止水钢板做法", "施工阶段", "图纸会审", "屋面女儿墙泛水高度", "进行中(2)", "已结帖(1)").contains("卫生间降板高度"));
        // The first list query asks for the open state for project 101.
        JsonObject query = sent(LIST, 0);
        assertEquals("process", query.get("pageStatus").getAsString());
        assertEquals(101, query.get("busProjectId").getAsInt());
        // Switching tab queries again with the closed state; this is the second request.
        tap(list, "已结帖(1)");
        assertEquals("complete", sent(LIST, 1).get("pageStatus").getAsString());
        assertFalse(shown(list, "卫生间降板高度").contains("地下室外墙止水钢板做法"));
        // Search keeps the current tab's state and adds the keyword; this is the third request.
        search(list.findViewById(R.id.search), "降板");
        query = sent(LIST, 2);
        assertEquals("降板", query.get("keyword").getAsString());
        assertEquals("complete", query.get("pageStatus").getAsString());
        // The tab counts follow the searched result, so the open tab drops to zero.
        assertShows(list, "卫生间降板高度", "进行中(0)", "已结帖(1)");
    }

    /** A row opens its open thread; the push opens a closed thread with its answer and no answer button. */
    @Test
    public void rowAndPushOpenTheThread() {
        Activity detail = tapAndFollow(openFromGrid(200208, "答疑沟通"), "地下室外墙止水钢板做法");
        assertTrue(detail instanceof CommunicationDetailActivity);
        assertShows(detail, "答疑沟通详情", "一期总包施工合同", "施工缝止水钢板是否需要双面焊接？", "止水钢板节点.pdf", "发起人", "李四");
        // The tapped row's thread id 4101 is sent to the detail endpoint.
        assertEquals(4101, sent("pzhgc-a/qaTopical/detail", 0).get("ctAqAnswerId").getAsInt());
        // An open thread shows the answer button and hides the answer card.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_operate).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.card_gtjl).getVisibility());

        // A push payload with busType 200208 and busId 4102 is handed to UMMgr.dealData, which
        // opens that thread's detail.
        Activity closed = jump(host -> UMMgr.getInstance().dealData(host, "{\"busType\":\"200208\",\"busId\":4102}"));
        assertShows(closed, "卫生间降板高度", "答复说明", "按350降板施工");
        // The closed thread shows its answer and no answer button.
        assertEquals(View.GONE, closed.findViewById(R.id.tv_operate).getVisibility());
    }

    /** An answer with a photo is uploaded, sent with the thread's id and read back in the thread. */
    @Test
    public void answerWithPhotoIsSentAndReadBack() throws Exception {
        Activity detail = jump(host -> CommunicationJumpUtils.jumpToCommunicationDetailActivity(host, 4101));
        shown(detail, "施工缝止水钢板是否需要双面焊接？");
        click(detail.findViewById(R.id.tv_operate));
        Activity answer = next(detail);
        assertTrue(answer instanceof CommunicationAnswerActivity);
        type(answer.findViewById(R.id.et_content), "止水钢板需双面满焊");
        // deliverPhoto returns the photo's file name, which the uploaded path must end with.
        String photo = deliverPhoto(answer, 0, "焊缝.jpg");
        click(answer.findViewById(R.id.tv_pass));
        JsonObject body = sent("pzhgc-a/qaTopical/answer", 0);
        assertEquals(4101, body.get("ctAqAnswerId").getAsInt());
        assertEquals("止水钢板需双面满焊", body.get("answerContent").getAsString());
        String path = body.getAsJsonArray("attachList").get(0).getAsString();
        // The uploaded path is the stub server's uploads URL ending in that file name.
        assertTrue(path, path.startsWith(StubServer.url() + "uploads/") && path.endsWith(photo));
        // The answer screen finishes only after the send succeeds, so it is polled.
        assertTrue(waitFor(answer::isFinishing));
        assertEquals("提交成功~", toast());
        // The detail screen still open underneath reloads and shows the new answer.
        assertShows(detail, "答复时间", "止水钢板需双面满焊");
    }

    /** The answer button follows the thread state: open shows it, closed hides it, any other state leaves it as it was. */
    @Test
    public void answerButtonFollowsTheThreadState() {
        // Cast to the concrete class so the result callback can be called directly.
        CommunicationDetailActivity detail = (CommunicationDetailActivity) jump(host -> CommunicationJumpUtils.jumpToCommunicationDetailActivity(host, 4101));
        shown(detail, "施工缝止水钢板是否需要双面焊接？");
        View operate = detail.findViewById(R.id.tv_operate);
        // Entities are fed straight into the result callback, with no server call. Status 1025402
        // hides the button.
        detail.requestDetailResult(new Gson().fromJson("{\"ctAqAnswerId\":4101,\"answerStatus\":1025402}", CommunicationDetailEntity.class));
        assertEquals(View.GONE, operate.getVisibility());
        // A status matching no rule leaves the button as it was, which here is still hidden.
        detail.requestDetailResult(new Gson().fromJson("{\"ctAqAnswerId\":4101,\"answerStatus\":1025499}", CommunicationDetailEntity.class));
        assertEquals(View.GONE, operate.getVisibility());
        // Status 1025401 shows the button again.
        detail.requestDetailResult(new Gson().fromJson("{\"ctAqAnswerId\":4101,\"answerStatus\":1025401}", CommunicationDetailEntity.class));
        assertEquals(View.VISIBLE, operate.getVisibility());
    }
}
