/* Stand-in for AndEngine's TextureManager (org.anddev.andengine): keeps the textures loaded for the engine. */
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TextureManager {
	private final List<Texture> mTexturesLoaded = new ArrayList<Texture>();

	/**
	 * Only listed here; AndEngine uploads these textures to the GPU.
	 */
	public void loadTextures(final Texture... pTextures) {
		this.mTexturesLoaded.addAll(Arrays.asList(pTextures));
	}
}
