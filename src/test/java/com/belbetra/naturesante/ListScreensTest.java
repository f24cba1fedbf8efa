/*
 * Checks, with Robolectric, every drawer section that shows a list of tips: its row count, its
 * first title and that title's bold face, and that tapping a row fills MainActivity's static
 * hand-off fields and starts Splash_TipsView. A second test queues the sections' load tasks
 * instead of running them at once, then runs each on a thread of its own. It also runs a task
 * after its section has been left, and the test fails if any task throws. The LISTS table drives
 * both tests, one row per list section.
 */
package com.belbetra.naturesante;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

	// drawer entry, rows, first title, section title, type handed on
	private static final Object[][] LISTS = {
			{ 0, 14, "Commencer la journée au calme", "Astuces", "" },
			{ 1, 10, "L’ananas", "Fruits et légumes", "" },
			{ 2, 10, "Le cataplasme d’argile verte", "Argile", "" },
			{ 3, 6, "Consulter un médecin", "Précautions", "" },
			{ 4, 7, "Tisane gingembre et citron", "Recettes", "" },
			{ 6, 10, "L’aromathérapie", "Thérapie", "" },
			{ 7, 10, "Pulpe d’aloès", "Aloès", "produits" },
			{ 8, 10, "Le beurre de karité", "Produits traditionnels", "produits" } };

	@Test
	public void eachListShowsItsRowsAndATapHandsTheEntryToTheTipView() {
		// Screens.start makes list tasks run inline, so each opened list already holds its rows.
		MainActivity activity = Screens.start();
		for (Object[] expected : LISTS) {
			ListView list = Screens.list(Screens.open(activity, (Integer) expected[0]));
			// expected[1] is a boxed Integer and getCount() is boxed to Integer too, so equals
			// compares the values.
			assertEquals(expected[1], list.getCount());
			View row = Screens.row(list, 0);
			// Rows with an image name their title view titre, the others title.
			TextView title = (TextView) (row.findViewById(R.id.title) != null ? row.findViewById(R.id.title)
					: row.findViewById(R.id.titre));
			assertEquals(expected[2], title.getText().toString());
			// Title rows get Typeface.BOLD through setRobotoFont with the "titre" style.
			assertEquals(Typeface.BOLD, title.getTypeface().getStyle());

			// Position 2 is the third row, so the check below shows the tapped position is handed
			// on and not a default 0.
			Screens.tap(list, 2);
			assertEquals(expected[1], MainActivity.tipsList.size());
			assertEquals(2, MainActivity.tipsPosition);
			assertEquals(expected[3], MainActivity.appTitle);
			assertEquals(expected[4], MainActivity.type);
			// getNextStartedActivity removes the intent it returns, so each pass of the loop sees
			// only its own start.
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(Splash_TipsView.class.getName(), started.getComponent().getClassName());
		}
	}

	@Test
	public void eachListLoadsOnAWorkerThreadWhetherShownOrLeft() throws Throwable {
		MainActivity activity = Screens.start();
		List<Runnable> tasks = new ArrayList<>();
		// Set after start, so the first section's task has already run inline; each later open
		// adds its task to this list instead.
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		for (Object[] expected : LISTS) {
			ListView list = Screens.list(Screens.open(activity, (Integer) expected[0]));
			// remove(0) takes the oldest queued task, which is the one this open queued; it throws
			// if the open queued none.
			runOnWorker(tasks.remove(0));
			// Runs the main-thread work the task posted, which is where the rows reach the list.
			shadowOf(getMainLooper()).idle();
			assertEquals(expected[1], list.getCount());

			// Left for the water page before its task runs.
			Screens.open(activity, (Integer) expected[0]);
			// The section reopened just above is replaced by entry 9 before its queued task runs.
			Screens.open(activity, 9);
			// This runs the task of the replaced section, which no longer shows; runOnWorker
			// rethrows anything it throws, so the test fails on it.
			runOnWorker(tasks.remove(0));
			shadowOf(getMainLooper()).idle();
		}
	}

	/** Runs a list task on a thread of its own, as Android does, and rethrows what it threw. */
	private static void runOnWorker(Runnable task) throws Throwable {
		// A one-element array lets the lambda hand back the throwable, since a captured local must
		// stay effectively final.
		Throwable[] thrown = new Throwable[1];
		Thread worker = new Thread(() -> {
			try {
				task.run();
			} catch (Throwable t) {
				thrown[0] = t;
			}
		});
		worker.start();
		// join waits for the worker to end, so thrown[0] is read only after the task has finished.
		worker.join();
		// Rethrowing on the test thread makes JUnit see the failure; an exception left on the
		// worker thread would not fail the test.
		if (thrown[0] != null)
			throw thrown[0];
	}
}
