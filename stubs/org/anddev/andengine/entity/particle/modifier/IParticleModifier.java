/* Stand-in for AndEngine's IParticleModifier (org.anddev.andengine): what changes a particle over its life. */
package org.anddev.andengine.entity.particle.modifier;

public interface IParticleModifier {
}
