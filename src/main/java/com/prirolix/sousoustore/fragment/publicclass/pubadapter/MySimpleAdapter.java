/*
 * Builds each row through SimpleAdapter and then gives it the left_click_selector background.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import com.prirolix.sousoustore.R;

import java.util.List;
import java.util.Map;

public class MySimpleAdapter extends SimpleAdapter{
    public MySimpleAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Passing null as convertView makes SimpleAdapter create a new view for every row, so
        // recycled rows are not reused.
        View view = super.getView(position, null, parent);
        view.setBackgroundResource(R.drawable.left_click_selector);
        return view;
    }
}
