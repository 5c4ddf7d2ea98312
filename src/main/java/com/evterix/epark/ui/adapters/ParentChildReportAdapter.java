/*
 * Lists parent–child companionship reports in a RecyclerView. onBindViewHolder fills the applicant
 * and date text through value(), which swaps blank fields for placeholders. It builds the child
 * lines in childrenText and styles the status badge in bindStatus. Taps hand the whole report
 * object to an optional listener.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.bean.ParentChildDto;
import com.evterix.epark.bean.ParentChildReportDto;

import java.util.List;

/**
 * 亲子陪伴报告列表适配器，展示申请人、日期、儿童信息和审核状态。
 */
public class ParentChildReportAdapter extends RecyclerView.Adapter<ParentChildReportAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(ParentChildReportDto report);
    }

    private final Context context;
    private final List<ParentChildReportDto> reports;
    private OnItemClickListener listener;

    public ParentChildReportAdapter(Context context, List<ParentChildReportDto> reports) {
        this.context = context;
        this.reports = reports;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_parent_child_report, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ParentChildReportDto report = reports.get(position);
        // A blank user name falls back to the generic request label instead of a dash, so the row
        // still reads as a request.
        holder.applicant.setText("申请人：" + value(report.getUserName(), "亲子陪伴申请"));
        // Each end of the range falls back on its own. For example, a start of S with a null end
        // gives "陪伴日期：S  至  --".
        holder.date.setText("陪伴日期：" + value(report.getReportStartDate(), "--")
                + "  至  " + value(report.getReportEndDate(), "--"));
        holder.children.setText(childrenText(report.getChildren()));
        bindStatus(holder.status, report);
        // The lambda captures the bound report rather than the position, so the callback receives
        // the object this row showed.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(report);
            }
        });
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    /**
     * Returns a single placeholder line for a null or empty list. Otherwise it returns one line
     * per child, joined by newlines with none at the end. Each line reads name · relationship ·
     * sex · age, followed by the age unit.
     */
    private String childrenText(List<ParentChildDto> children) {
        if (children == null || children.isEmpty()) {
            return "儿童信息：--";
        }
        StringBuilder text = new StringBuilder();
        for (ParentChildDto child : children) {
            if (text.length() > 0) {
                text.append('\n');
            }
            // "M" or "m" becomes the male label, and "F" or "f" becomes the female label. Any
            // other non-blank code is shown as given, and a blank or null code shows "--".
            String sex = "M".equalsIgnoreCase(child.getChildSex())
                    ? "男"
                    : "F".equalsIgnoreCase(child.getChildSex()) ? "女" : value(child.getChildSex(), "--");
            text.append("儿童信息：")
                    .append(value(child.getChildName(), "--"))
                    .append(" · ")
                    .append(value(child.getRelationship(), "--"))
                    .append(" · ")
                    .append(sex)
                    .append(" · ")
                    .append(value(child.getChildAge(), "--"))
                    .append("岁");
        }
        return text.toString();
    }

    /**
     * Codes 0 to 4 map to fixed labels and colours. Any other code shows the report's own status
     * name in grey, or the unknown label if that name is blank.
     */
    private void bindStatus(TextView statusView, ParentChildReportDto report) {
        int status = report.getAuditStatus();
        String statusText;
        int color;
        switch (status) {
            case 0:
                statusText = "待审核";
                color = Color.rgb(230, 147, 32);
                break;
            case 1:
                statusText = "公司确认";
                color = Color.rgb(40, 167, 69);
                break;
            case 2:
                statusText = "审批拒绝";
                color = Color.rgb(235, 82, 82);
                break;
            case 3:
                statusText = "已取消";
                color = Color.rgb(163, 163, 163);
                break;
            case 4:
                statusText = "社区确认";
                color = Color.rgb(124, 176, 255);
                break;
            default:
                statusText = value(report.getAuditStatusName(), "未知");
                color = Color.rgb(163, 163, 163);
                break;
        }
        statusView.setText(statusText);
        statusView.setTextColor(color);
        // A new rounded background is built on every bind. It is tinted with the text colour at
        // 10% opacity, so text and badge share one hue.
        GradientDrawable background = new GradientDrawable();
        background.setColor(withAlpha(color, 0.1f));
        background.setCornerRadius(dp(12));
        statusView.setBackground(background);
    }

    /**
     * Keeps the RGB channels and replaces alpha. With alpha 0.1 the cast gives (int) 25.5 = 25 out
     * of 255, because the value is truncated rather than rounded.
     */
    private int withAlpha(int color, float alpha) {
        return Color.argb((int) (255 * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Converts density-independent units to pixels. For example, 12 at density 2.0 gives 24.0 px.
     */
    private float dp(int value) {
        return value * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Whitespace-only strings count as blank, but a non-blank source is returned untrimmed.
     */
    private String value(String source, String fallback) {
        return source == null || source.trim().isEmpty() ? fallback : source;
    }

    /**
     * Looks up its four text views once, so each later bind reuses them.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView applicant;
        final TextView status;
        final TextView date;
        final TextView children;

        Holder(@NonNull View itemView) {
            super(itemView);
            applicant = itemView.findViewById(R.id.applicant);
            status = itemView.findViewById(R.id.status);
            date = itemView.findViewById(R.id.date);
            children = itemView.findViewById(R.id.children);
        }
    }
}
