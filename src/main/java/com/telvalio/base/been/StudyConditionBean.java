/*
 * Models the filter options for a listing under data. categoryList is a two-level tree: each
 * CategoryList has a code, a name and a childList of ChildList code/name pairs. difficultyList and
 * hotList are flat lists that both use HotList. Every leaf is a code/name pair, so a caller can
 * show the name and send the code back. Lists stay null if their keys are absent.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class StudyConditionBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * The first level of the category tree. Its childList gives the second level, and ChildList
     * has no list of its own, so the tree stops there.
     */
    public class CategoryList {
        private List<ChildList> childList;
        private String code;
        private String name;

        public List<ChildList> getChildList() {
            return childList;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public class ChildList {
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
        /**
         * Reuses the HotList type, since a difficulty option has the same code/name shape as a hot
         * option.
         */
        private List<HotList> difficultyList;
        private List<HotList> hotList;

        public List<CategoryList> getCategoryList() {
            return categoryList;
        }

        public List<HotList> getDifficultyList() {
            return difficultyList;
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
