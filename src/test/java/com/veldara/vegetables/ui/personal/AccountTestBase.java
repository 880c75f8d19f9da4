package com.veldara.vegetables.ui.personal;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.veldara.vegetables.ServerTestBase;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account tests' data (users 1 verified seller, 2 unverified buyer, 3 under review) and what
 * they share: reading the SMS the server prints, typing, tapping, the started screens and dialogs.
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
        System.setOut(new PrintStream(sms, true));
        try {
            send.run();
        } finally {
            System.setOut(console);
        }
        Matcher m = Pattern.compile("SMS code for " + phone + ": (\\d+)").matcher(sms.toString());
        assertTrue("no SMS for " + phone, m.find());
        return m.group(1);
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** The next activity the given one started, or null. */
    public static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The title of the latest AlertDialog shown. */
    public static String dialogTitle() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    /** The message of the latest AlertDialog shown. */
    public static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Taps the left (confirm) button of the latest AlertDialog. */
    public static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
