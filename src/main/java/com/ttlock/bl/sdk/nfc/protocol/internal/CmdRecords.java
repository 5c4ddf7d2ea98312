/*
 * Pairs one outgoing NFC command with the reply received for it, and renders both as upper-case
 * hex for logging; the reply stays null until set, which marks a failed or unanswered exchange.
 */
package com.ttlock.bl.sdk.nfc.protocol.internal;

import com.ttlock.bl.sdk.util.DigitUtil;

public class CmdRecords {
	private byte[] request;
	private byte[] back;

	public CmdRecords(byte[] request)
	{
		this.request = request;
	}

    public byte[] getBack() {
        return back;
    }

    public byte[] getRequest() {
        return request;
    }

	public String getSback()
	{
		return back==null?"null": DigitUtil.byteArrayToUpperHexString(back);
	}

	public String getSrequest()
	{
		return DigitUtil.byteArrayToUpperHexString(request);
	}

	public void setBack(byte[] back) {
		this.back = back;
	}

	public void setRequest(byte[] request) {
		this.request = request;
	}

}
