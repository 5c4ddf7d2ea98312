/*
 * Looks up every required view of the add-member screen by id under a root view and stores each
 * one in the matching field of CompanyManagerAddMemberActivity. Six of those views also get a
 * debouncing click listener that forwards to the activity's single onClick(View) handler. Each
 * clickable view is also kept in one of this class's View fields so unbind can detach its
 * listener. Build this once, after the activity's layout is inflated, and call unbind once: a
 * second call throws IllegalStateException.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CompanyManagerAddMemberActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is also the marker that
     * makes a repeated unbind throw.
     */
    private CompanyManagerAddMemberActivity target;

    /**
     * Each of these fields holds one view that received a click listener in the constructor, so
     * unbind can remove that listener later.
     */
    private View view2131296446;
    private View view2131296369;
    private View view2131296365;
    private View view2131296358;
    private View view2131296370;
    private View view2131296357;

    /**
     * Searches the window's decor view, so the activity must have called setContentView first;
     * otherwise the required lookups below fail with an exception.
     */
    public CompanyManagerAddMemberActivity_ViewBinding(CompanyManagerAddMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of the wrong class throws, and the quoted
     * string names the field in that error. Fields are assigned in the order shown, so a failure
     * leaves later fields unset.
     */
    public CompanyManagerAddMemberActivity_ViewBinding(final CompanyManagerAddMemberActivity target, View source) {
        this.target = target;

        View view;
        // back is bound both as a field and as a click source, so one lookup feeds the cast and
        // the listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        view2131296446 = view;
        // DebouncingOnClickListener drops further clicks until its re-enable runs on the main
        // thread, so a fast double tap reaches onClick once. The same rule holds for every
        // listener in this class.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Fields without a listener are looked up and cast in one step and need no entry in
        // unbind's listener section.
        target.addMemberNameEdit = Utils.findRequiredViewAsType(source, R.id.add_member_name_edit, "field 'addMemberNameEdit'", EditText.class);
        target.addMemberSexTv = Utils.findRequiredViewAsType(source, R.id.add_member_sex_tv, "field 'addMemberSexTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_member_sex_rl, "field 'addMemberSexRl' and method 'onClick'");
        target.addMemberSexRl = Utils.castView(view, R.id.add_member_sex_rl, "field 'addMemberSexRl'", RelativeLayout.class);
        view2131296370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.addMemberPhoneEdit = Utils.findRequiredViewAsType(source, R.id.add_member_phone_edit, "field 'addMemberPhoneEdit'", EditText.class);
        target.addMemberPapersTv = Utils.findRequiredViewAsType(source, R.id.add_member_papers_tv, "field 'addMemberPapersTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_member_papers_rl, "field 'addMemberPapersRl' and method 'onClick'");
        target.addMemberPapersRl = Utils.castView(view, R.id.add_member_papers_rl, "field 'addMemberPapersRl'", RelativeLayout.class);
        view2131296365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.addMemberPapersNumEdit = Utils.findRequiredViewAsType(source, R.id.add_member_papers_num_edit, "field 'addMemberPapersNumEdit'", EditText.class);
        target.addMemberDepartTv = Utils.findRequiredViewAsType(source, R.id.add_member_depart_tv, "field 'addMemberDepartTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_member_depart_rl, "field 'addMemberDepartRl' and method 'onClick'");
        target.addMemberDepartRl = Utils.castView(view, R.id.add_member_depart_rl, "field 'addMemberDepartRl'", RelativeLayout.class);
        view2131296358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.addMemberPositionEdit = Utils.findRequiredViewAsType(source, R.id.add_member_position_edit, "field 'addMemberPositionEdit'", EditText.class);
        target.addMemberEmailEdit = Utils.findRequiredViewAsType(source, R.id.add_member_email_edit, "field 'addMemberEmailEdit'", EditText.class);
        target.addMemberImgRl = Utils.findRequiredViewAsType(source, R.id.add_member_img_rl, "field 'addMemberImgRl'", RelativeLayout.class);
        target.addMemberImg = Utils.findRequiredViewAsType(source, R.id.add_member_img, "field 'addMemberImg'", RoundedImageView.class);
        // The view id and field name are used exactly as the layout and activity declare them.
        view = Utils.findRequiredView(source, R.id.add_member_sava_tv, "field 'addMemberSavaTv' and method 'onClick'");
        target.addMemberSavaTv = Utils.castView(view, R.id.add_member_sava_tv, "field 'addMemberSavaTv'", TextView.class);
        view2131296369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The last of the six clickable views. Like the others, it is routed to the same onClick,
        // which must tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.add_member_add_img_rl, "field 'addMemberAddImgRl' and method 'onClick'");
        target.addMemberAddImgRl = Utils.castView(view, R.id.add_member_add_img_rl, "field 'addMemberAddImgRl'", RelativeLayout.class);
        view2131296357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the rest of the method
        // still reaches the activity while a second call finds null and throws.
        CompanyManagerAddMemberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the activity from holding views after unbind.
        target.back = null;
        target.addMemberNameEdit = null;
        target.addMemberSexTv = null;
        target.addMemberSexRl = null;
        target.addMemberPhoneEdit = null;
        target.addMemberPapersTv = null;
        target.addMemberPapersRl = null;
        target.addMemberPapersNumEdit = null;
        target.addMemberDepartTv = null;
        target.addMemberDepartRl = null;
        target.addMemberPositionEdit = null;
        target.addMemberEmailEdit = null;
        target.addMemberImgRl = null;
        target.addMemberImg = null;
        target.addMemberSavaTv = null;
        target.root = null;
        target.title = null;
        target.addMemberAddImgRl = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the activity as target.
        view2131296446.setOnClickListener(null);
        view2131296446 = null;
        view2131296370.setOnClickListener(null);
        view2131296370 = null;
        view2131296365.setOnClickListener(null);
        view2131296365 = null;
        view2131296358.setOnClickListener(null);
        view2131296358 = null;
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
        view2131296357.setOnClickListener(null);
        view2131296357 = null;
    }
}
