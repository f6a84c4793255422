/* Stand-in for AndEngine's ITimerCallback (org.anddev.andengine): what a TimerHandler calls. */
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	public void onTimePassed(final TimerHandler pTimerHandler);
}
