/*
 * Declares the calls the shared game code makes into the platform: sharing, store links, banner
 * and interstitial ads, game-service sign-in, scores and achievements, device language and a
 * thread-priority hook.
 */
package com.bridanex.acpuzzle;

public interface Add {
	public StringBuilder reklama();
	public void share(String des,String liczba);
	public void goToMarket(int x);
	public void showAds(boolean show);
	
	public void loadAdmobAds();
	public void interstitialAds();
	public void loadinterstitialAds();
	
	
	public boolean getSignedInGPGS();
	public void loginGPGS();
	public void submitScoreGPGS(String leader,int punkty);
	public void unlockAchievementGPGS(String liczba);
	public void unlockAchievementIncGPGS(String liczba);
	public void getLeaderboardsGPGS();
	public void getLeaderboardGPGS(String leader);
	public void getAchievementsGPGS();
	
	public String getLanguage();
	public void proces();
}
