/*
 * Android side of Add, handed to the game at startup. Its ad methods do no ad work themselves;
 * each posts a numbered empty message to the handler it was given, and the activity's handler
 * turns those codes into banner or interstitial actions. Share and store calls start activities
 * through the stored context, and the language comes from the default locale. Most game-service
 * methods have empty bodies.
 */
package com.bridanex.acpuzzle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import java.util.Locale;

public class Native implements Add{
	
	Handler handler;
	Context appContext;
	boolean gpgs;
	boolean ionline = false;
	StringBuilder x = null;
	Activity activ;
	
	public Native(Context app,Handler mhandle,boolean online,Activity act) {
		this.handler = mhandle;
		this.appContext = app;	
		this.ionline = online;
		this.activ = act;
	}
	
	
	@Override
	public StringBuilder reklama() {
		// Clears the stored address as well as returning null, so a later goToMarket(2) opens
		// nothing until x is set again.
		x = null;
		return x;
	}
		
	@Override
	public void share(String des,String a) {
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
    	intent.setType("text/plain");
    	intent.putExtra(Intent.EXTRA_SUBJECT, des);
    	intent.putExtra(Intent.EXTRA_TEXT, a);
        // The chooser title is the body text a, not the subject des.
        appContext.startActivity(Intent.createChooser(intent, a));
	
	}
	
	@Override
	public void goToMarket(int x) {
	
		// Mode 0 opens the store search for the publisher, 1 does nothing, 2 opens the address
		// held in x, and does nothing while x holds none.
		if (x==0) {
			 appContext.startActivity(new Intent(Intent.ACTION_VIEW,
		                Uri.parse("market://search?q=pub:studio.example")));
		}else if (x==1) {
		
		} else if (x==2 && this.x != null) {
			appContext.startActivity(new Intent(Intent.ACTION_VIEW,
	                Uri.parse(this.x.toString())));
		}
	}
	

	// reklama podstawowa
	@Override
	public void showAds(boolean show) {
		// Code 1 makes the banner visible and code 0 hides it in SGameAndroid's handler.
		handler.sendEmptyMessage(show ? 1 : 0);		
	}

	
	/// Plugin Admob
	@Override
	public void loadAdmobAds() {
		// Code 7 asks the handler for a fresh banner request.
		handler.sendEmptyMessage(7);
	}
	
	@Override
	public void interstitialAds() {
		// Code 5 shows the interstitial when one is loaded, otherwise starts loading one.
		handler.sendEmptyMessage(5);
	}

	@Override
	public void loadinterstitialAds() {
		// Code 6 requests an interstitial only when none is loaded.
		handler.sendEmptyMessage(6);
	}	

	@Override
	public boolean getSignedInGPGS() {
		// Reports signed in without checking anything.
		return true;
	}

	
	//Google Play Game metody
	@Override
	public void loginGPGS() {
		// gpgs is never assigned in this class, so it stays false and the UI-thread task is not
		// posted.
		if (gpgs) {
		try {
			activ.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
				}
				
			});
		}catch (Exception e) {
			
		} }
	}

	@Override
	public void submitScoreGPGS(String leader, int punkty) {
	}

	@Override
	public void unlockAchievementGPGS(String liczba) {
	}

	@Override
	public void unlockAchievementIncGPGS(String liczba) {
	}

	@Override
	public void getLeaderboardsGPGS() {
	}
	@Override
	public void getLeaderboardGPGS(String leader) {
	}

	@Override
	public void getAchievementsGPGS() {

	}



	public void onActivityResult(int request, int response, Intent data) {
	}

	
	// Procesor Multimedi
	@Override
	public void proces() {
		 // SGame.create calls this, so the raised priority applies to the thread running create().
		 Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
	}


	//Jezyk urzadzenia
	@Override
	public String getLanguage() {
		// Returns the default locale's language code, such as "en".
		Locale locale = Locale.getDefault();
		return locale.getLanguage();
	}
	
}
