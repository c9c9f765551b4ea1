/*
 * Talks to a remote bundle store through BinderClient: every method wraps its arguments in a task
 * object and passes it to binder.execute. Writes such as storeBundle, putBundle and removeKey
 * return as soon as the task is handed over. Reads give the task a ResultBridge and block on it
 * with a wait limit. The list, map, int and id reads substitute a default when the awaited value
 * comes back null.
 */
package app.remote;

import android.os.Bundle;

import app.api.RemoteBundleApi;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.binder.BinderClient;
import app.binder.BundleOrTokenTask;
import app.binder.FilteredMapTask;
import app.binder.GetBundlesTask;
import app.binder.IdOrRemoveKeyTask;
import app.binder.IntValueTask;
import app.binder.PutBundleTask;
import app.binder.ResultBridge;
import app.binder.StringQueryTask;
import app.binder.UpdateBundleTask;
import app.binder.UserNameOrRemoveTask;

public final class RemoteBundleClient implements RemoteBundleApi {

    public final BinderClient binder;

    public RemoteBundleClient(BinderClient binder) {
        this.binder = binder;
    }

    @Override
    public void storeBundle(Bundle bundle) {
        binder.execute(new BundleOrTokenTask(binder, bundle, 0));
    }

    @Override
    public List<Bundle> getBundles(String bundleId, String searchKey) {

        ResultBridge bridge = new ResultBridge();
        binder.execute(new GetBundlesTask(binder, bundleId, searchKey, bridge));

        // A null result becomes an empty immutable list, so callers never get null here.
        List<Bundle> list = ResultBridge.unwrap(bridge.awaitBundle(5000L), List.class);
        if(list == null) {
            return Collections.emptyList();
        }

        return list;
    }

    @Override
    public Map<String, Object> getFilteredMap(String bundleId, String searchKey, boolean
            searchingPre) {

        ResultBridge bridge = new ResultBridge();
        binder.execute(new FilteredMapTask(binder, bundleId, searchKey, searchingPre, bridge));

        Bundle result = bridge.awaitBundle(5000L);
        if(result == null || result.size() == 0) {
            return Collections.emptyMap();
        }

        Map<String, Object> map = new HashMap<>(result.size());

        for(String key : result.keySet()) {
            Object value = result.get(key);

            // Only Double, Long and String values are kept; for a result holding "rate" as 1.5 and
            // "ok" as true, the map holds just "rate".
            if(value instanceof Double || value instanceof Long || value instanceof String) {
                map.put(key, value);
            }
        }

        return map;
    }

    @Override
    public void removeBundle(String bundleOrSearchKey) {
        binder.execute(new UserNameOrRemoveTask(binder, bundleOrSearchKey, 0));
    }

    @Override
    public int getIntValue(String key) {

        ResultBridge bridge = new ResultBridge();
        binder.execute(new IntValueTask(binder, key, bridge));

        // Uses a limit of 10000, twice the 5000 used for list and map reads, and falls back to 25
        // when unwrap yields null.
        Integer value = ResultBridge.unwrap(bridge.awaitBundle(10000L), Integer.class);
        if(value == null) {
            value = 25;
        }

        return value;
    }

    @Override
    public void putBundle(String bundleId, String key, Bundle value) {
        binder.execute(new PutBundleTask(binder, bundleId, key, value));
    }

    @Override
    public void updateBundle(String bundleId, String key, Bundle value) {
        binder.execute(new UpdateBundleTask(binder, bundleId, key, value));
    }

    @Override
    public String getAccessToken() {

        ResultBridge bridge = new ResultBridge();
        // storeBundle also uses BundleOrTokenTask, but passes a bundle and 0 where this passes a
        // bridge and 1.
        binder.execute(new BundleOrTokenTask(binder, bridge, 1));

        // Waits up to 500 ms, the same as the other string getters.
        return bridge.awaitString(500L);
    }

    @Override
    public String getDeviceId() {

        ResultBridge bridge = new ResultBridge();
        binder.execute(new StringQueryTask(binder, bridge, 1));

        return bridge.awaitString(500L);
    }

    @Override
    public String getUserName() {

        ResultBridge bridge = new ResultBridge();
        binder.execute(new UserNameOrRemoveTask(binder, bridge, 1));

        return bridge.awaitString(500L);
    }

    @Override
    public String getLocale() {

        ResultBridge bridge = new ResultBridge();
        binder.execute(new StringQueryTask(binder, bridge, 0));

        return bridge.awaitString(500L);
    }

    @Override
    public long nextId() {

        ResultBridge bridge = new ResultBridge();
        binder.execute(new IdOrRemoveKeyTask(binder, bridge, 1));

        Long val = ResultBridge.unwrap(bridge.awaitBundle(500L), Long.class);
        // The fallback seeds Random with the XOR of the two clocks and adds the pre-incremented
        // fallbackCounter on the shared binder, so each fallback on that binder adds a different
        // offset; the long sum wraps on overflow.
        if(val == null) {
            // No answer in time: fall back to a locally generated id.
            val =  new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++binder
                    .fallbackCounter;
        }

        return val;
    }

    @Override
    public void removeKey(String key) {
        binder.execute(new IdOrRemoveKeyTask(binder, key, 0));
    }
}
