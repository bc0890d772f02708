/*
 * Drops the finished mask job from pendingTasks so release no longer cancels it.
 */
package com.app.resources;

class MaskTaskRemover implements JobListener {
    final ImageRecipe owner;

    MaskTaskRemover(ImageRecipe owner) {
        this.owner = owner;
    }

    @Override
    public void onJobDone(ImageJob task) {
        owner.pendingTasks.remove(task);
    }
}
