/* Stand-in for AndEngine's StrokeFont (org.anddev.andengine): an outlined font on its texture. No text is drawn here. */
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class StrokeFont {
	private final Texture mTexture;
	private final Typeface mTypeface;
	private final float mSize;

	/**
	 * Colour, anti-alias and stroke arguments are ignored here, unlike AndEngine.
	 */
	public StrokeFont(final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor, final boolean pStrokeOnly) {
		this.mTexture = pTexture;
		this.mTypeface = pTypeface;
		this.mSize = pSize;
	}
}
