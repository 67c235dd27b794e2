/*
 * Opens the user agreement and then the rules from one login screen. Each must be the expected
 * activity and show its title, and the rules page's body must begin with its welcome line.
 */
package com.zalletia.edu.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.activities.comm.LoginActivity;
import com.zalletia.edu.views.ui.activities.comm.PactActivity;
import com.zalletia.edu.views.ui.activities.comm.RuleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user agreement and the platform's rules, read from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest extends AccountScreens {

    @Test
    public void theAgreementAndTheRulesOpenFromTheLoginScreen() {
        LoginActivity login = loginScreen();
        click(login, R.id.loginPact);
        Activity pact = next(login);
        assertTrue(pact instanceof PactActivity);
        assertTrue(texts(pact).contains("用户协议"));

        // The login screen stays open, so the second link is clicked on the same instance and
        // next(login) takes the screen it started after the first.
        click(login, R.id.loginRule);
        Activity rule = next(login);
        assertTrue(rule instanceof RuleActivity);
        assertTrue(texts(rule).contains("星桥学堂用户协议"));
        assertTrue(texts(rule).stream().anyMatch(t -> t.startsWith("欢迎使用星桥学堂")));
    }
}
