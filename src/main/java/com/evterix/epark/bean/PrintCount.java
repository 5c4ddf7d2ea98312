/*
 * Holds print totals split by A4 and A3 size and by mono and colour, plus a page count per size
 * and an amount. Each is stored as a String with a plain getter and setter.
 */
package com.evterix.epark.bean;

public class PrintCount {
    /**
     * Every value is text, so an unset field reads as null rather than 0 and callers must parse it
     * before summing; nothing here ties a page count to its mono and colour counts.
     */
    private String a4PageCount;
    private String a4MonoCount;
    private String a4ColorCount;
    private String a3MonoCount;
    private String a3ColorCount;
    private String amount;
    private String a3PageCount;

    public void setA4PageCount(String a4PageCount) {
        this.a4PageCount = a4PageCount;
    }

    public String getA4PageCount() {
        return a4PageCount;
    }

    public void setA4MonoCount(String a4MonoCount) {
        this.a4MonoCount = a4MonoCount;
    }

    public String getA4MonoCount() {
        return a4MonoCount;
    }

    public void setA4ColorCount(String a4ColorCount) {
        this.a4ColorCount = a4ColorCount;
    }

    public String getA4ColorCount() {
        return a4ColorCount;
    }

    public void setA3MonoCount(String a3MonoCount) {
        this.a3MonoCount = a3MonoCount;
    }

    public String getA3MonoCount() {
        return a3MonoCount;
    }

    public void setA3ColorCount(String a3ColorCount) {
        this.a3ColorCount = a3ColorCount;
    }

    public String getA3ColorCount() {
        return a3ColorCount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setA3PageCount(String a3PageCount) {
        this.a3PageCount = a3PageCount;
    }

    public String getA3PageCount() {
        return a3PageCount;
    }

}
