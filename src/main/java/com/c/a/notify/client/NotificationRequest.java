/*
 * Template for a notification fetch: callers set sequence and any optional fields, and
 * NotificationClient copies it and fills null fields with defaults. Null wrapper values mark unset
 * fields.
 */
package com.c.a.notify.client;

import android.net.Uri;

import java.util.Locale;

public class NotificationRequest
{
	/**
	 * Required; request throws while this is still null.
	 */
	Long sequence;
	/**
	 * When set, used as-is instead of the URL built from company, platform, package and sequence.
	 */
	Uri uri;
	String packageName;
	String company;
	String platform = "android";
	Locale locale;
	Integer timeout;
	
	/**
	 * When true, the fetch starts even without an active network and shouldFetch is not asked.
	 */
	boolean skipNetworkCheck = false;
	
	public NotificationRequest()
	{
	}
	
	public NotificationRequest(NotificationRequest template)
	{
		this();
		this.company = template.company;
		this.platform = template.platform;
		this.packageName = template.packageName;
		this.sequence = template.sequence;
		this.locale = template.locale;
		this.uri = template.uri;
		this.timeout = template.timeout;
		this.skipNetworkCheck = template.skipNetworkCheck;
	}
	
	public NotificationRequest setSequence(long sequence)
	{
		this.sequence = sequence;
		return this;
	}

	public NotificationRequest setCompany(String company)
	{
		this.company = company;
		return this;
	}

	public NotificationRequest setLocale(Locale locale)
	{
		this.locale = locale;
		return this;
	}

	public NotificationRequest setPackageName(String packageName)
	{
		this.packageName = packageName;
		return this;
	}
}
