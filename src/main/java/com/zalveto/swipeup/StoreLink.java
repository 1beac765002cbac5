/*
 * Callback handed to SwipeUp's constructor for opening an external store link.
 */
package com.zalveto.swipeup;

public interface StoreLink {
	public void openLink();
}
