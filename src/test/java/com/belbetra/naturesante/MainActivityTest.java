/*
 * Checks MainActivity's drawer navigation with Robolectric. The app opens on the first section.
 * Each drawer entry puts its fragment class in the content frame and its name in the action bar,
 * and the home button opens the drawer that a choice then closes. The mail menu item starts a
 * chooser that wraps a contact mail. Robolectric draws no frames, so slide moves the drawer's
 * animation on to its end before its state is read.
 */
package com.belbetra.naturesante;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.belbetra.naturesante.fragment.AboutFragment;
import com.belbetra.naturesante.fragment.AloesFragment;
import com.belbetra.naturesante.fragment.ArgileFragment;
import com.belbetra.naturesante.fragment.AstucesFragment;
import com.belbetra.naturesante.fragment.ConseilsAlimentaireFragment;
import com.belbetra.naturesante.fragment.EauFragment;
import com.belbetra.naturesante.fragment.FruitsFragment;
import com.belbetra.naturesante.fragment.PrecautionsFragment;
import com.belbetra.naturesante.fragment.RecettesFragment;
import com.belbetra.naturesante.fragment.TherapieFragment;
import com.belbetra.naturesante.fragment.TradiFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launchShowsTheFirstSection() {
		MainActivity activity = Screens.start();
		assertEquals(AstucesFragment.class,
				activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getClass());
		// The title is the first entry of nav_drawer_items, set by selectItem(0) on a fresh start.
		assertEquals("Astuces", activity.getSupportActionBar().getTitle());
	}

	@Test
	public void eachDrawerEntryShowsItsSectionAndTitleAndClosesTheDrawer() {
		// Both arrays follow the order of nav_drawer_items and MainActivity.SECTIONS, so index n
		// of each names the same entry.
		String[] titles = { "Astuces", "Fruits et légumes", "Argile", "Précautions", "Recettes",
				"Conseils alimentaires", "Thérapie", "Aloès", "Produits traditionnels", "L’eau", "À propos" };
		Class<?>[] sections = { AstucesFragment.class, FruitsFragment.class, ArgileFragment.class,
				PrecautionsFragment.class, RecettesFragment.class, ConseilsAlimentaireFragment.class,
				TherapieFragment.class, AloesFragment.class, TradiFragment.class, EauFragment.class,
				AboutFragment.class };
		MainActivity activity = Screens.start();
		DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
		View drawer = activity.findViewById(R.id.left_drawer);
		// Going from the last entry down to 0 makes the first pick differ from the launch section,
		// entry 0, and each later pick differ from the one before.
		for (int entry = titles.length - 1; entry >= 0; entry--) {
			// The drawer is closed here, so the home button opens it.
			shadowOf(activity).clickMenuItem(android.R.id.home);
			slide(drawerLayout);
			assertTrue(drawerLayout.isDrawerOpen(drawer));
			// selectItem closes the drawer as well, and the slide below lets that close finish.
			assertEquals(sections[entry], Screens.open(activity, entry).getClass());
			assertEquals(titles[entry], activity.getSupportActionBar().getTitle());
			slide(drawerLayout);
			assertFalse(drawerLayout.isDrawerOpen(drawer));
		}
	}

	/** Robolectric draws no frame, so the drawer's slide is moved on by hand, to its end. */
	static void slide(DrawerLayout drawerLayout) {
		// Moving the clock a second lets the drawer's animation reach its end, computeScroll
		// applies the end position, and idle runs what that posts.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		drawerLayout.computeScroll();
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void mailMenuStartsAContactMail() {
		MainActivity activity = Screens.start();
		// clickMenuItem goes through onOptionsItemSelected, which calls sendMail with an empty
		// product, so the subject is the contact subject and not an order.
		shadowOf(activity).clickMenuItem(R.id.action_sendMail);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// createChooser carries the mail intent in EXTRA_INTENT, so the mail is read from there.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:contact@example.com", mail.getDataString());
		assertEquals("Contact", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
