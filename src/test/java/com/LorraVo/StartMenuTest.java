/*
 * Tests StartMenu's entry sprites after the 2000 ms idle in setUp lets them slide into place.
 * Pressing an entry puts its pressed sprite on layer 1, and releasing it swaps back and acts:
 * entry 0 starts a single-player match, entry 1 starts a match with single_mode cleared, and entry
 * 2 opens settings with game_state set to SCENE_BG.
 */
package com.LorraVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StartMenuTest {
	private StartMenu menu;

	@Before
	public void setUp() {
		Screen.defaults();
		menu = Robolectric.buildActivity(StartMenu.class).setup().get();
		Screen.idle(2000);
	}

	@Test
	public void entriesSlideInAndOpenTheirScreens() {
		Sprite[] entries = Screen.get(menu, "mSelStartMenuSprite");
		Sprite[] pressed = Screen.get(menu, "mTouchStartMenuSprite");
		ILayer layer = menu.getEngine().getScene().getLayer(1);
		// On the 320-wide screen an entry 125 wide ends centred at (320 - 125) / 2 = 97.5.
		assertEquals((320 - 125) / 2f, entries[0].getX(), 0.01f);

		// The touch lands 60 across and 20 down inside entry 1.
		float x = entries[1].getX() + 60, y = entries[1].getY() + 20;
		Screen.touch(menu, MotionEvent.ACTION_DOWN, x, y);
		assertTrue(Screen.contains(layer, pressed[1]));
		assertFalse(Screen.contains(layer, entries[1]));
		Screen.touch(menu, MotionEvent.ACTION_UP, x, y);
		assertTrue(Screen.contains(layer, entries[1]));
		assertFalse(GlobalHockey.single_mode);
		assertEquals(PlayHockey.class, Screen.next(menu));

		Screen.tap(menu, entries[0]);
		assertTrue(GlobalHockey.single_mode);
		assertEquals(PlayHockey.class, Screen.next(menu));

		// game_state is set to 2 first, to show that the settings entry resets it to SCENE_BG
		// instead of keeping it.
		GlobalHockey.game_state = 2;
		Screen.tap(menu, entries[2]);
		assertEquals(GlobalHockey.SCENE_BG, GlobalHockey.game_state);
		assertEquals(SettingHockey.class, Screen.next(menu));
		assertNull(Screen.next(menu));
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp")
	public void onALargeScreenTheTopOfAnEntryIsItsOwn() {
		Sprite[] entries = Screen.get(menu, "mSelStartMenuSprite");
		Screen.tap(menu, 240, entries[1].getY() + entries[1].getHeight() / 4);
		assertFalse(GlobalHockey.single_mode);
		assertEquals(PlayHockey.class, Screen.next(menu));
	}

	@Test
	public void aTapOnTheBackgroundOpensNothing() {
		// The point 160, 40 lies off every entry, so no screen is started.
		Screen.tap(menu, 160, 40);
		assertNull(Screen.next(menu));
	}
}
