package app.ui;

import app.util.AppUtils;

/** A host as shown in the list: its id, name, code, state and status line. */
public record HostCard(String id, String name, String code, AppUtils state, String line) {

    @Override
    public int hashCode() {
        // Combines all five components in order with factor 31. A null component throws
        // NullPointerException.
        int result = id.hashCode() * 31;
        result = (name.hashCode() + result) * 31;
        result = (code.hashCode() + result) * 31;
        result = (state.hashCode() + result) * 31;
        return line.hashCode() + result;
    }

    @Override
    public String toString() {
        return "HostCard(id=" + id + ", name=" + name + ", code=" + code + ", state=" + state + ", line=" + line + ")";
    }
}
