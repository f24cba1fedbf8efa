/*
 * Shows a list of maps as rows with a title, a description and a picture, taken from the keys
 * "titre", "description" and "img" of each row's map, with the Roboto fonts from MainActivity.
 * getView fills the views itself rather than through SimpleAdapter's from/to mapping.
 */
package com.belbetra.naturesante.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.belbetra.naturesante.MainActivity;
import com.belbetra.naturesante.R;

import java.util.List;
import java.util.Map;

public class AnhListItemsWithImgAdapter extends SimpleAdapter {
	
    private Context context;
    List<? extends Map<String, ?>> DataList;
    int resource;
    Context cxt;
	
	public AnhListItemsWithImgAdapter(Context context, List<? extends Map<String, ?>> data,
			int _resource, String[] from, int[] to) {
		
		super(context, data, _resource, from, to);
		
		resource = _resource;
		this.context = context;
		DataList = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		// Rows are recycled, so a layout is inflated only when no old row is passed in. Every
		// field below must therefore be set again on each call.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.anh_list_items_with_img, null);
		}
		
		if (DataList != null) {
			// Map dans la liste (1 ligne du tableau actuel)
			Map<String, ?> item = DataList.get(position);

			TextView titleTextView = (TextView)v.findViewById(R.id.titre);
			titleTextView.setText(item.get("titre").toString());
			
			TextView descTextView = (TextView)v.findViewById(R.id.description);
			descTextView.setText(item.get("description").toString());
			
            ImageView picture = (ImageView)v.findViewById(R.id.img);
            // "img" must hold an Integer drawable id. A missing key fails on unboxing, and any
            // other type fails on the cast.
            int pic = (Integer) item.get("img");
            picture.setImageResource(pic);
            
            MainActivity.setRobotoFont(context, titleTextView, "titre");
            MainActivity.setRobotoFont(context, descTextView, "");

		}
		return v;
	}
}
