// Stand-in for Google's mobile ads SDK, which cannot be had here: a request that carries its test devices.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
	
	private final List<String> testDevices;
	
	private AdRequest(List<String> _testDevices) {
		testDevices = _testDevices;
	}
	
	public static class Builder {
		
		private final List<String> testDevices = new ArrayList<String>();
		
		public Builder addTestDevice(String _deviceId) {
			testDevices.add(_deviceId);
			return this;
		}
		
		public AdRequest build() {
			return new AdRequest(new ArrayList<String>(testDevices));
		}
	}
}
