/*
 * Save chooser entry that calls EditorActivity.postWithFacebookMessenger when its row is clicked.
 */
package app;

class PostMessengerRunnable implements Runnable {
    final EditorActivity activity;

    PostMessengerRunnable(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.postWithFacebookMessenger();
    }
}
