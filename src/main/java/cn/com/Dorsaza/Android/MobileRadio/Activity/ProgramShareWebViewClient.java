/*
 * Keeps the share screen's navigation inside its own web view: each requested URL except
 * about:blank is loaded there.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProgramShareWebViewClient extends WebViewClient {

    private final ProgramShareActivity activity;

    ProgramShareWebViewClient(ProgramShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The compare ignores case. Returning true tells WebView the client handled the URL.
        if (!url.equalsIgnoreCase("about:blank"))
            activity.webView.loadUrl(url);
        return true;
    }
}
