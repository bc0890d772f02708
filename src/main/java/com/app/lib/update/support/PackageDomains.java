package com.app.lib.update.support;

import android.content.Context;

import java.util.regex.Pattern;

public class PackageDomains {
    /**
     * Derives a domain from the package name of the specified context.
     * <p/>
     * A leading "test." is ignored; the first two parts are joined in reverse
     * order and the rest is dropped. For example <br/>
     * com.google.about<br/>
     * makes <br/>
     * google.com.
     *
     * @param ctx A context from which its package name is taken
     * @return The domain, or {@code null} if the package name has fewer than
     * three parts.
     */
    public static String getAppDomain(Context ctx) {
        return extractDomain(ctx.getPackageName());
    }

    /**
     * Splits into at most three parts, so "com.google.about.x" gives "google.com", and
     * "com.google" gives null.
     */
    public static String extractDomain(String packageName) {
        if (packageName.startsWith("test.")) {
            packageName = packageName.substring("test.".length());
        }

        final String[] groups = packageName.split(DOT_PATTERN, 3);
        return groups.length > 2 ? (groups[1] + "." + groups[0]) : null;
    }

    /**
     * Quoted because String.split takes a regex, where an unquoted dot would match any character.
     */
    private static String DOT_PATTERN = Pattern.quote(".");
}
