/*
 * Dialog that lists relay locations from the app's SyraNix manager. An Automatic row is checked
 * when manager.nodeId is null; otherwise the node whose masked id equals nodeId is checked. Below
 * a fixed header, populate draws the rows as one group, followed by a Done button. Clicks go to
 * SyraNixMenuAction, or to SelectNodeAction for nodes, and both receive this dialog.
 */
package app.syranix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.velratra.remote.R;
import org.velratra.remote.core.SyraNixNode;
import app.kit.ViewFactory;
import app.ui.ButtonStyle;
import app.ui.DialogCallback;
import app.ui.TextStyle;
import app.util.AppUtils;

public final class SyraNixMenu extends TrackedDialog {

    public final Function0<Unit> onDismissed;

    public final SyraNixManager manager;

    public SyraNixMenu(final Activity activity, Function0<Unit> onDismissed) {
        super(activity);
        this.onDismissed = onDismissed;
        this.manager = AppUtils.getApp(activity).getSyraNix();
        this.onDismissAction = new SyraNixMenuAction(this, 0);
        addContent(createHeader(getContext().getString(R.string.sr_relay_location)), 0);
        populate();
    }

    /**
     * Rebuilds every row from the manager, so it can be called again after the selection or the node
     * list changes.
     */
    public final void populate() {
        // The constructor adds the header as child 0, and it stays. Removing index 1 repeatedly
        // deletes everything after it.
        while (this.content.getChildCount() > 1) {
            this.content.removeViewAt(1);
        }
        String automaticText = getContext().getString(R.string.sr_automatic);
        ArrayList rows = new ArrayList<>(Arrays.asList(addRow(automaticText, null, manager.nodeId == null, new SyraNixMenuAction(this, 1))));
        for (SyraNixNode node : manager.nodes) {
            // Keeps the low 16 bits, e.g. a raw -1 becomes 65535. The same value is compared with
            // nodeId and passed to SelectNodeAction.
            int id = node.getId_Mh2AYeg() & 65535;
            String name = node.getName();
            String country = node.getRegion();
            // Show a two-letter region code as the localized country name
            if (country.length() == 2) {
                // Accepts the region only if both characters are letters, then looks up the
                // country name in the first configured locale. For example, "DE" becomes "Germany"
                // in English, while "D1", or a code with no known name, is shown as is.
                int i = 0;
                while (true) {
                    if (i >= country.length()) {
                        String displayCountry = new Locale("", country).getDisplayCountry(getContext().getResources().getConfiguration().getLocales().get(0));
                        if (displayCountry.length() == 0) {
                            break;
                        }
                        country = displayCountry;
                        break;
                    }
                    if (!Character.isLetter(country.charAt(i))) {
                        break;
                    } else {
                        i++;
                    }
                }
            }
            Integer selectedId = manager.nodeId;
            rows.add(addRow(name, country, selectedId != null && selectedId.intValue() == id, new SelectNodeAction(this, id)));
        }
        addContent(ViewFactory.createRowGroup$default(this.kit, rows, null, null, 6), 16);
        String doneText = getContext().getString(R.string.done);
        addContent(this.kit.createButton(ViewFactory.createButtonSpec$default(this.kit, doneText, ButtonStyle.Secondary, null, 0, new SyraNixMenuAction(this, 2), 28)), 16);
    }

    /**
     * Builds a setting row whose click runs action through DialogCallback. A non-empty subtitle is
     * added as end-aligned secondary text after a start margin, and a null or empty one leaves the
     * row plain.
     */
    public final LinearLayout addRow(String label, String subtitle, boolean checked, Function0<Unit> action) {
        LinearLayout row = AppUtils.createSettingRow(this.kit, label, checked, false, new DialogCallback(action, this, 7));
        if (subtitle != null && subtitle.length() != 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView subtitleView = this.kit.createTextView(subtitle, TextStyle.Sub, R.color.text2, 1);
            subtitleView.setGravity(Gravity.END);
            app.kit.MarginUtils.setStartMargin(12, this.kit, layoutParams);
            row.addView(subtitleView, layoutParams);
        }
        return row;
    }
}
