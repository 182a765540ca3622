/*
 * Holds the fade and input state shared by screens: a subclass's render calls starting first,
 * draws with alpha, then calls fadeIn and fadeOut, switching screens once fadeOut reports alpha
 * below zero.
 */
package com.bridanex.acpuzzle.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bridanex.acpuzzle.SGame;
import com.bridanex.add.ZInput;

public class ExtendScreen 
{
	public boolean fadeout;
	public boolean fadein;
	public float alpha;  
	public float speedFade = 3f;
	SpriteBatch spriteBatch;
	PolygonSpriteBatch polyBatch;
	float delay,x,y,deltaM;
	boolean touch,isTouching;
	
	SGame game;
	boolean button;
	
	public ExtendScreen()
	{	init_fade();
	}
	
	public void init_fade()
	{
		fadeout = false;
		fadein = true;
		alpha = 0f;	
	}
	
	private long start = System.currentTimeMillis();
	private long diff;
	
	public void sleep(int fps) 
	{
		if(fps>0)
		{
			diff = System.currentTimeMillis() - start;

			// Integer division, so 30 fps gives 33 ms; only the part of that not yet spent since
			// the last call is slept.
			long targetDelay = 1000 / fps;
			if (diff < targetDelay)
			{
				try 
				{
					Thread.sleep(targetDelay - diff);
				} 
				catch (InterruptedException e) {
				}
			}
			start = System.currentTimeMillis();
		}
	}

	void starting(float delta)
	{
		// Caps the step at one 60th of a second, so a 0.05 s frame yields about 0.0167.
		deltaM = delta > 1f/60f ? 1f/60f : delta;
		x = ZInput.X();
		y = ZInput.Y();
		touch = Gdx.input.justTouched();
		isTouching = Gdx.input.isTouched();
	}
	

	public boolean fadeIn(float delta)
	{
		boolean kon = false;
		
		if(fadein)
		{
			fadeout = false;
			alpha = alpha + speedFade*delta;
			// At speed 3, a fade from zero passes 1 after about a third of a second, then alpha is
			// held at 1.
			if(alpha > 1)
			{
				fadein = false;
	
				alpha = 1;
				kon = true;
			}
		}
		
		return kon;
	}
	
	public boolean fadeOut(float delta)
	{
		boolean kon = false;
		
		if(fadeout)
		{
			fadein = false;
			alpha = alpha - speedFade*delta;
			if(alpha < 0)
			{
				kon = true;
			}
		}
		
		return kon;
	}
	
}
