package com.dranotix.dranotix.sella;

import android.os.Bundle;

import unnamed.ApiClient2;
import unnamed.ApiRequestTask;
import unnamed.BaseFormActivity;
import unnamed.SafetyTipsCallback;

/**
 * Read-only safety tips, loaded in the background.
 */
public final class SellaSafetyTipsActivity extends BaseFormActivity {
    /** Read by callers to make sure the class is initialized. */
    public static final int DEFAULT_FLAG = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildUi("Safety tips");
        // The loader is shown before the request is queued on the shared background executor.
        showLoading(true);
        SafetyTipsCallback callback = new SafetyTipsCallback(3, this);
        ApiClient2.requestExecutor.execute(new ApiRequestTask(29, callback));
    }
}
