package com.t3.t3opengl;

import java.util.ArrayList;
import java.util.List;

import android.os.SystemClock;

/** Stand-in for the T3 engine's timers, on SystemClock.uptimeMillis(). */
public class TimerManager {
	/** Per timer: its start and its deadline. */
	private final List<long[]> timers = new ArrayList<>();

	public int request_timer() {
		long now = SystemClock.uptimeMillis();
		timers.add(new long[] { now, now });
		return timers.size() - 1;
	}

	public void timer_start(int id, int ms) {
		long now = SystemClock.uptimeMillis();
		timers.set(id, new long[] { now, now + ms });
	}

	/** Restarts the timer with no deadline. */
	public void timer_start(int id) {
		timers.set(id, new long[] { SystemClock.uptimeMillis(), Long.MAX_VALUE });
	}

	public boolean timer_isOvertime(int id) {
		return SystemClock.uptimeMillis() >= timers.get(id)[1];
	}

	public int timer_getTick(int id) {
		return (int) (SystemClock.uptimeMillis() - timers.get(id)[0]);
	}
}
