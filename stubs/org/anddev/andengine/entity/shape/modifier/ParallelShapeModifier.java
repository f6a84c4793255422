/*
 * Stand-in for AndEngine's ParallelShapeModifier (org.anddev.andengine): runs its modifiers side by
 * side and tells its listener once all of them have finished.
 */
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

/**
 * Updates every child on each tick until all of them report finished, then latches finished and
 * calls the listener once; a null listener is skipped.
 */
public class ParallelShapeModifier implements IShapeModifier {
	private final IShapeModifierListener mShapeModifierListener;
	private final IShapeModifier[] mShapeModifiers;
	private boolean mFinished;

	public ParallelShapeModifier(final IShapeModifierListener pShapeModifierListener, final IShapeModifier... pShapeModifiers) {
		this.mShapeModifierListener = pShapeModifierListener;
		this.mShapeModifiers = pShapeModifiers;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final IShape pShape) {
		if(this.mFinished) {
			return;
		}
		boolean finished = true;
		for(final IShapeModifier shapeModifier : this.mShapeModifiers) {
			shapeModifier.onUpdate(pSecondsElapsed, pShape);
			finished &= shapeModifier.isFinished();
		}
		if(finished) {
			this.mFinished = true;
			if(this.mShapeModifierListener != null) {
				this.mShapeModifierListener.onModifierFinished(this, pShape);
			}
		}
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}
}
