package com.bridanex.acpuzzle.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.bridanex.acpuzzle.SGame;

public class CompleteScreen extends ExtendScreen implements Screen 
{ 
	public Texture background;
	
	int i;
	int temp;
	int opcja;
	int submenu;

	
	public CompleteScreen(SGame game)
	{
		this.game = game;		     
	}

	
	
	@Override
	public void render(float delta) 
	{ // called when the screen should render itself
		starting(delta);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);		
		// screen rendering
		spriteBatch.begin();
		// The fade alpha tints the background, so fading in and out applies to it.
		spriteBatch.setColor(1,1,1,alpha);
		spriteBatch.draw(background, 0, 0,320,480);
		
		// Taps are ignored until the fade animation, run at double speed, reports it has finished;
		// only then does submenu 1 accept input.
		if(submenu == 0)
		{
			if(game.fadeAnim.Render(delta*2))
			{
				submenu = 1;
			}
		}
		else if(submenu == 1)
		{
			if(touch){fadeout = true;}
			
		}
		
		spriteBatch.end();
		
		fadeIn(delta);
	
		if(fadeOut(delta))
		{
			game.setScreen(game.menuScreen);
		}

		// Back, menu and home keys start the fade-out only after the animation has finished, the
		// same as a tap.
		if(Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.MENU) || Gdx.input.isKeyPressed(Keys.HOME))
		{
			if(submenu == 1)
			{
				fadeout = true;
			}
		}
		
	}
	
	void initAnim()
	{
	}
	
	public void reklamka()
	{
	  	  game.actionResolver.showAds(true);	 
	}
	
	@Override
	public void resize(int width, int height) 
	{ // called when the screen changes size
	}
	@Override
	public void show() 
	{ // called when this screen becomes the current screen
		
		fadein = true;
		fadeout = false;
		alpha = 0f;
		spriteBatch = game.spriteBatch;
		submenu = 0;
		
		// The animation is centred at 160,240, the middle of the 320x480 background.
		game.fadeAnim.Init(160,240, spriteBatch, "ikwadrat3");
		
	}
	@Override
	public void hide() 
	{ // called when this screen is no longer the current screen for a Game
	}
	@Override
	public void pause() 
	{ // called when the Application is paused, usually when it's not active
	}
	@Override
	public void resume() 
	{ // called when the Application is resumed from a paused state, usually when
		// it regains focus
	}
	@Override
	public void dispose() 
	{ // called when the Application is destroyed. Preceded by a call to pause().
	}

}
