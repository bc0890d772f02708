/*
 * Shows a web-rendered ad inside this frame. The XML constructors read appId and two flags from
 * attributes and may load at once, while the string constructor only stores the id. load() creates
 * a single WebView on first use, keeps it invisible, and requests the server page with the id as
 * the "id" query parameter. The WebViewClient reveals the WebView after an error-free page finish,
 * can also show the frame, reports events to the listener, and hands links outside the stay prefix
 * to an ACTION_VIEW intent.
 */
package com.c.a.adview;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A FrameLayout hosting a WebView that loads the ad page for the configured application id.
 * Page load, page errors and external links are reported to the listener.
 */

public class AdWebView extends FrameLayout {
    /**
     * Base page URI; load() copies it through buildUpon, so this shared value is never changed.
     */
    private static Uri serverBaseUri = Uri.parse("https://d.adserver.example/ad/");    
    /**
     * Links whose URL starts with this prefix stay in the WebView, and any other link leaves it
     * through an intent.
     */
    static String stayUriPrefix = "https://d.adserver.example/";

    private String applicationId;
    private final static String NAMESPACE = "http://d.adserver.example/apk/res/homeiconad";
    /**
     * Created only by prepareWebView, so it is null until the first load() or getWebView() call.
     */
    WebView webView;
    /**
     * Read from XML with a default of true there, while the string constructor leaves it false.
     * When set, an error-free page finish also makes this frame visible.
     */
    boolean becomeVisibleOnLoad = false;
    private boolean loadOnCreate = false;
    AdWebViewListener listener;

    public AdWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractConfigurationsFromAttributeSet(attrs);
        
        // Skipped in the layout editor so previews do not fetch the page.
        if (loadOnCreate && !isInEditMode()) {
            load();
        }
    }

    public AdWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        extractConfigurationsFromAttributeSet(attrs);
        
        if (loadOnCreate && !isInEditMode()) {
            load();
        }
    }
    
    public AdWebView(Context context, String applicationId) {
        super(context);
        this.applicationId = applicationId;
        
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private WebView createWebView() {
        final float AD_HEIGHT_DP = 100.0f;
        // Converts 100 dp to pixels for this display; at density 2.0 the WebView gets a height of
        // 200 px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                AD_HEIGHT_DP,
                getContext().getResources().getDisplayMetrics());
        
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        
        WebView webViewer = new WebView(getContext());
        webViewer.setLayoutParams(lp);
        webViewer.setWebViewClient(createWebViewClient());
        webViewer.setInitialScale(height * 100 / 100);
        webViewer.setVerticalScrollBarEnabled(false);
        webViewer.setHorizontalScrollBarEnabled(false);

        WebSettings webSettings = webViewer.getSettings();       
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        
        // disable built-in zoom controls.
        webSettings.setBuiltInZoomControls(false);
        // disable plugins.
        webSettings.setPluginState(WebSettings.PluginState.OFF);

        return webViewer;
    }

    private WebViewClient createWebViewClient() {
        return new WebViewClient() {
            final AdWebView adView = AdWebView.this;
            // First error code seen during the current load; 0 means none so far.
            private int errorCode = 0;
            
            @Override
            public void onPageFinished(WebView view, String url) {
                // Only an error-free finish reveals the WebView and reports onPageLoaded.
                if (errorCode == 0) {
                    adView.webView.setVisibility(View.VISIBLE);
                    if (adView.becomeVisibleOnLoad) {
                        adView.setVisibility(View.VISIBLE);
                    }
                    if (adView.listener != null)
                    	adView.listener.onPageLoaded(adView);
                }
                // A failed load keeps the view hidden; the next load starts without its error.
                errorCode = 0;
            }
            
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Keeps the first error if several arrive for one load, yet every error still
                // reaches the listener.
                if (this.errorCode == 0)
                    this.errorCode = errorCode;
                if (adView.listener != null)
                	adView.listener.onPageError(adView, description);
            }
            
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading the URL itself. If no activity
                // handles the intent, the link is dropped and no listener event is sent.
                if (!url.startsWith(stayUriPrefix)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    try {
                        adView.getContext().startActivity(intent);

                        if (adView.listener != null)
                        	adView.listener.onExternalLink(adView);
                    } catch (ActivityNotFoundException e) {
                        // nop;
                    }
                    return true;
                }
                return false;
            }

        };
    }

    private void extractConfigurationsFromAttributeSet(AttributeSet attrs) {
        applicationId = extractStringFromAttributeSet(attrs, "appId");
        becomeVisibleOnLoad = attrs.getAttributeBooleanValue(NAMESPACE, "becomeVisibleOnLoad", true);
        loadOnCreate = attrs.getAttributeBooleanValue(NAMESPACE, "loadOnCreate", false);
    }

    private String extractStringFromAttributeSet(AttributeSet attrs, String attribute) {
        // A resource reference such as @string/name takes precedence; otherwise the raw attribute
        // text is used, or null if the attribute is absent.
        int resId = attrs.getAttributeResourceValue(NAMESPACE, attribute, 0);
        if (resId != 0)
            return getContext().getString(resId);
        else
            return attrs.getAttributeValue(NAMESPACE, attribute);
    }
    
    private void prepareWebView() {
        // Keeps repeated load() calls from adding a second WebView. The WebView stays invisible
        // until onPageFinished reveals it.
        if (webView == null) {
            webView = createWebView();
            webView.setVisibility(View.INVISIBLE);
            addView(webView);
        }
    }
    
    public void cancelLoading() {
        if (webView != null)
            webView.stopLoading();
    }
    
    /**
     * Creates the WebView if needed, so callers can configure it before load().
     */
    public WebView getWebView() {
        prepareWebView();
        return webView;
    }
    
    public void load() {
    	prepareWebView();
        // With applicationId "abc", the request goes to the base URI with ?id=abc appended.
        Uri uri = serverBaseUri
        		.buildUpon()
        		.appendQueryParameter("id", applicationId)
        		.build();
        
        webView.loadUrl(uri.toString());
    }

    public void setListener(AdWebViewListener listener) {
        this.listener = listener;
    }

}
