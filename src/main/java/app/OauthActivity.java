/*
 * Redeclares the library OauthActivity in package app with an empty body, inheriting all its
 * behaviour.
 */
package app;


public class OauthActivity extends com.c.a.m.a.oauth.OauthActivity {
    
}
