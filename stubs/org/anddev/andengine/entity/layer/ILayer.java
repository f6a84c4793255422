/*
 * Stand-in for AndEngine's ILayer (org.anddev.andengine): one layer of a scene, its entities in the
 * order they were added and its touch areas.
 */
package org.anddev.andengine.entity.layer;

import java.util.List;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;

public interface ILayer extends IEntity {
	public void addEntity(final IEntity pEntity);

	public boolean removeEntity(final IEntity pEntity);

	public IEntity removeEntity(final int pIndex);

	public IEntity getEntity(final int pIndex);

	public int getEntityCount();

	public void registerTouchArea(final ITouchArea pTouchArea);

	public List<ITouchArea> getTouchAreas();
}
