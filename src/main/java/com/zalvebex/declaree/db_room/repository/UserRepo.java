/*
 * Saves and rebuilds a User together with the records it points to, using the other repositories
 * reached through DeclareeRepo. A save flattens nested objects (submitter, organization, category,
 * payment method, locations, default tags) into id and text fields. It then writes the user row
 * and saves the tags, switch-target users and group links that depend on it. A read loads the row
 * and fills those objects back in from their ids, resolving the submits-to user one level deep.
 */
package com.zalvebex.declaree.db_room.repository;

import android.util.Log;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.UserDao;
import com.zalvebex.declaree.db_room.entity.UserMapping;
import com.zalvebex.declaree.pojo.Groups;
import com.zalvebex.declaree.pojo.User;

import java.util.ArrayList;

import javax.inject.Inject;

public class UserRepo {

    private static final String TAG = UserRepo.class.getSimpleName();
    private UserDao userDao;
    DeclareeRepo declareeRepo;

    @Inject
    public UserRepo(DeclareeDatabase declareeDatabase) {

        if(userDao==null)
            userDao=declareeDatabase.userDao();
        declareeRepo= DeclareeRepo.getInstance();
    }

    /**
     * Returns the id from the DAO insert. A switch target is linked only when both its id and this
     * one are nonzero.
     */
    public long insertOrReplaceUser(User user){

        // The submitter is copied into flat fields only when it carries an id, so a submits-to
        // object without an id is not stored.
        if (user.getSubmits_to()!=null&&user.getSubmits_to().getId()!=null){
            user.setSubmits_to_id(user.getSubmits_to().getId());
            user.setSubmits_to_email(user.getSubmits_to().getEmail());
            user.setSubmits_to_fullname(user.getSubmits_to().getFullName());
            user.setSubmits_to_username(user.getSubmits_to().getUsername());
        }
        // For the approver, only email, full name and username are copied here; this method sets
        // no approver id.
        if (user.getApproves_to()!=null&&user.getApproves_to().getId()!=null){
            user.setApproves_to_email(user.getApproves_to().getEmail());
            user.setApproves_to_fullname(user.getApproves_to().getFullName());
            user.setApproves_to_username(user.getApproves_to().getUsername());
        }

        // The organization is saved first because its id, stored on the user here, is the org used
        // by the category check and insert just below.
        if (user.getSelected_organization()!=null){
            declareeRepo.getOrganizationRepo().insertOrReplaceOrganization(user.getSelected_organization(),user.getId());
            user.setUser_selected_organization_id(user.getSelected_organization().getOrganizationId());
            Log.d("userrepo", "insertOrReplaceUser: selected->"+user.getSelected_organization().getOrganizationId()+" -- "+user.getSelected_organization().getName());
        }
        if (user.getDefault_category()!=null){
            if (user.getDefault_category().getId()!=0)
                user.setCategory_id(user.getDefault_category().getId());
            // The category is inserted only when it is not already present for that organization,
            // so an existing category row is not replaced.
            if (!declareeRepo.getCategoryRepo().isPresent(user.getDefault_category().getId(),user.getUser_selected_organization_id()))
            declareeRepo.getCategoryRepo().insertOrReplaceCategory(user.getDefault_category(),user.getUser_selected_organization_id());
        }
        if (user.getDefault_payment_method()!=null) {
            if (user.getDefault_payment_method().getId()!=0)
                user.setDefault_payment_menthod_id(user.getDefault_payment_method().getId());
            // The payment method is saved only when a selected organization supplies its org id.
            // Otherwise only its nonzero id is kept on the user.
            if (user.getSelected_organization()!=null)
        declareeRepo.getPaymentMethodRepo().insertOrReplacePaymentMethod(user.getDefault_payment_method(), user.getSelected_organization().getOrganizationId());
        }
        if (user.getDefault_from_location()!=null){
            if (user.getDefault_from_location().getLocationId()!=0)
                user.setDefaultFromLocationId(user.getDefault_from_location().getLocationId());
            // An order of 0 is replaced with 1 for the from location and 2 for the to location
            // before saving.
            if (user.getDefault_from_location().getOrder()==0)
                user.getDefault_from_location().setOrder(1);
            declareeRepo.getLocationRepo().insertOrReplaceLocation(user.getDefault_from_location(),0);
        }
        if (user.getDefault_to_location()!=null){
            if (user.getDefault_to_location().getLocationId()!=0)
                user.setDefaultToLocationId(user.getDefault_to_location().getLocationId());
            if (user.getDefault_to_location().getOrder()==0)
                user.getDefault_to_location().setOrder(2);
            declareeRepo.getLocationRepo().insertOrReplaceLocation(user.getDefault_to_location(),0);
        }
        // Tag ids go onto the user before the insert so the stored row holds them; the tags
        // themselves are saved after it.
        if (user.getDefault_tag1()!=null&&user.getDefault_tag1().getId()!=0) {

                user.setTag1Id(user.getDefault_tag1().getId());
        }
        if (user.getDefault_tag2()!=null&&user.getDefault_tag2().getId()!=0) {

                user.setTag2Id(user.getDefault_tag2().getId());
        }
        if (user.getDefault_tag3()!=null&&user.getDefault_tag3().getId()!=0) {

                user.setTag3Id(user.getDefault_tag3().getId());
        }

        long user_id=userDao.insertOrReplaceUser(user);




        // Default tags are saved under the selected organization's id and are skipped when there
        // is none.
        if (user.getDefault_tag1()!=null&&user.getSelected_organization()!=null){
            declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(user.getDefault_tag1(),user.getSelected_organization().getOrganizationId());
        }
        if (user.getDefault_tag2()!=null&&user.getSelected_organization()!=null){
            declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(user.getDefault_tag2(),user.getSelected_organization().getOrganizationId());
        }
        if (user.getDefault_tag3()!=null&&user.getSelected_organization()!=null){
            declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(user.getDefault_tag3(),user.getSelected_organization().getOrganizationId());
        }

        if (user.getSwitchTargets()!=null&&user.getSwitchTargets().size()>0){
            for (User u:user.getSwitchTargets()){
                try{
                    // Recursive call: each switch target is saved as a full user, including its
                    // own switch targets and groups.
                    long switch_id=insertOrReplaceUser(u);
                    if (user_id!=0&&switch_id!=0){
                        UserMapping userMapping=new UserMapping(user_id,switch_id);
                        declareeRepo.getUserMappingRepo().mapUserWithSwitchUser(userMapping);
                    }

                }
                catch (Exception e){

                    // An exception from one target is printed and the loop moves on, so the other
                    // targets are still saved and linked.
                    e.printStackTrace();
                }

            }

        }


        // Group links are rebuilt by the user's own id: old links are removed first, then each
        // group is linked again. A null or empty list leaves no links.
        declareeRepo.getGroupMappingRepo().removeGroupMappingUser(user.getId());


        if (user.getGroups()!=null&&user.getGroups().size()>0){

            for (Groups mGroups:user.getGroups()){
                try{
                    declareeRepo.getGroupRepo().insertOrReplaceGroupsOfUser(mGroups,user.getId());

                }
                catch (Exception e){
                    // A failing group is printed and skipped; the rest are still linked.
                    e.printStackTrace();
                }
            }

        }


        return user_id;
    }

    /**
     * Returns null when the DAO finds no user. Otherwise, locations and category are looked up
     * only for non-null, nonzero ids, while tags and payment method are always looked up.
     */
    public User getUserData(long user_id){
        Log.d(TAG, "getUserData: "+user_id);
        User user=userDao.getUserData(user_id);
        if (user!=null){
            user.setGroups(declareeRepo.getGroupRepo().getGroupsOfUsers(user.getId()));
            if (user.getDefaultFromLocationId()!=null&&user.getDefaultFromLocationId()!=0) {
                user.setDefault_from_location(this.declareeRepo.getLocationRepo().getLocationById(user.getDefaultFromLocationId()));
            }
            if (user.getDefaultToLocationId()!=null&&user.getDefaultToLocationId()!=0) {
                user.setDefault_to_location(this.declareeRepo.getLocationRepo().getLocationById(user.getDefaultToLocationId()));
            }

            if (user.getCategory_id()!=null&&user.getCategory_id()!=0) {
                user.setDefault_category(declareeRepo.getCategoryRepo().getCategory(user.getCategory_id()));
            }
            // getTags returns null for an id of 0, so an unset tag id leaves the default tag null.
            user.setDefault_tag1(DeclareeRepo.getInstance().getTagsRepo().getTags(user.getTag1Id()));
            user.setDefault_tag2(DeclareeRepo.getInstance().getTagsRepo().getTags(user.getTag2Id()));
            user.setDefault_tag3(DeclareeRepo.getInstance().getTagsRepo().getTags(user.getTag3Id()));


            user.setDefault_payment_method(DeclareeRepo.getInstance().getPaymentMethodRepo().getPaymentMethodById(user.getDefault_payment_menthod_id()));
            // The submitter is loaded through getUserDataOnceOnly, so the chain stops after one
            // level even if that user has its own submitter.
            if (user.getSubmits_to_id()!=null&&user.getSubmits_to_id()!=0)
                user.setSubmits_to(getUserDataOnceOnly(user.getSubmits_to_id()));
        }

        return user;
    }

    // Same as getUserData but does not resolve the submits-to user
    public User getUserDataOnceOnly(long user_id){
        // Leaving out the submitter lookup here is what keeps getUserData from recursing down a
        // submits-to chain.
        Log.d(TAG, "getUserDataOnceOnly: "+user_id);
        User user=userDao.getUserData(user_id);
        if (user!=null){
            user.setGroups(declareeRepo.getGroupRepo().getGroupsOfUsers(user.getId()));
            if (user.getDefaultFromLocationId()!=null&&user.getDefaultFromLocationId()!=0) {
                user.setDefault_from_location(this.declareeRepo.getLocationRepo().getLocationById(user.getDefaultFromLocationId()));
            }
            if (user.getDefaultToLocationId()!=null&&user.getDefaultToLocationId()!=0) {
                user.setDefault_to_location(this.declareeRepo.getLocationRepo().getLocationById(user.getDefaultToLocationId()));
            }

            if (user.getCategory_id()!=null&&user.getCategory_id()!=0) {
                user.setDefault_category(declareeRepo.getCategoryRepo().getCategory(user.getCategory_id()));
            }
            user.setDefault_tag1(DeclareeRepo.getInstance().getTagsRepo().getTags(user.getTag1Id()));
            user.setDefault_tag2(DeclareeRepo.getInstance().getTagsRepo().getTags(user.getTag2Id()));
            user.setDefault_tag3(DeclareeRepo.getInstance().getTagsRepo().getTags(user.getTag3Id()));
            user.setDefault_payment_method(DeclareeRepo.getInstance().getPaymentMethodRepo().getPaymentMethodById(user.getDefault_payment_menthod_id()));
        }
        return user;
    }




    /**
     * Always returns a list, empty when the user has no links. Each linked id is loaded in full
     * through getUserData, including its one-level submitter.
     */
    public ArrayList<User> getAllUserForNavList(long user_id){
        ArrayList<User> navUsers = new ArrayList<User>();
        ArrayList<Long> NavUser_id_list=declareeRepo.getUserMappingRepo().getUserMappingList(user_id);


        if (NavUser_id_list != null && NavUser_id_list.size()>0){
            for (Long mUserId:NavUser_id_list){

                // getUserData can return null for an id with no user row, and that null is added
                // to the list as is.
                navUsers.add(declareeRepo.getUserRepo().getUserData(mUserId));
            }


        }
        return navUsers;

    }
    public boolean isUserPresent(long id) {

        return userDao.isUserPresent(id) >0;
    }

    public int clearUserTable() {

        return userDao.clearUserTable();
    }


}
