/*
 * Holds a snapshot string and a list of TranscodeEntity entries. The sample above shows two
 * entries sharing one vid and differing only in definition, 400 and 200. Both fields start null.
 */
package com.ralrenia.app.entity;

import java.util.List;

public class VePlayInfoListEntity {
    /**
     * transcode : [{"vid":"10362513C2122565","definition":400},{"vid":"10362513C2122565","definition":200}]
     */

    private String snapshot;
    private List<TranscodeEntity> transcode;

    public String getSnapshot() {
        return snapshot;
    }

    public void setSnapshot(String snapshot) {
        this.snapshot = snapshot;
    }

    public List<TranscodeEntity> getTranscode() {
        return transcode;
    }

    public void setTranscode(List<TranscodeEntity> transcode) {
        this.transcode = transcode;
    }

}
