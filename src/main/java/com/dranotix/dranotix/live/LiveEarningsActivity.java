package com.dranotix.dranotix.live;

import unnamed.BaseActivity;

public final class LiveEarningsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int LOAD_MARKER = 0;
    public static final int REQUEST_CODE = 0;
}
