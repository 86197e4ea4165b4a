package com.zalvebex.declaree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.activity.LogInActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Helpers of the tests: waiting for the app's background work, screenshots. */
public final class TestUtil {

    private TestUtil() {
    }

    /** Creates the content providers that the manifest declares, as Android does when the app starts. */
    @SuppressWarnings("unchecked")
    public static void installProviders(Application app) throws Exception {
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            if (!provider.name.startsWith("androidx.core")) {
                Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
            }
        }
    }

    /** Logs in through LogInActivity as a person does and gives the intent of the screen it opens. */
    public static Intent logIn(Application app, String mail, String password) throws InterruptedException {
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mail)).setText(mail);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_signIn).performClick();
        return waitForStartedActivity(app);
    }

    /** Taps the first row of the expense list and opens the expense screen it starts. */
    public static com.zalvebex.declaree.activity.ExpenseDetailActivity openFirstExpense(Activity activity,
            androidx.recyclerview.widget.RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.ll_select).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        while (open.getComponent() == null) { // the permission requests of MainActivity come first
            open = shadowOf(activity).getNextStartedActivity();
        }
        return Robolectric.buildActivity(com.zalvebex.declaree.activity.ExpenseDetailActivity.class, open).setup().get();
    }

    /** Once the report list's sync has ended, as its spinner shows, taps its first row; gives the intent it starts. */
    public static Intent tapFirstReport(Application app, androidx.recyclerview.widget.RecyclerView list) throws InterruptedException {
        settle();
        shadowOf(app).clearNextStartedActivities();
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_mainHolder).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Pulls down from the top of the view's area with touches sent to the window, as a finger does.
     * Robolectric runs a view's animation without calling its View.onAnimationEnd, where a refresh
     * layout's spinner tells its listener; that call is made here for each spinner left refreshing.
     */
    public static void pullDown(View area) throws Exception {
        int[] at = new int[2];
        area.getLocationInWindow(at);
        float x = at[0] + area.getWidth() / 2f, y = at[1] + 10;
        View window = area.getRootView();
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE, x, y + i * 40, 0));
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 220, android.view.MotionEvent.ACTION_UP, x, y + 400, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        endSpinners(window);
    }

    private static void endSpinners(View view) throws Exception {
        if (view instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout
                && ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) view).isRefreshing()) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View child = ((android.view.ViewGroup) view).getChildAt(i);
                if (child.getClass().getSimpleName().equals("CircleImageView")) {
                    java.lang.reflect.Method end = child.getClass().getMethod("onAnimationEnd");
                    end.setAccessible(true);
                    end.invoke(child);
                }
            }
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                endSpinners(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Opens the screen's drawer, as a swipe from the left edge does. */
    public static void openDrawer(Activity activity) throws InterruptedException {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        waitFor(() -> activity.findViewById(R.id.nav_view).isShown());
    }

    /** Opens the drawer and taps one of its menu's items, which must show. */
    public static void tapDrawerItem(Activity activity, MenuItem item) throws InterruptedException {
        openDrawer(activity);
        if (!item.isVisible()) {
            throw new AssertionError(item.getTitle() + " is not shown");
        }
        ((MenuItemImpl) item).invoke();
    }

    /**
     * Runs the main looper until the app has been quiet for a second (no background task, no HTTP
     * call, nothing due on the main looper), as a person waits for the screen's sync to end, or a
     * minute passes.
     */
    public static void settle() throws InterruptedException {
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        for (int i = 0, quiet = 0; i < 600 && quiet < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            okhttp3.OkHttpClient http = httpClient();
            boolean idle = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle()
                    && (http == null || http.dispatcher().runningCallsCount() + http.dispatcher().queuedCallsCount() == 0);
            quiet = idle ? quiet + 1 : 0;
        }
    }

    /** The app's HTTP client (CustomerHttpClientCall keeps the one built last), or null. */
    private static okhttp3.OkHttpClient httpClient() {
        try {
            java.lang.reflect.Field client = CustomerHttpClientCall.class.getDeclaredField("okHttpClient");
            client.setAccessible(true);
            return (okhttp3.OkHttpClient) client.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the main screen's reports tab once the screen's first sync has ended. */
    public static void openReportsTab(Activity main) throws InterruptedException {
        settle();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottom_navigation))
                .setSelectedItemId(R.id.bottom_menu_reports);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock going on, until the condition holds or about a minute passes (a loaded machine). */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Runs the main looper, its clock going on with the real one, until the app starts an activity or 20 seconds pass. */
    public static Intent waitForStartedActivity(Application app) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Draws the activity's window into target/screenshots/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getPath());
        return file;
    }

    /**
     * Drops what the app keeps in static fields (database, repositories, API client) so that the
     * next test of the same class starts, as a new app does, without them.
     */
    public static void resetAppState() throws Exception {
        CustomerHttpClientCall.cancelAllCalls();
        CustomerHttpClientCall.makeAPInull();
        waitForBackgroundTasks();
        for (String[] field : new String[][] {{"com.zalvebex.declaree.db_room.DeclareeDatabase", "INSTANCE"},
                {"com.zalvebex.declaree.db_room.DeclareeRepo", "declareeRepo"},
                {"com.zalvebex.declaree.db_room.DeclareeRepo", "declareeDb"}}) {
            java.lang.reflect.Field f = Class.forName(field[0]).getDeclaredField(field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /**
     * Waits until the app's background tasks have been quiet for a second, with the main looper
     * still so that they start no more: a task of a finished test that fails on a closed server or on
     * dropped statics would reach the app's crash handler, which ends the JVM.
     */
    public static void waitForBackgroundTasks() throws InterruptedException {
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        for (int i = 0, quiet = 0; i < 600 && quiet < 10; i++) {
            long completed = pool.getCompletedTaskCount();
            Thread.sleep(100);
            boolean idle = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && pool.getCompletedTaskCount() == completed;
            quiet = idle ? quiet + 1 : 0;
        }
    }
}
