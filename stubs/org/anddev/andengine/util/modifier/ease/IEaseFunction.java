/* Stand-in for AndEngine's IEaseFunction (org.anddev.andengine): the share of a change done by a time. */
package org.anddev.andengine.util.modifier.ease;

public interface IEaseFunction {
	public float getPercentageDone(final float pSecondsElapsed, final float pDuration);
}
