/*
 * Exercises Room storage through DeclareeRepo's per-entity repositories, and reaches a DAO
 * directly only for the location-mapping check. Each test first stores the selected organization
 * in Preferences and then constructs a DeclareeRepo, so getInstance is read only after the
 * constructor has run. The first test links one expense to a category and a report and leaves a
 * second expense unlinked, then checks that the report lookup and the unreported listing split
 * them. The second parses a tag shaped as the server sends it, and checks that a location pair can
 * be found again.
 */
package com.zalvebex.declaree.db_room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.Gson;
import com.zalvebex.declaree.db_room.entity.LocationMapping;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.util.Preferences;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Room database, opened as the app opens it, through the repositories. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * Organization and user ids shared by the helper and both tests; the unreported listing
     * filters on these same two values, so expenses built by the helper match it.
     */
    private static final long ORG = 11L;
    private static final long USER = 7L;

    /**
     * Builds an unsaved expense owned by ORG and USER that holds only a description and an amount;
     * callers add report or category links before inserting it.
     */
    private Expense expense(String description, double amount) {
        Expense expense = new Expense();
        expense.setDescription(description);
        expense.setAmount(amount);
        expense.setOrganization_id(ORG);
        expense.setUser_id(USER);
        return expense;
    }

    @Test
    public void expensesReportsAndCategoriesAreStoredAndFiltered() {
        Preferences.setSelectedOrganization(RuntimeEnvironment.getApplication(), ORG);
        // The new instance itself is discarded and only the getInstance result is used, so
        // construction must come first.
        new DeclareeRepo(RuntimeEnvironment.getApplication());
        DeclareeRepo repo = DeclareeRepo.getInstance();

        Categories category = new Categories();
        category.setId(5L);
        category.setName("Travel");
        repo.getCategoryRepo().insertOrReplaceCategory(category, ORG);
        assertEquals("Travel", repo.getCategoryRepo().getCategory(5L).getName());

        Report report = new Report();
        report.setName("March");
        report.setUser_id(USER);
        report.setCreation_date("2026-03-01T10:00:00+00:00");
        // The returned local id, not a server id, is the key later used to look up the report and
        // its expenses.
        long reportLocalId = repo.getReportRepo().insertReport(report, 1, 0);
        assertEquals("March", repo.getReportRepo().getReportData(reportLocalId).getName());

        Expense inReport = expense("Hotel", 120.5);
        inReport.setReport(report);
        inReport.setCategory(category);
        long inReportId = repo.getExpenseRepo().insertExpense(inReport, 1);
        // Left without a report, so this expense, and not the hotel one, is the single row the
        // unreported query returns.
        long looseId = repo.getExpenseRepo().insertExpense(expense("Taxi", 30), 1);

        Expense read = repo.getExpenseRepo().getExpense(inReportId);
        assertNotNull(read);
        assertEquals("Hotel", read.getDescription());
        assertEquals(120.5, read.getAmount(), 0.001);
        // The category comes back with its name, so the link stored with the expense survives the
        // read.
        assertEquals("Travel", read.getCategory().getName());

        ArrayList<Expense> ofReport = repo.getExpenseRepo().getAllReportExpensesForTotalByLocalId(reportLocalId);
        assertEquals(1, ofReport.size());
        assertEquals("Hotel", ofReport.get(0).getDescription());

        // Called with ORG and USER and the same first argument as the inserts; only the expense
        // without a report comes back, because the hotel expense carries one.
        ArrayList<Expense> unreported = repo.getExpenseRepo().getAllExpenses(1, ORG, USER);
        assertEquals(1, unreported.size());
        assertEquals(looseId, (long) unreported.get(0).getExpenseLocalId());
    }

    @Test
    public void aTagKeepsItsManagerAndALocationMappingIsFoundForItsPair() {
        Preferences.setSelectedOrganization(RuntimeEnvironment.getApplication(), ORG);
        new DeclareeRepo(RuntimeEnvironment.getApplication());
        DeclareeRepo repo = DeclareeRepo.getInstance();

        // as the server sends a tag with its manager
        Tags tag = new Gson().fromJson("{\"id\": 31, \"name\": \"Harbour redesign\", \"manager\": {\"id\": 12}}", Tags.class);
        repo.getTagsRepo().insertOrReplaceDefaultTags(tag, ORG);
        // The nested manager object is stored as a plain manager id, so the tag read back reports
        // 12.
        assertEquals(12L, (long) repo.getTagsRepo().getTags(31L).getManagerId());

        repo.getLocationMappingRepo().mapLocationWithExpense(new LocationMapping(5L, 9L));
        // isPresent takes the two ids in the reverse order of the LocationMapping constructor (9
        // then 5), and returns 1 for the one stored pair.
        assertEquals(1L, DeclareeRepo.getDatabase().locationMappingDao().isPresent(9L, 5L));
    }
}
