package com.zalvebex.declaree.db_room;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RoomBucket {
    Set<Long> roomIds = new HashSet<>();
    Set<Long> roomNewIds = new HashSet<>();

    Set<Long> updateId;
    Set<Long> insertId;
    Set<Long> deleteId;

    public RoomBucket(List<Long> arraryListRoomIds, List<Long> arrayListRoomNewIds) {

        if (arrayListRoomNewIds == null || arrayListRoomNewIds.isEmpty()) {
            throw new IllegalArgumentException("ArrayList<Long> arrayListRoomNewIds is Empty or NULL");
        }
        roomIds.addAll(arraryListRoomIds);
        roomNewIds.addAll(arrayListRoomNewIds);
    }

    /***This function return the set of item which needs to update in database**/
    public Set<Long> getUpdateList() {
        updateId = new HashSet<>(roomIds);
        updateId.retainAll(roomNewIds);
        return updateId;
    }

    /***This function return the items of the new set which are not yet in the old set**/
    public Set<Long> getInsertionList() {
        insertId = new HashSet<>(roomNewIds);
        insertId.removeAll(roomIds);
        return insertId;
    }

    /***This function return the old set but items which is removed in updated array but still available in db**/
    public Set<Long> getDeletionList() {

        deleteId = new HashSet<>(roomIds);
        deleteId.removeAll(roomNewIds);
        return deleteId;
    }

}
