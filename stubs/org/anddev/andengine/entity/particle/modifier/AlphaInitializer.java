/* Stand-in for AndEngine's AlphaInitializer (org.anddev.andengine): the alpha a particle starts with. */
package org.anddev.andengine.entity.particle.modifier;

public class AlphaInitializer implements IParticleInitializer {
	private final float mAlpha;

	public AlphaInitializer(final float pAlpha) {
		this.mAlpha = pAlpha;
	}
}
