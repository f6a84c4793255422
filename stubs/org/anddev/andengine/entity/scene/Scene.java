/*
 * Stand-in for AndEngine's Scene (org.anddev.andengine), written from this project's calls: layers
 * of entities, update handlers, and touch dispatch. A touch goes to the first touch area, in the
 * traversal order, that contains it and handles it (the area itself, else the area listener); with
 * binding on, a finger stays bound to the area it pressed until it lifts; else the scene touch
 * listener gets it.
 */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Scene's update step runs the registered timers, then each layer in index order. Timers are run
 * from a copy of the list, so a timer callback may register or unregister handlers during the
 * step. Touch dispatch reads the touch areas that are live at the moment of each event.
 */
public class Scene {
	private final ILayer[] mLayers;
	private final List<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private final List<TimerHandler> mUpdateHandlers = new ArrayList<TimerHandler>();
	private final Map<Integer, ITouchArea> mTouchAreaBindings = new HashMap<Integer, ITouchArea>();
	private boolean mTouchAreaBindingEnabled;
	private boolean mOnAreaTouchTraversalFrontToBack;
	private boolean mBackgroundEnabled = true;
	private IOnAreaTouchListener mOnAreaTouchListener;
	private IOnSceneTouchListener mOnSceneTouchListener;

	public Scene(final int pLayerCount) {
		this.mLayers = new ILayer[pLayerCount];
		for(int i = 0; i < pLayerCount; i++) {
			this.mLayers[i] = new Layer();
		}
	}

	public ILayer getLayer(final int pIndex) {
		return this.mLayers[pIndex];
	}

	public ILayer getTopLayer() {
		return this.mLayers[this.mLayers.length - 1];
	}

	/**
	 * Only a TimerHandler can be registered here, unlike AndEngine, whose scene takes any update
	 * handler.
	 */
	public void registerUpdateHandler(final TimerHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final TimerHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public void setTouchAreaBindingEnabled(final boolean pTouchAreaBindingEnabled) {
		this.mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		this.mOnAreaTouchTraversalFrontToBack = true;
	}

	/**
	 * This only stores the flag, and nothing in this stub reads it, since nothing is drawn.
	 */
	public void setBackgroundEnabled(final boolean pBackgroundEnabled) {
		this.mBackgroundEnabled = pBackgroundEnabled;
	}

	public void setOnAreaTouchListener(final IOnAreaTouchListener pOnAreaTouchListener) {
		this.mOnAreaTouchListener = pOnAreaTouchListener;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void onUpdate(final float pSecondsElapsed) {
		for(final TimerHandler updateHandler : new ArrayList<TimerHandler>(this.mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for(final ILayer layer : this.mLayers) {
			layer.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final int action = pSceneTouchEvent.getAction();
		final Integer pointerID = pSceneTouchEvent.getPointerID();
		if(this.mTouchAreaBindingEnabled && action != TouchEvent.ACTION_DOWN) {
			// A move keeps the binding for that pointer; an up or cancel removes it. If the bound
			// area then declines, dispatch falls through to the normal search.
			final ITouchArea boundTouchArea = (action == TouchEvent.ACTION_MOVE) ? this.mTouchAreaBindings.get(pointerID) : this.mTouchAreaBindings.remove(pointerID);
			if(boundTouchArea != null && this.onAreaTouchEvent(pSceneTouchEvent, boundTouchArea)) {
				return true;
			}
		}

		/* Back to front: the layers from the bottom, then the scene's own areas, each in the order registered. */
		final List<ITouchArea> touchAreas = new ArrayList<ITouchArea>();
		for(final ILayer layer : this.mLayers) {
			touchAreas.addAll(layer.getTouchAreas());
		}
		touchAreas.addAll(this.mTouchAreas);
		if(this.mOnAreaTouchTraversalFrontToBack) {
			Collections.reverse(touchAreas);
		}
		for(final ITouchArea touchArea : touchAreas) {
			if(touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && this.onAreaTouchEvent(pSceneTouchEvent, touchArea)) {
				if(this.mTouchAreaBindingEnabled && action == TouchEvent.ACTION_DOWN) {
					this.mTouchAreaBindings.put(pointerID, touchArea);
				}
				return true;
			}
		}

		return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	private boolean onAreaTouchEvent(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea) {
		final float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		if(pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
			return true;
		}
		return this.mOnAreaTouchListener != null && this.mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, pTouchArea, local[0], local[1]);
	}

	public interface ITouchArea {
		public boolean contains(final float pX, final float pY);

		public float[] convertSceneToLocalCoordinates(final float pX, final float pY);

		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY);
	}

	public interface IOnAreaTouchListener {
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY);
	}

	public interface IOnSceneTouchListener {
		public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent);
	}

	private static class Layer implements ILayer {
		private final List<IEntity> mEntities = new ArrayList<IEntity>();
		private final List<ITouchArea> mLayerTouchAreas = new ArrayList<ITouchArea>();

		@Override
		public void addEntity(final IEntity pEntity) {
			this.mEntities.add(pEntity);
		}

		@Override
		public boolean removeEntity(final IEntity pEntity) {
			return this.mEntities.remove(pEntity);
		}

		@Override
		public IEntity removeEntity(final int pIndex) {
			return this.mEntities.remove(pIndex);
		}

		@Override
		public IEntity getEntity(final int pIndex) {
			return this.mEntities.get(pIndex);
		}

		@Override
		public int getEntityCount() {
			return this.mEntities.size();
		}

		@Override
		public void registerTouchArea(final ITouchArea pTouchArea) {
			this.mLayerTouchAreas.add(pTouchArea);
		}

		@Override
		public List<ITouchArea> getTouchAreas() {
			return this.mLayerTouchAreas;
		}

		@Override
		public void onUpdate(final float pSecondsElapsed) {
			for(final IEntity entity : new ArrayList<IEntity>(this.mEntities)) {
				entity.onUpdate(pSecondsElapsed);
			}
		}
	}
}
