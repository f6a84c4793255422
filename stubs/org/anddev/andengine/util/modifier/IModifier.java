/* Stand-in for AndEngine's IModifier (org.anddev.andengine): a change to an item over time. */
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {
	public void onUpdate(final float pSecondsElapsed, final T pItem);

	public boolean isFinished();
}
