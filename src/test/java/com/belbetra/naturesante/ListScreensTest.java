package com.belbetra.naturesante;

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

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

	@Test
	public void eachListShowsItsRowsAndATapHandsTheEntryToTheTipView() {
		// drawer entry, rows, first title, section title, type handed on
		Object[][] lists = {
				{ 0, 14, "Commencer la journée au calme", "Astuces", "" },
				{ 1, 10, "L’ananas", "Fruits et légumes", "" },
				{ 2, 10, "Le cataplasme d’argile verte", "Argile", "" },
				{ 3, 6, "Consulter un médecin", "Précautions", "" },
				{ 4, 7, "Tisane gingembre et citron", "Recettes", "" },
				{ 6, 10, "L’aromathérapie", "Thérapie", "" },
				{ 7, 10, "Pulpe d’aloès", "Aloès", "produits" },
				{ 8, 10, "Le beurre de karité", "Produits traditionnels", "produits" } };
		MainActivity activity = Screens.start();
		for (Object[] expected : lists) {
			ListView list = Screens.list(Screens.open(activity, (Integer) expected[0]));
			assertEquals(expected[1], list.getCount());
			View row = Screens.row(list, 0);
			// Rows with an image name their title view titre, the others title.
			TextView title = (TextView) (row.findViewById(R.id.title) != null ? row.findViewById(R.id.title)
					: row.findViewById(R.id.titre));
			assertEquals(expected[2], title.getText().toString());
			assertEquals(Typeface.BOLD, title.getTypeface().getStyle());

			Screens.tap(list, 2);
			assertEquals(expected[1], MainActivity.tipsList.size());
			assertEquals(2, MainActivity.tipsPosition);
			assertEquals(expected[3], MainActivity.appTitle);
			assertEquals(expected[4], MainActivity.type);
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(Splash_TipsView.class.getName(), started.getComponent().getClassName());
		}
	}
}
