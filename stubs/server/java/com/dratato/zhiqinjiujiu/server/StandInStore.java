/*
 * STAND-IN: part of the plain stand-in for the app's backend (see StandInServer). Holds the
 * stand-in records loaded from stubs/server/data (class path /stubdata/*.json; each server gets its
 * own fresh copy, so what one test changes never reaches another), the accounts, the login
 * sessions (token -> account, role, station), the SMS codes sent, what action endpoints
 * recorded and the uploaded files. Test-only code.
 */
package com.dratato.zhiqinjiujiu.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Data, accounts and sessions of one stand-in server. */
public final class StandInStore {

    /** The data files, in stubs/server/data (class path /stubdata/). */
    static final String[] FILES = {"accounts", "config", "menus", "stations", "people", "services",
            "orders", "finance", "messages", "content"};

    /** A logged-in account: the role and station it chose at login. */
    public static final class Session {
        public final String token;
        public final JSONObject account;
        public final String role;
        public final String stationId;

        Session(String token, JSONObject account, String role, String stationId) {
            this.token = token;
            this.account = account;
            this.role = role;
            this.stationId = stationId;
        }

        public String uid() {
            return account.getString("uid");
        }

        public String phone() {
            return account.getString("phone");
        }
    }

    private final Map<String, JSONObject> files = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    /** What action endpoints recorded, by name (e.g. "feedback", "complaint"), oldest first. */
    private final Map<String, JSONArray> records = new LinkedHashMap<>();
    /** The bytes of each uploaded file, by the name its upload answered. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final AtomicInteger counter = new AtomicInteger(1000);
    /** The phone of the last registration, which may finish its profile before any login. */
    String pendingRegistration = "";

    StandInStore() {
        for (String f : FILES) {
            files.put(f, JSON.parseObject(load(f + ".json"), Feature.OrderedField));
        }
    }

    /** Reads /stubdata/NAME from the class path, else from stubs/server/data (a run from the repo root). */
    static String load(String name) {
        try (InputStream in = StandInStore.class.getResourceAsStream("/stubdata/" + name)) {
            if (in != null) return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String dir = System.getProperty("zhiqinjiujiu.stubdata", "stubs/server/data");
        File f = new File(dir, name);
        try (InputStream in = new FileInputStream(f)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data not found: /stubdata/" + name + " nor " + f, e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ data

    /** A data file (e.g. "orders") as a live, changeable object. */
    public synchronized JSONObject file(String name) {
        JSONObject f = files.get(name);
        if (f == null) throw new IllegalArgumentException("no stand-in data file " + name);
        return f;
    }

    /** An array in a data file ("file.key"); created empty when absent. */
    public synchronized JSONArray array(String path) {
        int dot = path.indexOf('.');
        JSONObject f = file(path.substring(0, dot));
        String key = path.substring(dot + 1);
        JSONArray a = f.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            f.put(key, a);
        }
        return a;
    }

    /** A value (object, array, string) in a data file ("file.key"), or null. */
    public synchronized Object value(String path) {
        int dot = path.indexOf('.');
        return file(path.substring(0, dot)).get(path.substring(dot + 1));
    }

    /** A deep copy, so a reply never shares objects with the stored records. */
    static Object copy(Object o) {
        return o == null ? null : JSON.parse(JSON.toJSONString(o), Feature.OrderedField);
    }

    public String nextId() {
        return String.valueOf(counter.incrementAndGet());
    }

    // ------------------------------------------------------------------ records

    /** Records what an action changed or sent (e.g. a feedback), under a name. */
    public synchronized void record(String name, JSONObject what) {
        JSONArray a = records.get(name);
        if (a == null) {
            a = new JSONArray();
            records.put(name, a);
        }
        a.add(what);
    }

    synchronized void upload(String name, byte[] content) {
        uploads.put(name, content);
    }

    /** The bytes uploaded under the name, or null. */
    public synchronized byte[] uploaded(String name) {
        return uploads.get(name);
    }

    /** What was recorded under the name (empty when nothing). */
    public synchronized JSONArray records(String name) {
        JSONArray a = records.get(name);
        return a == null ? new JSONArray() : (JSONArray) copy(a);
    }

    // ------------------------------------------------------------------ accounts and sessions

    public synchronized JSONArray accounts() {
        return file("accounts").getJSONArray("accounts");
    }

    public synchronized JSONObject accountByPhone(String phone) {
        for (Object o : accounts()) {
            JSONObject a = (JSONObject) o;
            if (a.getString("phone").equals(phone)) return a;
        }
        return null;
    }

    public synchronized JSONObject accountByUid(String uid) {
        for (Object o : accounts()) {
            JSONObject a = (JSONObject) o;
            if (a.getString("uid").equals(uid)) return a;
        }
        return null;
    }

    synchronized Session openSession(JSONObject account, String role, String stationId) {
        String token = "standin-" + account.getString("uid") + "-" + role + "-" + nextId();
        Session s = new Session(token, account, role, stationId);
        sessions.put(token, s);
        return s;
    }

    public synchronized Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Ends every session of the account (a password change logs the account out). */
    synchronized void closeSessions(String phone) {
        sessions.values().removeIf(s -> s.phone().equals(phone));
    }

    // ------------------------------------------------------------------ SMS codes

    /**
     * The code sendSmsCode gives for a phone: its last six digits (13800000001 -> "000001"). A
     * code is only accepted after sendSmsCode was asked for that phone.
     */
    public static String smsCodeFor(String phone) {
        return phone.length() >= 6 ? phone.substring(phone.length() - 6) : phone;
    }

    synchronized String sendSms(String phone) {
        String code = smsCodeFor(phone);
        smsCodes.put(phone, code);
        return code;
    }

    synchronized boolean smsMatches(String phone, String code) {
        String sent = smsCodes.get(phone);
        return sent != null && sent.equals(code);
    }
}
