package com.app.resources;

public interface CancelCheck {
	void check();
}
