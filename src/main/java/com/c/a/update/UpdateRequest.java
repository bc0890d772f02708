/*
 * Options for one update check; fields left null are filled in by UpdateChecker.check on its own
 * copy.
 */
package com.c.a.update;

import android.net.Uri;

import java.util.Locale;

public class UpdateRequest
{
    /**
     * Boxed so that null means the installed version code is used; timeout works the same way with
     * a default.
     */
    Integer currentVersionCode;
    boolean ignoreNetwork;
    Locale locale;
    String packageName;
    String platform;
    /**
     * Milliseconds, used for both the connection and the socket timeout.
     */
    Integer timeout;
    /**
     * When set, replaces the Uri that check would build from company, platform and package.
     */
    Uri uri;
    String company;

    public UpdateRequest()
    {
        platform = "android";
        ignoreNetwork = false;
    }

    /**
     * Copies every field, so check can fill in defaults without touching the caller's request.
     */
    public UpdateRequest(UpdateRequest request)
    {
        this();
        company = request.company;
        platform = request.platform;
        packageName = request.packageName;
        currentVersionCode = request.currentVersionCode;
        locale = request.locale;
        uri = request.uri;
        timeout = request.timeout;
        ignoreNetwork = request.ignoreNetwork;
    }

    public UpdateRequest setCompany(String company)
    {
        this.company = company;
        return this;
    }

    public UpdateRequest setLocale(Locale locale)
    {
        this.locale = locale;
        return this;
    }

    public UpdateRequest setPackageName(String packageName)
    {
        this.packageName = packageName;
        return this;
    }
}
