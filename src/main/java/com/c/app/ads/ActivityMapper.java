/*
 * Keeps one registry for the whole process that turns an activity class name into the class to
 * load. init stores the context and patterns, then reads the package's declared activities and
 * services into name sets. Mappings added through putMapping or registerMapping are checked before
 * those sets whenever a name is resolved. Declared names are only found after init has run. A name
 * that is neither mapped nor declared resolves to null, and loadActivityClass passes that on as a
 * null class.
 */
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
  /**
   * Created eagerly when the class loads; getInstance always hands out this one object.
   */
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

  /**
   * Adds the name of each managed component to the given set, which is changed in place; a null
   * array leaves the set as it was.
   */
  private Map<String, String> collectComponents(ComponentInfo[] components, Set<String> names)
  {
    HashMap map = new HashMap();
    if (components != null)
    {
      for (ComponentInfo component : components)
        if (isManagedComponent(component))
          names.add(component.name);
    }
    return map;
  }

  // Components outside the application package count only when they match one of the patterns.
  private boolean isManagedComponent(ComponentInfo component)
  {
    boolean managed = true;
    // A component whose name starts with its package name plus a dot counts without the patterns
    // being checked; for example, com.x.app.Main in package com.x.app.
    if (!component.name.startsWith(component.packageName + "."))
    {
      // With null patterns, no component outside the package qualifies.
      if (this.patterns != null)
      {
        for (Pattern pattern : this.patterns)
          if (pattern.matcher(component.name).matches())
            return managed;
      }
      managed = false;
    }
    return managed;
  }

  private void loadManifest()
    throws PackageManager.NameNotFoundException
  {
    // Asks for activities and services in one lookup; a missing package throws
    // NameNotFoundException back through init to its caller.
    PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
    collectComponents(packageInfo.activities, this.activityNames);
    collectComponents(packageInfo.services, this.serviceNames);
  }

  /**
   * An explicit mapping wins, and otherwise a name is returned unchanged only if it was declared:
   * with A registered to B, A gives B; an unmapped declared A gives A; anything else gives null.
   */
  private String resolveName(Set<String> knownNames, Map<String, String> mappings, String name)
  {
    String resolved = mappings.get(name);
    if (resolved == null)
    {
      if (knownNames.contains(name))
        resolved = name;
      else
        resolved = null;
    }
    return resolved;
  }

  /**
   * Resolves the name, then loads it with Class.forName; an unresolved name, or a class that
   * cannot be found, yields null instead of an exception.
   */
  public Class<? extends Activity> loadActivityClass(String name)
  {
    Class activityClass = null;
    String resolved = resolveMappedName(name);
    if (resolved != null)
    {
      try
      {
        activityClass = Class.forName(resolved);
      }
      catch (ClassNotFoundException | ClassCastException e)
      {
      }
    }
    return activityClass;
  }

  public void putMapping(String originalName, String replacementName)
  {
    this.classMappings.put(originalName, replacementName);
  }

  public Class<? extends Activity> resolveActivityClass(Class<? extends Activity> activityClass)
  {
    return loadActivityClass(activityClass.getName());
  }

  public String resolveMappedName(String name)
  {
    return resolveName(this.activityNames, this.classMappings, name);
  }

  /**
   * Must run before lookups can rely on declared names; calling it again adds to the existing name
   * sets instead of replacing them.
   */
  public void init(Context context, Pattern[] patterns)
    throws PackageManager.NameNotFoundException
  {
    this.context = context;
    this.patterns = patterns;
    loadManifest();
  }

  public void registerMapping(Class<? extends Activity> originalClass, Class<? extends Activity> replacementClass)
  {
    putMapping(originalClass.getName(), replacementClass.getName());
  }
}
