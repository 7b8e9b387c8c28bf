/*
 * Supplies the rows of a single-choice list of cities, each drawn with the platform's
 * select_dialog_singlechoice layout and labelled with the city name. The same list is handed to
 * ArrayAdapter and also kept here for getView to read.
 */
package com.jalrerio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.jalrerio.models.City;

import java.util.ArrayList;

public class CityAdapter extends ArrayAdapter<City> {

    private Context mContext;
    private ArrayList<City> list = new ArrayList<>();



    public CityAdapter(Context context, ArrayList<City> list) {
        super(context, 0, list);
        mContext = context;
        this.list = list;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View listItem = convertView;
        // A recycled row is reused as it is and only a missing one is inflated, so the row's text
        // is rewritten below on every call.
        if (listItem == null)
            listItem = LayoutInflater.from(mContext).inflate(android.R.layout.select_dialog_singlechoice,parent,false);

        City model = list.get(position);

        CheckedTextView name = listItem.findViewById(android.R.id.text1);
        name.setText(model.getName());

        return listItem;
    }

}
