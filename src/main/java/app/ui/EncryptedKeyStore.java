/*
 * Stores named byte blobs as files in a no-backup app directory behind the imported KeyStore
 * interface. Every method first maps the name through fileFor, which refuses unsafe names. For
 * .key names, save runs data through encrypt and load reverses it, both using the single keystore
 * key from getOrCreateKey. Failures come back as null from load and false from save, and remove
 * ignores them.
 */
package app.ui;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

/** Files ending in {@code .key} are encrypted with an {@code AndroidKeyStore} AES-GCM key. Files with another suffix are stored as-is. */
public final class EncryptedKeyStore implements org.velratra.remote.core.KeyStore {

    public final File directory;

    public EncryptedKeyStore(Context context) {
        File dir = new File(context.getNoBackupFilesDir(), "remote");
        dir.mkdirs();
        directory = dir;
    }

    /**
     * Null for an empty name, any slash, or a leading dot, so ../x, a/b and .tmp are all refused
     * and an accepted name stays a plain child of directory.
     */
    public final File fileFor(String name) {
        if (name.isEmpty()
                || name.indexOf('/') >= 0
                || name.startsWith(".")) {
            return null;
        }
        return new File(directory, name);
    }

    @Override
    public byte[] load(String name) throws IOException {
        File f = fileFor(name);
        if (f == null || !f.exists()) {
            return null;
        }
        byte[] frame;
        FileInputStream stream = new FileInputStream(f);
        try {
            // The length is read once to size the buffer; above Integer.MAX_VALUE no Java array
            // can hold it.
            long length = f.length();
            if (length > Integer.MAX_VALUE) {
                throw new OutOfMemoryError("File " + f + " is too big (" + length + " bytes) to fit in memory.");
            }
            int size = (int) length;
            frame = new byte[size];
            int remaining = size;
            int offset = 0;
            // read may return fewer bytes than asked, so the loop keeps filling from offset until
            // the buffer is full or the stream ends.
            while (remaining > 0) {
                int read = stream.read(frame, offset, remaining);
                if (read < 0) {
                    break;
                }
                remaining -= read;
                offset += read;
            }
            // An early end means the file shrank, so the array is cut to the bytes actually read.
            if (remaining > 0) {
                frame = Arrays.copyOf(frame, offset);
            } else {
                // The file may have grown since its length was read.
                int next = stream.read();
                if (next != -1) {
                    ByteArrayOutputStream extra = new ByteArrayOutputStream(8193);
                    extra.write(next);
                    ByteStreamsKt.copyTo(stream, extra, 8192);
                    // Appends bytes written after the length check: a 10-byte length with 5 extra
                    // bytes yields a 15-byte frame; a negative total means int overflow.
                    int total = extra.size() + size;
                    if (total < 0) {
                        throw new OutOfMemoryError("File " + f + " is too big to fit in memory.");
                    }
                    byte[] tail = extra.toByteArray();
                    frame = Arrays.copyOf(frame, total);
                    System.arraycopy(tail, 0, frame, size, extra.size());
                }
            }
        } catch (Throwable e) {
            CloseableKt.closeFinally(stream, e);
            throw e;
        }
        CloseableKt.closeFinally(stream, null);
        if (!name.endsWith(".key")) {
            return frame;
        }
        // GCM checks a 128-bit tag, so a wrong key, altered bytes or a file under 12 bytes all
        // throw here and become null, the same result as a missing file.
        try {
            // The first 12 bytes are the IV.
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.DECRYPT_MODE, getOrCreateKey(), new GCMParameterSpec(128, frame, 0, 12));
            return c.doFinal(frame, 12, frame.length - 12);
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Override
    public boolean save(String name, byte[] data) {
        File f = fileFor(name);
        if (f == null) {
            return false;
        }
        // Writing to name.tmp and then renaming replaces the target only after the whole payload
        // is written; the rename result is what save returns.
        File tmp = new File(f.getPath() + ".tmp");
        try {
            // Encryption errors fall into the catch below and give false before anything is
            // written.
            if (name.endsWith(".key")) {
                data = encrypt(data);
            }
            FileOutputStream stream = new FileOutputStream(tmp);
            try {
                stream.write(data);
            } catch (Throwable e) {
                CloseableKt.closeFinally(stream, e);
                throw e;
            }
            CloseableKt.closeFinally(stream, null);
            return tmp.renameTo(f);
        } catch (Throwable ignored) {
            return false;
        }
    }

    @Override
    public void remove(String name) {
        // Invalid names are ignored and the delete result is dropped, so removing a missing file
        // is silent.
        File f = fileFor(name);
        if (f != null) {
            f.delete();
        }
    }

    /**
     * Returns the entry under one fixed alias, creating it on first use, so every .key file shares
     * a single 256-bit AES key restricted to GCM without padding; the key material stays inside
     * the Android keystore.
     */
    public static SecretKey getOrCreateKey() throws
            IOException, InvalidAlgorithmParameterException,
            KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableKeyException,
            CertificateException {
        String alias = "sodium-remote-device";
        java.security.KeyStore ks = java.security.KeyStore.getInstance("AndroidKeyStore");
        ks.load(null);
        Key key = ks.getKey(alias, null);
        if (key instanceof SecretKey sk) {
            return sk;
        }
        KeyGenerator generator =
                KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        KeyGenParameterSpec spec =
                new KeyGenParameterSpec.Builder(alias,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setKeySize(256)
                        .build();
        generator.init(spec);
        return generator.generateKey();
    }

    /** Encrypts {@code data} and returns the IV followed by the ciphertext. */
    public static byte[] encrypt(byte[] data) throws
            IOException, InvalidAlgorithmParameterException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
            UnrecoverableKeyException, CertificateException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        // Without explicit parameters the keystore cipher picks a fresh random IV on each call,
        // which getIV then reports.
        c.init(Cipher.ENCRYPT_MODE, getOrCreateKey());
        byte[] iv = c.getIV();
        byte[] ct = c.doFinal(data);
        // Frame is IV then ciphertext with its tag, the layout load splits; 5 bytes of data with a
        // 12-byte IV and 16-byte tag give 33 bytes.
        byte[] frame = Arrays.copyOf(iv, iv.length + ct.length);
        System.arraycopy(ct, 0, frame, iv.length, ct.length);
        return frame;
    }

}
