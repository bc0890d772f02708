/*
 * Decides when to run an update check, runs it through the library checker and shows the resulting
 * update dialog. checkForUpdate asks CheckTimer whether a check is due and only then calls
 * startCheck. startCheck gets a new listener from the CallbacksFactory and passes it, with the
 * stored UpdateRequest, to a new library checker. With the interceptor variant of create, that
 * listener is a CheckCallbacks, which records outcomes in this object's timer and calls
 * showUpdateDialog. The dialog's Update and Detail buttons come back through openUri, where the
 * optional interceptor can block opening a link.
 */
package com.app.lib.update.support;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.c.a.update.UpdateRequest;
import com.c.a.update.VersionInfo;

public class UpdateChecker {
    private CheckTimer timer;

    private Context context;

    private UpdateRequest request;

    private CallbacksFactory callbacksFactory;

    /**
     * Package-private so the factory in create can set it, and that happens only inside
     * createCallbacks, so it stays null until the first startCheck.
     */
    UpdateInterceptor interceptor;

    private UpdateChecker() {
    }

    private UpdateChecker(Context context, String packageName, String company, CallbacksFactory callbacksFactory) {
        this.context = context;
        this.timer = new CheckTimer(context);

        request = new UpdateRequest();
        // A null company or package name leaves that request field unset by this constructor.
        if (company != null) {
            request.setCompany(company);
        }
        if (packageName != null) {
            request.setPackageName(packageName);
        }

        this.callbacksFactory = callbacksFactory;
    }

    public static UpdateChecker create(Context context, String packageName, String company, final UpdateInterceptor interceptor) {
        return create(context, packageName, company, new CallbacksFactory() {
            @Override
            public com.c.a.update.UpdateListener createCallbacks(UpdateChecker owner) {
                // Set on every createCallbacks call, before the CheckCallbacks constructor runs,
                // so the new listener sees this interceptor through getInterceptor.
                owner.interceptor = interceptor;
                return new CheckCallbacks(owner);
            }
        });
    }

    public static UpdateChecker create(Context context, String packageName, String company, CallbacksFactory callbacksFactory) {
        return new UpdateChecker(context, packageName, company, callbacksFactory);
    }

    private void openUri(Context context, Uri uri, LinkType type) {
        if (interceptor == null || interceptor.shouldOpenUri(this, uri, type)) {
            // ACTION_VIEW lets the system choose an app to handle the URI.
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    public Dialog createDialog(final Context context, StoreKind store, VersionInfo versionInfo) {
        UpdateDialogFactory factory = new UpdateDialogFactory(context);
        return factory.createDialog(store, versionInfo, new UpdateListener() {
            @Override
            public void onLater() {
                if (interceptor != null) {
                    interceptor.onLater(UpdateChecker.this);
                }
            }

            @Override
            public void onDetail(Uri uri) {
                openUri(context, uri, LinkType.Detail);
            }

            @Override
            public void onUpdate(Uri uri) {
                openUri(context, uri, LinkType.DirectDownload);
            }
        });
    }

    public void showDialog(Context context, StoreKind store, VersionInfo versionInfo) {
        Dialog dialog = createDialog(context, store, versionInfo);
        dialog.show();
    }

    public void showUpdateDialog(Context context, VersionInfo info) {
        showDialog(context, StoreKind.MarketApp, info);
    }

    public void showUpdateDialog(VersionInfo info) {
        // Uses the context given at creation, the path CheckCallbacks takes. MarketApp gives a
        // dialog with Later and, at most, an Update button.
        showUpdateDialog(context, info);
    }

    /**
     * Starts a check for updates if one is due.
     *
     * @return `true` iff a check for update is due.
     */
    public boolean checkForUpdate() {
        // The timer changes only when the callbacks record a result, not here.
        boolean due = timer.isCheckDue();
        if (due) {
            startCheck();
        }
        return due;
    }

    /**
     * Starts a check for updates immediately.
     */
    public void startCheck() {
        // A new listener is made for every check, so each check gets its own callbacks object.
        com.c.a.update.UpdateListener callbacks = callbacksFactory.createCallbacks(this);
        new com.c.a.update.UpdateChecker(context, callbacks).check(request);
    }

    CheckTimer getTimer() {
        return timer;
    }

    UpdateInterceptor getInterceptor() {
        return interceptor;
    }
}
