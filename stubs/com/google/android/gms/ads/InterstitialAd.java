// Stand-in for Google's mobile ads SDK, which cannot be had here: it answers every load as an ad
// network with no ad to give would.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	
	/** The ads SDK's error code for a request that was answered with no ad. */
	private static final int ERROR_CODE_NO_FILL = 3;
	
	private AdListener listener;
	
	public InterstitialAd(Context _context) {
	}
	
	public void setAdListener(AdListener _listener) {
		listener = _listener;
	}
	
	public void setAdUnitId(String _adUnitId) {
	}
	
	/**
	 * Every load fails at once, whereas the SDK loads asynchronously and can succeed.
	 */
	public void loadAd(AdRequest _request) {
		if (listener != null) {
			listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
		}
	}
}
