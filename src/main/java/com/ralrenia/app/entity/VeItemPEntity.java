/*
 * Pairs one VeItemEntity with its VePlayInfoListEntity so that the item record and its transcode
 * list travel as a single object. The sample above shows one item alongside two transcode entries
 * at different definition values. Both fields start null.
 */
package com.ralrenia.app.entity;

public class VeItemPEntity {

    /**
     * veItemEntity : {"id":"57574","long_title":"12345678","status":1,"vid":"10TA0JYWWTW009TV","create_date":1501386369}
     * vePlayInfoListEntity : {"transcode":[{"vid":"10362513C2122565","definition":400},{"vid":"10362513C2122565","definition":200}]}
     */

    private VeItemEntity veItemEntity;
    /**
     * The getters return the stored objects directly, so changes made through them affect this
     * pair.
     */
    private VePlayInfoListEntity vePlayInfoListEntity;

    public VeItemEntity getVeItemEntity() {
        return veItemEntity;
    }

    public void setVeItemEntity(VeItemEntity veItemEntity) {
        this.veItemEntity = veItemEntity;
    }

    public VePlayInfoListEntity getVePlayInfoListEntity() {
        return vePlayInfoListEntity;
    }

    public void setVePlayInfoListEntity(VePlayInfoListEntity vePlayInfoListEntity) {
        this.vePlayInfoListEntity = vePlayInfoListEntity;
    }

}
