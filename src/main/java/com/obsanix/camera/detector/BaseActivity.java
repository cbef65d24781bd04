/*
 * Fixes the order of setup for every subclass screen. onCreate styles the status bar, calls
 * isFull, and sets the layout from getLayoutRes. It then hides the action bar, binds annotated
 * views, and calls initData and then initListener. It also reports resume and pause to
 * MobclickAgent, and offers one reusable progress dialog and a permission request helper.
 */
package com.obsanix.camera.detector;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.obsanix.camera.detector.util.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity {

    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, false, R.color.colorPrimaryDark);
        // isFull runs before setContentView, so anything it changes on the window comes before the
        // layout.
        isFull();
        // Binding and the init hooks come after the layout, so subclasses can use their bound view
        // fields inside initData and initListener.
        setContentView(getLayoutRes());
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        //使用注解绑定
        ButterKnife.bind(this);
        // 初始化数据
        initData();
        //初始化监听
        initListener();
    }

    public abstract int getLayoutRes();

    /**
     * 判断是否全屏
     */
    protected abstract void isFull();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化控件监听事件
     */
    protected abstract void initListener();

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing would leak its window past the destroyed screen.
        hideProgress();
        super.onDestroy();
    }

    public void showProgress(boolean cancelable, String message) {
        // The dialog is built once, so cancelable and message from later calls are ignored and the
        // first call's settings are shown again.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(
                    ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCancelable(cancelable);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setMessage(message);
        }

        mProgressDialog.show();
    }

    public void hideProgress() {
        if (mProgressDialog == null) {
            return;
        }
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Does nothing when the permission is already granted. Otherwise it requests the permission
     * with permissionId as the request code. When a rationale should be shown, it first shows
     * message as a short toast.
     */
    protected void checkPermission(Activity activity, String permission, int permissionId, final String message) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            //获取权限时，检查是否需要显示请求权限的原因，需要则先提示
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                ActivityCompat.requestPermissions(activity, new String[]{permission}, permissionId);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{permission}, permissionId);
            }
        }
    }
}
