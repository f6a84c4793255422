/* Stand-in for AndEngine's TouchEvent (org.anddev.andengine): one pointer's touch, in scene coordinates. */
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
	public static final int ACTION_CANCEL = MotionEvent.ACTION_CANCEL;

	private final int mAction;
	private final float mX, mY;
	private final int mPointerID;

	public TouchEvent(final int pAction, final float pX, final float pY, final int pPointerID) {
		this.mAction = pAction;
		this.mX = pX;
		this.mY = pY;
		this.mPointerID = pPointerID;
	}

	/** The touch of one pointer of a MotionEvent, in the view's coordinates. */
	public static TouchEvent obtain(final int pAction, final MotionEvent pMotionEvent, final int pPointerIndex) {
		// Each call makes a new TouchEvent, whereas AndEngine's obtain takes one from a pool that
		// is later recycled.
		return new TouchEvent(pAction, pMotionEvent.getX(pPointerIndex), pMotionEvent.getY(pPointerIndex), pMotionEvent.getPointerId(pPointerIndex));
	}

	public int getAction() {
		return this.mAction;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public int getPointerID() {
		return this.mPointerID;
	}
}
