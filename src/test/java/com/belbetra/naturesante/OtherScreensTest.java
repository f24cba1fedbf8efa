/*
 * Checks the sections that are not opened through the tip screen. The advice list, drawer entry 5,
 * opens a tapped row in a dialog, and the dialog's positive button shares the entry. The water
 * page (entry 9) and the About page (entry 10) are checked for their fixed texts.
 */
package com.belbetra.naturesante;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {


	@Test
	public void adviceOpensInADialogThatShares() {
		MainActivity activity = Screens.start();
		ListView list = Screens.list(Screens.open(activity, 5));
		// The advice list holds 3 rows; the dialog below belongs to the second.
		assertEquals(3, list.getCount());
		Screens.tap(list, 1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("L’hygiène alimentaire", shadowOf(dialog).getTitle().toString());
		String description = "Manger à heures régulières et sans écran.\n\nPrenez trois repas par jour";
		// Only the message's opening is compared, and substring throws if the message is shorter
		// than that opening.
		assertEquals(description, shadowOf(dialog).getMessage().toString().substring(0, description.length()));

		// idle runs the click's posted work before the started share intent is read.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text is the title, a blank line, then the whole message.
		assertEquals("L’hygiène alimentaire\n\n" + shadowOf(dialog).getMessage(), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void waterAndAboutShowTheirTexts() {
		MainActivity activity = Screens.start();
		View eau = Screens.open(activity, 9).getView();
		assertEquals("Boire de l’eau", Screens.text(eau, R.id.title_eau));
		// 23 is the length of the expected opening, so only the start of the long text is
		// compared.
		assertEquals("Le corps est fait d’eau", Screens.text(eau, R.id.detail_eau).substring(0, 23));
		View about = Screens.open(activity, 10).getView();
		assertEquals("Conseils santé naturels", Screens.text(about, R.id.title_about));
		assertEquals("Avertissement", Screens.text(about, R.id.about_avert_title));
		assertEquals("1.0", Screens.text(about, R.id.about_vers_detail));
	}
}
