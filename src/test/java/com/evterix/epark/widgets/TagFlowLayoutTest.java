/*
 * Builds a four-tag TagFlowLayout from a TagAdapter whose views read a shared selected array, lays
 * it out 200 px wide, and checks row wrapping and tap handling. Each tap flips the array entry and
 * calls notifyDataChanged, which is expected to rebuild the child views from the data. Selection
 * state therefore lives in the array, not in the views.
 */
package com.evterix.epark.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.evterix.epark.widget.flow.FlowLayout;
import com.evterix.epark.widget.flow.TagAdapter;
import com.evterix.epark.widget.flow.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tags from the adapter wrap onto rows, a tap reports its position, and the screen's toggle
 * followed by notifyDataChanged redraws the tags from the data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagFlowLayoutTest {

    @Test
    public void tapsSelectTagsAndRowsWrap() {
        final List<String> tags = new ArrayList<>(Arrays.asList("会议", "路演", "培训", "沙龙"));
        // This array is the only selection state. getView copies it into each new TextView, so a
        // view shows a tap only after the adapter redraws.
        final boolean[] selected = new boolean[tags.size()];
        final TagFlowLayout flow = new TagFlowLayout(RuntimeEnvironment.getApplication());
        final TagAdapter<String> adapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(parent.getContext());
                tv.setText(s);
                // A fixed 90 px width makes the wrap predictable: 90 + 90 = 180 fits the 200 px
                // row, while three tags would need 270.
                tv.setWidth(90);
                tv.setSelected(selected[position]);
                return tv;
            }
        };
        flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                selected[position] = !selected[position];
                adapter.notifyDataChanged();
                return true;
            }
        });
        flow.setAdapter(adapter);
        // Height is UNSPECIFIED so the layout reports how tall its wrapped rows are; layout then
        // reuses that measured height.
        flow.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 200, flow.getMeasuredHeight());

        assertEquals(4, flow.getChildCount());
        assertEquals("two 90 px tags fit a 200 px row", 0, flow.getChildAt(1).getTop());
        assertTrue("the third starts the next row", flow.getChildAt(2).getTop() > 0);
        assertEquals(0, flow.getChildAt(2).getLeft());

        // Tag 2 is tapped twice, which returns it to false, and tag 3 once. That leaves the array
        // at [false, false, false, true].
        flow.getChildAt(2).performClick();
        assertTrue(flow.getChildAt(2).isSelected());
        flow.getChildAt(2).performClick();
        flow.getChildAt(3).performClick();
        assertEquals("[false, false, false, true]", Arrays.toString(selected));
        // These checks read the children after the last redraw: tag 3's view takes its selection
        // from the array, and position 2 still carries the third tag's text.
        assertTrue(flow.getChildAt(3).isSelected());
        assertEquals("培训", ((TextView) flow.getChildAt(2)).getText().toString());
    }
}
