package com.telvalio.base.been;

/**
 * Request body: TrainingApi turns it into JSON with Gson, so each field name is the JSON key
 * the server expects.
 */
public class PersonInfoBean {
    private int age;
    private int areaId;
    private int avatar;
    private String code;
    private String description;
    private String hobby;
    private String nickname;
    private int sex;

    public void setAge(int age) {
        this.age = age;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAvatar(int avatar) {
        this.avatar = avatar;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
