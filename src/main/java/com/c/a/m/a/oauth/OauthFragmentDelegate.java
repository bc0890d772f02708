/*
 * Contract through which OauthFragment reads the service title and session, and reports its
 * result.
 */
package com.c.a.m.a.oauth;

import com.c.a.m.auth.core.UriHandler;

public interface OauthFragmentDelegate
{
    // 0 = cancelled, 1 = success, 2 = failure
    void finishOauth(int resultCode);

    UriHandler getSession();

    String getServiceName();
}
