/*
 * Hosts a web-based OAuth sign-in for the platform named in the launching intent. onCreate looks
 * the platform up and ends with RESULT_CANCELED unless it is an available OAuthSession. Otherwise
 * it builds a delegate over the platform's display name, its UriHandler and onOauthFinish, then
 * places an OauthFragment in the container. The fragment pulls that delegate through
 * getOauthFragmentDelegate and reports its outcome back through it.
 */
package com.c.a.m.a.oauth;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import com.c.a.m.auth.core.OAuthSession;
import com.c.a.m.auth.core.PelteTo;
import com.c.a.m.auth.core.SharePlatform;
import com.c.a.m.auth.core.UriHandler;
import com.c.a.res.AnimRes;
import com.c.a.res.IdRes;
import com.c.a.res.LayoutRes;
import com.c.a.res.StringRes;

public class OauthActivity extends FragmentActivity implements OauthDelegateProvider
{
    /**
     * Intent extra key whose value is passed to PelteTo's getPlatform.
     */
    public static final String EXTRA_SERVICE = "service";
    private OauthFragmentDelegate oauthFragmentDelegate;

    /**
     * Maps the fragment's result code. 0 closes silently as cancelled. 1 shows the success toast
     * and returns RESULT_OK. Any other value shows the failure toast and returns RESULT_CANCELED;
     * both of those cases use the slide transition.
     */
    final void onOauthFinish(int result)
    {
        if(result == 0)
        {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
        else
        {
            int msgId = (result==1) ? StringRes.pelteto_login_success_msg : StringRes.pelteto_login_fail_msg;
            Toast.makeText(getApplicationContext(), getString(msgId), Toast.LENGTH_SHORT).show();
            setResult(result==1 ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
            finish();
            // Called after finish() so it replaces the default exit animation.
            overridePendingTransition(AnimRes.pelteto_slide_from_left_to_right_in, AnimRes.pelteto_slide_from_left_to_right_out);
        }
    }

    private SharePlatform prepareService()
    {
        String serviceName = getIntent().getStringExtra(EXTRA_SERVICE);
        // An empty or missing extra yields null, which the instanceof check in onCreate then
        // rejects.
        return TextUtils.isEmpty(serviceName) ? null : PelteTo.getInstance().getPlatform(serviceName);
    }

    /**
     * The fragment argument is ignored: every fragment gets the same delegate, and it stays null
     * until onCreate has passed the platform check.
     */
    public OauthFragmentDelegate getOauthFragmentDelegate(OauthFragment oauthFragment)
    {
        return oauthFragmentDelegate;
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        // Window features must be requested before content is set, so this runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        final SharePlatform platform = prepareService();
        // instanceof is also false for null, so a missing service ends here before the cast below.
        if(!(platform instanceof OAuthSession) || !platform.isAvailable())
        {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        setContentView(LayoutRes.pelteto_fragment_container);
        final UriHandler uriHandler = ((OAuthSession)platform).getUriHandler();
        // The delegate captures the final platform and handler, so the fragment only sees the
        // name, the UriHandler and the finish call.
        oauthFragmentDelegate = new OauthFragmentDelegate()
        {
            public String getServiceName()
            {
                return platform.getDisplayName();
            }
            public void finishOauth(int result)
            {
                onOauthFinish(result);
            }
            public UriHandler getSession()
            {
                return uriHandler;
            }
        };
        OauthFragment oauthFragment = new OauthFragment();
        // replace swaps out any fragment the framework restored into the container during
        // super.onCreate.
        getSupportFragmentManager().beginTransaction().replace(IdRes.fragmentContainer, oauthFragment).commit();
    }
}
