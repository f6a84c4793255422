/*
 * Tests StartMenu's options menu: the item with id Menu.FIRST toggles the engine's method tracing
 * on and then off. Selecting any other id is not handled and leaves tracing off.
 */
package com.LorraVo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MethodTraceMenuTest {
	@Test
	public void theMenuItemTogglesMethodTracing() {
		Screen.defaults();
		StartMenu menu = Robolectric.buildActivity(StartMenu.class).setup().get();
		RoboMenu options = new RoboMenu(menu);
		menu.onCreateOptionsMenu(options);
		MenuItem trace = options.findItem(Menu.FIRST);
		assertNotNull(trace);

		assertTrue(menu.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, trace));
		assertTrue(menu.getEngine().isMethodTracing());
		// The return value of the second selection is not checked; only the toggle back to off is.
		menu.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, trace);
		assertFalse(menu.getEngine().isMethodTracing());

		// An id the menu never added must return false and leave tracing unchanged.
		assertFalse(menu.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(Menu.FIRST + 1)));
		assertFalse(menu.getEngine().isMethodTracing());
	}
}
