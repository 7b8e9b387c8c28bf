/*
 * Supplies State entries to an adapter view, showing each state's name in the item_list_state
 * layout. getView reuses the recycled row view when one is given and inflates the layout only
 * otherwise.
 */
package com.jalrerio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrerio.R;
import com.jalrerio.models.State;

import java.util.ArrayList;

public class StateAdapter extends ArrayAdapter<State> {
    private ArrayList<State> stateList = new ArrayList<>();
    private Context mContext;

    public StateAdapter(@NonNull Context context, ArrayList<State> list) {
        // The resource id is 0 because getView inflates its own layout instead of relying on
        // ArrayAdapter's default row.
        super(context, 0, list);
        mContext = context;
        stateList = list;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_state, parent, false);
        }

        // Reads from the same list handed to the superclass, so both see the same entries.
        State currentItem = stateList.get(position);
        TextView name = convertView.findViewById(R.id.tvStateName);
        name.setText(currentItem.getName());
        return convertView;
    }
}
