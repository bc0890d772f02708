/*
 * Backs the message composer fragment for one chosen service. It shows the current image as the
 * preview. On post it pops the composer off the back stack and hands the user's text, followed by
 * the fixed appended text, to EditorActivity.postToService.
 */
package app;

import android.widget.ImageView;

import com.c.a.m.auth.core.SharePlatform;
import com.c.a.m.auth.core.Uploader;
import com.beldarex.MessageComposeDelegate;

class MessageComposeDelegateImpl implements MessageComposeDelegate {
    final EditorActivity activity;
    private final SharePlatform service;
    private final Uploader uploader;
    private final String message;

    MessageComposeDelegateImpl(EditorActivity activity, SharePlatform service, Uploader uploader, String message) {
        this.activity = activity;
        this.service = service;
        this.uploader = uploader;
        this.message = message;
    }

    @Override
    public void close() {
        this.activity.getSupportFragmentManager().popBackStack();
    }

    @Override
    public void setPreviewImage(ImageView imageView) {
        imageView.setImageBitmap(this.activity.currentImage);
    }

    @Override
    public void postText(String text) {
        // Pops the composer first, so it is gone before postToService shows a progress dialog or
        // opens OAuth.
        this.activity.getSupportFragmentManager().popBackStack();
        // For example, text "Nice" with appended text "X" posts "Nice X"; an empty text posts only
        // "X".
        this.activity.postToService(this.service, this.uploader, this.activity.concatStrings(new String[]{text, this.message}));
    }
}
