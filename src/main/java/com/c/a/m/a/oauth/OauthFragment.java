/*
 * Runs the OAuth flow in a WebView and decides when it ends. Once the activity is created, it asks
 * the session for the authorization Uri and loads it. Every page start and overridable navigation
 * is offered to the session, and a Uri the session can handle goes to checkUri, whose boolean
 * answer becomes result 1 or 2. The back button yields 0. All results go through the delegate
 * obtained from the host activity, which must implement OauthDelegateProvider.
 */
package com.c.a.m.a.oauth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.c.a.m.auth.core.Callback;
import com.c.a.m.auth.core.UriHandler;
import com.c.a.res.IdRes;
import com.c.a.res.LayoutRes;

public class OauthFragment extends Fragment implements View.OnClickListener
{
    private Button backButton;
    private TextView titleView;
    /**
     * Package-visible so the anonymous WebChromeClient can update it; it is null when the layout
     * lacks the view.
     */
    ProgressBar progressBar;
    WebView webView;
    private OauthFragmentDelegate delegate;

    private void finishWithResult(int result)
    {
        getDelegate().finishOauth(result);
    }

    private void handleUrl(Uri uri)
    {
        getSession().checkUri(uri, new Callback<Boolean>()
        {
            public void onResult(Boolean finish)
            {
                // true from checkUri ends as success (1), false as failure (2).
                if(finish.booleanValue())
                {
                    finishWithResult(1);
                } else
                {
                    finishWithResult(2);
                }
            }
        });
    }

    final UriHandler getSession()
    {
        return getDelegate().getSession();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView()
    {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginsEnabled(true);
        settings.setBuiltInZoomControls(true);
        webView.setWebChromeClient(new WebChromeClient()
        {
            public void onProgressChanged(WebView webview, int newProgress)
            {
                // Skips updates when the layout had no progress bar.
                if(progressBar == null)
                {
                    return;
                }
                progressBar.setProgress(newProgress);
                // Hides the bar once a load completes; onResume shows it again at 0.
                if(newProgress == 100)
                {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient()
        {
            private boolean interceptUrl(final Uri uri)
            {
                if(getSession().canHandle(uri))
                {
                    // The handling is posted, so the WebView callback returns first and checkUri
                    // runs in a later main-thread turn.
                    getActivity().runOnUiThread(new Runnable()
                    {
                        public void run()
                        {
                            handleUrl(uri);
                        }
                    });
                    // Returning true tells shouldOverrideUrlLoading that the WebView must not load
                    // this Uri itself.
                    return true;
                } else
                {
                    return false;
                }
            }

            public void onPageStarted(WebView webview, String url, Bitmap favicon)
            {
                super.onPageStarted(webview, url, favicon);
                // Also catches loads that never reach shouldOverrideUrlLoading, such as those
                // started by loadUrl; the return value is ignored because the page has already
                // begun loading.
                interceptUrl(Uri.parse(url));
            }

            public boolean shouldOverrideUrlLoading(WebView webview, String url)
            {
                // When the session takes the Uri, the WebView does not load it; otherwise the
                // default behaviour decides.
                return interceptUrl(Uri.parse(url)) || super.shouldOverrideUrlLoading(webview, url);
            }
        });
    }

    public OauthFragmentDelegate getDelegate()
    {
        // A fragment restored in the activity's super.onCreate attaches before the activity has
        // made its delegate, so it is asked again while none was given.
        if(delegate == null)
        {
            delegate = ((OauthDelegateProvider)getActivity()).getOauthFragmentDelegate(this);
        }
        return delegate;
    }

    /**
     * A subclass can return false to skip the automatic load and call loadAuthUrl itself.
     */
    protected boolean isAutoLoad()
    {
        return true;
    }

    public void loadAuthUrl()
    {
        getSession().requestAuthUri(new Callback<Uri>()
        {
            public void onResult(Uri uri)
            {
                // A null Uri from the session ends the flow as failure (2) without loading
                // anything.
                if(uri == null)
                {
                    finishWithResult(2);
                } else
                {
                    webView.loadUrl(uri.toString());
                }
            }
        });
    }

    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated follows onCreateView, so the WebView exists by the time loadAuthUrl
        // uses it.
        if(isAutoLoad())
        {
            loadAuthUrl();
        }
    }

    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // OauthDelegateProvider.
        delegate = ((OauthDelegateProvider)getActivity()).getOauthFragmentDelegate(this);
    }

    public void onClick(View view)
    {
        // The back button is the only view registered with this listener.
        if(view.getId() == IdRes.btnBack)
        {
            finishWithResult(0);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(LayoutRes.pelteto_webview, container, false);
        backButton = (Button)root.findViewById(IdRes.btnBack);
        // The back button and title are optional in the layout. The WebView is not optional,
        // because initWebView uses it directly.
        if(backButton != null)
        {
            backButton.setOnClickListener(this);
        }
        titleView = (TextView)root.findViewById(IdRes.layoutTopBarTitle);
        if(titleView != null)
        {
            titleView.setText(getDelegate().getServiceName());
        }
        progressBar = (ProgressBar)root.findViewById(IdRes.webviewProgressBar);
        webView = (WebView)root.findViewById(IdRes.webview);
        initWebView();
        return root;
    }

    public void onResume()
    {
        super.onResume();
        if(progressBar != null)
        {
            // Resets the bar on every resume; onProgressChanged hides it again at 100.
            progressBar.setProgress(0);
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
