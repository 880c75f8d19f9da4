package com.veldara.vegetables.ui.personal;

import com.veldara.vegetables.ServerTestBase;

/**
 * The lists' tests: their own data (buyer 2 and seller 1 with collections, follows, fans, addresses and
 * 23 balance/refund records).
 */
public abstract class PersonalListsTestBase extends ServerTestBase {

    @Override
    protected String dataFile() {
        // Data shared by the balance, refund, collection, follow and fan tests.
        return "src/test/resources/personal-lists-data.json";
    }
}
