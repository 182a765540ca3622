/*
 * Android activity that hosts the game: it checks network state, builds Native with the static
 * handler, and lays the game view out full screen with a bottom-centred banner above it. The
 * banner and interstitial sit in static fields that the static handler uses when Native posts
 * codes 0, 1, 5, 6 or 7; other codes are ignored. Both ads begin loading in onCreate, and the
 * banner starts hidden until the game asks for it. Lifecycle overrides besides onCreate and
 * onDestroy only call the superclass.
 */
package com.bridanex.acpuzzle;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SGameAndroid extends AndroidApplication {

    Add actionResolver;
	Context myContext;
    /**
     * Static so the static handler can reach it; it is set in onCreate, so a message handled
     * before then would find it null.
     */
    protected  static AdView adViewAD;
    public boolean ionline = false;
    /**
     * Static for the same reason as the banner, and also set in onCreate.
     */
    static InterstitialAd interstitial;
    boolean gpgs=false;
    
    
    /**
     * One handler shared by every instance; Native keeps a reference to it from onCreate and sends
     * it the ad codes.
     */
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            /*
             ************ Metody z SGame
             */
            
            /**********************
             * Dodawanie reklamy AdMob
             */
            case 0: {
                // Code 0 from showAds(false) hides the banner without unloading it.
                adViewAD.setVisibility(View.GONE);
                break;
            }
            case 1: {
            	adViewAD.setVisibility(View.VISIBLE);
                break;
            }
            
            case 5: {
    			// Code 5 shows a loaded ad and attaches a listener so closing it starts the next
    			// load; otherwise a load starts and nothing is shown on this call, so the game
    			// must ask again.
    			if (interstitial.isLoaded()) {
            	interstitial.show();
    			interstitial.setAdListener(new AdListener() {
    			    @Override
    			    public void onAdClosed() {
                    AdRequest adRequest2 = new AdRequest.Builder().build();
    			    // Reloading after close keeps an ad ready for the next code 5.
    			    interstitial.loadAd(adRequest2);
    			    // The posted runnable has an empty body, so nothing is sent back to the game
    			    // thread.
    			    Gdx.app.postRunnable( new Runnable() {

    					@Override
    					public void run() {
    					}
    			    });

    			    }
    		});
    		                  
    	} else {
    		AdRequest adRequest = new AdRequest.Builder().build();
    		interstitial.loadAd(adRequest);
    	}
              break; }
            case 6: {
            // The request is skipped only when an ad is already loaded; while a load is still
            // pending, another request is made.
            if(!interstitial.isLoaded()) {
            	AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
             break;}

          // reklama Admob
            case 7: {
                // Code 7 replaces the banner's ad with a fresh request and leaves its visibility
                // unchanged.
                AdRequest request = new AdRequest.Builder().build();
                adViewAD.loadAd(request);
                break;
            }

            }
        }
    };


    @Override
    public void onResume() {
        super.onResume();
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myContext = this;
    	ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        // Online only when an active network exists and reports CONNECTED; with no active network
        // the result is null, so offline.
        if (activeNetwork != null && activeNetwork.getState() == NetworkInfo.State.CONNECTED)  
        	{ ionline = true; } 	else { ionline = false; }
        
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Native gets this activity as both context and activity, plus the static handler, so its
        // ad calls end up in handleMessage.
        actionResolver = new Native(this, handler ,ionline,this);
		RelativeLayout layout = new RelativeLayout(this);        
		// requestWindowFeature must run before content is set, which happens at the end of this
		// method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);       
        // The game receives the same online flag that was given to Native.
        View gameView = initializeForView(new SGame(actionResolver,ionline));
        
        adViewAD = new AdView(this);
        adViewAD.setAdSize(AdSize.SMART_BANNER);
        adViewAD.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        AdRequest request = new AdRequest.Builder().build();
        // The banner starts loading now even though it is hidden at the end of onCreate.
        adViewAD.loadAd(request);
       
        layout.addView(gameView);
        // WRAP_CONTENT with the bottom and centre rules puts the banner at the bottom middle,
        // drawn over the game view because it is added second.
        RelativeLayout.LayoutParams rll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rll.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rll.addRule(RelativeLayout.CENTER_HORIZONTAL);
        
        layout.addView(adViewAD, rll);
        adViewAD.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        
        AdRequest adRequest2 = new AdRequest.Builder().build();
        	
        // The first interstitial load begins here, so code 5 can show one once it arrives.
        interstitial.loadAd(adRequest2); 

	    setContentView(layout);
        // Hidden after layout so the game fills the screen until showAds(true) sends code 1.
        adViewAD.setVisibility(View.GONE);
    }
    @Override
    public void onStart() {super.onStart();}
    
    @Override
	public void onStop() {super.onStop();} 

    @Override
    public void onDestroy() {
        // The banner is static, so it is destroyed with the activity that made it.
        adViewAD.destroy();
        super.onDestroy();
    }


    @Override
    public void onActivityResult(int request, int response, Intent data) {
        super.onActivityResult(request, response, data);
    }

}
