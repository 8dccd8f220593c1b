package com.elderio.hindi.shayari.sms;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Base activity for the ad-showing screens. Subclasses must call setContentView before
 * ShowAdmobBanner, because the banner is added to the linAdmob view of the current layout.
 */
public class Advertise extends Activity 
{
	private AdView mAdView;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);		
	}
	
	public void ShowAdmobInterstitial(String strSlotID) 
	{
		interstitial = new InterstitialAd(this);
		// Insert the Ad Unit ID
		interstitial.setAdUnitId(strSlotID);

		// Request for Ads
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

		// Ad Listener
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// Shows the interstitial as soon as it has loaded, so each call leads to one
				// full-screen ad once it arrives.
				interstitial.show();

			}
		});
	}
	
	public void ShowAdmobBanner(String strSlotID)
	{
		ViewGroup.LayoutParams lparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		// Create a banner ad. The ad size and ad unit ID must be set before calling loadAd.
		mAdView = new AdView(this);
		mAdView.setAdUnitId(strSlotID);
		mAdView.setAdSize(AdSize.SMART_BANNER);		

		// Initiate a generic request to load it with an ad.  
		LinearLayout layout = (LinearLayout) findViewById(R.id.linAdmob);
		// Needs R.id.linAdmob in the current content view. Without it findViewById returns null
		// and addView throws.
		layout.addView(mAdView,lparams);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}	
}
