/*
 * Shows a program share page in a WebView inside a dialog-style screen. onCreate reads the url and
 * target id from the intent, builds the layout, and then sets up the WebView and loads the url.
 * The title comes from a format string filled with the name ShareUtils gives for the target id.
 * Browser and page events go to a chrome client and a view client, each built with this activity.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DialogActivity;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.model.ShareUtils;

public class ProgramShareActivity extends DialogActivity {

    private String url;
    private int targetId;
    WebView webView;

    /**
     * The WebView is set up fully, including both clients, before loadUrl, so the first page load
     * already reports to them.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        getController().setTitle(String.format(getString(R.string.program_title_share),
                ShareUtils.getTargetName(targetId)));
        webView = ((WebView) findViewById(R.id.webView));
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebChromeClient(new ProgramShareChromeClient(this));
        webView.setWebViewClient(new ProgramShareWebViewClient(this));
        webView.loadUrl(url);
    }

    /**
     * The url extra is required and "target" falls back to 0 when absent. finish() only marks the
     * activity to close, so onCreate still goes on to build the layout.
     */
    private void readIntent() {
        url = getIntent().getStringExtra("url");
        targetId = getIntent().getIntExtra("target", 0);

        if (url == null)
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        readIntent();
        super.createLayout(savedInstanceState,
                R.layout.activity_program_share);
        initWebView();
    }
}
