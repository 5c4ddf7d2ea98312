/*
 * Shows a search screen with a text box and a row of preset tags, and closes it when back is
 * tapped. onCreate sets the layout, binds the annotated views, then sets up the box before the tag
 * flow. Tapping a tag copies that tag's text into the box. Pressing the keyboard's search action
 * stores the trimmed text in content and hides the keyboard when that text is not empty.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.widget.ClearableEditText;
import com.evterix.epark.widget.flow.FlowLayout;
import com.evterix.epark.widget.flow.TagAdapter;
import com.evterix.epark.widget.flow.TagFlowLayout;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.discovery_sousuo_img)
    ImageView discoverySousuoImg;
    @BindView(R.id.discovery_search_rl)
    RelativeLayout discoverySearchRl;
    @BindView(R.id.discover_sousuo_rl)
    LinearLayout discoverSousuoRl;
    @BindView(R.id.search_flow)
    TagFlowLayout searchFlow;
    @BindView(R.id.search_edit)
    ClearableEditText searchEdit;
    private String content;
    /**
     * Tag texts. The adapter and the click listener both index this same array, so a tag position
     * maps straight to its string. The third entry has leading and trailing spaces, which only the
     * search action trims.
     */
    private String[] mVals = new String[]{"世界杯", "被", " 的冯绍峰 ", "双方都", "啊", "是的", "发发发", "擦擦擦", "手术室", "爱的撒旦", "方法对方", "反倒是", "的说法",
            "挂的非官方", "给对方发光飞碟"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity_layout);
        // Must follow setContentView, since binding looks the required views up in the window and
        // fails if they are absent.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.back)
    public void onClick(View v) {
        if (v.getId() == R.id.back)
            finish();
    }

    private void initView() {
        initEdit();
        initFlow();
    }

    private void initFlow() {
        searchFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Toast.makeText(context, mVals[position], Toast.LENGTH_SHORT).show();
                searchEdit.setText(mVals[position]);
                // Returning true tells the layout the tap is handled.
                return true;
            }
        });
        //构建adapter,构建时候我们将之前的数据借入现在的Adapter进行适配。
        TagAdapter myAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {

                // Inflating against searchFlow with attachToRoot false gives the TextView layout
                // params from that parent without adding it to the parent; the returned view is
                // placed by the caller.
                TextView tv = (TextView) LayoutInflater.from(
                        context).inflate(R.layout.tv, searchFlow, false);

                tv.setText(s);//将每一个s,设置给与之匹配的TextView
                return tv;
            }
        };
        searchFlow.setAdapter(myAdapter);
    }

    private void initEdit() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    content = searchEdit.getText().toString().trim();
                    if (!StringUtil.isNullOrEmpty(content)) {
                        CommonUtil.hidenKeyBoard(context);
                    }
                    // The search action is consumed even for empty text, and the keyboard then
                    // stays open. Other actions return false and keep their default handling.
                    return true;
                }
                return false;
            }
        });
    }
}
