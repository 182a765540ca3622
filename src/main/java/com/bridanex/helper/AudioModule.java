/*
 * Holds the game's sound effects and background music in static fields, so any code can play them
 * without passing objects around. init stores the game, whose menuScreen flags sfo and mso gate
 * sound effects and music, and ImageCache.splashLoaded fills the sound fields from the asset
 * manager. Both steps must happen before the play methods run.
 */
package com.bridanex.helper;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.bridanex.acpuzzle.SGame;

public class AudioModule {

    public static SGame game;


	 public static void init(SGame _game) {
		 game = _game;
	 }
	
	 public static Sound click;
	 public static Sound goodwork;
	 public static Sound complete;
	 public static Sound put1;
	 public static Sound put2;
	 public static Sound put3;
	 public static Sound put4;
	 public static Sound put5;
	 public static Sound put6;
	 public static Sound get;
	 public static Sound levelin;
	 public static Sound noboard;
	 public static Music mmain;

	 /**
	  * Codes 0 to 11 map in the order of the fields, from click to noboard, and any other code
	  * plays nothing. If game or the chosen sound is still null, the call throws a
	  * NullPointerException.
	  */
	 public static void playSFX(int e) {
		 if (game.menuScreen.sfo) {
			 if (e == 0)	click.play(0.99f);
			 else if (e == 1)	goodwork.play(0.99f);
			 else if (e == 2)	complete.play(0.99f);
			 else if (e == 3)	put1.play(0.99f);
			 else if (e == 4)	put2.play(0.99f);
			 else if (e == 5)	put3.play(0.99f);
			 else if (e == 6)	put4.play(0.99f);
			 else if (e == 7)	put5.play(0.99f);
			 else if (e == 8)	put6.play(0.99f);
			 else if (e == 9)	get.play(0.99f);
			 else if (e == 10)	levelin.play(0.99f);
			 else if (e == 11)	noboard.play(0.99f);
		 }
	 }

	 /**
	  * Music only starts when the mso flag is on and mmain has been assigned; it then loops at 0.7
	  * volume.
	  */
	 public static void playMmain() {
		 if (game.menuScreen.mso && mmain != null) {
			 mmain.setLooping(true);
			 mmain.setVolume(0.7f);
			 mmain.play();
		 }
	 }

	 public static void pauseMmain() {
		 if (mmain != null)	mmain.pause();
	 }


}
