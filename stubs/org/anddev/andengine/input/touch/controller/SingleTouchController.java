/* Part of the AndEngine stand-in (org.anddev.andengine): the engine's default controller, which passes the first pointer only. */
package org.anddev.andengine.input.touch.controller;

import android.view.MotionEvent;

import java.util.Collections;
import java.util.List;

import org.anddev.andengine.input.touch.TouchEvent;

public class SingleTouchController implements ITouchController {
	@Override
	public List<TouchEvent> onHandleMotionEvent(final MotionEvent pMotionEvent) {
		final int action = pMotionEvent.getActionMasked();
		if(action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
			return Collections.emptyList();
		}
		return Collections.singletonList(TouchEvent.obtain(action, pMotionEvent, 0));
	}
}
