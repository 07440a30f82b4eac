/*
 * Builds list rows that pair a text label with an image: for each position it inflates row_items,
 * shows the entry from the text array in white, and sets the image from the resource id at the
 * same index in the team array.
 */
package com.pelverel.circket.world;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

@SuppressLint("ViewHolder")
public class Custom_Adapter extends ArrayAdapter<String>{

    Context context;
    String[] Text;
    int[] Team;

    public Custom_Adapter(Context con, String[] text,  int[] team) {
        super(con, R.layout.row_items,  text );
        context = con;
        Text = text;
        Team = team;
    }

    /**
     * Inflates a new row on every call without reusing convertView. The adapter's count comes from
     * the text array, so the team array needs at least as many entries or the lookup for the image
     * throws.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View row = inflater.inflate(R.layout.row_items, parent, false);
        TextView textCatagory = row.findViewById(R.id.txt);
        ImageView text_image = row.findViewById(R.id.img);

        textCatagory.setTextColor(Color.WHITE);
        textCatagory.setText(Text[position]);

        text_image.setImageResource(Team[position]);

        return row;
    }
}
