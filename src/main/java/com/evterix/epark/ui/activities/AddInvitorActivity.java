/*
 * The activity owns the list and shares it with the adapter, so the positions recorded in the
 * adapter's map index straight into it. Back and confirm both end in finish(), but only confirm
 * sets a result.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.AddInvitorDto;
import com.evterix.epark.ui.adapters.AddInvitorAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 参会人: 显示传入的参会人(type 1 时), 勾选后确定, 以 "result" 返回所选。
 */
public class AddInvitorActivity extends BaseActivity {
    private final List<AddInvitorDto> list = new ArrayList<>();
    private AddInvitorAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_invitor_layout);
        findViewById(R.id.back).setOnClickListener(this::onClick);
        findViewById(R.id.confirm_tv).setOnClickListener(this::onClick);
        Intent intent = getIntent();
        // Any other type, or a missing list, leaves the list empty, so no rows are shown.
        if (intent.getIntExtra("type", 0) == 1 && intent.getSerializableExtra("list") != null) {
            list.addAll((List<AddInvitorDto>) intent.getSerializableExtra("list"));
        }
        // The adapter is given this activity's own list, the same one the confirm loop indexes by
        // position.
        adapter = new AddInvitorAdapter(context, list);
        ((ListView) findViewById(R.id.invitor_lv)).setAdapter(adapter);
    }

    private void onClick(View view) {
        if (view.getId() == R.id.confirm_tv) {
            ArrayList<AddInvitorDto> result = new ArrayList<>();
            // The adapter's map holds the selected rows by position.
            for (int i = 0; i < list.size(); i++) {
                if (adapter.getMap().get(i) != null) {
                    result.add(list.get(i));
                }
            }
            // The ticked rows keep the list's order; for example, ticking rows 0 and 2 of three
            // sends back those two. An ArrayList is used because it is Serializable, which this
            // putExtra overload needs.
            setResult(0, new Intent().putExtra("result", result));
        }
        finish();
    }
}
