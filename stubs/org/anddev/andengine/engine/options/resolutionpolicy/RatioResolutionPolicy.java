/*
 * Stand-in for AndEngine's RatioResolutionPolicy (org.anddev.andengine): the width to height ratio
 * asked for. Nothing is rendered here, so the view keeps the size the window gives it.
 */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		this.mRatio = pWidthRatio / pHeightRatio;
	}
}
