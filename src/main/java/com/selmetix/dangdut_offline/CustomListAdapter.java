/*
 * Turns three parallel arrays into list rows. ArrayAdapter holds itemname, so the row count is
 * itemname.length. getView reads the same index from imgid and itemname1, so both must be at least
 * as long, or getView throws ArrayIndexOutOfBoundsException.
 */
package com.selmetix.dangdut_offline;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * List rows for List4Activity: position i shows the title itemname[i], the singer itemname1[i]
 * and the image imgid[i].
 */
public class CustomListAdapter extends ArrayAdapter<String> {

	private final Activity context;
	private final String[] itemname;
	private final Integer[] imgid;
	private final String[] itemname1;

	public CustomListAdapter(Activity context, String[] itemname, Integer[] imgid, String[] itemname1) {
		super(context, R.layout.mylist, itemname);
		this.context = context;
		this.itemname = itemname;
		this.imgid = imgid;
		this.itemname1 = itemname1;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		// A new row is inflated on every call and the recycled view argument is ignored;
		// attachToRoot is false because the ListView adds the row itself.
		View rowView = inflater.inflate(R.layout.mylist, parent, false);

		TextView txtTitle = (TextView) rowView.findViewById(R.id.item);
		ImageView imageView = (ImageView) rowView.findViewById(R.id.icon);
		TextView extratxt = (TextView) rowView.findViewById(R.id.singer);

		txtTitle.setText(itemname[position]);
		imageView.setImageResource(imgid[position]);
		extratxt.setText(itemname1[position]);
		return rowView;
	}
}
