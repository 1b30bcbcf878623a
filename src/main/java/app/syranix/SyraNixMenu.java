package app.syranix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.velratra.remote.App;
import org.velratra.remote.R;
import org.velratra.remote.core.SyraNixNode;
import app.kit.ViewFactory;
import app.ui.ButtonStyle;
import app.ui.DialogCallback;
import app.ui.TextStyle;
import app.util.AppUtils;

/**
 * Dialog listing an "automatic" row plus one row per smart-route node, with the currently selected
 * choice checked.
 */
public final class SyraNixMenu extends TrackedDialog {

    public final Function0<Unit> host;

    public final SyraNixManager model;

    public SyraNixMenu(final Activity activity, Function0<Unit> host) {
        super(activity);
        this.host = host;
        int i = App.INITIAL_COUNT;
        this.model = AppUtils.getApp(activity).getSyraNix();
        this.onDismissAction = new ConfigAction(this, 0);
        String string = getContext().getString(R.string.sr_relay_location);
        // The header is child 0 of content; populate() relies on it staying there.
        addContent(createHeader(string), 0);
        populate();
    }

    /**
     * Rebuilds every row from the model, so it can be called again after the selection or the node
     * list changes.
     */
    public final void populate() {
        // Removes everything after the header so repeated calls do not stack duplicate rows.
        while (this.content.getChildCount() > 1) {
            this.content.removeViewAt(1);
        }
        String string = getContext().getString(R.string.sr_automatic);
        SyraNixManager syraNixManager = this.model;
        // Automatic is checked exactly when no node id is selected.
        LinearLayout[] linearLayoutArr = {addRow(string, null, syraNixManager.nodeId == null, new ConfigAction(this, 1))};
        ArrayList rows = new ArrayList<>(Arrays.asList(linearLayoutArr));
        for (SyraNixNode syraNixNode : syraNixManager.nodes) {
            // Keeps only the low 16 bits, so ids fall in 0..65535; for example 70000 becomes 4464.
            int id = syraNixNode.getId_Mh2AYeg() & 65535;
            String name = syraNixNode.getName();
            String country = syraNixNode.getRegion();
            // Show a two-letter region code as the localized country name
            if (country.length() == 2) {
                // Translated only when both characters are letters; anything else is shown
                // unchanged.
                int i = 0;
                while (true) {
                    if (i >= country.length()) {
                        String displayCountry = new Locale("", country).getDisplayCountry(getContext().getResources().getConfiguration().getLocales().get(0));
                        // An empty display name keeps the raw code.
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
            Integer num = syraNixManager.nodeId;
            // Compared against the masked id, so the selection must be stored in the same 16-bit
            // form.
            rows.add(addRow(name, country, num != null && num.intValue() == id, new SetValueAction(this, id)));
        }
        addContent(ViewFactory.createRowGroup$default(this.kit, rows, null, null, 6), 16);
        String string2 = getContext().getString(R.string.done);
        ButtonStyle buttonStyle = ButtonStyle.Secondary;
        ViewFactory viewFactory = this.kit;
        addContent(viewFactory.createButton(ViewFactory.createButtonSpec$default(viewFactory, string2, buttonStyle, null, 0, new ConfigAction(this, 2), 28)), 16);
    }

    /**
     * The subtitle is added only when it is non-null and non-empty; it is wrap-content sized and
     * aligned to the end.
     */
    public final LinearLayout addRow(String label, String subtitle, boolean on, Function0<Unit> action) {
        LinearLayout linearLayoutCreateSettingRow = AppUtils.createSettingRow(this.kit, label, on, false, new DialogCallback(action, this, 7));
        if (subtitle != null && subtitle.length() != 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            TextView tvCreateTextView = this.kit.createTextView(subtitle, TextStyle.Sub, R.color.text2, 1);
            tvCreateTextView.setGravity(8388613);
            app.kit.MarginUtils.setStartMargin(12, this.kit, layoutParams);
            linearLayoutCreateSettingRow.addView(tvCreateTextView, layoutParams);
        }
        return linearLayoutCreateSettingRow;
    }
}
