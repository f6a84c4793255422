/* Stand-in for AndEngine's TextureOptions (org.anddev.andengine): how a texture would be filtered. */
package org.anddev.andengine.opengl.texture;

public enum TextureOptions {
	DEFAULT, BILINEAR_PREMULTIPLYALPHA
}
