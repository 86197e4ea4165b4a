/*
 * Saves and reads an organization's tags, and joins each tag with its groups through the group
 * repositories reached via DeclareeRepo. Before a save, the parent and manager objects are
 * flattened into id fields, falling back to 0 when neither the object nor an id is set, and the
 * tag's group links are rebuilt. Every list read follows one path: an org_id of 0 or an empty DAO
 * result gives null, and otherwise each tag gets its groups attached. Counts, membership checks,
 * disabling and clearing go straight to the DAO.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.TagsDao;
import com.zalvebex.declaree.pojo.Groups;
import com.zalvebex.declaree.pojo.Tags;

import java.util.ArrayList;

import javax.inject.Inject;

public class TagsRepo {

    TagsDao tagsDao;
    DeclareeRepo declareeRepo;

    @Inject
    public TagsRepo(DeclareeDatabase declareeDatabase) {

        if(tagsDao==null)
            tagsDao= declareeDatabase.tagsDao();
        // Shared entry point for the group and group-mapping repositories used below.
        declareeRepo= DeclareeRepo.getInstance();
    }
    /**
     * Parent resolution order is the parent object's id, then an existing parentId, then 0. With
     * parent null and parentId 7 the tag keeps 7; with both null it stores 0.
     */
    public void insertOrReplaceDefaultTags(Tags tags,long org_id){

        tags.setOrg_id(org_id);
        if (tags.getParent()!=null){
            tags.setParentId(tags.getParent().getId());
        }

        if (tags.getParent()!=null){
            tags.setParentId(tags.getParent().getId());
        }
        else if (tags.getParentId()!=null)
            tags.setParentId(tags.getParentId());
        else{
            tags.setParentId(0l);
        }

        // Manager follows the same order: object id, then existing managerId, else 0.
        if (tags.getManager()!=null){
            tags.setManagerId(tags.getManager().getId());
        }
        else if (tags.getManagerId()!=null)
            tags.setManagerId(tags.getManagerId());
        else{
            tags.setManagerId(0l);
        }

        long id=tagsDao.insertOrReplaceUserDefaultTags(tags);

        // Old group links are removed by the tag's own id before the groups are linked again, so
        // the stored set matches tags.getGroups(). A null or empty list leaves the tag with no
        // group links. The new links use the id returned by the DAO insert.
        declareeRepo.getGroupMappingRepo().removeGroupMappingTag(tags.getId());
        if (tags.getGroups()!=null&&tags.getGroups().size()>0)
            for (Groups mGroup:tags.getGroups()) {
                declareeRepo.getGroupRepo().insertOrReplaceGroupsOfTags(mGroup,id);
            }

    }


    /**
     * Writes the tag through the same insert-or-replace call but sets only the org and parent id.
     * The manager id stays as it is on the object, and group links are not touched.
     */
    public void updateRecentNumber(Tags tags,long org_id) {
        tags.setOrg_id(org_id);
        if (tags.getParent()!=null){
            tags.setParentId(tags.getParent().getId());
        }

        tagsDao.insertOrReplaceUserDefaultTags(tags);

    }
    public Tags getTags(long tag_id){

        // An id of 0 means no tag, so null is returned without a DAO query.
        if (tag_id==0){
            return null;
        }
        else {
            Tags tags=tagsDao.getTagsById(tag_id);


            ArrayList<Groups> groupsArrayList=declareeRepo.getGroupRepo().getGroupsOfTags(tag_id);
            // Groups are attached only when at least one exists, so a tag with no groups keeps
            // whatever its groups field already held.
            if (groupsArrayList!=null&&groupsArrayList.size()>0){
                tags.setGroups(groupsArrayList);
            }
            return tags;
        }
    }
    /**
     * Returns null, not an empty list, both for org_id 0 and for an organization with no tags, so
     * callers must check for null.
     */
    public ArrayList<Tags> getOrgTags(long org_id){

        if (org_id==0){
            return null;
        }
        else {
            ArrayList<Tags> tagsArrayList=new ArrayList<>(tagsDao.getTags(org_id));
            if(tagsArrayList.size()>0) {

                for (Tags tags:tagsArrayList){

                    ArrayList<Groups> groupsArrayList=declareeRepo.getGroupRepo().getGroupsOfTags(tags.getId());
                    if (groupsArrayList!=null&&groupsArrayList.size()>0){
                        tags.setGroups(groupsArrayList);
                    }
                }

                    return tagsArrayList;

            }
            return null;
        }
    }
    /**
     * Same enrichment as getOrgTags, applied to the DAO's getNoRecentTagsOne query.
     */
    public ArrayList<Tags> getNoRecentTagsOne(long org_id){

        if (org_id==0){
            return null;
        }
        else {
            ArrayList<Tags> tagsArrayList=new ArrayList<>(tagsDao.getNoRecentTagsOne(org_id));
            if(tagsArrayList.size()>0) {

                for (Tags tags:tagsArrayList){

                    ArrayList<Groups> groupsArrayList=declareeRepo.getGroupRepo().getGroupsOfTags(tags.getId());
                    if (groupsArrayList!=null&&groupsArrayList.size()>0){
                        tags.setGroups(groupsArrayList);
                    }
                }

                return tagsArrayList;

            }
            return null;
        }
    }
    /**
     * Same as getOrgTags, but the DAO also filters by parentId; returns null for org_id 0 or when
     * nothing matches.
     */
    public ArrayList<Tags> getAllTags(long org_id,long parentId) {

        if (org_id==0){
            return null;
        }
        else {
            ArrayList<Tags> tagsArrayList=new ArrayList<>(tagsDao.getAllTags(org_id,parentId));
            if(tagsArrayList.size()>0) {

                for (Tags tags:tagsArrayList){

                    ArrayList<Groups> groupsArrayList=declareeRepo.getGroupRepo().getGroupsOfTags(tags.getId());
                    if (groupsArrayList!=null&&groupsArrayList.size()>0){
                        tags.setGroups(groupsArrayList);
                    }
                }

                return tagsArrayList;

            }
            return null;
        }
    }

    /**
     * Same pattern, applied to the DAO's getRecentTagsOne query.
     */
    public ArrayList<Tags> getRecentTagsOne(long org_id){

        if (org_id==0){
            return null;
        }
        else {
            ArrayList<Tags> tagsArrayList=new ArrayList<>(tagsDao.getRecentTagsOne(org_id));
            if(tagsArrayList.size()>0) {

                for (Tags tags:tagsArrayList){

                    ArrayList<Groups> groupsArrayList=declareeRepo.getGroupRepo().getGroupsOfTags(tags.getId());
                    if (groupsArrayList!=null&&groupsArrayList.size()>0){
                        tags.setGroups(groupsArrayList);
                    }
                }

                return tagsArrayList;

            }
            return null;
        }
    }
    /**
     * The level queries filter by org and parentId. Each returns null for org_id 0 or an empty
     * result, and otherwise returns the tags with groups attached.
     */
    public ArrayList<Tags> getOrgTagsLevel(long org_id,long parentId){

        if (org_id==0){
            return null;
        }
        else {
            ArrayList<Tags> tagsArrayList=new ArrayList<>(tagsDao.getOrgTagsLevel(org_id,parentId));
            if(tagsArrayList.size()>0) {

                for (Tags tags:tagsArrayList){

                    ArrayList<Groups> groupsArrayList=declareeRepo.getGroupRepo().getGroupsOfTags(tags.getId());
                    if (groupsArrayList!=null&&groupsArrayList.size()>0){
                        tags.setGroups(groupsArrayList);
                    }
                }

                return tagsArrayList;

            }
            return null;
        }
    }
    public ArrayList<Tags> getOrgTagsLevelRecent(long org_id,long parentId){

        if (org_id==0){
            return null;
        }
        else {
            ArrayList<Tags> tagsArrayList=new ArrayList<>(tagsDao.getOrgTagsLevelRecent(org_id,parentId));
            if(tagsArrayList.size()>0) {

                for (Tags tags:tagsArrayList){

                    ArrayList<Groups> groupsArrayList=declareeRepo.getGroupRepo().getGroupsOfTags(tags.getId());
                    if (groupsArrayList!=null&&groupsArrayList.size()>0){
                        tags.setGroups(groupsArrayList);
                    }
                }

                return tagsArrayList;

            }
            return null;
        }
    }
    public ArrayList<Tags> getOrgTagsLevelNoRecent(long org_id,long parentId){

        if (org_id==0){
            return null;
        }
        else {
            ArrayList<Tags> tagsArrayList=new ArrayList<>(tagsDao.getOrgTagsLevelNoRecent(org_id,parentId));
            if(tagsArrayList.size()>0) {

                for (Tags tags:tagsArrayList){

                    ArrayList<Groups> groupsArrayList=declareeRepo.getGroupRepo().getGroupsOfTags(tags.getId());
                    if (groupsArrayList!=null&&groupsArrayList.size()>0){
                        tags.setGroups(groupsArrayList);
                    }
                }

                return tagsArrayList;

            }
            return null;
        }
    }

    /**
     * Pass-through count; unlike the list getters, there is no guard for org_id 0.
     */
    public int getTagsCount(long org_id){

        return tagsDao.getTagsCount(org_id);
    }

    /**
     * Passes the flag straight to the DAO; no org filter is applied here.
     */
    public void disableAllTag(int check) {

        tagsDao.disableAllTag(check);
    }


    /**
     * True when the DAO's match count for this id and organization is above 0.
     */
    public boolean checkTagIsInOrganization(long id, long org_id){
        return tagsDao.checkTagIsInOrganization(id,org_id)>0?true:false;
    }

    public int clearTagsTable() {

        return tagsDao.clearTagsTable()
                ;    }
}
