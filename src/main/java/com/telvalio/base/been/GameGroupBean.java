/*
 * Maps a grouping tree. DataEntity has a name and a list of ParentList nodes, and each ParentList
 * has a name, a description, a list of ChildList entries and a list of CategoryList entries.
 * ChildList and CategoryList have the same shape, an int id and a name, but they are distinct
 * types, so a list of one cannot be assigned to a list of the other.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class GameGroupBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class CategoryList {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public class ChildList {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public class DataEntity {
        /**
         * Named childList but typed as ParentList, the top level of the tree. ParentList.childList
         * then holds the next level down.
         */
        private List<ParentList> childList;
        private String name;

        public List<ParentList> getChildList() {
            return childList;
        }

        public String getName() {
            return name;
        }
    }

    public class ParentList {
        private List<CategoryList> categoryList;
        private List<ChildList> childList;
        private String description;
        private String name;

        public List<CategoryList> getCategoryList() {
            return categoryList;
        }

        public List<ChildList> getChildList() {
            return childList;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }
    }
}
