/*
 * Describes the response to a course-condition request. The parser fills the annotated outer
 * class, whose data holds one DataEntity carrying two lists of code and name pairs: categoryList
 * and hotList.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * The xUtils HttpResponse annotation names JsonResponseParser as the parser for requests that
 * return this type.
 */
@HttpResponse(parser = JsonResponseParser.class)
public class StudyCourseConditionBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * CategoryList has the same shape as HotList but is a separate type, so the two lists cannot
     * be swapped without a conversion.
     */
    public class CategoryList {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public class DataEntity {
        private List<CategoryList> categoryList;
        private List<HotList> hotList;

        public List<CategoryList> getCategoryList() {
            return categoryList;
        }

        public List<HotList> getHotList() {
            return hotList;
        }
    }

    public class HotList {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
