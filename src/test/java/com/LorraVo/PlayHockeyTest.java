/*
 * Drives a PlayHockey match in Robolectric: touches go to the content view through Screen.touch,
 * time passes through Screen.idle, and private fields such as the strikers, puck, scores and disks
 * are read or overwritten by reflection. setUp runs Screen.defaults() and builds a fresh match for
 * every test, so a shared setting changed by one test, such as particle_state, does not carry
 * over. A sound counts as played when the shadow SoundPool saw the path of its cached copy.
 */
package com.LorraVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.PointF;
import android.os.Vibrator;
import android.view.MotionEvent;

import java.io.File;

import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayHockeyTest {
	private PlayHockey match;

	@Before
	public void setUp() {
		Screen.defaults();
		match = Robolectric.buildActivity(PlayHockey.class).setup().get();
	}

	@Test
	public void fingerDragsStriker1AndTheComputerAnswers() {
		Sprite striker1 = Screen.get(match, "mStriker1");
		Sprite striker2 = Screen.get(match, "mStriker2");
		float striker2Y = striker2.getY();
		Screen.idle(300);
		// With no touch, the computer striker must hold still for 300 ms.
		assertEquals(striker2Y, striker2.getY(), 0.01f);

		// The down grabs striker 1 and the move drags it; its position is compared as top-left
		// plus 32 against the finger.
		Screen.touch(match, MotionEvent.ACTION_DOWN, 160, 352);
		Screen.touch(match, MotionEvent.ACTION_MOVE, 100, 420);
		Screen.idle(100);
		// The computer reacts within 100 ms, long before striker 1 reaches the finger.
		assertTrue(striker2.getY() > striker2Y);
		Screen.idle(900);
		// After 1000 ms in all, striker 1 sits under the finger to within one pixel.
		assertEquals(100, striker1.getX() + 32, 1f);
		assertEquals(420, striker1.getY() + 32, 1f);

		Screen.touch(match, MotionEvent.ACTION_UP, 100, 420);
		// A separate down and up somewhere else must move striker 1 there within 100 ms.
		Screen.touch(match, MotionEvent.ACTION_DOWN, 250, 300);
		Screen.touch(match, MotionEvent.ACTION_UP, 250, 300);
		Screen.idle(100);
		assertEquals(250, striker1.getX() + 32, 1f);
		assertEquals(300, striker1.getY() + 32, 1f);

		Sprite puck = Screen.get(match, "mPuck");
		assertFalse(played("mfx_hit.ogg"));
		// A touch at the puck's top-left plus 24, 30 drives the striker into the puck; the hit
		// sound must play within 50 ms.
		Screen.touch(match, MotionEvent.ACTION_DOWN, puck.getX() + 24, puck.getY() + 30);
		Screen.idle(50);
		assertTrue(played("mfx_hit.ogg"));
	}

	@Test
	public void goalsScoreAndTheSeventhEndsTheMatch() {
		// At x 100 the puck scores in the top goal, while the bouncing test uses x 40 to miss it.
		shootAtTopGoal(100);
		Screen.idle(300);
		assertEquals(1, (int) Screen.get(match, "player1Score"));
		assertEquals(0, ((TiledSprite) Screen.get(match, "mScore1")).getCurrentTileIndex());
		assertTrue(played("mfx_goal.ogg"));
		// A goal vibrates for 300 ms and puts one entity on layer 4, which is gone 2000 ms later.
		assertEquals(300, shadowOf((Vibrator) match.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		ILayer goalLayer = match.getEngine().getScene().getLayer(4);
		assertEquals(1, goalLayer.getEntityCount());
		Screen.idle(2000);
		assertEquals(0, goalLayer.getEntityCount());

		// Goals 2 to 7 each get 300 ms; after the seventh, layer 6 holds one entity and the puck's
		// y stays put over the next 500 ms.
		for (int goal = 2; goal <= 7; goal++) {
			shootAtTopGoal(100);
			Screen.idle(300);
		}
		assertEquals(7, (int) Screen.get(match, "player1Score"));
		assertEquals(1, match.getEngine().getScene().getLayer(6).getEntityCount());
		PointF puck = puck("pos");
		Screen.idle(500);
		assertEquals(puck.y, puck("pos").y, 0f);
		assertFalse(match.isFinishing());

		// About 2.5 s after the seventh goal, game_state becomes 2 and the match finishes after
		// starting SettingHockey.
		Screen.idle(2000);
		assertEquals(2, GlobalHockey.game_state);
		assertEquals(SettingHockey.class, Screen.next(match));
		assertTrue(match.isFinishing());
	}

	@Test
	public void aPuckOutsideTheMouthBouncesAndBurstsParticles() {
		Sprite red = Screen.get(match, "mRedSprite");
		Sprite green = Screen.get(match, "mGreenSprite");
		shootAtTopGoal(40);
		Screen.idle(300);
		assertEquals(0, (int) Screen.get(match, "player1Score"));
		// A miss bounces back: the puck's y now exceeds its previous y, so it moves down the rink.
		assertTrue(puck("pos").y > puck("prevPos").y);
		assertEquals(green.getX(), red.getX(), 0f);

		ParticleSystem particles = (ParticleSystem) match.getEngine().getScene().getLayer(5).getEntity(0);
		RectangleParticleEmitter emitter = particles.getParticleEmitter();
		// The emitter is centred at y 10 on the wall hit, parked at -300 after 2000 ms, then
		// reused on the next hit, as layer 5 still holds a single system.
		assertEquals(10, emitter.getCenterY(), 0f);
		Screen.idle(2000);
		assertEquals(-300, emitter.getCenterY(), 0f);

		shootAtTopGoal(40);
		Screen.idle(300);
		assertEquals(10, emitter.getCenterY(), 0f);
		assertEquals(1, match.getEngine().getScene().getLayer(5).getEntityCount());
	}

	@Test
	public void particlesOffBurstNothingOnAWallHit() {
		// particle_state is turned off only after setUp built the match, so the match must read it
		// at the moment of the hit.
		GlobalHockey.particle_state = 0;
		Sprite red = Screen.get(match, "mRedSprite");
		shootAtTopGoal(40);
		Screen.idle(300);
		// The hit still moves the red sprite to a positive x; only the particle burst is left out.
		assertTrue(red.getX() > 0);
		assertEquals(0, match.getEngine().getScene().getLayer(5).getEntityCount());
	}

	/** Whether the sound copied to the cache under this name was played. */
	private boolean played(String pCachedSound) {
		// SoundFactory names the cache copy after the asset path with each slash turned into an
		// underscore, so this name must follow that form.
		return shadowOf(match.getSoundManager().getSoundPool()).wasPathPlayed(new File(match.getCacheDir(), pCachedSound).getPath());
	}

	/** Sets the puck at x, high on the rink, moving up by 10 a tick. */
	private void shootAtTopGoal(float pX) {
		puck("pos").set(pX, 60);
		puck("prevPos").set(pX, 70);
	}

	private PointF puck(String pField) {
		// The puck is taken as the first element of disks; the PointF returned is the field's own
		// object, so setting it moves the puck.
		Object[] disks = Screen.get(match, "disks");
		return Screen.get(disks[0], pField);
	}
}
