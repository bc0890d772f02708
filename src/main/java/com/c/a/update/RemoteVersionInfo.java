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
    private JSONObject messages;
    // 0 = ok, 1 = no result, 2 = cancelled, 3 = missing or invalid response
    private int status;
    private String versionName;
    private int versionCode;
    private int currentVersion;

    private RemoteVersionInfo()
    {
        currentVersion = -1;
    }

    RemoteVersionInfo(int status)
    {
        currentVersion = -1;
        this.status = status;
    }

    RemoteVersionInfo(JSONObject jsonobject, UpdateRequest request)
    {
        Uri uri = null;
        currentVersion = -1;
        boolean flag = request.packageName.equals(jsonobject.optString("package", null));
        if(flag)
        {
            versionName = jsonobject.optString("versionName", null);
            versionCode = jsonobject.optInt("versionCode", -1);
            String s = jsonobject.optString("detailUri", null);
            Uri uri1;
            String s1;
            if(TextUtils.isEmpty(s))
            {
                uri1 = null;
            } else
            {
                uri1 = Uri.parse(s);
            }
            detailUri = uri1;
            s1 = jsonobject.optString("downloadUri", null);
            if(!TextUtils.isEmpty(s1))
            {
                uri = Uri.parse(s1);
            }
            downloadUri = uri;
            messages = jsonobject.optJSONObject("message");
            flag = versionName!=null && versionCode>=0 && detailUri!=null && messages!=null;
        }
        if(!flag)
        {
            status = 3;
        }
    }

    private String getMessage(String s)
    {
        String s1 = messages.optString(s);
        if(TextUtils.isEmpty(s1))
        {
            s1 = null;
        }
        return s1;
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

    public String localize(Locale locale1)
    {
        String language = locale1.getLanguage();
        String country = locale1.getCountry();
        String variant = locale1.getVariant();
        String msg = null;
        if(!TextUtils.isEmpty(variant) && !TextUtils.isEmpty(country))
        {
            msg = getMessage((new StringBuilder()).append(language).append("_").append(country).append("_").append(variant).toString());
            if(msg != null)
            {
                return msg;
            }
        }
        if(!TextUtils.isEmpty(country))
        {
            msg = getMessage((new StringBuilder()).append(language).append("_").append(country).toString());
            if(msg != null)
            {
                return msg;
            }
        }
        msg = getMessage(language);
        if(msg == null)
        {
            msg = getMessage("en");
            if(msg == null)
            {
                msg = null;
            }
        }
        return msg;
    }

    public boolean isNewerThan(int i)
    {
        return getVersionCode() > i;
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
