package com.evterix.epark.framwork.event;

import com.evterix.epark.bean.InvoiceHeaderListDto;

/**
 * 发票: a header picked from the header list (headerDto), or the invoice tab to show (selectIndex)
 * after an invoice was applied for.
 */
public class HeaderInvoiceEevent {
    private int selectIndex;
    private InvoiceHeaderListDto headerDto;

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public InvoiceHeaderListDto getHeaderDto() {
        return headerDto;
    }

    public void setHeaderDto(InvoiceHeaderListDto headerDto) {
        this.headerDto = headerDto;
    }
}
