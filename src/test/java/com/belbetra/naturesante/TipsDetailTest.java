/*
 * Opens TipsSwipeViewActivity the way a user does, through a list tap and Splash_TipsView, and
 * checks its pager. The pager starts on the tapped position, holds one page per list row and moves
 * to a neighbour. A plain tip shows its share row and hides the contact row and image, and a share
 * sends the title and the text. A product hides sharing and orders by mail, and the home button
 * finishes the activity.
 */
package com.belbetra.naturesante;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TipsDetailTest {

	/** The view of the pager's page at this position. */
	static View page(TipsSwipeViewActivity activity, int position) {
		// FragmentPagerAdapter tags each page fragment "android:switcher:" + pager id + ":" +
		// position; only pages the pager has already created are found, and any other position
		// gives null here.
		return activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
	}


	@Test
	public void tappedEntryThenItsNeighbourAreShown() {
		// Entry 1 is the fruit list and position 2 its third row, so the pager must start at 2 and
		// not at 0.
		TipsSwipeViewActivity activity = Screens.openTip(1, 2);
		assertEquals("Fruits et légumes", activity.getSupportActionBar().getTitle());
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// 10 pages, one for each of the fruit list's 10 rows.
		assertEquals(10, pager.getAdapter().getCount());
		assertEquals(2, pager.getCurrentItem());
		View page = page(activity, 2);
		assertEquals("L’avocat", Screens.text(page, R.id.title_tips_view));
		assertTrue(Screens.text(page, R.id.detail_tips_view).startsWith("L’avocat apporte"));
		// The fruit page shows its image, while the first tips section hides it below.
		assertEquals(View.VISIBLE, page.findViewById(R.id.tips_img).getVisibility());

		pager.setCurrentItem(3);
		// idle lets the pager settle on page 3 before that page's view is looked up.
		shadowOf(getMainLooper()).idle();
		assertEquals("L’orange", Screens.text(page(activity, 3), R.id.title_tips_view));
	}

	@Test
	public void aTipIsSharedAndUpLeavesIt() {
		TipsSwipeViewActivity activity = Screens.openTip(0, 0);
		View page = page(activity, 0);
		assertEquals(View.VISIBLE, page.findViewById(R.id.linear_share).getVisibility());
		// Entries of type "" show the share row and hide the contact row; product entries do the
		// reverse.
		assertEquals(View.GONE, page.findViewById(R.id.linear_contact).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.tips_img).getVisibility());

		page.findViewById(R.id.tips_share).performClick();
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared text is the title, a blank line, then the description.
		assertEquals("Commencer la journée au calme\n\nPrenez cinq minutes au réveil pour vous étirer "
				+ "et respirer avant de consulter votre téléphone.", send.getStringExtra(Intent.EXTRA_TEXT));

		shadowOf(activity).clickMenuItem(android.R.id.home);
		// The home button finishes the activity, so the list shows again beneath it.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aProductIsOrderedByMail() {
		// Entry 7 hands on the type "produits", which turns the page into a product page with an
		// order button.
		TipsSwipeViewActivity activity = Screens.openTip(7, 0);
		assertEquals("Aloès", activity.getSupportActionBar().getTitle());
		View page = page(activity, 0);
		assertEquals(View.GONE, page.findViewById(R.id.linear_share).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.linear_contact).getVisibility());

		page.findViewById(R.id.product_comand).performClick();
		Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:contact@example.com", mail.getDataString());
		// The subject comes from mail_subject_order filled with the product title, because a
		// non-empty product was passed.
		assertEquals("Commande : Pulpe d’aloès", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
