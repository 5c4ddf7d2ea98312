/*
 * Bundles a feedback message with an int position and a wordId string; the three are independent
 * fields with plain getters and setters, position defaulting to 0 and both strings to null.
 */
package com.evterix.epark.framwork.event;

/*
 * 意见反馈留言信息
 * */
public class FeedBackEvent {
    private String evalMessage;
    private int position;

    private String wordId;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getWordId() {
        return wordId;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }

    public String getEvalMessage() {
        return evalMessage;
    }

    public void setEvalMessage(String evalMessage) {
        this.evalMessage = evalMessage;
    }
}
