/* Stand-in for AndEngine's MultiTouch extension (org.anddev.andengine.extension): the Android version has no multi-touch API. */
package org.anddev.andengine.extension.input.touch.controller;

public class MultiTouchException extends Exception {
	private static final long serialVersionUID = 1L;
}
