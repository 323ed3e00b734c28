package com.dranotix.dranotix.chat;

import unnamed.BaseActivity;

public final class RoomThreadActivity extends BaseActivity {
}
