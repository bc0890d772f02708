/*
 * Drops the finished split job from pendingTasks so release no longer cancels it.
 */
package com.app.resources;

class TaskRemover implements JobListener {
    final ImageRecipe owner;

    TaskRemover(ImageRecipe owner) {
        this.owner = owner;
    }

    @Override
    public void onJobDone(ImageJob job) {
        owner.pendingTasks.remove(job);
    }
}
