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

    public long insertOrReplaceComponent(Component component, String local_allowance_id) {
        component.setExpenseId(local_allowance_id);
        return componentDao.insertComponents(component);
    }

    public long insertOrReplaceComponentValues(Component component, String local_allowance_id) {
        component.setExpenseId(local_allowance_id);
        if (componentDao.isPresent(component.getId(),local_allowance_id)){
            return 0;
        }else{
            return componentDao.insertComponents(component);
        }
    }
    public  void insertOrReplaceComponentList(ArrayList<Component> components ,String local_allodnt_id){
            for (Component component : components) {
                component.setSelected(true);
                insertOrReplaceComponent(component, local_allodnt_id);
            }
        }

    public void deSelectComponentFromExpense(Component component,String local_allowance_id){
        componentDao.deSelectComponent(component.getId(),local_allowance_id);
    }

    public void deSelectComponentByHash(String hash){
        componentDao.deSelectComponentByHash(hash);
    }

    public ArrayList<Component> getAllComponentsOfAllowance(String allowanceHash){
        return new ArrayList<>(componentDao.getComponentsOfExpense(allowanceHash));
    }
    public int clearComponentTable( ){
        return componentDao.clearComponentTable();
    }
}
