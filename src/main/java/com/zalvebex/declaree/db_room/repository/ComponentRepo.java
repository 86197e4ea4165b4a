/*
 * Stores the components of an expense, keyed by the expense's hash string, and reads or deselects
 * them by that hash.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.ComponentDao;
import com.zalvebex.declaree.pojo.Component;

import java.util.ArrayList;

public class ComponentRepo {
    ComponentDao componentDao;
    DeclareeRepo declareeRepo;

    public ComponentRepo(DeclareeDatabase declareeDatabase) {
        if (componentDao == null) {
            componentDao = declareeDatabase.componentDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * Always writes the component after tagging it with the hash, returning the DAO's result.
     */
    public long insertOrReplaceComponent(Component component, String expenseHash) {
        component.setExpenseId(expenseHash);
        return componentDao.insertComponents(component);
    }

    /**
     * Returns 0 without writing when a component with the same id already exists for this hash.
     */
    public long insertOrReplaceComponentValues(Component component, String expenseHash) {
        component.setExpenseId(expenseHash);
        if (componentDao.isPresent(component.getId(),expenseHash)){
            return 0;
        }else{
            return componentDao.insertComponents(component);
        }
    }
    /**
     * Every component in the list is marked selected before it is stored.
     */
    public  void insertOrReplaceComponentList(ArrayList<Component> components ,String expenseHash){
            for (Component component : components) {
                component.setSelected(true);
                insertOrReplaceComponent(component, expenseHash);
            }
        }

    /**
     * Deselects one component of an expense by its id and the hash. deSelectComponentByHash does
     * this for every component of the hash.
     */
    public void deSelectComponentFromExpense(Component component,String expenseHash){
        componentDao.deSelectComponent(component.getId(),expenseHash);
    }

    public void deSelectComponentByHash(String hash){
        componentDao.deSelectComponentByHash(hash);
    }

    public ArrayList<Component> getAllComponentsOfAllowance(String expenseHash){
        return new ArrayList<>(componentDao.getComponentsOfExpense(expenseHash));
    }
    public int clearComponentTable( ){
        return componentDao.clearComponentTable();
    }
}
