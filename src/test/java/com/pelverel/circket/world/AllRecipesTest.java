/*
 * Robolectric test that walks the launcher path: it resolves the package's launch intent and
 * starts AllRecipes from it. It then checks one list row's text, colour and logo, taps that row,
 * and checks the intent and static state the tap leaves behind.
 */
package com.pelverel.circket.world;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AllRecipesTest {

    @Test
    public void launcherListsTheLeaguesAndTapOpensOne() {
        // The launch intent comes from the manifest's launcher entry, so this assertion fails if
        // another activity becomes the entry point.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.pelverel.circket.world");
        assertEquals(AllRecipes.class.getName(), launch.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so onCreate has set the
        // adapter before the list is read.
        AllRecipes activity = Robolectric.buildActivity(AllRecipes.class, launch).setup().get();

        ListView list = activity.getListView();
        assertEquals(6, list.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh row. Position 3 is the fourth entry
        // of both arrays in AllRecipes.
        View row = list.getAdapter().getView(3, null, list);
        TextView name = row.findViewById(R.id.txt);
        assertEquals("county cricket", name.getText().toString());
        assertEquals(Color.WHITE, name.getCurrentTextColor());
        ImageView logo = row.findViewById(R.id.img);
        // getCreatedFromResId reports the resource the drawable was built from, which proves the
        // row's logo came from the matching logos entry.
        assertEquals(R.drawable.logo_county, shadowOf(logo.getDrawable()).getCreatedFromResId());

        // Simulates a tap, so onListItemClick runs with position 3.
        shadowOf(list).performItemClick(3);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        // The -1 default makes a missing extra fail the assertion instead of reading as row 0.
        assertEquals(3, started.getIntExtra("valueForWeb", -1));
        assertEquals(3, AllRecipes.pos);
    }
}
