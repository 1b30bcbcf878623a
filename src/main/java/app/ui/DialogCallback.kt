/*
 * Packs several small dialog actions into one no-argument callback: type chooses the branch, and
 * first and second are cast to whatever that branch needs. The cast happens only on invoke, so a
 * wrong pairing fails with ClassCastException then, not at construction. Instances nest: type 0
 * dismisses an InfoDialog and then invokes another DialogCallback held in second.
 */
package app.ui

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.widget.EditText
import app.syranix.PermissionDialog
import app.syranix.SignInDialog
import app.syranix.SyraNixMenu
import org.rustls.platformverifier.a_2
import org.velratra.remote.MainActivity
import org.velratra.remote.R
import org.velratra.remote.core.ServerLinkInfo

class DialogCallback(private val first: Any?, private val second: Any?, private val type: Int) : () -> Unit {
  override fun invoke() {
    when (type) {
      0 -> {
        (first as InfoDialog).dismiss()
        (second as DialogCallback).invoke()
      }
      1 -> {
        val owner = first as LanguageDialog
        owner.selectedLanguage = second as String
        owner.populateOptions()
      }
      2 -> {
        val owner = first as MainActivity
        val host = second as HostCard
        // runCatching swallows any forget failure and a null client is skipped, so the list is
        // refreshed either way.
        runCatching { owner.client?.forget(host.id) }
        owner.refreshDevices()
      }
      3 -> (first as ServerSettingsDialog).saveServerLink(second as ServerLinkInfo)
      4 -> {
        val owner = second as ServerSettingsDialog
        // Type 4 takes the language code in first and the dialog in second, the reverse of the
        // other branches; choosing the saved language again does nothing.
        if (first as String != LocaleHelper.getSavedLanguage(owner.context)) {
          LocaleHelper.setLanguage(owner.activity, first as String)
          owner.showLanguagePicker()
        }
      }
      5 -> {
        val owner = first as ServerSettingsDialog
        val clipboard = owner.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the first clip item is read and coerced to text; an empty or missing clip leaves
        // the field untouched.
        val text = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(owner.context)?.toString()
        if (text != null) (second as EditText).setText(text.trim())
      }
      6 -> {
        val owner = first as ServerSettingsDialog
        val server = second as ServerConfig
        // Both page flags are cleared before the content is replaced with the removal
        // confirmation.
        owner.showingLanguage = false
        owner.showingSettings = false
        owner.content.removeAllViews()
        // Uri.parse gives a null host for a URL without an authority, so the heading falls back to
        // the raw URL.
        val host = Uri.parse(server.url).host
        owner.addSection(
          owner.addHeading(owner.localize(R.string.remove_q, host ?: server.url)),
          0,
        )
        owner.addSection(
          owner.kit.createTextView(
            owner.localize(R.string.remove_server_body),
            TextStyle.Sub,
            R.color.text2,
          ),
          6,
        )
        owner.addSection(
          owner.kit.createButtonRow(
            owner.kit.createButton(owner.localize(R.string.cancel), ButtonStyle.Secondary, onClick = ServerDialogTask(owner, 3)),
            owner.kit.createButton(owner.localize(R.string.remove), ButtonStyle.Abort, onClick = ServerDialogTask(owner, 4)),
          ),
          22,
        )
      }
      7 -> {
        (first as (() -> Any?)).invoke()
        (second as SyraNixMenu).populate()
      }
      8 -> (first as SignInDialog).requestCode((second as EditText).text.toString(), false)
      else -> {
        (first as PermissionDialog).dismiss()
        (second as a_2).invoke()
      }
    }
  }
}
