package com.app.lib.update.support;

import com.app.lib.update.UpdateCallbacks;

public interface CallbacksFactory {
    /**
     * Called once per started check with the checker that started it.
     */
    UpdateCallbacks createCallbacks(UpdateChecker owner);
}
