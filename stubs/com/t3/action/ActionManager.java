package com.t3.action;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the T3 engine's action manager: hands out combo actions by id. */
public class ActionManager {
	private final List<ComboAction> actions = new ArrayList<>();

	public ComboAction create(boolean managed) {
		ComboAction action = new ComboAction(actions.size());
		actions.add(action);
		return action;
	}

	public ComboAction get(int id) {
		return actions.get(id);
	}
}
