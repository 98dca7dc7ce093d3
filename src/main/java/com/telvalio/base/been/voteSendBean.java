/*
 * A plain holder for three int fields with direct accessors. Unlike the reply beans in this
 * package, it has no response-parser annotation and extends nothing.
 */
package com.telvalio.base.been;

public class voteSendBean {

    private int sourceId;
    private int sourceType;
    private int voteId;

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setVoteId(int voteId) {
        this.voteId = voteId;
    }

    public int getVoteId() {
        return voteId;
    }

}
