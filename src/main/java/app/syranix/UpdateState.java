/*
 * Marker type with no members, implemented by Ready, NeedsPermission and InstallFailed.
 */
package app.syranix;

public interface UpdateState {
}
