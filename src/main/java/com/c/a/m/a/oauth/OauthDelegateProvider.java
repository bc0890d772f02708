/*
 * Implemented by the activity that hosts an OauthFragment; the fragment casts its activity to
 * this.
 */
package com.c.a.m.a.oauth;

public interface OauthDelegateProvider
{
    OauthFragmentDelegate getOauthFragmentDelegate(OauthFragment oauthFragment);
}
