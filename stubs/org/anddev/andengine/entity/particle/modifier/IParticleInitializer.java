/* Stand-in for AndEngine's IParticleInitializer (org.anddev.andengine): what a new particle starts with. */
package org.anddev.andengine.entity.particle.modifier;

public interface IParticleInitializer {
}
