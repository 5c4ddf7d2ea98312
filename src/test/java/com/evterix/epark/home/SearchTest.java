/*
 * Checks that the search screen shows its preset tags and that tapping a tag puts that tag's text
 * in the search box; it needs no fake server.
 */
package com.evterix.epark.home;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.SearchActivity;
import com.evterix.epark.widget.flow.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Search: the preset tags show, and tapping one puts its text in the search box. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void aTappedTagFillsTheSearchBox() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TagFlowLayout flow = activity.findViewById(R.id.search_flow);
        // The first tag is the first preset one.
        assertEquals("世界杯", ((TextView) flow.getChildAt(0)).getText().toString());

        // The fourth tag, whose text is read back from the search box below.
        flow.getChildAt(3).performClick();

        assertEquals("双方都", ((EditText) activity.findViewById(R.id.search_edit)).getText().toString());
    }
}
