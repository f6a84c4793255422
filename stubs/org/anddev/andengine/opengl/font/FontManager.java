/* Stand-in for AndEngine's FontManager (org.anddev.andengine): keeps the fonts loaded for the engine. */
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FontManager {
	private final List<StrokeFont> mFontsLoaded = new ArrayList<StrokeFont>();

	public void loadFonts(final StrokeFont... pFonts) {
		this.mFontsLoaded.addAll(Arrays.asList(pFonts));
	}
}
