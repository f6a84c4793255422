/*
 * Stand-in for AndEngine's SplashScene (org.anddev.andengine): a one-layer scene that shows the
 * splash region in the middle of the camera, scaled from one size to another over its duration.
 */
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.shape.modifier.ScaleModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class SplashScene extends Scene {
	public SplashScene(final Camera pCamera, final TextureRegion pTextureRegion, final float pDuration, final float pScaleFrom, final float pScaleTo) {
		super(1);
		final Sprite splash = new Sprite((pCamera.getWidth() - pTextureRegion.getWidth()) / 2, (pCamera.getHeight() - pTextureRegion.getHeight()) / 2, pTextureRegion);
		splash.addShapeModifier(new ScaleModifier(pDuration, pScaleFrom, pScaleTo));
		this.getTopLayer().addEntity(splash);
	}
}
