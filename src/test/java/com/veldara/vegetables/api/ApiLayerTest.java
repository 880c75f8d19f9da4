/*
 * Drives two presenters against the test server and captures what they hand back through their
 * view callbacks. Recorder stores the code, message and success flag passed to onErrorSuccess, and
 * each subclass also stores the list its contract delivers. All of these land in fields of the
 * test, so the assertions can read them straight after the presenter call. The tests cover a
 * successful list call, paging and keyword narrowing, and a call that fails until a token is set
 * on the shared HttpManager.
 */
package com.veldara.vegetables.api;

import com.veldara.vegetables.ServerTestBase;
import com.veldara.vegetables.modelbean.CaiTunUserBean;
import com.veldara.vegetables.modelbean.HeZuoShe;
import com.veldara.vegetables.ui.home.contract.HeZuoSheContract;
import com.veldara.vegetables.ui.home.presenter.HeZuoShePresenter;
import com.veldara.vegetables.ui.personal.contract.PersonalContract;
import com.veldara.vegetables.ui.personal.presenter.PersonalPresenter;
import com.veni.tools.base.mvp.BaseView;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The api layer as the presenters use it: envelope, failure message, token and paging. */
public class ApiLayerTest extends ServerTestBase {

    private List<?> data;
    private int code;
    private String msg;
    /**
     * Stays null until onErrorSuccess runs; assertTrue or assertFalse on a null Boolean throws
     * when it is unboxed.
     */
    private Boolean ok;

    private abstract class Recorder implements BaseView {
        @Override
        public void onErrorSuccess(int c, String m, boolean isSuccess, boolean showToast) {
            code = c;
            msg = m;
            ok = isSuccess;
        }
    }

    private class Companies extends Recorder implements HeZuoSheContract.View {
        @Override
        public void return_NewsData(List<HeZuoShe> list) {
            data = list;
        }
    }

    private class User extends Recorder implements PersonalContract.View {
        @Override
        public void return_NewsData(List<CaiTunUserBean> list) {
            data = list;
        }
    }

    /**
     * Each call returns a fresh presenter wired to a Companies view, so its results are recorded
     * into this test's fields.
     */
    private HeZuoShePresenter companies() {
        HeZuoShePresenter presenter = new HeZuoShePresenter();
        presenter.setVM(new Companies());
        return presenter;
    }

    @Test
    public void presenterGetsParsedListThenSuccess() {
        companies().getWangYiNews(1, "2", "");
        assertEquals(2, data.size());
        assertEquals("绿野果蔬专业合作社", ((HeZuoShe) data.get(0)).getCompany());
        assertEquals(200, code);
        assertTrue(ok);
    }

    @Test
    public void pagingEndsWithShortPage() {
        // The first argument acts as the page: page 2 comes back empty after the two rows of page
        // 1. The keyword in the third argument narrows page 1 to one cooperative.
        companies().getWangYiNews(2, "2", "");
        assertTrue(data.isEmpty());
        companies().getWangYiNews(1, "2", "青山");
        assertEquals(1, data.size());
    }

    @Test
    public void callNeedingLoginFailsWithServerMessageUntilTokenIsSet() {
        PersonalPresenter presenter = new PersonalPresenter();
        presenter.setVM(new User());
        // Without a token the list callback never runs, so data keeps its null. The failure path
        // still passes the server's message and a non-200 code.
        presenter.getUserBean();
        assertNull(data);
        assertFalse(ok);
        assertTrue(msg.contains("运行时错误"));
        assertTrue(code != 200);

        // The token is held by the HttpManager singleton, so the same presenter's next call
        // carries it.
        HttpManager.getInstance().setToken("Bearer buyer-token");
        presenter.getUserBean();
        assertTrue(ok);
        assertEquals("13800000002", ((CaiTunUserBean) data.get(0)).getPhone());
    }
}
