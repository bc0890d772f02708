/*
 * Implemented by the activity hosting EditorFragment, which casts getActivity() to this type to
 * reach the delegate.
 */
package com.beldarex;

public interface EditorHost {
	EditorDelegate getEditorFragmentDelegate();
}
