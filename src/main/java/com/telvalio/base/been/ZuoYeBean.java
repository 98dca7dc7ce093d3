package com.telvalio.base.been;

/**
 * Request body: TrainingApi turns it into JSON with Gson, so each field name is the JSON key
 * the server expects.
 */
public class ZuoYeBean {
    private String content;
    private int id;
    private String seconds;
    private int type;
    private int voiceId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVoiceId(int voiceId) {
        this.voiceId = voiceId;
    }
}
