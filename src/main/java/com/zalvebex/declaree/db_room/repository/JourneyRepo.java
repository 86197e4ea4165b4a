/*
 * Reads and writes journeys through JourneyDao. Each stored JourneyObject (a journey row with
 * destination, origin and resource lists) becomes a Journey with those parts attached. Some reads
 * return lists directly. Others observe the DAO's LiveData under an activity's lifecycle and
 * publish into the journey or journeyObjectList fields. Writes go through insertOrUpdateJourney,
 * which looks for an existing row by hash or server id and then calls updateJourney or
 * insertJourney. Both of those first save the origin and destination as places, and the resource,
 * so the ids copied onto the journey refer to stored rows.
 */
package com.zalvebex.declaree.db_room.repository;

import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.JourneyDao;
import com.zalvebex.declaree.db_room.entity.JourneyObject;
import com.zalvebex.declaree.db_room.entity.Places;
import com.zalvebex.declaree.pojo.Destination;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.Origin;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class JourneyRepo {
    private JourneyDao journeyDao;
    DeclareeRepo declareeRepo;

    private String TAG = getClass().getSimpleName();

    MutableLiveData<ArrayList<Journey>> journeyList;
    /**
     * Both getAllReportJourney variants post into this one field, so whichever observer fires last
     * sets its value.
     */
    MutableLiveData<List<JourneyObject>> journeyObjectList;
    MutableLiveData<Journey> journey;

    @Inject
    public JourneyRepo(DeclareeDatabase db){
        if (journeyDao == null){
            journeyDao = db.journeyDao();
        }

        // The shared DeclareeRepo gives the write methods access to the place, resource and
        // journey repositories.
        declareeRepo = DeclareeRepo.getInstance();

        journeyList = new MediatorLiveData<>();
        journeyObjectList = new MediatorLiveData<>();
        // Holds the single converted journey that getReportJourneyByServerId publishes.
        journey = new MutableLiveData<>();
    }

    public List<Journey> getJourneyList(){
        return journeyDao.getJourney();
    }

    public MutableLiveData<Journey> getJourney() {
        return journey;
    }

    public Journey getJourneyByJourneyLocalId(long journeyID){
        return convertJourneyObjectToJourny(journeyDao.getJourneyByJourneyLocalId(journeyID));
    }

    public MutableLiveData<List<JourneyObject>> getJourneyObjectList() {
        return journeyObjectList;
    }

    public void clearJourneyOjectLiveList(){
        try {
            // Empties the current list in place without posting a new value, so observers are not
            // notified. If nothing has been posted yet, getValue() returns null and the exception
            // is caught and printed.
            journeyObjectList.getValue().clear();
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    public void getReportJourneyByServerId(AppCompatActivity activity, int journeyID){
        // The observer lasts as long as the activity's lifecycle. Each change to the stored row is
        // converted and set on journey. setValue is allowed here because LiveData delivers
        // onChanged on the main thread.
        journeyDao.getReportJourneyByServerId(journeyID).observe(activity, new Observer<JourneyObject>() {
            @Override
            public void onChanged(JourneyObject journeyObject) {
                Journey journey = convertJourneyObjectToJourny(journeyObject);
                JourneyRepo.this.journey.setValue(journey);
            }
        });
    }

    public Journey getReportJourney(long reportLocalId){
        return convertJourneyObjectToJourny(journeyDao.getReportJourney(reportLocalId));
    }

    public void getAllReportJourney(AppCompatActivity context, long reportId){
        Log.d(TAG, "getAllReportJourney: server->"+reportId);
        journeyDao.getAllReportJourney(reportId).observe(context, new Observer<List<JourneyObject>>() {
            @Override
            public void onChanged(List<JourneyObject> journeyObjects) {
                // Posts the raw JourneyObject list without converting it.
                journeyObjectList.postValue(journeyObjects);
            }
        });
    }



    public void getAllReportJourneyByLocalIdAndJourneyReportId(AppCompatActivity context, long reportId){
        Log.d(TAG, "getAllReportJourneyByLocalIdAndJourneyReportId: local->"+reportId);
        journeyDao.getAllReportJourneyByLocalIdAndJourneyReportId(reportId).observe(context, new Observer<List<JourneyObject>>() {
            @Override
            public void onChanged(List<JourneyObject> journeyObjects) {
                journeyObjectList.postValue(journeyObjects);
            }
        });
    }


    /**
     * Synchronous read of a report's journeys, converted one by one. A null or empty DAO result
     * gives an empty list, never null. The next two methods follow the same pattern with other
     * queries.
     */
    public ArrayList<Journey> getAllReportJourneyNew(long reportId){
        List<JourneyObject> journeyObjectList = journeyDao.getAllReportJourneyNew(reportId);
        ArrayList<Journey> journeyArrayList = new ArrayList<>();
        if (journeyObjectList != null && journeyObjectList.size()>0){
            for (JourneyObject journeyObject : journeyObjectList){
                journeyArrayList.add(convertJourneyObjectToJourny(journeyObject));
            }
        }
        return journeyArrayList;
    }

    public ArrayList<Journey> getAllReportJourneyByLocalId(long localId){
        List<JourneyObject> journeyObjectList = journeyDao.getAllReportJourneyByLocalId(localId);
        ArrayList<Journey> journeyArrayList = new ArrayList<>();
        if (journeyObjectList != null && journeyObjectList.size()>0){
            for (JourneyObject journeyObject : journeyObjectList){
                journeyArrayList.add(convertJourneyObjectToJourny(journeyObject));
            }
        }
        return journeyArrayList;
    }

    public ArrayList<Journey> getAllJourneyForPost(int syncStatus){
        List<JourneyObject> journeyObjectList = journeyDao.getAllJourneyForPost(syncStatus);
        ArrayList<Journey> journeyArrayList = new ArrayList<>();
        if (journeyObjectList != null && journeyObjectList.size()>0){
            for (JourneyObject journeyObject : journeyObjectList){
                journeyArrayList.add(convertJourneyObjectToJourny(journeyObject));
            }
        }
        return journeyArrayList;
    }

    public Journey convertJourneyObjectToJourny(JourneyObject journeyObject){
        Journey journey = new Journey();
        // A null object yields a new, empty Journey. Otherwise the embedded journey instance
        // itself is returned. Only the first entry of each related list is attached, and any
        // further entries are ignored.
        if (journeyObject != null){
            try {
                journey = journeyObject.journey;

                if (journeyObject.destinationEntityList != null && journeyObject.destinationEntityList.size()>0){
                    journey.setDestination(new Destination(journeyObject.destinationEntityList.get(0)));
                }

                if (journeyObject.originEntityList != null && journeyObject.originEntityList.size()>0)
                    journey.setOrigin(new Origin(journeyObject.originEntityList.get(0)));

                if (journeyObject.resourcesEntityList != null && journeyObject.resourcesEntityList.size()>0)
                    journey.setResource(journeyObject.resourcesEntityList.get(0));
            } catch (Exception e){
                // If attaching a part throws, the error is printed and the journey is returned
                // with whatever had been set before the failure.
                e.printStackTrace();
            }
        }

        return journey;
    }

    public ArrayList<Journey> convertJourneyObjectListToJournyList(List<JourneyObject> journeyObjectList){
        ArrayList<Journey> journeyArrayList = new ArrayList<>();
        if (journeyObjectList != null && journeyObjectList.size()>0){
            for (JourneyObject journeyObject : journeyObjectList){
                Journey journey = convertJourneyObjectToJourny(journeyObject);
                journeyArrayList.add(journey);
            }
        }

        return journeyArrayList;
    }

    /**
     * Updates the journey when it is already stored (found by hash or server id, or having a local id),
     * otherwise inserts it.
     */
    public long insertOrUpdateJourney(Journey journey){
        long localId = 0;
        // The hash is tried before the server id, and a server id of 0 or -1 is never looked up.
        // For example, a journey whose hash matches the row with local id 7 gets local id 7 and is
        // updated. A journey with no hash, id -1 and no local id is inserted.
        if (!TextUtils.isEmpty(journey.getHash())){
            localId = journeyDao.getLocalIdByServerId(journey.getHash());
        }else if (journey.getId() != 0 && journey.getId() != -1){
            localId = journeyDao.getLocalIdByServerId(journey.getId());
        }

        if (localId>0)
            journey.setLocalId(localId);

        // Because && binds before ||, the journey is updated when it carries a nonzero local id or
        // when a stored row was just found.
        if (journey.getLocalId() != null && journey.getLocalId() != 0 || localId>0){
            int rowsAffected = declareeRepo.getJourneyRepo().updateJourney(journey);
            Log.e(TAG, "insertOrUpdateJourney:u "+rowsAffected+" == "+journey.getId() );
        } else {
            // Clears the local id to null so the database generates the key on insert.
            journey.setLocalId(null);
            journey = declareeRepo.getJourneyRepo().insertJourney(journey);
            Log.e(TAG, "insertOrUpdateJourney:i "+journey.getId() );
        }

        // Both branches leave a local id on the journey, so this returns the stored row's id.
        return journey.getLocalId();
    }

    public void insertOrUpdateReportJourneyList(ArrayList<Journey> journeyArrayList, long reportID, long reportLocalId){
        // Stamps the report's server and local ids and sync status 1 on each journey, then stores
        // them one at a time. An empty list does nothing.
        for (Journey journey : journeyArrayList){
            journey.setReportId(reportID);
            journey.setLocalReportId(reportLocalId);
            journey.setSyncStatus(1);
            declareeRepo.getJourneyRepo().insertOrUpdateJourney(journey);
        }
    }

    public Journey insertJourney(Journey journeyObject){
        // A journey with no server id gets a negative random id. One with no usable hash (null,
        // empty or "0") gets an AND- prefixed random UUID. This lets insertOrUpdateJourney match
        // the journey by hash later.
        if (journeyObject.getId() == null || journeyObject.getId() == 0)
            journeyObject.setId(Utils.getNegativeRandomNumber());

        if (journeyObject.getHash() == null || journeyObject.getHash().equals("") || journeyObject.getHash().equals("0")){
            journeyObject.setHash("AND-"+ UUID.randomUUID().toString());
        }

        // A local id of 0 becomes null so the insert generates the key instead of writing row 0.
        if (journeyObject.getLocalId() != null && journeyObject.getLocalId() == 0)
            journeyObject.setLocalId(null);


        // Only a destination that has a Google id is saved as a place, and that id is copied to
        // destinationId as the link. The origin below is handled the same way.
        if (journeyObject.getDestination() != null && journeyObject.getDestination().getGoogleId() != null){
            journeyObject.setDestinationId(journeyObject.getDestination().getGoogleId());
            declareeRepo.getPlaceRepo().insertOrUpdate(new Places(journeyObject.getDestination()));
        }

        if (journeyObject.getOrigin() != null && journeyObject.getOrigin().getGoogleId() != null){
            journeyObject.setOriginId(journeyObject.getOrigin().getGoogleId());
            declareeRepo.getPlaceRepo().insertOrUpdate(new Places(journeyObject.getOrigin()));
        }

        // The resource is stored before the journey row. Its returned local id can then be set on
        // the resource and as the journey's resource_id.
        if (journeyObject.getResource() != null){
            long resourceId = declareeRepo.getResourceRepo().insertOrUpdateResource(journeyObject.getResource());
            journeyObject.getResource().setLocalId(resourceId);
            journeyObject.setResource_id(resourceId);
        }

        // The row id returned by the DAO becomes the journey's local id.
        journeyObject.setLocalId(journeyDao.insert(journeyObject));
        return journeyObject;
    }

    /**
     * Handles hash, places and resource the same way insertJourney does, but leaves id and local
     * id unchanged. Returns the number of rows the DAO updated.
     */
    public int updateJourney(Journey journey){
        if (journey.getHash() == null || journey.getHash().equals("") || journey.getHash().equals("0"))
            journey.setHash("AND-"+UUID.randomUUID().toString());

        if (journey.getDestination() != null && journey.getDestination().getGoogleId() != null){
            journey.setDestinationId(journey.getDestination().getGoogleId());
            declareeRepo.getPlaceRepo().insertOrUpdate(new Places(journey.getDestination()));
        }

        if (journey.getOrigin() != null && journey.getOrigin().getGoogleId() != null){
            journey.setOriginId(journey.getOrigin().getGoogleId());
            declareeRepo.getPlaceRepo().insertOrUpdate(new Places(journey.getOrigin()));
        }

        if (journey.getResource() != null){
            long resourceId = declareeRepo.getResourceRepo().insertOrUpdateResource(journey.getResource());
            journey.getResource().setLocalId(resourceId);
            journey.setResource_id(resourceId);
        }

        return journeyDao.updateJourney(journey);
    }

    public long updateJourneyResourceId(long newResourceId, long oldResourceId){
        // An old id of 0 returns 0 without calling the DAO.
        return oldResourceId != 0 ? journeyDao.updateJourneyResourceId(newResourceId, oldResourceId) : 0;
    }

    public int getJourneySyncModeStatus(long journeyLocalId){
        return journeyDao.getJourneySyncModeStatus(journeyLocalId);
    }

    public int deleteJourneyDataByReportId(long reportID){
        Log.d(TAG, "deleteJourneyDataByReportId: "+reportID);
        return journeyDao.deleteJourneyDataByReportId(reportID);
    }

    public int deleteJourney(long journeyServerId){
        Log.d(TAG, "deleteJourney: "+journeyServerId);
        return journeyDao.deleteJourney(journeyServerId);
    }

    /**
     * Uses the same convert-and-collect pattern for map display. The ByLocalId variant below
     * differs only in the DAO query it runs.
     */
    public ArrayList<Journey> getAllReportJourneyForMap(long reportId){
        List<JourneyObject> journeyObjects = journeyDao.getAllReportJourneyForMap(reportId);
        ArrayList<Journey> journeyArrayList = new ArrayList<>();
        if (journeyObjects != null && journeyObjects.size()>0){
            for (JourneyObject journeyObject : journeyObjects){
                Journey journey = convertJourneyObjectToJourny(journeyObject);
                journeyArrayList.add(journey);
            }
        }

        return journeyArrayList;
    }

    public ArrayList<Journey> getAllReportJourneyForMapByLocalId(long reportId){
        List<JourneyObject> journeyObjects = journeyDao.getAllReportJourneyForMapByLocalId(reportId);
        ArrayList<Journey> journeyArrayList = new ArrayList<>();
        if (journeyObjects != null && journeyObjects.size()>0){
            for (JourneyObject journeyObject : journeyObjects){
                Journey journey = convertJourneyObjectToJourny(journeyObject);
                journeyArrayList.add(journey);
            }
        }

        return journeyArrayList;
    }

    public boolean checkIsDataAlreadyInDBorNot(long localId){
        // True when the count the DAO returns for this local id is above zero.
        if (journeyDao.checkIsDataAlreadyInDBorNot(localId)>0){
            return true;
        }
        return false;
    }

    public long getServerIdByLocalId(long localId){
        return journeyDao.getServerIdByLocalId(localId);
    }

    public long getLocalIdByServerId(long serverId) {
        return journeyDao.getLocalIdByServerId(serverId);
    }

    public int clearJourneyTable(){
        return journeyDao.clearJourneyTable();
    }
}
