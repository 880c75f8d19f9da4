/*
 * Shows one ZhuanTi item and lets the user collect, like and share it. initView reads the id
 * extra, asks the presenter to load the item, and wires three click handlers. return_NewsData
 * fills the text views and renders the item's text in a WebView through the HTML_CONTENT template.
 * The flags canShoucang and canDianzan are shared state: return_NewsData sets them from the item's
 * collect and point values, the click handlers read them to choose which request to send, and the
 * four return_ callbacks flip them back along with the icons.
 */
package com.veldara.vegetables.ui.subject;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.modelbean.ZhuanTi;
import com.veldara.vegetables.ui.subject.contract.SubjectDetailContract;
import com.veldara.vegetables.ui.subject.presenter.SubjectDetailPresenter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.veni.tools.widget.TitleView;

import java.util.List;

public class SubjectDetailActivity extends BaseActivity<SubjectDetailPresenter> implements SubjectDetailContract.View{


    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    /**
     * Item id from the launching intent; every collect, like and undo request sends it.
     */
    String id;
    @BindView(R.id.gggg)
    ImageView gggg;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.num)
    TextView num;

    @BindView(R.id.content)
    WebView content;

    /**
     * Page template with two placeholders, ##title## and ##content##; the CSS pads the body 15px
     * on each side and caps images at full width with auto height, so wide images shrink to fit
     * the screen.
     */
    public static final String HTML_CONTENT = "<!DOCTYPE html>\n"
            + "<html>\n"
            + "  <head>\n"
            + "    <meta charset=\"utf-8\">\n"
            + "    <meta name=\"viewport\" content=\"width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0\">\n"
            + "    <meta name=\"apple-mobile-web-app-capable\" content=\"yes\">\n"
            + "    <meta name=\"apple-mobile-web-status-bar-style\" content=\"normal|black|black-translucent\">\n"
            + "    <meta name=\"mobile-web-app-capable\" content=\"yes\">\n"
            + "    <meta name=\"format-detection\" content=\"telephone=no, email=no\" />\n"
            + "    <meta name=\"renderer\" content=\"webkit\">\n"
            + "    <meta http-equiv=\"Expires\" content=\"0\">\n"
            + "    <meta http-equiv=\"Pragma\" content=\"no-cache\">\n"
            + "    <meta http-equiv=\"Cache-control\" content=\"no-cache\">\n"
            + "    <meta http-equiv=\"Cache\" content=\"no-cache\">\n"
            + "    <title>##title##</title>\n"
            + "    <style>\n"
            + "        *{\n"
            + "            padding: 0;\n"
            + "            margin: 0;\n"
            + "            box-sizing: border-box;\n"
            + "        }\n"
            + "        .app-page{\n"
            + "            min-height: 100vh;\n"
            + "        }\n"
            + "        .page-body{\n"
            + "            padding:0 15px;\n"
            + "        }\n"
            + "        .page-article .content{\n"
            + "            line-height:1.9;\n"
            + "            color:#444;\n"
            + "            font-size:14px;\n"
            + "        }\n"
            + "        .page-article .content img{\n"
            + "            display: block;\n"
            + "            margin: 0 auto;\n"
            + "            max-width: 100%;\n"
            + "            height: auto;\n"
            + "        }\n"
            + "    </style>\n"
            + "  </head>\n"
            + "  <body>\n"
            + "    <div class=\"app-page\">   \n"
            + "        <div class=\"page-body\">\n"
            + "            <div class=\"page-article\">\n"
            + "                <div class=\"content\">\n"
            + "                    ##content##                </div>\n"
            + "            </div>\n"
            + "        </div>\n"
            + "    </div>\n"
            + "  </body>\n"
            + "</html>\n";

    @BindView(R.id.login_scrollView)
    ScrollView loginScrollView;


    /**
     * Both flags start false and are first set from the loaded item in return_NewsData.
     */
    private boolean canDianzan = false;
    private boolean canShoucang = false;
    @BindView(R.id.shoucangtupian)
    ImageView shoucangtupian;
    @BindView(R.id.shoucang)
    LinearLayout shoucang;
    @BindView(R.id.aixintupian)
    ImageView aixintupian;
    @BindView(R.id.favorite_num)
    TextView favoriteNum;
    @BindView(R.id.xihuang)
    LinearLayout xihuang;
    @BindView(R.id.fenxiang)
    LinearLayout fenxiang;
    @BindView(R.id.tilet)
    TextView tilet;
    @BindView(R.id.guankanrenshu)
    TextView guankanrenshu;
    @BindView(R.id.hs_textview)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.fenleirongqi)
    TextView fenleirongqi;
    /**
     * Last shown item, kept so the share handler can build its link from the item's id, name and
     * text.
     */
    ZhuanTi zhuanTi;
    /**
     * Every share callback is empty, so the screen does not react to share start, success, failure
     * or cancel.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrition 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrition 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrition 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        /**
         * @descrition 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_detail;
    }

    @Override
    public void initPresenter() {
        // Attaches this activity as the presenter's view so results reach the return_ methods.
        mPresenter.setVM(this);
    }

    @Override
    public void initView(Bundle bundle) {
        // getStringExtra gives null when the extra is absent, and the requests then carry null.
        id = getIntent().getStringExtra("id");
        toolbarTitleView.setTitle("专题详情");
        // Loads page 1 for this id; the extra is read again here rather than from the id field,
        // with the same value.
        mPresenter.getWangYiNews(1, getIntent().getStringExtra("id"));

        // xihuang drives collect state and shoucang drives like state, despite the names;
        // canShoucang/canDianzan true means the action to send is collect/like, false means undo.
        xihuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canShoucang){
                    mPresenter.shoucang(id);
                }else {
                    mPresenter.quxiaoshoucang(id);
                }
            }
        });

        shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canDianzan){
                    mPresenter.dianzan(id);
                }else {
                    mPresenter.quxiaodianzan(id);
                }
            }
        });

        fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // zhuanTi is only set once return_NewsData has run; until then there is nothing to
                // share.
                if (zhuanTi == null) {
                    return;
                }
                // The shared address ends with the item id and a fixed type=2, e.g. id 7 gives
                // id=7&type=2.
                UMWeb web = new UMWeb("https://share.example/share/detail.html?id=" + zhuanTi.getId() +"&type=2");
                web.setTitle(zhuanTi.getName());//标题
                web.setDescription(zhuanTi.getText());//描述
                web.setThumb(new UMImage(SubjectDetailActivity.this, R.mipmap.app_logo));
                // The share panel offers only SHARE_MEDIA.WEIXIN and WEIXIN_CIRCLE as targets and
                // reports to the empty shareListener.
                new ShareAction(SubjectDetailActivity.this).withMedia(web)
                        .setDisplayList( SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener).open();
            }
        });
    }

    /**
     * The API 17 requirement covers setMediaPlaybackRequiresUserGesture, which this method calls.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void return_NewsData(List<ZhuanTi> data) {
        // Only the first item is shown; an empty list leaves the screen as it is.
        if (data.isEmpty()) {
            return;
        }
        zhuanTi = data.get(0);
        tilet.setText(zhuanTi.getName());
        time.setText(zhuanTi.getCreated_at());
        // Count and like values become strings by appending an empty string; guankanrenshu must
        // keep holding a plain integer because the like callbacks parse it back.
        num.setText(zhuanTi.getCount() + "");
        guankanrenshu.setText(zhuanTi.getLike()+"");

        // A null or empty label hides both the scroll row and the label view; otherwise both are
        // shown and carry the label.
        if (TextUtils.isEmpty(zhuanTi.getLabel())){
            horizontalScrollView.setVisibility(View.GONE);
            fenleirongqi.setVisibility(View.GONE);
        }else {
            horizontalScrollView.setVisibility(View.VISIBLE);
            fenleirongqi.setVisibility(View.VISIBLE);
            fenleirongqi.setText(zhuanTi.getLabel());
        }

        // JavaScript is on and pinch zoom is supported, while the on-screen zoom buttons stay
        // hidden.
        WebSettings settings = content.getSettings();
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(true);
        // links inside the article are not followed
        content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return true;
            }
        });
        // Media in the article may start playing without a tap.
        content.getSettings().setMediaPlaybackRequiresUserGesture(false);

        // collect == 0 means not yet collected, so the next tap should collect (canShoucang true).
        if (zhuanTi.getCollect() == 0){
            canShoucang = true;
            aixintupian.setImageResource(R.mipmap.shoucangno);
        }else {
            canShoucang = false;
            aixintupian.setImageResource(R.mipmap.shoucangs);
        }

        // point == 0 means not yet liked, so the next tap should like (canDianzan true).
        if (zhuanTi.getPoint() == 0){
            canDianzan = true;
            shoucangtupian.setImageResource(R.mipmap.dianzann);
        }else {
            canDianzan = false;
            shoucangtupian.setImageResource(R.mipmap.dianzans);
        }

        // The title placeholder is blanked and the item's text lands inside the content div, e.g.
        // text <p>a</p> ends up between the content div tags; the page is loaded as UTF-8 HTML
        // with a null base URL.
        content.loadDataWithBaseURL(null, HTML_CONTENT.replace("##title##", "").replace("##content##", zhuanTi.getText()), "text/html", "UTF-8", null);
    }

    /**
     * Each of these four callbacks runs after a successful request and sets its flag and icon to
     * the opposite action, so the next tap undoes what was just done; the response data is
     * ignored.
     */
    @Override
    public void return_shoucangData(Object data) {
        canShoucang = false;
        aixintupian.setImageResource(R.mipmap.shoucangs);
    }

    @Override
    public void return_quxiaoshoucangData(Object data) {
        canShoucang = true;
        aixintupian.setImageResource(R.mipmap.shoucangno);
    }

    @Override
    public void return_dianzanData(Object data) {
        canDianzan = false;
        shoucangtupian.setImageResource(R.mipmap.dianzans);
        // The like count rises by one from whatever the view shows, e.g. 12 becomes 13; it is not
        // read again from the server.
        guankanrenshu.setText((Integer.parseInt(guankanrenshu.getText().toString()) + 1) +"");
    }

    @Override
    public void return_quxiaodianzanData(Object data) {
        canDianzan = true;
        shoucangtupian.setImageResource(R.mipmap.dianzann);
        // Undo lowers the shown count by one, e.g. 13 back to 12.
        guankanrenshu.setText((Integer.parseInt(guankanrenshu.getText().toString()) - 1) +"");
    }

    /**
     * Errors from the presenter are ignored here, so a failed request leaves flags, icons and
     * counts unchanged.
     */
    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {

    }
}
