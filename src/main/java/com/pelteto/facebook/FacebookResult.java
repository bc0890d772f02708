/*
 * Pairs the ShareResult reported to listeners with the parsed JSON response.
 */
package com.pelteto.facebook;

import com.c.a.m.auth.core.ShareResult;

import org.json.JSONObject;

class FacebookResult {
    ShareResult status;
    JSONObject response;
}
