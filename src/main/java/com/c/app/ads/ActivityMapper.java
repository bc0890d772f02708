package com.c.app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class ActivityMapper
{
  private static ActivityMapper instance = new ActivityMapper();
  private Set<String> activityNames = new HashSet();
  private Map<String, String> classMappings = new HashMap();
  private Context context;
  private Map<String, String> mappingCache = new HashMap();
  private Pattern[] patterns;
  private Set<String> serviceNames = new HashSet();

  public static ActivityMapper getInstance()
  {
    return instance;
  }

  private Map<String, String> collectComponents(ComponentInfo[] paramArrayOfComponentInfo, Set<String> paramSet)
  {
    HashMap localHashMap = new HashMap();
    if (paramArrayOfComponentInfo != null)
    {
      for (ComponentInfo localComponentInfo : paramArrayOfComponentInfo)
        if (isManagedComponent(localComponentInfo))
          paramSet.add(localComponentInfo.name);
    }
    return localHashMap;
  }

  // Components outside the application package count only when they match one of the patterns.
  private boolean isManagedComponent(ComponentInfo paramComponentInfo)
  {
    boolean managed = true;
    if (!paramComponentInfo.name.startsWith(paramComponentInfo.packageName + "."))
    {
      if (this.patterns != null)
      {
        Pattern[] arrayOfPattern = this.patterns;
        for (Pattern localPattern : arrayOfPattern)
          if (localPattern.matcher(paramComponentInfo.name).matches())
            return managed;
      }
      managed = false;
    }
    return managed;
  }

  private void loadManifest()
    throws PackageManager.NameNotFoundException
  {
    PackageInfo localPackageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
    collectComponents(localPackageInfo.activities, this.activityNames);
    collectComponents(localPackageInfo.services, this.serviceNames);
  }

  private String resolveName(Set<String> paramSet, Map<String, String> paramMap, String paramString)
  {
    String str = paramMap.get(paramString);
    if (str == null)
    {
      if (paramSet.contains(paramString))
        str = paramString;
      else
        str = null;
    }
    return str;
  }

  public Class<? extends Activity> loadActivityClass(String paramString)
  {
    Class localClass = null;
    String str = resolveMappedName(paramString);
    if (str != null)
    {
      try
      {
        localClass = Class.forName(str);
      }
      catch (ClassNotFoundException | ClassCastException localException)
      {
      }
    }
    return localClass;
  }

  public void putMapping(String originalName, String replacementName)
  {
    this.classMappings.put(originalName, replacementName);
  }

  public Class<? extends Activity> resolveActivityClass(Class<? extends Activity> paramClass)
  {
    return loadActivityClass(paramClass.getName());
  }

  public String resolveMappedName(String paramString)
  {
    return resolveName(this.activityNames, this.classMappings, paramString);
  }

  public void init(Context paramContext, Pattern[] paramArrayOfPattern)
    throws PackageManager.NameNotFoundException
  {
    this.context = paramContext;
    this.patterns = paramArrayOfPattern;
    loadManifest();
  }

  public void registerMapping(Class<? extends Activity> originalClass, Class<? extends Activity> replacementClass)
  {
    putMapping(originalClass.getName(), replacementClass.getName());
  }
}
