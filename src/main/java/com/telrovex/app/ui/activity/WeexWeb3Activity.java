package com.telrovex.app.ui.activity;

/**
 * Web page opened with the "title" and "url" extras; shown by {@link CommonWebActivity}.
 */
public class WeexWeb3Activity extends CommonWebActivity {
}
