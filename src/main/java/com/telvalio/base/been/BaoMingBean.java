/*
 * Gathers one registration as a write-only request body: the form fields plus a list of WorksList
 * entries, each naming a work's category, image id, name and size. Callers fill everything through
 * setters; unset strings and lists stay null and area stays 0.
 */
package com.telvalio.base.been;

import java.util.ArrayList;

/**
 * Request body: TrainingApi turns it into JSON with Gson, so each field name is the JSON key
 * the server expects.
 */
public class BaoMingBean {
    private String address;
    private int area;
    private String artTitle;
    private String contact;
    private String email;
    private String id;
    private String name;
    private String workPlace;
    private ArrayList<WorksList> worksList;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setArtTitle(String artTitle) {
        this.artTitle = artTitle;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWorkPlace(String workPlace) {
        this.workPlace = workPlace;
    }

    public void setWorksList(ArrayList<WorksList> worksList) {
        this.worksList = worksList;
    }

    /**
     * WorksList is a non-static inner class, so an entry must be created from an existing body, as
     * body.new WorksList(), and it keeps a reference to that body.
     */
    public class WorksList {
        private String category;
        private String id;
        private String imageId;
        private String name;
        private String workHeight;
        private String workWidth;

        public void setCategory(String category) {
            this.category = category;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * workHeight and workWidth are strings, so the size is carried as the caller typed it,
         * with no numeric check.
         */
        public void setWorkHeight(String workHeight) {
            this.workHeight = workHeight;
        }

        public void setWorkWidth(String workWidth) {
            this.workWidth = workWidth;
        }
    }
}
