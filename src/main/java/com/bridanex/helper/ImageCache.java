/*
 * Loads the game's assets in two phases on game.assetManager. splashLoad only queues files by
 * name. Once the manager has finished loading, splashLoaded fetches each asset and hands it to the
 * screens, the font holders, AudioModule and the animations. It then reads the level data,
 * switches to the menu screen, loads ads and may start music. The layer, row and column fields
 * serve as loop counters for both load and splashLoaded.
 */
package com.bridanex.helper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.bridanex.acpuzzle.SGame;
import com.bridanex.add.Bfonts;
import com.bridanex.add.Bfonts2;

public class ImageCache {

	 /**
	  * atlas1 holds menu0.pack and atlas2 holds game0.pack; splashLoaded assigns both and also
	  * passes them to animMenu and animGame.
	  */
	 TextureAtlas atlas1, atlas2;

	 public Sprite ared, ablue, agreen, apink, ayellow, agrey, pred, pblue, pgreen,ppink, pyellow, pgrey;
	 public Sprite block;
	 public Sprite zlewo, zprawo, zgora, zdol;
	 public Sprite board;

	 int spriteIndex, spriteCount;
	 int slotOne, slotTwo, slotThree;
	
	 SGame game;

	public ImageCache(SGame _game) {
		game = _game;
	}

	 /**
	  * Queuing here loads nothing yet, and each name must match the one used in splashLoaded
	  * exactly, because AssetManager.get throws for an asset it has not loaded.
	  */
	 public void splashLoad() {
     	 game.assetManager.load("fadeatlas.pack", TextureAtlas.class);

		 game.assetManager.load("menuback.jpg", Texture.class);
		 game.assetManager.load("levelback.jpg", Texture.class);
		 game.assetManager.load("gameback.jpg", Texture.class);
		 game.assetManager.load("goodwork.jpg", Texture.class);
		 game.assetManager.load("complete.jpg", Texture.class);
		 game.assetManager.load("levelselect.jpg", Texture.class);

     	 game.assetManager.load("font.fnt", BitmapFont.class);
     	 game.assetManager.load("font2.fnt", BitmapFont.class);

		 game.assetManager.load("click.wav", Sound.class);
		 game.assetManager.load("goodwork.wav", Sound.class);
		 game.assetManager.load("complete.wav", Sound.class);
		 game.assetManager.load("music.mp3", Music.class);
		 game.assetManager.load("put1.wav", Sound.class);
		 game.assetManager.load("put2.wav", Sound.class);
		 game.assetManager.load("put3.wav", Sound.class);
		 game.assetManager.load("put4.wav", Sound.class);
		 game.assetManager.load("put5.wav", Sound.class);
		 game.assetManager.load("put6.wav", Sound.class);
		 game.assetManager.load("get.wav", Sound.class);
		 game.assetManager.load("levelin.wav", Sound.class);
		 game.assetManager.load("noboard.wav", Sound.class);


        game.assetManager.load("menu0.pack", TextureAtlas.class);
        game.assetManager.load("game0.pack", TextureAtlas.class);

   }

	 int layer, row, column;

	 // Reads 60 boards of 6x6 cells from the binary level file
	 void load() {
			   // The file needs at least 60 * 36 = 2160 bytes, or the last reads run past the end
			   // of boardS.
			   game.gameScreen.boardS = Gdx.files.internal("acpuzzle.bin").readBytes();
		   
       for (layer=0; layer < 60; layer++)
       for (row=0; row < 6; row++)
       for (column=0; column < 6; column++)
       game.gameScreen.board[column][row][layer] = game.gameScreen.boardS[column+row*6+layer*36];
		
	 }


	 /**
	  * Call this only after every file queued in splashLoad has finished loading. Screens and
	  * animations are filled first, and the screen switch comes only near the end, so the menu
	  * never draws before its textures and sprites are set.
	  */
	 public void splashLoaded() {

       game.gameScreen.effect.load(Gdx.files.internal("particle"), Gdx.files.internal("data"));
       // Wrapping the list in a new Array gives gameScreen its own copy of the emitter list.
       game.gameScreen.emitters = new Array<>(game.gameScreen.effect.getEmitters());

		 game.menuScreen.background = game.assetManager.get("menuback.jpg", Texture.class);
		 game.menuScreen.background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			 game.gameScreen.lbackground = game.assetManager.get("levelback.jpg", Texture.class);
			 game.gameScreen.lbackground.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			 game.gameScreen.background = game.assetManager.get("gameback.jpg", Texture.class);
			 game.gameScreen.background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			 game.gameScreen.goodworkback = game.assetManager.get("goodwork.jpg", Texture.class);
			 game.gameScreen.goodworkback.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			 // The over screen reuses the same goodwork texture object, so it is not loaded twice,
			 // and disposing it affects both screens.
			 game.overScreen.background = game.gameScreen.goodworkback;
			 game.completeScreen.background = game.assetManager.get("complete.jpg", Texture.class);
			 game.completeScreen.background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			 game.menuScreen.background2 = game.assetManager.get("levelselect.jpg", Texture.class);
			 game.menuScreen.background2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

			Bfonts.font = game.assetManager.get("font.fnt", BitmapFont.class);
			// Linear filtering on the font's page texture keeps glyphs smooth when the text is
			// scaled.
			Bfonts.font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			Bfonts2.font = game.assetManager.get("font2.fnt", BitmapFont.class);
			Bfonts2.font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

			 AudioModule.click = game.assetManager.get("click.wav", Sound.class);
			 AudioModule.goodwork = game.assetManager.get("goodwork.wav", Sound.class);
			 AudioModule.complete = game.assetManager.get("complete.wav", Sound.class);
			 AudioModule.mmain = game.assetManager.get("music.mp3", Music.class);
			 AudioModule.put1 =  game.assetManager.get("put1.wav", Sound.class);
			 AudioModule.put2 = game.assetManager.get("put2.wav", Sound.class);
			 AudioModule.put3 = game.assetManager.get("put3.wav", Sound.class);
			 AudioModule.put4 = game.assetManager.get("put4.wav", Sound.class);
			 AudioModule.put5 = game.assetManager.get("put5.wav", Sound.class);
			 AudioModule.put6 = game.assetManager.get("put6.wav", Sound.class);
			 AudioModule.get = game.assetManager.get("get.wav", Sound.class);
			 AudioModule.levelin = game.assetManager.get("levelin.wav", Sound.class);
			 AudioModule.noboard = game.assetManager.get("noboard.wav", Sound.class);

			// The fade atlas is assigned here, before fadeAnim.aLoad is called below.
			game.fadeAnim.atlas = game.assetManager.get("fadeatlas.pack", TextureAtlas.class);
			 atlas1 = game.assetManager.get("menu0.pack", TextureAtlas.class);
			 atlas2 = game.assetManager.get("game0.pack", TextureAtlas.class);

			game.gameScreen.sback = atlas2.createSprite("sback");
			game.gameScreen.sback.setSize(26.0f, 26.0f);
			game.gameScreen.sobw = atlas2.createSprite("obw");
			game.gameScreen.sobw.setSize(32.0f, 32.0f);

		 game.menuScreen.sf1 = atlas1.createSprite("sf1");
		 	 game.menuScreen.sf2 = atlas1.createSprite("sf2");
		 game.menuScreen.ms1 = atlas1.createSprite("ms1");
		 	 game.menuScreen.ms2 = atlas1.createSprite("ms2");
		 // Dividing width and height by the same 3.8 keeps each toggle's aspect ratio: a 114x76
		 // region becomes about 30x20.
		 game.menuScreen.sf1.setSize(game.menuScreen.sf1.getWidth()/3.8f, game.menuScreen.sf1.getHeight()/3.8f);
		 	 game.menuScreen.sf2.setSize(game.menuScreen.sf2.getWidth()/3.8f, game.menuScreen.sf2.getHeight()/3.8f);
		 game.menuScreen.ms1.setSize(game.menuScreen.ms1.getWidth()/3.8f, game.menuScreen.ms1.getHeight()/3.8f);
		 	 game.menuScreen.ms2.setSize(game.menuScreen.ms2.getWidth()/3.8f, game.menuScreen.ms2.getHeight()/3.8f);
			 game.menuScreen.levsel = atlas1.createSprite("lselect");
			 game.menuScreen.levsel.setSize(50f, 50f);
			 game.menuScreen.levok = atlas1.createSprite("ok");
			 game.menuScreen.levok.setSize(30f, 30f);
			 game.menuScreen.lefta = atlas1.createSprite("lefta");
			 game.menuScreen.lefta.setSize(60f, 60f);
			 game.menuScreen.righta = atlas1.createSprite("righta");
			 game.menuScreen.righta.setSize(60f, 60f);
			 game.menuScreen.lock = atlas1.createSprite("lock");
			 game.menuScreen.lock.setSize(30f, 38f);
         	 
         	 // klocekSmall must be at least as long as klocekBig. Index 0 takes region "s1", and
         	 // each index gets two separate sprites from one region, sized 26 and 12.
         	 for (column=0; column < game.gameScreen.klocekBig.length; column++) {
			   game.gameScreen.klocekBig[column] =  atlas2.createSprite("s"+(column+1));
			   game.gameScreen.klocekBig[column].setSize(26.0f, 26.0f);
			   game.gameScreen.klocekSmall[column] =  atlas2.createSprite("s"+(column+1));
			   game.gameScreen.klocekSmall[column].setSize(12.0f, 12.0f);
			 }
			 

			game.fadeAnim.aLoad();


           // Both animations draw from the atlases loaded above instead of loading their own.
           game.animMenu.loadedNoOwnAtlas("amenu.json", "loop", atlas1);  
           game.animGame.loadedNoOwnAtlas("game.json", "loop", atlas2);  
		   
		   // load resets the shared column counter that the loop above left at klocekBig.length.
		   load();
			 
			game.setScreen(game.menuScreen);
		game.actionResolver.loadinterstitialAds();
           if (game.menuScreen.mso) AudioModule.playMmain();

	 }


}
