/*
 * Robolectric tests of ExpenseDetailActivity as a user drives it. They cover typing an amount and
 * a description, picking rows in ObjectPicker, splitting, choosing VAT, filling a custom field by
 * the barcode scanner, adding and deleting receipt pictures, receiving a shared PDF, and editing
 * or moving a stored expense. Each test starts from an emptied database and a cleared static split
 * list and logs in against StubServer. Screens opened for a result are built from the intent the
 * caller started, and their answer is passed back with receiveResult. Outcomes are read from
 * DeclareeRepo through stored(), and tearDown waits for background tasks before the server closes.
 */
package com.zalvebex.declaree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.util.Preferences;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExpenseDetailActivityTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestUtil.installProviders(app);
        // the database outlives one test in this JVM: each test starts from an empty one
        com.zalvebex.declaree.util.Helper.clearAllDataInDataBase(app);
        // as when an earlier expense screen has been destroyed (onDestroy clears its split list)
        com.zalvebex.declaree.activity.ExpenseDetailActivity.splittedExpense = null;
        server = StubServer.start().pointAppAt(app);
        server.unexpireOrganization(1);
        // The log-in must succeed, but its intent is not used, since newExpense starts the screen
        // without extras.
        assertNotNull(TestUtil.logIn(app, "anna@example.test", "expenses1"));
    }

    @After
    public void tearDown() throws Exception {
        TestUtil.waitForBackgroundTasks();
        server.close();
    }

    /**
     * Each round advances the main looper 50 ms and sleeps 20 ms, so idle(40) gives 2 s of looper
     * time and about 0.8 s of real time.
     */
    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * The expenses the repository returns for 4, the selected organization and the current user;
     * the list is empty until a save.
     */
    private List<Expense> stored() {
        return DeclareeRepo.getInstance().getExpenseRepo().getAllExpenses(4,
                Preferences.getSelectedOrganization(app), Preferences.getCurrentUser(app));
    }

    /** Opens a new expense as the app does when it is started without extras, and types into it. */
    private ExpenseDetailActivity newExpense(String amount, String description) throws Exception {
        // Started with no intent extras, the screen opens empty; idle(10) lets it finish loading
        // before the fields are typed into.
        ExpenseDetailActivity detail = Robolectric.buildActivity(ExpenseDetailActivity.class).setup().get();
        idle(10);
        ((EditText) detail.findViewById(R.id.et_inputTotal)).setText(amount);
        ((EditText) detail.findViewById(R.id.et_inputDescription)).setText(description);
        return detail;
    }

    /** Taps a picker row in ObjectPicker opened by the screen and hands its answer back. */
    private void pick(Activity caller, int clickId, String rowText) throws Exception {
        caller.findViewById(clickId).performClick();
        // The tap only records an activity started for a result, and the picker is built from that
        // intent.
        Intent pickIntent = shadowOf(caller).getNextStartedActivityForResult().intent;
        ObjectPicker picker = Robolectric.buildActivity(ObjectPicker.class, pickIntent).setup().get();
        ((EditText) picker.findViewById(R.id.et_search)).setText(rowText);
        RecyclerView rv = picker.findViewById(R.id.rv_objects);
        // Typing rowText filters the rows. A RecyclerView has no child views before layout, so
        // measure and a 480 × 2000 layout create them.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        boolean clicked = false;
        // Clicks the first laid-out row that holds a TextView whose text is exactly rowText, then
        // stops.
        for (int i = 0; i < rv.getChildCount() && !clicked; i++) {
            if (findText(rv.getChildAt(i), rowText)) {
                rv.getChildAt(i).performClick();
                clicked = true;
            }
        }
        assertTrue("row " + rowText, clicked);
        assertTrue(picker.isFinishing());
        // The row click finishes the picker, and its result code and intent are forwarded to the
        // caller's result handling.
        shadowOf(caller).receiveResult(pickIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Depth-first search of v and all its descendants for a TextView whose text equals text.
     */
    private static boolean findText(android.view.View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (findText(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void newExpenseIsSavedForSync() throws Exception {
        ExpenseDetailActivity detail = newExpense("12.50", "Lunch with client");
        pick(detail, R.id.tv_category, "Meals");
        // Saving is triggered through the menu item; idle(40) gives the save time before the
        // screen's state is checked.
        shadowOf(detail).clickMenuItem(R.id.action_save);
        idle(40);
        assertTrue(detail.isFinishing());
        List<Expense> expenses = stored();
        assertEquals(1, expenses.size());
        Expense saved = expenses.get(0);
        assertEquals("Lunch with client", saved.getDescription());
        assertEquals(12.5, saved.getAmount(), 0.001);
        // The category may be held on the expense as an object or only as an id, so when the
        // object is null its name is looked up by id.
        assertEquals("Meals", saved.getCategory() == null ? DeclareeRepo.getInstance().getCategoryRepo().getCategory(saved.getCategoryId()).getName() : saved.getCategory().getName());
        // A newly saved expense is expected to carry a pull flag of 0.
        assertEquals(0, (int) saved.getPull_flag());
    }

    @Test
    public void pdfSharedToTheAppOpensANewExpenseWithIt() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        Robolectric.buildActivity(MainActivity.class).setup(); // the main screen after the log-in makes the app's folders
        TestUtil.settle();
        // The file holds only a PDF header and an end marker; its byte length is later compared
        // with the stored receipt size.
        java.io.File pdf = new java.io.File(app.getFilesDir(), "invoice.pdf");
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes("UTF-8"));
        // another app shares the PDF as a content URI (served here by a FileProvider)
        android.content.pm.ProviderInfo files = new android.content.pm.ProviderInfo();
        // The provider is registered under the package name plus ".provider" with URI grants on,
        // so getUriForFile can turn the file into a content URI.
        files.authority = app.getPackageName() + ".provider";
        files.grantUriPermissions = true;
        Robolectric.buildContentProvider(androidx.core.content.FileProvider.class).create(files);
        android.net.Uri uri = androidx.core.content.FileProvider.getUriForFile(app, files.authority, pdf);
        // Android picks the screen that the manifest names for it
        Intent share = new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri);
        share.setClipData(android.content.ClipData.newRawUri(null, uri));
        // resolveActivity checks that the manifest routes an ACTION_SEND of application/pdf to
        // MainActivity.
        android.content.pm.ResolveInfo target = app.getPackageManager().resolveActivity(share, 0);
        assertEquals(MainActivity.class.getName(), target.activityInfo.name);
        // Each getNextStartedActivity call removes one queued intent, so this discards earlier
        // ones, and waitForStartedActivity then sees the one caused by the share.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens started by the log-in
        }
        // setClassName makes the intent explicit, so the MainActivity being built receives exactly
        // this share.
        Robolectric.buildActivity(MainActivity.class, share.setClassName(app, target.activityInfo.name)).setup();
        Intent open = TestUtil.waitForStartedActivity(app);
        assertEquals(ExpenseDetailActivity.class.getName(), open.getComponent().getClassName());

        ExpenseDetailActivity detail = Robolectric.buildActivity(ExpenseDetailActivity.class, open).setup().get();
        RecyclerView thumbnails = detail.findViewById(R.id.rv_image_holder);
        // the add tile and the PDF
        assertTrue("the PDF as receipt", TestUtil.waitFor(() -> thumbnails.getAdapter().getItemCount() == 2));
        // No file_path_error toast may have been shown while the content URI was read.
        assertTrue(!org.robolectric.shadows.ShadowToast.showedToast(app.getString(R.string.file_path_error)));
        ((EditText) detail.findViewById(R.id.et_inputTotal)).setText("80");
        ((EditText) detail.findViewById(R.id.et_inputDescription)).setText("Hotel");
        pick(detail, R.id.tv_category, "Meals");
        shadowOf(detail).clickMenuItem(R.id.action_save);
        idle(40);
        assertTrue(detail.isFinishing());
        // The expense is found again by its hash. The supplier re-reads its first resource on each
        // call, so later checks see what the upload changed.
        String expense = stored().get(0).getHash();
        java.util.function.Supplier<com.zalvebex.declaree.pojo.Resources> receipt = () ->
                DeclareeRepo.getInstance().getExpenseRepo().getExpenseByHash(expense).getResources().get(0);
        assertEquals(pdf.length(), (long) receipt.get().getSize());

        // once uploaded and reopened from the list, the receipt opens in a PDF viewer
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // waitFor polls until the receipt has a positive resource id, which marks it as uploaded.
        assertTrue(TestUtil.waitFor(() -> receipt.get().getResourceId() != null && receipt.get().getResourceId() > 0));
        TestUtil.settle();
        ExpenseDetailActivity reopened = TestUtil.openFirstExpense(main, main.findViewById(R.id.recycler_expenseList));
        idle(10);
        // Tapping the reopened expense's first thumbnail must start a view intent typed as a PDF.
        tapFirstThumbnail(reopened.findViewById(R.id.rv_image_holder));
        Intent view = shadowOf(reopened).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void missingCategoryIsRefused() throws Exception {
        ExpenseDetailActivity detail = newExpense("12.50", "Lunch with client");
        // Without a category the save is refused: the screen stays open with a dialog showing, and
        // nothing is stored.
        shadowOf(detail).clickMenuItem(R.id.action_save);
        idle(10);
        assertTrue(!detail.isFinishing());
        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, stored().size());
    }

    @Test
    public void splitPartsAddUpAndAreSavedAsExpenses() throws Exception {
        ExpenseDetailActivity detail = newExpense("100", "Team dinner");
        pick(detail, R.id.tv_category, "Meals");
        // action_split starts ActSplitExpense for a result. The split parts live in the static
        // ExpenseDetailActivity.splittedExpense, which the test reads directly.
        shadowOf(detail).clickMenuItem(R.id.action_split);
        Intent splitIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        ActSplitExpense split = Robolectric.buildActivity(ActSplitExpense.class, splitIntent).setup().get();
        // Adding a split creates a second part at row 1; row 0 holds the original amount.
        split.findViewById(R.id.btn_add_split).performClick();
        RecyclerView parts = split.findViewById(R.id.rv_split_expense);
        parts.measure(0, 0);
        parts.layout(0, 0, 480, 2000);
        ((EditText) parts.getChildAt(1).findViewById(R.id.SE_amount)).setText("30");
        ((EditText) parts.getChildAt(1).findViewById(R.id.SE_expense_description)).setText("Guest share");
        // Typing 30 into the new part leaves 100 − 30 = 70 on the first part.
        assertEquals(70.0, ExpenseDetailActivity.splittedExpense.get(0).getAmount(), 0.001);

        // the new part has no category yet: refused with its message
        shadowOf(split).clickMenuItem(R.id.action_save);
        assertEquals(split.getString(R.string.Select_a_category), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!split.isFinishing());

        parts.getChildAt(1).findViewById(R.id.SE_ll_category).performClick();
        // The category pick is answered directly with the category stored under id 102; the extra
        // "split" of 1 names the part it is for.
        Intent pickIntent = shadowOf(split).getNextStartedActivityForResult().intent;
        shadowOf(split).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().putExtra("split", 1)
                .putExtra("result", DeclareeRepo.getInstance().getCategoryRepo().getCategory(102L)));
        shadowOf(split).clickMenuItem(R.id.action_save);
        assertTrue(split.isFinishing());
        // Only the result code matters here: the parts travel through the static list, so an empty
        // intent is passed back.
        shadowOf(detail).receiveResult(splitIntent, shadowOf(split).getResultCode(), new Intent());

        shadowOf(detail).clickMenuItem(R.id.action_save);
        idle(40);
        assertTrue(detail.isFinishing());
        List<Expense> expenses = stored();
        assertEquals(2, expenses.size());
        // The two stored parts must be 70 and 30 and together give back the original 100.
        double total = 0;
        for (Expense e : expenses) {
            total += e.getAmount();
            assertEquals(e.getDescription().equals("Guest share") ? 30.0 : 70.0, e.getAmount(), 0.001);
        }
        assertEquals(100.0, total, 0.001);
    }

    @Test
    public void splitPartShownWithAThousandsSeparatorIsReadWhenEdited() throws Exception {
        ExpenseDetailActivity detail = newExpense("2000", "Conference");
        pick(detail, R.id.tv_category, "Meals");
        shadowOf(detail).clickMenuItem(R.id.action_split);
        ActSplitExpense split = Robolectric.buildActivity(ActSplitExpense.class, shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        split.findViewById(R.id.btn_add_split).performClick();
        RecyclerView parts = split.findViewById(R.id.rv_split_expense);
        parts.measure(0, 0);
        parts.layout(0, 0, 480, 2000);
        ((EditText) parts.getChildAt(1).findViewById(R.id.SE_amount)).setText("1234.5");
        // picking the part's category shows the part again, its amount in the number format
        parts.getChildAt(1).findViewById(R.id.SE_ll_category).performClick();
        // Answering the category pick re-binds the part's row, so it is laid out again before it
        // is read.
        shadowOf(split).receiveResult(shadowOf(split).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("split", 1).putExtra("result", DeclareeRepo.getInstance().getCategoryRepo().getCategory(102L)));
        parts.measure(0, 0);
        parts.layout(0, 0, 480, 2000);
        EditText amount = parts.getChildAt(1).findViewById(R.id.SE_amount);
        // 1234.5 comes back in the number format as 1,234.50, and the first part keeps 2000 −
        // 1234.5 = 765.5.
        assertEquals("1,234.50", amount.getText().toString());
        assertEquals(765.5, ExpenseDetailActivity.splittedExpense.get(0).getAmount(), 0.001);
        // Typing the formatted 1,200.00 must be read as 1200, leaving 2000 − 1200 = 800 on the
        // first part.
        amount.setText("1,200.00");
        assertEquals(800.0, ExpenseDetailActivity.splittedExpense.get(0).getAmount(), 0.001);
    }

    @Test
    public void chosenVatIsTheShareOfTheAmount() throws Exception {
        ExpenseDetailActivity detail = newExpense("109", "Lunch with client");
        pick(detail, R.id.tv_category, "Meals");
        pick(detail, R.id.ll_countryHolder, "Netherlands");
        detail.findViewById(R.id.ll_vatHolder).performClick();
        idle(2);
        androidx.fragment.app.DialogFragment vatDialog = (androidx.fragment.app.DialogFragment)
                detail.getSupportFragmentManager().findFragmentByTag("vatDialog");
        // The latest toast is used as the failure message, so a missing dialog shows what the
        // screen reported instead.
        assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), vatDialog);
        android.app.AlertDialog vats = (android.app.AlertDialog) vatDialog.getDialog();
        int low = -1;
        // Finds the list position labelled Low 9%, keeping the last match.
        for (int i = 0; i < vats.getListView().getCount(); i++) {
            if ("Low 9%".contentEquals((CharSequence) vats.getListView().getItemAtPosition(i))) low = i;
        }
        shadowOf(vats).clickOnItem(low);
        shadowOf(detail).clickMenuItem(R.id.action_save);
        idle(40);
        assertTrue(detail.isFinishing());
        Expense saved = stored().get(0);
        assertEquals(1, saved.getBill_vats().size());
        // The amount includes the VAT: 109 − 109 / 1.09 = 109 − 100 = 9.
        assertEquals(9.0, saved.getBill_vats().get(0).getAmount(), 0.001);
    }

    @Test
    public void barcodeScannerReturnsWhatItReadsToTheField() throws Exception {
        ExpenseDetailActivity detail = newExpense("10", "Flight");
        // Looks for the custom-field row whose label text is Ticket number.
        android.view.ViewGroup fields = detail.findViewById(R.id.ll_customFiledHolder);
        android.view.View row = null;
        for (int i = 0; i < fields.getChildCount(); i++) {
            if (findText(fields.getChildAt(i), "Ticket number")) row = fields.getChildAt(i);
        }
        assertTrue(row.findViewById(R.id.barcodeScanner).isShown());
        row.findViewById(R.id.barcodeScanner).performClick();
        Intent scan = shadowOf(detail).getNextStartedActivityForResult().intent;
        BarcodeScannerActivity scanner = Robolectric.buildActivity(BarcodeScannerActivity.class, scan).setup().get();
        ((EditText) scanner.findViewById(R.id.et_barcode)).setText("KL1001-ABC");
        // The scanner's text field is filled by hand, and done finishes the scanner with that code
        // as its result.
        scanner.findViewById(R.id.btn_barcode_done).performClick();
        assertTrue(scanner.isFinishing());
        shadowOf(detail).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // Passed back to the screen, the result must land in the row whose scanner button was
        // tapped.
        assertEquals("KL1001-ABC", ((TextView) row.findViewById(R.id.custom_field_value)).getText().toString());
    }

    /** A picture of the given width in the app's cache, as a gallery would hand it over. */
    private java.io.File picture(int width) throws Exception {
        // The file name carries the width, so pictures of different widths do not overwrite each
        // other in the cache directory.
        java.io.File picture = new java.io.File(app.getCacheDir(), "receipt" + width + ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, 600, android.graphics.Bitmap.Config.ARGB_8888);
        // Each pixel's colour is computed from its x and y, with full alpha from 0xff000000; the
        // bitmap is 600 pixels tall and is written as a quality-100 PNG.
        for (int x = 0; x < width; x++) for (int y = 0; y < 600; y++) bitmap.setPixel(x, y, 0xff000000 | (x * 7919 + y * 104729));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    /** Taps the add button after the thumbnails, picks "choose from gallery" and hands the picture back. */
    private static Intent choose(ExpenseDetailActivity detail, RecyclerView thumbnails, java.io.File picture) throws Exception {
        // A 2000-pixel-wide layout places every tile, so the last child is the add tile after the
        // thumbnails.
        thumbnails.measure(0, 0);
        thumbnails.layout(0, 0, 2000, 300);
        thumbnails.getChildAt(thumbnails.getChildCount() - 1).findViewById(R.id.img_addResource).performClick();
        idle(2);
        androidx.fragment.app.DialogFragment choice = (androidx.fragment.app.DialogFragment)
                detail.getSupportFragmentManager().findFragmentByTag("image");
        // Item 1 of the image dialog is the gallery choice; its chooser intent is answered with a
        // file URI to the picture.
        shadowOf((android.app.AlertDialog) choice.getDialog()).clickOnItem(1);
        Intent chooser = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        // idle(40) lets the screen copy the picture and add its thumbnail before the count is
        // read.
        idle(40);
        return chooser;
    }

    @Test
    public void chosenPictureIsCopiedInShownAndSavedWithTheExpense() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        java.io.File picture = picture(400);
        ExpenseDetailActivity detail = newExpense("12.50", "Parking");
        pick(detail, R.id.tv_category, "Meals");
        RecyclerView thumbnails = detail.findViewById(R.id.rv_image_holder);
        int before = thumbnails.getAdapter().getItemCount();
        Intent chooser = choose(detail, thumbnails, picture);
        assertEquals(before + 1, thumbnails.getAdapter().getItemCount());

        // a tap on the thumbnail offers to view it in ImageViewer or to delete it
        thumbnailChoice(detail, thumbnails, 0);
        // Item 0 of the view dialog starts ImageViewer with the path of the stored copy, which
        // must be a non-empty file.
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageViewer.class.getName(), view.getComponent().getClassName());
        assertTrue(new java.io.File(view.getStringExtra("path")).length() > 0);
        Robolectric.buildActivity(ImageViewer.class, view).setup();
        // Item 1 removes the thumbnail, taking the count back to its value before the picture was
        // chosen.
        thumbnailChoice(detail, thumbnails, 1);
        assertEquals(before, thumbnails.getAdapter().getItemCount());
        // The same chooser result is delivered again, so exactly one picture is on the expense
        // when it is saved.
        shadowOf(detail).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        idle(40);

        shadowOf(detail).clickMenuItem(R.id.action_save);
        idle(40);
        assertTrue(detail.isFinishing());
        Expense saved = stored().get(0);
        // One resource must be stored against the saved expense's local id.
        assertEquals(1, DeclareeRepo.getInstance().getResourceRepo().getResourcesId(saved.getExpenseLocalId()).size());
    }

    @Test
    public void deletingTheReceiptShownFirstKeepsTheOtherTwo() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        ExpenseDetailActivity detail = newExpense("30", "Fuel");
        pick(detail, R.id.tv_category, "Meals");
        RecyclerView thumbnails = detail.findViewById(R.id.rv_image_holder);
        // Three pictures of widths 100, 200 and 300 are added in that order.
        for (int width : new int[] {100, 200, 300}) {
            choose(detail, thumbnails, picture(width));
        }
        thumbnailChoice(detail, thumbnails, 1); // the last one chosen is shown first
        shadowOf(detail).clickMenuItem(R.id.action_save);
        idle(40);
        assertTrue(detail.isFinishing());
        java.util.Set<Integer> widths = new java.util.HashSet<>();
        for (com.zalvebex.declaree.pojo.Resources receipt : DeclareeRepo.getInstance().getResourceRepo().getExpenseResources(stored().get(0).getExpenseLocalId())) {
            widths.add(receipt.getWidth());
        }
        // The widths identify the pictures: deleting the 300-wide one must leave exactly 100 and
        // 200.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(100, 200)), widths);
    }

    @Test
    public void editedExpenseIsUpdated() throws Exception {
        ExpenseDetailActivity detail = newExpense("12.50", "Lunch with client");
        pick(detail, R.id.tv_category, "Meals");
        shadowOf(detail).clickMenuItem(R.id.action_save);
        idle(40);
        Expense saved = stored().get(0);

        // opened from the list as the list opens it
        Intent open = new Intent(app, ExpenseDetailActivity.class).putExtra(app.getString(R.string.expense), saved.getExpenseLocalId())
                .putExtra("expenseObject", saved).putExtra("Mode", 1);
        // Built with the extras the list passes: the local id under the R.string.expense key, the
        // expense object and Mode 1. action_edit is clicked before the fields change.
        ExpenseDetailActivity edit = Robolectric.buildActivity(ExpenseDetailActivity.class, open).setup().get();
        idle(10);
        shadowOf(edit).clickMenuItem(R.id.action_edit);
        ((EditText) edit.findViewById(R.id.et_inputTotal)).setText("15");
        ((EditText) edit.findViewById(R.id.et_inputDescription)).setText("Lunch with two clients");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        idle(40);
        assertTrue(edit.isFinishing());
        List<Expense> expenses = stored();
        // Still one expense: the edit updates it and does not add a new one.
        assertEquals(1, expenses.size());
        assertEquals("Lunch with two clients", expenses.get(0).getDescription());
        assertEquals(15.0, expenses.get(0).getAmount(), 0.001);
    }

    /** A stored expense moved to another report adds its amount to that report's own total and leaves the first. */
    @Test
    public void expenseMovedToAnotherReportAddsToThatReportsTotal() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUtil.openReportsTab(main);
        for (String name : new String[] {"Trip A", "Trip B"}) {
            // Each round opens the report menu, creates a report from its name dialog and confirms
            // it, giving Trip A and Trip B.
            main.findViewById(R.id.menu_report_fab).performClick(); // opens the menu of report and trip
            assertTrue(main.findViewById(R.id.fab_add_report).isShown());
            main.findViewById(R.id.fab_add_report).performClick();
            // Idling lets the name dialog show before its field is filled.
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editReprotName)).setText(name);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        }
        // Trip A gets 10 + 5 = 15 and Trip B gets 20.
        for (String[] expense : new String[][] {{"10", "Trip A"}, {"20", "Trip B"}, {"5", "Trip A"}}) {
            ExpenseDetailActivity detail = newExpense(expense[0], "Taxi " + expense[0]);
            pick(detail, R.id.tv_category, "Meals");
            pick(detail, R.id.ll_reportsHolder, expense[1]);
            shadowOf(detail).clickMenuItem(R.id.action_save);
            idle(40);
        }
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottom_navigation))
                .setSelectedItemId(R.id.bottom_menu_expense);
        TestUtil.settle(); // the tab's sync stores the server's totals, Trip A 15 and Trip B 20, before the expense opens
        ExpenseDetailActivity edit = TestUtil.openFirstExpense(main, main.findViewById(R.id.recycler_expenseList));
        idle(10);
        // The first row of the list must be the last expense saved, Taxi 5, before it is moved.
        assertEquals("Taxi 5", ((EditText) edit.findViewById(R.id.et_inputDescription)).getText().toString());
        shadowOf(edit).clickMenuItem(R.id.action_edit);
        pick(edit, R.id.ll_reportsHolder, "Trip B");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        idle(40);
        assertTrue(edit.isFinishing());
        // Reads a report's stored value by its name, querying the repository again each time it is
        // applied.
        java.util.function.ToDoubleFunction<String> total = name -> DeclareeRepo.getInstance().getReportRepo()
                .getAllReport(1, 0, Preferences.getCurrentUser(app)).stream().filter(r -> name.equals(r.getName())).findFirst().get().getValue();
        // Moving the 5 gives Trip B 20 + 5 = 25 and leaves Trip A 15 − 5 = 10.
        assertEquals(25.0, total.applyAsDouble("Trip B"), 0.001);
        assertEquals(10.0, total.applyAsDouble("Trip A"), 0.001);
    }

    /**
     * A 480 × 300 layout creates the row views, so the first thumbnail's image can be tapped.
     */
    private static void tapFirstThumbnail(RecyclerView thumbnails) {
        thumbnails.measure(0, 0);
        thumbnails.layout(0, 0, 480, 300);
        thumbnails.getChildAt(0).findViewById(R.id.img_thumbnail).performClick();
    }

    /**
     * Taps the first thumbnail, then clicks item in the dialog fragment tagged "view"; the tests
     * above use 0 to open ImageViewer and 1 to delete.
     */
    private static void thumbnailChoice(ExpenseDetailActivity detail, RecyclerView thumbnails, int item) throws Exception {
        tapFirstThumbnail(thumbnails);
        idle(2);
        androidx.fragment.app.DialogFragment choice = (androidx.fragment.app.DialogFragment)
                detail.getSupportFragmentManager().findFragmentByTag("view");
        shadowOf((android.app.AlertDialog) choice.getDialog()).clickOnItem(item);
        idle(2);
    }
}
