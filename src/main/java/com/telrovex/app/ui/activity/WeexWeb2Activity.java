package com.telrovex.app.ui.activity;

/**
 * Web page opened with the "title" and "url" extras (binder without the right-hand icon).
 */
public class WeexWeb2Activity extends CommonWebActivity {
}
