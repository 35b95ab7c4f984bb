/*
 * Builds a cancelable dialog that shows a medium-rectangle banner ad. The no-argument
 * makeSimpleDialog checks that an Activity was given and that the device is connecting to the
 * internet, and returns null if either check fails. Otherwise it delegates to the Activity
 * version, which adds a new AdView to the dialog's layout, attaches a listener that only logs ad
 * events, and starts loading. The close button dismisses the dialog, and dismissal destroys that
 * dialog's AdView, while onDestroy destroys the one made last. Callers must handle a null dialog
 * before showing it.
 */
package com.zaltarix.braingames3x.adutils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.util.AppConstants;
import com.zaltarix.braingames3x.util.ConnectionDetector;

public class DialogBannerAd{

    private static final String LOG_TAG = "DialogBannerAdListener";
    /**
     * Read from AppConstants once, when the class is initialized.
     */
    private static final String AD_UNIT_ID = AppConstants.bannerId;
    private Activity mActivity;
    private AdView ad;
    ConnectionDetector conDetector;

    public DialogBannerAd(Activity activity){
        this.mActivity=activity;
    }

    /**
     * Each call creates a new AdView and stores it in ad, replacing any earlier one, so onDestroy
     * reaches only the most recent; dismissing a dialog destroys its own AdView.
     */
    public Dialog makeSimpleDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity,R.style.Theme_CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.setContentView(R.layout.dialog_ad_layout);

        LinearLayout linear = (LinearLayout)dialog.findViewById(R.id.linear_layout);
        // Built with the passed activity, which may differ from the one given to the constructor.
        ad = new AdView(activity);

        ad.setAdUnitId(AD_UNIT_ID);
        ad.setAdSize(AdSize.MEDIUM_RECTANGLE);
        linear.addView(ad);

        ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.e(LOG_TAG, "onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(int error) {
                // For example, ERROR_CODE_NO_FILL logs "onAdFailedToLoad: No fill".
                String message = "onAdFailedToLoad: " + getErrorReason(error);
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
            }

        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading starts here, before any caller shows the dialog.
        ad.loadAd(adRequest);

        dialog.setCancelable(true);
        // Copied into a final local so the dismiss listener destroys this dialog's ad even after a
        // later call replaces the field.
        final AdView dialogAd = ad;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dismissed) {
                dialogAd.destroy();
            }
        });
        Button button = (Button) dialog.findViewById(R.id.close);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * The four listed codes get a label; any other code yields an empty string.
     */
    private static String getErrorReason(int errorCode) {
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

    public Dialog makeSimpleDialog() {
        Dialog dialog = null;
        if (mActivity == null) {
            Log.e("*** makeSimpleDialog failed: no current Activity!", "error");
        } else {

            conDetector=new ConnectionDetector(mActivity.getApplicationContext());


            // Without a connection nothing is built or requested, and null is returned.
            if(conDetector.isConnectingToInternet()){
                dialog = makeSimpleDialog(mActivity);
            }

        }
        return dialog;
    }



    /**
     * Not an Activity callback: it runs only when code calls it, and reaches only the AdView of
     * the latest dialog, if there is one.
     */
    protected void onDestroy() {
        Log.e(LOG_TAG,"superondestroy");
        if(ad!=null){
            ad.destroy();
        }
    }

}
