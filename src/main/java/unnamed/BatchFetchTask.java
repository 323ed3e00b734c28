package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** GETs each path of a batch in order and hands the answers (null where one failed) to the main thread. */
public final class BatchFetchTask implements Runnable {
    public final int kind;
    public final ResultCallback9 callback;
    public final List requests;

    public BatchFetchTask(int kind, ResultCallback9 callback, List requests) {
        this.kind = kind;
        this.callback = callback;
        this.requests = requests;
    }

    @Override
    public void run() {
        ArrayList<JSONObject> results = new ArrayList<>(requests.size());
        for (Object path : requests) {
            results.add(ChatApi.getJson((String) path));
        }
        ChatApi.postToMain(callback, results);
    }
}
