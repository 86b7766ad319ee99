package com.t3.t3window;

/** Stand-in for the T3 engine's state button listener. */
public interface IStateButton {
	void state_change(StateButton button);
}
