/*
 * List row holding an int type, a first letter and a nested ActistAdvancedEntity. Nothing here
 * checks which of firstLetter or the nested entity is filled, so readers must handle either being
 * null.
 */
package com.ralrenia.app.entity;

/**
 * 按首字母分组的艺术家列表的一行：type 区分字母标题行和艺术家行。
 */
public class LetterActistAdEntity {
    private int type;
    private String firstLetter;
    private ActistAdvancedEntity actistAdvancedEntity;

    public int getType() {
        return type;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public ActistAdvancedEntity getActistAdvancedEntity() {
        return actistAdvancedEntity;
    }

    /**
     * Static nested artist record with an avatar, a name and the linked User, all read-only.
     */
    public static class ActistAdvancedEntity {
        private String avatar;
        private String name;
        private User user;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public User getUser() {
            return user;
        }
    }
}
