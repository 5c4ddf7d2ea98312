/*
 * A group row for BaseExpandableRecyclerViewAdapter: it always reports itself as expandable and
 * exposes cellData as its children, while title, the expanded flag and two selection flags hold
 * the row's state.
 */
package com.evterix.epark.bean;

import com.evterix.epark.widget.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

/**
 * 部门分组，cellData 为部门下的员工
 */
public class WorkerGroupBean implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<WorkerChildBean> {
    private String title;
    private List<WorkerChildBean> cellData;
    /**
     * The field is named isExpended, and its accessors are isExpended and setExpended.
     */
    private boolean isExpended;
    private boolean selected;
    private boolean oldSelected;

    @Override
    public boolean isExpandable() {
        return true;
    }

    @Override
    public int getChildCount() {
        // A null cellData counts as zero children, so a group whose list was never set reports
        // none.
        return cellData == null ? 0 : cellData.size();
    }

    @Override
    public WorkerChildBean getChildAt(int index) {
        // No null or range check is made: if cellData is null, or index falls outside 0 to size-1,
        // this throws, so callers must stay below getChildCount.
        return cellData.get(index);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<WorkerChildBean> getCellData() {
        return cellData;
    }

    public void setCellData(List<WorkerChildBean> cellData) {
        this.cellData = cellData;
    }

    public boolean isExpended() {
        return isExpended;
    }

    public void setExpended(boolean expended) {
        isExpended = expended;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getOldSelected() {
        return oldSelected;
    }

    public void setOldSelected(boolean oldSelected) {
        this.oldSelected = oldSelected;
    }
}
