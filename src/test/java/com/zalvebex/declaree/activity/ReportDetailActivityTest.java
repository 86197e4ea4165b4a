/*
 * Robolectric tests of a report's life on the detail and submit screens against StubServer:
 * creating, submitting with violations found before and during submit, deleting, the approver's
 * approve, final approve, reject and forward actions, and the submitter's retract. Reports are
 * built either through the UI (newReportOpened) or directly on the server (annasReport, or an
 * expense posted through the API), and then opened from the reports list. Each test checks both
 * sides: serverReport reads the server's copy, and reports or local re-read the local repository.
 * Asynchronous work is awaited with TestUtil.waitFor, and dialogs and popups are driven through
 * Robolectric shadows, find and confirm.
 */
package com.zalvebex.declaree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.util.Preferences;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ReportDetailActivityTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestUtil.installProviders(app);
        server = StubServer.start().pointAppAt(app);
        // Every test here works in organization 1, so it is made unexpired on the server before
        // any login.
        server.unexpireOrganization(1);
    }

    @After
    public void tearDown() throws Exception {
        TestUtil.resetAppState();
        server.close();
    }

    private List<Report> reports() {
        // Re-reads the local reports of organization 1 for the current user on each call, so the
        // polling lambdas below see rows as they arrive.
        return DeclareeRepo.getInstance().getReportRepo().getAllReport(1, 0, Preferences.getCurrentUser(app));
    }

    /** Logs in as anna, adds a report from the reports tab and opens it from the list once it is uploaded (as submit needs). */
    private ReportDetailActivity newReportOpened() throws Exception {
        Intent main = TestUtil.logIn(app, "anna@example.test", "expenses1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        TestUtil.openReportsTab(activity);
        activity.findViewById(R.id.menu_report_fab).performClick(); // opens the menu of report and trip
        activity.findViewById(R.id.fab_add_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The add-report dialog is accepted with its OK view without typing a name.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_reportList);
        // Waits until there is exactly one local report, it has a positive server id (it was
        // uploaded), the list shows one row, and the repository gives its status as 1.
        assertTrue(TestUtil.waitFor(() -> reports().size() == 1 && reports().get(0).getId() > 0 && list.getAdapter().getItemCount() == 1
                && DeclareeRepo.getInstance().getReportRepo().getReportStatus(reports().get(0).getLocal_id()) == 1));
        Intent detail = TestUtil.tapFirstReport(app, list);
        assertEquals(ReportDetailActivity.class.getName(), detail.getComponent().getClassName());
        return Robolectric.buildActivity(ReportDetailActivity.class, detail).setup().get();
    }

    @Test
    public void submitOfReportWithoutExpensesShowsViolationAndKeepsItOpen() throws Exception {
        ReportDetailActivity detail = newReportOpened();
        // The submit option starts SubmitActivity. Robolectric does not launch activities, so the
        // test builds the screen itself from the captured intent.
        shadowOf(detail).clickMenuItem(R.id.rep_submit_option);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SubmitActivity.class.getName(), intent.getComponent().getClassName());
        SubmitActivity submit = Robolectric.buildActivity(SubmitActivity.class, intent).setup().get();
        LinearLayout violations = submit.findViewById(R.id.ll_violations);
        // The violation list fills asynchronously, so the test waits for its single row before
        // reading it.
        assertTrue(TestUtil.waitFor(() -> violations.getChildCount() == 1));
        assertEquals("The report has no expenses.", ((TextView) violations.getChildAt(0)).getText().toString());
        submit.findViewById(R.id.btn_submit).performClick();
        // Pressing submit anyway must be refused with the same text in an error dialog. The report
        // stays in state 0 locally, and the submit screen stays open.
        assertTrue(TestUtil.waitFor(() -> refusal().contains("The report has no expenses.")));
        assertEquals(0, (int) reports().get(0).getState());
        assertTrue(!submit.isFinishing());
    }

    /** The message of the error dialog shown last, or "". */
    private static String refusal() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returning "" for a missing or dismissed dialog, instead of null, lets the polling
        // lambdas call contains without a null check.
        return dialog == null || !dialog.isShowing() ? "" : String.valueOf(shadowOf(dialog).getMessage());
    }

    /** A new report with a Travel expense without a receipt, made on the web, opened for submit once its one violation shows. */
    private SubmitActivity submitWithTravelExpenseWithoutReceipt() throws Exception {
        ReportDetailActivity detail = newReportOpened();
        // The expense is created through the API, so it reaches the app only through the server.
        // It is linked by the report's server id (getId), not its local id.
        server.call("POST", "api/v4/organizations/1/expenses", Preferences.getUserAuthorization(app), "{\"expense\": {\"hash\": \"E-1\", "
                + "\"description\": \"Train\", \"expense_date\": \"2026-01-05T10:00:00\", \"amount\": 80, \"category\": 101, "
                + "\"report\": " + reports().get(0).getId() + "}}");
        shadowOf(detail).clickMenuItem(R.id.rep_submit_option);
        SubmitActivity submit = Robolectric.buildActivity(SubmitActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Waiting for the one violation ensures the submit screen has loaded the server-side
        // expense before the helper returns.
        assertTrue(TestUtil.waitFor(() -> ((LinearLayout) submit.findViewById(R.id.ll_violations)).getChildCount() == 1));
        return submit;
    }

    /** A Travel expense without a receipt, made on the web, breaks an error-level rule: the server's reason shows. */
    @Test
    public void submitRefusedByTheServerShowsItsReason() throws Exception {
        SubmitActivity submit = submitWithTravelExpenseWithoutReceipt();
        submit.findViewById(R.id.btn_submit).performClick();
        // The server's refusal reason must appear verbatim in the error dialog.
        assertTrue(TestUtil.waitFor(() -> refusal().contains("A receipt is required for expense Train.")));
        assertTrue(!submit.isFinishing());
    }

    @Test
    public void deleteRemovesReportHereAndOnServer() throws Exception {
        ReportDetailActivity detail = newReportOpened();
        // The server id is read before deletion, because afterwards the local list is empty and no
        // longer holds it.
        long serverId = reports().get(0).getId();
        shadowOf(detail).clickMenuItem(R.id.action_delete);
        // Idling lets the confirmation dialog appear before its positive button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(TestUtil.waitFor(detail::isFinishing));
        assertEquals(0, reports().size());
        // A 404 shows the delete reached the server, and not just the local repository.
        assertEquals(404, server.status("api/v4/organizations/1/reports/" + serverId, Preferences.getUserAuthorization(app)));
    }

    @Test
    public void submitOfReportWithExpenseShowsItsViolationAndSendsItToTheApprover() throws Exception {
        // With false, the report and its over-limit expense exist on the server but are not
        // submitted, so the submitter can submit the report here.
        long id = annasReport(false);
        ReportDetailActivity detail = openFromList("anna@example.test", "expenses1", 0);
        shadowOf(detail).clickMenuItem(R.id.rep_submit_option);
        // The submit option starts SubmitActivity for a result. The intent is therefore taken from
        // the for-result queue of the detail screen, and it is used later to hand the result back.
        Intent intent = shadowOf(detail).getNextStartedActivityForResult().intent;
        SubmitActivity submit = Robolectric.buildActivity(SubmitActivity.class, intent).setup().get();
        LinearLayout violations = submit.findViewById(R.id.ll_violations);
        assertTrue(TestUtil.waitFor(() -> violations.getChildCount() == 1));
        String text = "The amount of expense Hotel exceeds the limit of 500.00 EUR.";
        assertEquals(text, ((TextView) violations.getChildAt(0)).getText().toString());
        assertEquals("Bram Jansen", ((TextView) submit.findViewById(R.id.tv_approver)).getText().toString());
        violations.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog explanation = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(text, shadowOf(explanation).getMessage().toString());
        // For this violation the explanation dialog hides its neutral button, whereas the
        // receipt-rule test expects that button to be shown.
        assertEquals(android.view.View.GONE, explanation.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        explanation.dismiss();
        ((android.widget.EditText) submit.findViewById(R.id.et_message)).setText("Trip to Berlin");
        submit.findViewById(R.id.btn_submit).performClick();
        assertTrue(TestUtil.waitFor(submit::isFinishing));
        JSONObject onServer = serverReport(id);
        // The server and the local copy must both show state 1 and approver 12 after the submit.
        assertEquals(1, onServer.getInt("state"));
        assertEquals(12, onServer.getInt("approver_id"));
        assertEquals(1, (int) local(detail).getState());
        assertEquals(12, (long) local(detail).getApprover_id());
        // Robolectric delivers no activity result on its own. Feeding RESULT_OK back to the detail
        // screen makes it finish as it would after a real submit.
        shadowOf(detail).receiveResult(intent, android.app.Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void violationOfTheReceiptRuleOpensTheRegulationsAtItsAnchor() throws Exception {
        SubmitActivity submit = submitWithTravelExpenseWithoutReceipt();
        LinearLayout violations = submit.findViewById(R.id.ll_violations);
        assertEquals("A receipt is required for expense Train.", ((TextView) violations.getChildAt(0)).getText().toString());
        violations.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // For the receipt rule the neutral button is visible, and it opens RegulationActivity with
        // the rule's anchor in the key_anchor extra.
        android.widget.Button regulations = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(android.view.View.VISIBLE, regulations.getVisibility());
        regulations.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(RegulationActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("[[Keep every receipt]]", shown.getStringExtra("key_anchor"));
    }

    @Test
    public void approverFindsReportUnderToApproveAndApprovesItFinally() throws Exception {
        // With true, the report is already submitted to approver 12 on the server, so it can
        // appear under the approver's to-approve filter.
        long id = annasReport(true);
        ReportDetailActivity detail = openFromList("bram@example.test", "approve1", R.id.toapprove);
        // tv_title exists only once the detail content has loaded. Its text is the expense's
        // description, and a hidden noContent_expense shows that the expense list is not empty.
        assertTrue(TestUtil.waitFor(() -> detail.findViewById(R.id.tv_title) != null));
        assertEquals("Hotel", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.noContent_expense).getVisibility());
        tapApprovalAction(detail, R.id.approve);
        // Approving takes no message, so null only presses OK.
        confirm(null);
        assertTrue(TestUtil.waitFor(detail::isFinishing));
        // After approval the state must be 5, both on the server and locally.
        assertEquals(5, serverReport(id).getInt("state"));
        assertEquals(5, (int) local(detail).getState());
    }

    @Test
    public void finalApproverTapsFinalApproval() throws Exception {
        long id = annasReport(true);
        ReportDetailActivity detail = openFromList("bram@example.test", "approve1", R.id.toapprove);
        tapApprovalAction(detail, R.id.final_approve);
        confirm(null);
        assertTrue(TestUtil.waitFor(detail::isFinishing));
        // Final approval ends in the same server state as plain approval.
        assertEquals(5, serverReport(id).getInt("state"));
    }

    @Test
    public void rejectSendsReportBackWithMessage() throws Exception {
        long id = annasReport(true);
        ReportDetailActivity detail = openFromList("bram@example.test", "approve1", R.id.toapprove);
        tapApprovalAction(detail, R.id.reject);
        confirm("Receipt missing");
        assertTrue(TestUtil.waitFor(detail::isFinishing));
        JSONObject onServer = serverReport(id);
        assertEquals(2, onServer.getInt("state"));
        // The rejection message must be stored in the custom2 field of the second history item.
        assertEquals("Receipt missing", onServer.getJSONArray("history_items").getJSONObject(1).getString("custom2"));
        assertEquals(2, (int) local(detail).getState());
    }

    @Test
    public void forwardHandsReportToTheChosenUser() throws Exception {
        long id = annasReport(true);
        ReportDetailActivity detail = openFromList("bram@example.test", "approve1", R.id.toapprove);
        tapApprovalAction(detail, R.id.approve_forward);
        // Forwarding opens an androidx AlertDialog that lists users. The wait checks the dialog's
        // type and that its list exists before the cast on the next line.
        assertTrue(TestUtil.waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null));
        android.widget.ListView users = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Anna de Vries", users.getAdapter().getItem(0).toString());
        // performItemClick needs a view, so one is built from the adapter for position 0.
        users.performItemClick(users.getAdapter().getView(0, null, users), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        confirm(null);
        assertTrue(TestUtil.waitFor(detail::isFinishing));
        JSONObject onServer = serverReport(id);
        assertEquals(1, onServer.getInt("state"));
        // Forwarding keeps state 1 but moves the approver from 12 to 11.
        assertEquals(11, onServer.getInt("approver_id"));
    }

    @Test
    public void submitterRetractsReport() throws Exception {
        long id = annasReport(true);
        ReportDetailActivity detail = openFromList("anna@example.test", "expenses1", 0);
        // Retract takes effect without a dialog, and the state returns to 0 both on the server and
        // locally.
        shadowOf(detail).clickMenuItem(R.id.action_retract);
        assertTrue(TestUtil.waitFor(detail::isFinishing));
        assertEquals(0, serverReport(id).getInt("state"));
        assertEquals(0, (int) local(detail).getState());
    }

    private JSONObject serverReport(long id) throws Exception {
        // Always reads with the submitter's token, whichever account the test logged in with, and
        // unwraps the reports object of the response.
        return new JSONObject(server.call("GET", "api/v4/organizations/1/reports/" + id, server.token("anna@example.test", "expenses1"), null))
                .getJSONObject("reports");
    }

    /** Anna's report with a 600 EUR hotel expense (over the policy's limit), made on the server; submitted to bram if asked. */
    private long annasReport(boolean submitted) throws Exception {
        String anna = server.token("anna@example.test", "expenses1");
        // The server id from the create response links the expense and the submit call. It is also
        // returned so the test can call serverReport.
        long id = new JSONObject(server.call("POST", "api/v4/organizations/1/reports", anna, "{\"report\": {\"name\": \"Berlin\", \"hash\": \"R-1\"}}"))
                .getJSONObject("reports").getLong("id");
        server.call("POST", "api/v4/organizations/1/expenses", anna, "{\"expense\": {\"hash\": \"E-1\", \"description\": \"Hotel\", "
                + "\"expense_date\": \"2026-01-05T10:00:00\", \"amount\": 600, \"category\": 103, \"report\": " + id + "}}");
        if (submitted) {
            // Submits straight to approver id 12, the same id the submit test expects the app to
            // pick.
            server.call("POST", "api/v4/organizations/1/reports/" + id + "/submit", anna, "{\"form\": {\"approver\": 12}}");
        }
        return id;
    }

    /** Logs in, opens the reports tab, picks the list filter (0: none) and opens the only row. */
    private ReportDetailActivity openFromList(String mail, String password, int filter) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, TestUtil.logIn(app, mail, password)).setup().get();
        TestUtil.openReportsTab(activity);
        // 0 is never clicked as a menu id; it means no filter.
        if (filter != 0) {
            shadowOf(activity).clickMenuItem(filter);
        }
        RecyclerView list = activity.findViewById(R.id.recycler_reportList);
        // At least one row must exist, because the first row is tapped.
        assertTrue(TestUtil.waitFor(() -> list.getAdapter().getItemCount() >= 1));
        return Robolectric.buildActivity(ReportDetailActivity.class, TestUtil.tapFirstReport(app, list)).setup().get();
    }

    /** Once the report shows, taps the toolbar's Actions button and, in the list it opens, the approval action ITEM. */
    private void tapApprovalAction(ReportDetailActivity detail, int item) throws Exception {
        // When noContent_expense exists, the detail layout has loaded and the toolbar's action
        // button is in place.
        assertTrue(TestUtil.waitFor(() -> detail.findViewById(R.id.noContent_expense) != null));
        android.view.View actions = detail.findViewById(R.id.toolbar).findViewById(R.id.action_report_action);
        assertTrue(actions != null && actions.isShown());
        actions.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        // The actions button opens a popup in its own window. The last root in WindowManagerGlobal
        // is taken as that newest window, and its first ListView holds the menu items.
        android.widget.ListView list = find(windows.getRootView(names[names.length - 1]), android.widget.ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Adapter items are MenuItems, so matching by item id finds the action whatever its
            // position or title.
            if (((android.view.MenuItem) list.getAdapter().getItem(i)).getItemId() == item) {
                list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // When the action is not offered, the message names the missing item's resource entry, for
        // example "reject".
        throw new AssertionError("not shown: " + detail.getResources().getResourceEntryName(item));
    }

    private Report local(ReportDetailActivity detail) {
        // The Report in the report_id extra supplies the local id. The row is re-read from the
        // repository, so the check sees what the screen wrote rather than the intent's copy.
        return DeclareeRepo.getInstance().getReportRepo().getReportData(((Report) detail.getIntent().getSerializableExtra("report_id")).getLocal_id());
    }

    /** The first view of TYPE in VIEW's tree. */
    private static <T extends android.view.View> T find(android.view.View view, Class<T> type) {
        // Depth-first and pre-order: the view itself is tested before its children, and the first
        // match found wins. A view that is not a ViewGroup skips the loop, and the method returns
        // null when the tree has no match.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types the message (if any) into the action's message dialog and presses OK. */
    private void confirm(String message) {
        // The action dialogs here are androidx AlertDialogs. BUTTON_POSITIVE comes from
        // DialogInterface, so the android.app constant fits them as well.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        if (message != null) {
            // The first EditText in the dialog's window is taken as the message field.
            find(dialog.getWindow().getDecorView(), android.widget.EditText.class).setText(message);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
}
