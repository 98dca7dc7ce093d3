// Stand-in for the Hyphenate (Easemob) IM SDK 3.9.x (io.hyphenate:hyphenate-chat needs its native
// libraries and Easemob's servers): a chat room as the in-memory IM holds it.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMChatRoom {

    private final String id;
    /** Rooms are made by the app's backend, which the stand-in cannot ask, so no owner is known. */
    private final String owner = null;
    final Set<String> members = new LinkedHashSet<>();
    final List<String> adminList = new ArrayList<>();
    final Map<String, Long> muteList = new LinkedHashMap<>();
    final Set<String> whiteList = new LinkedHashSet<>();

    EMChatRoom(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** The owner, or null when the room was not created by a known user. */
    public synchronized String getOwner() {
        return owner;
    }

    public synchronized List<String> getAdminList() {
        return new ArrayList<>(adminList);
    }

    public synchronized List<String> getMemberList() {
        return new ArrayList<>(members);
    }
}
