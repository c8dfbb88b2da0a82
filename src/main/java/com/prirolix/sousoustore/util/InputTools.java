/*
 * Static wrappers around InputMethodManager to show, hide or query the soft keyboard for given
 * views. Showing needs the view to hold focus first, so ShowKeyboard makes it focusable and
 * requests focus before asking; hiding works from a window token, and the methods differ in which
 * token they pass.
 */
package com.prirolix.sousoustore.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

/**
 * 软键盘显示/隐藏工具
 */
public class InputTools {

    /**
     * 隐藏 v 所在窗口的软键盘
     */
    public static void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() with no argument is true when any view is the input method's target, so
        // hiding is skipped when none is.
        if (imm != null && imm.isActive()) {
            // Uses the token of the application window the view belongs to, rather than the view's
            // own window token.
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 让输入框获得焦点并弹出软键盘
     */
    public static void ShowKeyboard(View v) {
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        // showSoftInput only acts for the focused view, so focus is forced before it.
        v.requestFocus();
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * 打开（status 为 "open"）或关闭输入框的软键盘
     */
    public static void KeyBoard(final EditText txtSearchKey, final String status) {
        InputMethodManager m = (InputMethodManager) txtSearchKey.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (m == null) {
            return;
        }
        // Any status other than "open", including null, hides the keyboard.
        if ("open".equals(status)) {
            m.showSoftInput(txtSearchKey, InputMethodManager.SHOW_FORCED);
        } else {
            m.hideSoftInputFromWindow(txtSearchKey.getWindowToken(), 0);
        }
    }

    /**
     * 软键盘当前是否处于打开状态
     */
    public static boolean KeyBoard(EditText edittext) {
        InputMethodManager imm = (InputMethodManager) edittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Reports whether this EditText is the input method's current target.
        return imm != null && imm.isActive(edittext);
    }

    /**
     * 隐藏一组输入框的软键盘
     */
    public static void hideSoftKeyboard(Activity activity, List<View> viewList) {
        if (viewList == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (View v : viewList) {
            // Each view's own window token is used; HIDE_NOT_ALWAYS leaves showing a keyboard that
            // was opened with SHOW_FORCED, as ShowKeyboard does.
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
