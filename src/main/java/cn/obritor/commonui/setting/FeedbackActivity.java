/*
 * Lets the user type feedback, shows a live character count out of 200, and sends the text when
 * submit is tapped. The views are filled by ButterKnife.bind. The reply to the request arrives
 * later through nofityUpdate, which decides whether to close the screen.
 */
package cn.obritor.commonui.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.obritor.commonui.R;
import cn.obritor.commonui.R2;
import cn.obritor.commonui.common.quest.BaseQuestConfig;
import cn.obritor.commonui.common.quest.BaseQuestStart;
import cn.obritor.commonui.widget.base.LBaseActivity;

import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

public class FeedbackActivity extends LBaseActivity {


    @BindView(R2.id.edit_content)
    EditText editContent;
    @BindView(R2.id.tv_content_number)
    TextView tvContentNumber;
    @BindView(R2.id.submit)
    Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activit_feedback);
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout; before it the fields are null and the listener setup below would throw.
        ButterKnife.bind(this);

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the callback's s; typing "abc" sets the label
                // to "3/200". The 200 is only displayed here and is not enforced.
                String content = editContent.getText().toString();
                tvContentNumber.setText(content.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.showLoadDialog(that, "提交中...");
                // The text is sent as typed, even when empty; this screen runs no check before the
                // request.
                BaseQuestStart.feedBack(that,editContent.getText().toString());
            }
        });
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // Only the feedback reply is handled here. A status above zero means success, so the screen
        // shows a toast and closes; any other status shows the response message. Every code still
        // reaches the base class.
        if (requestCode == BaseQuestConfig.QUEST_FEED_BACK_CODE){
            if (bean.status>0){
                UIUtils.shortM( "提交成功");
                finish();
            }else{
                UIUtils.shortM(bean);
            }
        }
        super.nofityUpdate(requestCode, bean);
    }
}
