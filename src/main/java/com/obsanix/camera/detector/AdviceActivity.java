/*
 * Collects feedback text and a contact string and posts them to a server. Pressing submit checks
 * that both fields are non-empty, then runs AsnyAdvice. Its onPreExecute shows a spinner and
 * copies the two texts into shared fields on the UI thread. doInBackground sends them with appname
 * and apptype through a synchronous NetUtils post. onPostExecute hides the spinner and reports
 * success or failure, and on success it closes the screen.
 */
package com.obsanix.camera.detector;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsanix.camera.detector.util.NetUtils;
import com.obsanix.camera.detector.util.WatcherText;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 意见反馈
 */
public class AdviceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_contact)
    EditText et_contact;
    @BindView(R.id.tv_wordxz)
    TextView tv_wordxz;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Read from the app_name string resource in initData, before any submit can run.
     */
    private String appname;
    private String apptype = "136";
    String content;
    String contact;
    /**
     * Created in onPreExecute and dismissed in onPostExecute, so each submit gets a new dialog.
     */
    private ProgressDialog pd;

    @Override
    public int getLayoutRes() {
        return R.layout.act_advice;
    }

    @Override
    protected void isFull() {
    }

    @Override
    protected void initData() {
        tv_title.setText("意见反馈");
        et_content.addTextChangedListener(new WatcherText(280, et_content, this, tv_wordxz));
        appname = getString(R.string.app_name);
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.iv_return, R.id.btn_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Content is checked first, so when both fields are empty only the content message
                // appears and no request is sent.
                if (et_content.getText().toString().isEmpty()) {
                    Toast.makeText(this, "说点什么吧!", Toast.LENGTH_SHORT).show();
                } else if (et_contact.getText().toString().isEmpty()) {
                    Toast.makeText(this, "联系方式不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    new AsnyAdvice().execute((Void) null);
                }

                break;
            case R.id.iv_return:
                finish();
                break;
        }
    }

    class AsnyAdvice extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = ProgressDialog.show(AdviceActivity.this, null, "提交数据", true, true);
            // Reading the texts here on the UI thread means doInBackground never touches the
            // EditText views.
            content = et_content.getText().toString();
            contact = et_contact.getText().toString();
        }

        @Override
        protected String doInBackground(Void... params) {
            Map<String, String> map = new HashMap<>();
            map.put("advice", content);
            map.put("appname", appname);
            map.put("apptype", apptype);
            map.put("contact", contact);
            map.put("remark", "");
            Response response = NetUtils.getInstance().postDataSynToNet(map, "http://www.app-host.example/InsertAdvice");
            try {
                return response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached only when reading the body throws IOException, and this empty result is then
            // reported as failure.
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            pd.dismiss();
            // Any body containing the character 1, such as "1", counts as success. An empty or
            // null result shows the failure toast and keeps the screen open.
            if (s != null && s.contains("1")) {
                Toast.makeText(AdviceActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(AdviceActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
