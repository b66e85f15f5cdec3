/*
 * Checks the user picker, first from a violation ticket's audit start screen and then through
 * `MainJumpUtils` with several `SelectUserEnum` roles. Picked users appear as chips in selection
 * lists with a count, can be removed, and survive a search. Confirming writes the chosen names
 * back to the caller, whose submit then sends the user ids. Each role shapes the user query
 * differently, and single-choice mode keeps one pick across the lists. `row` finds a chip's item
 * view so its delete icon can be clicked.
 */
package com.solvitec.hs.hgc.app.selectuser;

import static com.solvitec.hs.hgc.app.CvTestSupport.assertShows;
import static com.solvitec.hs.hgc.app.CvTestSupport.click;
import static com.solvitec.hs.hgc.app.CvTestSupport.hides;
import static com.solvitec.hs.hgc.app.CvTestSupport.jump;
import static com.solvitec.hs.hgc.app.CvTestSupport.next;
import static com.solvitec.hs.hgc.app.CvTestSupport.search;
import static com.solvitec.hs.hgc.app.CvTestSupport.sent;
import static com.solvitec.hs.hgc.app.CvTestSupport.shown;
import static com.solvitec.hs.hgc.app.CvTestSupport.tap;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapAndFollow;
import static com.solvitec.hs.hgc.app.CvTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.selectcontract.PublicSelectContractEntity;
import com.solvitec.hs.hgc.app.violationticket.ViolationTicketJumpUtils;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubserver.StubServer;

/** The role-based user picker, opened from a system ticket's audit start, and the rules of its roles. */
@RunWith(RobolectricTestRunner.class)
public class SelectUserTest {

    /**
     * User list endpoint, whose query bodies show how each role filters people.
     */
    private static final String USERS = "pb-a/common/choseUser/appUserListData";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.signIn();
        StubServer.resetData();
    }

    /** Auditors are picked, unpicked and searched; the confirmed choice goes back to the caller and is sent with its form. */
    @Test
    public void auditorsArePickedForTheCaller() {
        Activity detail = jump(host -> ViolationTicketJumpUtils.jumpToViolationTicketDetailActivity(host, "702"));
        shown(detail, "发起审核");
        Activity start = tapAndFollow(detail, "发起审核");
        click(start.findViewById(R.id.tvAuditPeople));
        Activity picker = next(start);
        assertTrue(picker instanceof SelectUserActivity);
        assertShows(picker, "选择人员", "张三   工程部 工程师", "赵六   工程部 质量经理");
        // For this role the outside group is GONE, and with no contract given the query has no
        // `checkContract` key.
        assertEquals(View.GONE, picker.findViewById(R.id.ll_outside).getVisibility());
        JsonObject query = sent(USERS, 0);
        assertEquals(101, query.get("checkProject").getAsInt());
        assertFalse(query.has("checkContract"));

        // Confirming with nothing picked keeps the picker open and shows a toast.
        click(picker.findViewById(R.id.tv_sure));
        assertEquals("请选择人员~", toast());
        tap(picker, "赵六   工程部 质量经理");
        tap(picker, "张三   工程部 工程师");
        // Chip labels differ from row labels: they add the company before the department and role.
        assertShows(picker, "已选人员(2)", "张三（示范建设公司-工程部 工程师)");
        View chip = row(picker.findViewById(R.id.rv_inside), "张三（示范建设公司-工程部 工程师)");
        // Removing the 张三 chip drops the count from 2 to 1, leaving only 赵六.
        click(chip.findViewById(R.id.iv_delete));
        assertEquals("已选人员(1)", ((TextView) picker.findViewById(R.id.tv_count)).getText().toString());
        search(picker.findViewById(R.id.search), "赵");
        // This picker sends its search term under "keywords", not "keyword" as the contract picker
        // does.
        assertEquals("赵", sent(USERS, 1).get("keywords").getAsString());
        assertTrue(hides(picker, "张三   工程部 工程师"));
        // The 赵六 chip is still shown after the search, so selections are kept across re-queries.
        assertShows(picker, "赵六（示范建设公司-工程部 质量经理)");
        click(picker.findViewById(R.id.tv_sure));
        assertTrue(picker.isFinishing());
        assertEquals("赵六", ((TextView) start.findViewById(R.id.tvAuditPeople)).getText().toString());

        PublicSelectContractEntity contract = new PublicSelectContractEntity();
        contract.ctContractId = "302";
        contract.contractName = "一期机电安装合同";
        // The contract is supplied through the event bus instead of the picker, as a
        // SELECT_CONTRACT message carrying id 302.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.SELECT_CONTRACT, contract));
        click(start.findViewById(R.id.tv_submit));
        JsonObject body = sent("pzhgc-p/qaDeducte/submitCheck", 0);
        assertEquals(1, body.getAsJsonArray("reviewUserIdList").size());
        // Only the remaining user, 1004, goes into `reviewUserIdList`.
        assertEquals(1004, body.getAsJsonArray("reviewUserIdList").get(0).getAsInt());
    }

    /** Each role asks for its own people: company and outside zone, supervision contractor type, contract; single choice spans both lists; ids come preselected. */
    @Test
    public void rolesShapeTheQueryAndTheChoice() {
        // This role hides the inside group and queries zone 2 within company "301".
        Activity notify = jump(host -> MainJumpUtils.jumpToSelectUserActivityCheckCompany(host, false, SelectUserEnum.VT_TZR, "301"));
        shown(notify, "李四   示范总包单位 项目经理");
        assertEquals(View.GONE, notify.findViewById(R.id.ll_inside).getVisibility());
        JsonObject query = sent(USERS, 0);
        assertEquals(2, query.get("selectZon").getAsInt());
        assertEquals("301", query.get("companyId").getAsString());

        Activity supervisor = jump(host -> MainJumpUtils.jumpToSelectUserActivity(host, true, SelectUserEnum.GCMA_JLYSR));
        shown(supervisor, "李四   示范总包单位 项目经理");
        query = sent(USERS, 1);
        // This role filters by contractor type "4031" within zone 2 and takes no company id.
        assertEquals("4031", query.get("contractorTypeCode").getAsString());
        assertEquals(2, query.get("selectZon").getAsInt());

        Activity copy = jump(host -> MainJumpUtils.jumpToSelectUserActivity(host, false, SelectUserEnum.OUT_TIME_COPY, 1201));
        shown(copy, "李四   示范总包单位 项目经理");
        // The extra int argument is sent as `checkContract`.
        assertEquals(1201, sent(USERS, 2).get("checkContract").getAsInt());

        // Passing id 1003 preselects 王五, so the count starts at 1 before any tap.
        Activity single = jump(host -> MainJumpUtils.jumpToSelectUserActivity(host, true, SelectUserEnum.QI_PCFZR, Arrays.asList(1003)));
        assertShows(single, "王五（示范机电分包-示范机电分包 质检员)");
        assertEquals("已选人员(1)", ((TextView) single.findViewById(R.id.tv_count)).getText().toString());
        tap(single, "李四   示范总包单位 项目经理");
        tap(single, "张三   工程部 工程师");
        assertShows(single, "已选人员(1)", "张三（示范建设公司-工程部 工程师)");
        // After two taps in single mode only the last pick, 张三, stays chosen, and `rv_outside`
        // holds no items.
        assertEquals(0, ((RecyclerView) single.findViewById(R.id.rv_outside)).getAdapter().getItemCount());
    }

    /**
     * Searches depth-first for a TextView whose text equals `text`, returning null when none
     * matches.
     */
    private static View row(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = row(group.getChildAt(i), text);
                if (found != null) {
                    // When the match lies inside a RecyclerView, the RecyclerView's direct child
                    // is returned instead of the TextView. For example, for rv_inside → item
                    // layout → label, the recursion unwinds to rv_inside and returns the item
                    // layout, so the caller can find the sibling `iv_delete` in it.
                    return group instanceof RecyclerView ? group.getChildAt(i) : found;
                }
            }
        }
        return null;
    }
}
