/*
 * Stand-in for AndEngine's EaseBackIn (org.anddev.andengine): the "back" ease-in curve, which first
 * pulls back a little, then speeds toward the end: t * t * ((s + 1) * t - s) with s = 1.70158.
 */
package org.anddev.andengine.util.modifier.ease;

public class EaseBackIn implements IEaseFunction {
	private static final float OVERSHOOT = 1.70158f;
	private static final EaseBackIn INSTANCE = new EaseBackIn();

	public static EaseBackIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentageDone(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		return t * t * ((OVERSHOOT + 1) * t - OVERSHOOT);
	}
}
