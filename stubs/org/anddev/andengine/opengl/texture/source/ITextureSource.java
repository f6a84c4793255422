/* Stand-in for AndEngine's ITextureSource (org.anddev.andengine): where a texture's image comes from. */
package org.anddev.andengine.opengl.texture.source;

public interface ITextureSource {
}
