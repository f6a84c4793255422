/* Stand-in for AndEngine's IEntity (org.anddev.andengine): what a layer holds and updates. */
package org.anddev.andengine.entity;

public interface IEntity {
	public void onUpdate(final float pSecondsElapsed);
}
