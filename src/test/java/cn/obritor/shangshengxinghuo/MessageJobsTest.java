/*
 * Drives the member's message centre end to end through the UI against the server fixture. It
 * covers opening the centre from its entry points, paging the system and notice tabs, deleting
 * several messages in edit mode, the details screen with its reply draft, and the cases that are
 * refused. Each test reaches the centre through openCentre, which logs in when needed and waits
 * for the 13-unread badge and the first 10 system rows, so every later assertion starts from that
 * known state. Server-side effects are checked with marked, which looks for "1" in a message's
 * read_by or deleted_by array.
 */
package cn.obritor.shangshengxinghuo;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sunrun.sunrunframwork.http.cache.Session;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.obritor.shangshengxinghuo.merchant.MerchantsFragment;
import cn.obritor.shangshengxinghuo.user.MessageCenterActivity;
import cn.obritor.shangshengxinghuo.user.MessageDetailsActivity;
import cn.obritor.shangshengxinghuo.user.NavigatorActivity;
import cn.obritor.shangshengxinghuo.user.adapter.NoticeAdapter;
import cn.obritor.shangshengxinghuo.user.mode.MessageInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MessageJobsTest extends AppTestBase {
    /**
     * JUnit makes a new instance for each test, so this is null at the start of each one; tests
     * that log in themselves set it first, and openCentre logs in only while it is still null.
     */
    private NavigatorActivity nav;

    @Test
    public void centreOpensFromTheTitleBarsAndTheMineTabAndPagesBothKinds() {
        // btnRight on the first tab's title bar and titleRight on the merchants fragment (tab 1)
        // are two entries to the centre; openCentre uses a third, the mine tab's fun_xiaoxi item.
        nav = startAsMember("13800000001", "123456");
        nav.findViewById(R.id.btnRight).performClick();
        assertStarted(nav, MessageCenterActivity.class);
        selectTab(nav, 1);
        fragment(nav, MerchantsFragment.class).getView().findViewById(R.id.titleRight).performClick();
        assertStarted(nav, MessageCenterActivity.class);

        MessageCenterActivity centre = openCentre();
        RecyclerView system = tab(centre, "1");
        // Rows come newest first, so row 0 is message 12, which is still unread and shows its red
        // dot, while row 9 shows none.
        assertEquals("兑换提醒", text(row(system, 0), R.id.item_title));
        assertEquals("您有一笔兑换待确认。", text(row(system, 0), R.id.item_content).trim());
        assertEquals(View.VISIBLE, row(system, 0).findViewById(R.id.item_red_dot).getVisibility());
        assertEquals(View.INVISIBLE, row(system, 9).findViewById(R.id.item_red_dot).getVisibility());
        // openCentre only waited for the first 10 rows; the list then grows to all 12 with no
        // scrolling by the test, and the welcome message is last.
        waitUntil(() -> rows(system).size() == 12);
        assertEquals("欢迎加入上升星火", title(system, 11));

        ((ViewGroup) centre.findViewById(R.id.titleContainer)).getChildAt(1).performClick();
        RecyclerView notices = tab(centre, "2");
        assertEquals(1, ((ViewPager) centre.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(View.GONE, centre.findViewById(R.id.titleRight).getVisibility());
        waitUntil(() -> rows(notices).size() == 3);
        assertEquals("新商家入驻", text(row(notices, 0), R.id.item_title));
        assertEquals(View.INVISIBLE, row(notices, 1).findViewById(R.id.item_red_dot).getVisibility());
    }

    @Test
    public void editModeChecksAndDeletesTheCheckedSystemMessages() {
        // The same titleRight toggles edit mode: its label becomes cancel, and the bottom bar and
        // the per-row checkboxes appear.
        MessageCenterActivity centre = openCentre();
        RecyclerView system = tab(centre, "1");
        TextView edit = centre.findViewById(R.id.titleRight);
        edit.performClick();
        assertEquals("取消", edit.getText().toString());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.lay_bottom).getVisibility());
        assertEquals(View.VISIBLE, row(system, 0).findViewById(R.id.item_cbox).getVisibility());

        // Delete with nothing checked is refused with a toast.
        centre.findViewById(R.id.deleteAll).performClick();
        assertEquals("请选择要删除的内容", ShadowToast.getTextOfLatestToast());
        centre.findViewById(R.id.checkAll).performClick();
        assertTrue(((CheckBox) centre.findViewById(R.id.cbox_all)).isChecked());
        // Check-all counts the 10 rows loaded at this point, and a second click clears them all.
        assertEquals(10, ((NoticeAdapter) system.getAdapter()).getSelectCount());
        centre.findViewById(R.id.checkAll).performClick();
        assertEquals(0, ((NoticeAdapter) system.getAdapter()).getSelectCount());

        // In edit mode a row click toggles that row's check instead of opening details, and the
        // checkbox itself works too, so messages 12 and 11 end up checked.
        row(system, 0).performClick();
        row(system, 1).findViewById(R.id.item_cbox).performClick();
        assertTrue(((CheckBox) row(system, 1).findViewById(R.id.item_cbox)).isChecked());
        centre.findViewById(R.id.deleteAll).performClick();
        confirm();
        waitForToast("删除成功");
        // After the delete the list reloads with message 10 on top; only the two checked ids gain
        // "1" in deleted_by.
        waitUntil(() -> "订单已签收".equals(title(system, 0)));
        assertTrue(marked("12", "deleted_by") && marked("11", "deleted_by"));
        assertFalse(marked("10", "deleted_by"));

        edit.performClick();
        assertEquals("编辑", edit.getText().toString());
        assertEquals(View.INVISIBLE, row(system, 0).findViewById(R.id.item_cbox).getVisibility());
    }

    @Test
    public void detailsShowTheMessageKeepTheReplyDraftUntilSentAndDelete() {
        MessageCenterActivity centre = openCentre();
        RecyclerView system = tab(centre, "1");
        // Outside edit mode, clicking row 0 opens message 12, and loading the details marks it
        // read on the server.
        row(system, 0).performClick();
        MessageDetailsActivity details = follow(centre, MessageDetailsActivity.class);
        waitUntil(() -> "兑换提醒".equals(text(details, R.id.tv_title)));
        assertEquals("您有一笔兑换待确认。", text(details, R.id.tv_content).trim());
        assertEquals("2024-05-12 09:33", text(details, R.id.tv_time));
        assertTrue(marked("12", "read_by"));

        details.findViewById(R.id.btnReply).performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        // Dismissing the dialog without sending keeps the text in Session under "message" plus the
        // message id, and reopening the dialog restores it.
        setText(reply, R.id.edit_content, "已确认，谢谢");
        reply.dismiss();
        assertEquals("已确认，谢谢", Session.get(details).getString("message12"));
        details.findViewById(R.id.btnReply).performClick();
        reply = ShadowDialog.getLatestDialog();
        assertEquals("已确认，谢谢", text(reply, R.id.edit_content));
        // Sending clears that draft, appends the reply to the shown content and stores a
        // message_replies row for message 12.
        reply.findViewById(R.id.contentDialogSend).performClick();
        waitForToast("回复成功");
        assertNull(Session.get(details).getString("message12"));
        waitUntil(() -> text(details, R.id.tv_content).contains("我的回复：已确认，谢谢"));
        assertEquals("已确认，谢谢", server.find("message_replies", "message_id", "12").get("content").getAsString());

        // Deleting from the details screen finishes it right after the confirm, before the success
        // toast arrives, and the centre's list then starts at message 11.
        details.findViewById(R.id.titleRight).performClick();
        confirm();
        assertTrue(details.isFinishing());
        waitForToast("删除成功");
        waitUntil(() -> "推广奖励".equals(title(system, 0)));
        assertTrue(marked("12", "deleted_by"));

        // Leaving the mine tab and coming back reloads its badge: 13 unread before, less message
        // 12, which was read, gives 12.
        selectTab(nav, 0);
        selectTab(nav, 2);
        waitUntil(() -> "未读消息 12 条".equals(text(nav, R.id.fun_xiaoxi)));
    }

    @Test
    public void messagesOfOthersAndEmptyRepliesAreRefusedAndNoticesOnlyRead() {
        nav = startAsMember("13800000001", "123456");
        // Message 13 does not belong to this member, so the screen toasts, closes and leaves it
        // unread.
        MessageDetailsActivity.startMessageIntent(nav, "系统消息", "1", "13");
        MessageDetailsActivity other = follow(nav, MessageDetailsActivity.class);
        waitForToast("消息不存在或已删除");
        assertTrue(other.isFinishing());
        assertFalse(marked("13", "read_by"));

        MessageDetailsActivity.startMessageIntent(nav, "系统消息", "1", "11");
        MessageDetailsActivity mine = follow(nav, MessageDetailsActivity.class);
        waitUntil(() -> "推广奖励".equals(text(mine, R.id.tv_title)));
        mine.findViewById(R.id.btnReply).performClick();
        // An empty reply is refused with a toast and adds no reply row.
        ShadowDialog.getLatestDialog().findViewById(R.id.contentDialogSend).performClick();
        waitForToast("请输入回复内容");
        assertEquals(0, server.table("message_replies").size());

        // Type "2" is a notice: it shows no reply or delete button but is still marked read when
        // opened.
        MessageDetailsActivity.startMessageIntent(nav, "平台公告", "2", "14");
        MessageDetailsActivity notice = follow(nav, MessageDetailsActivity.class);
        waitUntil(() -> "平台升级公告".equals(text(notice, R.id.tv_title)));
        assertEquals(View.GONE, notice.findViewById(R.id.btnReply).getVisibility());
        assertEquals(View.GONE, notice.findViewById(R.id.titleRight).getVisibility());
        assertTrue(marked("14", "read_by"));
    }

    /**
     * The badge wait makes sure the mine tab has loaded its count before the click, and it fixes
     * the unread total that the third test subtracts from.
     */
    private MessageCenterActivity openCentre() {
        if (nav == null) nav = startAsMember("13800000001", "123456");
        mine(nav);
        waitUntil(() -> "未读消息 13 条".equals(text(nav, R.id.fun_xiaoxi)));
        MessageCenterActivity centre = open(nav, R.id.fun_xiaoxi, MessageCenterActivity.class);
        waitUntil(() -> rows(tab(centre, "1")).size() == 10);
        return centre;
    }

    /**
     * Reads the title from the items that rows returns, cast to MessageInfo, rather than from a
     * row view, so positions such as 11 work too.
     */
    private static String title(RecyclerView list, int position) {
        return ((MessageInfo) rows(list).get(position)).getTitle();
    }

    /**
     * The key is absent until someone marks the message, so has is checked before reading it as an
     * array; the match is on the string "1".
     */
    private boolean marked(String id, String key) {
        JsonObject m = server.find("messages", "id", id);
        return m.has(key) && m.getAsJsonArray(key).contains(new JsonPrimitive("1"));
    }
}
