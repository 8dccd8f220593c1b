package com.elderio.hindi.shayari.sms;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

/**
 * isOnline and showInternetDialog read the static mActivity, so an instance made with only a
 * Context cannot use them unless an Activity was set earlier.
 */
public class CommonFun 
{
	Context mContext;
	/**
	 * Static, so it holds the Activity most recently passed in and is shared by every instance.
	 */
	public static Activity mActivity;
	
	public CommonFun(Context mContext){
		this.mContext=mContext;
	}
	
	public CommonFun(Activity mOBJActivity) {
		CommonFun.mActivity=mOBJActivity;
	}

	/**
	 * Returns true only for MEDIA_MOUNTED. A read-only mount counts as unavailable.
	 */
	public static boolean checkExternalStorage(){

	    boolean mExternalStorageAvailable = false;
	    String state = Environment.getExternalStorageState();

	    if (Environment.MEDIA_MOUNTED.equals(state)) {
	        // We can read and write the media
	        mExternalStorageAvailable = true;

	    } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
	        // We can only read the media

	    } else {
	        // Something else is wrong. It may be one of many other states, but all we need
	        //  to know is we can neither read nor write

	    }
	    return mExternalStorageAvailable;
	}
	
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();

		/*
		 * NOTE: getActiveNetworkInfo() requires android.permission.ACCESS_NETWORK_STATE
		 */
		if (netInfo != null	&& netInfo.isConnectedOrConnecting()) {
			// A network that is still connecting also counts as online.
			return true;
		}
		return false;
	}

	public void showInternetDialog() 
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);

		// set title
		alertDialogBuilder.setTitle("Internet Access Error");

		// set dialog message
		alertDialogBuilder.setIcon(R.drawable.ic_launcher);
		alertDialogBuilder.setMessage("Internet access is currently not available in your device. Please connect your phone with internet and try again.")
		.setCancelable(false)
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,	int id) {
				// The dialog cannot be cancelled, so OK is the only way out, and it closes the
				// activity.
				mActivity.finish();
			}
		});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}
}
