package com.dranotix.dranotix.chat;

import unnamed.BaseActivity;

public final class RoomCreateActivity extends BaseActivity {
}
