/*
 * Shows a splash image while the game's asset manager loads, updating it once per frame. When no
 * assets remain queued it turns on fade-out, and when fadeOut reports completion the image cache
 * is told the splash is done. show() loads the image and calls splashLoad on the cache, and hide()
 * releases the image and stores the ad check result in game.reklama.
 */
package com.bridanex.acpuzzle.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.bridanex.acpuzzle.SGame;

public class SplashScreen extends ExtendScreen implements Screen {
	Texture texture;
	SGame game;
	
	public SplashScreen(final SGame game) {
		this.game = game;
		// Catching back and menu here keeps those keys from reaching the platform from this point
		// on, so later screens can read them.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setCatchMenuKey(true);
	}
	
	@Override
	public void render(float delta) {
		
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		spriteBatch.begin();
			
			spriteBatch.setColor(1,1,1,alpha);
			spriteBatch.draw(texture, 0, 0, 320, 480);
				
		spriteBatch.end();	
		
		fadeIn(delta);
		if(fadeOut(delta)) game.imageCache.splashLoaded();
		
		game.assetManager.update();
		// wszystko wczytane - zaczynamy wygaszanie
		if(game.assetManager.getQueuedAssets() == 0)
		{
			// Fade-out starts only once the asset queue is empty, so the cache is told the splash
			// is done only after loading has finished.
			fadeout = true;
		}
		
	}
	
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		spriteBatch = game.spriteBatch;
		
		texture =  new Texture(Gdx.files.internal("developed_by.jpg"));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		
		game.imageCache.splashLoad();
		

		
	}

	@Override
	public void hide() 
	{
		// The texture is created anew in each show(), so hide() releases it every time.
		texture.dispose();
		dispose();
		game.reklama = game.actionResolver.reklama();
			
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
