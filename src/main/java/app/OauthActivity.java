package app;

import com.app.lib.share.auth.oauth.BaseOauthActivity;

public class OauthActivity extends BaseOauthActivity {
    
}
