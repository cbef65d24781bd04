/*
 * Loads the address from the launching intent's "url" extra into the layout's WebView when the
 * screen's data is set up. The return arrow finishes the screen, which leads back to whichever
 * screen started it.
 */
package com.obsanix.camera.detector;

import android.view.View;
import android.webkit.WebView;

/**
 * Shows the web page whose address arrives under the "url" extra.
 */
public class WebviewActivity extends BaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.act_webview;
    }

    @Override
    protected void isFull() {

    }

    @Override
    protected void initData() {
        WebView webview = findViewById(R.id.webview);
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
