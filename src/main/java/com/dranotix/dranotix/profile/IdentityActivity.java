package com.dranotix.dranotix.profile;

import unnamed.BaseActivity;

public final class IdentityActivity extends BaseActivity {
}
