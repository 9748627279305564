// Stand-in for Google's mobile ads SDK, which cannot be had here: a plain view that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	
	public AdView(Context _context, AttributeSet _attrs) {
		super(_context, _attrs);
	}
	
	/**
	 * Empty here, whereas the SDK's AdView requests an ad and shows it.
	 */
	public void loadAd(AdRequest _request) {
	}
}
