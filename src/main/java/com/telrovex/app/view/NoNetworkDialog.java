package com.telrovex.app.view;

/**
 * 无网络状态
 */

public class NoNetworkDialog {
}
