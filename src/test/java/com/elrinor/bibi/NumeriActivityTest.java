/*
 * Robolectric tests that start NumeriActivity and check its layout, its number buttons, its info
 * and back icons, the release of its SoundPool on destroy, and two helper methods. Each test
 * builds a fresh activity. The tests read the private field "num" and the pool's "mState" by
 * reflection, so renaming either one breaks them.
 */
package com.elrinor.bibi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioPlaybackConfiguration;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NumeriActivityTest {
	
	/** Starts the app as Android's launcher would: through its launch intent. */
	private NumeriActivity launch() {
		// When the manifest names no launcher activity this lookup gives null, and the next line
		// then fails with a NullPointerException.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.elrinor.bibi");
		assertEquals(NumeriActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(NumeriActivity.class, intent).setup().get();
	}
	
	@Test
	public void startsAsLauncherActivityWithItsScreen() {
		NumeriActivity activity = launch();
		int[] ids = {R.id.linear1, R.id.linear5, R.id.linear4, R.id.linear6, R.id.linear7, R.id.linear8, R.id.linear9, R.id.imageview10, R.id.textview2, R.id.imageview11, R.id.uno_, R.id.due_, R.id.tre_, R.id.quattro_, R.id.cinque_, R.id.sei_, R.id.sette_, R.id.otto_, R.id.nove_, R.id.dieci_};
		for (int id : ids) {
			assertNotNull(activity.findViewById(id));
		}
		// adview2 must inflate as an AdView, and not just as some view.
		assertTrue(activity.findViewById(R.id.adview2) instanceof AdView);
	}
	
	@Test
	public void numberButtonPlaysItsOwnSoundAndTurnsBack() throws Exception {
		NumeriActivity activity = launch();
		ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(activity, "num"));
		View button = activity.findViewById(R.id.quattro_);
		button.performClick();
		int[] sounds = {R.raw.unouno, R.raw.duedue, R.raw.tretre, R.raw.quattroquattro, R.raw.cinquecinque, R.raw.seisei, R.raw.settesette, R.raw.ottootto, R.raw.novenove, R.raw.diecidieci};
		for (int sound : sounds) {
			// Each sound must count as played exactly when it is quattro's own, so a wrong mapping
			// and an extra sound both fail.
			assertEquals(sound == R.raw.quattroquattro, pool.wasResourcePlayed(sound));
		}
		// Right after the click the button is at 90 degrees, and the loop below waits for it to
		// come back to 0.
		assertEquals(90f, button.getRotation(), 0f);
		// Each pass sleeps 100 ms and then runs what the main looper has queued. The loop stops at
		// rotation 0 or after 50 passes, which is about 5 seconds.
		for (int i = 0; i < 50 && button.getRotation() != 0f; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(0f, button.getRotation(), 0f);
	}
	
	@Test
	public void closingScreenReleasesSoundPool() {
		// This test builds the activity without the launch intent, so it does not depend on the
		// manifest.
		ActivityController<NumeriActivity> controller = Robolectric.buildActivity(NumeriActivity.class).setup();
		SoundPool pool = ReflectionHelpers.getField(controller.get(), "num");
		controller.destroy();
		// The pool's private state field, an internal of the framework, must show the released
		// player state once the screen is destroyed.
		assertEquals(AudioPlaybackConfiguration.PLAYER_STATE_RELEASED, (int) ReflectionHelpers.getField(pool, "mState"));
	}
	
	@Test
	public void infoIconShowsMessage() {
		launch().findViewById(R.id.imageview11).performClick();
		assertEquals("stiamo lavorando per voi", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void backIconClosesScreen() {
		NumeriActivity activity = launch();
		assertFalse(activity.isFinishing());
		activity.findViewById(R.id.imageview10).performClick();
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void helperCallsKeepTheirRules() {
		NumeriActivity activity = launch();
		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_multiple_choice, new String[] {"a", "b", "c", "d"}));
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setItemChecked(0, true);
		list.setItemChecked(2, true);
		list.setItemChecked(3, true);
		// Rows 0, 2 and 3 get checked and row 2 is then cleared, so the helper must return only 0
		// and 3, as doubles and in row order.
		list.setItemChecked(2, false);
		assertEquals(Arrays.asList(0.0, 3.0), activity.getCheckedItemPositionsToArray(list));
		Set<Integer> seen = new HashSet<Integer>();
		// 300 draws from 1..3 must each stay in range and must between them show all three values.
		// The chance that a fair draw misses one value is about 3·(2/3)^300.
		for (int i = 0; i < 300; i++) {
			int value = activity.getRandom(1, 3);
			assertTrue(value >= 1 && value <= 3);
			seen.add(value);
		}
		assertEquals(new HashSet<Integer>(Arrays.asList(1, 2, 3)), seen);
	}
}
