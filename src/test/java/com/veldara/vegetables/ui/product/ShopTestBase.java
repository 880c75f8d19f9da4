package com.veldara.vegetables.ui.product;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.veldara.vegetables.App;
import com.veldara.vegetables.R;
import com.veldara.vegetables.ServerTestBase;
import com.veldara.vegetables.modelbean.GouWuChe;
import com.veldara.vegetables.tools.AppTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

/** The shop tests' data, the buyer's login with the stored user (as MainActivity keeps it), the cart and the stepper. */
public abstract class ShopTestBase extends ServerTestBase {

    @Override
    protected String dataFile() {
        return "src/test/resources/shop-data.json";
    }

    /**
     * Stores the user the server reports for this token, as MainActivity keeps it, so screens that
     * read the stored user see the buyer.
     */
    protected void loginBuyer() {
        loginAs("buyer-token");
        AppTools.saveUserBean(App.getContext(), new Gson().toJson(api().getUserBean(new HashMap<>()).blockingFirst()));
    }

    /**
     * Reads the cart from the server, so assertions check what was saved rather than what the
     * adapter shows.
     */
    protected static List<GouWuChe> cart() {
        return api().getShop(new HashMap<>()).blockingFirst();
    }

    /** The count stepper in view: child 0 is −, child 2 is +. */
    protected static View stepper(View view, int child) {
        return ((ViewGroup) view.findViewById(R.id.trade_sv_1)).getChildAt(child);
    }

    /**
     * The intents sent from now on, as the system receives them: Robolectric keeps the sender's Intent
     * object, whose lists the sender may clear once startActivity has returned.
     */
    protected static List<Intent> sentIntents() {
        List<Intent> sent = new ArrayList<>();
        // Only starts made after this call are recorded, so call it before the tap that sends the
        // intent.
        InstrumentationRegistry.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                // Writing the Intent out and reading it back gives a copy that later changes to
                // the sender's Intent cannot reach.
                Parcel parcel = Parcel.obtain();
                intent.writeToParcel(parcel, 0);
                // Rewind to the start; reading would otherwise begin where writing ended.
                parcel.setDataPosition(0);
                sent.add(Intent.CREATOR.createFromParcel(parcel));
                parcel.recycle();
                // Returning null lets the start go on as usual.
                return null;
            }
        });
        return sent;
    }
}
