/*
 * Shows one parent-child report passed in the intent and lets a manager audit it while it is
 * pending. onCreate reads the report, then bindStatus and bindChildren fill the layout from it;
 * the child cards and the audit sheet are built in code by the small helpers below. A tap on the
 * audit button opens a bottom sheet whose choice goes to submit, which hands the report id and
 * chosen status to the presenter. The contract callbacks at the end close the screen on success or
 * unlock the button on error.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.ParentChildDto;
import com.evterix.epark.bean.ParentChildReportDto;
import com.evterix.epark.mvp.contracts.ParentChildAuditContract;
import com.evterix.epark.mvp.presenters.ParentChildAuditPresenter;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class ParentChildReportDetailActivity extends BaseActivity implements ParentChildAuditContract.View {
    public static final String EXTRA_REPORT = "parent_child_report";

    /**
     * Deserialized from the EXTRA_REPORT extra and read by every bind method, so it must be set
     * before any of them runs.
     */
    private ParentChildReportDto report;
    private ParentChildAuditPresenter presenter;
    private TextView auditButton;
    /**
     * Set by submit and cleared only by showErrorMsg, it blocks a second audit request while one
     * is in flight; after success the screen finishes instead.
     */
    private boolean submitting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        report = (ParentChildReportDto) getIntent().getSerializableExtra(EXTRA_REPORT);
        // Without a report nothing can be shown, so the screen closes before inflating the layout;
        // presenter and auditButton stay null on this path.
        if (report == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_parent_child_report_detail);
        presenter = new ParentChildAuditPresenter(this);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        bindStatus();
        bindChildren();
        ((TextView) findViewById(R.id.start_date)).setText(value(report.getReportStartDate(), "--"));
        ((TextView) findViewById(R.id.end_date)).setText(value(report.getReportEndDate(), "--"));

        View bar = findViewById(R.id.audit_bar);
        auditButton = findViewById(R.id.audit_button);
        // Only status 0 shows the audit bar; for any other status the bar is GONE, so its button,
        // though wired, cannot be reached.
        boolean pending = report.getAuditStatus() == 0;
        bar.setVisibility(pending ? View.VISIBLE : View.GONE);
        auditButton.setOnClickListener(v -> showAuditOptions());
    }

    private void bindStatus() {
        // One colour drives the accent strip, the status text, the glyph and its tinted circle, so
        // they always match; unknown codes get the status-0 orange from statusColor.
        int color = statusColor(report.getAuditStatus());
        findViewById(R.id.status_accent).setBackgroundColor(color);
        TextView statusText = findViewById(R.id.status_text);
        statusText.setText(statusText(report));
        statusText.setTextColor(color);

        TextView statusIcon = findViewById(R.id.status_icon);
        // Codes 1 and 4 share the check mark, though statusColor tints them green and blue
        // respectively.
        switch (report.getAuditStatus()) {
            case 1:
            case 4:
                statusIcon.setText("✓");
                break;
            case 2:
                statusIcon.setText("×");
                break;
            case 3:
                statusIcon.setText("—");
                break;
            case 0:
                statusIcon.setText("...");
                break;
            default:
                statusIcon.setText("?");
                break;
        }
        statusIcon.setTextColor(color);
        GradientDrawable iconBackground = new GradientDrawable();
        iconBackground.setShape(GradientDrawable.OVAL);
        // Alpha 31 of 255 is about 12% opacity; for the orange 0xf4,0x9d,0x36 the circle becomes
        // argb(31,244,157,54), a pale wash behind the full-colour glyph.
        iconBackground.setColor(Color.argb(31, Color.red(color), Color.green(color), Color.blue(color)));
        statusIcon.setBackground(iconBackground);

        ((TextView) findViewById(R.id.status_hint)).setText(report.getAuditStatus() == 0
                ? "申请资料已提交，请核对信息后完成审核"
                : "该条报备的审核流程已结束");
    }

    /**
     * Builds one card per child in code; views are only appended to the container, never cleared.
     */
    private void bindChildren() {
        LinearLayout container = findViewById(R.id.children_container);
        List<ParentChildDto> list = report.getChildren();
        // An empty list gets a single centred placeholder and returns before the loop.
        if (list.isEmpty()) {
            TextView empty = text("暂无儿童信息", 13, Color.rgb(0x99, 0x99, 0x99));
            empty.setGravity(Gravity.CENTER);
            empty.setPadding(0, dp(24), 0, dp(12));
            container.addView(empty, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return;
        }
        for (int index = 0; index < list.size(); index++) {
            ParentChildDto child = list.get(index);
            LinearLayout item = new LinearLayout(this);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setPadding(dp(12), dp(10), dp(12), dp(10));
            item.setBackgroundResource(R.drawable.bg_parent_child_info);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = dp(10);
            container.addView(item, params);

            // Cards are numbered from 1, so index 0 is titled 儿童 1.
            TextView title = text("儿童 " + (index + 1), 12, Color.rgb(0x7c, 0xb0, 0xff));
            title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            item.addView(title);

            LinearLayout row1 = row();
            // Each row holds two width-0, weight-1 cells, so the two columns split the row evenly
            // whatever the text length.
            row1.addView(item("姓名：  " + value(child.getChildName(), "--")), weighted());
            row1.addView(item("年龄：  " + ageText(child.getChildAge())), weighted());
            item.addView(row1);

            LinearLayout row2 = row();
            row2.addView(item("性别：  " + sexText(child.getChildSex())), weighted());
            row2.addView(item("关系：  " + value(child.getRelationship(), "--")), weighted());
            item.addView(row2);
        }
    }

    /**
     * Ignored while a submission is pending; otherwise a fresh sheet is built on each tap.
     */
    private void showAuditOptions() {
        if (submitting) return;
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(22), dp(20), dp(22), dp(20));
        root.setBackgroundColor(Color.WHITE);

        TextView title = text("选择审核结果", 18, Color.rgb(0x2f, 0x2f, 0x2f));
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        root.addView(title);
        TextView hint = text("请确认申请信息，提交后将无法在本页修改", 11, Color.rgb(0x99, 0x99, 0x99));
        LinearLayout.LayoutParams hintParams = fullWidth();
        hintParams.topMargin = dp(4);
        root.addView(hint, hintParams);

        TextView agree = option("同意申请", Color.rgb(0x2e, 0xb0, 0x70));
        LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(46));
        p1.topMargin = dp(18);
        root.addView(agree, p1);
        TextView reject = option("不同意", Color.rgb(0xeb, 0x52, 0x52));
        LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(46));
        p2.topMargin = dp(10);
        root.addView(reject, p2);
        TextView cancel = option("取消", Color.rgb(0x66, 0x66, 0x66));
        // Overrides the tinted background that option just built, leaving cancel as plain text.
        cancel.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout.LayoutParams p3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(42));
        p3.topMargin = dp(4);
        root.addView(cancel, p3);

        // The sheet is dismissed before submitting; agree sends status 1 and reject sends 2, the
        // same codes statusText and statusColor render.
        agree.setOnClickListener(v -> {
            dialog.dismiss();
            submit(1);
        });
        reject.setOnClickListener(v -> {
            dialog.dismiss();
            submit(2);
        });
        cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(root);
        dialog.show();
    }

    /**
     * Checks submitting again as a second guard, then disables the button before calling the
     * presenter so repeat taps cannot queue another request.
     */
    private void submit(int auditStatus) {
        if (submitting) return;
        submitting = true;
        auditButton.setEnabled(false);
        presenter.audit(report.getId(), auditStatus);
    }

    private TextView option(String text, int color) {
        TextView view = text(text, 15, color);
        view.setGravity(Gravity.CENTER);
        view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        GradientDrawable background = new GradientDrawable();
        // Fill at alpha 25 and border at alpha 64 of the same colour give a light tint with a
        // slightly stronger outline; stroke and radius go through dp so they scale with density.
        background.setColor(Color.argb(25, Color.red(color), Color.green(color), Color.blue(color)));
        background.setStroke(dp(1), Color.argb(64, Color.red(color), Color.green(color), Color.blue(color)));
        background.setCornerRadius(dp(10));
        view.setBackground(background);
        return view;
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(0, dp(8), 0, 0);
        return row;
    }

    private TextView item(String value) {
        return text(value, 13, Color.rgb(0x33, 0x33, 0x33));
    }

    private LinearLayout.LayoutParams weighted() {
        return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
    }

    private LinearLayout.LayoutParams fullWidth() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    private TextView text(String value, int sp, int color) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(color);
        return view;
    }

    /**
     * Converts dp to pixels, rounding to nearest: at density 2.75, dp(10) is 27.5 + 0.5 = 28.0,
     * giving 28; at density 1.5, dp(1) gives 2.
     */
    private int dp(int value) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (value * density + 0.5f);
    }

    /**
     * Null, empty or whitespace-only strings fall back, so value("  ", "--") is "--"; non-blank
     * values are returned untrimmed.
     */
    private String value(String value, String fallback) {
        return value == null || value.trim().isEmpty() ? fallback : value;
    }

    private String ageText(String age) {
        String value = value(age, "--");
        // A blank age becomes "--" with no unit, while "5" becomes "5岁"; an age whose text is
        // literally "--" is also left without the unit.
        return value.equals("--") ? "--" : value + "岁";
    }

    private String sexText(String sex) {
        // Matching ignores case, so "m" and "M" both give 男; null or empty gives 未知, and any other
        // code, whitespace included, is shown as received.
        if ("M".equalsIgnoreCase(sex)) return "男";
        if ("F".equalsIgnoreCase(sex)) return "女";
        return sex == null || sex.isEmpty() ? "未知" : sex;
    }

    private String statusText(ParentChildReportDto item) {
        switch (item.getAuditStatus()) {
            case 0:
                return "待审核";
            case 1:
                return "公司确认";
            case 2:
                return "审批拒绝";
            case 3:
                return "已取消";
            case 4:
                return "社区确认";
            // Codes outside 0 to 4 show the report's own status name, or 未知 when that is blank.
            default:
                return value(item.getAuditStatusName(), "未知");
        }
    }

    private int statusColor(int auditStatus) {
        switch (auditStatus) {
            case 1:
                return Color.rgb(0x2e, 0xb0, 0x70);
            case 2:
                return Color.rgb(0xeb, 0x52, 0x52);
            case 3:
                return Color.rgb(0x99, 0x99, 0x99);
            case 4:
                return Color.rgb(0x7c, 0xb0, 0xff);
            case 0:
            default:
                return Color.rgb(0xf4, 0x9d, 0x36);
        }
    }

    @Override
    public void showProgress() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
    }

    /**
     * Success closes the screen, so submitting is never reset on this path.
     */
    @Override
    public void auditSuccess() {
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        // Clears the lock and re-enables the button so the manager can retry after the toast.
        submitting = false;
        auditButton.setEnabled(true);
        ToastUtils.showToast(this, msg);
    }
}
