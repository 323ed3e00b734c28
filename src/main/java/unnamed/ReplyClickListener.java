/*
 * Click handler for sending a gift repeatedly: each tap clears the current selection, raises the
 * shared counter, animates it on the status view, pushes back the delayed reset, and sends the
 * target gift with the new count.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

public final class ReplyClickListener implements View.OnClickListener {
    public final GiftSelectionHandler controller;
    public final IntHolder counter;
    public final Handler handler;
    public final DispatchTask7 resetRunnable;
    public final GiftRequester requester;
    public final LiveGift target;
    public final TextView statusView;
    public final Activity activity;
    public final ResultCallback9 dispatcher;

    public ReplyClickListener(GiftSelectionHandler controller, IntHolder counter, Handler handler, DispatchTask7 resetRunnable, GiftRequester requester, LiveGift target, TextView statusView, Activity activity, ResultCallback9 dispatcher) {
        this.controller = controller;
        this.counter = counter;
        this.handler = handler;
        this.resetRunnable = resetRunnable;
        this.requester = requester;
        this.target = target;
        this.statusView = statusView;
        this.activity = activity;
        this.dispatcher = dispatcher;
    }

    @Override
    public void onClick(View view) {
        // 取消选中
        controller.invoke(null);

        // 增加计数
        IntHolder count = counter;
        // The holder object is shared with TaskSwitch, so later taps change the value it sees.
        count.value += 1;

        GiftUi.animateCount(statusView, count, activity, true);

        // 3 秒后执行重置
        handler.removeCallbacks(resetRunnable);
        handler.postDelayed(resetRunnable, 3000L);

        // 发送礼物
        int countVal = count.value;
        TimelineTask task = new TimelineTask(dispatcher, target, countVal, 0);
        TaskSwitch gift = new TaskSwitch(count, statusView, activity, 4);
        requester.send(target, task, gift);
    }
}
