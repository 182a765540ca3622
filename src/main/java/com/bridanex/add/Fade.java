/*
 * Plays a full-screen transition animation from "fade.json" through one Anim, with a named
 * animation chosen at random. The atlas field must be set before aLoad, and Init must run before
 * Render.
 */
package com.bridanex.add;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bridanex.acpuzzle.SGame;

import java.util.Random;

public class Fade {

    public TextureAtlas atlas;
    public Anim fadeA;
    /**
     * Seeded from the clock, so the choice of transitions differs between runs.
     */
    Random rand = new XSRandom(System.currentTimeMillis());
    int choice;

    public Fade(SGame game) {
        fadeA=new Anim(game);
    }
    public void aLoad()  {
        fadeA.loadedNoOwnAtlas("fade.json", "ikolo", atlas);
    }

    public String randomOut() {
        // nextInt(18) yields 0 to 17, and the chained conditional maps each value to an animation
        // name.
        choice = rand.nextInt(18);
        return choice==0?"ocos":(choice==1?"ocos2":(choice==2?"oexplod":(choice==3?"okolo":(choice==4?"okolo2":(choice==5?"okwadrat":(choice==6?"okwadrat2":(choice==7?"okwadrat3":(choice==8?"okwiat":(choice==9?"okwiat2":(choice==10?"okwiat3":(choice==11?"omeple":(choice==12?"omeple2":(choice==13?"oromb":(choice==14?"oshade":(choice==15?"ostar":(choice==16?"ostar2":(choice==17?"ostar3":"ostar4")))))))))))))))));
    }
    public String randomIn() {
        choice = rand.nextInt(18);
        return choice==0?"icos":(choice==1?"iexplod":(choice==2?"ikolo":(choice==3?"ikolo2":(choice==4?"ikolo3":(choice==5?"ikwadrat":(choice==6?"ikwadrat2":(choice==7?"ikwadrat3":(choice==8?"ikwiat":(choice==9?"ikwiat2":(choice==10?"ikwiat3":(choice==11?"imeple":(choice==12?"imeple2":(choice==13?"iromb":(choice==14?"ishade":(choice==15?"istar":(choice==16?"istar2":(choice==17?"istar3":"istar4")))))))))))))))));
    }


    /**
     * pose resets the bones before the new animation is set, so nothing is left over from the
     * previous transition. setTime(0) restarts the clock.
     */
    public void Init(float posx, float posy, SpriteBatch spriteBatch, String name){
        fadeA.setUp(spriteBatch);
        fadeA.pose();
        fadeA.setAnimation(name);
        fadeA.setPosition(posx, posy);
        fadeA.setScale(0.5f, 0.5f);
        fadeA.setTime(0);

    }

    /**
     * Returns true once the animation has passed its end. After that it draws nothing more.
     */
    public boolean Render(float delta){
        if(!fadeA.checkEnd()){
            fadeA.render(delta, false);
            return fadeA.checkEnd();
        } else return true;
    }
}
