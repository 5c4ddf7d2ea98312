/*
 * Groups the InformDto messages that share one publish time so that an expandable RecyclerView
 * adapter can show them as a header with child rows. The adapter's BaseGroupBean contract is met
 * by getChildCount, getChildAt and isExpandable, which read the messages list supplied through
 * setMessages.
 */
package com.evterix.epark.bean;

import com.evterix.epark.widget.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.io.Serializable;
import java.util.List;

public class InformDetailGroupDto implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<InformDto>,Serializable{
    private String publishTime;
    private List<InformDto> messages;

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setMessages(List<InformDto> messages) {
        this.messages = messages;
    }

    public List<InformDto> getMessages() {
        return messages;
    }


    @Override
    public int getChildCount() {
        // A null list and an empty list both give zero children.
        if (messages==null||messages.size() == 0){
            return 0;
        }
        return messages.size();
    }

    @Override
    public InformDto getChildAt(int childPosition) {

        // A position at or past the end gives null instead of throwing; with 3 messages,
        // getChildAt(3) returns null.
        return messages.size() <= childPosition ? null : messages.get(childPosition);
    }

    /**
     * Starts true, so a new group is open; isExpandable below stays true whatever this holds.
     */
    private boolean isExpended = true;
    public boolean isExpended() {
        return isExpended;
    }

    public void setExpended(boolean expended) {
        isExpended = expended;
    }

    @Override
    public boolean isExpandable() {
        return true;
    }
}
