/*
 * The constructor restores mode, node id, share flag and the node list from preferences, and
 * initialMode freezes the restored mode. save writes everything back and then calls applySettings,
 * which maps the mode and node onto the account's SyraNixSettings. getStatus derives the single
 * notice to show, giving priority to the usage notice. Coroutines run in a SupervisorJob scope on
 * the immediate main dispatcher, so a failing child does not cancel its siblings.
 */
package app.syranix;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import org.json.JSONArray;
import org.json.JSONObject;
import org.velratra.remote.App;
import kotlin.UShort;
import org.velratra.remote.core.Remote_coreKt;
import org.velratra.remote.core.Route;
import org.velratra.remote.core.SyraNixAccount;
import org.velratra.remote.core.SyraNixAccountInfo;
import org.velratra.remote.core.SyraNixMode;
import org.velratra.remote.core.SyraNixNode;
import org.velratra.remote.core.SyraNixSettings;

/**
 * Holds Smart Route state and saves mode, node, share flag and node list in the "syranix"
 * preferences. Changes reach listeners only through notifyListeners.
 */
public final class SyraNixManager {
    public boolean signedIn;
    public boolean loading;
    public SyraNixAccount account;
    public SyraNixAccountInfo accountInfo;
    public SyraNixNode selectedNode;
    public RouteMode mode;
    /**
     * Stored as int "node"; null means no node was chosen.
     */
    public Integer nodeId;
    public Notice usage;
    public boolean hasAccount;
    public boolean share;
    public List<SyraNixNode> nodes;
    /**
     * A copy-on-write set, so a listener may add or remove listeners while notifyListeners
     * iterates.
     */
    public final CopyOnWriteArraySet<Function0<?>> listeners;
    /**
     * Mode as restored at construction. Route actions compare against it to tell whether a change
     * only takes effect later.
     */
    public final RouteMode initialMode;
    public final CoroutineScope scope;
    public final Handler handler;
    public final SharedPreferences prefs;
    public boolean pending;

    public SyraNixManager(App app) {
        prefs = app.getApplicationContext().getSharedPreferences("syranix", Context.MODE_PRIVATE);
        handler = new Handler(Looper.getMainLooper());
        CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate());
        this.scope = CoroutineScopeKt.CoroutineScope(context);
        listeners = new CopyOnWriteArraySet<>();
        // Restore the saved mode, node and share flag
        Iterator<RouteMode> modeIterator = RouteMode.getEntries().iterator();
        RouteMode found;
        do {
            if (!modeIterator.hasNext()) {
                found = null;
                break;
            }
            found = modeIterator.next();
        } while (!found.key.equals(prefs.getString("mode", null)));
        initialMode = mode = found;
        // contains is checked first so that a missing key yields null instead of getInt's default
        // 0.
        nodeId = prefs.contains("node") ? Integer.valueOf(prefs.getInt("node", 0)) : null;
        // Sharing defaults to on when never saved.
        share = prefs.getBoolean("share", true);
        // Saved nodes as JSON; an empty list if they cannot be read
        List<SyraNixNode> parsed;
        try {
            String saved = prefs.getString("nodes", "[]");
            JSONArray array = new JSONArray(saved);
            ArrayList<SyraNixNode> list = new ArrayList<>();
            parsed = list;
            for (int index = 0; index < array.length(); index++) {
                JSONObject jsonObject = array.getJSONObject(index);
                int id = jsonObject.getInt("id");
                SyraNixNode node;
                // Only ids in 0..65535 survive, because a node id is a 16-bit value: 70000 is
                // dropped, and 65535 becomes short -1, which save writes back as 65535.
                if (id >= 0 && id < 65536) {
                    String name = jsonObject.optString("name");
                    String region = jsonObject.optString("region");
                    node = new SyraNixNode((short) id, name, region, null);
                } else {
                    node = null;
                }
                if (node != null) {
                    list.add(node);
                }
            }
        } catch (Throwable error) {
            parsed = CollectionsKt.emptyList();
        }
        nodes = parsed;
    }

    /**
     * Switches to the immediate main dispatcher and runs the action wrapped in SafeAccountCall.
     */
    public final Object withAccount(Function2 action, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getMain().getImmediate(), new SafeAccountCall(this, action, null), continuation);
    }

    /**
     * Invokes every listener synchronously on the caller's thread.
     */
    public final void notifyListeners() {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((Function0) iterator.next()).invoke();
        }
    }

    /**
     * Returns null outside Smart Route. Otherwise it returns, in order: the usage notice;
     * not_signed_in when an account exists but is signed out; relay_time_used when the quota is
     * exhausted; or null.
     */
    public final Notice getStatus() {
        if (this.mode != RouteMode.SyraNix) {
            return null;
        }
        SyraNixAccountInfo currentInfo = this.accountInfo;
        Integer kbps;
        if (currentInfo != null) {
            kbps = currentInfo.getEconomyKbps_pVg5ArA();
        } else {
            kbps = null;
        }
        Notice notice = this.usage;
        if (notice != null) {
            // A usage notice without its own kbps takes the account's economy kbps, which may also
            // be null.
            if (notice.kbps == null) {
                notice = Notice.copy(notice, null, kbps, 3);
            }
            SyraNixAccountInfo latestInfo = this.accountInfo;
            int stretchMinutes;
            if (latestInfo != null) {
                stretchMinutes = latestInfo.getStretchMinutes_pVg5ArA();
            } else {
                stretchMinutes = 0;
            }
            // A used stretch is reported together with its length
            return Intrinsics.areEqual(notice.code, "relay_stretch_used") && stretchMinutes > 0
                    ? Notice.copy(notice, Integer.valueOf(stretchMinutes), null, 5) : notice;
        }
        if (this.hasAccount && !this.signedIn) {
            return new Notice("not_signed_in", null, 6);
        }
        SyraNixAccountInfo latestInfo = this.accountInfo;
        // Compared as unsigned values. A zero limit disables the check; limit 3600 with 3600 used
        // reports relay_time_used.
        if (latestInfo != null && Long.compareUnsigned(latestInfo.getRelaySecondsLimit_s_VKNKU(), 0L) > 0
                && Long.compareUnsigned(latestInfo.getRelaySeconds_s_VKNKU(), latestInfo.getRelaySecondsLimit_s_VKNKU()) >= 0) {
            return new Notice("relay_time_used", kbps, 2);
        }
        return null;
    }

    /**
     * A null mode or node removes its key, so the constructor later restores null for it.
     */
    public final void save() {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            if (this.mode != null) {
                editor.putString("mode", this.mode.key);
            } else {
                editor.remove("mode");
            }
            if (this.nodeId != null) {
                editor.putInt("node", this.nodeId.intValue());
            } else {
                editor.remove("node");
            }
            editor.putBoolean("share", this.share);
            JSONArray array = new JSONArray();
            for (SyraNixNode item : this.nodes) {
                // Masking with 0xffff turns the stored short back into 0..65535, which the
                // constructor's range check accepts.
                array.put(new JSONObject().put("id", item.getId_Mh2AYeg() & 0xffff).put("name", item.getName())
                        .put("region", item.getRegion()));
            }
            editor.putString("nodes", array.toString());
            // apply writes in the background; applySettings runs at once and does not wait for the
            // write.
            editor.apply();
            applySettings();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds the selected node from the route's node id, using an empty name when none is given
     * and always an empty region; with no node, the selection is cleared. Listeners are notified
     * either way.
     */
    public final void updateRoute(Route route) {
        UShort node = route.getNode_XRpZGF0();
        SyraNixNode syraNixNode = null;
        if (node != null) {
            String nodeName = route.getNodeName();
            if (nodeName == null) {
                nodeName = "";
            }
            syraNixNode = new SyraNixNode(Remote_coreKt.unboxUShort(node), nodeName, "", null);
        }
        this.selectedNode = syraNixNode;
        notifyListeners();
    }

    /**
     * Does nothing without an account. Every mode other than SyraNix maps to OWN_SERVER, and a
     * null mode stays null.
     */
    public final void applySettings() {
        SyraNixAccount currentAccount = this.account;
        if (currentAccount != null) {
            RouteMode currentMode = this.mode;
            SyraNixMode syraNixMode;
            if (currentMode != null) {
                if (RouteMode.SyraNix == currentMode) {
                    syraNixMode = SyraNixMode.SMART_ROUTE;
                } else {
                    syraNixMode = SyraNixMode.OWN_SERVER;
                }
            } else {
                syraNixMode = null;
            }
            Integer currentNode = this.nodeId;
            UShort node;
            if (currentNode != null) {
                // The int is narrowed to 16 bits, matching the 0..65535 range the ids are kept in.
                node = Remote_coreKt.boxUShort((short) currentNode.intValue());
            } else {
                node = null;
            }
            currentAccount.setSettings(new SyraNixSettings(syraNixMode, node, share, null));
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
