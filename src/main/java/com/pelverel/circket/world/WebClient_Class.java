/*
 * Keeps every link the page follows inside the same WebView rather than handing it to another app.
 */
package com.pelverel.circket.world;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebClient_Class extends WebViewClient {

    // Links that the page opens load in the same WebView, so Back can walk them.
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells the WebView that the load was handled here.
        return true;
    }
}
