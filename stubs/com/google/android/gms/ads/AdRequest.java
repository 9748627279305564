// Stand-in for Google's mobile ads SDK, which cannot be had here: a request that asks for nothing more.
package com.google.android.gms.ads;

public class AdRequest {
	
	public static class Builder {
		
		/**
		 * The id is ignored here, unlike the SDK builder, which records it for test ads.
		 */
		public Builder addTestDevice(String _deviceId) {
			return this;
		}
		
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
