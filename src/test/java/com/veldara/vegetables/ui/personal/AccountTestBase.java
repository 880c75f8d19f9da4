package com.veldara.vegetables.ui.personal;

import com.veldara.vegetables.ServerTestBase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertTrue;

/**
 * The account tests' data (users 1 verified seller, 2 unverified buyer, 3 under review) and the SMS the
 * server prints.
 */
public abstract class AccountTestBase extends ServerTestBase {

    @Override
    protected String dataFile() {
        return "src/test/resources/account-data.json";
    }

    /** Runs send while reading the server's console, as the user reads the SMS; the code sent to phone. */
    public static String smsCode(String phone, Runnable send) {
        PrintStream console = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        // The stream flushes at once. The console is restored in finally, even if send throws, so
        // later output is not lost.
        System.setOut(new PrintStream(sms, true));
        try {
            send.run();
        } finally {
            System.setOut(console);
        }
        // Only the first code printed for this phone is taken. No match fails the test.
        Matcher m = Pattern.compile("SMS code for " + phone + ": (\\d+)").matcher(sms.toString());
        assertTrue("no SMS for " + phone, m.find());
        return m.group(1);
    }
}
