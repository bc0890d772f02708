/*
 * Implemented by the activity hosting the compose dialog, which casts getActivity() to reach the
 * delegate.
 */
package com.beldarex;

public interface MessageComposeHost {
	MessageComposeDelegate getMessageComposeDialogFragmentDelegate();
}
