package com.app.lib.update.support;

/**
 * The kind of link a dialog button opens.
 */
public enum LinkType {
    /**
     * Direct download link of the update.
     */
    DirectDownload,

    /**
     * Detail page of the update.
     */
    Detail
}
