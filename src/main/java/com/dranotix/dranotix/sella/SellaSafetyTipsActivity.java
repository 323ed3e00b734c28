package com.dranotix.dranotix.sella;

import android.os.Bundle;

import unnamed.ApiClient2;
import unnamed.DispatchTask9;
import unnamed.BaseFormActivity;
import unnamed.TaskDispatcher;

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
        TaskDispatcher callback = new TaskDispatcher(3, this);
        ApiClient2.requestExecutor.execute(new DispatchTask9(29, callback));
    }
}
