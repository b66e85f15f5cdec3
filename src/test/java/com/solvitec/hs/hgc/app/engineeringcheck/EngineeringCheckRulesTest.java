/*
 * Robolectric tests of the rules behind the engineering-check board, reusing the helpers in
 * EngineeringCheckTest. Each test starts the stub server on the app's configured port, signs in
 * and syncs a board. Every part cell shows its state through a background resource id, which the
 * tests poll with waitFor because the board fills asynchronously. The tests cover the role check,
 * how deep each check item splits a building, and audit results written to the local task table
 * (read with task(where, args)). They also check that a saved draft survives a fresh download from
 * the server.
 */
package com.solvitec.hs.hgc.app.engineeringcheck;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.engineeringcheck.EngineeringCheckTest.background;
import static com.solvitec.hs.hgc.app.engineeringcheck.EngineeringCheckTest.chooseItem;
import static com.solvitec.hs.hgc.app.engineeringcheck.EngineeringCheckTest.click;
import static com.solvitec.hs.hgc.app.engineeringcheck.EngineeringCheckTest.follow;
import static com.solvitec.hs.hgc.app.engineeringcheck.EngineeringCheckTest.clickAndFollow;
import static com.solvitec.hs.hgc.app.engineeringcheck.EngineeringCheckTest.resume;
import static com.solvitec.hs.hgc.app.engineeringcheck.EngineeringCheckTest.screen;
import static com.solvitec.hs.hgc.app.engineeringcheck.EngineeringCheckTest.shown;
import static com.solvitec.hs.hgc.app.engineeringcheck.EngineeringCheckTest.syncedBoard;
import static com.solvitec.hs.hgc.app.engineeringcheck.EngineeringCheckTest.synced;
import static com.solvitec.hs.hgc.app.engineeringcheck.EngineeringCheckTest.task;
import static com.solvitec.hs.hgc.app.engineeringcheck.EngineeringCheckTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.bean.EGCheckStatusEnum;
import com.solvitec.hs.hgc.app.engineeringcheck.common.bean.EGUserRoloEnum;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGengineeringTaskTab;
import com.solvitec.hs.hgc.app.engineeringcheck.list.EGListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import stubserver.StubServer;

/** The rules under the engineering-check jobs: who may report or accept, how deep a building is split, drafts and sync. */
@RunWith(RobolectricTestRunner.class)
public class EngineeringCheckRulesTest {

    @Before
    public void setUp() throws Exception {
        // The stub server listens on the port taken from the URL the app points at, so the app's
        // requests reach it.
        StubServer.start(java.net.URI.create(AppTestSupport.pointAtServer()).getPort());
        AppTestSupport.signIn();
    }

    @Test
    public void reportingAndAcceptingFollowTheUsersRoles() {
        // A null role list gives false rather than an exception. A list without the role's code
        // gives false; a list holding it among other codes gives true.
        assertFalse(EGUserRoloEnum.isHasRolo(EGUserRoloEnum.ZRDW, null));
        assertFalse(EGUserRoloEnum.isHasRolo(EGUserRoloEnum.ZRDW, Collections.singletonList("1006522")));
        assertTrue(EGUserRoloEnum.isHasRolo(EGUserRoloEnum.MRJLR, Arrays.asList("1006527", "1006522")));

        EGListActivity board = syncedBoard();
        // 整栋验收: the user is only its supervisor, so he may not report it
        chooseItem(board, "主体结构", "整栋验收");
        assertEquals(View.GONE, board.findViewById(R.id.tv_money).getVisibility());
        // The blue frame background marks a cell this user may not report. Clicking it only
        // toasts, and peekNextStartedActivity stays null because no screen opens.
        assertTrue(waitFor(() -> background(board, "1#楼") == R.mipmap.eg_blue_kuang));
        cell(board, "1#楼").performClick();
        assertEquals("该工序无需您汇报~如需汇报请联系管理员配置~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(board).peekNextStartedActivity());

        // 模板验收 1F: reported by the user's unit, accepted by others: nothing for him to do
        chooseItem(board, "主体结构", "模板验收");
        assertTrue(waitFor(() -> background(board, "1F") == R.drawable.shape_change_yellow_10));
        // Other people's results show as a dash (王五:-), and the operate button stays GONE because
        // this user has no action.
        Activity others = clickAndFollow(board, "1F");
        assertTrue(waitFor(() -> screen(others).contains("王五:-")));
        assertEquals(View.GONE, others.findViewById(R.id.tv_operate).getVisibility());
        others.finish();

        // 分户验收 102: the user passes his part, but 王五 has still to accept: the task stays pending
        chooseItem(board, "主体结构", "分户验收");
        assertTrue(waitFor(() -> background(board, "102") == R.drawable.shape_change_yellow_10));
        // A pass with an empty remark. The user's own supervision status becomes YYS, but the task
        // stays DYS with isAudit 1 because another acceptor has still to act.
        accept(clickAndFollow(board, "102"), R.id.tv_pass, "");
        EGengineeringTaskTab shared = task("engineeringCheckId = ?", "80005");
        assertEquals(EGCheckStatusEnum.DYS.getCode(), shared.engCheckStatusCode);
        assertEquals(EGCheckStatusEnum.YYS.getCode(), shared.getSupervisionUser().supervisionStatusCode);
        assertEquals(1, shared.isAudit);

        // 钢筋隐蔽验收 3F: he is the only acceptor and returns it: the task is returned
        chooseItem(board, "主体结构", "钢筋隐蔽验收");
        assertTrue(waitFor(() -> background(board, "3F") == R.drawable.shape_change_yellow_10));
        // A return with a remark. As the only acceptor, his decision sets the whole task to YTH,
        // and the cell turns to the red background.
        accept(clickAndFollow(board, "3F"), R.id.tv_back, "间距超标");
        assertEquals(EGCheckStatusEnum.YTH.getCode(), task("engineeringCheckId = ?", "80002").engCheckStatusCode);
        assertTrue(waitFor(() -> background(board, "3F") == R.drawable.shape_change_red_10));
    }

    @Test
    public void partsFollowTheItemsBuildingDepth() {
        EGListActivity board = syncedBoard();
        chooseItem(board, "主体结构", "整栋验收");           // 整栋: one cell for the building
        // shown joins each cell's text with a trailing newline, so a single building reads exactly
        // "1#楼\n".
        assertTrue(waitFor(() -> "1#楼\n".equals(shown(board, R.id.rv_room))));
        assertEquals(View.GONE, board.findViewById(R.id.rv_unit).getVisibility());

        chooseItem(board, "主体结构", "模板验收");           // 分单元整层: units, then the floors of the chosen unit
        assertTrue(waitFor(() -> shown(board, R.id.rv_unit).equals("1单元\n2单元\n")));
        assertEquals(R.drawable.shape_change_yellow_10, background(board, "1F"));
        // Choosing 2单元 reloads the floors. Unit 1's yellow 1F becomes unit 2's blue-framed 1F,
        // which shows the switch took effect.
        click(board, "2单元");
        assertTrue(waitFor(() -> background(board, "1F") == R.mipmap.eg_blue_kuang));
        assertEquals("1F\n2F\n3F\n屋面\n", shown(board, R.id.rv_room));

        chooseItem(board, "主体结构", "分户验收");           // 分户: the rooms of each floor
        // startsWith is used because more floors and rooms follow 202.
        assertTrue(waitFor(() -> shown(board, R.id.rv_room).startsWith("1F\n101\n102\n2F\n201\n202\n")));
        assertEquals(View.GONE, board.findViewById(R.id.rv_unit).getVisibility());
        assertEquals(R.drawable.shape_change_yellow_10, background(board, "101"));

        // 1#楼 also appears under 主体结构, so the match is narrowed by isUnder to the 装饰装修 row. The
        // loop then climbs to the ancestor that holds the click listener.
        View other = EngineeringCheckTest.find(board.findViewById(R.id.rv_part), v -> v instanceof TextView
                && ((TextView) v).getText().toString().equals("1#楼") && isUnder((View) v.getParent(), board, "装饰装修"));
        while (!other.hasOnClickListeners()) {
            other = (View) other.getParent();
        }
        other.performClick();                                // a building of another para, which lacks the item, clears it
        assertTrue(waitFor(() -> shown(board, R.id.rv_room).contains("请选择检查项")));
        assertEquals("请选择检查项", ((TextView) board.findViewById(R.id.tv_checkItem)).getText().toString());
    }

    @Test
    public void aDraftStaysOnTheDeviceUntilItIsSubmitted() {
        EGListActivity board = syncedBoard();
        chooseItem(board, "主体结构", "钢筋隐蔽验收");
        Activity apply = clickAndFollow(board, "2F");
        assertTrue(waitFor(() -> screen(apply).contains("保护层垫块")));
        type(apply.findViewById(R.id.et_remark), "先存着");
        apply.findViewById(R.id.tv_save).performClick();           // 暂存: no photos needed, nothing to upload
        assertTrue(waitFor(apply::isFinishing));
        // The draft shows the feise background. Its local row has status ZC and isChange 0.
        assertTrue(waitFor(() -> background(board, "2F") == R.drawable.shape_change_feise_10));
        EGengineeringTaskTab draft = task("busBuildingFloorId = ?", "1012");
        assertEquals(EGCheckStatusEnum.ZC.getCode(), draft.engCheckStatusCode);
        assertEquals(0, draft.isChange);

        // newer data on the server (a batch accept) is downloaded: the draft survives the reload
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EngineeringJumpUtils.jumpToEGBatchAuditActivity(host, Collections.singletonList(80004));
        Activity batch = follow(host);
        batch.findViewById(R.id.tv_pass).performClick();
        assertTrue(waitFor(batch::isFinishing));
        // The download count is taken before resuming, so synced can wait for a download beyond
        // the ones already made.
        int downloads = StubServer.posted("pzhgc-a/acceptance/get/downloadUrl").size();
        resume(board);
        synced(downloads);
        assertNotNull(task("engineeringCheckId = ? and engCheckStatusCode = ?", "80004", "" + EGCheckStatusEnum.YYS.getCode()));
        // No upload was posted, so the draft never left the device; its remark survives the
        // reload.
        assertTrue(StubServer.posted("pzhgc-a/acceptance/upload").isEmpty());
        assertEquals("先存着", task("busBuildingFloorId = ?", "1012").engCheckRemark);

        // opened again, the draft keeps its remark
        Activity again = clickAndFollow(board, "2F");
        assertTrue(waitFor(() -> screen(again).contains("先存着")));
        // On reopening, the save button is still VISIBLE, so the sheet can be saved again as a
        // draft.
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_save).getVisibility());
    }

    /** The board's part cell showing this name. */
    private static View cell(EGListActivity board, String name) {
        // Takes the first TextView in rv_room with this exact text, then climbs its parents until
        // one has a click listener, because the text itself is not clickable.
        View v = EngineeringCheckTest.find(board.findViewById(R.id.rv_room), x -> x instanceof TextView && ((TextView) x).getText().toString().equals(name));
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Opens 验收 on the detail screen and submits the audit with the button. */
    private static void accept(Activity detail, int button, String remark) {
        TextView action = detail.findViewById(R.id.tv_operate);
        // Waits until the button reads 验收 before clicking. finish on the detail afterwards brings
        // the board back on top for the next step.
        assertTrue(waitFor(() -> "验收".equals(action.getText().toString())));
        action.performClick();
        Activity audit = follow(detail);
        type(audit.findViewById(R.id.et_content), remark);
        audit.findViewById(button).performClick();
        assertTrue(waitFor(audit::isFinishing));
        detail.finish();
    }

    /** Whether the view sits in the para row titled so. */
    private static boolean isUnder(View v, Activity screen, String para) {
        // Walks up from v, stopping at rv_part or the top of the tree. It returns true at the
        // first ancestor whose subtree holds a tv_para with this title, and false if none does.
        for (View p = v; p != null && p != screen.findViewById(R.id.rv_part); p = (View) p.getParent()) {
            if (p.findViewById(R.id.tv_para) != null && ((TextView) p.findViewById(R.id.tv_para)).getText().toString().equals(para)) {
                return true;
            }
        }
        return false;
    }
}
