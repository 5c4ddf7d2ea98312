package com.evterix.epark.partg;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.PartyfilterActivity;
import com.evterix.epark.widget.flow.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Browsing rules: the filter's "all" tag. */
@RunWith(RobolectricTestRunner.class)
public class PartyBrowseRulesTest extends PartyTesting {

    @Test
    public void theAllTagExcludesTheOthers() {
        PartyfilterActivity filter = open(PartyfilterActivity.class, new Intent());
        TagFlowLayout tags = filter.findViewById(R.id.flow);
        tags.getChildAt(1).performClick();
        tags.getChildAt(2).performClick();
        assertEquals("生活健身", selected(tags));
        tags.getChildAt(0).performClick();
        assertEquals("全部", selected(tags));
    }

    private static String selected(TagFlowLayout tags) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tags.getChildCount(); i++) {
            android.widget.TextView tag = (android.widget.TextView) tags.getChildAt(i);
            if (tag.getCurrentTextColor() == RuntimeEnvironment.getApplication().getColor(R.color.bg_white)) out.append(tag.getText().toString().trim());
        }
        return out.toString();
    }
}
