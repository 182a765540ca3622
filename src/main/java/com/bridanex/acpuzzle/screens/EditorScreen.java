/*
 * A screen with no behaviour of its own beyond storing the game it is given.
 */
package com.bridanex.acpuzzle.screens;

import com.bridanex.acpuzzle.SGame;

public class EditorScreen extends ExtendScreen {

	public EditorScreen(final SGame game) {
		this.game = game;
	}
}
