/*
 * Tests SettingHockey, opened through open() with a chosen game_state that decides the exit
 * buttons: 0 shows neither resume nor continue, 1 shows resume and 2 shows continue. Taps on the
 * toggle, level and colour sprites change the shared GlobalHockey settings, and the variant shown
 * is checked by whether its sprite is on the scene's top layer. Two tests build a PlayHockey match
 * first to check the hand-off into and out of settings.
 */
package com.LorraVo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingHockeyTest {
	@Before
	public void setUp() {
		Screen.defaults();
	}

	@Test
	public void eachControlStepsOncePerTap() {
		SettingHockey settings = open(0);
		ILayer layer = settings.getEngine().getScene().getTopLayer();
		// Each array holds one sprite per value, and only the sprite for the current value is on
		// the layer, so the index matches the setting.
		Sprite[] sound = Screen.get(settings, "mSoundSprite");
		Sprite[] particle = Screen.get(settings, "mParticleSprite");
		Sprite[] level = Screen.get(settings, "mLevelSprite");

		// Tapping sound[1], shown while sound is 1, turns sound off and puts sound[0] in its
		// place.
		Screen.tap(settings, sound[1]);
		assertEquals(0, GlobalHockey.sound_state);
		assertTrue(Screen.contains(layer, sound[0]));
		assertFalse(Screen.contains(layer, sound[1]));

		Screen.tap(settings, particle[1]);
		assertEquals(0, GlobalHockey.particle_state);
		assertTrue(Screen.contains(layer, particle[0]));

		// Each tap raises the level by one, from 0 to 1 here.
		Screen.tap(settings, level[0]);
		assertEquals(1, GlobalHockey.nLevel);
		assertTrue(Screen.contains(layer, level[1]));

		Sprite striker1 = Screen.get(settings, "mPlayOneSprite");
		// A colour tap raises that side's colour index by one; player 1 going from 0 to 1 writes
		// 0, 1, 0 into ball_color row 1 and tints striker 1 green.
		Screen.tap(settings, striker1);
		assertEquals(1, GlobalHockey.player1_color);
		assertArrayEquals(new float[] { 0, 1, 0 }, GlobalHockey.ball_color[1], 0f);
		assertEquals(1, striker1.getGreen(), 0f);

		// Player 2's colour goes from 1 to 2 and writes row 2 of ball_color.
		Screen.tap(settings, (Sprite) Screen.get(settings, "mPlayTwoSprite"));
		assertEquals(2, GlobalHockey.player2_color);
		assertArrayEquals(new float[] { 0, 0, 1 }, GlobalHockey.ball_color[2], 0f);

		Screen.tap(settings, (Sprite) Screen.get(settings, "mPuckSprite"));
		// The puck's colour goes from 2 to 3 and writes row 0 of ball_color.
		assertEquals(3, GlobalHockey.puck_color);
		assertArrayEquals(new float[] { 1, 1, 0 }, GlobalHockey.ball_color[0], 0f);
	}

	@Test
	public void theLevelWrapsFromHardToEasy() {
		// Level 2 is the top one here, so a single tap must wrap it back to 0.
		GlobalHockey.nLevel = 2;
		SettingHockey settings = open(0);
		Sprite[] level = Screen.get(settings, "mLevelSprite");
		Screen.tap(settings, level[2]);
		assertEquals(0, GlobalHockey.nLevel);
		assertTrue(Screen.contains(settings.getEngine().getScene().getTopLayer(), level[0]));
	}

	@Test
	public void fromTheMenuNeitherResumeNorContinueShows() {
		SettingHockey settings = open(0);
		ILayer layer = settings.getEngine().getScene().getTopLayer();
		Sprite resume = Screen.get(settings, "mResumeSprite");
		assertFalse(Screen.contains(layer, resume));
		assertFalse(Screen.contains(layer, Screen.get(settings, "mContinueSprite")));
		// A tap where the hidden resume sprite lies does nothing: no finish and no screen started.
		Screen.tap(settings, resume);
		assertFalse(settings.isFinishing());
		assertNull(Screen.next(settings));
	}

	@Test
	public void theIconOpensSettingsAndResumeReturnsWithTheNewColours() {
		PlayHockey match = Robolectric.buildActivity(PlayHockey.class).setup().get();
		Sprite icon = Screen.get(match, "mSettings");
		// From a running match the icon sets game_state 1 and opens settings just once, without
		// finishing the match, so resume can return to it.
		Screen.tap(match, icon);
		assertEquals(1, GlobalHockey.game_state);
		assertEquals(SettingHockey.class, Screen.next(match));
		assertNull(Screen.next(match));
		assertFalse(match.isFinishing());

		// This settings screen is built on its own, not from the intent the match started.
		SettingHockey settings = open(1);
		assertTrue(Screen.contains(settings.getEngine().getScene().getTopLayer(), Screen.get(settings, "mResumeSprite")));
		Screen.tap(settings, (Sprite) Screen.get(settings, "mPlayOneSprite"));
		// Resume only finishes settings; the match, still alive, must already show player 1's new
		// colour, red 0 and green 1.
		Screen.tap(settings, (Sprite) Screen.get(settings, "mResumeSprite"));
		assertTrue(settings.isFinishing());
		assertNull(Screen.next(settings));
		Sprite striker1 = Screen.get(match, "mStriker1");
		assertEquals(0, striker1.getRed(), 0f);
		assertEquals(1, striker1.getGreen(), 0f);
	}

	@Test
	public void afterAGameOverTheIconEndsTheMatch() {
		PlayHockey match = Robolectric.buildActivity(PlayHockey.class).setup().get();
		// A score of 7 for player 2 ends the match, so the icon sets game_state 2 and finishes the
		// match as well.
		Screen.set(match, "player2Score", 7);
		Screen.tap(match, (Sprite) Screen.get(match, "mSettings"));
		assertEquals(2, GlobalHockey.game_state);
		assertEquals(SettingHockey.class, Screen.next(match));
		assertTrue(match.isFinishing());
	}

	@Test
	public void continueStartsOneNewMatch() {
		SettingHockey settings = open(2);
		Sprite next = Screen.get(settings, "mContinueSprite");
		assertTrue(Screen.contains(settings.getEngine().getScene().getTopLayer(), next));
		// Continue must start exactly one PlayHockey and finish settings.
		Screen.tap(settings, next);
		assertEquals(PlayHockey.class, Screen.next(settings));
		assertNull(Screen.next(settings));
		assertTrue(settings.isFinishing());
	}

	private static SettingHockey open(int pGameState) {
		// game_state is set before setup(), as the screen reads it while being built to choose its
		// buttons.
		GlobalHockey.game_state = pGameState;
		return Robolectric.buildActivity(SettingHockey.class).setup().get();
	}
}
