/*
 * Runs a 6x6 shape-filling puzzle: each level's layout is cut into up to twelve pieces shown in a
 * tray, the player drags them onto the target cells, and the level ends once every target cell is
 * covered. render drives everything through the string state what, stepping through the level
 * title and fades (levinit, levinittouch, levout, init, init2) into play (game), then out through
 * outgame to the next level, a restart, the menu or the completion screen. Level state lives in
 * shared arrays: boardTemp holds the current layout, boardTemp2 the piece on each cell and
 * boardDownS the tray picture. show must run before initLevel, because it creates the block
 * objects that initLevel fills.
 */
package com.bridanex.acpuzzle.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.bridanex.acpuzzle.SGame;
import com.bridanex.add.Bfonts;
import com.bridanex.add.Bfonts2;
import com.bridanex.add.Collision;
import com.bridanex.add.IntToString;
import com.bridanex.add.XSRandom;
import com.bridanex.helper.AudioModule;

import java.util.Random;

public class GameScreen extends ExtendScreen implements Screen {
	
	Random rand=new XSRandom(System.currentTimeMillis());
	
	public Texture background;
	public Texture goodworkback;
	public Texture lbackground;
	public Sprite sback,sobw;

	public Array<ParticleEmitter> emitters;
	public ParticleEffect effect;
	
	int audioput;
	public TextureAtlas atlas;
	
	public Sprite[] klocekBig=new Sprite[12], klocekSmall=new Sprite[12];
	/**
	 * Layouts as board[x][y][level] for 60 levels; a value above zero marks a target cell and
	 * gives the piece number (1-12) that covers it, so the pieces are cut from this same grid.
	 */
	public byte[][][] board=new byte[6][6][60];
	/**
	 * boardTemp is the current level's layout; boardTemp2 holds the 0-based piece index placed on
	 * each cell, or -1 when empty; the first index is the screen column and the second is the row
	 * counted down from the top.
	 */
	public byte[][] boardTemp=new byte[6][6], boardTemp2=new byte[6][6];
	public byte[] boardS=new byte[180];
	/**
	 * Tray picture: each active piece's 4x4 pattern is copied into its own 5x5 slot, leaving a
	 * one-cell gap between slots.
	 */
	public byte[][] boardDownS=new byte[20][15];
	
	public int level;
	int rowIndex,colIndex,pieceIndex;
	/**
	 * Also reused in paintBoard as the board's x origin (pieceIndex) and top y (minRow).
	 */
	int minRow,minCol;
	
	/**
	 * initLevel fills only slots 0-11 (piece numbers 1-12), so the last slot stays inactive.
	 */
	block[] klocek=new block[13];
	
	public GameScreen(SGame game){this.game=game;}
	
	/**
	 * One puzzle piece: its cell pattern shifted to the top-left of a 4x4 grid, its extent, and
	 * its drag state.
	 */
	public class block{
		public boolean active;
		boolean canInsert;
		private int cellRow,cellCol;
		int maxX,maxY;
		/**
		 * Set when a drag starts and left set after a successful drop, so false means the piece is
		 * still in the tray; only a failed drop clears it.
		 */
		public boolean moveable;
		public byte[][] klocek=new byte[4][4];
		public int przesX;
		/**
		 * przesY draws the dragged piece three cells above the touch point.
		 */
		public float przesY, sizeY2;
		float targetXFloat,targetYFloat;
		int targetX,targetY;
		/**
		 * 0-based piece index; selects the sprites and is the value written into boardTemp2.
		 */
		int what;
		
		/**
		 * Reads klocekBig[0], so the sprites must be loaded before any level is built.
		 */
		public void init(){
			for(cellRow=0;cellRow<klocek.length;cellRow++)
			for(cellCol=0;cellCol<klocek[0].length;cellCol++){
				klocek[cellRow][cellCol]=0;
			}
			active=false;
			moveable=false;
			maxX=0;
			maxY=0;
			
			przesY=klocekBig[0].getHeight()*3;
			sizeY2=klocekBig[0].getHeight()/2;
		}
		
		/**
		 * x and y must be below 4; maxX and maxY grow to the used width and height, which
		 * drawMiddle and insert rely on.
		 */
		public void set(byte what,int x, int y){
			klocek[x][y]=what;
			this.what=what-1;
			active=true;
			if(maxX<x+1)maxX=x+1;
			if(maxY<y+1)maxY=y+1;
		}
		
		public void drawMiddle(float x, float y){
			// Centres the piece horizontally on x, e.g. maxX 3 with 40-pixel cells gives przesX
			// 60.
			przesX=(int)(maxX/2f*klocekBig[0].getHeight());
			
			for(cellRow=0;cellRow<klocek.length;cellRow++)
			for(cellCol=0;cellCol<klocek[0].length;cellCol++){
				if(klocek[cellRow][cellCol]>0){
					klocekBig[what].setPosition(-(przesX) +x+cellRow*klocekBig[what].getHeight(), 
							przesY +y-cellCol*klocekBig[what].getHeight() );
					klocekBig[what].draw(spriteBatch);
				}
			}
		}
		
		/**
		 * Frees every cell holding this piece so it can be dropped again elsewhere.
		 */
		public void remove(){
			for(cellRow=0;cellRow<boardTemp2.length;cellRow++)
			for(cellCol=0;cellCol<boardTemp2[0].length;cellCol++){
				if(boardTemp2[cellCol][cellRow]==what)
					boardTemp2[cellCol][cellRow]=-1;
			}
		}
		
		public boolean insert(float x,float y){
			// Maps the touch point to the board cell under the piece's top-left cell, using the
			// same left edge (320-6*cell)/2 as paintBoard; adding half a cell makes the truncation
			// below pick the nearest cell, e.g. 40-pixel cells, przesX 40, x 150: 150-40-40+20=90,
			// 90/40 truncates to column 2.
			targetXFloat=x-przesX-(320-6*sback.getHeight())/2+klocekBig[0].getHeight()/2;
			// 402 is the top row's y in paintBoard, and the piece's first row is drawn at
			// y+przesY.
			targetYFloat=400+2-(przesY+y)+klocekBig[0].getHeight()/2;
			
			targetXFloat=(int)(targetXFloat/klocekBig[0].getHeight());
			targetYFloat=(int)(targetYFloat/klocekBig[0].getHeight());
			targetX=(int)targetXFloat;
			targetY=(int)targetYFloat;
			
			canInsert=true;
			// An anchor off the board rejects at once; otherwise every filled cell of the piece is
			// checked.
			if(targetX<0 || targetX>=6 || targetY<0 || targetY>=6) canInsert=false;
			else
			for(cellRow=0;cellRow<klocek.length;cellRow++)
			for(cellCol=0;cellCol<klocek[0].length;cellCol++){
				if(targetX+cellCol<6 && targetY+cellRow<6){
					if(klocek[cellCol][cellRow]>0){
						// Each filled cell must land on a target cell that is still empty.
						if((boardTemp[targetX+cellCol][targetY+cellRow]<=0) ||
								(boardTemp2[targetX+cellCol][targetY+cellRow]!=-1) )
							canInsert=false;
					}
				}
				else{
					// A filled cell past the board edge rejects the drop.
					if(klocek[cellCol][cellRow]>0)
						canInsert=false;
				}
					
			}
			
			
			// Cells are written only after the whole check passes, so a rejected drop leaves the
			// board unchanged and clears moveable, sending the piece back to the tray.
			if(canInsert){
				if(targetX>=0 && targetX<6 && targetY>=0 && targetY<6)
				for(cellRow=0;cellRow<klocek.length;cellRow++)
				for(cellCol=0;cellCol<klocek[0].length;cellCol++){
					if(targetX+cellCol<6 && targetY+cellRow<6)
					if((boardTemp[targetX+cellCol][targetY+cellRow]>0) &&
							(boardTemp2[targetX+cellCol][targetY+cellRow]==-1) &&
							(klocek[cellCol][cellRow]>0) )
								boardTemp2[targetX+cellCol][targetY+cellRow]=(byte)what;
						
				}
			}
			else moveable=false;
			
			return canInsert;
		}
		
	}
	
	
	public void finit_particle(){
		effect=new ParticleEffect();
	}
	/**
	 * Shows only the first emitter of emitters at x,y; emitters must be filled beforehand.
	 */
	void init_particle(int x,int y){
		effect.getEmitters().clear();
		effect.getEmitters().add(emitters.get(0));
		effect.setPosition(x,y);
		effect.start();
	}
	
	/**
	 * Replaces every block, so all drag and placement state is dropped.
	 */
	public void oneInit(){
		for(rowIndex=0;rowIndex<klocek.length;rowIndex++) klocek[rowIndex]=new block();
	}
	
	
	/**
	 * The level itself is built later, in the levout state, after the title screen is tapped.
	 */
	public void Init(int numberLevel){
		level=numberLevel;
		what="preinit";
		game.setScreen(game.gameScreen);
		game.fadeAnim.Init(320f/2,480f/2,spriteBatch,"ikwadrat");
		what="levinit";
		AudioModule.playSFX(10);
	}
	
	boolean solved;
	/**
	 * Solved when no target cell (boardTemp above 0) is still empty (-1) in boardTemp2.
	 */
	public boolean checkEnd(){
		solved=true;
		for(rowIndex=0;rowIndex<board.length;rowIndex++)
			for(colIndex=0;colIndex<board[0].length;colIndex++){
				if((boardTemp[rowIndex][colIndex]>0) && (boardTemp2[rowIndex][colIndex]==-1))
					solved=false;
			}
		return solved;
	}
	
	/**
	 * Resets the level from board, then derives the pieces and the tray from the layout.
	 */
	void initLevel(){
		for(rowIndex=0;rowIndex<board.length;rowIndex++)
			for(colIndex=0;colIndex<board[0].length;colIndex++){
				boardTemp[rowIndex][colIndex]=board[rowIndex][colIndex][level];
				boardTemp2[rowIndex][colIndex]=-1;
			}
		for(rowIndex=0;rowIndex<boardDownS.length;rowIndex++)
			for(colIndex=0;colIndex<boardDownS[0].length;colIndex++)
				boardDownS[rowIndex][colIndex]=0;
		for(rowIndex=0;rowIndex<klocek.length;rowIndex++)
			klocek[rowIndex].init();
		
		for(pieceIndex=1;pieceIndex<klocek.length;pieceIndex++){
			// 20 exceeds any grid index, so the first matching cell always sets both minimums; a
			// piece number absent from the layout leaves its block inactive.
			minRow=20; minCol=20;
			for(rowIndex=0;rowIndex<board.length;rowIndex++)
				for(colIndex=0;colIndex<board[0].length;colIndex++){
					if(boardTemp[rowIndex][colIndex]==pieceIndex){
						if(rowIndex<minRow) minRow=rowIndex;
						if(colIndex<minCol) minCol=colIndex;
					}
				}
			
			for(rowIndex=0;rowIndex<board.length;rowIndex++)
				for(colIndex=0;colIndex<board[0].length;colIndex++){
					if(boardTemp[rowIndex][colIndex]==pieceIndex){
						// Stores each cell relative to the piece's bounding-box corner; a piece
						// must fit in 4x4.
						klocek[pieceIndex-1].set((byte) pieceIndex,rowIndex-minRow,colIndex-minCol);
					}
				}
			
		}
		
		// Four piece slots per tray row.
		traySlotsPerRow=boardDownS.length/5f;
		// With 4 slots per row, slot k lands at column block k%4 and row block k/4, e.g. slot 5
		// fills tray cells [5..8][5..8]; twelve slots use three rows of 15 cells.
		for(rowIndex=0;rowIndex<klocek.length;rowIndex++){
			if(klocek[rowIndex].active)
			for(colIndex=0;colIndex<4;colIndex++)
				for(pieceIndex=0;pieceIndex<4;pieceIndex++){
					
					boardDownS[colIndex +(int)(rowIndex%traySlotsPerRow)*5]
					           [pieceIndex+(int)(rowIndex/traySlotsPerRow)*5]=klocek[rowIndex].klocek[colIndex][pieceIndex];
				}
		}
		
		// -1 means no piece is being dragged.
		moveKlocekNumber=-1;
	}
	
	int moveKlocekNumber;
	/**
	 * Draws the board's offset copy, cells and placed pieces, then the tray, then the dragged
	 * piece, and handles pick-up and drop from the current touch.
	 */
	void paintBoard(){
		// The first pass draws sobw 3 pixels left and 3 down behind each target cell.
		pieceIndex=(int)(320-sback.getHeight()*6)/2-3;
		minRow=399;
		for(rowIndex=0;rowIndex<6;rowIndex++)
		for(colIndex=0;colIndex<6;colIndex++){
			if(boardTemp[colIndex][rowIndex]>0){
				sobw.setPosition(pieceIndex+colIndex*sback.getHeight(), minRow-rowIndex*sback.getHeight());
				sobw.draw(spriteBatch);
			}
		}
		//back
		pieceIndex=(int)(320-sback.getHeight()*6)/2;
		minRow=402;
		for(rowIndex=0;rowIndex<6;rowIndex++)
			for(colIndex=0;colIndex<6;colIndex++){
				if(boardTemp[colIndex][rowIndex]>0){
					sback.setPosition(pieceIndex+colIndex*sback.getHeight(), minRow-rowIndex*sback.getHeight());
					sback.draw(spriteBatch);
				}
				if(boardTemp2[colIndex][rowIndex]>=0){
					klocekBig[boardTemp2[colIndex][rowIndex]].setPosition(pieceIndex+colIndex*sback.getHeight(), minRow-rowIndex*sback.getHeight());
					klocekBig[boardTemp2[colIndex][rowIndex]].draw(spriteBatch);
					// Picking a piece off the board starts a drag only if none is active, and
					// frees its cells at once.
					if(Collision.boxS(klocekBig[boardTemp2[colIndex][rowIndex]], x, y) && isTouching &&
							moveKlocekNumber<0 ){
						AudioModule.playSFX(9);
						klocek[boardTemp2[colIndex][rowIndex]].moveable=true;
						moveKlocekNumber=boardTemp2[colIndex][rowIndex];
						klocek[moveKlocekNumber].remove();
					}
				}
			}
		//border down klocek small
		for(rowIndex=0;rowIndex<klocekSmall.length;rowIndex++){
			// First tray pass draws every piece in translucent black offset by 2 pixels, as a
			// shadow under the normal pass.
			klocekSmall[rowIndex].setColor(0, 0, 0, 0.8f);
		}
		for(rowIndex=0;rowIndex<boardDownS.length;rowIndex++)
			for(colIndex=0;colIndex<boardDownS[0].length;colIndex++){
				if(boardDownS[rowIndex][colIndex]>0){
					trayKlocek=boardDownS[rowIndex][colIndex]-1;
					if(klocek[trayKlocek].active && !klocek[trayKlocek].moveable)
						paintKlocekSmall(trayKlocek,rowIndex,colIndex,2);
				}
			}
		
		//normal klocek small
		for(rowIndex=0;rowIndex<klocekSmall.length;rowIndex++){
			klocekSmall[rowIndex].setColor(1, 1, 1, 1);
		}
		for(rowIndex=0;rowIndex<boardDownS.length;rowIndex++)
			for(colIndex=0;colIndex<boardDownS[0].length;colIndex++){
				if(boardDownS[rowIndex][colIndex]>0){
					trayKlocek=boardDownS[rowIndex][colIndex]-1;
					if(klocek[trayKlocek].active && !klocek[trayKlocek].moveable){
						paintKlocekSmall(trayKlocek,rowIndex,colIndex,0);
						// The hit test runs right after paintKlocekSmall positions the sprite, so
						// it tests the cell just drawn.
						if(Collision.boxS(klocekSmall[trayKlocek], x, y) && isTouching &&
								moveKlocekNumber<0 ){
							AudioModule.playSFX(9);
							klocek[trayKlocek].moveable=true;
							moveKlocekNumber=trayKlocek;
						}
					}
				}
			}
		//drag move klocek
		if(moveKlocekNumber>=0){
			klocek[moveKlocekNumber].drawMiddle(x,y);
			if(!isTouching){
				if(klocek[moveKlocekNumber].insert(x, y)){
					// Picks a drop sound from 3 to 8.
					audioput=rand.nextInt(6)+3;
					if(audioput>8) audioput=3;
					AudioModule.playSFX(audioput);
						}
				else
					AudioModule.playSFX(11);
				
				moveKlocekNumber=-1;
			}
		}
		
	}
	/**
	 * Tray cells start at x 46 and y 185, stepping by the small sprite's height; przesuniecie
	 * shifts right and down for the shadow.
	 */
	void paintKlocekSmall(int what,int rowIndex,int colIndex,int przesuniecie){
		klocekSmall[what].setPosition(przesuniecie+46+rowIndex*klocekSmall[0].getHeight(), -przesuniecie+185-colIndex*klocekSmall[0].getHeight());
		klocekSmall[what].draw(spriteBatch);
	}
	void paintUI(){
		Bfonts2.setScale(0.39f);
		Bfonts2.setColor(1, 1, 1, 0.9f);
		Bfonts2.render(spriteBatch, "RESTART", 4, 475f, 320-4, "LEFT");
		// The what=="game" check keeps the buttons from firing again while outgame is fading.
		if(Bfonts2.overRect(x, y) && touch && what=="game")
		{
			AudioModule.playSFX(0);
			game.fadeAnim.Init(320f/2,480f/2,spriteBatch,"okwiat3");
			opcja=2;
			what="outgame";
		}		
		
		Bfonts2.setScale(0.39f);
		Bfonts2.setColor(1, 1, 1, 0.9f);
		Bfonts2.render(spriteBatch, "MENU", 0, 475f, 320-4, "RIGHT");
		if(Bfonts2.overRect(x, y) && touch && what=="game")
		{
			AudioModule.playSFX(0);
			game.fadeAnim.Init(320f/2,480f/2,spriteBatch,"okwiat3");
			opcja=0;
			what="outgame";
		}		
	}
	
	
	void paintLevelScreen(){
		spriteBatch.draw(lbackground, 0, 0, 320, 480);
		Bfonts.setScale(0.8f);
		Bfonts.setColor(1, 1, 1, 0.6f);
		Bfonts.render(spriteBatch, "Level\n"+IntToString.conv(level+1), 0, 370, 320, "CENTER");
		Bfonts.setScale(0.32f);
		Bfonts.setColor(0.8f, 0.8f, 0.8f, 0.7f);
		Bfonts.render(spriteBatch, "Touch to continue!", 0, 40, 320, "CENTER");
	}
	
	void paintGoodWork(){
		spriteBatch.draw(goodworkback, 0, 0, 320, 480);
		Bfonts.setScale(0.5f);
		Bfonts.setColor(0.9f, 0.9f, 0f, 0.99f);
		Bfonts.render(spriteBatch, "Good Work!!!", 0, 215, 320, "CENTER");
		Bfonts.setScale(0.32f);
		Bfonts.setColor(0.9f, 0.9f, 0.9f, 0.8f);
		Bfonts.render(spriteBatch, "Touch to continue!", 0, 40, 320, "CENTER");
	}
	
	
	/**
	 * Exit choice read when a fade ends: 0 menu, 1 level solved, 2 restart.
	 */
	int opcja=0;
	boolean touch2;
	@Override
	public void render(float delta) {
		starting(delta);
		
		spriteBatch.begin();
		
		if(what=="preinit"){
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			spriteBatch.end();
		}//routing preinit 
		
		else if(what=="levinit"){
			paintLevelScreen();
			game.fadeAnim.Render(2*delta);
			spriteBatch.end();
			if(game.fadeAnim.fadeA.checkEnd()){
				// Three in ten chance of an interstitial ad.
				if(rand.nextInt(10)<3)game.actionResolver.interstitialAds();
				what="levinittouch";
				// This fade is started here but rendered only in levout, after the tap.
				game.fadeAnim.Init(320f/2,480f/2,spriteBatch,"ocos2");
			}
		}//routing levinit 
		
		else if(what=="levinittouch"){
			paintLevelScreen();
			spriteBatch.end();
			if(touch){
				AudioModule.playSFX(0);
				what="levout";
			}
		}//routing levinittouch 
		
		else if(what=="levout"){
			paintLevelScreen();
			game.fadeAnim.Render(delta);
			spriteBatch.end();
			if(game.fadeAnim.fadeA.checkEnd()){
				// Building the level here serves the first entry, restarts and the next level
				// alike.
				initLevel();
				what="init";
				game.fadeAnim.Init(320f/2,480f/2,spriteBatch,"ikwadrat2");
			}
		}//routing levout
		
		
		else if(what=="init"){
			spriteBatch.draw(background, 0, 0, 320, 480);
			game.fadeAnim.Render(delta);
			spriteBatch.end();
			if(game.fadeAnim.fadeA.checkEnd()){
				what="init2";
				initAnim();
			}
		}//routing init
		
		else if(what=="init2"){
			spriteBatch.draw(background, 0, 0, 320, 480);
			game.animGame.render(delta,false);
			spriteBatch.end();
			
			if(game.animGame.checkEnd()){
				game.animGame.setAnimation("static");
				what="game";
			}
		}//routing init2
		
		else if(what=="game"){
			spriteBatch.draw(background, 0, 0, 320, 480);
			game.animGame.render(0,false);
			paintBoard();
			paintUI();
			spriteBatch.end();
			// Solving switches to outgame with opcja 1.
			if(checkEnd()){
				game.fadeAnim.Init(320f/2,480f/2,spriteBatch,"ostar3");
				opcja=1;
				what="outgame";
			}
		}//routing game
		
		else if(what=="outgame"){
			
			spriteBatch.draw(background, 0, 0, 320, 480);
			game.animGame.render(0,false);
			paintBoard();
			paintUI();
			game.fadeAnim.Render(delta);
			spriteBatch.end();
			
			if(game.fadeAnim.fadeA.checkEnd()){
				if(opcja==0){
					game.setScreen(game.menuScreen);
				}else
				if(opcja==1){
					// Marks the finished level before level is advanced; reaching 60 shows the
					// completion screen.
					game.menuScreen.rundy[level]=true;
									
					level++;
					if(level<60){
						AudioModule.playSFX(1);
						game.fadeAnim.Init(320f/2,480f/2,spriteBatch,"ishade");
						what="goodworklevel";
					}
					else{
						game.setScreen(game.completeScreen);
						AudioModule.playSFX(2);
					}
				}
				else
				{
					// Restart reuses the same level, which levout rebuilds.
					game.fadeAnim.Init(320f/2,480f/2,spriteBatch,"ishade");
					what="levinit";
					AudioModule.playSFX(10);
				}
			}
		}//routing outgame
		
		
		else if(what=="goodworklevel"){
			paintGoodWork();
			game.fadeAnim.Render(3*delta);
			spriteBatch.end();
			if(touch){
				AudioModule.playSFX(0);
				game.fadeAnim.Init(320f/2,480f/2,spriteBatch,"okolo2");
				what="goodworklevelout";
			}
		}//routing goodworklevel 
		
		else if(what=="goodworklevelout"){
			paintGoodWork();
			game.fadeAnim.Render(delta);
			spriteBatch.end();
			if(game.fadeAnim.fadeA.checkEnd()){
				game.fadeAnim.Init(320f/2,480f/2,spriteBatch,"ishade");
				what="levinit";
				AudioModule.playSFX(10);
			}
		}//routing goodworklevelout
		
		
		
		//fadein
		fadeIn(delta);
		if(fadeOut(delta)){
			if(opcja==0){
				game.setScreen(game.menuScreen);
			}else
			if(opcja==1){
				game.setScreen(game.overScreen);
			}
		}
		
		
		// In play, Back or Home leaves through the outgame fade to the menu; elsewhere it starts
		// the inherited fade-out, and the fadeout check keeps a held key from retriggering.
		if(Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.HOME))
			if(!fadeout){
				if(what=="game"){
					game.fadeAnim.Init(320f/2,480f/2,spriteBatch,"oshade");
					opcja=0;
					what="outgame";
				}
				else{
					fadeout=true;
					opcja=0;
					game.menuScreen.delay=1f;
				}
			}
		
	}//koniec render
	
	void initAnim(){
		game.animGame.setUp(spriteBatch);
		game.animGame.setAnimation("in");
		game.animGame.pose();
		game.animGame.setPosition(320f/2,480f/2);
		game.animGame.setScale(1,1);
		game.animGame.setTime(0);
	}
	
	@Override
	public void resize(int width, int height) {
	}
	
	@Override
	public void show() {
		// Resets the fade state, takes the shared batches and recreates all blocks before any
		// level is built.
		fadein=false;fadeout=false;alpha=1.0f;
			spriteBatch=game.spriteBatch;
			polyBatch=game.polyBatch;
			oneInit();
		
	}
	@Override
	public void hide() {
		// Three in six chance of an interstitial ad when leaving.
		if(rand.nextInt(6)<3)game.actionResolver.interstitialAds();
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

	
	float sqrtEstimate,sqrtNextEstimate;
	float traySlotsPerRow;
	
	int inext;
	/**
	 * Newton's method from a guess of liczba/100, at most 7 steps, stopping when a step changes by
	 * under 0.01; e.g. 400 goes 4, 52, 29.85, 21.62, 20.06, 20.0001, 20.0000 and returns about 20.
	 */
	float msqrt(float liczba){
		sqrtEstimate=Math.round(liczba/100);
		for(inext=0;inext<7;inext++) {
			sqrtNextEstimate=(liczba/sqrtEstimate+ sqrtEstimate)/2;
			if( Math.abs(sqrtNextEstimate-sqrtEstimate)<.01f) break;
			else sqrtEstimate=sqrtNextEstimate;
		}
		return sqrtNextEstimate;
	}
	
	void reklamka(boolean adm){
		game.actionResolver.showAds(adm);
	}
	
	int spareIndex,spareIndexM,spareIndexR;
	String what;
	String tempString;
	int trayKlocek;
}
