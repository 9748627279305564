/*
 * Plays one of ten numbered sound clips when the user taps the matching image and briefly tilts
 * that image as feedback. onCreate inflates the layout, then initialize binds the views and
 * attaches the listeners, and initializeLogic creates the SoundPool, loads the ten clips and
 * requests the banner and interstitial ads. Each tap calls play on the shared pool, turns its
 * image 90 degrees and schedules a task on the shared Timer that turns the image back half a
 * second later. onDestroy cancels that Timer and releases the pool. The remaining public helpers
 * are marked deprecated and are not called from this class.
 */
package com.elrinor.bibi;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class NumeriActivity extends Activity {
	
	/**
	 * One Timer thread serves the reset tasks of all ten images, so overlapping taps queue up on
	 * it rather than starting new threads.
	 */
	private Timer _timer = new Timer();
	
	/**
	 * Each of these first holds the sample ID returned by load and is overwritten on the first tap
	 * by the stream ID returned by play, which is 0 if playback failed.
	 */
	private double uno = 0;
	private double due = 0;
	private double tre = 0;
	private double quattro = 0;
	private double cinque = 0;
	private double sei = 0;
	private double sette = 0;
	private double otto = 0;
	private double nove = 0;
	private double dieci = 0;
	private double x = 0;
	
	private LinearLayout linear1;
	private LinearLayout linear5;
	private LinearLayout linear4;
	private LinearLayout linear6;
	private LinearLayout linear7;
	private LinearLayout linear8;
	private LinearLayout linear9;
	private AdView adview2;
	private ImageView imageview10;
	private TextView textview2;
	private ImageView imageview11;
	private ImageView uno_;
	private ImageView due_;
	private ImageView tre_;
	private ImageView quattro_;
	private ImageView cinque_;
	private ImageView sei_;
	private ImageView sette_;
	private ImageView otto_;
	private ImageView nove_;
	private ImageView dieci_;
	/**
	 * Holds only the most recently scheduled reset task; replacing it does not cancel earlier
	 * tasks, which the Timer still runs.
	 */
	private TimerTask t;
	/**
	 * Created in initializeLogic, so it is non-null by the time any tap listener can run.
	 */
	private SoundPool num;
	private InterstitialAd add;
	private AdListener _add_ad_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.numeri);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		linear7 = (LinearLayout) findViewById(R.id.linear7);
		linear8 = (LinearLayout) findViewById(R.id.linear8);
		linear9 = (LinearLayout) findViewById(R.id.linear9);
		adview2 = (AdView) findViewById(R.id.adview2);
		imageview10 = (ImageView) findViewById(R.id.imageview10);
		textview2 = (TextView) findViewById(R.id.textview2);
		imageview11 = (ImageView) findViewById(R.id.imageview11);
		uno_ = (ImageView) findViewById(R.id.uno_);
		due_ = (ImageView) findViewById(R.id.due_);
		tre_ = (ImageView) findViewById(R.id.tre_);
		quattro_ = (ImageView) findViewById(R.id.quattro_);
		cinque_ = (ImageView) findViewById(R.id.cinque_);
		sei_ = (ImageView) findViewById(R.id.sei_);
		sette_ = (ImageView) findViewById(R.id.sette_);
		otto_ = (ImageView) findViewById(R.id.otto_);
		nove_ = (ImageView) findViewById(R.id.nove_);
		dieci_ = (ImageView) findViewById(R.id.dieci_);
		
		imageview10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		imageview11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				SketchwareUtil.showMessage(getApplicationContext(), "stiamo lavorando per voi");
			}
		});
		
		// The ten number listeners below follow the same pattern and differ only in their field,
		// their image and the literal sample ID passed to play.
		uno_.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Passes the literal sample ID 1, not the stored field, so it plays the first clip
				// loaded in initializeLogic only if the pool numbers samples in load order
				// starting at 1. The arguments are full left and right volume, priority 1, loop 0
				// (play once) and rate 1 (normal speed).
				uno = num.play(1, 1, 1, 1, 0, 1);
				uno_.setRotation(90);
				// The Timer runs this task on its own background thread, so the rotation reset is
				// posted to the UI thread, because views may only be changed there.
				t = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								uno_.setRotation(0);
							}
						});
					}
				};
				// 500 ms delay: an image tapped at time 0 is turned at 0 and turned back at about
				// 0.5 s. A second tap within that window schedules a second reset, and the first
				// reset still fires at its own time.
				_timer.schedule(t, 500);
			}
		});
		
		due_.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				due = num.play(2, 1, 1, 1, 0, 1);
				due_.setRotation(90);
				t = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								due_.setRotation(0);
							}
						});
					}
				};
				_timer.schedule(t, 500);
			}
		});
		
		tre_.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				tre = num.play(3, 1, 1, 1, 0, 1);
				tre_.setRotation(90);
				t = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								tre_.setRotation(0);
							}
						});
					}
				};
				_timer.schedule(t, 500);
			}
		});
		
		quattro_.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				quattro = num.play(4, 1, 1, 1, 0, 1);
				quattro_.setRotation(90);
				t = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								quattro_.setRotation(0);
							}
						});
					}
				};
				_timer.schedule(t, 500);
			}
		});
		
		cinque_.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				cinque = num.play(5, 1, 1, 1, 0, 1);
				cinque_.setRotation(90);
				t = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								cinque_.setRotation(0);
							}
						});
					}
				};
				_timer.schedule(t, 500);
			}
		});
		
		sei_.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				sei = num.play(6, 1, 1, 1, 0, 1);
				sei_.setRotation(90);
				t = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								sei_.setRotation(0);
							}
						});
					}
				};
				_timer.schedule(t, 500);
			}
		});
		
		sette_.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				sette = num.play(7, 1, 1, 1, 0, 1);
				sette_.setRotation(90);
				t = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								sette_.setRotation(0);
							}
						});
					}
				};
				_timer.schedule(t, 500);
			}
		});
		
		otto_.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				otto = num.play(8, 1, 1, 1, 0, 1);
				otto_.setRotation(90);
				t = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								otto_.setRotation(0);
							}
						});
					}
				};
				_timer.schedule(t, 500);
			}
		});
		
		nove_.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				nove = num.play(9, 1, 1, 1, 0, 1);
				nove_.setRotation(90);
				t = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								nove_.setRotation(0);
							}
						});
					}
				};
				_timer.schedule(t, 500);
			}
		});
		
		dieci_.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				dieci = num.play(10, 1, 1, 1, 0, 1);
				dieci_.setRotation(90);
				t = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								dieci_.setRotation(0);
							}
						});
					}
				};
				_timer.schedule(t, 500);
			}
		});
		
		// Built here, before initializeLogic runs, because initializeLogic passes this listener to
		// the interstitial and would pass null if the order were swapped. All four callbacks are
		// empty, so ad load, failure, open and close events cause nothing here.
		_add_ad_listener = new AdListener() {
			@Override
			public void onAdLoaded() {
			}
			@Override
			public void onAdFailedToLoad(int _errorCode) {
			}
			@Override
			public void onAdOpened() {
			}
			@Override
			public void onAdClosed() {
			}
		};
	}
	
	private void initializeLogic() {
		x = 0;
		// The pool allows at most 10 streams at once, matching the ten clips, on the music stream;
		// the last argument is the sample-rate converter quality, 0 here.
		num = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		// load returns a sample ID straight away while decoding goes on in the background, so a
		// tap that comes before the clip is ready can make play fail.
		uno = num.load(getApplicationContext(), R.raw.unouno, 1);
		due = num.load(getApplicationContext(), R.raw.duedue, 1);
		tre = num.load(getApplicationContext(), R.raw.tretre, 1);
		quattro = num.load(getApplicationContext(), R.raw.quattroquattro, 1);
		cinque = num.load(getApplicationContext(), R.raw.cinquecinque, 1);
		sei = num.load(getApplicationContext(), R.raw.seisei, 1);
		sette = num.load(getApplicationContext(), R.raw.settesette, 1);
		otto = num.load(getApplicationContext(), R.raw.ottootto, 1);
		nove = num.load(getApplicationContext(), R.raw.novenove, 1);
		dieci = num.load(getApplicationContext(), R.raw.diecidieci, 1);
		// The interstitial is built, given its listener and ad unit ID, and then asked to load.
		// The listener must be set before loadAd so that callbacks from that request reach it.
		add = new InterstitialAd(getApplicationContext());
		add.setAdListener(_add_ad_listener);
		add.setAdUnitId("YOUR_AD_UNIT_ID");
		add.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		adview2.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Cancelling the Timer drops pending rotation resets so they do not touch views after the
	 * activity is gone, and releasing the pool frees the loaded clips.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		_timer.cancel();
		num.release();
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Returns the left edge of the view in window coordinates, not screen coordinates, as the
	 * first element filled in by getLocationInWindow.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
