package com.telsanix.util;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM for credentials written to disk outside the OS store. The key is derived from the local
 * user account (name and home folder), so the text is useless copied to another account or machine.
 * Encrypted values carry {@link #PREFIX}; anything without it is legacy plain text and is returned
 * as is by {@link #decrypt}.
 */
public final class SecretsCodec {

    /**
     * Only values with this prefix are treated as ciphertext.
     */
    private static final String PREFIX = "enc1:";
    /**
     * This is the usual 12-byte GCM nonce, drawn fresh for every encrypt call so that no nonce
     * repeats under the same key.
     */
    private static final int IV_LEN = 12;
    private static final int TAG_BITS = 128;
    private static final SecureRandom RANDOM = new SecureRandom();

    private SecretsCodec() {}

    public static String encrypt(String plain) {
        // Null and empty values are stored as they are, without the prefix.
        if (plain == null || plain.isEmpty()) return plain;
        try {
            byte[] iv = new byte[IV_LEN];
            RANDOM.nextBytes(iv);
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(TAG_BITS, iv));
            byte[] ct = c.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // The layout is the 12-byte IV, then the ciphertext with its 16-byte tag appended by
            // doFinal. For example, 5 bytes of text give 33 bytes, which is 44 Base64 characters.
            byte[] out = ByteBuffer.allocate(IV_LEN + ct.length).put(iv).put(ct).array();
            return PREFIX + Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            // This throws instead of falling back to storing the credential in plain text.
            throw new IllegalStateException("AES-GCM no disponible", e);
        }
    }

    /** Never null: null gives "", plain text is returned unchanged, an unreadable value gives "". */
    public static String decrypt(String value) {
        if (value == null) return "";
        if (!value.startsWith(PREFIX)) return value;
        try {
            // Bad Base64, or input shorter than the IV, throws IllegalArgumentException, which the
            // catch below handles.
            byte[] in = Base64.getDecoder().decode(value.substring(PREFIX.length()));
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(TAG_BITS, in, 0, IV_LEN));
            // doFinal checks the tag. A key from another account fails with AEADBadTagException
            // rather than returning garbage.
            return new String(c.doFinal(in, IV_LEN, in.length - IV_LEN), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            ModLogger.warn("[Secrets] No se pudo descifrar una credencial (¿otro usuario u otro equipo?): {}", e.getMessage());
            return "";
        }
    }

    private static SecretKeySpec key() throws GeneralSecurityException {
        // Changing user.name or user.home changes the key, and every stored value then decrypts to
        // "".
        String local = "telsanix|" + System.getProperty("user.name", "") + "|" + System.getProperty("user.home", "");
        // SHA-256 yields 32 bytes, so the key is AES-256.
        byte[] k = MessageDigest.getInstance("SHA-256").digest(local.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(k, "AES");
    }
}
