/*
 * Stand-in for the Gravatar URL builder (fr.tkeunebr.gravatar), which no registry serves.
 * Builds https://www.gravatar.com/avatar/<md5 of the trimmed, lower-cased e-mail> with the
 * size (s) and, when force404() was called, d=404 so unknown e-mails give an error image.
 */
package fr.tkeunebr.gravatar;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Builds a Gravatar avatar URL from the MD5 hex of the trimmed, lower-cased e-mail, adding s= only
 * for a positive size and d=404 when force404 was called, joined with ? then &.
 */
public class Gravatar {
    private static final String BASE = "https://www.gravatar.com/avatar/";

    private Gravatar() {
    }

    public static Gravatar init() {
        return new Gravatar();
    }

    public UrlBuilder with(String email) {
        return new UrlBuilder(email);
    }

    public static class UrlBuilder {
        private final String email;
        private boolean force404;
        private int size = -1;

        UrlBuilder(String email) {
            this.email = email;
        }

        public UrlBuilder force404() {
            this.force404 = true;
            return this;
        }

        public UrlBuilder size(int size) {
            this.size = size;
            return this;
        }

        public String build() {
            StringBuilder url = new StringBuilder(BASE).append(md5Hex(email));
            char sep = '?';
            if (size > 0) {
                url.append(sep).append("s=").append(size);
                sep = '&';
            }
            if (force404) {
                url.append(sep).append("d=404");
            }
            return url.toString();
        }
    }

    static String md5Hex(String email) {
        String normalized = email == null ? "" : email.trim().toLowerCase(Locale.US);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(normalized.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
