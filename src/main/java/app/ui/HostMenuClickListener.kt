/*
 * Handles the popup menu of one host card: item 1 opens a stream, item 2 copies the host id, and
 * item 3 asks before forgetting the host. Every click, including unknown ids, returns true as
 * consumed.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.MenuItem
import android.widget.PopupMenu
import android.widget.Toast
import org.rustls.platformverifier.a_2
import org.velratra.remote.MainActivity
import org.velratra.remote.R

class HostMenuClickListener(
  private val activity: MainActivity,
  private val host: HostCard,
) :
  PopupMenu.OnMenuItemClickListener {

  override fun onMenuItemClick(item: MenuItem): Boolean {
    when (item.itemId) {
      1 -> activity.openStream(host)
      2 -> {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(host.name, host.id))
        // From Android 13 the system shows its own copy confirmation, so the toast appears only on
        // older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) Toast.makeText(activity, R.string.copied, Toast.LENGTH_SHORT).show()
      }
      3 -> {
        val name = host.name
        val heading = activity.getString(R.string.forget_q, name)
        val body = activity.getString(R.string.forget_body, name)
        val confirm = activity.getString(R.string.forget)
        // The forget action is wrapped in a type 0 callback, so the danger button first dismisses
        // this dialog and then runs the forget-and-refresh callback.
        val onForget = DialogCallback(activity, host, 2)
        val dialog = InfoDialog(activity)
        dialog.addSection(dialog.addHeading(heading), 0)
        dialog.addSection(dialog.kit.createText(body, TextStyle.Sub, R.color.text2), 6)
        val cancel =
          dialog.kit.createButton(activity.getString(R.string.cancel), ButtonStyle.Secondary, onClick = a_2(1, dialog))
        dialog.addSection(
          dialog.kit.createButtonRow(
            cancel,
            dialog.kit.createButton(confirm, ButtonStyle.DangerSolid, onClick = DialogCallback(dialog, onForget, 0)),
          ),
          22,
        )
        dialog.show()
      }
    }
    return true
  }
}
