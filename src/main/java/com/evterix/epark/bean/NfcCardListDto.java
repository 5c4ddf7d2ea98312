/*
 * Represents one card in a card list: an internal card id, a separate id for display, its type,
 * status, name, a note and the bind time, plus a beta flag. The string fields are set and read
 * through accessors without checks.
 */
package com.evterix.epark.bean;

public class NfcCardListDto {
    private String cardId;
    /**
     * Kept apart from cardId, so the value shown can differ from the id used elsewhere.
     */
    private String showCardId;
    private String type;
    private String status;
    private String name;
    private String note;
    private String bindTime;
    /**
     * A primitive boolean, so it reads false until it is set.
     */
    private boolean beta;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getShowCardId() {
        return showCardId;
    }

    public void setShowCardId(String showCardId) {
        this.showCardId = showCardId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getBindTime() {
        return bindTime;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public boolean isBeta() {
        return beta;
    }

    public void setBeta(boolean beta) {
        this.beta = beta;
    }
}
