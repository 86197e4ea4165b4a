/*
 * Saves expense advances locally and reads them back with their related rows. Writes enter through
 * insertOrUpdateAdvaces, which looks for an existing local row by hash or server id and then calls
 * insertAdvances or updateAdvances. Both fill in a hash and organization when missing, copy ids
 * from the nested user, author and category objects, and save a category not yet stored and the
 * attached resource. They then write the advance and its custom field values. Reads convert joined
 * AdvancesObject rows into Advances, and the single-advance and posting reads also attach custom
 * field values by local id.
 */
package com.zalvebex.declaree.db_room.repository;

import android.text.TextUtils;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.AdvancesDao;
import com.zalvebex.declaree.db_room.entity.AdvancesObject;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

public class AdvancesRepo {

    AdvancesDao advancesDao;
    DeclareeRepo declareeRepo;

    @Inject
    public AdvancesRepo(
            DeclareeDatabase declareeDatabase) {
        if (advancesDao == null) {
            advancesDao = declareeDatabase.advancesDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * Returns the local row id from the DAO, which is also the key for the custom field values
     * saved afterwards.
     */
    public long insertAdvances(Advances advances, int flag) {
        if (advances.getId() == null || advances.getId() == 0) {
            advances.setId(Utils.getNegativeRandomNumber());// local entries get a random negative id
        }
        // A missing hash, or one equal to "0", is replaced by a random UUID prefixed with "AND-",
        // so each saved advance has a hash for the lookup in insertOrUpdateAdvaces.
        if (TextUtils.isEmpty(advances.getHash()) || advances.getHash().equals("0")) {
            // when we dont get any hash
            String hashString = "AND" + "-" + UUID.randomUUID().toString();
            advances.setHash(hashString);
        }
        // The preferred organization is only a fallback: a nested organization object below
        // overwrites it, and the category check then uses that organization id.
        if (advances.getOrganizationId() == null || advances.getOrganizationId() == 0) {
            advances.setOrganizationId(
                    Preferences.getSelectedOrganization(DeclareeRepo.mContext)
            );
        }
        advances.setFlag(flag);
        if (advances.getUser() != null) {
            advances.setUserId(advances.getUser().getId());
        }

        if (advances.getAuthor() != null) {
            advances.setAuthorId(advances.getAuthor().getId());
        }
        if (advances.getOrganization() != null) {
            advances.setOrganizationId(advances.getOrganization().getOrganizationId());

        }
        // The category is written only when isPresent reports it missing for this organization id,
        // so a category already stored is left as it is.
        if (advances.getCategories() != null) {
            advances.setCategoryId(advances.getCategories().getId());
            if (!declareeRepo.getCategoryRepo().isPresent(advances.getCategories().getId(), advances.getOrganizationId())) {
                declareeRepo.getCategoryRepo().insertOrReplaceCategory(advances.getCategories(), advances.getOrganizationId());
            }
        }
        if (advances.getResources() != null) {
            // isPulled is 1 for a resource with a positive server id and 0 otherwise; for example,
            // resourceId 0 gives 0.
            if (advances.getResources().getResourceId() > 0) {
                advances.getResources().setIsPulled(1);
            } else {
                advances.getResources()
                        .setIsPulled(0);
            }
            // The resource is saved before the advance so that the local id it returns can be
            // stored on both the resource and the advance's resourceId.
            long resourceId=   declareeRepo.getResourceRepo().insertOrUpdateResourceOfAdvances(advances.getResources());
            advances.getResources().setLocalId(resourceId);
            advances.setResourceId(resourceId);
        }
        long id = advancesDao.insertAdvances(advances);
        // Custom field values get both the new local id and the advance id; they are written only
        // after the advance row exists.
        if (advances.getCustomFieldValues() != null && advances.getCustomFieldValues().size() > 0) {
            declareeRepo.getCustomFieldValueRepo().insertOrUpdateAdvanceFieldValue(advances.getCustomFieldValues(), id, advances.getId());
        }
        return id;
    }

    /**
     * Unlike insertAdvances, this leaves a missing id untouched and does not copy the organization
     * id from a nested organization object. It also returns the local id already held by the
     * object rather than a DAO result.
     */
    public long updateAdvances(Advances advances, int flag) {
        advances.setFlag(flag);
        if (advances.getHash() == null || advances.getHash().equals("") || advances.getHash().equals("0")) {
            // when we dont get any hash
            String hashString = "AND" + "-" + UUID.randomUUID().toString();
            advances.setHash(hashString);
        }
        if (advances.getUser() != null) {
            advances.setUserId(advances.getUser().getId());
        }
        if (advances.getOrganizationId() == null || advances.getOrganizationId() == 0) {
            advances.setOrganizationId(
                    Preferences.getSelectedOrganization(DeclareeRepo.mContext)
            );
        }

        if (advances.getAuthor() != null) {
            advances.setAuthorId(advances.getAuthor().getId());
        }
        if (advances.getCategories() != null) {
            advances.setCategoryId(advances.getCategories().getId());
            if (!declareeRepo.getCategoryRepo().isPresent(advances.getCategories().getId(), advances.getOrganizationId())) {
                declareeRepo.getCategoryRepo().insertOrReplaceCategory(advances.getCategories(), advances.getOrganizationId());
            }
        }

        if (advances.getResources() != null) {

            if (advances.getResources().getResourceId() > 0) {
                advances.getResources().setIsPulled(1);
            } else {
                advances.getResources()
                        .setIsPulled(0);
            }
            long resourceId=   declareeRepo.getResourceRepo().insertOrUpdateResourceOfAdvances(advances.getResources());
            advances.getResources().setLocalId(resourceId);
            advances.setResourceId(resourceId);

        }
        advancesDao.updateAdvances(advances);
        // The result comes from the object's local id, which insertOrUpdateAdvaces sets when it
        // finds a matching row.
        long id = advances.getLocalId();

        if (advances.getCustomFieldValues() != null && advances.getCustomFieldValues().size() > 0) {
            declareeRepo.getCustomFieldValueRepo().insertOrUpdateAdvanceFieldValue(advances.getCustomFieldValues(), id, advances.getId());
        }

        return id;
    }


    /**
     * The hash is tried first; the server id is used only when there is no hash and the id is
     * neither 0 nor -1. For example, an advance with a hash matching a stored row with local id 12
     * gets localId 12 and is updated, returning 12. An advance with no hash, id 0 and no local id
     * is inserted.
     */
    public long insertOrUpdateAdvaces(Advances advances, int flag) {
        long localAdvanceId = 0;
        if (!TextUtils.isEmpty(advances.getHash()))
            localAdvanceId = advancesDao.getLocalAdvanceId(advances.getHash());
        else if (advances.getId() != 0L && advances.getId() != -1)
            localAdvanceId = advancesDao.getLocalAdvanceId(advances.getId());
        if (localAdvanceId != 0) {
            advances.setLocalId(localAdvanceId);
        }
        // An object that already carries a local id is updated even when no stored row was found.
        if (advances.getLocalId() == null && localAdvanceId == 0) {
            return insertAdvances(advances, flag);
        } else {
            return updateAdvances(advances, flag);
        }
    }

    /**
     * Each joined row becomes one Advances with its first resource, category, organization and
     * user; custom field values are not loaded here.
     */
    public ArrayList<Advances> getAllReportAdvancesByLocalReportId(long reportLocalId, long organizationId) {
        ArrayList<Advances> allAdvances = new ArrayList<>();
        ArrayList<AdvancesObject> advances = (ArrayList<AdvancesObject>) advancesDao.getAllReportAdvancesByLocalReportId(reportLocalId, organizationId);
        for (AdvancesObject advancesObject : advances) {
            allAdvances.add(convertAdvacesObjectToAdvances(advancesObject));

        }
        return allAdvances;
    }


    public ArrayList<Advances> getAllReportAdvancesByReportServerId(long reportServerId, long organizationId) {
        ArrayList<Advances> allAdvances = new ArrayList<>();
        ArrayList<AdvancesObject> advances = (ArrayList<AdvancesObject>) advancesDao.getAllReportAdvancesByReportServerId(reportServerId, organizationId);
        for (AdvancesObject advancesObject : advances) {
            allAdvances.add(convertAdvacesObjectToAdvances(advancesObject));

        }
        return allAdvances;
    }

    /**
     * Custom field values are removed by the advance's local id before the advance row itself.
     */
    public int deleteAdvanceData(long localId) {
        declareeRepo.getCustomFieldValueRepo().deleteValueByAdvance(localId);
        return advancesDao.deleteAdvanceData(localId);
    }

    public int deleteAllAdvances(long reportServerId) {
        return advancesDao.deleteAllAdvances(reportServerId);
    }

    public int deleteAdvancesByReportLocalId(long localReportId) {
        return advancesDao.deleteAdvancesByReportLocalId(localReportId);
    }

    public boolean isPresent(long advanceServerId) {
        return advancesDao.isDataPresent(advanceServerId) > 0;
    }

    /**
     * A positive report server id decides the query; otherwise the local report id is used, so
     * (localReportId 5, reportServerId 0) counts by local id 5.
     */
    public boolean  isAdvancePresent(long localReportId, long reportServerId)
    {
        long  advancesCount =0;
        if(reportServerId>0)
            advancesCount=  advancesDao.isAdvancePresentByReportServerId(reportServerId);
        else
        advancesCount = advancesDao.isAdvancePresentByReportLocalId(localReportId);
        return   advancesCount > 0;

    }

    /**
     * Returns the Advances instance held inside the joined row, filled with the first element of
     * each non-empty related list and with the first resource's local id as resourceId; a null row
     * gives null. An exception is printed, and whatever was set so far is returned.
     */
    private Advances convertAdvacesObjectToAdvances(AdvancesObject advancesObject) {
        Advances advances = null;
        try {
            if (advancesObject != null) {
                advances = advancesObject.advances;
                if (advancesObject.getResourcesList() != null && advancesObject.getResourcesList().size() > 0) {
                    advances.setResources(advancesObject.getResourcesList().get(0));
                    advances.setResourceId(advancesObject.getResourcesList().get(0).getLocalId());
                }
                if (advancesObject.getCategories() != null && advancesObject.getCategories().size() > 0) {
                    advances.setCategories(advancesObject.getCategories().get(0));
                }
                if (advancesObject.getOrganizations() != null && advancesObject.getOrganizations().size() > 0) {
                    advances.setOrganization(advancesObject.getOrganizations().get(0));
                }
                if (advancesObject.getUsers() != null && advancesObject.getUsers().size() > 0) {
                    advances.setUser(advancesObject.getUsers().get(0));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return advances;
    }

    public void updateAdvancesServerId(long localAdvanceId, long reportServerId, long flag)
    {
                advancesDao.updateAdvancesServerId(localAdvanceId,reportServerId,flag);
    }

    /**
     * Each converted advance also gets its custom field values by local id; a null or empty DAO
     * result gives an empty list.
     */
    public ArrayList<Advances> getAllReportAdvancesForPostByFlag(int flag) {
        ArrayList<Advances> allAdvances = new ArrayList<>();
        ArrayList<AdvancesObject> advances = (ArrayList<AdvancesObject>) advancesDao.getAllReportAdvancesForPostByFlag(flag);
        if (advances != null && advances.size() > 0) {
            for (AdvancesObject advancesObject : advances) {
                Advances advance = convertAdvacesObjectToAdvances(advancesObject);
                if (advance != null) {
                     advance.setCustomFieldValues(declareeRepo.getCustomFieldValueRepo().getAllAdvanceCustomFieldValue(advance.getLocalId()));
                }
                allAdvances.add(advance);

            }
        }

        return allAdvances;
    }


    /**
     * Same as the flag query but limited to one local report id; a null or empty DAO result gives
     * an empty list.
     */
    public ArrayList<Advances> getAllReportAdvancesForPostByReportLocalId( long localReportId) {
        ArrayList<Advances> allAdvances = new ArrayList<>();
        ArrayList<AdvancesObject> advances = (ArrayList<AdvancesObject>) advancesDao.getAllReportAdvancesForPostByReportLocalId(localReportId);
        if (advances != null && advances.size() > 0) {
            for (AdvancesObject advancesObject : advances) {
                Advances advance = convertAdvacesObjectToAdvances(advancesObject);
                if (advance != null) {
                    advance.setCustomFieldValues(declareeRepo.getCustomFieldValueRepo().getAllAdvanceCustomFieldValue(advance.getLocalId()));
                }
                allAdvances.add(advance);

            }
        }
        return allAdvances;
    }


    /**
     * Returns null when no advance has this hash; otherwise returns the advance with its related
     * rows and custom field values.
     */
    public Advances getReportAdvances(String hash) {
        AdvancesObject advancesObject = advancesDao.getReportAdvances(hash);
        Advances advances = convertAdvacesObjectToAdvances(advancesObject);
        if ( advances != null) {
            advances.setCustomFieldValues(declareeRepo.getCustomFieldValueRepo().getAllAdvanceCustomFieldValue(advances.getLocalId()));
        }
        return advances;
    }


    public Advances getReportAdvancesByReportLocalId(long localReportId)
    {
        // Takes one joined row for the local report id and fills it in the same way
        // getReportAdvances does.
        AdvancesObject advancesObject = advancesDao.getReportAdvancesByReportLocalId(localReportId);
        Advances advances = convertAdvacesObjectToAdvances(advancesObject);
        if ( advances != null) {
            advances.setCustomFieldValues(declareeRepo.getCustomFieldValueRepo().getAllAdvanceCustomFieldValue(advances.getLocalId()));
        }
        return advances;
    }

    public long  getLocalAdvanceId(Long advancesId)
    {
        return  advancesDao.getLocalAdvanceId(advancesId);
    }

public int  clearAdvanceTable()
{
   return advancesDao.clearAdvanceTable();
}

    public long  getUnsyncedAdvances(long reportLocalId)
    {
        return advancesDao.getUnSyncedAdvances(reportLocalId);
    }

}
