/*
 * Serializable exhibition record: a boxed id, an int type, a title, start and end dates as
 * strings, a works count, a ThumbnailEntity, an ExExtendEntity and a list of
 * ExCategoryRelationEntity. The three nested entity types also implement Serializable, which Java
 * serialization needs to write the whole graph.
 */
package com.ralrenia.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 展览
 */
public class ExhibitionEntity implements Serializable {
    private Long id;
    private int type;
    private String title;
    private String startDate;
    private String endDate;
    private int works_total;
    private ThumbnailEntity thumbnail;
    private ExExtendEntity exhibitionExtend;
    private List<ExCategoryRelationEntity> exhibitionCategoryRelations;

    public Long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Dates stay as the raw strings, with no parsing or ordering check here.
     */
    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getWorks_total() {
        return works_total;
    }

    public ThumbnailEntity getThumbnail() {
        return thumbnail;
    }

    public ExExtendEntity getExhibitionExtend() {
        return exhibitionExtend;
    }

    public List<ExCategoryRelationEntity> getExhibitionCategoryRelations() {
        return exhibitionCategoryRelations;
    }
}
