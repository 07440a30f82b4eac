/*
 * Shows the six cricket leagues as rows with logos. A tap opens WebActivity for that row, passing
 * the row index both as the "valueForWeb" extra and in the static pos field.
 */
package com.pelverel.circket.world;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

public class AllRecipes extends ListActivity {

    /**
     * Holds the index of the last tapped row. It is static, so it outlives this activity and is
     * shared with anything reading AllRecipes.pos; WebActivityTest sets it directly before
     * launching.
     */
    static int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same order as WebActivity's switch, so that row N opens case N.
        String[] leagues = {"BPL", "Big Bash", "caribian super league", "county cricket", "IPL",
                "pakistan super league"};
        // Must stay index-aligned with leagues, because Custom_Adapter gets the two arrays side by
        // side; row 3 pairs "county cricket" with logo_county.
        int[] logos = {R.drawable.logo_bpl, R.drawable.logo_bigbash, R.drawable.logo_cpl,
                R.drawable.logo_county, R.drawable.logo_ipl, R.drawable.logo_psl};
        setListAdapter(new Custom_Adapter(this, leagues, logos));
    }

    @Override
    protected void onListItemClick(ListView list, View row, int position, long id) {
        // Stored before startActivity, so the value is already in place when the next screen is
        // created.
        pos = position;
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("valueForWeb", position);
        startActivity(intent);
    }
}
