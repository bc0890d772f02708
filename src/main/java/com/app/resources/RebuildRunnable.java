/*
 * Reaches through the callback and its listener to run the recipe's rebuild wherever the job posts
 * it.
 */
package com.app.resources;

class RebuildRunnable implements Runnable {
    final MaskLayerCallback parent;

    RebuildRunnable(MaskLayerCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.parent.owner.rebuild();
    }
}
