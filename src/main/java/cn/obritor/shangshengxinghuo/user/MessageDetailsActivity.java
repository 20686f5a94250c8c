/*
 * Shows one message fetched by id, with its title, HTML-rendered content and time, and offers
 * delete and reply when the message type is "1". The id, type and title arrive as intent extras
 * set by startMessageIntent. Loading and replying go through BaseQuestStart, and the results come
 * back through nofityUpdate, where a successful reply triggers a fresh load. A reply draft is kept
 * in the session under a per-message key, so it survives closing the reply dialog.
 */
package cn.obritor.shangshengxinghuo.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.obritor.commonui.common.util.AlertDialogUtil;
import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.common.util.Tool;
import cn.obritor.shangshengxinghuo.user.mode.MessageDetails;

import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

import de.greenrobot.event.EventBus;

/**
 * 消息详情
 */
public class MessageDetailsActivity extends LBaseActivity {
    String id;

    /**
     * Built in onCreate as "message" plus the id; for example, id "12" gives "message12", so each
     * message keeps its own draft.
     */
    String KEY;//保存输入的内容

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Reassigned each time the reply dialog opens; the submit handler reads the current one.
     */
    EditText editContent;

    boolean isSys = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        // Comparing against the literal means a missing type extra yields false rather than
        // failing.
        isSys = ("1".equals(getIntent().getStringExtra("type")));
        id = getIntent().getStringExtra("id");
        KEY = "message" + id;
        BaseQuestStart.getMessageDetails(that, id, isSys);

        titleBar.setRightAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogUtil.showConfimDialog(that, "删除操作不可撤销,是否继续?", R.drawable.ic_dialog_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only an event is posted and the screen is closed; the deletion itself is
                        // left to whatever receives "deleteItem".
                        EventBus.getDefault().post("deleteItem");
                        finish();
                    }
                }, null);
            }
        });
        // Delete and reply are offered only for type "1" messages.
        titleBar.setRightVisible(isSys ? View.VISIBLE : View.GONE);
        findViewById(R.id.btnReply).setVisibility(isSys ? View.VISIBLE : View.GONE);
        findViewById(R.id.btnReply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCommentDialog();
            }
        });
    }


    private void sendCommentDialog() {
        View view = Tool.showContentDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.showLoadDialog(that, "提交中");
                BaseQuestStart.replay_message(that, id, editContent.getText().toString());
                // The draft is cleared as soon as the reply is sent, before its result arrives.
                saveContentChange(null);
            }
        });
        editContent = (EditText) view.findViewById(R.id.edit_content);
        // The saved draft is restored before the watcher is attached, so restoring it does not
        // write it straight back.
        editContent.setText(getContentChange());
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                saveContentChange(editContent.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void nofityUpdate(int taskId, BaseBean bean) {
        switch (taskId) {
            case 66:
                if (bean.status == 1) {
                    MessageDetails details = (MessageDetails) bean.Data();
                    tvTitle.setText(details.getTitle());
                    // Content is parsed as HTML, so markup in it is rendered rather than shown as
                    // text.
                    tvContent.setText(Html.fromHtml(details.getContent()));
                    tvTime.setText(details.getAddtime());
                } else {
                    // A failed load shows the server message and closes the screen.
                    UIUtils.shortM(bean);
                    finish();
                }
                break;
            case 116:
                UIUtils.shortM(bean);
                if (bean.status == 1) {
                    UIUtils.showLoadDialog(that, "加载中...");
                    // After a successful reply the details are fetched again, and that result
                    // comes back through case 66.
                    BaseQuestStart.getMessageDetails(that, id, isSys);
                }
                break;

        }
        // super runs for every task id, after the cases above.
        super.nofityUpdate(taskId, bean);

    }

    public static void startMessageIntent(Context context, String title, String type, String id) {
        Intent intent = new Intent(context, MessageDetailsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 保存输入的内容
     */
    void saveContentChange(String content) {
        getSession().put(KEY, content);
    }

    /**
     * 获取保存的输入内容
     */
    String getContentChange() {
        return getSession().getString(KEY);
    }
}
