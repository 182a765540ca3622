/*
 * Entry point for the shared game code: it builds two batches with the same fixed 320 by 480
 * projection, every screen and animation helper, and then starts on the splash screen. Each screen
 * and helper is constructed with this object, whose public fields hold the shared state and the
 * platform calls. Each render measures the wall-clock time since the previous frame and passes it
 * to the current screen. Pausing saves progress and pauses music, and resuming restarts music.
 */
package com.bridanex.acpuzzle;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bridanex.acpuzzle.screens.CompleteScreen;
import com.bridanex.acpuzzle.screens.EditorScreen;
import com.bridanex.acpuzzle.screens.GameScreen;
import com.bridanex.acpuzzle.screens.MenuScreen;
import com.bridanex.acpuzzle.screens.OverScreen;
import com.bridanex.acpuzzle.screens.SplashScreen;
import com.bridanex.add.Anim;
import com.bridanex.add.Fade;
import com.bridanex.add.LoadSave;
import com.bridanex.helper.AudioModule;
import com.bridanex.helper.ImageCache;
import com.bridanex.helper.Strings;

public class SGame extends Game implements ApplicationListener {
	
	public SplashScreen splashScreen;
	public GameScreen gameScreen;
	public MenuScreen menuScreen;
	public OverScreen overScreen;
	public EditorScreen editorScreen;
	public CompleteScreen completeScreen;
	public Anim animGame;
	public Anim animMenu;
	public Fade fadeAnim;
	/**
	 * Created with the object, before create() runs, and disposed in dispose().
	 */
	public AssetManager assetManager = new AssetManager();
	public SpriteBatch spriteBatch;
	public PolygonSpriteBatch polyBatch;
	public ImageCache imageCache;
	public StringBuilder reklama;
	public LoadSave loadSave;
	public Strings mStrings;
	public boolean ionline = false;
	public long lastFrameTime = 0;
	long frameTime = 0;
	public double deltaTime=0;
	/**
	 * Filled with twelve Anim objects in create(); the loop bound there must match this length.
	 */
	public Anim[] squareexit = new Anim[12];
	public Add actionResolver;
	/**
	 * Loop counters shared by the loops in create().
	 */
	int i,i2,i3;
	
	
	public SGame(Add actionResolver,boolean online) {
		this.actionResolver = actionResolver;
		this.ionline = online;
	}
	
	@Override
	public void create() {
		spriteBatch = new SpriteBatch();
		polyBatch = new PolygonSpriteBatch();
		// moze byc wiekszy dla kompi
		spriteBatch.getProjectionMatrix().setToOrtho2D(0,0,320,480);
		// Both batches draw in the same 320 by 480 world units whatever the screen size; resize()
		// leaves the projection unchanged.
		polyBatch.getProjectionMatrix().setToOrtho2D(0,0,320,480);
		
		splashScreen = new SplashScreen(this);
		splashScreen.speedFade = 1;
		
		imageCache = new ImageCache(this);
		gameScreen = new GameScreen(this);
		menuScreen = new MenuScreen(this);
		overScreen = new OverScreen(this);
		editorScreen = new EditorScreen(this);
		completeScreen = new CompleteScreen(this);
		fadeAnim = new Fade(this);
		animMenu = new Anim(this);
		animGame = new Anim(this);
	    
	    for (i=0;i<12;i++) {
	    	squareexit[i] = new Anim(this); 
	    }
	    
		gameScreen.finit_particle();
		// The splash screen becomes current here, so the first render draws it.
		this.setScreen(splashScreen);
		// Runs on the thread executing create(), which the Android implementation raises to
		// maximum priority.
		actionResolver.proces();
		
		AudioModule.init(this);
	    menuScreen.sfo=true;
	    menuScreen.mso=true;
	    // All 60 entries of rundy are cleared and only entry 0 is set, before loadSave.load()
	    // runs.
	    for (i=0;i<60;i++) {
	    	menuScreen.rundy[i] = false;
	    }
	    
	    menuScreen.rundy[0] = true;
	    
	    loadSave = new LoadSave(this);
	    loadSave.load();
	    
		mStrings = new Strings(this);
		mStrings.checkLang();
		lastFrameTime = System.currentTimeMillis();
	    
	}
	
	@Override
	public void dispose() {
		spriteBatch.dispose();
		polyBatch.dispose();
		// Only the two batches and the asset manager are disposed here; screens and other helpers
		// are not.
		assetManager.dispose();
	}
		
	@Override
	public void pause() {
		// Progress is written on every pause, which libGDX also calls before the app is closed.
		loadSave.save();
		
		AudioModule.pauseMmain();
	}

	@Override
	public void render() {
		frameTime = System.currentTimeMillis();
		// Seconds since the previous frame, for example 1016 ms minus 1000 ms gives 0.016. create()
		// sets lastFrameTime, so the first frame counts from the end of create().
		deltaTime = (frameTime - lastFrameTime)/1000.0f;
		lastFrameTime = frameTime;	
		// getScreen() must not be null here; create() sets the splash screen before the first
		// frame.
		this.getScreen().render((float)deltaTime);
	
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void resume() {
		
		// Resume only restarts music; nothing is reloaded.
		AudioModule.playMmain();
		
	}

}
