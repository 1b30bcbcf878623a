/*
 * Holds one server's URL, CA certificate in PEM form and token as an immutable value. Equality and
 * hashing use all three fields.
 */
package app.ui;

import java.util.Objects;

public final class ServerConfig {
    public final String caPem;
    public final String token;
    public final String url;

    public ServerConfig(String url, String caPem, String token) {
        this.url = url;
        this.caPem = caPem;
        this.token = token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {return true;}
        if (!(obj instanceof ServerConfig)) {return false;}
        ServerConfig server = (ServerConfig) obj;
        if (!Objects.equals(this.url, server.url)) {return false;}
        if (!Objects.equals(this.caPem, server.caPem)) {return false;}
        if (!Objects.equals(this.token, server.token)) {return false;}
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is (url hash * 31 + caPem hash) * 31 + token hash.
        int result = this.url.hashCode() * 31;
        // caPem is hashed with Objects.hashCode, which gives 0 for null.
        int caHash = (Objects.hashCode(this.caPem) + result) * 31;
        int tokenHash = this.token.hashCode();
        return caHash + tokenHash;
    }

    @Override
    public final String toString() {
        String url = this.url;
        String ca = this.caPem;
        String token = this.token;
        // All three fields are printed as they are, the token included.
        return "Server(url=" + url + ", caPem=" + ca + ", token=" + token + ")";
    }
}
