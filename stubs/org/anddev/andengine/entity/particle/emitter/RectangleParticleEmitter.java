/* Stand-in for AndEngine's RectangleParticleEmitter (org.anddev.andengine): the box, around its centre, that particles come from. */
package org.anddev.andengine.entity.particle.emitter;

public class RectangleParticleEmitter {
	private float mCenterX, mCenterY;
	private final float mWidth, mHeight;

	public RectangleParticleEmitter(final float pCenterX, final float pCenterY, final float pWidth, final float pHeight) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}

	public float getCenterX() {
		return this.mCenterX;
	}

	public float getCenterY() {
		return this.mCenterY;
	}
}
