/* Stand-in for AndEngine's ITouchController (org.anddev.andengine): turns a view's MotionEvent into TouchEvents. */
package org.anddev.andengine.input.touch.controller;

import android.view.MotionEvent;

import java.util.List;

import org.anddev.andengine.input.touch.TouchEvent;

public interface ITouchController {
	/** The TouchEvents that the MotionEvent makes, in the view's coordinates. */
	public List<TouchEvent> onHandleMotionEvent(final MotionEvent pMotionEvent);
}
