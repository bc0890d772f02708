/*
 * Builds the library listener that receives each update check's results for an UpdateChecker.
 */
package com.app.lib.update.support;

import com.c.a.update.UpdateListener;

public interface CallbacksFactory {
    UpdateListener createCallbacks(UpdateChecker owner);
}
