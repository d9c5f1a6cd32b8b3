/*
 * Robolectric tests that drive MainActivity only through its views. launch builds and sets the
 * activity up. pressCalculate fills the two name fields and clicks calcul. score reads the number
 * back out of result1. The tests check which views show before and after a calculation and after
 * raz, which Prov string each score band maps to, the SMS intent and its toast fallback, the
 * options menu, and that the interstitial stub logs exactly one show once the main looper idles.
 */
package com.selnevan.very;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Inclusive upper bound of each score band, so Prov(index + 1) is expected: a score of 70
	 * passes 60, 65 and 68 and stops at 74 (index 3), giving Prov4. The band loop relies on scores
	 * never exceeding 98, the upper limit asserted in calculate.
	 */
	private static final int[] BAND_TOPS = {60, 65, 68, 74, 78, 81, 83, 86, 89, 92, 95, 98};

	private MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private void pressCalculate(MainActivity activity) {
		((EditText) activity.findViewById(R.id.Tnom)).setText("Ann");
		((EditText) activity.findViewById(R.id.Lnom)).setText("Bob");
		activity.findViewById(R.id.calcul).performClick();
	}

	private String text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private int score(MainActivity activity) {
		String result = text(activity, R.id.result1);
		String mes2 = activity.getString(R.string.Mes2);
		String love = activity.getString(R.string.love);
		assertTrue(result.endsWith(love));
		// Cuts off the Mes2 prefix, only when it is present, and the love suffix, leaving only the
		// digits; parseInt throws if any other text remains.
		return Integer.parseInt(result.substring(result.startsWith(mes2) ? mes2.length() : 0, result.length() - love.length()));
	}

	private void assertShown(MainActivity activity, boolean shown, int... ids) {
		for (int id : ids) {
			assertEquals(shown ? View.VISIBLE : View.INVISIBLE, activity.findViewById(id).getVisibility());
		}
	}

	private void assertStartState(MainActivity activity) {
		assertShown(activity, false, R.id.result1, R.id.result2, R.id.result3, R.id.raz, R.id.Button3);
		assertShown(activity, true, R.id.Linear33, R.id.calcul);
	}

	@Test
	public void start() {
		MainActivity activity = launch();
		assertStartState(activity);
		// Running the posted load callback is what lets the activity's listener react; one log
		// line means show was called exactly once.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void calculate() {
		MainActivity activity = launch();
		pressCalculate(activity);
		int cmp = score(activity);
		assertTrue(cmp >= 55 && cmp <= 98);
		assertEquals(activity.getString(R.string.improve), text(activity, R.id.result2));
		assertTrue(text(activity, R.id.result3).length() > 0);
		assertShown(activity, false, R.id.Linear33, R.id.calcul);
		assertShown(activity, true, R.id.result1, R.id.result2, R.id.result3, R.id.raz, R.id.Button3);
	}

	@Test
	public void scoreRules() {
		MainActivity activity = launch();
		String mes2 = activity.getString(R.string.Mes2);
		// Each round must end with a raz click so the next press starts from the start state.
		for (int draw = 0; draw < 400; draw++) {
			pressCalculate(activity);
			int cmp = score(activity);
			boolean cheer = text(activity, R.id.result1).startsWith(mes2);
			int band = 0;
			while (cmp > BAND_TOPS[band]) {
				band++;
			}
			// Looks the band's string up by name; a missing Prov name yields id 0, and getString
			// then throws.
			int prov = activity.getResources().getIdentifier("Prov" + (band + 1), "string", activity.getPackageName());
			assertEquals("score " + cmp, activity.getString(prov), text(activity, R.id.result3));
			// The Mes2 prefix must appear exactly when the score is 82 or more.
			assertEquals("score " + cmp, cmp >= 82, cheer);
			activity.findViewById(R.id.raz).performClick();
		}
	}

	@Test
	public void reset() {
		MainActivity activity = launch();
		pressCalculate(activity);
		activity.findViewById(R.id.raz).performClick();
		assertEquals("", text(activity, R.id.Tnom));
		assertEquals("", text(activity, R.id.Lnom));
		assertStartState(activity);
	}

	@Test
	public void sms() {
		MainActivity activity = launch();
		pressCalculate(activity);
		activity.findViewById(R.id.Button3).performClick();
		Intent sms = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals(text(activity, R.id.result3), sms.getStringExtra("sms_body"));
		// No app handles the SMS type: the app says so and keeps running.
		shadowOf(activity.getApplication()).checkActivities(true);
		// With activity checking on, startActivity throws for the unresolved intent, so this click
		// passes only if the activity catches that and shows a toast.
		activity.findViewById(R.id.Button3).performClick();
		assertNotNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void optionsMenu() {
		MainActivity activity = launch();
		Menu menu = new RoboMenu(activity);
		// The menu must contain action_settings, and selecting that item must be reported as
		// handled.
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertNotNull(menu.findItem(R.id.action_settings));
		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
	}
}
