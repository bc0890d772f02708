package com.app.lib.update.support;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

class StringResolver {
    private Context context;

    StringResolver(Context context) {
        this.context = context;
    }

    /**
     * Get the resource ID for the value in resources.
     *
     * @param key Key for the value in resources.
     * @return The resource ID, or `0` if not found.
     */
    private int getResourceId(String key) {
        return context.getResources().getIdentifier(prefixedName(key), "string",
                context.getPackageName());
    }

    /**
     * Returns the name of the resource in question including the
     * "UpdateChecker_" prefix.
     *
     * @param name The unprefixed name.
     * @return The prefixed name under which resources are stored in the
     * application.
     */
    private String prefixedName(String name) {
        return "UpdateChecker_" + name;
    }

    /**
     * Returns orElse when the prefixed string resource is missing. An id of 0 throws
     * NotFoundException, which leads to the same fallback.
     */
    protected String getString(String key, String orElse) {
        String str = null;

        try {
            int resId = getResourceId(key);
            str = context.getString(resId);
        } catch (Resources.NotFoundException rnf) {
            // string not found in resource
        } catch (Exception e) {
            // Other failures are logged, and the fallback is still returned.
            Log.w("UpdateChecker", e);
        }
        return str != null ? str : orElse;
    }
}
