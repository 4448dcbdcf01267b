/*
 * Runs the app under Robolectric against a local HTTP server on port 8089 that answers from
 * stubs/data.json, starting it once before every test and stopping it after the last. Each test
 * signs in through the login screen, opens the activities the app starts by turning each recorded
 * start intent back into a real activity, and checks the rows that load into the shared
 * RecyclerView id rl1. The helpers are called in a fixed order: signIn, then open, then list, then
 * row and text, because rows can only be read after list has forced a layout. The signed-in user
 * is read from the SharedPreference singleton.
 */
package com.rennoTec.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.rennoTec.app.Login.Activity.LoginAct;
import com.rennoTec.app.TestVideoCommon.SuggestedVideoActivity;
import com.rennoTec.app.Utils.SharedPreference;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's jobs from its start against the server stand-in in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Shared by all tests; failedCallReachesErrorCallBack stops it and replaces it with a fresh
     * server, so later tests still find port 8089 answering.
     */
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start("stubs/data.json", 8089);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /**
     * Polls for up to 10 seconds, running queued main-thread work before each 20 ms sleep so
     * callbacks posted by network replies can run. A timeout ends in a failed assertion, not an
     * exception.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns the login activity rather than the next screen, so callers can ask its shadow
     * whether a start intent was recorded (null after a failed sign-in).
     */
    private static Activity signIn(String password) throws InterruptedException {
        Activity login = Robolectric.buildActivity(LoginAct.class).setup().get();
        ((EditText) login.findViewById(R.id.emailET)).setText("asha@example.com");
        ((EditText) login.findViewById(R.id.passwordET)).setText(password);
        login.findViewById(R.id.loginBTN).performClick();
        // Sign-in is done once the latest dialog has closed, so this expects the login click to
        // have shown a dialog.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return login;
    }

    /**
     * The intent must name an explicit component, because the activity class is loaded from that
     * class name.
     */
    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /**
     * Waits until the adapter holds exactly rows items, then measures and lays out at 1080 by 9000
     * px. Without this layout no view holders exist and row would get null; the tall height lets
     * every row in these lists be laid out.
     */
    private static Activity list(Activity activity, int rows) throws InterruptedException {
        RecyclerView rl1 = (RecyclerView) activity.findViewById(R.id.rl1);
        waitFor(() -> rl1.getAdapter() != null && rl1.getAdapter().getItemCount() == rows);
        rl1.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        rl1.layout(0, 0, 1080, 9000);
        return activity;
    }

    private static View row(Activity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.rl1)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The correct password leads to the home screen, which must show 4 cards.
     */
    private static Activity home() throws Exception {
        return list(open(shadowOf(signIn("secret1")).getNextStartedActivity()), 4);
    }

    /**
     * The sign-in result is discarded; it only stores the logged-in user that the course screen's
     * calls depend on. subjectId and testType may be null, which leaves those extras unset.
     */
    private static Activity course(String id, String type, String subjectId, String testType, int rows) throws Exception {
        shadowOf(signIn("secret1")).getNextStartedActivity();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuggestedVideoActivity.class)
                .putExtra("id", id).putExtra("type", type).putExtra("subject_id", subjectId).putExtra("test_type", testType);
        return list(open(intent), rows);
    }

    @Test
    public void signInShowsHomeCardsByPriceRules() throws Exception {
        // Card 0 is free and shows View; cards 1 and 2 are unpaid and show Buy with their price;
        // card 3 is priced but shows View. Only cards 2 and 3 show a struck-through MRP, for
        // example 499 beside ₹199 on card 2.
        Activity home = home();
        assertEquals("7", SharedPreference.getInstance().getLoggedInUser().getId());
        assertEquals("Physics Mock Series", text(row(home, 0), R.id.titleTV));
        String[][] expected = {{"Free", "View"}, {"₹299", "Buy"}, {"₹199", "Buy"}, {"₹399", "View"}};
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[i][0], text(row(home, i), R.id.priceTV));
            assertEquals(expected[i][1], text(row(home, i), R.id.buyBTN));
            assertEquals(i >= 2, row(home, i).findViewById(R.id.mrpCutTV).getVisibility() == View.VISIBLE);
        }
        Spannable mrp = (Spannable) ((TextView) row(home, 2).findViewById(R.id.mrpCutTV)).getText();
        StrikethroughSpan strike = mrp.getSpans(0, mrp.length(), StrikethroughSpan.class)[0];
        assertEquals("499", mrp.subSequence(mrp.getSpanStart(strike), mrp.getSpanEnd(strike)).toString());
    }

    @Test
    public void wrongPasswordStaysOnSignIn() throws Exception {
        assertNull(shadowOf(signIn("nope")).getNextStartedActivity());
        assertNull(SharedPreference.getInstance().getLoggedInUser());
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The Buy button on card 2 starts the course screen with the card id "3" and its selling price
     * "199", the same value shown as ₹199.
     */
    @Test
    public void cardButtonOpensCourse() throws Exception {
        Activity home = home();
        row(home, 2).findViewById(R.id.buyBTN).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SuggestedVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("id"));
        assertEquals("199", intent.getStringExtra("course_sp"));
    }

    /**
     * Walks home tile 1, then the Subject list (2 rows), then the TestType list (2 rows), and ends
     * at the course screen. The last intent carries the tile id together with the chosen subject
     * s2 and test type tt2, and a course with no matching series shows one placeholder row.
     */
    @Test
    public void tileOpensSubjectsThenTestTypesThenCourse() throws Exception {
        Activity home = home();
        row(home, 1).performClick();
        Activity subjects = list(open(shadowOf(home).getNextStartedActivity()), 2);
        assertEquals("Subject", text(subjects.getWindow().getDecorView(), R.id.title));
        assertEquals("2", text(row(subjects, 1), R.id.circularET));
        row(subjects, 1).performClick();
        Activity testTypes = list(open(shadowOf(subjects).getNextStartedActivity()), 2);
        assertEquals("TestType", text(testTypes.getWindow().getDecorView(), R.id.title));
        assertEquals("Full Mock", text(row(testTypes, 1), R.id.study_item_logoIV));
        row(testTypes, 1).performClick();
        Intent intent = shadowOf(testTypes).getNextStartedActivity();
        assertEquals("2", intent.getStringExtra("id"));
        assertEquals("s2", intent.getStringExtra("subject_id"));
        assertEquals("tt2", intent.getStringExtra("test_type"));
        assertEquals("Bonding (no series yet)", text(row(list(open(intent), 1), 0), R.id.examPrepTitleTV));
        // Each toolbar back button only finishes its own activity, so both must be clicked before
        // both are finishing.
        testTypes.findViewById(R.id.ibt_toolbar_back).performClick();
        subjects.findViewById(R.id.ibt_toolbar_back).performClick();
        assertTrue(testTypes.isFinishing() && subjects.isFinishing());
    }

    /**
     * The quiz screen starts only after a server reply, hence the wait. Its intent carries quiz id
     * q1, status false and an int id of 0, and the opened WebView loads the quiz URL for q1 with
     * lang=0.
     */
    @Test
    public void testRowOpensQuizPage() throws Exception {
        Activity course = course("1", "test", "s1", "tt1", 1);
        row(course, 0).performClick();
        waitFor(() -> shadowOf(course).peekNextStartedActivity() != null);
        Intent intent = shadowOf(course).getNextStartedActivity();
        assertEquals("q1", intent.getStringExtra("quiz_status"));
        assertEquals(false, intent.getBooleanExtra("status", true));
        assertEquals(0, intent.getIntExtra("id", -1));
        WebView webView = (WebView) ((ViewGroup) open(intent).findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://localhost:8089/index.php/data_model/courses/test_series/quiz?id=q1&lang=0", shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * Course 2 has no test series on the server, so the click ends with the server's message in a
     * toast and no new activity.
     */
    @Test
    public void unknownTestSeriesShowsServerMessage() throws Exception {
        Activity course = course("2", "test", null, null, 1);
        row(course, 0).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(course).getNextStartedActivity());
        assertEquals("No such test series", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicking a video row replaces the list in the same activity with that row's 3 children and
     * pushes one back-stack entry. Back pops it instead of finishing the activity.
     */
    @Test
    public void videoRowOpensItsChildrenOnBackStack() throws Exception {
        AppCompatActivity course = (AppCompatActivity) course("1", "video", null, null, 2);
        row(course, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list(course, 3);
        assertEquals("Kinematics", text(course.getWindow().getDecorView(), R.id.layerTitleTV));
        assertEquals("Velocity", text(row(course, 0), R.id.examPrepTitleTV));
        assertEquals(1, course.getSupportFragmentManager().getBackStackEntryCount());
        course.findViewById(R.id.ibt_toolbar_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, course.getSupportFragmentManager().getBackStackEntryCount());
    }

    /**
     * With the server down, sign-in must fail without storing a user. The server is restarted in
     * finally so that a failure here cannot leave later tests without it. The toast is expected to
     * contain the port, 8089.
     */
    @Test
    public void failedCallReachesErrorCallBack() throws Exception {
        server.stop(0);
        try {
            signIn("secret1");
        } finally {
            startServer();
        }
        assertNull(SharedPreference.getInstance().getLoggedInUser());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("8089"));
    }
}
