/*
 * Shows a full-screen background and fades it in, then waits for a tap or a back, menu or home key
 * before fading out and returning to the menu screen. The submenu field drives this: stage 0 waits
 * for the opening fade, stage 1 waits for input, and stage 2 waits for the closing fade. show()
 * resets the stages, restarts the fade and requests an interstitial ad.
 */
package com.bridanex.acpuzzle.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.bridanex.acpuzzle.SGame;
import com.bridanex.helper.AudioModule;

public class OverScreen extends ExtendScreen implements Screen {
	int opcja, index, temp;
	int score;
	public Texture background;
	int submenu;

	public OverScreen(final SGame game) {
		this.game = game;
	}

	public void paint() {
	}

	@Override
	public void render(float delta) {
		sleep(30);
		starting(delta);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		spriteBatch.begin();

		spriteBatch.setColor(1f, 1f, 1f, alpha);
		spriteBatch.draw(background, 0, 0, 320, 480);


		if (submenu == 0) {

			paint();

			game.fadeAnim.Render(delta);
			// The stage changes on the fade's own end check rather than on the value Render
			// returns.
			if (game.fadeAnim.fadeA.checkEnd()) {
				submenu = 1;
			}

		} else if (submenu == 1) {
			paint();

		} else if (submenu == 2) {
			paint();

			game.fadeAnim.Render(delta);
			if (game.fadeAnim.fadeA.checkEnd()) {
				game.setScreen(game.menuScreen);
			}

		}
		spriteBatch.end();
		fadeIn(delta);
		fadeOut(delta);

		if (Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.MENU)
				|| Gdx.input.isKeyPressed(Keys.HOME) || Gdx.input.justTouched()) {
			// Input counts only in stage 1, so taps and keys during either fade are ignored.
			// Moving to stage 2 at once keeps a held key from starting the fade again.
			if (submenu == 1) {
				AudioModule.playSFX(0);
				submenu = 2;
				game.fadeAnim.Init(160f, 240f, spriteBatch, "oromb");
			}
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		submenu = 0;
		// Alpha starts at zero with fade-in on, so fadeIn() in render() brings the background up
		// gradually.
		fadein = true;
		fadeout = false;
		alpha = 0f;

		spriteBatch = game.spriteBatch;

		game.fadeAnim.Init(160f, 240f, spriteBatch, "ishade");
		
		game.actionResolver.interstitialAds();

	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
