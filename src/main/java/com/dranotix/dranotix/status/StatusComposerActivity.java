package com.dranotix.dranotix.status;

import unnamed.BaseActivity;

public final class StatusComposerActivity extends BaseActivity {
}
