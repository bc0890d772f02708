/*
 * Builds a non-cancelable AlertDialog announcing an available update, with buttons whose clicks go
 * to an UpdateListener. The store kind picks which VersionInfo links back the Update and Detail
 * buttons. Each of those buttons is added only when its link is non-null, while Later is always
 * added. Buttons are first collected in a three-slot array and then mapped, by slot index, to the
 * builder's negative, positive and neutral buttons.
 */
package com.app.lib.update.support;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.c.a.update.VersionInfo;

/**
 * Produces {@link Dialog} user interfaces that presents available updates.
 */
public class UpdateDialogFactory {
    private Context context;

    private StringResolver resolver;

    private UpdateDialogFactory() {
    }

    public UpdateDialogFactory(Context context) {
        this.context = context;
        resolver = new StringResolver(context);
    }

    public Dialog createDialog(StoreKind store, VersionInfo versionInfo,
            final UpdateListener listener) {
        final Uri detailUri;
        final Uri downloadUri;
        switch (store) {
        case MarketApp:
            // A market app has a single link: the detail URI becomes the Update button's target,
            // and no Detail button is made.
            downloadUri = versionInfo.getDetailUri();
            detailUri = null;
            break;

        case NoraApp:
            downloadUri = versionInfo.getDownloadUri();
            detailUri = versionInfo.getDetailUri();
            break;

        default:
            // With assertions off, both links are null here, so only Later appears.
            assert false;
            downloadUri = null;
            detailUri = null;
            break;
        }

        DialogButton[] buttons = new DialogButton[3];

        String msg = versionInfo.getLocalizedMessage();
        // The fallback uses the "available" string resource, or the English default, with %s
        // replaced by the version name; version name 2.1 gives "Version 2.1 is available!".
        if (TextUtils.isEmpty(msg)) {
            msg = String.format(context.getResources().getConfiguration().locale,
                    resolver.getString("available", "Version %s is available!"),
                    versionInfo.getVersionName());
        }

        // Not cancelable, so a back press does not dismiss it and the user leaves through a
        // button.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(false)
                .setMessage(msg);

        buttons[BUTTON_LATER] = new DialogButton(resolver.getString("button_later", "Later"),
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onLater();
            }
        });

        // With no download URI but a detail URI, this stays 1, so Detail takes slot 1 and is shown
        // as the positive button.
        int nextButton = BUTTON_LATER + 1;
        if (downloadUri != null) {
            buttons[BUTTON_UPDATE] = new DialogButton(resolver.getString("button_update",
                    "Update"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onUpdate(downloadUri);
                }
            });

            nextButton = BUTTON_UPDATE + 1;
        }
        if (detailUri != null) {
            buttons[nextButton++] = new DialogButton(resolver.getString("button_detail",
                    "Detail"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onDetail(detailUri);
                }
            });
        }

        // The slot index, not the button's kind, picks the builder slot (0 negative, 1 positive, 2
        // neutral); empty slots add nothing.
        for (int i = 0; i < buttons.length; i++) {
            DialogButton button = buttons[i];
            if (button != null) {
                if (i == BUTTON_LATER) {
                    builder.setNegativeButton(button.label, button.listener);
                } else if (i == BUTTON_UPDATE) {
                    builder.setPositiveButton(button.label, button.listener);
                } else if (i == BUTTON_DETAIL) {
                    builder.setNeutralButton(button.label, button.listener);
                }
            }
        }

        return builder.create();
    }

    /**
     * Positive button that opens the update link.
     */
    private static final int BUTTON_UPDATE = 1;

    /**
     * Button that indicates that updates can happen at a later time.
     */
    private static final int BUTTON_LATER = 0;

    /**
     * Slot the Detail button takes only when an Update button fills slot 1.
     */
    private static final int BUTTON_DETAIL = 2;
}
