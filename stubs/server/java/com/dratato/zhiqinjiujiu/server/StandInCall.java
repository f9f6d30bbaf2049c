/*
 * STAND-IN: part of the plain stand-in for the app's backend (see StandInServer). One request as
 * the stand-in sees it: the endpoint key, the form / JSON / multipart fields, the uploaded files and,
 * once the token is checked, the session of the account that sent it. Test-only code.
 */
package com.dratato.zhiqinjiujiu.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request to the stand-in backend. */
public final class StandInCall {

    /** An uploaded file part. */
    public static final class Upload {
        public final String field;
        public final String filename;
        public final byte[] content;

        Upload(String field, String filename, byte[] content) {
            this.field = field;
            this.filename = filename;
            this.content = content;
        }
    }

    /** e.g. "api/login/login" (lower case, without a leading '/'). */
    public final String endpoint;
    public final Map<String, String> fields = new LinkedHashMap<>();
    public final List<Upload> files = new ArrayList<>();
    /** Set by the dispatcher when the token is valid; null for the endpoints that need none. */
    StandInStore.Session session;

    StandInCall(String endpoint) {
        this.endpoint = endpoint;
    }

    /** The field's value, or "" when it is absent. */
    public String get(String key) {
        String v = fields.get(key);
        return v == null ? "" : v.trim();
    }

    public boolean has(String key) {
        return !get(key).isEmpty();
    }

    /** The first of the keys that is present, or "". */
    public String first(String... keys) {
        for (String k : keys) {
            if (has(k)) return get(k);
        }
        return "";
    }

    public int intOr(String key, int fallback) {
        try {
            return Integer.parseInt(get(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public long longOr(String key, long fallback) {
        try {
            return Long.parseLong(get(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
