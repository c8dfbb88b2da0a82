package com.prirolix.sousoustore.webview;

import com.prirolix.sousoustore.webview.basewebview.BaseWebviewActivity;

/**
 * 网页页面：加载 Intent 中的 url，标题为 title（为空时用网页标题）
 */
public class NewPublicWebviewActivity extends BaseWebviewActivity {
}
