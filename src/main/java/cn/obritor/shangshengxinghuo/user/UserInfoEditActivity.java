package cn.obritor.shangshengxinghuo.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;

import com.sunrun.sunrunframwork.uiutils.UIUtils;

/**
 * Edits one text value of the user's info (the nickname). The edited text goes back as the
 * RESULT_OK extra TAG_CONTENT; the caller saves it.
 */
public class UserInfoEditActivity extends LBaseActivity {
    public static final String TAG_TITLE = "TAG_TITLE";
    public static final String TAG_CONTENT = "TAG_CONTENT";

    EditText editContent;
    String title;

    /**
     * @param title       the value's name, shown as the screen title and in the hint
     * @param requestCode comes back in the caller's onActivityResult
     * @param content     the current value, put in the edit box
     */
    public static void launch(Activity activity, String title, int requestCode, String content) {
        Intent intent = new Intent(activity, UserInfoEditActivity.class);
        intent.putExtra(TAG_TITLE, title);
        intent.putExtra(TAG_CONTENT, content);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_edit);
        title = getIntent().getStringExtra(TAG_TITLE);
        ((TitleBar) findViewById(R.id.titleBar)).setTitle(title);
        editContent = (EditText) findViewById(R.id.edit_content);
        editContent.setHint("请输入" + title);
        String content = getIntent().getStringExtra(TAG_CONTENT);
        if (content != null) {
            editContent.setText(content);
            editContent.setSelection(content.length());
        }
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    void save() {
        String content = editContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            UIUtils.shortM("请输入" + title);
            return;
        }
        Intent data = new Intent();
        data.putExtra(TAG_CONTENT, content);
        setResult(RESULT_OK, data);
        finish();
    }
}
