/*
 * Declares the wxapi entry activity; all of its behaviour comes from AbsWXCallbackActivity, which
 * it extends without changes.
 */
package com.calvafen.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}
