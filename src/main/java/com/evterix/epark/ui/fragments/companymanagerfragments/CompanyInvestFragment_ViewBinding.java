/*
 * Connects CompanyInvestFragment's two tab text views and its content frame to required views
 * under the given root, and routes clicks on both tabs to its onClick through debounced listeners.
 * A missing id or a wrong view type fails in the constructor with an exception naming the field.
 * The tab views are also kept here, so unbind can remove their listeners after clearing the
 * fragment's fields.
 */
package com.evterix.epark.ui.fragments.companymanagerfragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class CompanyInvestFragment_ViewBinding implements Unbinder {
    private CompanyInvestFragment target;

    private View companyInvestEbView;
    private View companyInvestMoneyView;

    @UiThread
    public CompanyInvestFragment_ViewBinding(CompanyInvestFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the listener, so the failure description names
        // both.
        view = Utils.findRequiredView(source, R.id.company_invest_eb_tv, "field 'companyInvestEbTv' and method 'onClick'");
        target.companyInvestEbTv = Utils.castView(view, R.id.company_invest_eb_tv, "field 'companyInvestEbTv'", TextView.class);
        companyInvestEbView = view;
        // Both tabs forward to the same onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.company_invest_money_tv, "field 'companyInvestMoneyTv' and method 'onClick'");
        target.companyInvestMoneyTv = Utils.castView(view, R.id.company_invest_money_tv, "field 'companyInvestMoneyTv'", TextView.class);
        companyInvestMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CompanyInvestFragment target = this.target;
        // Reading target into a local and clearing the field first makes a second unbind throw
        // before anything else changes.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.companyInvestEbTv = null;
        target.companyInvestMoneyTv = null;
        target.content = null;

        companyInvestEbView.setOnClickListener(null);
        companyInvestEbView = null;
        companyInvestMoneyView.setOnClickListener(null);
        companyInvestMoneyView = null;
    }
}
