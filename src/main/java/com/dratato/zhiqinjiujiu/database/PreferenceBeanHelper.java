/*
 * Persists a subclass's own instance fields in a private SharedPreferences file, one key per field
 * name. init must run before any other call, since every method uses the preferences it opens.
 * Load, full save and clear walk the same field list from storedFields, while updatePrefer sets a
 * single field by reflection and writes only that key.
 */
package com.dratato.zhiqinjiujiu.database;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 以SharedPreferences保存子类的字段，键名与字段名相同
 */
public abstract class PreferenceBeanHelper {

    private transient SharedPreferences sharedPreferences;

    public void init(Context context) {
        // The file name is the concrete class's simple name, so each subclass has its own store.
        sharedPreferences = context.getSharedPreferences(getClass().getSimpleName(), Context.MODE_PRIVATE);
    }

    public abstract boolean isDataInvalid();

    public abstract void setDataInvalid();

    /** 把已保存的值读回各字段 */
    public void loadFromPref() throws IllegalAccessException {
        for (Field field : storedFields()) {
            // Keys never written are skipped, so the field keeps its initializer value rather than
            // a default such as "" or 0.
            if (!sharedPreferences.contains(field.getName())) {
                continue;
            }
            Class<?> type = field.getType();
            // Only String, int, long and float fields are read back; fields of any other type keep
            // their current values.
            if (type == String.class) {
                field.set(this, sharedPreferences.getString(field.getName(), ""));
            } else if (type == int.class) {
                field.setInt(this, sharedPreferences.getInt(field.getName(), 0));
            } else if (type == long.class) {
                field.setLong(this, sharedPreferences.getLong(field.getName(), 0));
            } else if (type == float.class) {
                field.setFloat(this, sharedPreferences.getFloat(field.getName(), 0));
            }
        }
    }

    public void updatePrefer(String key, String value) {
        update(key, value);
    }

    public void updatePrefer(String key, int value) {
        update(key, value);
    }

    public void updatePrefer(String key, float value) {
        update(key, value);
    }

    /** 保存全部字段 */
    public void updatePreferAll() throws IllegalAccessException {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Field field : storedFields()) {
            put(editor, field.getName(), field.get(this));
        }
        editor.commit();
    }

    /** 清空保存的值，字段也回到默认值（退出登录后不再带着旧的token） */
    public void clearPref() {
        sharedPreferences.edit().clear().commit();
        try {
            // Defaults come from a fresh instance, so the subclass needs a no-argument constructor
            // reflection can call; if creating it fails, the exception is logged and the fields
            // keep their old values although the stored values are already cleared.
            Object fresh = getClass().newInstance();
            for (Field field : storedFields()) {
                field.set(this, field.get(fresh));
            }
        } catch (Exception e) {
            LogFactory.createLog().error(e);
        }
    }

    private void update(String key, Object value) {
        try {
            // getDeclaredField finds only fields declared on the concrete class; an unknown key
            // throws, is logged, and nothing is stored.
            Field field = getClass().getDeclaredField(key);
            field.setAccessible(true);
            if (field.getType() == String.class) {
                // Any value put into a String field is stored as its text, e.g. the int 5 becomes
                // "5".
                field.set(this, value == null ? null : String.valueOf(value));
            } else if (field.getType() == long.class) {
                field.setLong(this, ((Number) value).longValue());
            } else {
                field.set(this, value);
            }
            SharedPreferences.Editor editor = sharedPreferences.edit();
            put(editor, key, field.get(this));
            editor.commit();
        } catch (Exception e) {
            LogFactory.createLog().error(e);
        }
    }

    /**
     * Boxed Integer, Long and Float keep their native preference types; everything else is saved
     * as its string form, and null as "".
     */
    private static void put(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? "" : value.toString());
        }
    }

    private java.util.List<Field> storedFields() {
        java.util.List<Field> fields = new java.util.ArrayList<>();
        for (Field field : getClass().getDeclaredFields()) {
            int mod = field.getModifiers();
            // Static and transient fields are neither saved nor loaded, and only fields declared
            // on the concrete class are walked, not inherited ones; setAccessible lets private
            // fields be read and written.
            if (Modifier.isStatic(mod) || Modifier.isTransient(mod)) {
                continue;
            }
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }
}
