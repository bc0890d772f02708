/*
 * Holds the result of an update check, parsed from the server's JSON or standing for an error
 * status. The JSON constructor accepts the response only when its package matches the request and
 * it has a versionName, a non-negative versionCode, a detail Uri and a message object; anything
 * else sets status 3. UpdateChecker then sets the locale and the installed version code, which
 * getLocalizedMessage and isUpdateAvailable rely on.
 */
package com.c.a.update;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

import org.json.JSONObject;

class RemoteVersionInfo
    implements VersionInfo
{

    private Uri detailUri;
    private Uri downloadUri;
    private Locale locale;
    /**
     * Maps locale keys such as en or en_US to message text.
     */
    private JSONObject messages;
    // 0 = ok, 1 = no result, 2 = cancelled, 3 = missing or invalid response
    private int status;
    private String versionName;
    private int versionCode;
    /**
     * Stays -1 until UpdateChecker sets the installed version code.
     */
    private int currentVersion;

    private RemoteVersionInfo()
    {
        currentVersion = -1;
    }

    /**
     * Error result carrying one of the status codes above, with every version field left empty.
     */
    RemoteVersionInfo(int status)
    {
        currentVersion = -1;
        this.status = status;
    }

    RemoteVersionInfo(JSONObject json, UpdateRequest request)
    {
        currentVersion = -1;
        // optString defaults to null here, so a missing package key makes the response invalid;
        // request.packageName is filled by UpdateChecker.check.
        boolean valid = request.packageName.equals(json.optString("package", null));
        if(valid)
        {
            versionName = json.optString("versionName", null);
            versionCode = json.optInt("versionCode", -1);
            String detail = json.optString("detailUri", null);
            if(!TextUtils.isEmpty(detail))
            {
                detailUri = Uri.parse(detail);
            }
            String download = json.optString("downloadUri", null);
            if(!TextUtils.isEmpty(download))
            {
                downloadUri = Uri.parse(download);
            }
            messages = json.optJSONObject("message");
            // downloadUri is optional; the other four values are required.
            valid = versionName!=null && versionCode>=0 && detailUri!=null && messages!=null;
        }
        if(!valid)
        {
            status = 3;
        }
    }

    private String getMessage(String key)
    {
        // A missing or empty entry counts as absent, so localize falls through to the next key.
        String message = messages.optString(key);
        if(TextUtils.isEmpty(message))
        {
            message = null;
        }
        return message;
    }

    public String getVersionName()
    {
        return versionName;
    }

    void setCurrentVersion(int currentVersion)
    {
        this.currentVersion = currentVersion;
    }

    void setLocale(Locale locale)
    {
        this.locale = locale;
    }

    public Uri getDetailUri()
    {
        return detailUri;
    }

    /**
     * Tries the most specific key first. For example, language de, country AT and variant X tries
     * de_AT_X, then de_AT, then de, then en, and returns null if none of them has text.
     */
    public String localize(Locale locale)
    {
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String variant = locale.getVariant();
        String msg = null;
        if(!TextUtils.isEmpty(variant) && !TextUtils.isEmpty(country))
        {
            msg = getMessage(language + "_" + country + "_" + variant);
            if(msg != null)
            {
                return msg;
            }
        }
        if(!TextUtils.isEmpty(country))
        {
            msg = getMessage(language + "_" + country);
            if(msg != null)
            {
                return msg;
            }
        }
        msg = getMessage(language);
        if(msg == null)
        {
            msg = getMessage("en");
        }
        return msg;
    }

    public boolean isNewerThan(int otherVersionCode)
    {
        return getVersionCode() > otherVersionCode;
    }

    public Uri getDownloadUri()
    {
        return downloadUri;
    }

    public String getLocalizedMessage()
    {
        return localize(getLocale());
    }

    public boolean isUpdateAvailable()
    {
        assert currentVersion > 0;
        // Compares against the installed version code that UpdateChecker set.
        return isNewerThan(currentVersion);
    }

    public boolean hasError()
    {
        return status != 0;
    }

    public int getStatus()
    {
        return status;
    }

    public int getVersionCode()
    {
        return versionCode;
    }


    Locale getLocale()
    {
        return locale;
    }

}
