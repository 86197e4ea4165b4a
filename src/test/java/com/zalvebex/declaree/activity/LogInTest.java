package com.zalvebex.declaree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogInTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        TestUtil.installProviders(RuntimeEnvironment.getApplication());
        server = StubServer.start().pointAppAt(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void logInOpensMain() throws Exception {
        Intent next = TestUtil.logIn(RuntimeEnvironment.getApplication(), "anna@example.test", "expenses1");
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, Preferences.getIsUserLogIn(RuntimeEnvironment.getApplication()));
    }
}
