package com.dranotix.dranotix.auth;

import unnamed.BaseActivity;

public final class TvHandleStartActivity extends BaseActivity {
    public static final int FLAGS = 0;
}
