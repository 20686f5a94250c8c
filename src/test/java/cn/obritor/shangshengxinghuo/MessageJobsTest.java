package cn.obritor.shangshengxinghuo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sunrun.sunrunframwork.http.cache.Session;
import com.sunrun.sunrunframwork.view.ItemView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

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
import static org.robolectric.Shadows.shadowOf;

public class MessageJobsTest extends AppTestBase {
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private NavigatorActivity nav;

    /** Destroys the screens a test opened, so their fragments leave the EventBus. */
    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).destroy();
    }

    @Test
    public void centreOpensFromTheTitleBarsAndTheMineTabAndPagesBothKinds() {
        nav = startAsMember("13800000001", "123456");
        nav.findViewById(R.id.btnRight).performClick();
        assertStarted(nav, MessageCenterActivity.class);
        selectTab(1);
        fragment(MerchantsFragment.class).getView().findViewById(R.id.titleRight).performClick();
        assertStarted(nav, MessageCenterActivity.class);

        MessageCenterActivity centre = openCentre();
        RecyclerView system = list(centre, 0);
        assertEquals("兑换提醒", text(row(system, 0), R.id.item_title));
        assertEquals("您有一笔兑换待确认。", text(row(system, 0), R.id.item_content).trim());
        assertEquals(View.VISIBLE, row(system, 0).findViewById(R.id.item_red_dot).getVisibility());
        assertEquals(View.INVISIBLE, row(system, 9).findViewById(R.id.item_red_dot).getVisibility());
        waitUntil(() -> data(system).size() == 12);
        assertEquals("欢迎加入上升星火", data(system).get(11).getTitle());

        ((ViewGroup) centre.findViewById(R.id.titleContainer)).getChildAt(1).performClick();
        RecyclerView notices = list(centre, 1);
        assertEquals(1, ((ViewPager) centre.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(View.GONE, centre.findViewById(R.id.titleRight).getVisibility());
        waitUntil(() -> data(notices).size() == 3);
        assertEquals("新商家入驻", text(row(notices, 0), R.id.item_title));
        assertEquals(View.INVISIBLE, row(notices, 1).findViewById(R.id.item_red_dot).getVisibility());
    }

    @Test
    public void editModeChecksAndDeletesTheCheckedSystemMessages() {
        MessageCenterActivity centre = openCentre();
        RecyclerView system = list(centre, 0);
        TextView edit = centre.findViewById(R.id.titleRight);
        edit.performClick();
        assertEquals("取消", edit.getText().toString());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.lay_bottom).getVisibility());
        assertEquals(View.VISIBLE, row(system, 0).findViewById(R.id.item_cbox).getVisibility());

        centre.findViewById(R.id.deleteAll).performClick();
        assertEquals("请选择要删除的内容", ShadowToast.getTextOfLatestToast());
        centre.findViewById(R.id.checkAll).performClick();
        assertTrue(((CheckBox) centre.findViewById(R.id.cbox_all)).isChecked());
        assertEquals(10, adapter(system).getSelectCount());
        centre.findViewById(R.id.checkAll).performClick();
        assertEquals(0, adapter(system).getSelectCount());

        row(system, 0).performClick();
        row(system, 1).findViewById(R.id.item_cbox).performClick();
        assertTrue(((CheckBox) row(system, 1).findViewById(R.id.item_cbox)).isChecked());
        centre.findViewById(R.id.deleteAll).performClick();
        confirm();
        waitForToast("删除成功");
        waitUntil(() -> "订单已签收".equals(data(system).get(0).getTitle()));
        assertTrue(marked("12", "deleted_by") && marked("11", "deleted_by"));
        assertFalse(marked("10", "deleted_by"));

        edit.performClick();
        assertEquals("编辑", edit.getText().toString());
        assertEquals(View.INVISIBLE, row(system, 0).findViewById(R.id.item_cbox).getVisibility());
    }

    @Test
    public void detailsShowTheMessageKeepTheReplyDraftUntilSentAndDelete() {
        MessageCenterActivity centre = openCentre();
        RecyclerView system = list(centre, 0);
        row(system, 0).performClick();
        MessageDetailsActivity details = open(centre, MessageDetailsActivity.class);
        waitUntil(() -> "兑换提醒".equals(text(details, R.id.tv_title)));
        assertEquals("您有一笔兑换待确认。", text(details, R.id.tv_content).trim());
        assertEquals("2024-05-12 09:33", text(details, R.id.tv_time));
        assertTrue(marked("12", "read_by"));

        details.findViewById(R.id.btnReply).performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.edit_content)).setText("已确认，谢谢");
        reply.dismiss();
        assertEquals("已确认，谢谢", Session.get(details).getString("message12"));
        details.findViewById(R.id.btnReply).performClick();
        reply = ShadowDialog.getLatestDialog();
        assertEquals("已确认，谢谢", ((EditText) reply.findViewById(R.id.edit_content)).getText().toString());
        reply.findViewById(R.id.contentDialogSend).performClick();
        waitForToast("回复成功");
        assertNull(Session.get(details).getString("message12"));
        waitUntil(() -> text(details, R.id.tv_content).contains("我的回复：已确认，谢谢"));
        assertEquals("已确认，谢谢", server.find("message_replies", "message_id", "12").get("content").getAsString());

        details.findViewById(R.id.titleRight).performClick();
        confirm();
        assertTrue(details.isFinishing());
        waitForToast("删除成功");
        waitUntil(() -> "推广奖励".equals(data(system).get(0).getTitle()));
        assertTrue(marked("12", "deleted_by"));

        selectTab(0);
        selectTab(2);
        waitUntil(() -> "未读消息 12 条".equals(unread()));
    }

    @Test
    public void messagesOfOthersAndEmptyRepliesAreRefusedAndNoticesOnlyRead() {
        nav = startAsMember("13800000001", "123456");
        MessageDetailsActivity.startMessageIntent(nav, "系统消息", "1", "13");
        MessageDetailsActivity other = open(nav, MessageDetailsActivity.class);
        waitForToast("消息不存在或已删除");
        assertTrue(other.isFinishing());
        assertFalse(marked("13", "read_by"));

        MessageDetailsActivity.startMessageIntent(nav, "系统消息", "1", "11");
        MessageDetailsActivity mine = open(nav, MessageDetailsActivity.class);
        waitUntil(() -> "推广奖励".equals(text(mine, R.id.tv_title)));
        mine.findViewById(R.id.btnReply).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.contentDialogSend).performClick();
        waitForToast("请输入回复内容");
        assertEquals(0, server.table("message_replies").size());

        MessageDetailsActivity.startMessageIntent(nav, "平台公告", "2", "14");
        MessageDetailsActivity notice = open(nav, MessageDetailsActivity.class);
        waitUntil(() -> "平台升级公告".equals(text(notice, R.id.tv_title)));
        assertEquals(View.GONE, notice.findViewById(R.id.btnReply).getVisibility());
        assertEquals(View.GONE, notice.findViewById(R.id.titleRight).getVisibility());
        assertTrue(marked("14", "read_by"));
    }

    private MessageCenterActivity openCentre() {
        if (nav == null) nav = startAsMember("13800000001", "123456");
        selectTab(2);
        waitUntil(() -> "未读消息 13 条".equals(unread()));
        nav.findViewById(R.id.fun_xiaoxi).performClick();
        MessageCenterActivity centre = open(nav, MessageCenterActivity.class);
        waitUntil(() -> data(list(centre, 0)).size() == 10);
        return centre;
    }

    private <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(expected, next).setup();
        opened.add(controller);
        return controller.get();
    }

    private static void assertStarted(Activity from, Class<?> expected) {
        assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private void selectTab(int position) {
        ((BottomNavigationBar) nav.findViewById(R.id.navTabView)).selectTab(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : nav.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private String unread() {
        return ((ItemView) nav.findViewById(R.id.fun_xiaoxi)).getTvItemRightText().getText().toString();
    }

    /** The list on the centre's page 0 (system messages) or 1 (notices). */
    private static RecyclerView list(MessageCenterActivity centre, int page) {
        return centre.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.lRecyclerView);
    }

    private static NoticeAdapter adapter(RecyclerView list) {
        return (NoticeAdapter) list.getAdapter();
    }

    private static List<MessageInfo> data(RecyclerView list) {
        return adapter(list).getData();
    }

    /** The row at a position, scrolled into view and laid out. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_ok).performClick();
    }

    private boolean marked(String id, String key) {
        JsonObject m = server.find("messages", "id", id);
        return m.has(key) && m.getAsJsonArray(key).contains(new JsonPrimitive("1"));
    }
}
