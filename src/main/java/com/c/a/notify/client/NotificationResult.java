/*
 * Holds the outcome of a notification fetch: either an error status or the fields parsed from the
 * spec JSON. Message and button text are stored as JSON objects keyed by locale names. Lookups
 * walk from the most specific locale key down to "en" and return the first non-empty string, using
 * the locale NotificationClient sets after a successful parse.
 */
package com.c.a.notify.client;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class NotificationResult implements NotificationData
{
	// 0 means success, any other value is an error status
	private int status;
	private long sequence;
	private Uri uri;

	private JSONObject message;
	private JSONObject okButton;
	private Locale locale;

	private NotificationResult()
	{
	}

	NotificationResult(int status)
	{
		this.status = status;
	}

	NotificationResult(JSONObject json, NotificationRequest request)
	{
		// A spec whose package field is missing or names another app fails here, so its other
		// fields are never read.
		boolean ok = request.packageName.equals(json.optString("package", null));

		if (ok) {
			sequence = json.optLong("sequence", -1);
			String uri = json.optString("uri", null);
			this.uri = !TextUtils.isEmpty(uri) ? Uri.parse(uri) : null;
			message = json.optJSONObject("message");
			okButton = json.optJSONObject("okButton");

			// The spec is accepted only with a non-negative sequence, a non-empty uri and a
			// message object; okButton may be absent.
			ok = sequence >= 0 && this.uri != null && message != null;
		}
		// invalid or foreign spec
		if (!ok)
			status = 3;
	}

	private String messageFor(String key)
	{
		// optString returns an empty string for a missing key, which localizedMessage treats as a
		// miss.
		return message.optString(key);
	}

	private String okButtonFor(String key)
	{
		return okButton == null ? null : okButton.optString(key);
	}

	/**
	 * Example: Locale de_AT gives de_AT, de, en, while en_US gives en_US, en, because the bare
	 * language is skipped for en to avoid listing it twice.
	 */
	private List<String> localeKeys(Locale locale)
	{
		String language = locale.getLanguage();
		String country = locale.getCountry();
		String variant = locale.getVariant();

		List<String> candidates = new ArrayList<String>();

		if (!TextUtils.isEmpty(variant) && !TextUtils.isEmpty(country)) {
			candidates.add(language + "_" + country + "_" + variant);
		}

		if (!TextUtils.isEmpty(country)) {
			candidates.add(language + "_" + country);
		}

		if (!language.equals("en")) {
			candidates.add(language);
		}

		candidates.add("en");
		return candidates;
	}

	public long getSequence()
	{
		return sequence;
	}

	/**
	 * Returns null when no candidate key has text.
	 */
	public String localizedMessage(Locale locale)
	{
		for (String candidate : localeKeys(locale)) {
			String message = messageFor(candidate);
			if (!TextUtils.isEmpty(message))
				return message;
		}

		return null;
	}

	public Uri getUri()
	{
		return uri;
	}

	public String localizedOkButton(Locale locale)
	{
		for (String candidate : localeKeys(locale)) {
			String message = okButtonFor(candidate);
			if (!TextUtils.isEmpty(message))
				return message;
		}

		return null;
	}

	public String localizedTitle(Locale locale)
	{
		return null;
	}

	public String getMessage()
	{
		return localizedMessage(locale);
	}

	public String getOkButton()
	{
		// Null when there is no okButton object or no locale key matches.
		String okButton = localizedOkButton(locale);
		return TextUtils.isEmpty(okButton) ? null : okButton;
	}

	void setLocale(Locale locale)
	{
		this.locale = locale;
	}

	public String getTitle()
	{
		return localizedTitle(locale);
	}

	public boolean hasError()
	{
		// Any nonzero status, such as the 1, 2 or 3 the client assigns, counts as an error.
		return status != 0;
	}

	public int getStatus()
	{
		return status;
	}
}
