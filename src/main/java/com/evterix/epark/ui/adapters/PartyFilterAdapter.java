/*
 * Supplies party filter options to a FlowLayout as tag views. Each option becomes a text chip
 * showing its name, with a background and text colour that reflect whether it is selected.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.bean.PartyFilterDto;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.widget.flow.FlowLayout;
import com.evterix.epark.widget.flow.TagAdapter;

import java.util.List;

public class PartyFilterAdapter extends TagAdapter<PartyFilterDto> {

	private Context context;

	public PartyFilterAdapter(List<PartyFilterDto> datas, Context context) {
		super(datas);
		this.context = context;
	}

	@Override
	public View getView(FlowLayout parent, int position, PartyFilterDto partyFilterDto) {
		// Every call inflates a new chip with no parent, so nothing carries over from an earlier
		// chip.
		TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tv_book_filter, null, false);

		if(!StringUtil.isNullOrEmpty(partyFilterDto.getName())) {
			// Names of exactly two characters get one space on each side, so "AB" becomes " AB ".
			// Other lengths are shown as they are. A null or empty name leaves the layout's
			// default text.
			if(partyFilterDto.getName().length() == 2) {
				tv.setText(" " + partyFilterDto.getName() + " ");
			}else{
				tv.setText("" + partyFilterDto.getName());
			}
		}

		// Only a select value of 1 counts as chosen. Zero or any other value gets the normal
		// style.
		if(partyFilterDto.getSelect() == 1){
			tv.setBackground(CommonUtil.getDrawable(R.drawable.book_filter_checked_bg));
			tv.setTextColor(CommonUtil.getColor(R.color.bg_white));
		}else{
			tv.setBackground(CommonUtil.getDrawable(R.drawable.book_filter_normal_bg));
			tv.setTextColor(CommonUtil.getColor(R.color.color_222222));
		}
		return tv;
	}
}
