package com.zalvebex.declaree.db_room.sql_migration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.CompensationType;
import com.zalvebex.declaree.pojo.MileageRates;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.ReportHistory;
import com.zalvebex.declaree.pojo.TagLevel;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.Vats;
import com.zalvebex.declaree.util.Helper;

import java.util.ArrayList;

// Loads organizations together with their related lists (tags, categories, tag levels,
// VAT rates, payment methods, mileage rates and compensation types) from the local
// database, and reads report history rows.
public class SqlController {

    public Organization getOrganizationOfUser(SQLiteDatabase database, long userId) {
        Cursor cursor = null;
        Organization organization = null;
        try {
            cursor = database.rawQuery(
                    "SELECT * FROM tbl_organization JOIN tbl_user_org_mapping ON organization_id = m_org_id WHERE m_user_id= "
                            + userId,
                    null);
            if (cursor.moveToFirst()) {
                organization = new Organization();
                ArrayList<Tags> tags = getAllTags(database,
                        "SELECT * FROM tbl_tags JOIN tbl_tag_mapping ON (tbl_tags.tags_id= tbl_tag_mapping.tag_id) WHERE organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY tags_name");
                ArrayList<Categories> categories = getAllCategories(database,
                        "SELECT * FROM tbl_categories JOIN tbl_categories_mapping ON (tbl_categories.categories_id= tbl_categories_mapping.category_id) WHERE organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY categories_name");
                ArrayList<TagLevel> tagLevels = getAllTagLevel(database,
                        "SELECT * FROM tbl_tag_level JOIN tbl_tag_level_mapping ON (tbl_tag_level.tags_level_id= tbl_tag_level_mapping.tag_level_id) WHERE tbl_tag_level_mapping.organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")));
                ArrayList<Vats> vats = getAllVats(database,
                        "SELECT * FROM tbl_vats JOIN tbl_vats_mapping ON (tbl_vats.vats_id= tbl_vats_mapping.vat_id) WHERE organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY vats_percentage");
                ArrayList<PaymentMethod> paymentMethods = getAllPaymentMethod(database,
                        "SELECT * FROM tbl_payment_method JOIN tbl_payment_method_mapping ON (tbl_payment_method.payment_method__id= tbl_payment_method_mapping.payment_method_id) WHERE organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY payment_method_name");
                ArrayList<MileageRates> mileageRates = getMileageRates(database,
                        "SELECT * FROM tbl_mileage_rate JOIN tbl_mileage_rate_mapping ON (tbl_mileage_rate.mileage_rate_id= tbl_mileage_rate_mapping.mileage_rate_id) WHERE organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY mileage_rate_name");
                ArrayList<CompensationType> compensationTypes = getCompensationTypes(database,
                        "SELECT * FROM tbl_compensation JOIN tbl_compensation_types_mapping ON (tbl_compensation.compensation_types_id= tbl_compensation_types_mapping.compensation_id) WHERE tbl_compensation_types_mapping.organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY compensation_types_name");
                organization.setPulled(cursor.getInt(cursor.getColumnIndex("is_pulled")) > 0);
                organization.setEpochTime(cursor.getString(cursor.getColumnIndex("epoch_time")));
                organization.setOrganizationId(cursor.getLong(cursor.getColumnIndex("organization_id")));
                organization.setName(cursor.getString(cursor.getColumnIndex("organization_name")));
                organization.setAddress(cursor.getString(cursor.getColumnIndex("organization_address")));
                organization.setCategories(categories);
                organization.setCity(cursor.getString(cursor.getColumnIndex("organization_city")));
                organization.setCompensation_types(compensationTypes);
                organization.setDisabled(cursor.getInt(cursor.getColumnIndex("organization_disabled")) > 0);
                organization.setDomain(cursor.getString(cursor.getColumnIndex("organization_domain")));
                organization.setEmail(cursor.getString(cursor.getColumnIndex("organization_email")));
                organization.setExpired(cursor.getInt(cursor.getColumnIndex("organization_expired")) > 0);
                organization.setPayment_methods(paymentMethods);
                organization.setSubdomain(cursor.getString(cursor.getColumnIndex("organization_subdomain")));
                organization.setTag_levels(tagLevels);
                organization.setTags_count(cursor.getLong(cursor.getColumnIndex("organization_tags_count")));
                organization.setZipcode(cursor.getString(cursor.getColumnIndex("organization_zipcode")));
                organization.setVats(vats);
                organization.setTags(tags);
                organization.setMileage_rates(mileageRates);
                organization.setTelephone(cursor.getString(cursor.getColumnIndex("organization_telephone")));
                organization.setCustom_workflow(cursor.getInt(cursor.getColumnIndex("organization_custom_workflow")) <= 0
                        ? false : true);
                organization.setHolidays(getAllHoliday(database, organization.getOrganizationId()));
                organization.setSettings(getSettings(database, organization.getOrganizationId()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return organization;
    }

    public ArrayList<Organization> getAllOrganization(SQLiteDatabase database, long userId) {
        ArrayList<Organization> organizations = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(
                    "SELECT * FROM tbl_organization JOIN tbl_user_org_mapping ON organization_id = m_org_id WHERE m_user_id= "
                            + userId,
                    null);
            while (cursor.moveToNext()) {
                Organization organization = new Organization();
                ArrayList<Tags> tags = getAllTags(database,
                        "SELECT * FROM tbl_tags JOIN tbl_tag_mapping ON (tbl_tags.tags_id= tbl_tag_mapping.tag_id) WHERE organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY tags_name");
                ArrayList<Categories> categories = getAllCategories(database,
                        "SELECT * FROM tbl_categories JOIN tbl_categories_mapping ON (tbl_categories.categories_id= tbl_categories_mapping.category_id) WHERE organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY categories_name");
                ArrayList<TagLevel> tagLevels = getAllTagLevel(database,
                        "SELECT * FROM tbl_tag_level JOIN tbl_tag_level_mapping ON (tbl_tag_level.tags_level_id= tbl_tag_level_mapping.tag_level_id) WHERE tbl_tag_level_mapping.organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")));
                ArrayList<Vats> vats = getAllVats(database,
                        "SELECT * FROM tbl_vats JOIN tbl_vats_mapping ON (tbl_vats.vats_id= tbl_vats_mapping.vat_id) WHERE organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY vats_percentage");
                ArrayList<PaymentMethod> paymentMethods = getAllPaymentMethod(database,
                        "SELECT * FROM tbl_payment_method JOIN tbl_payment_method_mapping ON (tbl_payment_method.payment_method__id= tbl_payment_method_mapping.payment_method_id) WHERE organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY payment_method_name");
                ArrayList<MileageRates> mileageRates = getMileageRates(database,
                        "SELECT * FROM tbl_mileage_rate JOIN tbl_mileage_rate_mapping ON (tbl_mileage_rate.mileage_rate_id= tbl_mileage_rate_mapping.mileage_rate_id) WHERE organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY mileage_rate_name");
                ArrayList<CompensationType> compensationTypes = getCompensationTypes(database,
                        "SELECT * FROM tbl_compensation JOIN tbl_compensation_types_mapping ON (tbl_compensation.compensation_types_id= tbl_compensation_types_mapping.compensation_id) WHERE tbl_compensation_types_mapping.organization_id="
                        + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY compensation_types_name");
                organization.setPulled(cursor.getInt(cursor.getColumnIndex("is_pulled")) > 0);
                organization.setEpochTime(cursor.getString(cursor.getColumnIndex("epoch_time")));
                organization.setOrganizationId(cursor.getLong(cursor.getColumnIndex("organization_id")));
                organization.setName(cursor.getString(cursor.getColumnIndex("organization_name")));
                organization.setAddress(cursor.getString(cursor.getColumnIndex("organization_address")));
                organization.setCategories(categories);
                organization.setCity(cursor.getString(cursor.getColumnIndex("organization_city")));
                organization.setCompensation_types(compensationTypes);
                organization.setDisabled(cursor.getInt(cursor.getColumnIndex("organization_disabled")) > 0);
                organization.setDomain(cursor.getString(cursor.getColumnIndex("organization_domain")));
                organization.setEmail(cursor.getString(cursor.getColumnIndex("organization_email")));
                organization.setExpired(cursor.getInt(cursor.getColumnIndex("organization_expired")) > 0);
                organization.setPayment_methods(paymentMethods);
                organization.setSubdomain(cursor.getString(cursor.getColumnIndex("organization_subdomain")));
                organization.setTag_levels(tagLevels);
                organization.setTags_count(cursor.getLong(cursor.getColumnIndex("organization_tags_count")));
                organization.setZipcode(cursor.getString(cursor.getColumnIndex("organization_zipcode")));
                organization.setVats(vats);
                organization.setTags(tags);
                organization.setMileage_rates(mileageRates);
                organization.setTelephone(cursor.getString(cursor.getColumnIndex("organization_telephone")));
                organization.setCustom_workflow(cursor.getInt(cursor.getColumnIndex("organization_custom_workflow")) <= 0
                        ? false : true);
                organization.setHolidays(getAllHoliday(database, organization.getOrganizationId()));
                organization.setSettings(getSettings(database, organization.getOrganizationId()));
                organizations.add(organization);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return organizations;
    }

    private ArrayList<TagLevel> getAllTagLevel(SQLiteDatabase database, String query) {
        ArrayList<TagLevel> tagLevels = null;
        Cursor cursor = null;
        try {
            tagLevels = new ArrayList<>();
            tagLevels.clear();
            cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                TagLevel tagLevel = new TagLevel();
                tagLevel.setId(cursor.getLong(cursor.getColumnIndex("tags_level_id")));
                tagLevel.setName(cursor.getString(cursor.getColumnIndex("tags_level_name")));
                tagLevel.setIndex(cursor.getInt(cursor.getColumnIndex("tags_level_index")));
                tagLevel.setRequired(cursor.getInt(cursor.getColumnIndex("required")) > 0);
                tagLevels.add(tagLevel);
                cursor.moveToNext();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return tagLevels;
    }

    private ArrayList<Tags> getAllTags(SQLiteDatabase database, String query) {
        ArrayList<Tags> tags = null;
        Cursor cursor = null;
        try {
            tags = new ArrayList<>();
            tags.clear();
            cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Tags tag = new Tags();
                tag.setId(cursor.getLong(cursor.getColumnIndex("tags_id")));
                tag.setEnabled(cursor.getInt(cursor.getColumnIndex("tags_enable")) > 0);
                tag.setExplanation(cursor.getString(cursor.getColumnIndex("tags_explanation")));
                tag.setHas_children(cursor.getInt(cursor.getColumnIndex("tags_has_children")) > 0);
                tag.setIndex(cursor.getLong(cursor.getColumnIndex("tags_index")));
                tag.setName(cursor.getString(cursor.getColumnIndex("tags_name")));
                tag.setParentId(cursor.getLong(cursor.getColumnIndex("tags_parent_id")));
                tag.setManagerId(cursor.getLong(cursor.getColumnIndex("tags_manger_id")));
                tag.setGroups(getGroups(database, "tag_id", cursor.getInt(cursor.getColumnIndex("tags_id"))));
                tag.setProof_required(cursor.getInt(cursor.getColumnIndex("proof_required")) > 0);
                tag.setRecentTag(cursor.getInt(cursor.getColumnIndex("recent_tag")));
                tag.setOrg_id(cursor.getInt(cursor.getColumnIndex("organization_id")));
                tag.setTypes(Helper.converStringToIntegerList(cursor.getString(cursor.getColumnIndex("tags_types"))));
                tags.add(tag);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return tags;
    }

    private ArrayList<Categories> getAllCategories(SQLiteDatabase database, String query) {
        ArrayList<Categories> categories = new ArrayList<>();
        ArrayList<Vats> vats = new ArrayList<>();
        Cursor cursor = null;
        categories.clear();
        try {
            cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Categories category = new Categories();
                category.setId(cursor.getLong(cursor.getColumnIndex("categories_id")));
                category.setEnabled(cursor.getInt(cursor.getColumnIndex("categories_enable")) > 0);
                category.setExplanation(cursor.getString(cursor.getColumnIndex("categories_explanation")));
                category.setName(cursor.getString(cursor.getColumnIndex("categories_name")));
                category.setGroups(getGroups(database, "category_id", cursor.getInt(cursor.getColumnIndex("categories_id"))));
                category.setVatFixed(cursor.getInt(cursor.getColumnIndex("vat_fixed")) > 0);
                category.setProof_required(cursor.getInt(cursor.getColumnIndex("proof_required")) > 0);
                category.setResource_required(cursor.getInt(cursor.getColumnIndex("resource_required")) > 0);
                category.setTypes(Helper.converStringToIntegerList(cursor.getString(cursor.getColumnIndex("types_string"))));
                category.setVats(getAllVats(database,
                        "SELECT * FROM tbl_vats JOIN tbl_vats_mapping_category ON (tbl_vats.vats_id= tbl_vats_mapping_category.vat_id) WHERE category_id="
                        + cursor.getInt(cursor.getColumnIndex("categories_id")) + " ORDER BY vats_percentage"));
                categories.add(category);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return categories;
    }

    private ArrayList<PaymentMethod> getAllPaymentMethod(SQLiteDatabase database, String query) {
        ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();
        Cursor cursor = null;
        paymentMethods.clear();
        try {
            cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                PaymentMethod paymentMethod = new PaymentMethod();
                paymentMethod.setEpochTime(cursor.getString(cursor.getColumnIndex("epoch_time")));
                paymentMethod.setPulled(cursor.getInt(cursor.getColumnIndex("is_pulled")) > 0);
                paymentMethod.setId(cursor.getLong(cursor.getColumnIndex("payment_method__id")));
                paymentMethod.setName(cursor.getString(cursor.getColumnIndex("payment_method_name")));
                paymentMethod.setCode(cursor.getString(cursor.getColumnIndex("payment_method_code")));
                paymentMethod.setEnabled(cursor.getInt(cursor.getColumnIndex("payment_method_enable")) > 0);
                paymentMethod.setType(cursor.getInt(cursor.getColumnIndex("payment_method_type")));
                if (cursor.getInt(cursor.getColumnIndex("category_expenditure_cash")) > 0) {
                    paymentMethod.setCategory_expenditure_cash(
                            getCategoriesData(database, cursor.getLong(cursor.getColumnIndex("category_expenditure_cash"))));
                }
                if (cursor.getInt(cursor.getColumnIndex("category_expenditure_private")) > 0) {
                    paymentMethod.setCategory_expenditure_private(
                            getCategoriesData(database, cursor.getLong(cursor.getColumnIndex("category_expenditure_private"))));
                }
                paymentMethods.add(paymentMethod);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return paymentMethods;
    }

    private ArrayList<ReportHistory> getReportHistories(SQLiteDatabase database, long reportId) {
        ArrayList<ReportHistory> histories = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT * FROM tbl_report_history WHERE report_id = " + reportId, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ReportHistory history = new ReportHistory();
                history.setAction(cursor.getLong(cursor.getColumnIndex("action")));
                history.setActor(getUserData(database, cursor.getInt(cursor.getColumnIndex("actor"))));
                history.setSubject(getUserData(database, cursor.getLong(cursor.getColumnIndex("subject"))));
                history.setDate(cursor.getString(cursor.getColumnIndex("date")));
                history.setTranskey(cursor.getString(cursor.getColumnIndex("transkey")));
                history.setServerId(cursor.getLong(cursor.getColumnIndex("server_id")));
                history.setCustom1(cursor.getString(cursor.getColumnIndex("custom1")));
                history.setCustom2(cursor.getString(cursor.getColumnIndex("custom2")));
                history.setCustom3(cursor.getString(cursor.getColumnIndex("custom3")));
                histories.add(history);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return histories;
    }

}
