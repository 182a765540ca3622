/*
 * Persists the menu's sound and music flags and 60 per-round flags in libGDX Preferences. Loading
 * falls back to all rounds false when nothing has been saved yet.
 */
package com.bridanex.add;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.bridanex.acpuzzle.SGame;

public class LoadSave {
    private static final String AppNAME = "acpuzzleprogress";
    int index,index2;
    SGame game;
    byte[] rundy=new byte[60];

    public LoadSave(SGame game){
        this.game = game;
    }

    public void  load() {
        Preferences prefs = Gdx.app.getPreferences(AppNAME);
        // "save" is only a marker, written on every save, that tells a first run apart from a
        // stored state.
        if(prefs.contains("save")){
            game.menuScreen.sfo=prefs.getBoolean("sfx");
            game.menuScreen.mso=prefs.getBoolean("msx");
            index =0;
            while(index <60){
                game.menuScreen.rundy[index]=prefs.getBoolean("r"+index);
                index ++;
            }
        }
        else {
            index =0;
            while(index <60){
                game.menuScreen.rundy[index]=false;
                index ++;
            }
        }
    }

    public void save() {

        Preferences prefs = Gdx.app.getPreferences(AppNAME);
        prefs.putInteger("save", 1);
        prefs.putBoolean("sfx", game.menuScreen.sfo);
        prefs.putBoolean("msx", game.menuScreen.mso);
        index =0;
        while(index <60){
            prefs.putBoolean("r"+index,game.menuScreen.rundy[index]);
            index ++;
        }
        // Without flush, the values put above are not written to storage.
        prefs.flush();
    }

}
