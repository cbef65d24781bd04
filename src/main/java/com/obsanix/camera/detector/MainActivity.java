/*
 * Runs the app's start screen through the hooks of BaseActivity: getLayoutRes gives the layout,
 * initData shows the consent dialog, and initListener wires the four buttons. Consent is the flag
 * that App.getYHXY reads and App.setYHXY writes. While the flag is false, YingsizcDialog is shown.
 * Its agree button stores the flag and its cancel button closes the screen. onClick maps each
 * button id to the screen it starts.
 */
package com.obsanix.camera.detector;

import android.content.Intent;
import android.view.View;

import com.obsanix.camera.detector.view.YingsizcDialog;

/**
 * The start screen: one entry for each screen, and the consent dialog until it is agreed to.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutRes() {
        return R.layout.act_main;
    }

    @Override
    protected void isFull() {

    }

    @Override
    protected void initData() {
        // The flag is read on every start, so the dialog returns each time until agree is tapped.
        if (!App.getYHXY(this)) {
            YingsizcDialog dialog = new YingsizcDialog(this);
            dialog.setDialogClickListener(new YingsizcDialog.OnDialogClickListener() {
                @Override
                public void onCancelBtnClick() {
                    // Refusing stores nothing, so the next start asks again.
                    finish();
                }

                @Override
                public void onGoBtnClick() {
                    // Writing true here is what lets later starts skip the dialog.
                    App.setYHXY(MainActivity.this, true);
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_wired).setOnClickListener(this);
        findViewById(R.id.btn_wireless).setOnClickListener(this);
        findViewById(R.id.btn_advice).setOnClickListener(this);
        findViewById(R.id.btn_about).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves all four buttons set in initListener. Any other id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.btn_wired:
                startActivity(new Intent(this, DetectWiredActivity.class));
                break;
            case R.id.btn_wireless:
                startActivity(new Intent(this, WifiAndBloothActivity.class));
                break;
            case R.id.btn_advice:
                startActivity(new Intent(this, AdviceActivity.class));
                break;
            case R.id.btn_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }
    }
}
