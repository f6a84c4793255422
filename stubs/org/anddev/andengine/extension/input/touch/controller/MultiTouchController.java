/*
 * Stand-in for AndEngine's MultiTouch extension (org.anddev.andengine.extension): a controller that
 * makes one TouchEvent per pointer, each with its pointer id, so that several fingers act at once.
 */
package org.anddev.andengine.extension.input.touch.controller;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.controller.ITouchController;

/**
 * Unlike AndEngine's MultiTouchController, whose constructor throws MultiTouchException on a
 * device without multi-touch, this stub can be built on any device.
 */
public class MultiTouchController implements ITouchController {
	@Override
	public List<TouchEvent> onHandleMotionEvent(final MotionEvent pMotionEvent) {
		final List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
		final int index = pMotionEvent.getActionIndex();
		switch(pMotionEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				touchEvents.add(TouchEvent.obtain(TouchEvent.ACTION_DOWN, pMotionEvent, index));
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				touchEvents.add(TouchEvent.obtain(TouchEvent.ACTION_UP, pMotionEvent, index));
				break;
			case MotionEvent.ACTION_CANCEL:
				touchEvents.add(TouchEvent.obtain(TouchEvent.ACTION_CANCEL, pMotionEvent, index));
				break;
			case MotionEvent.ACTION_MOVE:
				for(int i = 0; i < pMotionEvent.getPointerCount(); i++) {
					touchEvents.add(TouchEvent.obtain(TouchEvent.ACTION_MOVE, pMotionEvent, i));
				}
				break;
		}
		return touchEvents;
	}
}
