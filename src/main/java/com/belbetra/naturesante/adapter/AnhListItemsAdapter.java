package com.belbetra.naturesante.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.belbetra.naturesante.MainActivity;
import com.belbetra.naturesante.R;

import java.util.List;
import java.util.Map;

/**
 * A SimpleAdapter for anh_list_items: it binds the rows as given in from/to (titre to R.id.title,
 * description to R.id.detail) and sets the fonts of those two views.
 */
public class AnhListItemsAdapter extends SimpleAdapter {

	private Context context;

	public AnhListItemsAdapter(Context context, List<? extends Map<String, ?>> data,
			int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);
		MainActivity.setRobotoFont(context, (TextView) v.findViewById(R.id.title), "titre");
		MainActivity.setRobotoFont(context, (TextView) v.findViewById(R.id.detail), "");
		return v;
	}
}
