/*
 * Carries chosen contacts as a SortModel list; the caller's list is kept itself, not copied, so
 * later edits to it show through.
 */
package com.evterix.epark.framwork.event;

import com.evterix.epark.bean.SortModel;

import java.util.List;

/*
 * 选择联系人
 * */
public class ContacsEvent {
    private List<SortModel> selctedContacts;

    public List<SortModel> getSelctedContacts() {
        return selctedContacts;
    }

    public void setSelctedContacts(List<SortModel> selctedContacts) {
        this.selctedContacts = selctedContacts;
    }
}
