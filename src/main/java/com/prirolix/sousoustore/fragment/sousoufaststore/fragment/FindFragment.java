/*
 * The WebView is built in code instead of inflated, configured once, and returned as the whole
 * view. Both the first load and any later refresh go through reLoadWebView. loadedUrl remembers
 * the last address passed to loadUrl so a repeat call reloads instead of navigating again.
 * onDestroyView destroys the WebView and clears both fields, so the next view creation starts from
 * a fresh state.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prirolix.sousoustore.resources.Constant;

/**
 * 外卖店铺底栏“发现”页：用 WebView 打开首页接口下发的发现页地址 Constant.FIND_STORE_URL。
 * 每次点击“发现”tab 时由宿主调用 reLoadWebView 重新加载（地址可能已变）。
 */
public class FindFragment extends Fragment {

    /**
     * Null before onCreateView and after onDestroyView; reLoadWebView returns early in both cases,
     * so a call made while no view exists does nothing.
     */
    private WebView mWebView;
    /**
     * Compared against the current constant to choose between reload and a fresh loadUrl.
     */
    private String loadedUrl;

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new WebView is created for each view creation, using the hosting activity as its
        // Context.
        mWebView = new WebView(getActivity());
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are enabled for the loaded page; the two viewport settings
        // make the page fit the view width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every link navigation inside this
                // WebView instead of passing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        // Runs after the client is set, so navigations from the first page already go through it.
        reLoadWebView();
        return mWebView;
    }

    /** 按当前的 Constant.FIND_STORE_URL 重新加载；地址为空时不加载 */
    public void reLoadWebView() {
        if (mWebView == null || TextUtils.isEmpty(Constant.FIND_STORE_URL)) {
            return;
        }
        // Traced: if loadedUrl is "A" and the constant is still "A", the page reloads; if the
        // constant has become "B", loadedUrl becomes "B" and "B" is loaded.
        if (TextUtils.equals(loadedUrl, Constant.FIND_STORE_URL)) {
            mWebView.reload();
        } else {
            loadedUrl = Constant.FIND_STORE_URL;
            mWebView.loadUrl(loadedUrl);
        }
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            // destroy() releases the WebView's resources; the field is then nulled so later calls
            // take the early return.
            mWebView.destroy();
            mWebView = null;
        }
        // Cleared so that, after a new view is created, the first reLoadWebView calls loadUrl on
        // the fresh WebView instead of reload on one that has nothing loaded.
        loadedUrl = null;
        super.onDestroyView();
    }
}
