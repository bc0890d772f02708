/*
 * Builds and shows push messages whose texts are either literal or taken from string resources
 * with arguments substituted. The title, body, ticker, OK and cancel texts are all resolved
 * through createText. Every click target is the launcher activity from findMainActivityComponent,
 * with the push URI as data and the whole message bundle as an extra. The same finder also serves
 * AdPushUtil. getDisplayType parses the numeric display type as-is, with a missing value giving 0
 * and an unparsable one -1.
 */
package common.push.v3.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import common.push.v3.activity.PushDialogActivity;
import common.push.v3.Consts;

import java.util.List;

public class PushUtil {
    private static final String TAG = PushUtil.class.getSimpleName();
    
    /**
     * Each create method below passes the literal, template name, arguments and default resource
     * name for its own field to createText.
     */
    public static String createBody(Context context, Bundle data){
        return createText(context, data.getString(Consts.MSG_KEY_BODY), data.getString(Consts.MSG_KEY_BODY_TEMPLATE), data.getStringArray(Consts.MSG_KEY_BODY_TEMPLATE_ARGS), Consts.RES_DEFAULT_BODY);
    }
    
    public static String createCancel(Context context, Bundle data){
        return createText(context, data.getString(Consts.MSG_KEY_CANCEL), data.getString(Consts.MSG_KEY_CANCEL_TEMPLATE), data.getStringArray(Consts.MSG_KEY_CANCEL_TEMPLATE_ARGS), Consts.RES_DEFAULT_CANCEL);
    }
    
    /**
     * Returns null when no launcher activity exists, and callers check for that before using the
     * intent.
     */
    public static Intent createIntent(Context context, Bundle data){
        Intent intent = null;
        ComponentName component = findMainActivityComponent(context);
        if (component != null){
            intent = new Intent();
            intent.setComponent(component);
            intent.setData(Uri.parse(Consts.PUSH_URI));
            intent.putExtra(Consts.EXTRA_KEY_PUSH_MESSAGE, data);
        }
        return intent;
    }
    
    public static String createOK(Context context, Bundle data){
        return createText(context, data.getString(Consts.MSG_KEY_OK), data.getString(Consts.MSG_KEY_OK_TEMPLATE), data.getStringArray(Consts.MSG_KEY_OK_TEMPLATE_ARGS), Consts.RES_DEFAULT_OK);
    }
    
    /**
     * Resolves the text in this order: the literal text, then the template's string resource, then
     * the default resource, then "". It then substitutes the arguments. For example, "%@ sent %2$@
     * to %@" with args {"A","B"}: for i=0 there is no "%1$@", so the first "%@" becomes A. For i=1
     * "%2$@" is present, so no "%@" is consumed and "%2$@" becomes B. The result is "A sent B to
     * %@".
     */
    public static String createText(Context context, String text, String template, String suppliedArgs[], String defaultTemplateName){
        // text has priority over template
        if (TextUtils.isEmpty(text)){
            String packageName = context.getPackageName();
            int resId = 0;
            if (template != null) {
                resId = context.getResources().getIdentifier(template, "string", packageName);
            }
            
            if (resId == 0 && defaultTemplateName != null){
                resId = context.getResources().getIdentifier(defaultTemplateName, "string", packageName);
            }
            if (resId != 0){
                text = context.getString(resId);
            } else {
                text = "";
            }
        }
        
        if (TextUtils.isEmpty(text)) {
            text = "";
        } else if (suppliedArgs == null || suppliedArgs.length == 0) {
            // no arguments to substitute
        } else {
            for (int i = 0; i < suppliedArgs.length; i++) {
                String value = suppliedArgs[i];

                // each argument that no "%n$@" takes replaces only the next "%@"
                final String nextPattern = "%@";
                final String positionalPattern = "%" + (i + 1) + "$@";
                int nextIndex = text.indexOf(nextPattern);
                // An argument whose position is referenced explicitly does not also consume a
                // "%@".
                if (nextIndex >= 0 && !text.contains(positionalPattern)) {
                    text = text.substring(0, nextIndex) + value + text.substring(nextIndex + nextPattern.length());
                }

                // Replaces every occurrence of the positional marker, so "%1$@ and %1$@" gets the
                // first argument twice.
                for (;;) {
                    int positionalIndex = text.indexOf(positionalPattern);
                    if (positionalIndex >= 0) {
                        text = text.substring(0, positionalIndex) + value + text.substring(positionalIndex + positionalPattern.length());
                    } else {
                        break;
                    }
                }
            }
        }
        
        return text;
    }
    
    public static String createTicker(Context context, Bundle data){
        return createText(context, data.getString(Consts.MSG_KEY_TICKER), data.getString(Consts.MSG_KEY_TICKER_TEMPLATE), data.getStringArray(Consts.MSG_KEY_TICKER_TEMPLATE_ARGS), Consts.RES_DEFAULT_TICKER);
    }
    
    public static String createTitle(Context context, Bundle data){
        return createText(context, data.getString(Consts.MSG_KEY_TITLE), data.getString(Consts.MSG_KEY_TITLE_TEMPLATE), data.getStringArray(Consts.MSG_KEY_TITLE_TEMPLATE_ARGS), Consts.RES_DEFAULT_TITLE);
    }
    
    /**
     * Queries MAIN/LAUNCHER activities within the app's own package and takes the first one
     * PackageManager returns. Null, logged as a warning, means none was found.
     */
    public static ComponentName findMainActivityComponent(Context context){
        ComponentName componentName = null;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(context.getPackageName());

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfoList) {
            Log.d(TAG, "ResolveInfo:" + resolveInfo.toString());
            componentName = new ComponentName(context, resolveInfo.activityInfo.name);
            break;
        }
        if (componentName == null){
            Log.w(TAG, "Could not find Main Activity Component");
        }
        return componentName;
    }
    
    /**
     * A missing key gives 0, an unparsable value gives -1, and any parsed integer is returned
     * unchecked.
     */
    public static int getDisplayType(Bundle data){
        int displayTypeData = 0;
        
        String displayTypeString = data.getString(Consts.MSG_KEY_DISPLAY_TYPE);
        if (displayTypeString != null){
            try {
                displayTypeData = Integer.parseInt(displayTypeString);
            } catch (RuntimeException e){
                Log.e(TAG, "Failed to parse displayType", e);
                displayTypeData = -1;
            }
        }
        return displayTypeData;
    }
    
    public static void invokeActivity(Context context, Bundle data){
        Intent intent = createIntent(context, data);
        if (intent != null){
            // NEW_TASK is needed because the context may not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Log.d(TAG, "starting activity:" + intent);
            context.startActivity(intent);
        } else {
            Log.d(TAG, "Could not start activity. Intent is null");
        }
    }
    
    /**
     * If no launcher activity exists, okIntent is null and the click extra is put as null.
     */
    public static void showDialog(Context context, Bundle data){
        String title = PushUtil.createTitle(context, data);
        String body = PushUtil.createBody(context, data);
        Intent okIntent = PushUtil.createIntent(context, data);
        
        Intent i = new Intent(context, PushDialogActivity.class);
        i.putExtra(PushDialogActivity.EXTRA_KEY_TITLE, title);
        i.putExtra(PushDialogActivity.EXTRA_KEY_BODY, body);
        i.putExtra(PushDialogActivity.EXTRA_KEY_ONCLICK_INTENT, okIntent);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
    
    /**
     * Uses the legacy Notification fields with setLatestEventInfo. pendingIntent stays null when
     * no launcher activity exists. The fixed id 2 makes each message replace the previous one, and
     * FLAG_AUTO_CANCEL removes the notification when it is tapped.
     */
    public static void showNotification(Context context, Bundle data){
        Log.d(TAG, "showNotification:bundle=" + data);
        // Setup Intent
        Intent intent = createIntent(context, data);
        PendingIntent pendingIntent = null;
        if (intent != null){
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            Log.w(TAG, "Could not create PendingIntent: appStartIntent is null");
        }
        
        int id = 2;
        
        Log.d(TAG, "id=" + id);
        
        String tickerText = PushUtil.createTicker(context, data);
        String contentTitle = PushUtil.createTitle(context, data);
        String contentText = PushUtil.createBody(context, data);
        // The app's own icon is always used here, unlike AdPushUtil.getIcon, which reads
        // icon_type.
        int icon = context.getApplicationInfo().icon;
        
        Notification notification = new Notification();
        notification.icon = icon;
        notification.tickerText = tickerText;
        notification.when = System.currentTimeMillis();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.setLatestEventInfo(context, contentTitle, contentText, pendingIntent);
        
        NotificationManager nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nManager.notify(id, notification);
    }
}
