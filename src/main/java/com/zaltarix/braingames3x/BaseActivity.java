/*
 * Adds an optional banner ad beneath the content of subclass activities and ties it to the
 * activity lifecycle. A subclass calls setAd after its content view is set. Only when the
 * ConnectionDetector check passes does setAd inflate the ad_footer stub, put a new AdView into the
 * stub's linear_layout and start a request. The onResume, onPause and onDestroy overrides then
 * forward to that AdView, and getErrorReason turns load-failure codes into readable log text.
 */
package com.zaltarix.braingames3x;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zaltarix.braingames3x.util.AppConstants;
import com.zaltarix.braingames3x.util.ConnectionDetector;

public abstract class BaseActivity extends FragmentActivity{

	private static final String LOG_TAG = "BannerAdListener";
	private static final String AD_UNIT_ID = AppConstants.bannerId;
	
	/**
	 * Stays null if setAd was never called or found no connection, which is why each lifecycle
	 * override checks it first.
	 */
	private AdView adView;
	private ViewStub stub;
	private View inflated;
	ConnectionDetector conDetector;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	/**
	 * Call this once per activity instance, after setContentView, because findViewById must find
	 * the ad_footer stub and a ViewStub can be inflated only once.
	 */
	public void setAd(AdSize size){
		
		conDetector = new ConnectionDetector(this);
		if(conDetector.isConnectingToInternet()){
			
			stub = (ViewStub)findViewById(R.id.ad_footer);
	        inflated = stub.inflate();
	        adView = new AdView(this);
	        adView.setAdSize(size);
	        adView.setAdUnitId(AD_UNIT_ID);
			
	        adView.setAdListener(new AdListener() {
	            @Override
	            public void onAdClosed() {
	                Log.e(LOG_TAG, "onAdClosed");
	            }
	
	            @Override
	            public void onAdFailedToLoad(int errorCode) {
	                String message = "onAdFailedToLoad: " + getErrorReason(errorCode);
	                Log.e(LOG_TAG, message);
	            }
	
	            @Override
	            public void onAdLeftApplication() {
	                Log.e(LOG_TAG, "onAdLeftApplication");
	            }
	
	            @Override
	            public void onAdOpened() {
	                Log.e(LOG_TAG, "onAdOpened");
	            }
	
	            @Override
	            public void onAdLoaded() {
	                Log.e(LOG_TAG, "onAdLoaded");
	                // After inflation, the stub passes visibility changes on to the inflated
	                // footer, so the footer appears only once an ad has actually arrived.
	                stub.setVisibility(View.VISIBLE);
	                
	            }
	        });
	        
	        LinearLayout layout = (LinearLayout)inflated.findViewById(R.id.linear_layout);
	        layout.addView(adView);
	        AdRequest adRequest =
	                new AdRequest.Builder()
	                    .build();
	
	        adView.loadAd(adRequest);
		}
		
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    Log.e(LOG_TAG, "superonResume");
	    if (adView != null)
	        adView.resume();
	}
	
	@Override
	protected void onPause() {
		Log.e(LOG_TAG, "superonPause");
	    if (adView != null)
	    	adView.pause();
	    super.onPause();
	}
	@Override
	protected void onDestroy() {
	    Log.e(LOG_TAG, "superondestroy");
	    if (adView != null)
	    	adView.destroy();
	    super.onDestroy();
	}
	/**
	 * Maps an AdRequest error code to a label. For example, ERROR_CODE_NO_FILL gives "No fill",
	 * which is logged as "onAdFailedToLoad: No fill". Any other code gives an empty string.
	 */
	private String getErrorReason(int errorCode) {
	    String errorReason = "";
	    switch(errorCode) {
	        case AdRequest.ERROR_CODE_INTERNAL_ERROR:
	            errorReason = "Internal error";
	            break;
	        case AdRequest.ERROR_CODE_INVALID_REQUEST:
	            errorReason = "Invalid request";
	            break;
	        case AdRequest.ERROR_CODE_NETWORK_ERROR:
	            errorReason = "Network Error";
	            break;
	        case AdRequest.ERROR_CODE_NO_FILL:
	            errorReason = "No fill";
	            break;
	    }
	    return errorReason;
	}
}
