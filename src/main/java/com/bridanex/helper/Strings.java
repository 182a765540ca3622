/*
 * Looks up display text by index in a per-language table. checkLang turns the platform language
 * code into langs, and mText uses langs to pick the table before indexing it. As checkLang is
 * written, only a code starting with "de" changes the result: en, pl, it and es all set 0, so n_en
 * is used. A code matching none of these leaves langs as it was.
 */
package com.bridanex.helper;

import com.bridanex.acpuzzle.SGame;

public class Strings {


  /**
   * 0 selects n_en, 1 to 3 select n_pl, n_it and n_es, and 4 selects n_de; any other value falls
   * through to n_en. checkLang never sets 1 to 3, so those tables are reached only if langs is set
   * directly.
   */
  public int langs = 0;

    /**
     * Holds 33 entries, at indexes 0 to 32. Because it is the fallback, with langs 4 the call
     * mText(20) returns "Best win:   " from here.
     */
    String[] n_en = {
         "Tap to start!",
          "Instruction:\nTap left button to high jump,\ntap right button to long jump,\navoid all the obstacles!",
          "TAP TO TRY AGAIN",
          "Failure: ",

          "Level: ",
          "Best score: ",
          "Smaller score is better!",
          "Your score: ",

          "height: ",
          "blocks: ",

          "SCORE: ",
          "highscore: ",

          "TAP and hold to\nset block position!",

          "Instruction",
          " ",

          "ACHIEVEMENTS",
          "LEADERBOARDS",

          "Lose:   ",
          "Time:   ",
          "Your time:   ",
          "Best win:   ",
          "Played:   ",

          "Select your piece",
          "Select destination position",

         "Move ",

         "blue ",
         "yellow ",

         "(player1)",
         "(player2)",

         "(android)",

          "Connect Three based\non rules of the\ngame 'Neutreeko' by\nLars Ove Brekke",
          "link to Neutreeko website",
          "Game winner is\n"

    };

    /**
     * n_pl, n_it, n_es and n_de each hold 15 entries, while n_en holds more. mText gives n_en's
     * entry for an index past n_de.
     */
    String[] n_pl = {
            "GRAJ",
            "WIECEJ GIER",
            "INNE APPLIKACJE",
            "WYBIERZ POZIOM",
            "BARDZO LATWY",
            "LATWY",
            "NORMALNY",
            "TRUDNY",
            "BARDZO TRUDNY",
            "CZAS: ",
            "DOBRZE",
            "ZLE",
            "Dotknij aby kontunyowac!",
            "WYNIK",
            "Najlepszy wynik"
    };

    String[] n_it = {
            "GIOCA",
            "ALTRI GIOCHI",
            "ALTRE APP",
            "SCEGLI IL LIVELLO",
            "MOLTO FACILE",
            "FACILE",
            "NORMALE",
            "DIFFICILE",
            "MOLTO DIFFICILE",
            "T: ",
            "BUONO",
            "SBAGLIATO",
            "Toccare per continuare!",
            "PUNTEGGIO",
            "Miglior punteggio"
    };

    String[] n_es = {
            "JUGAR",
            "MAS JUEGOS",
            "MAS APPS",
            "ELIGE NIVEL",
            "MISMO FACIL",
            "FACIL",
            "NORMAL",
            "DIFICIL",
            "MISMO DIFICIL",
            "TIEMPO: ",
            "BUENO",
            "MAL",
            "Toque para continuar!",
            "PUNTOS",
            "Mejor puntuacion"
    };

    /**
     * The first eight entries match the meaning of n_en indexes 0 to 7, so mText(3) gives "Fehler:
     * " where n_en gives "Failure: ".
     */
    String[] n_de = {
            "Tippen Sie, um zu starten!",
            "Anleitung:\nTippen Sie auf die linke Taste, um Hochsprung,\ntippen Sie auf die rechte Maustaste auf Weitsprung,\nvermeiden Sie alle Hindernisse!",
            "TAP NOCH EINMAL VERSUCHEN",
            "Fehler: ",
            "Level: ",
            "Beste Punktzahl: ",
            "Kleinere Punktzahl ist besser!",
            "Ihr Ergebnis:",
            "x",
            "x",
            "x",
            "x",
            "x",
            "x",
            "x"
    };

	public Strings(SGame _game) {
		game = _game;
	}
	SGame game;
	
	 /**
	  * Keeps the raw code from the last checkLang call.
	  */
	 public String lang;

	 /**
	  * getLanguage must not return null, or startsWith throws. Matching is by prefix, so a code
	  * such as "de_AT" also selects 4.
	  */
	 public void checkLang() {
		
		lang = game.actionResolver.getLanguage();

		if (lang.startsWith("en")) {
			langs = 0;
		} else if (lang.startsWith("pl")) {
			langs = 0;
		} else if (lang.startsWith("it")) {
			langs = 0;
		} else if (lang.startsWith("es")) {
			langs = 0;
		} else if (lang.startsWith("de")) {
			langs = 4;
		}
	}

	/**
	 * e must be below the length of the table selected by langs, or the array access throws;
	 * only with langs 4 does e of 15 or more give the n_en entry instead.
	 */
	public String mText (int e) {
    // Trace for langs 4: mText(3) passes e < 15 and returns "Fehler: ", while mText(16) falls
    // through to n_en and returns "LEADERBOARDS".
    return (langs == 0) ? n_en[e] : (langs == 1) ? n_pl[e] : (langs == 2) ? n_it[e] : (langs == 3) ? n_es[e] : (langs == 4 && e < n_de.length) ? n_de[e] : n_en[e];
	}
}
