/*
 * Shows an about screen. initData sets the title and fills the version label from the package
 * manager. The click handler either closes the screen or opens WebviewActivity with a fixed page
 * address in the "url" extra.
 */
package com.obsanix.camera.detector;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int getLayoutRes() {
        return R.layout.act_about;
    }

    @Override
    protected void isFull() {

    }

    @Override
    protected void initData() {
        tv_title.setText("关于");
        PackageManager packageManager = null;
        PackageInfo packageInfo = null;
        try {
            packageManager = getApplicationContext().getPackageManager();
            // Flags 0 requests no extra package details, and only versionName is read. If the
            // package is not found, the stack trace is printed and the version label keeps its
            // layout text.
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            tv_version.setText(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_return, R.id.tv_fwxyystk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_fwxyystk:
                Intent intent = new Intent(this, WebviewActivity.class);
                intent.putExtra("url", "http://www.app-host.example/yingsi.jsp");
                startActivity(intent);
                break;
        }
    }

}
