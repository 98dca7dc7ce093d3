// Stand-in for the Hyphenate (Easemob) IM SDK 3.9.x (io.hyphenate:hyphenate-chat needs its native
// libraries and Easemob's servers): only the members this app calls, over the in-memory IM (see
// EMClient). A room comes into being when it is first joined (the rooms themselves are created by
// the app's backend, which the stand-in cannot ask), with no known owner. The blocking "fetch"
// calls answer from memory; changing the mute or white lists needs the signed-in user to be the
// room's owner or an admin, as on the server.
package com.hyphenate.chat;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatRoomManager {

    private final EMClient client;
    private final Map<String, EMChatRoom> rooms = new HashMap<>();
    private final List<EMChatRoomChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMChatRoomManager(EMClient client) {
        this.client = client;
    }

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeChatRoomListener(EMChatRoomChangeListener listener) {
        listeners.remove(listener);
    }

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        String user = client.getCurrentUser();
        if (user == null) {
            callback.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
            return;
        }
        if (roomId == null || roomId.isEmpty()) {
            callback.onError(EMError.CHATROOM_INVALID_ID, "The chat room id is empty");
            return;
        }
        EMChatRoom room;
        synchronized (this) {
            room = rooms.get(roomId);
            if (room == null) {
                room = new EMChatRoom(roomId);
                rooms.put(roomId, room);
            }
        }
        boolean added;
        synchronized (room) {
            added = room.members.add(user);
        }
        if (added) {
            for (EMChatRoomChangeListener listener : listeners) {
                listener.onMemberJoined(roomId, user);
            }
        }
        callback.onSuccess(room);
    }

    public void leaveChatRoom(String roomId) {
        String user = client.getCurrentUser();
        EMChatRoom room = room(roomId);
        if (user == null || room == null) {
            return;
        }
        synchronized (room) {
            room.members.remove(user);
        }
    }

    public EMChatRoom fetchChatRoomFromServer(String roomId) throws HyphenateException {
        return fetchChatRoomFromServer(roomId, false);
    }

    /** The room as held in memory; the members are always held, so fetchMembers changes nothing. */
    public EMChatRoom fetchChatRoomFromServer(String roomId, boolean fetchMembers) throws HyphenateException {
        return existing(roomId);
    }

    /** One page (pageNum from 1) of the muted members and when their mute ends. */
    public Map<String, Long> fetchChatRoomMuteList(String roomId, int pageNum, int pageSize) throws HyphenateException {
        EMChatRoom room = existing(roomId);
        Map<String, Long> page = new LinkedHashMap<>();
        synchronized (room) {
            int skip = Math.max(0, pageNum - 1) * Math.max(0, pageSize);
            int index = 0;
            for (Map.Entry<String, Long> entry : room.muteList.entrySet()) {
                if (index >= skip && page.size() < pageSize) {
                    page.put(entry.getKey(), entry.getValue());
                }
                index++;
            }
        }
        return page;
    }

    public EMChatRoom unMuteChatRoomMembers(String roomId, List<String> members) throws HyphenateException {
        EMChatRoom room = existing(roomId);
        checkManager(room);
        List<String> removed = new ArrayList<>();
        synchronized (room) {
            for (String member : members) {
                if (room.muteList.remove(member) != null) {
                    removed.add(member);
                }
            }
        }
        if (!removed.isEmpty()) {
            for (EMChatRoomChangeListener listener : listeners) {
                listener.onMuteListRemoved(roomId, removed);
            }
        }
        return room;
    }

    /** The members on the room's white list. */
    public List<String> fetchChatRoomWhiteList(String roomId) throws HyphenateException {
        EMChatRoom room = existing(roomId);
        synchronized (room) {
            return new ArrayList<>(room.whiteList);
        }
    }

    public void removeFromChatRoomWhiteList(String roomId, List<String> members, EMValueCallBack<EMChatRoom> callback) {
        EMChatRoom room;
        try {
            room = existing(roomId);
            checkManager(room);
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getDescription());
            return;
        }
        List<String> removed = new ArrayList<>();
        synchronized (room) {
            for (String member : members) {
                if (room.whiteList.remove(member)) {
                    removed.add(member);
                }
            }
        }
        if (!removed.isEmpty()) {
            for (EMChatRoomChangeListener listener : listeners) {
                listener.onWhiteListRemoved(roomId, removed);
            }
        }
        callback.onSuccess(room);
    }

    /** The members of a room, or null when there is no such room. */
    List<String> membersOf(String roomId) {
        EMChatRoom room = room(roomId);
        return room == null ? null : room.getMemberList();
    }

    void leaveAll(String user) {
        List<EMChatRoom> all;
        synchronized (this) {
            all = new ArrayList<>(rooms.values());
        }
        for (EMChatRoom room : all) {
            synchronized (room) {
                room.members.remove(user);
            }
        }
    }

    private synchronized EMChatRoom room(String roomId) {
        return roomId == null ? null : rooms.get(roomId);
    }

    private EMChatRoom existing(String roomId) throws HyphenateException {
        EMChatRoom room = room(roomId);
        if (room == null) {
            throw new HyphenateException(EMError.CHATROOM_INVALID_ID, "The chat room does not exist: " + roomId);
        }
        return room;
    }

    private void checkManager(EMChatRoom room) throws HyphenateException {
        String user = client.getCurrentUser();
        if (user == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "User is not logged in");
        }
        synchronized (room) {
            if (!user.equals(room.getOwner()) && !room.adminList.contains(user)) {
                throw new HyphenateException(EMError.CHATROOM_PERMISSION_DENIED,
                        "Only the owner or an admin of " + room.getId() + " can do this");
            }
        }
    }
}
